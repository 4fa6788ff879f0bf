package app.ui.listener;

/**
 * Told of a tap on a list item.
 */
public interface OnItemSelectListener {

    /**
     * position is the adapter position of the tapped item, counted from 0.
     */
    void onItemSelected(int position);
}
