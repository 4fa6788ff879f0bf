/*
 * Shows a list of apps in a RecyclerView, with each row inflated from item_more_apps and filled by
 * position from the shared items list. onBindViewHolder sets the app name, loads the icon through
 * ImageLoader and decides whether the install-points label is visible. A click on a row hands the
 * position captured at bind time to the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listener.OnItemSelectListener;
import app.ui.model.AppList;
import app.ui.util.ImageLoader;

import com.belriza.picq.R;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppHolder> {

    public ArrayList<AppList.AppItem> items;
    public Context context;
    public OnItemSelectListener listener;

    public AppListAdapter(Context context, ArrayList<AppList.AppItem> items, OnItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final AppHolder holder, final int position) {
        holder.name.setText(items.get(position).appName);
        holder.points.setText("Install Points : " + items.get(position).installPoints);
        // installCount is held as a string and parsed on every bind, so a value that is not a
        // number throws NumberFormatException here. For example, "0" with installed false shows
        // the points label, while "3", or any count with installed true, hides it.
        if (Integer.parseInt(items.get(position).installCount) <= 0 && !items.get(position).installed) {
            holder.points.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the row, so rows with and
            // without points keep the same layout.
            holder.points.setVisibility(View.INVISIBLE);
        }
        ImageLoader.load(context, holder.icon, items.get(position).icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final bind argument, so the listener gets the index the row had
                // when it was last bound.
                listener.onItemSelected(position);
            }
        });
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_more_apps, parent, false);
        return new AppHolder(v);
    }

    public class AppHolder extends RecyclerView.ViewHolder {

        public TextView name, points;
        public ImageView icon;

        public AppHolder(View v) {
            super(v);
            LinearLayout container = v.findViewById(R.id.llCard);
            name = v.findViewById(R.id.tvAppName);
            points = v.findViewById(R.id.tvPoint);
            icon = v.findViewById(R.id.ivApp);
        }
    }
}
