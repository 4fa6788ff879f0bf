/*
 * Draws a grid of colour-puzzle cells from item_color_puzzle, red when selected and gray
 * otherwise. A click on a clickable cell compares the item's value with the limit passed to the
 * constructor. Below the limit, the cell turns red, its item is marked selected and selectListener
 * gets the position. At or above it, the limit image is shown and limitListener gets the position
 * instead.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.listener.OnItemSelectListener;
import app.ui.listener.OnLimitListener;
import app.ui.model.ColorPuzzleItem;

import com.belriza.picq.R;

import java.util.ArrayList;

public class ColorPuzzleAdapter extends RecyclerView.Adapter<ColorPuzzleAdapter.ColorPuzzleHolder> {

    public ArrayList<ColorPuzzleItem> items;
    public LayoutInflater inflater;
    /**
     * Exclusive upper bound on an item's value for selection. With limit 3, values 0 to 2 select
     * the cell, while 3 or more show the limit image.
     */
    public int limit;

    public OnItemSelectListener selectListener;
    public OnLimitListener limitListener;

    public ColorPuzzleAdapter(Context context, ArrayList<ColorPuzzleItem> items, OnItemSelectListener selectListener, OnLimitListener limitListener, int limit) {
        this.items = items;
        this.limit = limit;
        this.selectListener = selectListener;
        this.limitListener = limitListener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ColorPuzzleHolder holder, final int position) {
        // Both branches set the background, and the limit image is hidden, so a recycled holder
        // never keeps the previous cell's colour or image.
        holder.image.setVisibility(View.GONE);
        if (items.get(position).selected) {
            holder.container.setBackgroundResource(R.drawable.red_rectangle);
        } else {
            holder.container.setBackgroundResource(R.drawable.gray_rectangle);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cells whose item is not clickable ignore clicks entirely, with no selection and
                // no limit report.
                if (items.get(position).clickable) {
                    if (items.get(position).value < limit) {
                        holder.image.setVisibility(View.GONE);
                        // The holder is painted red directly as well as the item being flagged, so
                        // the cell changes at once without waiting for a rebind.
                        holder.container.setBackgroundResource(R.drawable.red_rectangle);
                        items.get(position).selected = true;
                        selectListener.onItemSelected(position);
                    } else {
                        // selected is left unchanged here, and the image stays visible only until
                        // the next bind hides it again.
                        holder.image.setVisibility(View.VISIBLE);
                        limitListener.onLimitReached(position);
                    }
                }
            }
        });
    }

    @Override
    public ColorPuzzleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_color_puzzle, parent, false);
        return new ColorPuzzleHolder(v);
    }

    public class ColorPuzzleHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public LinearLayout container;

        public ColorPuzzleHolder(View v) {
            super(v);
            image = v.findViewById(R.id.ivItem);
            container = v.findViewById(R.id.llItem);
        }
    }
}
