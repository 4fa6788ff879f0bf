// Stand-in for the support library's RecyclerView (minified members): one holder per item, bound
// once and laid out in the layout manager's columns; no scrolling or recycling.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import a.c.h.h.e1;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    private final List<ViewHolder> holders = new ArrayList<>();
    private final e1 itemAnimator = new e1();
    private GridLayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        removeAllViews();
        holders.clear();
        // Every item gets its own holder, created and bound right away. The real RecyclerView
        // creates holders lazily during layout and recycles them.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            holders.add(holder);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, position);
        }
    }

    public e1 getItemAnimator() {
        return itemAnimator;
    }

    private int spanCount() {
        return layoutManager == null ? 1 : layoutManager.spanCount;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int cellSpec = MeasureSpec.makeMeasureSpec(width / spanCount(), MeasureSpec.EXACTLY);
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(cellSpec, 0, lp.width),
                    getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % spanCount() == spanCount() - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / spanCount();
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % spanCount()) * cellWidth;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % spanCount() == spanCount() - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** notifyItemChanged: rebinds the holder shown at that position. */
        @SuppressWarnings("unchecked")
        public final void c(int position) {
            if (recyclerView != null && recyclerView.adapter == this) {
                // Rebinds right away. The real notifyItemChanged only schedules the rebind for the
                // next layout pass.
                onBindViewHolder((VH) recyclerView.holders.get(position), position);
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** getAdapterPosition. */
        public final int g() {
            return position;
        }
    }
}
