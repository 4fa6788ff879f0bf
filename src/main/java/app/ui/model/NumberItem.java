package app.ui.model;

/**
 * A number cell that may be hidden.
 */
public class NumberItem {

    /**
     * false hides the number as GONE, but the cell still reports taps.
     */
    public boolean visible;
    public int number;
}
