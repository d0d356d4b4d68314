/*
 * Renders one tile per setting and forwards click, long press and focus gain to the ItemListener
 * with the tile's position at that moment. A profile entry loads its picture through Glide, other
 * entries show their icon resource. The list is used as given, so the caller must notify the
 * adapter after changing it.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.models.SettingModel;

import java.util.List;

/**
 * The settings grid: one tile per entry with its icon and name; the active profile's entry shows
 * the profile's picture.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingHolder> {

    public interface ItemListener {
        void onItemClick(SettingHolder holder, int position);

        void onItemFocused(SettingHolder holder, int position);

        void onItemLongClick(SettingHolder holder, int position);
    }

    private final Activity activity;
    private final List<SettingModel> items;
    private final ItemListener listener;

    public SettingsAdapter(Activity activity, List<SettingModel> items, ItemListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater, so the activity's theme styles the tile.
        return new SettingHolder(LayoutInflater.from(activity).inflate(R.layout.item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        SettingModel item = items.get(position);
        holder.name.setText(item.getSettingname());
        if (item.isProfileItem()) {
            // The placeholder shows while the picture loads.
            Glide.with(activity).load(item.getProfileImageUrl())
                    .placeholder(R.drawable.ic_baseline_supervised_user_circle_24).into(holder.icon);
        } else {
            holder.icon.setImageResource(item.getSetingic());
        }
        // getBindingAdapterPosition is read at event time, so the listener gets the tile's current
        // place in this adapter.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        // Only gaining focus is reported; losing it is ignored.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) listener.onItemFocused(holder, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SettingHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public SettingHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image_setting);
            name = itemView.findViewById(R.id.text_setting);
        }
    }
}
