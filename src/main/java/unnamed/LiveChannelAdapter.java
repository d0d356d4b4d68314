/*
 * Binds channel entries to cards in a HorizontalGridView and forwards user actions to one
 * OnChannelListener. The list is typed BaseModel, but each element must be a
 * LiveChannelWithEpgModel: the channel is taken from it and, with showEpg, its programme list is
 * searched for the programme on now. The card whose stream id matches currentChannel is set
 * selected. Card size comes from the grid's height when each holder is created.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.List;

/**
 * The home screen's live channel strip: one card (logo and name) per channel, as tall as the
 * strip, the playing channel marked; with showEpg, each card also names the programme on now.
 */
public class LiveChannelAdapter extends RecyclerView.Adapter<LiveChannelAdapter.ChannelViewHolder> {

    /** Told about clicks, long clicks, selection and focus of a channel card. */
    public interface OnChannelListener {
        void onChannelClicked(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position);

        void onChannelLongClicked(int position);

        void onChannelSelected(int position);

        void onChannelFocused(int position);

        void onPlayWithPackage(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position, String favType, boolean isAdded);
    }

    private final Context context;
    private final List<BaseModel> channels;
    /**
     * Compared by stream id on every bind; null marks no card.
     */
    private final LiveChannelModel currentChannel;
    private final boolean showEpg;
    private final OnChannelListener listener;
    /**
     * Only its measured height is used. Cards created before the grid is laid out (height 0) keep
     * the layout's own size.
     */
    private final HorizontalGridView grid;

    public LiveChannelAdapter(Context context, List<BaseModel> channels, LiveChannelModel currentChannel, boolean showEpg,
                              OnChannelListener listener, ConnectionInfoModel connectionInfo, HorizontalGridView grid) {
        this.context = context;
        this.channels = channels;
        this.currentChannel = currentChannel;
        this.showEpg = showEpg;
        this.listener = listener;
        this.grid = grid;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dashboard_media, parent, false);
        if (grid != null && grid.getHeight() > 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // For example, a 240px strip with 12px top and bottom margins gives a card 216 tall
            // and 216 * 4 / 3 = 288 wide, which is 4:3. Integer math rounds down.
            params.height = grid.getHeight() - params.topMargin - params.bottomMargin;
            params.width = params.height * 4 / 3;
        }
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        // Throws ClassCastException for any other BaseModel subclass in the list.
        LiveChannelWithEpgModel item = (LiveChannelWithEpgModel) channels.get(position);
        LiveChannelModel channel = item.getLiveTVModel();
        holder.name.setText(channel.getName());
        String logo = channel.getStream_icon();
        // A null or empty icon URL loads the built-in TV drawable instead, so every bind starts a
        // new image request for the recycled ImageView.
        Glide.with(context).load(logo != null && !logo.isEmpty() ? logo : R.drawable.new_ic_tv).into(holder.logo);
        // Uses equals on the current channel's id, so a null current id never matches. The
        // selected state is reset on every bind, which clears it on recycled cards.
        holder.itemView.setSelected(currentChannel != null && currentChannel.getStream_id() != null
                && currentChannel.getStream_id().equals(channel.getStream_id()));
        String now = null;
        if (showEpg && item.epg_list != null) {
            // There is no break, so when several programmes report isCurrent, the last one's title
            // wins.
            for (EPGModel programme : item.epg_list) {
                if (programme.isCurrent()) {
                    now = programme.getProgramme_title();
                }
            }
        }
        holder.programme.setText(now);
        // Hidden whenever showEpg is off or no current programme is found, so the line takes no
        // space.
        holder.programme.setVisibility(now != null ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onChannelClicked(holder, channel, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onChannelLongClicked(holder.getBindingAdapterPosition());
            return true;
        });
        // Gaining focus calls onChannelFocused and then onChannelSelected with the same position;
        // losing focus reports nothing.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.onChannelFocused(holder.getBindingAdapterPosition());
                listener.onChannelSelected(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return channels == null ? 0 : channels.size();
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;
        public final TextView programme;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.img_media_poster);
            name = itemView.findViewById(R.id.txt_media_name);
            programme = itemView.findViewById(R.id.txt_media_detail);
        }
    }
}
