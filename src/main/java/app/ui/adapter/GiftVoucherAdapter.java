/*
 * Lists gift vouchers from item_gift_voucher, each row showing the points cost, a price prefixed
 * with "Rs. " and a type icon loaded through ImageLoader. A click passes the value of holder.g(),
 * read at click time, to the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listener.OnItemSelectListener;
import app.ui.model.VoucherItem;
import app.ui.util.ImageLoader;

import com.belriza.picq.R;

import java.util.ArrayList;

public class GiftVoucherAdapter extends RecyclerView.Adapter<GiftVoucherAdapter.GiftVoucherHolder> {

    public ArrayList<VoucherItem.GiftVoucherItem> items;
    public Context context;


    public OnItemSelectListener listener;

    public GiftVoucherAdapter(Context context, ArrayList<VoucherItem.GiftVoucherItem> items,
                              OnItemSelectListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final GiftVoucherHolder holder, int position) {
        // Plain string concatenation, so points 500 shows as "500 Points" and price 100 shows as
        // "Rs. 100".
        holder.points.setText(items.get(position).points + " Points");
        holder.price.setText("Rs. " + items.get(position).price);
        ImageLoader.load(context, holder.typeIcon, items.get(position).typeImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read from the holder when the click happens, not taken from the
                // bind argument, which is why position is not declared final here.
                listener.onItemSelected(holder.g());
            }
        });
    }

    @Override
    public GiftVoucherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_gift_voucher, parent, false);
        return new GiftVoucherHolder(v);
    }

    public class GiftVoucherHolder extends RecyclerView.ViewHolder {

        public TextView price, points;
        public ImageView typeIcon;

        public GiftVoucherHolder(View v) {
            super(v);
            price = v.findViewById(R.id.tvPrice);
            points = v.findViewById(R.id.tvPoints);
            typeIcon = v.findViewById(R.id.ivType);
        }
    }

}
