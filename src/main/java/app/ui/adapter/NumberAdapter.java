/*
 * Shows a grid of numbers from item_number, where each cell's text is hidden or shown according to
 * its item's visible flag. Every cell, hidden or not, forwards its bind-time position to the
 * listener on click, so the caller decides what a click on a hidden number means.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.listener.OnItemSelectListener;
import app.ui.model.NumberItem;

import com.belriza.picq.R;

import java.util.ArrayList;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberHolder> {

    public ArrayList<NumberItem> items;
    public LayoutInflater inflater;

    public OnItemSelectListener listener;

    public NumberAdapter(Context context, ArrayList<NumberItem> items, OnItemSelectListener listener) {
        this.items = items;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NumberHolder holder, final int position) {
        // Both branches set visibility, so a recycled holder does not keep the previous item's
        // state.
        if (items.get(position).visible) {
            holder.number.setVisibility(View.VISIBLE);
        } else {
            holder.number.setVisibility(View.GONE);
        }
        // String.valueOf is needed because setText with a plain int would treat it as a string
        // resource id and fail to find it.
        holder.number.setText(String.valueOf(items.get(position).number));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sits on the whole item view, so hidden cells are still clickable.
                listener.onItemSelected(position);
            }
        });
    }

    @Override
    public NumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_number, parent, false);
        return new NumberHolder(v);
    }

    public class NumberHolder extends RecyclerView.ViewHolder {

        public TextView number;

        public NumberHolder(View v) {
            super(v);
            number = v.findViewById(R.id.tvNumber);
        }
    }
}
