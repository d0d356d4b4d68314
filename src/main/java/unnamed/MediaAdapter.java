/*
 * Binds a list of movie and series models to poster cards in a HorizontalGridView and forwards
 * click, long click and focus to one OnMediaClickListener. The name and icon URL are read from a
 * VodModel or a SeriesModel. Any other BaseModel gets no name and, unless an episode poster
 * applies, the built-in poster. Card size is fixed from the grid's height, at 2:3, when each
 * holder is created. A null list shows no cards.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.List;

/**
 * The home screen's poster strip: one card (poster and name) per movie or series, as tall as the
 * strip. The poster comes from the item's icon URL; posterImage stands in while it loads or when
 * there is none, and for episodes episodePosterImage is shown instead.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    /** Told about clicks, long clicks and focus of a card. */
    public interface OnMediaClickListener {
        void onItemClicked(RecyclerView.ViewHolder holder, BaseModel mediaModel, int position);

        void onItemFocused(int position);

        void onItemLongClicked(int position);
    }

    private final Context context;
    private final List<BaseModel> mediaList;
    private final OnMediaClickListener listener;
    private final Drawable posterImage;
    private final boolean isEpisode;
    private final String episodePosterImage;
    /**
     * Only its measured height is used. Cards created while its height is still 0 keep the
     * layout's own size.
     */
    private final HorizontalGridView grid;

    public MediaAdapter(Context context, List<BaseModel> mediaList, OnMediaClickListener listener, ConnectionInfoModel connectionInfo,
                        Drawable posterImage, boolean isEpisode, String episodePosterImage, HorizontalGridView grid) {
        this.context = context;
        this.mediaList = mediaList;
        this.listener = listener;
        this.posterImage = posterImage;
        this.isEpisode = isEpisode;
        this.episodePosterImage = episodePosterImage;
        this.grid = grid;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dashboard_media, parent, false);
        if (grid != null && grid.getHeight() > 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // For example, a 300px strip with 10px top and bottom margins gives a card 280 tall
            // and 280 * 2 / 3 = 186 wide, since integer division drops the .67.
            params.height = grid.getHeight() - params.topMargin - params.bottomMargin;
            params.width = params.height * 2 / 3;
        }
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        BaseModel model = mediaList.get(position);
        // Both stay null for a model that is neither a VodModel nor a SeriesModel.
        String name = null;
        String icon = null;
        if (model instanceof VodModel) {
            name = ((VodModel) model).getName();
            icon = ((VodModel) model).getStream_icon();
        } else if (model instanceof SeriesModel) {
            name = ((SeriesModel) model).getName();
            icon = ((SeriesModel) model).getStream_icon();
        }
        holder.name.setText(name);
        // With isEpisode and a non-null episodePosterImage, every card shows that same image and
        // the item's own icon is ignored.
        Object poster = isEpisode && episodePosterImage != null ? episodePosterImage : icon;
        // A null or empty source loads the built-in poster drawable instead; null is checked
        // before String.valueOf, which would turn it into "null". posterImage is shown while the
        // request runs.
        Glide.with(context).load(poster != null && !String.valueOf(poster).isEmpty() ? poster : R.drawable.testimgvod)
                .placeholder(posterImage).into(holder.poster);
        // Passes the model captured at bind time together with the position read at click time.
        holder.itemView.setOnClickListener(v -> listener.onItemClicked(holder, model, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClicked(holder.getBindingAdapterPosition());
            return true;
        });
        // Only gaining focus is reported.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.onItemFocused(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mediaList == null ? 0 : mediaList.size();
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView name;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.img_media_poster);
            name = itemView.findViewById(R.id.txt_media_name);
        }
    }
}
