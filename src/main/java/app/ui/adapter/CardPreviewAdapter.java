/*
 * Shows the card images in a plain RecyclerView using the item_image_match_temp layout, one image
 * per item. Binding only sets each holder's drawable from its item, and no click handler is
 * attached.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.listener.OnItemSelectListener;
import app.ui.model.CardItem;

import com.belriza.picq.R;

import java.util.ArrayList;

public class CardPreviewAdapter extends RecyclerView.Adapter<CardPreviewAdapter.CardPreviewHolder> {

    public ArrayList<CardItem> items;
    public LayoutInflater inflater;

    public CardPreviewAdapter(Context context, ArrayList<CardItem> items,
                            OnItemSelectListener listener) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CardPreviewHolder holder, final int position) {
        // The image is set on every bind, so a recycled holder always shows its current item's
        // drawable rather than an earlier one.
        holder.image.setImageDrawable(items.get(position).image);
    }

    @Override
    public CardPreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_image_match_temp, parent, false);
        return new CardPreviewHolder(v);
    }

    public class CardPreviewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public CardPreviewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.ivCartoon);
        }
    }

}
