package app.ui.model;

/**
 * A colour puzzle cell.
 */
public class ColorPuzzleItem {

    public boolean selected;
    public boolean clickable;
    /**
     * Checked against the adapter's limit: below it a tap selects the cell, and at the limit the
     * tap is reported as reaching the limit.
     */
    public int value;
}
