/*
 * Shows movies, series or episodes as a grid of poster cards in a RecyclerView and handles the
 * actions on each card. onBindViewHolder fills a card from whichever model type it holds and wires
 * click, long-press and focus listeners. A click goes straight to the OnItemActionListener. A long
 * press first loads external players from AppDatabase in the background, then opens a popup menu
 * whose entries lead to playback, casting, info, favourite toggling or removal from recent
 * history. Favourite changes are written to the database, broadcast on EventBus and, when remote
 * config enables it, posted to a cloud endpoint through apiCallback, which reads the fields
 * updateFavourite leaves on the adapter and clears them when the request ends. filter and
 * sortItems rebuild the shown list from a snapshot taken in the constructor.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.squareup.picasso.Picasso;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesDetailFragment;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import org.jetbrains.annotations.NotNull;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;

/**
 * Every position gets its own view type and every holder is marked non-recyclable, so each card is
 * inflated and bound for its own position rather than reused for another one.
 */
public class VodSeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "VodSeriesListAdapter";
    public static final float SCALE_NORMAL = 1.0f;
    /**
     * Scale of a card while it has focus; the focus listener passes the same values as the
     * literals 1.16f and 1f.
     */
    public static final float SCALE_FOCUSED = 1.16f;
    public final int TYPE_VOD = 1;
    public final int TYPE_SERIES = 2;
    /**
     * Card that currently has focus, shared by all holders so the focus listener can shrink and
     * deselect it when another card takes focus.
     */
    public View focusedView;
    /**
     * Read once when the adapter is built; supplies the cloud-sync switch, the sync URL and the
     * about name sent with favourite requests.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public LayoutInflater inflater;
    /**
     * List being shown; it is the caller's own list object from the constructor or updateItems, so
     * filter's clear and add change that list as well.
     */
    public List<BaseModel> items;
    /**
     * Copy of the constructor's list that filter searches and restores from; updateItems does not
     * replace it.
     */
    public List<BaseModel> originalItems;
    public Drawable posterDrawable;
    public Context context;
    /**
     * The fields from isVod to connectionId hold the last favourite change for apiCallback to
     * send; updateFavourite sets them in the background and resetFavouriteState clears them.
     */
    public boolean isVod = false;
    public String streamType = "";
    public boolean isFavouriteAdded = false;
    public boolean isSeriesFavourite = false;
    public String vodStreamId = "";
    public String seriesId = "";
    public String connectionId = "";
    public View placeholderView;
    public String episodePosterImage = "";
    public ConnectionInfoModel connectionInfo;
    /**
     * Title of the last focused card, deselected when focus moves to another card.
     */
    public TextView lastFocusedTitle = null;
    /**
     * Callback for the cloud favourite request; only getRequest, onSuccess and onError have
     * bodies.
     */
    public ApiCallback apiCallback = new ApiCallback() {
        @Override
        public void onResponse(String string) {
        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {
        }

        @Override
        public void onSuccess() {
            // Clearing after the request ends means the next favourite change starts from empty
            // ids and false flags.
            resetFavouriteState();

        }

        @Override
        public void onError(String message, int code) {
            // A failed request clears the fields the same way, so nothing is kept for a later
            // retry.
            resetFavouriteState();
        }

        @Override
        public void onPreExecute() {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequest() {
            // The body is built from the adapter fields at request time. reqtype follows the flag
            // for the item kind: a movie added gives isVod true and isFavouriteAdded true, so add;
            // a series removed gives isVod false and isSeriesFavourite false, so del. series_id
            // stays empty for movies, while stream_id always carries the favorite_ prefix, even
            // when vodStreamId is empty for a series.
            RequestBody httpRequest = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + vodStreamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isVod ? (isFavouriteAdded ? "add" : "del") : (isSeriesFavourite ? "add" : "del"))
                    .build();
            return httpRequest;
        }


        @Override
        public HashMap<String, String> getHeaders() {
            // No extra header map is supplied for this request.
            return null;
        }
    };
    /**
     * Chooses the episode card layout over the movie and series layout in onCreateViewHolder.
     */
    public boolean isEpisode;
    public OnItemActionListener itemActionListener;
    /**
     * Long-press menu currently shown, kept so that a new long press dismisses the old one first.
     */
    public PopupWindow popupWindow;
    /**
     * Sort order used by the comparator: 1 by number, 2 newest first, 3 name A to Z, 4 name Z to
     * A. sortItems overwrites it from the saved preference.
     */
    public int sortMode = 2;

    public VodSeriesListAdapter(Context mContext, List<BaseModel> mList, OnItemActionListener listener, ConnectionInfoModel connectionInfoModel, Drawable poster_image, boolean isepisode, String episodeposterimage) {
        this.context = mContext;
        this.items = mList;
        // Snapshot taken here so filter can bring back every item after items has been cleared.
        this.originalItems = new ArrayList<>(mList);
        this.itemActionListener = listener;
        this.inflater = LayoutInflater.from(mContext);
        // These connection details go into the form fields of the cloud favourite request.
        this.connectionInfo = connectionInfoModel;

        this.posterDrawable = poster_image;
        this.isEpisode = isepisode;
        this.episodePosterImage = episodeposterimage;
    }

    private void syncCloudFavourites() {
        // Posts to the URL from remote config. The body comes from apiCallback.getRequest, so the
        // favourite fields must already have been set by updateFavourite.
        String cloud_recent_fav_url = remoteConfig.getCloud_recent_fav_url();
        ApiRequest apiRequest = new ApiRequest(context, ApiRequest.POST, cloud_recent_fav_url, null, apiCallback);
        apiRequest.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecentHistory(final BaseModel item, final int position) {
        // Deletes the history row off the main thread, then reports the position on the main
        // thread so the host can drop the card.
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                // Items that are neither movies nor series keep 0 and empty strings here, and
                // these are passed to the database as they are.
                long connectionId = 0;
                String streamId = "";
                String streamType = "";
                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    streamType = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    streamId = ((SeriesModel) item).getSeries_id();
                    streamType = "series";
                }
                AppDatabase.getInstance(context).removeFromRecentHistory(connectionId, streamId, streamType);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (itemActionListener != null) {
                    // The position is the one captured when the menu was opened.
                    itemActionListener.onRecentItemRemoved(position);
                }
            }
        }.execute();
    }

    private void resetFavouriteState() {
        // Restores the same defaults the fields start with.
        isVod = false;
        isFavouriteAdded = false;
        isSeriesFavourite = false;
        vodStreamId = "";
        seriesId = "";
        connectionId = "";
        streamType = "";
    }

    // Value the parental-control check uses; only set when hosted in MovieSeriesActivity.
    private String getEpisodePosterImage() {
        // The result is passed to ParentalControlHelper.isLocked together with each item's own
        // parental flag.
        return context instanceof MovieSeriesActivity ? ((MovieSeriesActivity) context).parentalControlState : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id follows the slot in the list, not the item in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each slot its own type; onCreateViewHolder ignores
        // viewType, so the layout is the same for all of them.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's current absolute position instead of the parameter; this value is
        // captured by the click, long-press and focus listeners below.
        final int adapterPosition = holder.getAbsoluteAdapterPosition();
        final BaseModel model = items.get(adapterPosition);
        if (holder instanceof VodViewHolder) {
            final VodViewHolder vodHolder = (VodViewHolder) holder;
            String title = "";
            String description = "";
            String imageUrl = "";
            boolean isfavourite = false;
            boolean parentalControl = false;

            // Movies and series fill the same fields. Episodes show the bottom view and the
            // watched marker, but they carry no favourite or parental flag, so both of those stay
            // false for them.
            if (model instanceof VodModel) {
                vodHolder.bottomView.setVisibility(View.GONE);
                VodModel vodModel = (VodModel) model;
                title = vodModel.getName();
                description = vodModel.getCategory_name();
                imageUrl = vodModel.getStream_icon();
                isfavourite = vodModel.isFavourite();
                parentalControl = vodModel.isParental_control();
            } else if (model instanceof SeriesModel) {
                vodHolder.bottomView.setVisibility(View.GONE);
                SeriesModel modelVod = (SeriesModel) model;
                title = modelVod.getName();
                description = modelVod.getCategory_name();
                imageUrl = modelVod.getStream_icon();
                isfavourite = modelVod.isFavourite();
                parentalControl = modelVod.isParental_control();
                // Series posters are stretched to fill the card, while episode stills are cropped.
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (model instanceof SeriesInfoModel.Episodes) {
                vodHolder.bottomView.setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episodeModel = (SeriesInfoModel.Episodes) model;
                title = episodeModel.getTitle();
                // Example: an episode of season 2 shows Season 2 under its title.
                description = "Season " + episodeModel.getSeason();
                imageUrl = episodeModel.getMovie_image();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vodHolder.watchedFrame.setVisibility(episodeModel.isWatched() ? View.VISIBLE : View.GONE);
            }

            vodHolder.titleText.setText(title);
            vodHolder.descriptionText.setText(description);
            if (isfavourite) {
                vodHolder.favouriteImage.setVisibility(View.VISIBLE);
            } else {
                vodHolder.favouriteImage.setVisibility(View.GONE);
            }

            // The card shows the lock when ParentalControlHelper.isLocked decides so from the
            // item's flag and the host activity's parental state.
            if (ParentalControlHelper.isLocked(parentalControl, getEpisodePosterImage())) {
                vodHolder.lockImage.setVisibility(View.VISIBLE);
            } else {
                vodHolder.lockImage.setVisibility(View.GONE);
            }

            Drawable drawable = null;
            ImageView fallbackImage = null;
            // The image is cleared first so no earlier picture stays visible while the new one
            // loads.
            vodHolder.mediaImage.setImageDrawable(null);
            // Episodes and seasons share one path. An empty URL shows the bundled cover at once, a
            // null URL falls back to the detail screen's poster, and any other URL is loaded at
            // 1080 by 1920 with centre crop, using the cover as placeholder and on error.
            if (model instanceof SeriesInfoModel.Episodes || model instanceof SeriesInfoModel.Seasons) {
                if (imageUrl != null && imageUrl.isEmpty()) {
                    fallbackImage = vodHolder.mediaImage;
                    drawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    fallbackImage.setImageDrawable(drawable);
                } else {
                if (imageUrl == null) {
                    // posterUrl is a static field of MovieSeriesDetailFragment, so it holds
                    // whatever that screen last set.
                    if (MovieSeriesDetailFragment.posterUrl != null && !MovieSeriesDetailFragment.posterUrl.isEmpty()) {
                        Picasso.get().load(MovieSeriesDetailFragment.posterUrl).resize(1080, 1920).centerCrop().placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod).into(vodHolder.mediaImage);
                    } else {
                        Picasso.get().load(R.drawable.cover_vod).placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod).into(vodHolder.mediaImage);
                    }
                } else {
                    Picasso.get().load(imageUrl).resize(1080, 1920).centerCrop().placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod).into(vodHolder.mediaImage);
                }
                    // Dimming applies only to episode and season cards that went through Picasso,
                    // not to the empty-URL case.
                    vodHolder.mediaImage.setAlpha(0.8f);
                }
            } else {
                // Movies and series: an empty URL uses the bundled cover directly, a null URL
                // loads the cover through Picasso, and anything else loads the URL resized and
                // cropped.
                if (imageUrl != null && imageUrl.isEmpty()) {
                    fallbackImage = vodHolder.mediaImage;
                    drawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    fallbackImage.setImageDrawable(drawable);
                } else {
                    if (imageUrl == null) {
                        Picasso.get().load(R.drawable.cover_vod).placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod).into(vodHolder.mediaImage);
                    } else {
                        Picasso.get().load(imageUrl).resize(1080, 1920).centerCrop().placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod).into(vodHolder.mediaImage);
                    }
                }
            }

            // A click only forwards the holder, the model and the captured position; the listener
            // decides what to open.
            vodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.log("click123_", "click123");
                    if (itemActionListener != null) {
                        itemActionListener.onItemClick(holder, model, adapterPosition);
                    }
                }
            });

            vodHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no click follows it.
                    loadExternalPlayersAndShowMenu(v, vodHolder, model, adapterPosition);
                    return true;
                }
            });

            // Only one card is enlarged at a time. Any focus change first shrinks and deselects
            // the card held in focusedView, then the newly focused card is scaled to 1.16 and
            // selected.
            vodHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (lastFocusedTitle != null) {
                        lastFocusedTitle.setSelected(false);
                    }

                    if(focusedView!=null) {
                        FocusScaleListener.scaleX(focusedView, 1f);
                        FocusScaleListener.scaleY(focusedView, 1f);
                        focusedView.setSelected(false);
                    }

                    if(hasFocus){
                        // The selected state moves to this card's title and is taken off the
                        // previous one.
                        lastFocusedTitle = ((VodViewHolder) holder).titleText;
                        lastFocusedTitle.setSelected(true);
                        focusedView = vodHolder.itemView;
                        FocusScaleListener.scaleX(focusedView, 1.16f);
                        FocusScaleListener.scaleY(focusedView, 1.16f);
                        focusedView.setSelected(true);
                    }
                }
            });
            // Sets the cover again for movie and series cards whose URL was empty; episode and
            // season cards were handled in their own branch.
            if (fallbackImage != null && !(model instanceof SeriesInfoModel.Episodes || model instanceof SeriesInfoModel.Seasons)) {
                fallbackImage.setImageDrawable(drawable);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends on isEpisode, not on viewType.
        View view = inflater.inflate(isEpisode ? R.layout.cardview_episode_item : R.layout.cardview_vod_item, parent, false);
        // Each new card is sized from the screen width; see setItemSize.
        setItemSize(view, MovieSeriesListFragment.SPAN_COUNT, 30);
        return new VodViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final BaseModel item, final VodViewHolder holder, final int position) {
        // The database write and the model change run in the background. The icon, the listener
        // call, the event and the cloud sync follow on the main thread.
        BackgroundTask<Void, Void> favouriteTask = new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                // Besides persisting the change, this branch fills the shared fields that
                // apiCallback.getRequest reads later. Any action other than add, compared
                // case-insensitively, is treated as a removal.
                if (item instanceof VodModel) {
                    isVod = true;
                    VodModel vodItem = (VodModel) item;
                    vodStreamId = vodItem.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodItem.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isFavouriteAdded = true;
                        // The in-memory model is updated too, so the popup offers the opposite
                        // entry next time without a reload.
                        AppDatabase.getInstance(context).setVodFavourite(vodItem.getConnection_id(), vodItem.getStream_id(), true);
                        vodItem.setFavourite(true);
                    } else {
                        isFavouriteAdded = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).setVodFavourite(vodItem.getConnection_id(), vodItem.getStream_id(), false);
                        vodItem.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isVod = false;
                    SeriesModel seriesItem = (SeriesModel) item;
                    streamType = "series";
                    seriesId = seriesItem.getSeries_id();
                    connectionId = String.valueOf(seriesItem.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavourite = true;
                        AppDatabase.getInstance(context).setSeriesFavourite(seriesItem.getConnection_id(), seriesItem.getSeries_id(), true);
                        seriesItem.setFavourite(true);
                    } else {
                        isSeriesFavourite = false;
                        AppDatabase.getInstance(context).setSeriesFavourite(seriesItem.getConnection_id(), seriesItem.getSeries_id(), false);
                        seriesItem.setFavourite(false);
                    }

                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);


                // A removal also asks the listener to drop the card at the captured position.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteImage.setVisibility(View.GONE);
                    if (itemActionListener != null && !action.equalsIgnoreCase("add")) {
                        itemActionListener.onItemRemoved(position);
                    }
                }
                EventBus eventBus = EventBus.getDefault();
                // Tells subscribers elsewhere in the app that favourites changed.
                eventBus.post(new FavoriteUpdateEvent());

                // Cloud sync runs only when the config value is exactly true, connectionInfo is
                // present and streamType is set. An item that is neither a movie nor a series does
                // not set streamType, so it syncs only if an earlier change left it set.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncCloudFavourites();

                }
            }
        };

        favouriteTask.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayersAndShowMenu(final View view, final VodViewHolder holder, final BaseModel item, final int position) {
        BackgroundTask<Void, Void> task = new BackgroundTask<Void, Void>() {
            // Filled in the background and read in onPostExecute.
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The menu is built only after the database read finishes; a null list just skips
                // the external-player entries.
                showPopupMenu(view, externalPlayers, holder, item, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        };
        task.execute();
    }

    /**
     * Filtering always starts from originalItems, so each call replaces the previous result rather
     * than narrowing it.
     */
    public void filter(String txt) {
        items.clear();
        if (txt != null && !txt.isEmpty()) {
            // This is a case-insensitive substring match: typing ma keeps Matrix and Mad Max but
            // not Up.
            String lowerCaseTxt = txt.toLowerCase();
            String name = null;
            for (BaseModel baseModel : originalItems) {
                if (baseModel instanceof VodModel) {
                    name = ((VodModel) baseModel).getName();
                } else if (baseModel instanceof SeriesModel) {
                    name = ((SeriesModel) baseModel).getName();
                } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                    name = ((SeriesInfoModel.Episodes) baseModel).getTitle();
                }
                if (name != null && name.toLowerCase().contains(lowerCaseTxt.toLowerCase()))
                    items.add(baseModel);
            }
        } else {
            // With no text, the snapshot is re-sorted by the saved preference and shown in full.
            sortItems(originalItems);
            items.addAll(originalItems);
        }

        notifyDataSetChanged();
    }

    public void setItemSize(View view, int span_count, int forIndpSubtract) {
        // Width splits the screen, minus a dp margin, evenly across the span; height keeps a
        // 154:231 portrait ratio. Example: a 1920 px screen, 45 px of margin and a span of 5 give
        // (1920 - 45) / 5 = 375 px wide and 375 * 231 / 154 = 562 px tall, with integer division
        // dropping the half.
        int item_width = (UtilMethods.getScreenWidth(context) - (UtilMethods.dpToPx(forIndpSubtract))) / span_count;
        view.getLayoutParams().width = item_width;
        view.getLayoutParams().height = (item_width * 231) / 154;
    }

    public void updateItems(List<BaseModel> mList) {
        // Only the shown list changes; a later filter still works from the constructor's snapshot.
        items = mList;
        notifyDataSetChanged();
    }

    public final void sortItems(List<BaseModel> listCopy) {
        // The first element decides which saved sort mode applies; if it is neither a movie nor a
        // series, the method returns and the list is left untouched. An empty list skips this
        // check and the current mode is kept.
        if (listCopy!=null && listCopy.size()>0) {
            if(listCopy.get(0) instanceof VodModel)
                sortMode = MyApplication.getInstance().getPrefManager().getVodSortMode();
            else if(listCopy.get(0) instanceof SeriesModel)
                sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
            else
                return;
        }
        // Any exception from the sort, including one from a null list, is swallowed, and the list
        // stays in whatever order the sort left it.
        try {

            Collections.sort(listCopy, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    switch (sortMode) {
                        // Ascending by number. The long difference is cast to int: for example, 3
                        // against 7 gives -4, so 3 comes first.
                        case 1:
                            if (o1 instanceof VodModel && o2 instanceof VodModel)
                                return (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                            else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel)
                                return (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                            break;
                        // Newest first, using the added time for movies and the last-modified time
                        // for series. Each timestamp is turned into text by
                        // UtilMethods.toDateString and parsed back with this pattern, and
                        // comparing the second date to the first reverses the order. If either
                        // parse fails, the two items count as equal.
                        case 2:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                DateFormat f = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date date = f.parse(UtilMethods.toDateString(((VodModel) o1).getAdded()));
                                    Date date2 = f.parse(UtilMethods.toDateString(((VodModel) o2).getAdded()));
                                    return date2.compareTo(date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    return 0;
                                }
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                DateFormat f = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date date = f.parse(UtilMethods.toDateString(((SeriesModel) o1).getLast_modified()));
                                    Date date2 = f.parse(UtilMethods.toDateString(((SeriesModel) o2).getLast_modified()));
                                    return date2.compareTo(date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    return 0;
                                }
                            }
                            break;
                        // Names in A to Z order, ignoring case.
                        case 3:
                            if (o1 instanceof VodModel && o2 instanceof VodModel)
                                return ((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName());
                            else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel)
                                return ((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName());
                            break;
                        // Z to A, done by swapping the operands.
                        case 4:
                            if (o1 instanceof VodModel && o2 instanceof VodModel)
                                return ((VodModel) o2).getName().compareToIgnoreCase(((VodModel) o1).getName());
                            else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel)
                                return ((SeriesModel) o2).getName().compareToIgnoreCase(((SeriesModel) o1).getName());
                            break;
                    }
                    // Pairs of different types, and any unknown mode, compare as equal.
                    return 0;
                }
            });
        } catch (Exception e) {

        }
    }

    public final void showPopupMenu(View view, final List<ExternalPlayerModel> mExternalList, final VodViewHolder holder, final BaseModel item, final int itemPosition) {
        // Only one menu is open at a time.
        if (popupWindow != null)
            popupWindow.dismiss();

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // A focusable popup with a fixed width from resources and a height that fits its rows.
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        // Entries are plain display strings, and the click handler below tells them apart by
        // comparing text, so two entries with the same text would take the same action.
        final ArrayList<String> menuItems = new ArrayList<>();

        boolean isVod = item instanceof VodModel;

        // Movies get play, info, favourite toggle, cast when a cast context exists, and
        // remove-from-recent only on the universal history screen. Series get info, favourite
        // toggle and that remove entry. Episodes get play and cast.
        if (isVod) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) item).isFavourite())
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            else
                menuItems.add(context.getString(R.string.str_add_to_favourite));

            if (AppConstants.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history"))
                    menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (item instanceof SeriesModel) {
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) item).isFavourite())
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            else
                menuItems.add(context.getString(R.string.str_add_to_favourite));

            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history"))
                    menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));

            if (AppConstants.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // External players are listed by package name for movies and episodes, skipping the one
        // saved as the default player for that kind.
        if ((isVod || item instanceof SeriesInfoModel.Episodes) && mExternalList != null) {
            String defaultPlayer = "";
            if (isVod)
                defaultPlayer = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            else if (item instanceof SeriesInfoModel.Episodes)
                defaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();

            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel externalPlayerModel = mExternalList.get(i);
                if (!defaultPlayer.equals(externalPlayerModel.getPlayer_package_name()))
                    menuItems.add(externalPlayerModel.getPlayer_package_name());
            }

        }

        // Close is always the last entry; it has no branch of its own and only reaches the dismiss
        // at the end.
        menuItems.add(context.getString(R.string.popup_close));

        recyclerView.setAdapter(new PopupListAdapter(context, menuItems, new PopupListAdapter.OnPopupItemClickListener() {
            @Override
            public void onItemClick(PopupListAdapter.PopupViewHolder popupHolder, int position) {
                // The default player is looked up again at click time, so a preference change made
                // after the menu opened is honoured.
                String menuItem = menuItems.get(position);
                String defaultPlayer;
                if (item instanceof VodModel)
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                else if (item instanceof SeriesInfoModel.Episodes)
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                else
                    defaultPlayer = "";

                // Playback depends on the host. In MovieSeriesActivity the lock depends on
                // ParentalControlHelper.isLocked, while in UniversalSearchHistoryLiveActivity any
                // item flagged for parental control asks first. Episodes carry no flag here, so
                // they play directly. In any other host this entry does nothing.
                if (menuItem.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        boolean isAdult = false;
                        if(item instanceof VodModel)
                            isAdult = ((VodModel) item).isParental_control();
                        else if(item instanceof SeriesModel)
                            isAdult = ((SeriesModel) item).isParental_control();
                        if ( ParentalControlHelper.isLocked(isAdult, getEpisodePosterImage())){
                           DialogHelper.showParentalControlDialog(context, new DialogCallbacks.ConfirmListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Playback starts only if the parental dialog is confirmed;
                                    // cancelling does nothing.
                                    AppHelper.playMedia(context, ((MovieSeriesActivity) context).connectionInfo,
                                            item, defaultPlayer, null, false);
                                }
                            });
                        } else {
                            AppHelper.playMedia(context, ((MovieSeriesActivity) context).connectionInfo,
                                    item, defaultPlayer, null, false);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isAdult = false;
                        if(item instanceof VodModel)
                            isAdult = ((VodModel) item).isParental_control();
                        else if(item instanceof SeriesModel)
                            isAdult = ((SeriesModel) item).isParental_control();
                        if (isAdult){
                            DialogHelper.showParentalControlDialog(context, new DialogCallbacks.ConfirmListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    AppHelper.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo,
                                            item, defaultPlayer, null, false);
                                }
                            });
                        } else {
                            AppHelper.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo,
                                    item, defaultPlayer, null, false);
                        }
                    }
                } else if (menuItem.equals(context.getString(R.string.dialog_start_recording))) {
                    // Recording has no action in this list.
                } else if (menuItem.equals(context.getString(R.string.ongpressed_popup_movie_info)) ||
                        menuItem.equals((context.getString(R.string.ongpressed_popup_series_info)))) {
                    if(context instanceof MovieSeriesActivity) {
                        // Info opens from the whole shown list and the card's position, not from
                        // the single item alone.
                        new MovieSeriesListFragment().openSeriesList(context, ((MovieSeriesActivity) context).connectionInfo, items, itemPosition, defaultPlayer);
                    } else if(context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openSeriesList(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, itemPosition, defaultPlayer);
                    }
                } else if (menuItem.equals(context.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", item, holder, itemPosition);
                } else if (menuItem.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", item, holder, itemPosition);
                } else if (menuItem.equals(RequestNames.DEFAULT_PLAYER) || menuItem.contains(".")) {
                    if(context instanceof MovieSeriesActivity) {
                        AppHelper.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, item, menuItem, null, false);
                    } else if(context instanceof UniversalSearchHistoryLiveActivity) {
                        AppHelper.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, menuItem, null, false);
                    }

                } else if (menuItem.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if(context instanceof MovieSeriesActivity) {
                        AppHelper.castMedia(context, ((MovieSeriesActivity) context).connectionInfo, item);
                    } else if(context instanceof UniversalSearchHistoryLiveActivity) {
                        AppHelper.castMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item);
                    }
                } else if (menuItem.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecentHistory(item, itemPosition);
                }
                // Dismisses after every entry, Close included.
                popupWindow.dismiss();
            }
        }));
        // The offsets place the popup 30 px to the right, with its top 30 px below the card's top
        // edge, so it overlaps the card instead of hanging below it.
        if (popupWindow != null && view != null)
            popupWindow.showAsDropDown(view, 30, -view.getMeasuredHeight() + 30);
    }

    /**
     * Hooks for the host: a card click, a favourite removal and a recent-history removal, each
     * reported with the adapter position.
     */
    public interface OnItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onItemRemoved(int position);

        void onRecentItemRemoved(int position);
    }

    /**
     * Holder used for both card layouts, looking up every view once by id.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;

        public final ImageView favouriteImage;
        public final ImageView lockImage;
        public final View frameVod;
        public final FrameLayout watchedFrame;
        public final View bottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.text_name);
            this.descriptionText = itemView.findViewById(R.id.text_description);
            this.bottomLayout = itemView.findViewById(R.id.linear_bottom);

            this.mediaImage = itemView.findViewById(R.id.media_image);
            this.frameVod = itemView.findViewById(R.id.frame_vod);

            this.favouriteImage = itemView.findViewById(R.id.img_favourite);
            this.lockImage = itemView.findViewById(R.id.img_lock);
            this.watchedFrame = itemView.findViewById(R.id.flwatched);
            this.bottomView = itemView.findViewById(R.id.rl_bottomview);
            // Casts the adapter's context to Activity, so the adapter must be created with an
            // Activity.
            UtilMethods.applyActivitySettings((Activity) context);
            // Non-recyclable holders pair with the per-position view types, so each card keeps its
            // own view.
            setIsRecyclable(false);
        }
    }
}
