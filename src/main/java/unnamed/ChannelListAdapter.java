/*
 * Draws each row with ChannelAdapter.bindChannel, then bolds the first case-insensitive match of
 * the trimmed search text in the shown name and marks the row of currentModel. Focus, hover and
 * key events go to the listeners given at construction. A click reads the player setting and
 * passes the channel either to onItemClicked for the app's own players or to onItemPlayWithPackage
 * with the setting's value. The context must be a LiveTVActivity, because a click casts it.
 * setCurrentModel and setSearchText redraw every row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;

import java.util.List;
import java.util.Locale;

/**
 * The live screen's channel rows (LiveClassicFragment): number and name with the search text in
 * bold, the programme on now, a lock for a locked category, the current channel's row marked. A
 * click plays in the live player the settings choose: the app's own, or an external app.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelHolder> {

    public interface ItemEventListener {
        void onItemFocused(int position);

        void onItemUnfocused(int position);

        void onItemHovered(int position);

        void onItemPlayWithPackage(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String player, boolean isExpand);

        void onItemClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel channel, int position);
    }

    public static class ChannelHolder extends RecyclerView.ViewHolder {
        public final View containerView;
        public final TextView nameText;
        public final TextView epgText;
        public final ImageView lockImage;

        public ChannelHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.ll_channel_item);
            nameText = itemView.findViewById(R.id.text_channel_name);
            epgText = itemView.findViewById(R.id.text_channel_epg);
            lockImage = itemView.findViewById(R.id.image_channel_lock);
        }
    }

    private final Context context;
    /**
     * Raw list of BaseModel items, stored as given.
     */
    private final List channels;
    /**
     * Changed through setCurrentModel; null marks no row.
     */
    private BaseModel currentModel;
    private final boolean showNumber;
    private final ItemEventListener listener;
    private final View.OnKeyListener keyListener;
    /**
     * Null or blank means nothing is bolded.
     */
    private String searchText;

    public ChannelListAdapter(Context context, List channels, BaseModel currentModel, boolean showNumber,
                              ItemEventListener listener, View.OnKeyListener keyListener) {
        this.context = context;
        this.channels = channels;
        this.currentModel = currentModel;
        this.showNumber = showNumber;
        this.listener = listener;
        this.keyListener = keyListener;
    }

    /** Marks the row of the channel that plays now. */
    public void setCurrentModel(BaseModel currentModel) {
        this.currentModel = currentModel;
        notifyDataSetChanged();
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(LayoutInflater.from(context).inflate(R.layout.item_live_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        BaseModel item = (BaseModel) channels.get(position);
        ChannelAdapter.bindChannel(holder.nameText, holder.epgText, holder.lockImage, item, showNumber);
        // The name is read back from the view, so match offsets index the shown text, which
        // includes the channel number when showNumber is set.
        String name = holder.nameText.getText().toString();
        // Locale.ROOT keeps lowercasing the same under any device language. Example: a search of "
        // bbc " trims to "bbc"; in a shown name "101 BBC One" it is found at 4, so the bold span
        // covers 4 up to 7.
        int start = searchText == null || searchText.trim().isEmpty() ? -1
                : name.toLowerCase(Locale.ROOT).indexOf(searchText.trim().toLowerCase(Locale.ROOT));
        // With no match, the plain text from bindChannel stays, which also drops a recycled row's
        // old bold.
        if (start >= 0) {
            SpannableString marked = new SpannableString(name);
            // Only the first occurrence turns bold.
            marked.setSpan(new StyleSpan(Typeface.BOLD), start, start + searchText.trim().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameText.setText(marked);
        }
        // The mark goes on the inner container, not on the row view itself.
        holder.containerView.setActivated(ChannelAdapter.isSameChannel(item, currentModel));
        holder.itemView.setOnClickListener(view -> onClick(holder));
        // Both gaining and losing focus report the position at the time of the event.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                listener.onItemFocused(holder.getBindingAdapterPosition());
            } else {
                listener.onItemUnfocused(holder.getBindingAdapterPosition());
            }
        });
        holder.itemView.setOnHoverListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                listener.onItemHovered(holder.getBindingAdapterPosition());
            }
            // Returning false leaves the hover event to the view's own handling.
            return false;
        });
        // Every row shares the same key listener.
        holder.itemView.setOnKeyListener(keyListener);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    private void onClick(ChannelHolder holder) {
        int position = holder.getBindingAdapterPosition();
        LiveChannelModel channel = LiveTVActivity.channelOf((BaseModel) channels.get(position));
        // The hosting activity's 24/7 mode picks the 24/7 player setting; otherwise the live TV
        // setting is used.
        String player = ((LiveTVActivity) context).is247() ? MyApplication.getInstance().getPrefManager().get247Player()
                : MyApplication.getInstance().getPrefManager().getLiveTvPlayer();
        if (isBuiltInPlayer(player)) {
            listener.onItemClicked(holder, channel, position);
        } else {
            // Any other value is passed on as the player, with isExpand false.
            listener.onItemPlayWithPackage(holder, channel, position, player, false);
        }
    }

    /** Whether the player setting names one of the app's own players rather than an app's package. */
    private static boolean isBuiltInPlayer(String player) {
        // A null setting counts as built-in, as do the three named player options.
        return player == null || player.equals(RequestNames.DEFAULT_PLAYER) || player.equals(RequestNames.OPTION_TWO)
                || player.equals(RequestNames.OPTION_THREE);
    }
}
