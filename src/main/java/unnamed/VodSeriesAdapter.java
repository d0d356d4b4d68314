/*
 * Shows movie, series and episode entries as fixed-size grid cards and handles the actions a
 * long-press offers on them. Binding reads title, image and flags from whichever model type the
 * item is. A long-press loads the saved external players from the database first, then builds a
 * popup whose labels decide what a tap does: play, open info, cast, toggle favourite or remove
 * from recent history. A favourite toggle writes the database, updates the card, posts an event
 * and notifies the listener. It may also send a multipart POST whose body is read from the shared
 * sync fields, which the request callback clears once the request succeeds or fails.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;

/**
 * The adapter creates one card layout for every position, and each holder is marked
 * non-recyclable. Clicks go to the listener, and focus scaling is tracked across cards through the
 * focusedView field.
 */
public class VodSeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "VodSeriesListAdapter";
    public Context context;
    public LayoutInflater inflater;
    public ConnectionInfoModel connectionInfo;
    public List<BaseModel> items;
    public OnVodItemListener listener;
    public final int viewTypeVod = 1;
    public final int viewTypeSeries = 2;
    public static final float NORMAL_SCALE = 1.0f;
    /**
     * A focused card is drawn 16% larger in both directions than its normal size.
     */
    public static final float FOCUSED_SCALE = 1.16f;
    /**
     * This is the card that was last scaled up. The next focus change shrinks it back, even when
     * that change is a loss of focus.
     */
    public View focusedView;
    public View pendingView;
    /**
     * Only one popup is kept. Opening a new one dismisses the old one, and menu taps dismiss it
     * through this field.
     */
    public PopupWindow popupWindow;
    /**
     * The remote config is read once, when the adapter is created. It controls whether favourites
     * are synced to the cloud, and it supplies the sync URL and form values.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    /**
     * updateFavourite fills these fields before the cloud sync starts, and getRequest builds the
     * form from them. resetState clears them once the request has failed or succeeded.
     */
    public boolean isVod = false;
    /**
     * Used only when isVod is true, to pick "add" or "del" for the request.
     */
    public boolean vodFavouriteAction = false;
    /**
     * Used only when isVod is false, to pick "add" or "del" for the request.
     */
    public boolean seriesFavouriteAction = false;
    /**
     * This stays empty unless a movie or series favourite was toggled. While it is empty, no cloud
     * sync is started.
     */
    public String streamType = "";
    public String streamId = "";
    public String seriesId = "";
    public String connectionId = "";

    public interface OnVodItemListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel vodItem, int position);

        /**
         * Called once the history row at this position has been deleted from the database.
         */
        void onHistoryItemRemoved(int position);

        /**
         * Called only after a removal, never after an add, with the adapter position of the item
         * that was changed.
         */
        void onFavouriteRemoved(int position);
    }


    /**
     * The list is kept by reference, not copied. Later changes made by the owner show up in
     * getItemCount and binding, as long as the owner notifies the adapter.
     */
    public VodSeriesAdapter(Context context, List<BaseModel> items, OnVodItemListener listener, ConnectionInfoModel connectionInfo) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The item and position are captured here by the click, long-click and popup handlers.
        // Those handlers keep using this position, not the holder's current one.
        final BaseModel item = items.get(position);

        // Every holder built by onCreateViewHolder is a VodViewHolder, so this check passes for
        // every row.
        if (holder instanceof VodViewHolder) {
            final VodViewHolder vodHolder = (VodViewHolder) holder;
            String title, description, imageUrl;
            boolean isFavourite = false;
            boolean isParentalControl = false;
            // Each model type supplies its own fields. Movies show no description. Series show
            // their category name.
            if (item instanceof VodModel) {
                final VodModel data = (VodModel) item;
                title = data.getName();
                imageUrl = data.getStream_icon();
                description = "";
                isFavourite = data.isFavourite();
                isParentalControl = data.isParental_control();
                // Movie and series posters are stretched to fill the card, while episode images
                // are cropped instead.
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            else if (item instanceof SeriesModel) {
                final SeriesModel data = (SeriesModel) item;
                title = data.getName();
                imageUrl = data.getStream_icon();
                description = data.getCategory_name();
                isFavourite = data.isFavourite();
                isParentalControl = data.isParental_control();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            else if (item instanceof SeriesInfoModel.Episodes) {
                final SeriesInfoModel.Episodes data = (SeriesInfoModel.Episodes) item;
                title = data.getTitle();
                imageUrl = data.getMovie_image();
                // The description shows the season of the episode, for example "Season 2".
                description = "Season " + data.getSeason();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            else {
                title = "";
                description = "";
                imageUrl = "";
            }
            vodHolder.titleText.setText(title);
            vodHolder.descriptionText.setText(description);

            // The same cover drawable is shown while the image is loading and when loading fails.
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.cover_vod);
            options.error(R.drawable.cover_vod);

            if (isFavourite) {
                vodHolder.favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                vodHolder.favouriteIcon.setVisibility(View.GONE);
            }

            if (isParentalControl) {
                vodHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                vodHolder.lockIcon.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .into(vodHolder.mediaImage);

            vodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.log("click123_","click123");
                    if (listener != null) {
                        // The listener gets the holder, the item and the position that were
                        // captured at bind time.
                        listener.onItemClick(holder, item, position);
                    }
                }
            });

            vodHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long-press returns true so the event is consumed. Android then does not
                    // deliver a click for the same press.
                    loadExternalPlayers(v,vodHolder,item,position);
                    return true;
                }
            });

            // The card that was scaled up before is always reset first. Only a card that gains
            // focus is enlarged and becomes focusedView. When a card loses focus, it is shrunk but
            // still held in focusedView.
            vodHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (focusedView != null) {
                        FocusScaleListener.scaleX(focusedView, NORMAL_SCALE);
                        FocusScaleListener.scaleY(focusedView, NORMAL_SCALE);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        focusedView = vodHolder.itemView;
                        FocusScaleListener.scaleX(focusedView, FOCUSED_SCALE);
                        FocusScaleListener.scaleY(focusedView, FOCUSED_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });
        }
    }

    /**
     * This puts the sync fields back to their starting values. The next favourite toggle then does
     * not reuse the ids, type or action from an earlier one.
     */
    private void resetState() {
        isVod = false;
        vodFavouriteAction = false;
        seriesFavouriteAction = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row uses the same card layout.
        View view = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        setItemSize(view, MovieSeriesListFragment.SPAN_COUNT, 50);
        return new VodViewHolder(view);
    }

    /**
     * The width is the screen width minus a margin, split into span_count columns. The height is
     * 231/154, or 1.5, times the width. For example, take a 1920 px screen, a 50 dp margin of 100
     * px and 6 columns. The width is (1920 - 100) / 6 = 303, and the height is 303 * 231 / 154 =
     * 454 after integer division.
     */
    public void setItemSize(View v, int span_count, int margin) {
        int item_width = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(margin)) / span_count;
        // This changes the inflated view's existing layout params directly. The params must
        // already exist, and they do because the view was inflated with its parent.
        v.getLayoutParams().width = item_width;
        v.getLayoutParams().height = item_width * 231 / 154;
    }

    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descriptionText;
        public final ImageView mediaImage;
        public final FrameLayout vodFrame;
        public final LinearLayout bottomLayout;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        /**
         * View.setForeground and Context.getDrawable are used below, and both need API 21 or
         * later.
         */
        @TargetApi(21)
        public VodViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.text_name);
            descriptionText = view.findViewById(R.id.text_description);
            bottomLayout = view.findViewById(R.id.linear_bottom);
            mediaImage = view.findViewById(R.id.media_image);
            vodFrame = view.findViewById(R.id.frame_vod);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);

            // The focus-highlight foreground is applied only on TV devices.
            if (AppHelper.isTvDevice(context)) {
                vodFrame.setForeground(context.getDrawable(R.drawable.fg_vertical_media_card));
            }

            // The holder is marked non-recyclable, so RecyclerView does not return it to its
            // shared pool for reuse.
            setIsRecyclable(false);
        }
    }

    /**
     * Any action other than "add", compared ignoring case, is treated as a removal. The database
     * write and the change to the model's flag run in doInBackground. The icon, the event, the
     * listener and the cloud sync follow in onPostExecute, after them.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final BaseModel item, final VodViewHolder vodHolder,
                                 final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... param) {
                if (item instanceof VodModel) {
                    // These assignments fill the fields that getRequest will put into the sync
                    // form.
                    isVod = true;
                    VodModel data = (VodModel) item;
                    streamId = data.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(data.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        vodFavouriteAction = true;
                        AppDatabase.getInstance(context).setVodFavourite(data.getConnection_id(),
                                data.getStream_id(), true);
                        // The in-memory model is updated along with the database. The next popup
                        // then offers the opposite favourite action.
                        data.setFavourite(true);

                    } else {
                        vodFavouriteAction = false;
                        UtilMethods.log("favo1234_eee","elseee");

                        AppDatabase.getInstance(context).setVodFavourite(data.getConnection_id(),
                                data.getStream_id(), false);
                        data.setFavourite(false);
                    }
                }
                else if (item instanceof SeriesModel) {
                    // For a series, isVod must be false so the request takes its "add" or "del"
                    // from seriesFavouriteAction.
                    isVod = false;
                    SeriesModel data = (SeriesModel) item;
                    streamType = "series";
                    seriesId = data.getSeries_id();
                    connectionId = String.valueOf(data.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavouriteAction = true;
                        AppDatabase.getInstance(context).setSeriesFavourite(data.getConnection_id(),
                                data.getSeries_id(), true);
                        data.setFavourite(true);
                    } else {
                        seriesFavouriteAction = false;
                        AppDatabase.getInstance(context).setSeriesFavourite(data.getConnection_id(),
                                data.getSeries_id(), false);
                        data.setFavourite(false);
                    }
                }

                // An episode, or any other type, makes no write here. streamType then stays empty,
                // which blocks the cloud sync below.
                return null;

            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                // The icon is set from the action that was requested, not read back from the
                // model.
                if (action.equalsIgnoreCase("add")) {
                    vodHolder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    vodHolder.favouriteIcon.setVisibility(View.GONE);
                }
                // A FavoriteUpdateEvent is posted on the default EventBus after every toggle,
                // whether it added or removed.
                EventBus.getDefault().post(new FavoriteUpdateEvent());
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    listener.onFavouriteRemoved(position);
                }

                // The sync runs only when the remote config flag is exactly the string "true", a
                // connection is present, and this toggle set a stream type.
                if (remoteConfig != null &&  remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals(""))
                    syncCloudFavourites();
            }
        }.execute();
    }
    /**
     * onError and onSuccess both call resetState, so the shared fields are cleared whatever the
     * result. onResponse and onStream do nothing.
     */
    public ApiCallback apiCallback = new ApiCallback() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onError(String message, int responseCode) {
            resetState();
        }


        @Override
        public void onSuccess() {
            resetState();
        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequest() {
            // The form carries the account details of the current connection and marks the entry
            // as a favourite, not a history entry. Both ids get a "favorite_" prefix, but
            // series_id is sent empty when no series id was set.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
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
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isVod ? vodFavouriteAction ? "add" : "del" : seriesFavouriteAction ? "add" : "del")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * The POST goes to the URL from the remote config, and apiCallback both provides the body and
     * receives the result.
     */
    private void syncCloudFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();
        new ApiRequest(context, ApiRequest.POST, url, null, apiCallback).execute();
    }

    /**
     * Rows are deleted by connection id, content id and a type string. Movies use their stream id
     * with "movie", and series use their series id with "series". Any other item passes 0 and
     * empty strings.
     */
    @SuppressLint("StaticFieldLeak")
    private void deleteFromHistory(final BaseModel item, final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... param) {
                long connectionId = 0;
                String contentId = "";
                String type = "";
                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    contentId = ((VodModel) item).getStream_id();
                    type = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    contentId = ((SeriesModel) item).getSeries_id();
                    type = "series";
                }

                AppDatabase.getInstance(context).removeFromRecentHistory(connectionId, contentId, type);
                return null;

            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (listener != null) {
                    // The listener gets the position that was captured when the popup opened, so
                    // it can update that row.
                    listener.onHistoryItemRemoved(position);
                }
            }
        }.execute();
    }
    /**
     * The external players are read from the database in doInBackground. The popup is built only
     * in onPostExecute, once the list is available.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayers(final View v, final VodViewHolder vodHolder, final BaseModel item,
                                     final int position) {

        BackgroundTask<Void,Void> backgroundTask = new BackgroundTask<Void, Void>() {
            // This field carries the player list from doInBackground to onPostExecute within the
            // same task.
            public List<ExternalPlayerModel> externalList;
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                showPopupMenu(v,externalList,vodHolder,item,position);
            }

            @Override
            public Void doInBackground(Void... param) {

                externalList = AppDatabase.getInstance(context).getExternalPlayers();

                return null;

            }
        };
        backgroundTask.execute();
    }

    public final void showPopupMenu(View anchorView, final List<ExternalPlayerModel> mExternalList,
                               final VodViewHolder vodHolder, final BaseModel item,
                               final int position) {

        // Dismiss existing popup if it exists
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed here, so the popup content is inflated without root layout params.
        // The PopupWindow sets its width and height instead.
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Create the PopupWindow
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Populate the menu entries for this item
        ArrayList<String> menuItems = new ArrayList<>();

        // Menu entries are stored as display strings. The tap handler below picks its action by
        // comparing those strings, so any label that changes must change in both places.
        if (item instanceof VodModel) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));//movie info
            if (((VodModel) item).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }
            // A cast entry is offered only when a cast context has been set up.
            if (AppConstants.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            // Removing from recent is offered only inside the search/history activity, and only
            // when its media type is "universal_history".
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesModel) {
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) item).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            if (AppConstants.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }
        // Movies and episodes also list the external players by package name, skipping the one
        // saved as the default. For example, with the default "a.b" and players ["a.b", "c.d"],
        // only "c.d" is added.
        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) && mExternalList != null) {
            String defaultPlayerName = "";
            if (item instanceof VodModel) {
                defaultPlayerName = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                defaultPlayerName = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }
            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel externalPlayer = mExternalList.get(i);
                if (!defaultPlayerName.equals(externalPlayer.getPlayer_package_name())) {
                    menuItems.add(externalPlayer.getPlayer_package_name());
                }
            }
        }
        // The close entry is always last. It has no branch of its own, so tapping it only reaches
        // the dismiss at the end of the handler.
        menuItems.add(context.getString(R.string.popup_close));

        // Bind Adapter
        recyclerView.setAdapter(new PopupListAdapter(context, menuItems, new PopupListAdapter.OnPopupItemClickListener() {
            @Override
            public void onItemClick(PopupListAdapter.PopupViewHolder holder, int menuPosition)
            {
                // The saved default player is used for plain play and for info. Series items,
                // which have no player preference, pass an empty string.
                String clickedItem = menuItems.get(menuPosition);
                String playerPackageName;
                if (item instanceof VodModel) {
                    playerPackageName = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    playerPackageName = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                } else {
                    playerPackageName = "";
                }
                if (clickedItem.equals(context.getString(R.string.longpressed_popup_play))) {
                    // In the movie/series activity, play starts at once. In the search/history
                    // activity, a parental-controlled movie or series first asks for confirmation
                    // through a dialog.
                    if (context instanceof MovieSeriesActivity) {
                        AppHelper.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, item, playerPackageName, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isParental = false;
                        if (item instanceof VodModel) {
                            isParental = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParental = ((SeriesModel) item).isParental_control();
                        }
                        if (isParental) {
                            DialogHelper.showParentalControlDialog(context, new DialogCallbacks.ConfirmListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Playback starts only after the parental dialog is confirmed.
                                    // Cancelling it does nothing.
                                    AppHelper.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, playerPackageName, null, false);
                                }
                            });
                        } else {
                            AppHelper.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, playerPackageName, null, false);
                        }
                    }
                } else if (clickedItem.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (clickedItem.equals(context.getString(R.string.ongpressed_popup_movie_info)) ||
                        clickedItem.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // A new fragment instance is used only to call openSeriesList. It gets the
                        // whole item list and the captured position.
                        new MovieSeriesListFragment().openSeriesList(
                                context,
                                ((MovieSeriesActivity) context).connectionInfo,
                                items,
                                position,
                                playerPackageName
                        );
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openSeriesList(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, position, playerPackageName);
                    }
                } else if (clickedItem.equals(context.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", item, vodHolder, position);
                } else if (clickedItem.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", item, vodHolder, position);
                } else if (clickedItem.equals(RequestNames.DEFAULT_PLAYER) || clickedItem.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        AppHelper.playMedia(context,  ((MovieSeriesActivity) context).connectionInfo, item, clickedItem, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        AppHelper.playMedia(context,  ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, clickedItem, null, false);
                    }
                } else if (clickedItem.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        AppHelper.castMedia(context, ((MovieSeriesActivity) context).connectionInfo, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        AppHelper.castMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item);
                    }
                } else if (clickedItem.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    deleteFromHistory(item, position);
                }
                // The popup is dismissed after every tap, whatever action was taken.
                popupWindow.dismiss();
            }
        }));

        // Show the popup offset towards the middle of the pressed view
        if (popupWindow != null && anchorView != null) {
            // The popup opens anchored below the card, moved right by half its width and up by
            // half its height, so it starts near the card's middle. A 300x450 card gives an offset
            // of (150, -225).
            popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -(anchorView.getHeight() / 2));
        }
    }

}
