/*
 * Lists notifications from item_notification, each with a body text and a second line in the link
 * view. Items whose type is "L", ignoring case, are styled as links: one line in cyan, and
 * clickable. A click on one of these forwards its bind-time position to the listener. Any other
 * type shows the second line in black with no line limit and ignores clicks.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.listener.OnItemSelectListener;
import app.ui.model.NotificationList;

import com.belriza.picq.R;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    public ArrayList<NotificationList.NotificationItem> items;
    public Context context;
    public LayoutInflater inflater;
    public OnItemSelectListener listener;

    public NotificationAdapter(Context context, ArrayList<NotificationList.NotificationItem> items,
                               OnItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, final int position) {
        // equalsIgnoreCase means "l" counts as a link too, and a null type would throw here.
        if (items.get(position).type.equalsIgnoreCase("L")) {
            holder.link.setMaxLines(1);
            holder.link.setTextColor(ContextCompat.getColor(context, R.color.colorCyan));
        } else {
            // Integer.MAX_VALUE lifts the one-line limit that a recycled link row may still carry.
            holder.link.setMaxLines(Integer.MAX_VALUE);
            holder.link.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }
        holder.text.setText(items.get(position).text);
        holder.link.setText(items.get(position).link);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type check is repeated at click time, so rows of other types do not reach
                // the listener.
                if (items.get(position).type.equalsIgnoreCase("L")) {
                    listener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_notification, parent, false);
        return new NotificationHolder(v);
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {

        public TextView text;
        public TextView link;

        public NotificationHolder(View v) {
            super(v);
            text = v.findViewById(R.id.tvText);
            link = v.findViewById(R.id.tvLink);
            v.findViewById(R.id.view);
        }
    }
}
