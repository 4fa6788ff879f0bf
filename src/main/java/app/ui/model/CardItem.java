package app.ui.model;

import android.graphics.drawable.Drawable;

/**
 * A memory card: its picture, the name its twin shares, and whether it is face down (unmatched)
 * or revealed.
 */
public class CardItem {

    public Drawable image;
    public String name;
    /**
     * A finished round leaves faceDown false and revealed true. A mismatch sets faceDown true and
     * revealed false.
     */
    public boolean faceDown;
    public boolean revealed;
}
