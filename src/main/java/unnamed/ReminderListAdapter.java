/*
 * Binds each reminder to a row that shows its start and end, the programme title and the channel
 * name. Both formats come from AppHelper and get the time zone stored in the preferences, so times
 * show in the user's chosen zone rather than the device's. The list is used as given, not copied,
 * so the caller must notify the adapter after changing it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/**
 * The reminders of one section of the reminder list: when, which programme, on which channel.
 * Clicks and long presses go to the listener with the row's position.
 */
public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.ItemHolder> {
    public final List<LiveChannelModelforsc> reminders;
    public final OnItemActionListener listener;
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat timeFormat;

    public ReminderListAdapter(Context context, List<LiveChannelModelforsc> reminders, OnItemActionListener listener) {
        this.reminders = reminders;
        this.listener = listener;
        // An id that TimeZone does not know yields GMT.
        TimeZone timeZone = TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId());
        dateFormat = AppHelper.getDateFormat(context);
        dateFormat.setTimeZone(timeZone);
        timeFormat = AppHelper.getTimeFormat(context);
        timeFormat.setTimeZone(timeZone);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        LiveChannelModelforsc reminder = reminders.get(position);
        // The start goes through dateFormat and the end through timeFormat, joined by " - "; both
        // values must be a Date or a Number, or format throws IllegalArgumentException.
        holder.time.setText(String.format("%s - %s", dateFormat.format(reminder.getStart_time()), timeFormat.format(reminder.getEnd_time())));
        holder.programme.setText(reminder.getProgramme_title());
        holder.channel.setText(reminder.getName());
        // The position is read when the row is clicked, so a row moved since binding reports where
        // it is now.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongPress(holder, holder.getAdapterPosition());
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public interface OnItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemLongPress(RecyclerView.ViewHolder holder, int position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView programme;
        public final TextView channel;

        public ItemHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.txt_reminder_time);
            programme = itemView.findViewById(R.id.txt_reminder_programme);
            channel = itemView.findViewById(R.id.txt_reminder_channel);
        }
    }
}
