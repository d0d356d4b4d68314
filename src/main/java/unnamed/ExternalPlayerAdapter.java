/*
 * Lists ExternalPlayerModel entries by player name in item_settings_option rows. Clicks, long
 * clicks and focus changes are forwarded to one listener with the holder and its current position,
 * and the listener decides what each does. The adapter only reads the list it was given.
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
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;

import java.util.List;

/**
 * External players by name, the saved ones or the video apps found on the device.
 */
public class ExternalPlayerAdapter extends RecyclerView.Adapter<ExternalPlayerAdapter.ViewHolder> {

    public interface OnItemActionListener {
        void onItemLongClick(ViewHolder viewHolder, int position);

        void onItemFocusChanged(ViewHolder viewHolder, int position, boolean hasFocus);

        void onItemClick(ViewHolder viewHolder, int position);
    }

    private final Context context;
    private final List<ExternalPlayerModel> players;
    private final OnItemActionListener listener;

    public ExternalPlayerAdapter(Context context, List<ExternalPlayerModel> players, OnItemActionListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_settings_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(players.get(position).getPlayer_name());
        // Listeners are set again on each bind, replacing those left by the recycled row's earlier
        // item, and the position is read when the event fires rather than captured now.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so the ordinary click does not also fire
            // after it.
            return true;
        });
        // Forwarded both when focus is gained and when it is lost, with hasFocus telling which.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) ->
                listener.onItemFocusChanged(holder, holder.getBindingAdapterPosition(), hasFocus));
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text_option);
        }
    }
}
