/*
 * Each row is drawn by bindChannel and shown as activated when it names the same stream as
 * currentModel. The OnItemListener then binds whatever else the row needs, and it receives clicks
 * with the row's position at click time. The list is raw, and its elements are cast to BaseModel
 * on bind; updateList swaps it and redraws every row. bindChannel and isSameChannel are static,
 * and ChannelListAdapter calls them to draw its rows the same way.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.List;

/**
 * Rows of a live category list (LiveCategoryFragment): a channel's name with the programme on now
 * and a lock for a locked category, the current channel's row marked. The listener binds what a
 * row shows beyond that and hears its clicks.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    public interface OnItemListener {
        void onBind(ViewHolder holder, int position);

        void onItemClick(ViewHolder holder, int position, View view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView epgText;
        public final ImageView lockImage;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_channel_name);
            epgText = itemView.findViewById(R.id.text_channel_epg);
            lockImage = itemView.findViewById(R.id.image_channel_lock);
        }
    }

    private final Context context;
    /**
     * Raw list whose elements are read as BaseModel; null counts as empty.
     */
    private List list;
    private final boolean showNumber;
    private final OnItemListener listener;
    /**
     * The item whose row is drawn activated; null marks no row.
     */
    private final BaseModel currentModel;

    public ChannelAdapter(Context context, List list, boolean showNumber, OnItemListener listener, BaseModel currentModel) {
        this.context = context;
        this.list = list;
        this.showNumber = showNumber;
        this.listener = listener;
        this.currentModel = currentModel;
    }

    public void updateList(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BaseModel item = (BaseModel) list.get(position);
        bindChannel(holder.nameText, holder.epgText, holder.lockImage, item, showNumber);
        // Set on every bind, so a recycled row that showed the current channel loses its mark.
        holder.itemView.setActivated(isSameChannel(item, currentModel));
        // Runs after the default binding, so anything the listener sets on the row overrides it.
        listener.onBind(holder, position);
        // The position is read at click time, so it stays right after inserts or removals.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder, holder.getBindingAdapterPosition(), view));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /** Shows a channel in a row: its (number and) name, the programme on now, a lock if it's locked. */
    public static void bindChannel(TextView nameText, TextView epgText, ImageView lockImage, BaseModel item, boolean showNumber) {
        LiveChannelModel channel = LiveTVActivity.channelOf(item);
        // With showNumber set, the number and name go through the live_channel_number format
        // string; otherwise only the name is shown.
        nameText.setText(showNumber ? nameText.getContext().getString(R.string.live_channel_number, channel.getNum(), channel.getName())
                : channel.getName());
        // Stays null unless an EPG entry is current, and null hides the EPG line.
        String onNow = null;
        if (LiveTVActivity.isLiveChannelWithEpg(item) && ((LiveChannelWithEpgModel) item).getEpg_list() != null) {
            for (EPGModel programme : ((LiveChannelWithEpgModel) item).getEpg_list()) {
                // There is no break, so if several entries are flagged current, the last one in
                // list order is shown.
                if (programme.isCurrent()) {
                    onNow = programme.getProgramme_title();
                }
            }
        }
        epgText.setText(onNow);
        epgText.setVisibility(onNow == null ? View.GONE : View.VISIBLE);
        // The lock follows the channel's parental-control flag.
        lockImage.setVisibility(channel.isParental_control() ? View.VISIBLE : View.GONE);
    }

    /** Whether both are the same kind of item and name the same stream. */
    public static boolean isSameChannel(BaseModel item, BaseModel other) {
        // A null other, or items of different classes, never match, so a plain channel and a
        // channel-with-EPG item for the same stream don't mark each other.
        return other != null && item.getClass() == other.getClass()
                && String.valueOf(LiveTVActivity.channelOf(item).getStream_id()).equals(LiveTVActivity.channelOf(other).getStream_id());
    }
}
