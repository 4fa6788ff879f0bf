package app.ui.model;

/**
 * An emoji choice: its drawable and whether it is the selected one.
 */
public class EmojiItem {

    /**
     * The selected emoji gets the black border background, and the others get a transparent one.
     */
    public boolean selected;
    public int imageRes;
}
