/*
 * Lists stream format names in a RecyclerView, one text row each, and marks as selected the row
 * whose text equals the format stored in the app's preference manager. Clicks and focus changes on
 * a row go to the listener with the holder's position at the time of the event. After a click
 * every row is rebound, so the selection mark follows whatever the listener stored.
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

import java.util.List;

/**
 * The stream formats to choose from; the one stored in the preferences is shown selected.
 */
public class StreamFormatAdapter extends RecyclerView.Adapter<StreamFormatAdapter.ViewHolder> {

    public interface OnItemListener {
        void onItemFocusChanged(ViewHolder holder, int position, boolean hasFocus);

        void onItemClick(ViewHolder holder, int position);
    }

    private final Context context;
    private final List<String> formats;
    private final OnItemListener listener;

    public StreamFormatAdapter(Context context, List<String> formats, OnItemListener listener) {
        this.context = context;
        this.formats = formats;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_settings_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String format = formats.get(position);
        holder.text.setText(format);
        // The selected state is recomputed on every bind by comparing against the stored
        // preference, so the highlight follows the preference, not the row last clicked. equals is
        // called on the list entry, so a null stored format leaves every row unselected.
        holder.text.setSelected(format.equals(MyApplication.getInstance().getPrefManager().getStreamFormat()));
        holder.text.setOnClickListener(v -> {
            // The position is read when the event fires rather than captured at bind time, because
            // the holder may have been rebound or moved since.
            listener.onItemClick(holder, holder.getBindingAdapterPosition());
            // Rebinding all rows redraws both the old and the new selection; this depends on the
            // listener having saved the new format before it returns.
            notifyDataSetChanged();
        });
        holder.text.setOnFocusChangeListener((v, hasFocus) ->
                listener.onItemFocusChanged(holder, holder.getBindingAdapterPosition(), hasFocus));
    }

    @Override
    public int getItemCount() {
        return formats.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text_option);
        }
    }
}
