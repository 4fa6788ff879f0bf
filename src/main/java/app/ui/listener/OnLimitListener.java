package app.ui.listener;

/**
 * Told of a tap on an item whose value has reached the limit.
 */
public interface OnLimitListener {

    /**
     * For example, a cell whose value is 3 under a limit of 3 is reported here and is not
     * selected.
     */
    void onLimitReached(int position);
}
