/*
 * Runs a dashboard screen with three parts: a horizontal menu of sections, a horizontal grid of
 * movies or series read from the local database, and a backdrop image that follows the focused
 * grid item. Focusing a menu entry waits 500 ms. loadCategory then checks the account's access and
 * stored counts, may send the user to a data refresh, and has MediaListTask read the list that
 * showList puts in the grid and caches in movieList or seriesList. Selecting a grid item waits
 * another 500 ms before seriesLoadRunnable asks the server for that item's info through
 * movieCallback or seriesCallback, and the parsed backdrop is drawn by loadBackground. Tiles,
 * icons and menu entries mostly open other activities. The host must be a DashBoardActivity, and
 * DashBoardActivity.connectionInfo is read when the view is created.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.ApiCallback;
import okhttp3.MultipartBody;
import unnamed.ApiRequest;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.ConfigChecker;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.FavoriteUpdateEvent;
import unnamed.FocusScaleListener;
import okhttp3.RequestBody;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MediaAdapter;
import unnamed.DashboardMenuAdapter;
import androidx.annotation.NonNull;
import unnamed.RequestNames;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import unnamed.SessionState;
import org.greenrobot.eventbus.Subscribe;

/**
 * Tiles and icons registered in bindViews report clicks to onClick below, while the menu entries
 * built by buildMenu report theirs through the DashboardMenuAdapter callbacks set up in setupMenu.
 */
public class DashboardFifteenFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardPurpleFragment";
    /**
     * Main-thread handler for the menu focus debounce: onMenuFocus reposts menuFocusRunnable on
     * it, and onDestroyView removes any post that has not run yet.
     */
    public final Handler menuHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the cast in onCreate; most methods use it without a null check, so they expect
     * onCreate to have run and the host to still be attached.
     */
    public DashBoardActivity activity;
    public String mParam1;
    public String mParam2;
    public ImageView ivLogout, ivSwitchAccount, appLogo, ivSetting, ivWifi, ivRefresh,
            ivSearch, ivBackgroundManager;
    public TextView txtAccountName, txtExpireDate;
    public ImageView ivAppList, ivLockAppList, ivReminderList, ivRadio;
    public LinearLayout llLiveTv, llMovies, llSeries, llEpg, llVpn, llRecent, llFavourite,
            llSettings, llCatchUp, llRecording, llUpgradePremium, llMultiScreen, llSearch;
    public TextView txtLabelSearch, txtLabelEpg, txtLabelLiveTv, txtLabelVod, txtLabelSeries,
            txtLabelVpn, txtLabelFav, txtLabelHistory, txtLabelCatchup, txtLabelSetting,
            txtLabelRecording, txtLabelMultiscreen;
    public View skyRoundCorner;
    public View progressLoading;
    public RelativeLayout rlTicker;
    public TextView txtTickerTitle;
    public MarqueeView txtTickerText;

    public TextView txtNoDataFound;
    public HorizontalGridView recyclerConnections, vodSeriesGrid;
    public View llVod, flMainLayout, flMenuLayout;
    /**
     * Taken from MyApplication in bindData; onClick, updateTicker and shareRecordingPlugin read it
     * later, and each checks it for null where it matters.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Copied from the static DashBoardActivity.connectionInfo in onCreateView before the views are
     * bound, because bindData, buildMenu and every loader read it.
     */
    public ConnectionInfoModel connectionInfo;
    public DashboardMenuAdapter menuAdapter;
    public MediaAdapter seriesAdapter;

    public ModelNotifications notifications;
    /**
     * Section currently wanted: "movie", "series", "live" or "epg". loadCategory sets it, and the
     * background tasks, MediaListTask and showList read it when they finish, so they see the
     * latest focus rather than the focus that started them.
     */
    public String currentType;
    public List<MenuModel> menuItems;
    /**
     * displayedItems is a copy of what the grid shows, and seriesLoadRunnable indexes it.
     * movieList and seriesList keep the last shown list per type so that returning to a section
     * skips the database.
     */
    public List<BaseModel> displayedItems, movieList, seriesList, mediaItems;
    public ImageView ivNotification;
    /**
     * Set by loadLiveChannels once the radio channel query returns; true only when at least one
     * channel was found.
     */
    public boolean hasLiveChannels = false;
    /**
     * Last menu entry that gained focus; onMenuFocusDelayed reads it when the delay expires, not
     * when the focus happened.
     */
    public MenuModel selectedMenu = null;
    /**
     * Kept in a field so that removeCallbacks gets the same Runnable instance that postDelayed
     * queued; a new lambda each time could never be removed.
     */
    public final Runnable menuFocusRunnable = this::onMenuFocusDelayed;
    /**
     * Address of the latest first info request, set just before that request is sent; onError uses
     * it as the base of the GET retry and skips the retry while it is empty.
     */
    public String streamUrl = "";
    /**
     * stream_id of the focused movie or series_id of the focused series; the form body in
     * getRequest and the retry parameters in onError both read it.
     */
    public String selectedItemId;
    /**
     * Grid position waiting to be loaded; -1 until the grid first reports a selection, and
     * seriesLoadRunnable returns early on -1.
     */
    public int selectedPosition = -1;
    /**
     * Main-thread handler that delays the info request after a grid selection; onDestroyView
     * clears it.
     */
    public Handler seriesHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so one flag covers both callbacks and every instance of this fragment; true only
     * while a retry GET is outstanding.
     */
    public static boolean sInfoLoading;
    /**
     * Runs 500 ms after the last grid selection (see scheduleSeriesLoad). It picks the focused
     * item, chooses the request address and credentials for the login type, and sends a POST whose
     * reply goes to movieCallback or seriesCallback.
     */
    public Runnable seriesLoadRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing is requested before showList has filled displayedItems or before the grid
            // has reported a selection.
            if (displayedItems == null || displayedItems.isEmpty() || selectedPosition == -1) return;
            // Used only outside code mode. In code mode the address comes from
            // FetchDataActivity.getCodeModeUrl instead.
            String url = connectionInfo.getDomain_url() + "/player_api.php";
            // Positions match the grid because showList fills displayedItems with the same items,
            // in the same order, as the list it gives the adapter; for example, position 4 is the
            // fifth item of both.
            BaseModel item = displayedItems.get(selectedPosition);
            if (item instanceof VodModel) {
                selectedItemId = ((VodModel) item).getStream_id();
                UtilMethods.log("DashboardPurpleFragmenturl", String.valueOf(url + "_" + selectedItemId));
                if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                    // In code login the movie credentials live in the stored codelogindata JSON,
                    // under the movie section of the server info.
                    ModelServerinfo movieInfo = new Gson().fromJson(connectionInfo.getCodelogindata(),
                            ModelServerinfo.class);
                    Movie movie = movieInfo.getServerInfo().getMovie();
                    // A request goes out only when both fields are non-empty and the section type
                    // matches the literal checked here; otherwise nothing is sent and streamUrl
                    // keeps whatever value it had.
                    if (!TextUtils.isEmpty(movie.getUsername()) &&
                            !TextUtils.isEmpty(movie.getPassowrd()) &&
                            movie.getType().equalsIgnoreCase("Xtream")) {
                        // streamUrl is recorded before the request, so that onError can rebuild
                        // the same address as a GET.
                        streamUrl = FetchDataActivity.getCodeModeUrl(true, connectionInfo);
                        new ApiRequest(activity, ApiRequest.POST,
                                FetchDataActivity.getCodeModeUrl(true, connectionInfo),
                                null, movieCallback).execute();
                    }
                } else if (!TextUtils.isEmpty(connectionInfo.
                        getUsername()) && !TextUtils.isEmpty(connectionInfo.
                        getPassword())) {
                    streamUrl = url;
                    new ApiRequest(activity, ApiRequest.POST,
                            url,
                            null, movieCallback).execute();
                }
            } else if (item instanceof SeriesModel) {
                selectedItemId = ((SeriesModel) item).getSeries_id();
                if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                    ModelServerinfo movieInfo = new Gson().fromJson(connectionInfo.getCodelogindata(),
                            ModelServerinfo.class);
                    Show show = movieInfo.getServerInfo().getShow();
                    if (!TextUtils.isEmpty(show.getUsername()) &&
                            !TextUtils.isEmpty(show.getPassowrd()) &&
                            show.getType().equalsIgnoreCase("Xtream")) {
                        streamUrl = FetchDataActivity.getCodeModeUrl(false, connectionInfo);
                        new ApiRequest(activity, ApiRequest.POST,
                                FetchDataActivity.getCodeModeUrl(false, connectionInfo),
                                null, seriesCallback).execute();
                    }
                } else if (!TextUtils.isEmpty(connectionInfo.
                        getUsername()) && !TextUtils.isEmpty(connectionInfo.
                        getPassword())) {
                    streamUrl = url;
                    new ApiRequest(activity, ApiRequest.POST,
                            url,
                            null, seriesCallback).execute();
                }
            }
        }
    };

    /**
     * Fetches get_vod_info for the focused movie so its backdrop can become the background. The
     * first attempt sends the fields as a form body through getRequest. If that fails with
     * error code 5 or 0, it is retried once as a plain URL carrying the same fields in the query,
     * built by UtilMethods.buildUrl, as a GET instead of a POST.
     */
    public final ApiCallback movieCallback = new ApiCallback() {
        // Cleared on each response and built only when it carries an "info" object, so onSuccess
        // passes on null otherwise.
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        // Hands the parsed info to applyBackground, which draws its backdrop or, when the info is
        // null, the bundled placeholder.
        @Override
        public void onSuccess() {
            applyBackground("movie", mediaInfo);
        }

        @Override
        public RequestBody getRequest() {
            Log.d(TAG, "setParams: username :" + FetchDataActivity.getCodeModeUsername
                    (true, connectionInfo));
            // Form body for the first attempt. The true argument selects the movie credentials,
            // matching getCodeModeUrl(true, ...) in seriesLoadRunnable, and these helpers are
            // called whether or not code login is active.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getCodeModeUsername
                            (true, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getCodeModePassword
                            (true, connectionInfo))
                    .addFormDataPart("action", "get_vod_info")
                    .addFormDataPart("vod_id", selectedItemId)
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {
            mediaInfo = null;
            try {
                // Any response clears the retry flag, even one that then fails to parse, so the
                // next error can start a new retry.
                sInfoLoading = false;
                JSONObject root = new JSONObject(response);
                // Movie info uses the keys "o_name" for the name and "movie_image" for the poster;
                // a reply without "info" leaves mediaInfo null.
                if (root.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject info = root.getJSONObject("info");
                    if (info.has("o_name"))
                        mediaInfo.setName(info.getString("o_name"));
                    if (info.has("movie_image"))
                        mediaInfo.setPoster_image(info.getString("movie_image"));
                    if (info.has("backdrop_path")) {
                        // Only an array form of backdrop_path is used, and only its first element;
                        // for example, ["a.jpg","b.jpg"] gives "a.jpg". A string, an object or an
                        // empty array leaves the back image unset, so the placeholder is shown.
                        if (info.get("backdrop_path") instanceof JSONArray) {
                            JSONArray jsonArray = info.getJSONArray("backdrop_path");
                            if (jsonArray.length() > 0) {
                                mediaInfo.setBack_image((String) jsonArray.get(0));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // If parsing fails after mediaInfo was created, for example when "info" is not an
                // object, mediaInfo stays non-null but has no back image, and onSuccess then shows
                // the placeholder.
                e.printStackTrace();
                errorMessage = activity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }

        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {

        }

        @Override
        public void onError(String source, int errorCode) {
            // The flag is read before it is cleared, so the test below sees the state left by the
            // previous request rather than the cleared value.
            boolean retryPending = sInfoLoading;
            sInfoLoading = false;
            // Only error codes 5 and 0 can lead to a retry; any other code just clears the flag.
            if (errorCode == 5 || errorCode == 0) {
                // sInfoLoading is static, so it is shared by both callbacks and by every instance
                // of this fragment. While one retry is pending, the next error starts no other
                // retry, and that error or any response clears it again. An empty streamUrl means
                // seriesLoadRunnable made no first request, so there is nothing to retry against.
                if (!retryPending && DashboardFifteenFragment.this.streamUrl != null
                        && !DashboardFifteenFragment.this.streamUrl.equalsIgnoreCase("")) {
                    sInfoLoading = true;
                    // LinkedHashMap keeps insertion order, so iteration yields username, password,
                    // action and vod_id in that order.
                    HashMap<String, String> param = new LinkedHashMap<>();
                    param.put("username", FetchDataActivity.getCodeModeUsername
                            (true, connectionInfo));
                    param.put("password", FetchDataActivity.getCodeModePassword
                            (true, connectionInfo));
                    param.put("action", "get_vod_info");
                    param.put("vod_id", selectedItemId);

                    // Example: the POST fails with code 5 while the flag is false, so this GET is
                    // sent with the flag set; if the GET then fails with code 0, retryPending is
                    // true and no third request follows.
                    new ApiRequest(activity, ApiRequest.GET,
                            UtilMethods.buildUrl(streamUrl, param),
                            null, movieCallback).execute();
                }

            }
        }

        @Override
        public void onPreExecute() {


        }

    };
    /**
     * Series counterpart of movieCallback: the same form-then-GET retry, but with the show
     * credentials (false), action get_series_info, a series_id field, and the keys "name" and
     * "cover".
     */
    public final ApiCallback seriesCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            applyBackground("series", mediaInfo);
        }

        @Override
        public RequestBody getRequest() {
            Log.d(TAG, "setParams: username :" + FetchDataActivity.getCodeModeUsername
                    (false, connectionInfo));
            // The false argument selects the show credentials, matching getCodeModeUrl(false, ...)
            // for series in seriesLoadRunnable.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getCodeModeUsername
                            (false, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getCodeModePassword
                            (false, connectionInfo))
                    .addFormDataPart("action", "get_series_info")
                    .addFormDataPart("series_id", selectedItemId)
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {
            mediaInfo = null;
            try {
                sInfoLoading = false;
                JSONObject root = new JSONObject(response);
                // Without an "info" object, mediaInfo stays null and the placeholder background is
                // used.
                if (root.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject info = root.getJSONObject("info");
                    if (info.has("name"))
                        mediaInfo.setName(info.getString("name"));

                    if (info.has("cover"))
                        mediaInfo.setPoster_image(info.getString("cover"));

                    if (info.has("backdrop_path")) {
                        if (info.get("backdrop_path") instanceof JSONArray) {
                            JSONArray jsonArray = info.getJSONArray("backdrop_path");
                            if (jsonArray.length() > 0) {
                                // String.valueOf turns the first array element into text whatever
                                // its JSON type; for example, ["b1.jpg"] gives "b1.jpg".
                                mediaInfo.setBack_image(String.valueOf(jsonArray.get(0)));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {

        }

        // Same retry rule as movieCallback.onError, shared through the static sInfoLoading flag,
        // with the show credentials and the series parameters.
        @Override
        public void onError(String source, int errorCode) {
            boolean retryPending = sInfoLoading;
            sInfoLoading = false;
            if (errorCode == 5 || errorCode == 0) {
                if (!retryPending && DashboardFifteenFragment.this.streamUrl != null
                        && !DashboardFifteenFragment.this.streamUrl.equalsIgnoreCase("")) {
                    sInfoLoading = true;
                    HashMap<String, String> param = new LinkedHashMap<>();
                    param.put("username", FetchDataActivity.getCodeModeUsername
                            (false, connectionInfo));
                    param.put("password", FetchDataActivity.getCodeModePassword
                            (false, connectionInfo));
                    param.put("action", "get_series_info");
                    param.put("series_id", selectedItemId);

                    // The retry reports back to seriesCallback itself, so a success reaches
                    // onSuccess and another failure comes back here with retryPending set.
                    new ApiRequest(activity, ApiRequest.GET,
                            UtilMethods.buildUrl(streamUrl, param),
                            null, seriesCallback).execute();
                }

            }
        }

        @Override
        public void onPreExecute() {


        }

    };
    /**
     * Replaced as a whole by loadLiveChannels with the radio channel list from the database.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();

    public DashboardFifteenFragment() {
        // Required empty public constructor
    }


    /**
     * The two values go into the arguments Bundle, which the framework keeps when it recreates the
     * fragment through the empty constructor; onCreate reads them back.
     */
    public static DashboardFifteenFragment newInstance(String param1, String param2) {
        DashboardFifteenFragment fragment = new DashboardFifteenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast requires a DashBoardActivity host; any other host throws ClassCastException here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ((DashBoardActivity) getActivity());
        // Arguments are optional; without them, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view in a fixed order: connection info first, then view lookup, then data
     * binding, which starts the first movie load, then the radio check and event registration.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 15 layout");

        AnalyticsTracker.getInstance().trackEvent("layout", "15 layout");
        // Must come before bindData, buildMenu and loadCategory, which all read connectionInfo.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_fourteen_dashboard, container, false);
        // bindViews must run before bindData, because bindData sets visibility and text on the
        // views it finds.
        bindViews(view);
        bindData();
        loadLiveChannels();

        // The isRegistered guard keeps EventBus from rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Pending menu and grid delays are removed so that neither runnable touches views after they
     * are destroyed; the event subscription ends with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        menuHandler.removeCallbacks(menuFocusRunnable);
        seriesHandler.removeCallbacks(seriesLoadRunnable);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The cached movies are dropped, so loadCategory reads them
     * again from the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteUpdateEvent event) {
        // Skips the reload once the host is destroyed. Because loadCategory("movie") also makes
        // movie the current type, a favourite change while series are shown switches the grid to
        // movies.
        if (!activity.isDestroyed()) {
            movieList = null;
            loadCategory("movie");
        }
    }

    /**
     * Looks up every view, gives icons a focus zoom and click handling, and puts initial focus on
     * the Live TV tile; every later method relies on these fields being set.
     */
    @SuppressLint("StaticFieldLeak")
    private void bindViews(View view) {
        llLiveTv = view.findViewById(R.id.ll_livetv);
        llMovies = view.findViewById(R.id.ll_movies);
        llSeries = view.findViewById(R.id.ll_series);
        llEpg = view.findViewById(R.id.ll_epg);
        llVpn = view.findViewById(R.id.ll_vpn);
        llRecent = view.findViewById(R.id.ll_recent);
        llFavourite = view.findViewById(R.id.ll_favourite);
        llSettings = view.findViewById(R.id.ll_settings);
        llCatchUp = view.findViewById(R.id.ll_catch_up);
        llRecording = view.findViewById(R.id.ll_recording);
        llUpgradePremium = view.findViewById(R.id.ll_upgrade_to_premium);
        llMultiScreen = view.findViewById(R.id.ll_multi_screen);
        llSearch = view.findViewById(R.id.ll_search);
        ivAppList = view.findViewById(R.id.iv_app_list);
        ivSwitchAccount = view.findViewById(R.id.iv_switch_account);
        ivLogout = view.findViewById(R.id.iv_logout);
        ivSearch = view.findViewById(R.id.iv_search);
        ivSetting = view.findViewById(R.id.iv_setting);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        ivWifi = view.findViewById(R.id.iv_wifi);
        txtAccountName = view.findViewById(R.id.tv_account_name);
        txtExpireDate = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        ivBackgroundManager = view.findViewById(R.id.iv_backgroundmanager);
        skyRoundCorner = view.findViewById(R.id.skyRoundCorner);
        progressLoading = view.findViewById(R.id.progressLoadingVodSeries);

        rlTicker = view.findViewById(R.id.rl_tickerinfo);
        txtTickerTitle = view.findViewById(R.id.txt_tickertitle);
        txtTickerText = view.findViewById(R.id.txttickertext);
        ivLockAppList = view.findViewById(R.id.iv_lock_app_list);
        ivReminderList = view.findViewById(R.id.iv_reminder_list);
        ivRadio = view.findViewById(R.id.iv_radio);
        txtLabelSearch = view.findViewById(R.id.txt_lable_search);
        txtLabelEpg = view.findViewById(R.id.txt_lable_epg);
        txtLabelLiveTv = view.findViewById(R.id.txt_lable_livetv);
        txtLabelVod = view.findViewById(R.id.txt_lable_vod);
        txtLabelSeries = view.findViewById(R.id.txt_lable_series);
        txtLabelVpn = view.findViewById(R.id.txt_lable_vpn);
        txtLabelFav = view.findViewById(R.id.txt_lable_fav);
        txtLabelHistory = view.findViewById(R.id.txt_lable_his);
        txtLabelCatchup = view.findViewById(R.id.txt_lable_catchup);
        txtLabelSetting = view.findViewById(R.id.txt_lable_setting);
        txtLabelRecording = view.findViewById(R.id.txt_lable_recording);
        txtLabelMultiscreen = view.findViewById(R.id.txt_lable_multiscreen);


        txtNoDataFound = view.findViewById(R.id.text_no_data_found);
        recyclerConnections = view.findViewById(R.id.recycler_connections);
        vodSeriesGrid = view.findViewById(R.id.vodserieshg);
        llVod = view.findViewById(R.id.llvod);
        flMainLayout = view.findViewById(R.id.fl_mainlayout);
        flMenuLayout = view.findViewById(R.id.fl_menulayout);
        ivNotification = view.findViewById(R.id.ivNotification);
        // The notification icon grows 1.7 times while focused, like the other header icons, and it
        // is shown only when AppHelper does not report a TV device.
        ivNotification.setOnFocusChangeListener(new FocusScaleListener(ivNotification, 1.7f));
        ivNotification.setOnClickListener(this);
        if (!AppHelper.isTvDevice(activity)) {
            ivNotification.setVisibility(View.VISIBLE);
        } else {
            ivNotification.setVisibility(View.GONE);
        }


        // Marks the labels selected, which a TextView needs before it runs a marquee when its
        // layout asks for one.
        txtLabelSearch.setSelected(true);
        txtLabelEpg.setSelected(true);
        txtLabelLiveTv.setSelected(true);
        txtLabelVod.setSelected(true);
        txtLabelVpn.setSelected(true);
        txtLabelFav.setSelected(true);
        txtLabelHistory.setSelected(true);
        txtLabelCatchup.setSelected(true);
        txtLabelSetting.setSelected(true);
        txtLabelRecording.setSelected(true);
        txtLabelMultiscreen.setSelected(true);
        // Each header icon scales by 1.7 while it has focus, which gives a visible focus cue on
        // remote-controlled screens.
        ivAppList.setOnFocusChangeListener(new FocusScaleListener(ivAppList, 1.7f));
        ivSearch.setOnFocusChangeListener(new FocusScaleListener(ivSearch, 1.7f));
        ivSetting.setOnFocusChangeListener(new FocusScaleListener(ivSetting, 1.7f));
        ivWifi.setOnFocusChangeListener(new FocusScaleListener(ivWifi, 1.7f));
        ivRefresh.setOnFocusChangeListener(new FocusScaleListener(ivRefresh, 1.7f));
        ivLogout.setOnFocusChangeListener(new FocusScaleListener(ivLogout, 1.7f));
        ivSwitchAccount.setOnFocusChangeListener(new FocusScaleListener(ivSwitchAccount, 1.7f));
        ivLockAppList.setOnFocusChangeListener(new FocusScaleListener(ivLockAppList, 1.7f));
        ivReminderList.setOnFocusChangeListener(new FocusScaleListener(ivReminderList, 1.7f));
        ivRadio.setOnFocusChangeListener(new FocusScaleListener(ivRadio, 1.7f));


        // All tiles and icons share onClick, which tells them apart by view id.
        llSearch.setOnClickListener(this);
        llLiveTv.setOnClickListener(this);
        llMovies.setOnClickListener(this);
        llSeries.setOnClickListener(this);
        llEpg.setOnClickListener(this);
        llVpn.setOnClickListener(this);
        llFavourite.setOnClickListener(this);
        llCatchUp.setOnClickListener(this);
        llRecording.setOnClickListener(this);
        llMultiScreen.setOnClickListener(this);
        llSettings.setOnClickListener(this);
        llUpgradePremium.setOnClickListener(this);
        ivSwitchAccount.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        llRecent.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivWifi.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivLogout.setOnClickListener(this);
        ivAppList.setOnClickListener(this);
        ivLockAppList.setOnClickListener(this);
        ivReminderList.setOnClickListener(this);
        ivRadio.setOnClickListener(this);

        // Initial focus on the Live TV tile, so a remote control starts from a known place.
        llLiveTv.requestFocus();
    }

    /**
     * Applies configuration to the header: account name, expiry text, which icons and tiles are
     * visible, the ticker and the menu. It then starts the first movie load and shows the
     * placeholder background.
     */
    private void bindData() {
        // The logo is loaded by key through AppHelper, with R.drawable.logo_wide as the fallback
        // image.
        AppHelper.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        // A fixed app name decides the first choice between the switch account and logout icons;
        // later checks on remoteConfig can override it.
        String type = MyApplication.getInstance().getPrefManager().getAppName();
        if (type != null && type.equalsIgnoreCase("Purple IPTV")) {
            ivSwitchAccount.setVisibility(View.VISIBLE);
            ivLogout.setVisibility(View.GONE);
        } else {
            ivSwitchAccount.setVisibility(View.GONE);
            ivLogout.setVisibility(View.VISIBLE);
        }

        // The upgrade tile appears only when the host's config exists, in-app subscriptions are
        // on, the app name matches and the user is not subscribed; for example, a subscribed user
        // on that app sees it hidden. Any other case hides it.
        if (type != null && activity.remoteConfigModel != null) {
            if ((activity.remoteConfigModel.getSub_in_app_status()) && type.equalsIgnoreCase("Purple IPTV")) {
                if (!activity.remoteConfigModel.isIs_subscribed())
                    llUpgradePremium.setVisibility(View.VISIBLE);
                else
                    llUpgradePremium.setVisibility(View.GONE);
            } else {
                llUpgradePremium.setVisibility(View.GONE);
            }
        } else {
            llUpgradePremium.setVisibility(View.GONE);

        }


        // Without connection info, the account name falls back to the "unknown" string from the
        // player library's resources.
        if (connectionInfo != null) {

            AppHelper.setAccountName(txtAccountName, connectionInfo);
        } else
            txtAccountName.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));


        // These checks run after the app-name logic, so their visibility choices win.
        if (remoteConfig != null) {

            // A subscribed status in remoteConfig hides the upgrade tile even if the host's config
            // showed it above.
            if (remoteConfig.isIs_subscribed()) {
                llUpgradePremium.setVisibility(View.GONE);

            }

            if (remoteConfig.isShowWIFI()) {
                ivWifi.setVisibility(View.VISIBLE);
            } else
                ivWifi.setVisibility(View.GONE);

            if (remoteConfig.isShowSettings()) {
                ivSetting.setVisibility(View.VISIBLE);
            } else
                ivSetting.setVisibility(View.GONE);


            if (remoteConfig.isShowAppList()) {
                ivAppList.setVisibility(View.VISIBLE);
            } else
                ivAppList.setVisibility(View.GONE);

            if (remoteConfig.isPrivate_menu()) {
                ivLockAppList.setVisibility(View.VISIBLE);
            } else
                ivLockAppList.setVisibility(View.GONE);


            if (remoteConfig.getRemind_me()) {
                ivReminderList.setVisibility(View.VISIBLE);
            } else
                ivReminderList.setVisibility(View.GONE);

            Log.d(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) " + UtilMethods.isXstreamMode(remoteConfig));

            // Overrides the app-name choice: in this mode logout shows and switch account hides,
            // otherwise the reverse.
            if ((UtilMethods.isXstreamMode(remoteConfig))) {

                ivSwitchAccount.setVisibility(View.GONE);
                ivLogout.setVisibility(View.VISIBLE);
            } else {

                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }

            // Applied last, so when it returns true, switch account is visible and logout hidden
            // whatever the two checks above decided.
            if (ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo)) {
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }
        }

        // Code login reads the expiry from the stored login JSON right away; other logins read it
        // from the database on a background task.
        if (connectionInfo != null) {

            //logic to show expire date
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {


                try {
                    Gson gson = new Gson();
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(),
                            ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null) {
                            if (modelServerinfo.getUserInfo().getExpDate() != null) {
                                // The stored expiry is in seconds and formatDate takes
                                // milliseconds, so 86400 becomes 86400000 before it is formatted
                                // as "dd MMM yyyy".
                                String exp = UtilMethods.formatDate(
                                        Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000,
                                        "dd MMM yyyy");

                                txtExpireDate.setText(exp);
                                Log.d(TAG, "bindData: exp date: " + exp);
                            } else {
                                txtExpireDate.setText("N/A");
                            }
                        } else {
                            txtExpireDate.setText("N/A");

                        }
                    } else {
                        txtExpireDate.setText("N/A");

                    }
                } catch (Exception e) {
                    // Any failure, including a non-numeric expiry or unparsable JSON, shows "N/A"
                    // instead of leaving the field blank.
                    e.printStackTrace();
                    txtExpireDate.setText("N/A");

                }

            } else {
                // Non-code logins get their expiry from the stored user info; see loadExpireDate.
                loadExpireDate();
            }
        }
        // updateTicker needs remoteConfig, which is set above. The movie load fills the grid at
        // start, and postBackground(null) shows the bundled placeholder until an item's backdrop
        // arrives.
        updateTicker();
        setupMenu();
        loadCategory("movie");
        postBackground(null);

    }

    /**
     * Debounces grid selection: each call moves the pending request 500 ms later. For example,
     * selections at 3, 4 and 5 within half a second produce one request, for position 5, because
     * the runnable reads selectedPosition only when it runs.
     */
    private void scheduleSeriesLoad(int position) {
        selectedPosition = position;
        seriesHandler.removeCallbacks(seriesLoadRunnable);
        seriesHandler.postDelayed(seriesLoadRunnable, 500/*ms*/);
    }

    /**
     * Posting to flMainLayout delays loadBackground until the layout pass, when
     * flMainLayout.getHeight() is known.
     */
    private void postBackground(String url) {
        flMainLayout.post(() -> loadBackground(url));
    }

    /**
     * Sizes the rounded backdrop frame to the layout and loads either the given image or the
     * bundled placeholder into the background view at 80% opacity.
     */
    private void loadBackground(String imgPath) {
        ivBackgroundManager.setVisibility(View.VISIBLE);
        // Frame height is half the main layout plus a fixed offset of 75 on TV or 90 elsewhere;
        // for example, a 1080 px main layout on TV gives 540 + 75 = 615.
        skyRoundCorner.getLayoutParams().height =
                (flMainLayout.getHeight() / 2) + (AppHelper.isTvDevice(activity) ? 75 : 90);
        ivBackgroundManager.setAlpha((float) 0.80);
        // Glide.with rejects a destroyed activity, so the load is skipped once the host is gone.
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(imgPath != null ? imgPath : R.drawable.testimgvod)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Returning false lets Glide handle the failure as usual rather than
                            // marking it handled.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the drawable on the target itself.
                            return false;
                        }
                    })
                    .apply(new RequestOptions())
                    .transform(new RoundedCornersTransformation(20, 0,
                            RoundedCornersTransformation.CornerType.ALL))
                    .into(ivBackgroundManager);
        }
    }

    /**
     * Null info, a null host or info without a back image all end as a null path, which
     * loadBackground turns into the placeholder.
     */
    private void applyBackground(String noBackIconType, MediaInfoModel mediaInfo) {
        postBackground(mediaInfo == null || activity == null ? null : mediaInfo.getBack_image());
    }

    /**
     * Chooses how to load the section given by type. A cached movie or series list is shown at
     * once; otherwise the login type decides whether to check access and stored counts first, and
     * the result leads to loadType, checkDateAndLoad or an inactive-account toast.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadCategory(String type) {

        currentType = type;
        if (type.equalsIgnoreCase("movie")) {
            // A cache hit returns before any access check or database read; updateFavorite clears
            // movieList to force a new read.
            if (movieList != null && !movieList.isEmpty()) {
                showList(movieList);
                return;
            }
        } else if (currentType.equalsIgnoreCase("series")) {
            if (seriesList != null && !seriesList.isEmpty()) {
                showList(seriesList);
                return;
            }
        }

        try {
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                Log.d(TAG, "openCategory: iscodemode:" + FetchDataActivity.isCodeLogin(connectionInfo));
                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(),
                        ModelServerinfo.class);
                // If codelogindata does not parse to an object, this line throws and the catch at
                // the end only logs it, so nothing loads.
                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                new BackgroundTask<Void, Void>() {
                    // isActive tells whether the section is enabled for this account; hasAccess
                    // tells whether it is enabled and the database already holds data for it.
                    public boolean hasAccess = false;
                    public boolean isActive = true;

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        progressLoading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        progressLoading.setVisibility(View.GONE);
                        // Example: the movie section is active but the database holds 0 movies, so
                        // hasAccess is false and checkDateAndLoad decides between a refresh and
                        // loading anyway. An inactive section only shows the toast.
                        if (isActive) {
                            if (hasAccess) {
                                loadType(currentType);
                            } else {
                                checkDateAndLoad();
                            }
                        } else
                            Toast.makeText(activity, "This account is no longer Active", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        // Runs on a worker thread and reads currentType at that time, so a focus
                        // change since the call is reflected.
                        if (currentType.equalsIgnoreCase("movie")) {

                            if (serverInfo.getMovie() != null) {
                                // For the type literal checked here, activity comes from the
                                // server's status flag; for any other type, from whether an M3U
                                // address is present.
                                if (serverInfo.getMovie().getType().equalsIgnoreCase(
                                        "Xtream")) {
                                    isActive = serverInfo.getMovie().getStatus();
                                    // Access also needs at least one stored movie for this
                                    // connection uid, counted on the worker thread.
                                    if (isActive && AppDatabase.getInstance(activity).getMovieCount(connectionInfo.getUid()) > 0)
                                        hasAccess = true;

                                } else {

                                    isActive = serverInfo.getMovie().getM3url() != null;
                                    if (isActive) {
                                        if (AppDatabase.getInstance(activity).getMovieCount(connectionInfo.getUid()) > 0)
                                            hasAccess = true;

                                    }

                                }
                            } else
                                isActive = false;

                        } else if (currentType.equalsIgnoreCase("series")) {
                            // Same rule as for movies, using the show section and the stored
                            // series count.
                            if (serverInfo.getShow() != null) {
                                if (serverInfo.getShow().getType().equalsIgnoreCase(
                                        "Xtream")) {
                                    isActive = serverInfo.getShow().getStatus();
                                    if (isActive && AppDatabase.getInstance(activity).getSeriesCount(connectionInfo.getUid())
                                            > 0)
                                        hasAccess = true;

                                } else {
                                    isActive = serverInfo.getShow().getM3url() != null;
                                    if (isActive) {
                                        if (AppDatabase.getInstance(activity).getSeriesCount(connectionInfo.getUid()) > 0)
                                            hasAccess = true;

                                    }

                                }
                            } else
                                isActive = false;
                        } else if (currentType.equalsIgnoreCase("live") ||
                                currentType.equalsIgnoreCase("epg")) {
                            // Live TV and EPG share the live section and the stored live channel
                            // count.
                            if (serverInfo.getLivetv() != null) {
                                if (serverInfo.getLivetv().getType().equalsIgnoreCase(
                                        "Xtream")) {
                                    isActive = serverInfo.getLivetv().getStatus();
                                    if (isActive && AppDatabase.getInstance(activity).getLiveChannelCount(connectionInfo.getUid()) > 0)
                                        hasAccess = true;

                                } else {
                                    isActive = serverInfo.getLivetv().getM3url() != null;
                                    if (isActive && AppDatabase.getInstance(activity).getLiveChannelCount(connectionInfo.getUid()) > 0)
                                        hasAccess = true;

                                }
                            } else
                                isActive = false;


                        }
                        return null;
                    }
                }.execute();

            } else {
                // Portal logins skip the activity check and only count stored items; getType() is
                // compared case-sensitively.
                if (connectionInfo != null && connectionInfo.getType().equals(
                        "portal")) {
                    new BackgroundTask<Void, Void>() {
                        public boolean hasAccess = false;

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            progressLoading.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            progressLoading.setVisibility(View.GONE);
                            if (hasAccess) {
                                loadType(currentType);
                            } else {
                                checkDateAndLoad();
                            }
                        }

                        @Override
                        public Void doInBackground(Void... voids) {
                            if (connectionInfo.getType().equals(
                                    "portal")) {
                                // An unmatched type leaves hasAccess false, which sends the flow
                                // to checkDateAndLoad.
                                switch (currentType) {
                                    case "movie":
                                        if (AppDatabase.getInstance(activity).getMovieCount(connectionInfo.getUid()) > 0)
                                            hasAccess = true;

                                        break;
                                    case "series":
                                        if (AppDatabase.getInstance(activity).getSeriesCount(connectionInfo.getUid()) > 0)
                                            hasAccess = true;

                                        break;
                                    case "live":
                                    case "epg":
                                        if (AppDatabase.getInstance(activity).getLiveChannelCount(connectionInfo.getUid()) > 0)
                                            hasAccess = true;

                                        break;
                                }
                            }
                            return null;
                        }
                    }.execute();
                } else {
                    // Any other login type loads straight from the database without checking
                    // counts or dates.
                    loadType(currentType);
                }

            }
        } catch (Exception e) {
            // Failures while choosing the path, such as unparsable login data, are only logged;
            // the spinner keeps its last state.
            e.printStackTrace();
        }

    }

    @SuppressLint("StaticFieldLeak")
    private void openStream(final String stream_type) {
        // Opening live, movie, series and 24/7 sections is handed to UtilMethods.openStreams with
        // the current connection.
        UtilMethods.openStreams(activity, connectionInfo, stream_type);
    }

    /**
     * Shows the cached list when it is non-empty, or reads it with MediaListTask; "live" and "epg"
     * only hide the spinner, so the grid keeps the list it showed before.
     */
    private void loadType(String type) {

        if (type.equalsIgnoreCase("movie")) {
            if (movieList != null && !movieList.isEmpty()) {
                showList(movieList);
            } else
                new MediaListTask(type, movieList).execute();
        } else if (type.equalsIgnoreCase("series")) {
            if (seriesList != null && !seriesList.isEmpty()) {
                showList(seriesList);
            } else
                new MediaListTask(type, seriesList).execute();
        } else if (type.equalsIgnoreCase("live")) {
            progressLoading.setVisibility(View.GONE);
        } else if (type.equalsIgnoreCase("epg")) {
            progressLoading.setVisibility(View.GONE);
        }

    }

    /**
     * The ticker shows only when stored notification JSON parses to an object and remoteConfig has
     * the dashboard ticker enabled; any other case hides the bar.
     */
    private void updateTicker() {
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(),
                ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                rlTicker.setVisibility(View.VISIBLE);
                txtTickerTitle.setText(notifications.getTitle());
                txtTickerText.setText(notifications.getMsg());
                // Scrolling starts after the text is set, so the marquee measures the new message.
                txtTickerText.startScroll();
            } else
                rlTicker.setVisibility(View.GONE);

        } else
            rlTicker.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to analytics under the view's resource entry name before it is
        // handled.
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));
        Intent intent = null;
        switch (v.getId()) {
            // The search tile and the search icon open the same universal search screen.
            case R.id.ll_search:
            case R.id.iv_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            // Device settings open only after confirmation: the TV settings app when its package
            // is installed, otherwise the generic system settings screen.
            case R.id.iv_setting:
                DialogHelper.showConfirmDialog(activity, activity.getResources().
                                getString(R.string.str_system_setting_warning),

                        new DialogCallbacks.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                try {
                                    // Check tv_setting(tv standard) setting exist or not.
                                    // Go to tv_setting setting else go to normal application setting.
                                    if (UtilMethods.isPackageInstalled(activity,
                                            "com.android.tv.settings")) {
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        ComponentName cn = new ComponentName(
                                                "com.android.tv.settings",
                                                "com.android.tv.settings.MainSettings");
                                        intent.setComponent(cn);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    // A failure to start either settings screen is logged and
                                    // shown as a short toast rather than ending the click.
                                    e.printStackTrace();
                                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.ll_livetv:
                // The three content tiles share openStream and differ only in the stream type
                // passed.
                openStream("live");
                break;
            case R.id.ll_movies:
                openStream("movie");
                break;
            case R.id.ll_series:
                openStream("series");
                break;
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_vpn:
                // Gate for users who are not subscribed: when a rewarded ad exists, in-app
                // subscriptions are on and the ad is loaded, the unlock dialog is shown and the
                // click ends there. For example, a subscribed user skips the gate and goes
                // straight to the VPN check below.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed()) {
                    if (activity.rewardedAd != null) {
                        if (activity.remoteConfigModel.getSub_in_app_status()) {
                            if (AppHelper.isRewardedAdLoaded(activity.rewardedAd)) {
                                AppHelper.showRewardedUnlockDialog(activity,
                                        activity.getString(R.string.str_rewarded_unlock_vpn_header),
                                        activity.getString(R.string.str_rewarded_unlock_vpn_text),
                                        activity.rewardedAd);
                                return;
                            }
                        }
                    }
                }
                // VPN opens only when remoteConfig enables it; otherwise a no-permission toast is
                // shown.
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(activity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().
                                    getString(R.string.no_permission),
                            Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;


            case R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case R.id.ll_recording:
                // checkPlugin only logs the share targets; shareRecordingPlugin opens the plugin
                // or its install screen.
                checkPlugin();
                shareRecordingPlugin();
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when UtilMethods.isCatchUpEnabled accepts remoteConfig;
                // otherwise the no-permission toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().
                                    getString(R.string.no_permission),
                            Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            // Refresh, app list and lock app list all open SettingsFragmentActivity, which is told
            // which screen to show by req_name and req_tag.
            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.iv_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            case R.id.iv_reminder_list:
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.iv_logout:
                // Logout asks for confirmation first, and clears the session's logged-in flag
                // before handing off to logout().
                DialogHelper.showConfirmDialog(activity, activity.getResources().
                                getString(R.string.str_logout_warning),
                        new DialogCallbacks.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                SessionState.isLoggedIn = false;
                                logout();

                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });

                break;
            case R.id.iv_switch_account:
                // Switch account clears the logged-in flag and acts at once, without a
                // confirmation dialog.
                SessionState.isLoggedIn = false;

                AppHelper.switchAccount(activity, connectionInfo, remoteConfig);
                break;
            case R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;
            case R.id.ivNotification:
                intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
        }

    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        // All logout work is done by AppHelper.logout with the current connection and config.
        AppHelper.logout(activity, connectionInfo, remoteConfig);

    }

    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                liveChannels = AppDatabase.getInstance(activity).getRadioChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // An empty or null result leaves the radio icon's visibility as the layout set it.
                if (liveChannels != null && !liveChannels.isEmpty()) {
                    hasLiveChannels = true;
                    ivRadio.setVisibility(View.VISIBLE);
                } else
                    hasLiveChannels = false;
            }
        }.execute();
    }

    /**
     * Opens the item at adapterpos. Accounts with a username and password get the detail screen,
     * behind a parental control dialog when the item is flagged; other accounts play the item at
     * once with the player chosen in preferences.
     */
    public void openDetail(Context context, ConnectionInfoModel connectionInfoModel,
                           List<BaseModel> navigationModelList, int adapterpos, String name) {
        // adapterpos must lie within navigationModelList; the item is read before any branch.
        BaseModel model = navigationModelList.get(adapterpos);
        boolean parentalControl = false;
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.getUsername()) &&
                !TextUtils.isEmpty(connectionInfoModel.getPassword())) {

            UtilMethods.log("pac123_", String.valueOf(context));
            UtilMethods.log("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            if (model instanceof VodModel) {
                parentalControl = ((VodModel) model).isParental_control();
            } else if (model instanceof SeriesModel) {
                parentalControl = ((SeriesModel) model).isParental_control();

            }

            if (parentalControl) {
                // Cancelling does nothing; only onConfirm, called by the dialog helper, opens the
                // detail screen.
                DialogHelper.showParentalControlDialog(context, new DialogCallbacks.ConfirmListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        intent.putExtra("media_model", navigationModelList.get(adapterpos));
                        intent.putExtra("adapterpos", adapterpos);
                        context.startActivity(intent);
                    }

                });


            } else {


                Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_model", navigationModelList.get(adapterpos));
                intent.putExtra("adapterpos", adapterpos);
                context.startActivity(intent);
            }

        } else {
            // The default player is replaced by the movie or series player preference when the
            // item is a VodModel or a SeriesModel.
            String action_name = RequestNames.DEFAULT_PLAYER;
            if (model instanceof VodModel) {
                action_name = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (model instanceof SeriesModel) {
                action_name = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }
            AppHelper.playMedia(context, connectionInfoModel, model, action_name, null, false);
        }
    }

    /**
     * Rebuilds the menu entries and, after the menu layout has been laid out, attaches them to the
     * horizontal menu row with focus and click callbacks.
     */
    private void setupMenu() {

        menuItems = buildMenu(menuItems);
        // Using use post for tv android
        flMenuLayout.post(new Runnable() {
            @Override
            public void run() {
                // With no entries, the adapter is never created and the menu stays empty.
                if (menuItems != null && !menuItems.isEmpty()) {
                    menuAdapter = new DashboardMenuAdapter(activity, menuItems, new DashboardMenuAdapter.OnMenuListener() {
                        @Override
                        public void onMenuLongClicked(DashboardMenuAdapter.MenuViewHolder holder, int position) {
                        }

                        @Override
                        public void onMenuFocused(DashboardMenuAdapter.MenuViewHolder holder, int position,
                                                       boolean hasFocus) {
                            onMenuFocus(holder, position, hasFocus);
                        }

                        @Override
                        public void onMenuClicked(DashboardMenuAdapter.MenuViewHolder holder, int position) {
                            onMenuItemClick(menuItems, position);
                        }
                    }, false, flMenuLayout);

                    // On TV the leanback grid gets one row and keeps focus across layouts;
                    // elsewhere a one-span horizontal GridLayoutManager gives the same single row.
                    if (AppHelper.isTvDevice(activity)) {
                        recyclerConnections.setNumRows(1);
                        recyclerConnections.setPreserveFocusAfterLayout(true);
                    } else {
                        recyclerConnections.setLayoutManager(new GridLayoutManager(activity, 1,
                                GridLayoutManager.HORIZONTAL, false));
                    }
                    recyclerConnections.setAdapter(menuAdapter);

                }
            }
        });


    }

    /**
     * Handles a menu click by the entry's constant rather than its position, because buildMenu
     * inserts the 24/7 entry only under code login, which moves every later entry; for example,
     * position 1 is 24/7 in code login and Live TV otherwise.
     */
    private void onMenuItemClick(List<MenuModel> list, int position) {
        if (list != null && !list.isEmpty()) {
            Intent intent;
            // menu constants as set in buildMenu
            switch (list.get(position).getMenuConstant()) {
                case 1:
                    intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_search");
                    startActivity(intent);
                    break;
                case 2:
                    openStream("live");
                    break;

                case 3:
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "epg");
                    startActivity(intent);
                    break;
                case 4:
                    openStream("movie");
                    break;
                case 5:
                    openStream("series");
                    break;
                case 6:
                    // Constant 6 exists only when buildMenu added the 24/7 entry, that is, under
                    // code login.
                    openStream("24_7");
                    break;
                case 7:
                    // Same rewarded ad gate and VPN check as the VPN tile in onClick.
                    if (remoteConfig != null && !remoteConfig.isIs_subscribed()) {
                        if (activity.rewardedAd != null) {
                            if (activity.remoteConfigModel.getSub_in_app_status()) {
                                if (AppHelper.isRewardedAdLoaded(activity.rewardedAd)) {
                                    AppHelper.showRewardedUnlockDialog(activity,
                                            activity.getString(R.string.str_rewarded_unlock_vpn_header),
                                            activity.getString(R.string.str_rewarded_unlock_vpn_text),
                                            activity.rewardedAd);
                                    return;
                                }
                            }
                        }
                    }
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        intent = new Intent(activity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", RequestNames.VPN);
                        intent.putExtra("req_tag", 19);
                        startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().
                                        getString(R.string.no_permission),
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                case 9:
                    intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_favourite");
                    startActivity(intent);
                    break;
                case 8:
                    intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_history");
                    startActivity(intent);
                    break;
                case 10:
                    UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                    break;
                case 11:
                    if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                        intent = new Intent(activity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", "catch_up");
                        startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().
                                        getString(R.string.no_permission),
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                case 12:
                    // Same as the recording tile: log the share targets, then open the plugin or
                    // its install screen.
                    checkPlugin();
                    shareRecordingPlugin();
                    break;

                case 13:
                    intent = new Intent(activity, MultiScreenActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    startActivity(intent);
                    break;


            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpireDate() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public Void doInBackground(Void... params) {
                userInfo = AppDatabase.getInstance(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfo != null) {
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // The expiry is stored in seconds; for example, "86400" becomes
                            // 86400000 ms before formatting as "dd MMM yyyy".
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }

                    } else {
                        // A null or empty expiry is shown as unlimited rather than as an error.
                        expiryText = activity.getString(R.string.str_unlimited);
                    }

                    UtilMethods.log("expire123_", String.valueOf(expiryText));
                    if (!TextUtils.isEmpty(expiryText)) {
                        txtExpireDate.setText(expiryText);

                    } else {
                        txtExpireDate.setText(activity.getString(R.string.str_unlimited));
                    }

                } else {
                    txtExpireDate.setText(activity.getString(R.string.str_unlimited));

                }
            }
        }.execute();
    }

    /**
     * Builds the menu in display order: search, 24/7 (code login only), Live TV, EPG, Movies,
     * Series, VPN, Favourites, Recents, Catch-up, Recording, Multi-screen and Settings, so 12
     * entries or 13 with 24/7. Each carries the constant that onMenuItemClick, onMenuFocus and
     * onMenuFocusDelayed switch on.
     */
    private List<MenuModel> buildMenu(List<MenuModel> menuItems) {
        List<MenuModel> menuList = new ArrayList<>();
        MenuModel menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_search));
        menuModel.setMenuIcon(R.drawable.ic_search_svg);
        menuModel.setMenuConstant(1);
        menuList.add(menuModel);


        // Inserted right after search, so it shifts every later entry by one position.
        if (FetchDataActivity.isCodeLogin(connectionInfo)) {
            menuModel = new MenuModel();
            menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_247));
            menuModel.setMenuIcon(R.drawable.ic_247_video_white_24dp);
            menuModel.setMenuConstant(6);
            menuList.add(menuModel);

        }

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_live_tv));
        menuModel.setMenuIcon(R.drawable.new_ic_tv);
        menuModel.setMenuConstant(2);
        menuList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_epg));
        menuModel.setMenuIcon(R.drawable.new_ic_epg);
        menuModel.setMenuConstant(3);
        menuList.add(menuModel);


        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_movie));
        menuModel.setMenuIcon(R.drawable.new_ic_movies);
        menuModel.setMenuConstant(4);
        menuList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_series));
        menuModel.setMenuIcon(R.drawable.new_ic_series);
        menuModel.setMenuConstant(5);
        menuList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_vpn));
        menuModel.setMenuIcon(R.drawable.ic_settings_vpn_svg);
        menuModel.setMenuConstant(7);
        menuList.add(menuModel);


        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_favourites));
        menuModel.setMenuIcon(R.drawable.new_ic_favourites);
        // Favourites carries 9 and Recents 8, so display order and constant order differ; the
        // handlers depend only on the constants.
        menuModel.setMenuConstant(9);
        menuList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_recents));
        menuModel.setMenuIcon(R.drawable.new_ic_history);
        menuModel.setMenuConstant(8);
        menuList.add(menuModel);


        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_catch_up));
        menuModel.setMenuIcon(R.drawable.new_ic_catch_up);
        menuModel.setMenuConstant(11);
        menuList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_recording));
        menuModel.setMenuIcon(R.drawable.new_ic_recording);
        menuModel.setMenuConstant(12);
        menuList.add(menuModel);


        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_multi_screen));
        menuModel.setMenuIcon(R.drawable.new_ic_multi_screen);
        menuModel.setMenuConstant(13);
        menuList.add(menuModel);


        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_settings));
        menuModel.setMenuIcon(R.drawable.new_ic_settings);
        menuModel.setMenuConstant(10);
        menuList.add(menuModel);

        return menuList;
    }

    /**
     * Runs after the focus delay. Live TV and EPG load the "live" section, Movies and Series their
     * lists, and any other entry only hides the spinner.
     */
    private void onMenuFocusDelayed() {
        MenuModel selected = selectedMenu;
        if (selected != null) {
            switch (selected.getMenuConstant()) {
                // Live TV (2) and EPG (3) both map to "live", which runs the access checks but
                // leaves the grid unchanged.
                case 2:
                case 3:
                    loadCategory("live");
                    break;
                case 4:
                    loadCategory("movie");
                    break;
                case 5:
                    loadCategory("series");
                    break;
                default:
                    progressLoading.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Called by the menu adapter on each focus change. It shows the spinner for entries that will
     * load something, records the entry and restarts the 500 ms delay, so only an entry that keeps
     * focus that long triggers a load.
     */
    public final void onMenuFocus(DashboardMenuAdapter.MenuViewHolder convertView, int position,
                                  boolean hasFocus) {
        if (menuItems != null && !menuItems.isEmpty()) {
            // A focus loss is ignored, so the load pending for the entry just left still runs
            // unless the next entry's focus replaces it.
            if (!hasFocus) {
                return;
            }

            // The spinner appears at once for the four entries that load, and onMenuFocusDelayed
            // or the later loaders hide it again.
            switch (menuItems.get(position).getMenuConstant()) {
                case 2:
                case 4:
                case 5:
                case 3:
                    progressLoading.setVisibility(View.VISIBLE);
                    break;
                default:
                    progressLoading.setVisibility(View.GONE);
                    break;
            }

            // Example: focusing Movies and then Series 300 ms later removes the first delay, so
            // only Series loads, 500 ms after its own focus.
            selectedMenu = menuItems.get(position);

            // Debounce & delay
            menuHandler.removeCallbacks(menuFocusRunnable);
            menuHandler.postDelayed(menuFocusRunnable, 500/*ms*/);
        }
    }


    /**
     * Reads all movies or series of the current account ("All" category) on a worker thread and,
     * unless the other of the two has become current, shows them through showList. doInBackground
     * replaces the list given to the constructor with a fresh one, so only the result matters.
     */
    @SuppressLint("StaticFieldLeak")
    public class MediaListTask extends BackgroundTask<Void, Void> {
        /**
         * "movie" or "series"; any other value yields an empty list.
         */
        public String mediaType;
        public List<BaseModel> mediaList;

        public MediaListTask(String type, List<BaseModel> mediaList) {
            this.mediaType = type;
            this.mediaList = mediaList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The spinner stays visible until onPostExecute runs on completion.
            progressLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressLoading.setVisibility(View.GONE);
            // The result is dropped only when the opposite list type became current meanwhile. For
            // example, a movie read that finishes after the user moved to Series is skipped, but
            // one finishing while "live" is current is still shown.
            if (!currentType.equalsIgnoreCase(mediaType.equalsIgnoreCase("movie") ? "series" : "movie"))
                showList(mediaList);
        }

        @Override
        public Void doInBackground(Void... voids) {
            mediaList = new ArrayList<>();
            if (mediaType.equalsIgnoreCase("movie")) {
                // A preference chooses between the primary and secondary movie tables; either way,
                // the "All" category of this connection's uid is read.
                if (!MyApplication.getInstance().getPrefManager().isMovieSecondarySource()) {
                    List<VodModel> movies = AppDatabase.getInstance(activity).
                            getMovies(connectionInfo.getUid(), "All");
                    Log.d(TAG, "doInBackground: total movies:" + movies.size());
                    mediaList.addAll(movies);
                } else {
                    mediaList.addAll(AppDatabase.getInstance(activity).
                            getMoviesSecondary(connectionInfo.getUid(), "All"));
                }
            } else if (mediaType.equalsIgnoreCase("series")) {
                // Series use their own secondary source preference and tables in the same way.
                if (!MyApplication.getInstance().getPrefManager().isSeriesSecondarySource()) {
                    List<SeriesModel> movies = AppDatabase.getInstance(activity).
                            getSeries(connectionInfo.getUid(), "All");
                    Log.d(TAG, "doInBackground: total movies:" + movies.size());
                    mediaList.addAll(movies);
                } else {
                    mediaList.addAll(AppDatabase.getInstance(activity).
                            getSeriesSecondary(connectionInfo.getUid(), "All"));
                }
            }
            return null;
        }
    }

    /**
     * Used when the database holds no data for the section. If today's update date is recorded, or
     * auto refresh is off, the list loads from the database anyway; with auto refresh on,
     * FetchDataActivity is opened to fetch the section first.
     */
    private void checkDateAndLoad() {

        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(System.currentTimeMillis());
        // Today's date as "dd-MMM-yyyy", compared as a plain string with the stored update date.
        String thisDate = String.valueOf(android.text.format.DateFormat.format(
                "dd-MMM-yyyy", ca));
        if (currentType.equalsIgnoreCase("movie")) {
            // Example: a stored movie update date of "" never matches, so the choice falls to
            // isAutoRefresh.
            if (!MyApplication.getInstance().getPrefManager().getMovieUpdateDate().equals("") &&
                    MyApplication.getInstance().getPrefManager().getMovieUpdateDate().equals(thisDate)) {
                loadType(currentType);
            } else if (activity.isAutoRefresh && currentType.
                    equalsIgnoreCase("movie")) {
                // The fragment loads nothing more itself; FetchDataActivity gets the connection,
                // the section type and flags telling it to return to the dashboard.
                Intent intent = new Intent(activity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel",
                        connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("isjumptodashboard", true);
                intent.putExtra("media_type", currentType);
                activity.startActivity(intent);
            } else {
                loadType(currentType);
            }
        } else if (currentType.equalsIgnoreCase("series")) {
            if (!MyApplication.getInstance().getPrefManager().getSeriesUpdateDate().equals("") &&
                    MyApplication.getInstance().getPrefManager().getSeriesUpdateDate().equals(thisDate)) {
                loadType(currentType);
            } else if (activity.isAutoRefresh && currentType.equalsIgnoreCase("series")) {
                Intent intent = new Intent(activity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("isjumptodashboard", true);
                intent.putExtra("media_type", currentType);
                activity.startActivity(intent);
            } else {
                loadType(currentType);
            }
        } else {
            // "live" and "epg" never trigger a refresh from here.
            loadType(currentType);
        }

    }

    /**
     * Shows a non-empty list in the grid, copies it into displayedItems and the cache for
     * currentType, and wires grid selection to the delayed info request; an empty or null list
     * hides the grid and background and shows the no-data text.
     */
    private void showList(final List<BaseModel> finalResultList) {
        progressLoading.setVisibility(View.GONE);
        if (finalResultList != null && finalResultList.size() > 0) {
            // displayedItems is reused when non-empty; otherwise a new list is made, so it never
            // shares storage with finalResultList.
            if (displayedItems != null && !displayedItems.isEmpty()) {
                displayedItems.clear();
                displayedItems.addAll(finalResultList);
            } else {
                displayedItems = new ArrayList<>();
                displayedItems.addAll(finalResultList);
            }
            // The list is cached under currentType, not under its own type. This works even when
            // finalResultList is movieList itself, because displayedItems already holds a copy
            // that refills it after the clear.
            if (currentType.equalsIgnoreCase("movie")) {
                if (movieList != null && !movieList.isEmpty()) {
                    movieList.clear();
                } else {
                    movieList = new ArrayList<>();
                }
                movieList.addAll(displayedItems);
            } else if (currentType.equalsIgnoreCase("series")) {
                if (seriesList != null && !seriesList.isEmpty()) {
                    seriesList.clear();
                } else {
                    seriesList = new ArrayList<>();
                }
                seriesList.addAll(displayedItems);
            }
            // The adapter is attached in a post on the grid, so it runs after the current layout
            // pass.
            vodSeriesGrid.post(new Runnable() {
                @Override
                public void run() {
                    vodSeriesGrid.setVisibility(View.VISIBLE);
                    txtNoDataFound.setVisibility(View.GONE);
                    // The adapter gets finalResultList, whose order matches displayedItems; the
                    // flag is true only for "episodes" or "seasons", which never occurs for the
                    // movie and series lists loaded here.
                    seriesAdapter = new MediaAdapter(activity,
                            finalResultList, new MediaAdapter.OnMediaClickListener() {
                                @Override
                                public void onItemClicked(RecyclerView.ViewHolder view, BaseModel modelObject, int position) {
                                    // Chooses the movie player preference for a VodModel and the
                                    // series player preference for an Episodes item before calling
                                    // openDetail.
                                    String namee = "";
                                    if (modelObject instanceof VodModel) {
                                        namee = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                                    } else if (modelObject instanceof SeriesInfoModel.Episodes) {
                                        namee = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                                    }
                                    openDetail(activity, connectionInfo, finalResultList, position, namee);
                                }

                                @Override
                                public void onItemLongClicked(int position) {

                                }

                                @Override
                                public void onItemFocused(int position) {
                                }

                            }, connectionInfo, null, currentType.equalsIgnoreCase("episodes")
                            || currentType.equalsIgnoreCase("seasons"),
                            null, vodSeriesGrid);

                    // Same single-row setup as the menu: one leanback row on TV, or a one-span
                    // horizontal GridLayoutManager elsewhere.
                    if (AppHelper.isTvDevice(activity)) {
                        vodSeriesGrid.setNumRows(1);
                        vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        vodSeriesGrid.setLayoutManager(new GridLayoutManager(activity, 1,
                                GridLayoutManager.HORIZONTAL, false));
                    }

                    vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    vodSeriesGrid.setHasFixedSize(true);
                    vodSeriesGrid.setAdapter(seriesAdapter);
                    // Each selection, whether by remote or touch, restarts the 500 ms delay in
                    // scheduleSeriesLoad before the backdrop request.
                    vodSeriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent,
                                                    RecyclerView.ViewHolder child,
                                                    int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            Log.d(TAG, "onChildViewHolderSelected: called:" + position);
                            scheduleSeriesLoad(position);


                        }
                    });
                }
            });
        } else {
            // The background view becomes INVISIBLE rather than GONE, and focus moves to the
            // no-data text so a remote control is not left on hidden items.
            vodSeriesGrid.setVisibility(View.GONE);
            ivBackgroundManager.setVisibility(View.INVISIBLE);
            txtNoDataFound.setVisibility(View.VISIBLE);
            txtNoDataFound.requestFocus();
        }
    }

    /**
     * When the recording plugin is installed, opens its share activity through a chooser, passing
     * colours, config, background and recording path. Otherwise opens SettingsFragmentActivity on
     * the plugin screen.
     */
    private void shareRecordingPlugin() {


        // package of the recording plugin that receives the share intent
        if (UtilMethods.isPackageInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<>();
            final PackageManager packageManager = activity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // Lists every activity that accepts ACTION_SEND for any MIME type; only those whose
            // package contains the plugin package name are kept.
            List<ResolveInfo> resInfos = packageManager.
                    queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resolveInfo = resInfos.get(i);
                String pkgName = resolveInfo.activityInfo.packageName;
                Log.d(TAG, "Package Name:" + pkgName);
                if (pkgName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    // An explicit component plus setPackage below sends the intent only to that
                    // plugin activity.
                    intent.setComponent(new ComponentName(pkgName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // The plugin receives the app's colour resources as JSON, so its screens can
                    // use the same colours.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources().
                            getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().
                            getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().
                            getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().
                            getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().
                            getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().
                            getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().
                            getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().
                            getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().
                            getColor(com.fof.android.vlcplayer.R.color.focused_color));
                    Gson gson = new Gson();
                    String colormodel = gson.toJson(colorModel);
                    String remotemodel = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colormodel);
                    bundle.putString("remoteConfigModelforrecording", remotemodel);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image",
                            AppConstants.BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path",
                            MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(pkgName);
                    targetedShareIntents.add(intent);
                }

            }
            // With no matching activity, nothing opens; the only trace is a line on standard
            // output.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first target becomes the chooser's main intent and the rest are added as
                // initial intents; for example, two matches give a chooser built on the first with
                // the second listed beside it.
                Intent chooserIntent =
                        Intent.createChooser(targetedShareIntents.remove(0),
                                "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {


            // Without the plugin, the settings screen for the recording plugin opens instead, with
            // req_tag 12.
            Intent intent = new Intent(activity,
                    SettingsFragmentActivity.class);
            intent.putExtra("req_name",
                    RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel",
                    connectionInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Logs the package and activity name of every ACTION_SEND target, for any MIME type.
     */
    private void checkPlugin() {
        final PackageManager packageManager = activity.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfos = packageManager.
                queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo resolveInfo = resInfos.get(i);
            Log.d(TAG, "checkplugin: activities:" + resolveInfo.activityInfo.packageName);
            Log.d(TAG, "checkplugin: activityInfo:" + resolveInfo.activityInfo.name);
        }
    }

    /**
     * Returns a blurred, corner-rounded copy of the bitmap, made from a version scaled to 40%; for
     * example, 1000x500 becomes 400x200 before a radius-5 blur and 20 px corners.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {

        //Scale the bitmap down before blurring it
        Bitmap outBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.40f), Math.round(bitmap.getHeight() * 0.40f), false);
        Bitmap blurTemplate = Bitmap.createBitmap(outBitmap);
        //Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);
        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, outBitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, blurTemplate);
        //Set the radius of the blur
        blurScript.setRadius(5f);
        //Perform the Renderscript
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        //Copy the final bitmap created by the out Allocation to the blurTemplate
        allOut.copyTo(blurTemplate);
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rs.destroy();
        // All four corners get a 20 px radius.
        return roundCorners(blurTemplate, 20f, 20f, 20f, 20f);

    }

    /**
     * Draws the bitmap into a new ARGB_8888 bitmap of the same size, kept only inside a rounded
     * rectangle whose corners become transparent.
     */
    private static Bitmap roundCorners(@NonNull Bitmap mBitmap, float top_left,
                                       float top_right, float bottom_right, float bottom_left) {
        Bitmap copyBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(copyBitmap);
        Paint paint = new Paint();
        Rect bitmapResizeRect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        RectF rectF = new RectF(bitmapResizeRect);
        Path path = new Path();
        // Path.addRoundRect reads eight values as x,y radius pairs for the four corners; with all
        // four arguments equal, as blurBitmap passes, every corner gets that radius in both
        // directions.
        float[] topLeft = new float[]{top_left, bottom_left, top_right, top_right, bottom_right, bottom_right,
                bottom_left, bottom_left};

        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas, so the area outside the rounded shape stays
        // clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        path.addRoundRect(rectF, topLeft, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // SRC_IN keeps the bitmap's pixels only where the white rounded path was drawn, which cuts
        // the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(mBitmap, bitmapResizeRect, bitmapResizeRect, paint);
        return copyBitmap;
    }

}
