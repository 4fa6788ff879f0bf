// Stand-in for the support library's GridLayoutManager: the column count that RecyclerView lays
// its items out in.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // No check here; GridLayoutManager throws for a span count below 1.
        this.spanCount = spanCount;
    }

    /** canScrollVertically. */
    public boolean b() {
        return true;
    }
}
