/*
 * Builds the home menu grid from item_home, with each entry showing a title and an image resource
 * taken from a HomeMenu.MenuItem. A click forwards the position captured at bind time to the
 * listener, which decides what the entry opens.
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
import app.ui.model.HomeMenu;

import com.belriza.picq.R;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {

    public ArrayList<HomeMenu.MenuItem> items;
    public OnItemSelectListener listener;
    public LayoutInflater inflater;

    public HomeAdapter(Context context, ArrayList<HomeMenu.MenuItem> items,
                       OnItemSelectListener listener) {
        this.items = items;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        holder.label.setText(items.get(position).title);
        // imageRes is a drawable resource id, so it is set with setImageResource rather than as a
        // loaded bitmap.
        holder.image.setImageResource(items.get(position).imageRes);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and was captured at bind, so it stays correct only while the
                // list is not reordered without a rebind.
                listener.onItemSelected(position);
            }
        });
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home, parent, false);
        return new HomeHolder(v);
    }

    public class HomeHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView label;

        public HomeHolder(View v) {
            super(v);
            image = v.findViewById(R.id.ivItem);
            label = v.findViewById(R.id.tvItem);
        }
    }
}
