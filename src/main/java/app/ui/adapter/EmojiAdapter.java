/*
 * Shows a grid of emoji images from item_emoji, each with a black border if its item is selected
 * and a transparent background otherwise. A click reports the bind-time position to the listener.
 * Nothing here changes the selected flags, so the border moves only after the items are updated
 * and the affected rows are rebound.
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
import app.ui.model.EmojiItem;

import com.belriza.picq.R;

import java.util.ArrayList;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiHolder> {

    public ArrayList<EmojiItem> items;
    public Context context;
    public OnItemSelectListener listener;

    public EmojiAdapter(Context context, ArrayList<EmojiItem> items, OnItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(EmojiHolder holder, final int position) {
        // Both branches set a background, so a recycled view never keeps the previous item's
        // border.
        if (items.get(position).selected) {
            holder.image.setBackgroundResource(R.drawable.black_border);
        } else {
            holder.image.setBackgroundResource(R.drawable.transparent);
        }
        holder.image.setImageResource(items.get(position).imageRes);
        // The click listener is attached to the image itself rather than the whole row.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(position);
            }
        });
    }

    @Override
    public EmojiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
        return new EmojiHolder(v);
    }

    public class EmojiHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public EmojiHolder(View v) {
            super(v);
            image = v.findViewById(R.id.ivEmoji);
            LinearLayout container = v.findViewById(R.id.llEmoji);
        }
    }
}
