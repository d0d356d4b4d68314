/*
 * Binds movie, series and episode entries into grid cards sized from the screen width, loads
 * posters with Glide, shows favourite and lock badges, and enlarges whichever card has focus. A
 * long press reads external players from the database on a background task and then builds a popup
 * menu; the chosen entry plays, casts, opens info, toggles a favourite or removes the entry from
 * recent history. A favourite toggle writes to the local database on a background task and records
 * the item's ids and add/remove flags in shared fields. When the remote config enables it, a
 * multipart POST is then sent whose body is built from those fields, and the callback resets them
 * on success or error. The adapter keeps its own items list beside the ListAdapter's current list,
 * and removing from recent deletes the same index from both.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The generic type is VodModel and diffing uses VodModel.DIFF_CALLBACK, yet binding and the popup
 * branch on BaseModel subtypes, so series and episode entries follow their own paths.
 */
public class VodSeriesListAdapter2 extends ListAdapter<VodModel, VodSeriesListAdapter2.VodViewHolder> {

    private static final String TAG = "VodSeriesListAdapter";
    private Context context;
    /**
     * The list handed to the constructor, kept apart from the list ListAdapter displays; info
     * opening passes it with a position, and removeFromRecent deletes the same index from it and
     * from the current list, so both must stay index-aligned.
     */
    private List<BaseModel> items;
    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_FOOTER = 2;
    /**
     * A single callback shared by every cloud favourite request; its getRequest reads the shared
     * fields below when it runs.
     */
    private ApiCallback cloudCallback;
    private OnVodItemListener itemListener;
    LayoutInflater inflater;
    private PopupWindow popupWindow;
    private ConnectionInfoModel connectionInfo;
    private Drawable posterImage;
    /**
     * Read once when the adapter is built; updateFavourite checks it for null before syncing.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
    /**
     * Chooses which add flag decides the request's reqtype: true takes favouriteAddFlag (movie),
     * false takes seriesFavouriteAddFlag (series).
     */
    private boolean vodFlag = false;
    private boolean favouriteAddFlag = false;
    private boolean seriesFavouriteAddFlag = false;
    /**
     * streamType, streamId, seriesId and connectionId are filled by updateFavourite's background
     * work, read by getRequest, and reset to empty by clearFavouriteState once the request
     * succeeds or fails.
     */
    private String streamType = "";
    private String streamId = "";
    private String seriesId = "";
    private String connectionId = "";
    /**
     * Held at adapter level rather than per holder, so a focus change on any card can shrink and
     * deselect the card that last had focus.
     */
    private View focusedItemView;
    private ViewAnimation.FocusAnimation focusAnimator;
    /**
     * Built once in the constructor and applied to every poster load in onBindViewHolder.
     */
    private RequestOptions posterOptions;

    public static final float DEFAULT_SCALE = 1.0f;
    /**
     * Scale applied on both axes to the focused card; DEFAULT_SCALE puts it back to its normal
     * size.
     */
    public static final float FOCUS_SCALE = 1.16f;
    private TextView lastFocusedTitle = null;
    private View emptyView;

    /**
     * Implemented by the host; onItemClick receives the holder, the model and the position
     * captured at bind time, and onFavouriteChanged receives the position whose favourite was
     * toggled.
     */
    public interface OnVodItemListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, BaseModel selectedItem, int position);
        void onFavouriteChanged(int position);
    }

    /**
     * Only stores mList in items; the displayed list starts empty until the caller calls
     * submitList, because the superclass is given nothing but the diff callback.
     */
    public VodSeriesListAdapter2(Context mContext, List<BaseModel> mList,
                                 OnVodItemListener itemListener, ConnectionInfoModel connectionInfo,
                                 Drawable posterImage) {
        super(VodModel.DIFF_CALLBACK);
        this.cloudCallback = new ApiCallback() {
            @Override
            public void onSuccess() {
                // Resetting here means the next toggle starts from empty ids and false flags,
                // whatever this request sent.
                clearFavouriteState();
            }

            @Override
            public void onStream(@Nullable InputStream inputStream) {
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onError(String error, int errorCode) {
                // Errors reset the same state as success, so a failed sync leaves nothing behind
                // for the next toggle.
                clearFavouriteState();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onResponse(String response) {
            }

            @Override
            @SuppressLint("StaticFieldLeak")
            public RequestBody getRequest() {
                // The form body mirrors whatever the shared fields hold when getRequest runs. Ids
                // get a "favorite_" prefix, and series_id is sent empty when no series id is
                // recorded. Example: adding a movie sets vodFlag and favouriteAddFlag true, so
                // reqtype is "add"; removing a series sets vodFlag false and
                // seriesFavouriteAddFlag false, so reqtype is "del".
                return new MultipartBody.Builder().setType(MultipartBody.FORM)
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
                        .addFormDataPart("reqtype", (vodFlag ? favouriteAddFlag : seriesFavouriteAddFlag) ? "add" : "del")
                        .build();
            }
        };
        this.context = mContext;
        this.items = mList;
        this.itemListener = itemListener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.posterImage = posterImage;

        // Fades the view from alpha 0 to 1 over 500 ms, starting from a forced alpha of 0 so the
        // fade always begins fully transparent.
        this.focusAnimator = new ViewAnimation.FocusAnimation() {
            @Override
            public void animateIn(View view) {
                // Just fade-in, no scaling
                view.setAlpha(0f);
                ObjectAnimator alphaIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                alphaIn.setDuration(500);
                alphaIn.start();
            }
        };

        // Posters are cached on disk in every form, bypass the memory cache, decode as ARGB_8888
        // and appear without Glide's transition.
        posterOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .dontAnimate();

        if (posterImage == null) {
            mContext.getResources().getDrawable(R.drawable.cover_vod);
        }

    }

    @NonNull
    @Override
    public VodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type inflates the same card layout.
            View view = inflater.inflate(R.layout.cardview_vod_item, parent, false); // your grid card layout
            int containerHeight = 50; // you can calculate or adjust as needed
            // Width is screen width minus 50 dp, split across SPAN_COUNT columns; the height
            // follows from setCardSize's ratio.
            setCardSize(view, MovieSeriesListFragment.SPAN_COUNT, containerHeight);
            return new VodViewHolder(view);

    }


    /**
     * Caches the card's child views once per holder so binding only sets their content and
     * visibility.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout bottomLayout;
        private final TextView nameText, categoryText;
        private final ImageView mediaImage, favouriteImage, lockImage;
        private final FrameLayout vodFrame, watchedFrame;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.text_name);
            categoryText = view.findViewById(R.id.text_description);
            bottomLayout = view.findViewById(R.id.linear_bottom);
            mediaImage = view.findViewById(R.id.media_image);
            vodFrame = view.findViewById(R.id.frame_vod);
            favouriteImage = view.findViewById(R.id.img_favourite);
            lockImage = view.findViewById(R.id.img_lock);
            watchedFrame = view.findViewById(R.id.flwatched);
            // Runs on every holder creation, not once per adapter.
            AppHelper.initCast(context);
        }
    }


    /**
     * The id is the position itself, so an item's id changes when entries before it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Deletes the entry from recent history off the main thread, then drops the same index from
     * items and from the shown list. The position is the one captured at bind time, not re-read
     * when the task finishes.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(BaseModel baseModel, int position){
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // If the model is neither a VodModel nor a SeriesModel, the delete runs with
                // connection id 0 and empty id and type.
                long connectionId = 0;
                String streamId="";
                String type = "";
                if(baseModel instanceof VodModel){
                    connectionId = ((VodModel)baseModel).getConnection_id();
                    streamId = ((VodModel)baseModel).getStream_id();
                    type = "movie";
                }else if(baseModel instanceof SeriesModel){
                    connectionId = ((SeriesModel)baseModel).getConnection_id();
                    streamId= ((SeriesModel)baseModel).getSeries_id();
                    type = "series";
                }
                AppDatabase.getInstance(context).removeFromRecentHistory(connectionId, streamId, type);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                items.remove(position);
                // getCurrentList returns a read-only list, so a copy is edited and resubmitted to
                // let ListAdapter diff the change.
                List<VodModel> shown = new ArrayList<>(getCurrentList());
                shown.remove(position);
                submitList(shown);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(String action, BaseModel baseModel, VodViewHolder holder, int position) {
        BackgroundTask<Void, Void> favouriteTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (baseModel instanceof VodModel) {
                    // Set before the add flag so getRequest later reads favouriteAddFlag, not the
                    // series flag.
                    vodFlag = true;
                    VodModel vodModel = (VodModel) baseModel;
                    streamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        favouriteAddFlag = true;
                        AppDatabase.getInstance(context).setVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        // The in-memory model is updated too, so the next popup offers remove
                        // instead of add without reloading from the database.
                        vodModel.setFavourite(true);
                    } else {
                        favouriteAddFlag = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).setVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (baseModel instanceof SeriesModel) {
                    vodFlag = false;
                    SeriesModel seriesModel = (SeriesModel) baseModel;
                    streamType = "series";
                    // This path records seriesId but leaves streamId as it is, so the request
                    // sends "favorite_" plus streamId's current value, which is empty after a
                    // reset.
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        seriesFavouriteAddFlag = true;
                        AppDatabase.getInstance(context).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        seriesFavouriteAddFlag = false;
                        AppDatabase.getInstance(context).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }

                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // The badge is set from the action rather than re-read from the model, so it
                // matches what was just written.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteImage.setVisibility(View.GONE);
                }
                if (itemListener != null) {
                    itemListener.onFavouriteChanged(position);
                }

                // Syncs only when the config value is the string "true", connection info exists
                // and a stream type was recorded. An Episodes model records no type, so after a
                // reset it skips the sync.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    fetchCloudRecentFav();
                }
            }
        };
        favouriteTask.execute();
    }



    /**
     * Posts to the URL from the remote config, passing null for the fourth argument and relying on
     * cloudCallback to supply the body and to reset state afterwards.
     */
    private void fetchCloudRecentFav() {
        String cloudRecentFavUrl = remoteConfig.getCloud_recent_fav_url();
        ApiRequest apiRequest = new ApiRequest(context, ApiRequest.POST, cloudRecentFavUrl, null, cloudCallback);
        apiRequest.execute();
    }

    /**
     * Restores every shared field to its starting value so the next request carries no ids from
     * this one.
     */
    private void clearFavouriteState() {
        vodFlag = false;
        favouriteAddFlag = false;
        seriesFavouriteAddFlag = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Only a MovieSeriesActivity host supplies a parental state; any other host yields null, which
     * ParentalControlHelper.isLocked then receives as the tag.
     */
    private String getActivityParentalTag() {
        if (context instanceof MovieSeriesActivity) {
            return ((MovieSeriesActivity) context).parentalControlState;
        } else {
            return null;
        }
    }



    /**
     * Dismissing the previous popup first keeps a single menu open; the popup is focusable so its
     * list can take key input.
     */
    private void showPopupMenu(View anchorView, List<ExternalPlayerModel> mExternalList, VodViewHolder holder, BaseModel baseModel, int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager((context)));

        // Create PopupWindow
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width), // width
                LinearLayout.LayoutParams.WRAP_CONTENT,  // height
                true                                     // focusable
        );

        // Menu order: movies get play, info, favourite toggle, cast if a cast context exists, and
        // remove-from-recent on the universal history screen. Series get info, favourite toggle
        // and remove-from-recent. Episodes get play and cast.
        ArrayList<String> menuItems = new ArrayList<>();

        if (baseModel instanceof VodModel) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) baseModel).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }
            if (AppConstants.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (baseModel instanceof SeriesModel) {
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) baseModel).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (baseModel instanceof SeriesInfoModel.Episodes) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            if (AppConstants.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // External players are appended by package name, skipping the one already saved as the
        // default. Example: default "a.b" with players "a.b" and "c.d" adds only "c.d", since the
        // plain play entry already covers "a.b".
        if ((baseModel instanceof VodModel || baseModel instanceof SeriesInfoModel.Episodes) && mExternalList != null) {
            String mDefaultPlayerName = "";
            if (baseModel instanceof VodModel) {
                mDefaultPlayerName = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                mDefaultPlayerName = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }
            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel externalModel = mExternalList.get(i);
                if (!mDefaultPlayerName.equals(externalModel.getPlayer_package_name())) {
                    menuItems.add(externalModel.getPlayer_package_name());
                }
            }
        }

        // Close is appended last and matches none of the click branches below, so choosing it only
        // dismisses the popup.
        menuItems.add(context.getString(R.string.popup_close));
        recyclerView.setAdapter(new PopupListAdapter(context, menuItems, new PopupListAdapter.OnPopupItemClickListener() {
            @Override
            public void onItemClick(PopupListAdapter.PopupViewHolder viewHolder, int menuPosition) {
                // Dispatch compares the label text, so entry order does not matter, but a label
                // equal to a localized menu string would take that branch before the package
                // check.
                String selectedOption = menuItems.get(menuPosition);
                // The default player from prefs for movies or episodes; series keep an empty name.
                String playerName = "";
                if (baseModel instanceof VodModel) {
                    playerName = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if(baseModel instanceof SeriesInfoModel.Episodes){
                    playerName = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                }
                if (selectedOption.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        AppHelper.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, baseModel, playerName, null, false);
                    }
                    else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        AppHelper.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, baseModel, playerName, null, false);
                    }
                } else if (selectedOption.equals(context.getString(R.string.dialog_start_recording))) {
                    // no action for recording
                } else if (selectedOption.equals(context.getString(R.string.ongpressed_popup_movie_info))
                        || selectedOption.equals((context.getString(R.string.ongpressed_popup_series_info)))) {
                    if (context instanceof MovieSeriesActivity) {
                        // A new fragment instance is used only to call openSeriesList with the
                        // full items list and this card's position.
                        new MovieSeriesListFragment().openSeriesList(context, ((MovieSeriesActivity) context).connectionInfo, items, position,playerName);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openSeriesList(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, position, playerName);
                    }
                } else if (selectedOption.equals(context.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", baseModel, holder, position);
                } else if (selectedOption.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", baseModel, holder, position);
                } else if(selectedOption.equals((RequestNames.DEFAULT_PLAYER)) || selectedOption.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        AppHelper.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, baseModel, selectedOption, null, false);
                    }
                    else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        AppHelper.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, baseModel, selectedOption, null, false);
                    }

                } else if (selectedOption.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        AppHelper.castMedia(context, ((MovieSeriesActivity) context).connectionInfo, baseModel);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        AppHelper.castMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, baseModel);
                    }
                }else if (selectedOption.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(baseModel, position);
                }
                // Dismissed after every choice, including options that start background work.
                popupWindow.dismiss();
            }
        }));
        // Show as drop-down, offset to the anchor's centre
        if (popupWindow != null && anchorView != null) {
            // Offsets by half the anchor's size, so a 200x300 card opens the menu 100 px right and
            // 150 px up from its bottom-left corner.
            popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight() / 2);
        }
    }

    /**
     * The player list is read off the main thread and the popup is shown in onPostExecute, which
     * runs back on the main thread where views can be touched.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayers(View anchorView, VodViewHolder holder, BaseModel selectedItem, int position) {
        new BackgroundTask<Void, Void>() {

            List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                showPopupMenu(anchorView, externalPlayers, holder, selectedItem, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }


    /**
     * Width is (screen width - margin px) / columns, and height keeps a 154:231 ratio. Example: a
     * 1080 px screen, a 50 dp margin at 100 px and 4 columns give (1080 - 100) / 4 = 245 px wide
     * and 245 * 231 / 154 = 367 px high after integer division.
     */
    public void setCardSize(View view, int column_count, int margin_in_indp) {
        int cardWidth = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(margin_in_indp)) / (column_count);
        int cardHeight = (cardWidth * 231) / 154; // Maintain aspect ratio
        view.getLayoutParams().width = cardWidth;
        view.getLayoutParams().height = cardHeight;
    }

    /**
     * Picks name, description, image and flags per model type, then sets the badges, starts the
     * poster load and wires click, long-click and focus handlers that capture this bind's
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull final VodViewHolder holder, final int position) {
            BaseModel baseModel = getItem(position);
            if (holder instanceof VodViewHolder) {
                String name = "";
                String description = "";
                String image_url = "";
                // Episodes leave both flags false, so they never show the favourite or lock badge.
                boolean isFavourite = false;
                boolean isParental = false;
                if (baseModel instanceof VodModel) {
                    VodModel vodStream = (VodModel) baseModel;
                    name = vodStream.getName();
                    description = vodStream.getCategory_name();
                    image_url = vodStream.getStream_icon();
                    isFavourite = vodStream.isFavourite();
                    isParental = vodStream.isParental_control();
                    // Posters stretch to fill the card, while episode stills are centre-cropped.
                    holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
                }else if (baseModel instanceof SeriesModel) {
                    SeriesModel seriesModel = (SeriesModel) baseModel;
                    name = seriesModel.getName();
                    description = seriesModel.getCategory_name();
                    image_url = seriesModel.getStream_icon();
                    isFavourite = seriesModel.isFavourite();
                    isParental = seriesModel.isParental_control();
                    holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
                }else if (baseModel instanceof SeriesInfoModel.Episodes) {
                    SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) baseModel;
                    name = episodes.getTitle();
                    // Episodes show "Season " followed by the season value in place of a category.
                    description = "Season " + episodes.getSeason();
                    image_url = episodes.getMovie_image();
                    holder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The watched mark is set only in the episode branch.
                    holder.watchedFrame.setVisibility(episodes.isWatched() ? View.VISIBLE : View.GONE);
                }


                holder.nameText.setText(name);
                holder.categoryText.setText(description);

                if (isFavourite) {
                    holder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteImage.setVisibility(View.GONE);
                }

                if (ParentalControlHelper.isLocked(isParental, getActivityParentalTag())) {
                    holder.lockImage.setVisibility(View.VISIBLE);
                } else {
                    holder.lockImage.setVisibility(View.GONE);
                }

                // A null or empty URL skips Glide entirely.
                if (image_url != null && !image_url.isEmpty()) {
                    Glide.with(context)
                            .load(image_url)
                            .apply(posterOptions)
                            .into(holder.mediaImage);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UtilMethods.log("click123_", "click123");
                        if (itemListener != null) {
                            itemListener.onItemClick(holder, baseModel, position);
                        }
                    }
                });
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        loadExternalPlayers(view, holder, baseModel, position);
                        return true;
                    }
                });

                // First clears the title and card that had focus before, then enlarges and selects
                // this card if it just gained focus; losing focus only runs the reset.
                holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                    if (lastFocusedTitle != null) {
                        // Deselecting the previous title first means only the focused card's title
                        // stays selected.
                        lastFocusedTitle.setSelected(false);
                    }

                    if (focusedItemView != null) {
                        FocusScaleListener.scaleX(focusedItemView, DEFAULT_SCALE);
                        FocusScaleListener.scaleY(focusedItemView, DEFAULT_SCALE);
                        focusedItemView.setSelected(false);
                    }

                    if (hasFocus) {
                        lastFocusedTitle = holder.nameText;
                        lastFocusedTitle.setSelected(true);

                        // Stored so the next focus change, on any card, can shrink this one back
                        // to DEFAULT_SCALE.
                        focusedItemView = holder.itemView;
                        FocusScaleListener.scaleX(focusedItemView, FOCUS_SCALE);
                        FocusScaleListener.scaleY(focusedItemView, FOCUS_SCALE);
                        focusedItemView.setSelected(true);

                    }
                });
            }

    }
}
