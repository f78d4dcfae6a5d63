/*
 * Binds call log entries to RecyclerView rows inflated from item_log. Each bind reads the entry at
 * its position and fills the row's four views. The adapter keeps the caller's list itself and
 * never changes it, so edits to that list appear only after its owner notifies the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.model.Log;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * One row per blocked call: the app's icon (from its WAType), the caller, the notification text
 * and the time.
 */
public class LogAdapter extends RecyclerView.Adapter<LogAdapter.Holder> {
    /**
     * Used only as given; binding takes its inflater from the parent view instead.
     */
    public final Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so a position is an index into this
     * list.
     */
    public final List<Log> logs;

    public LogAdapter(Context context, List<Log> logs) {
        this.context = context;
        this.logs = logs;
    }

    /**
     * Each view is looked up once per holder, so rebinding a recycled row does no lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView message;
        public final TextView time;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.log_icon);
            title = itemView.findViewById(R.id.log_title);
            message = itemView.findViewById(R.id.log_message);
            time = itemView.findViewById(R.id.log_time);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params, while RecyclerView
        // attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Log log = logs.get(position);
        // The icon resource comes from the entry's WAType, so an entry without one throws here.
        holder.icon.setImageResource(log.getWaType().getIc());
        holder.title.setText(log.getTitle());
        // The timestamp is read as milliseconds since the epoch, and a new formatter is built on
        // each bind.
        holder.message.setText(log.getMessage());
        // Short date and time in the device's locale.
        holder.time.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                .format(new Date(log.getTimestamp())));
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }
}
