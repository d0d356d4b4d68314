/*
 * Drives a dashboard screen made of a grid of menu tiles, a single horizontal row of movies,
 * series or live channels read from the local database, and a large rounded backdrop image behind
 * the row. onCreateView binds the views first, then bindData sets icon visibility from the remote
 * config and account type, builds the menu, loads the movie row and shows a default backdrop.
 * loadCategory checks the account state and the per-type caches; MediaLoadTask reads the database,
 * and showVodGrid or showLiveChannels then fill the row and refresh the caches. Focus changes are
 * debounced by 500 ms: a focused menu tile reloads its row through refreshSelectedMenu, and a
 * selected movie or series posts an info request whose backdrop replaces the background. The
 * fields currentList, the three type caches, mediaType, streamId and loginUrl are shared across
 * these steps, and the static requestInProgress flag allows at most one pending info retry.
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
import android.text.format.DateFormat;
import android.view.KeyEvent;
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
import androidx.leanback.widget.VerticalGridView;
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
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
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
import unnamed.DashboardMenuAdapter;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.FavoriteUpdateEvent;
import unnamed.FocusScaleListener;
import okhttp3.RequestBody;
import unnamed.LiveChannelAdapter;
import unnamed.MediaAdapter;
import unnamed.RequestNames;
import androidx.core.content.ContextCompat;
import unnamed.SessionState;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * One onClick handles every tile and icon that bindViews registers with this listener, dispatching
 * on the view id. The text labels for movies, series, live TV, search, history and favourites get
 * their own lambdas instead.
 */
public class DashboardEightTeenFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "DashboardPurpleFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreate. They must match on both sides,
     * or the arguments come back as null.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Static, so it is shared by every instance of this fragment and by both info callbacks. It is
     * set true just before the single retry in onError and cleared by the next onError or at the
     * start of onResponse. While it is true, no further retry is sent.
     */
    public static boolean requestInProgress;

    // Views from layout
    public View mainLayout;
    public View menuLayout;
    public View loadingView;
    public View bottomSpacer;
    public View topSpacer;

    public View roundCornerView;

    /**
     * Copied from DashBoardActivity's static field in onCreateView. It is sent as the
     * "connectionInfoModel" extra to every screen this fragment opens, and its uid keys every
     * database query here.
     */
    public ConnectionInfoModel connectionInfo;

    public View vodLayout;

    public LinearLayout searchLayout;
    public LinearLayout liveTvLayout;
    public LinearLayout moviesLayout;
    public LinearLayout seriesLayout;
    public LinearLayout epgLayout;
    public LinearLayout vpnLayout;
    public LinearLayout recentLayout;
    public LinearLayout favouriteLayout;
    public LinearLayout settingsLayout;
    public LinearLayout catchUpLayout;
    public LinearLayout recordingLayout;
    public LinearLayout upgradeLayout;
    public LinearLayout multiScreenLayout;

    public TextView accountNameText;
    public TextView expireDateText;
    public TextView liveTvText;
    public TextView moviesText;
    public TextView seriesText;
    public TextView searchText;
    public TextView historyText;
    public TextView favouriteText;
    public TextView noDataText;

    public ImageView notificationIcon;
    public ImageView appLogo;
    public ImageView backgroundImage;
    public ImageView switchAccountIcon;
    public ImageView logoutIcon;
    public ImageView searchIcon;
    public ImageView settingsIcon;
    public ImageView refreshIcon;
    public ImageView wifiIcon;
    public ImageView appListIcon;
    public ImageView lockAppListIcon;
    public ImageView reminderIcon;
    public ImageView radioIcon;

    public RelativeLayout tickerLayout;

    public TextView tickerTitle;
    public MarqueeView tickerText;

    public TextView searchLabel;
    public TextView epgLabel;
    public TextView liveTvLabel;
    public TextView vodLabel;
    public TextView seriesLabel;
    public TextView vpnLabel;
    public TextView favouriteLabel;
    public TextView historyLabel;
    public TextView catchUpLabel;
    public TextView settingLabel;
    public TextView recordingLabel;
    public TextView multiScreenLabel;

    public HorizontalGridView vodSeriesGrid;
    public HorizontalGridView horizontalGrid;
    public VerticalGridView connectionsGrid;

    // Adapters
    public DashboardMenuAdapter menuAdapter;

    public LiveChannelAdapter liveAdapter;

    public MediaAdapter vodAdapter;

    public String argParam1;
    public String argParam2;

    // Data
    public List<BaseModel> currentList;
    /**
     * Per-type caches, filled by showVodGrid and showLiveChannels. A null or empty cache makes
     * loadCategory and loadMedia go back to the database. updateFavorite sets movieList to null so
     * that the next movie load re-reads it.
     */
    public List<BaseModel> movieList;
    public List<BaseModel> seriesList;
    public List<BaseModel> liveList;
    public ModelNotifications notifications;
    public List<MenuModel> menuList;
    /**
     * Records the type loadCategory was last asked for. MediaLoadTask compares its own type
     * against this field to drop late results, and showVodGrid reads it to choose which cache to
     * refill.
     */
    public String mediaType;
    public RemoteConfigModel remoteConfig;

    /**
     * Set by loadRecentItems: true only when at least one radio channel was found in the database.
     */
    public boolean hasResumeItems = false;
    /**
     * Main-thread handler that debounces menu focus. Each focus change removes the pending
     * refreshMenuRunnable and posts it again 500 ms later, so only the tile that keeps focus
     * reloads the row.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public MenuModel selectedMenu = null;
    /**
     * Adapter position of the last selected menu tile, used by the two focus helpers near the end.
     * Only the TV branch of setupMenu installs the listener that updates it, so on other devices
     * it stays at -1.
     */
    public int selectedPosition = -1;

    public final Runnable refreshMenuRunnable = () -> {
        refreshSelectedMenu();
    };

    /**
     * Debounce handler for info loads. onVodItemSelected cancels and reposts loadDetailsRunnable
     * on it.
     */
    public Handler delayHandler;
    public Runnable loadDetailsRunnable;
    /**
     * Both are written by loadDetailsRunnable and read later by the info callbacks: streamId by
     * getRequest and by the retry, and loginUrl by the retry. A newer selection overwrites them
     * before an older request finishes. An empty loginUrl means onError sends no retry.
     */
    public String streamId, loginUrl = "";

    /**
     * Index into currentList of the selected movie or series, set by onVodItemSelected. -1 means
     * nothing has been selected yet, and loadDetailsRunnable then does nothing.
     */
    public int selectedIndex = -1;
    /**
     * Cast from getActivity in onCreate, so this fragment has to be hosted by DashBoardActivity.
     * Almost every method here reads its resources, config and ad state through this field.
     */
    public DashBoardActivity dashboardActivity;

    /**
     * Filled from the database's radio channels by loadRecentItems. It decides whether the radio
     * icon is shown.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();

    /**
     * The handler and runnable are created in the constructor, so they already exist before any
     * grid selection can post the runnable. The runnable runs 500 ms after the last
     * onVodItemSelected call.
     */
    public DashboardEightTeenFragment() {
        delayHandler = new Handler(Looper.getMainLooper());
        loadDetailsRunnable = new Runnable() {
            @Override
            public void run() {
                // Returns early when there is no list or no selection. selectedIndex comes from
                // the grid adapter, which shows the same items as currentList.
                if (currentList != null && !currentList.isEmpty() && selectedIndex != -1) {
                    // The base URL is built on both paths. On the code-login path it is only
                    // logged, and the request goes to getCodeModeUrl instead.
                    String baseurl = connectionInfo.getDomain_url() + "/player_api.php";
                    BaseModel em = currentList.get(selectedIndex);
                    if (em instanceof VodModel) {
                        streamId = ((VodModel) em).getStream_id();
                        UtilMethods.log("DashboardPurpleFragmenturl", String.valueOf(baseurl + "_" + streamId));
                        // Two login modes. Code login reads per-section credentials from the
                        // stored JSON, and the other mode uses the connection's own username and
                        // password.
                        if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                            // Requires the movie section's username and password to be non-empty
                            // and its type to match the fixed string, ignoring case. Otherwise no
                            // request is sent and loginUrl keeps its previous value.
                            ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                            Movie movie = modelServerinfo.getServerInfo().getMovie();
                            if (!TextUtils.isEmpty(movie.getUsername()) && !TextUtils.isEmpty(movie.getPassowrd()) && movie.getType().equalsIgnoreCase("Xtream")) {
                                // loginUrl is stored before the request so that onError can retry
                                // against the same endpoint.
                                loginUrl = FetchDataActivity.getCodeModeUrl(true, connectionInfo);
                                new ApiRequest(dashboardActivity, ApiRequest.POST,
                                        FetchDataActivity.getCodeModeUrl(true, connectionInfo), null, vodInfoCallback).execute();
                            }
                        } else {
                            // Without both a username and a password, nothing is requested and the
                            // backdrop stays as it is.
                            if (!(TextUtils.isEmpty(connectionInfo.getUsername()) || TextUtils.isEmpty(connectionInfo.getPassword()))) {
                                loginUrl = baseurl;
                                new ApiRequest(dashboardActivity, ApiRequest.POST,
                                        baseurl, null, vodInfoCallback).execute();
                            }
                        }
                    } else if (em instanceof SeriesModel) {
                        // The series path mirrors the movie path. It uses series_id, the show
                        // section of the server info, false for getCodeModeUrl and
                        // seriesInfoCallback.
                        streamId = ((SeriesModel) em).getSeries_id();
                        if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                            ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                            Show series = modelServerinfo.getServerInfo().getShow();
                            if (!TextUtils.isEmpty(series.getUsername()) && !TextUtils.isEmpty(series.getPassowrd()) && series.getType().equalsIgnoreCase("Xtream")) {
                                loginUrl = FetchDataActivity.getCodeModeUrl(false, connectionInfo);
                                new ApiRequest(dashboardActivity, ApiRequest.POST,
                                        FetchDataActivity.getCodeModeUrl(false, connectionInfo), null, seriesInfoCallback).execute();
                            }
                        } else {
                            if (!(TextUtils.isEmpty(connectionInfo.getUsername()) || TextUtils.isEmpty(connectionInfo.getPassword()))) {
                                loginUrl = baseurl;
                                new ApiRequest(dashboardActivity, ApiRequest.POST,
                                        baseurl, null, seriesInfoCallback).execute();
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * There is a single instance for every movie request, including the retry it sends to itself,
     * so mediaInfo and errorMessage are overwritten by each response. onSuccess reads the
     * mediaInfo that onResponse left behind.
     */
    public final ApiCallback vodInfoCallback = new ApiCallback() {
        // Kept on the callback instance and handed to onInfoLoaded in onSuccess. It is null if
        // the latest response carried no "info" object.
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequest() {

            // Form body for the POST. It uses the movie variants of the credential helpers (flag
            // true) and reads streamId when the body is built, so it always carries the field's
            // current value.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getCodeModeUsername(true, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getCodeModePassword(true, connectionInfo))
                    .addFormDataPart("action", "get_vod_info")
                    .addFormDataPart("vod_id", streamId)
                    .build();
        }

        @Override
        public void onPreExecute() {
        }

        // mediaInfo is cleared first. On any JSONException, only errorMessage is set.
        @Override
        public void onResponse(String result) {
            mediaInfo = null;
            try {
                requestInProgress = false;
                JSONObject response = new JSONObject(result);
                // Without an "info" object, nothing is built, and onSuccess passes on null.
                if (response.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject info = response.getJSONObject("info");

                    // All three keys are optional. A missing key leaves that field unset, and only
                    // the back image is used afterwards, through onInfoLoaded.
                    if (info.has("o_name")) {
                        mediaInfo.setName(info.getString("o_name"));
                    }
                    if (info.has("movie_image")) {
                        mediaInfo.setPoster_image(info.getString("movie_image"));
                    }
                    // Uses only the first element, and only when backdrop_path is a JSON array.
                    // For ["a.jpg","b.jpg"] the back image becomes "a.jpg". A plain string or an
                    // empty array leaves it unset, and the default backdrop is shown.
                    if (info.has("backdrop_path") && info.get("backdrop_path") instanceof JSONArray){
                        JSONArray array = info.getJSONArray("backdrop_path");
                        if (array.length() > 0) {
                            mediaInfo.setBack_image((String) array.get(0));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onSuccess() {
            // Hands the parsed model to onInfoLoaded. A null model, for example from a response
            // without "info", makes the background fall back to the default drawable.
            onInfoLoaded("movie", mediaInfo);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }

        @Override
        public void onError(String errorMessage, int statusCode) {
            // Trace: the first request fails with status 0 while the flag is false, so a retry is
            // sent and the flag becomes true. If that retry also fails, retryPending is true, the
            // flag is cleared, and no third request follows. Only the two status codes 5 and 0
            // lead to a retry.
            boolean retryPending = requestInProgress;
            requestInProgress = false;
            if (statusCode == 5 || statusCode == 0) {
                // At most one retry can be outstanding at a time, across both callbacks, because
                // the flag is static. The next error or response clears it again.
                if (!retryPending) {
                    if (loginUrl != null && !loginUrl.equalsIgnoreCase("")) {
                        requestInProgress = true;
                        // LinkedHashMap keeps insertion order, so the query string lists username,
                        // password, action and vod_id in that order.
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", FetchDataActivity.getCodeModeUsername(true, connectionInfo));
                        params.put("password", FetchDataActivity.getCodeModePassword(true, connectionInfo));
                        params.put("action", "get_vod_info");
                        params.put("vod_id", streamId);

                        // Passes this same callback, so the retry's response and errors go through
                        // the same handlers. It is a GET, where the first attempt was a POST.
                        new ApiRequest(dashboardActivity, ApiRequest.GET, UtilMethods.buildUrl(loginUrl, params), null, this).execute();
                    }
                }
            }
        }
    };

    /**
     * Works like vodInfoCallback for series. It uses the series variants of the credential helpers
     * (flag false), get_series_info, series_id, and the keys "name" and "cover".
     */
    public final ApiCallback seriesInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequest() {


            // streamId here holds the series id, which loadDetailsRunnable stored for a
            // SeriesModel.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getCodeModeUsername(false, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getCodeModePassword(false, connectionInfo))
                    .addFormDataPart("action", "get_series_info")
                    .addFormDataPart("series_id", streamId)
                    .build();
        }

        @Override
        public void onPreExecute() {
        }

        // mediaInfo is cleared first. On any JSONException, only errorMessage is set.
        @Override
        public void onResponse(String result) {
            mediaInfo = null;
            try {
                requestInProgress = false;
                JSONObject response = new JSONObject(result);
                if (response.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject info = response.getJSONObject("info");
                    // Series info uses "name" and "cover", where movie info uses "o_name" and
                    // "movie_image". Both store into the same MediaInfoModel fields.
                    if (info.has("name")) {
                        mediaInfo.setName(info.getString("name"));
                    }

                    if (info.has("cover")) {
                        mediaInfo.setPoster_image(info.getString("cover"));
                    }
                    if (info.has("backdrop_path") && info.get("backdrop_path") instanceof JSONArray){
                        JSONArray array = info.getJSONArray("backdrop_path");
                        if (array.length() > 0) {
                            // String.valueOf turns any first element into text, so a non-string
                            // value such as a number still becomes the back image string.
                            mediaInfo.setBack_image(String.valueOf(array.get(0)));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onSuccess() {
            onInfoLoaded("series", mediaInfo);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }

        @Override
        public void onError(String errorMessage, int statusCode) {
            // Shares the static flag with the movie callback. A pending movie retry therefore also
            // stops a series retry, and the reverse.
            boolean retryPending = requestInProgress;
            requestInProgress = false;
            if (statusCode == 5 || statusCode == 0) {
                if (!retryPending) {
                    if (loginUrl != null && !loginUrl.equalsIgnoreCase("")) {
                        requestInProgress = true;
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", FetchDataActivity.getCodeModeUsername(false, connectionInfo));
                        params.put("password", FetchDataActivity.getCodeModePassword(false, connectionInfo));
                        params.put("action", "get_series_info");
                        params.put("series_id", streamId);

                        new ApiRequest(dashboardActivity, ApiRequest.GET, UtilMethods.buildUrl(loginUrl, params), null, this).execute();
                    }
                }
            }
        }
    };

    /**
     * Picks the backdrop URL, or null when there is no model or no activity. The load is posted,
     * so it runs on the main thread after the current work.
     */
    private void onInfoLoaded(String type, MediaInfoModel mediaInfoModel) {
        String imageUrl = (mediaInfoModel != null && dashboardActivity != null) ? mediaInfoModel.getBack_image() : null;
        postBackgroundLoad(imageUrl);
    }

    /**
     * Gson returns null for a null or empty JSON string, which hides the ticker. The ticker is
     * shown only when notifications parse and the remote config turns the dashboard ticker on.
     * startScroll is called after the text is set.
     */
    private void bindNotifications() {
        String jsson = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = new Gson().fromJson(jsson, ModelNotifications.class);
        if (notifications != null) {
            // bindData assigns remoteConfig before calling this method. A null config hides the
            // ticker.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores both parameters in the arguments bundle, where onCreate reads them back, including
     * after the fragment is recreated.
     */
    public static DashboardEightTeenFragment newInstance(String param1, String param2) {
        DashboardEightTeenFragment fragment = new DashboardEightTeenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * dashboardActivity is set here, before onCreateView. Everything in bindViews and bindData
     * reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardActivity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 18 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "18 layout");
        // Read from the activity's static field each time the view is created, so a new view picks
        // up the current connection.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_eightteen_dashboard, container, false);
        // bindViews has to run before bindData and loadRecentItems, because both of them write to
        // the views found here.
        bindViews(view);
        bindData();
        loadRecentItems();
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice. onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadRecentItems() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                liveChannels = AppDatabase.getInstance(dashboardActivity).getRadioChannels();

                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasResumeItems = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasResumeItems = false;
                    }
                } else {
                    hasResumeItems = false;
                }
            }
        }.execute();
    }

    /**
     * Unregisters from EventBus to match the register call in onCreateView, so no favourite events
     * reach a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. Setting movieList to null skips the cache, so loadCategory
     * re-reads the movies. This also switches the row to movies, even if series or live channels
     * were showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteUpdateEvent event) {
        if (!dashboardActivity.isDestroyed()) {
            movieList = null;
            loadCategory("movie");
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void bindViews(View view) {
        liveTvLayout = view.findViewById(R.id.ll_livetv);
        moviesLayout = view.findViewById(R.id.ll_movies);
        seriesLayout = view.findViewById(R.id.ll_series);
        epgLayout = view.findViewById(R.id.ll_epg);
        vpnLayout = view.findViewById(R.id.ll_vpn);
        recentLayout = view.findViewById(R.id.ll_recent);
        favouriteLayout = view.findViewById(R.id.ll_favourite);
        settingsLayout = view.findViewById(R.id.ll_settings);
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        recordingLayout = view.findViewById(R.id.ll_recording);
        upgradeLayout = view.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingsIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        liveTvText = view.findViewById(R.id.txtLiveTV);
        moviesText = view.findViewById(R.id.txtMovies);
        seriesText = view.findViewById(R.id.txtSeries);
        searchText = view.findViewById(R.id.txtSearch);
        historyText = view.findViewById(R.id.txtHistory);
        favouriteText = view.findViewById(R.id.txtFavorite);
        // The movies, series and live TV labels reload the row through loadCategory. The matching
        // tiles open the full stream screens through openStreamType.
        seriesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCategory("series");
            }
        });
        historyText.setOnClickListener(v -> {
            Intent historyIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
            historyIntent.putExtra("connectionInfoModel", connectionInfo);
            historyIntent.putExtra("media_type", "universal_history");
            startActivity(historyIntent);
        });
        // The favourites label is shown only on TV devices. The notification icon, set below,
        // follows the opposite rule and is shown only on other devices.
        if (AppHelper.isTvDevice(dashboardActivity)) {
            favouriteText.setVisibility(View.VISIBLE);
        } else {
            favouriteText.setVisibility(View.GONE);
        }
        favouriteText.setOnClickListener(v -> {
            Intent favouritesIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
            favouritesIntent.putExtra("connectionInfoModel", connectionInfo);
            favouritesIntent.putExtra("media_type", "universal_favourite");
            startActivity(favouritesIntent);
        });
        searchText.setOnClickListener(v -> {
            Intent searchIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
            searchIntent.putExtra("connectionInfoModel", connectionInfo);
            searchIntent.putExtra("media_type", "universal_search");
            startActivity(searchIntent);
        });
        moviesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCategory("movie");
            }
        });
        liveTvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCategory("live");
            }
        });
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        backgroundImage = view.findViewById(R.id.iv_backgroundmanager);
        roundCornerView = view.findViewById(R.id.skyRoundCorner);
        loadingView = view.findViewById(R.id.progressLoadingVodSeries);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        radioIcon = view.findViewById(R.id.iv_radio);
        searchLabel = view.findViewById(R.id.txt_lable_search);
        epgLabel = view.findViewById(R.id.txt_lable_epg);
        liveTvLabel = view.findViewById(R.id.txt_lable_livetv);
        vodLabel = view.findViewById(R.id.txt_lable_vod);
        seriesLabel = view.findViewById(R.id.txt_lable_series);
        vpnLabel = view.findViewById(R.id.txt_lable_vpn);
        favouriteLabel = view.findViewById(R.id.txt_lable_fav);
        historyLabel = view.findViewById(R.id.txt_lable_his);
        catchUpLabel = view.findViewById(R.id.txt_lable_catchup);
        settingLabel = view.findViewById(R.id.txt_lable_setting);
        recordingLabel = view.findViewById(R.id.txt_lable_recording);
        multiScreenLabel = view.findViewById(R.id.txt_lable_multiscreen);
        noDataText = view.findViewById(R.id.text_no_data_found);
        connectionsGrid = view.findViewById(R.id.recycler_connections);
        vodSeriesGrid = view.findViewById(R.id.vodserieshg);
        vodLayout = view.findViewById(R.id.llvod);
        bottomSpacer = view.findViewById(R.id.viewTempTop);
        topSpacer = view.findViewById(R.id.viewTempBottom);
        mainLayout = view.findViewById(R.id.fl_mainlayout);
        menuLayout = view.findViewById(R.id.fl_menulayout);
        notificationIcon = view.findViewById(R.id.ivNotification);

        // Each focusable icon gets a FocusScaleListener with factor 1.7. The notification icon
        // also goes through onClick, which opens AnnouncementActivity.
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));

        notificationIcon.setOnClickListener(this);

        if (!AppHelper.isTvDevice(dashboardActivity)){
            notificationIcon.setVisibility(View.VISIBLE);
        }else{
            notificationIcon.setVisibility(View.GONE);
        }

        // Enable marquee on the labels
        searchLabel.setSelected(true);
        epgLabel.setSelected(true);
        liveTvLabel.setSelected(true);
        vodLabel.setSelected(true);
        vpnLabel.setSelected(true);
        favouriteLabel.setSelected(true);
        historyLabel.setSelected(true);
        catchUpLabel.setSelected(true);
        settingLabel.setSelected(true);
        recordingLabel.setSelected(true);
        multiScreenLabel.setSelected(true);


        // Focus scale listeners (to scale when focused)
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Click listeners
        searchLayout.setOnClickListener(this);
        liveTvLayout.setOnClickListener(this);
        moviesLayout.setOnClickListener(this);
        seriesLayout.setOnClickListener(this);
        epgLayout.setOnClickListener(this);
        vpnLayout.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);
        catchUpLayout.setOnClickListener(this);
        recordingLayout.setOnClickListener(this);
        multiScreenLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // Gives focus to the search label, so on a TV remote the first D-pad press starts from
        // there.
        searchText.requestFocus();
    }

    private void bindData() {

        AppHelper.loadImage(dashboardActivity, "app_logo", appLogo, R.drawable.logo_wide);

        remoteConfig = MyApplication.getRemoteConfig();
        String dashboardtype = MyApplication.getInstance().getPrefManager().getAppName();
        // Compares the stored app name with one fixed name, ignoring case. A match shows switch
        // account and hides logout; any other name does the reverse.
        if (dashboardtype != null && dashboardtype.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // The upgrade tile needs all four conditions: the app name matches, the activity has a
        // remote config, in-app subscription is turned on, and the user is not subscribed. The
        // remoteConfig block below can still hide it.
        if (dashboardtype != null && dashboardActivity.remoteConfigModel != null && dashboardActivity.remoteConfigModel.getSub_in_app_status() && dashboardtype.equalsIgnoreCase("Purple IPTV") && !dashboardActivity.remoteConfigModel.isIs_subscribed()) {
            upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }

        if (connectionInfo != null) {
            // Without a connection, the account name shows the generic "unknown" string, and no
            // expiry is loaded further down.
            AppHelper.setAccountName(accountNameText, connectionInfo);
        } else {
            accountNameText.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        // Each icon follows its own config flag. If remoteConfig is null, every icon keeps the
        // visibility set earlier or in the layout.
        if (remoteConfig != null) {
            if (remoteConfig.isIs_subscribed()) {
                upgradeLayout.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                settingsIcon.setVisibility(View.VISIBLE);
            } else {
                settingsIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowAppList()) {
                appListIcon.setVisibility(View.VISIBLE);
            } else {
                appListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.getRemind_me()) {
                reminderIcon.setVisibility(View.VISIBLE);
            } else {
                reminderIcon.setVisibility(View.GONE);
            }
            // Final choice between the two icons. In the isXstreamMode case logout is shown,
            // otherwise switch account. Then ConfigChecker can force switch account back on.
            // Example: isXstreamMode true and switching enabled leaves switch account visible and
            // logout hidden.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            if (ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        if (connectionInfo != null) {
            // Code login reads the expiry from the stored JSON in this thread. Any parse or number
            // failure is caught and shows "N/A".
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // The stored expiry is in epoch seconds, and formatDate takes
                            // milliseconds. For example, "86400" becomes 86,400,000 ms.
                            String exp = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(exp);
                            new StringBuilder().append("bindData: exp date: ").append(exp);
                        } else {
                            expireDateText.setText("N/A");
                        }
                    } else {
                        expireDateText.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else {
                // Other logins read the expiry from the database in a background task, which then
                // fills expireDateText.
                loadUserExpiry();
            }
        }
        // Order: the ticker needs remoteConfig, setupMenu posts the tile grid, loadCategory starts
        // the movie row, and the null URL gives the default backdrop until an item is selected.
        bindNotifications();
        setupMenu();
        loadCategory("movie");
        postBackgroundLoad(null);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadUserExpiry() {
        new BackgroundTask<Void, Void>() {
            public String expiryText;
            public XstreamUserInfoModel userInfo;

            @Override
            public Void doInBackground(Void... voids) {
                userInfo = AppDatabase.getInstance(dashboardActivity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (userInfo != null) {
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = dashboardActivity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.log("expire123_", String.valueOf(expiryText));
                    // expiryText is never empty after the branches above, so this fallback to
                    // "unlimited" is reached only if formatDate returns an empty string.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                } else {
                    expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                }
            }
        }.execute();
    }

    private void setupMenu() {
        // The model list is built right away, but the adapter is created in a posted runnable.
        // That runs after the grid is attached and the current layout pass is done.
        menuList = buildMenuModels(menuList);
        menuLayout.post(new Runnable() {
            @Override
            public void run() {
                if (menuList != null && !menuList.isEmpty()) {
                    menuAdapter = new DashboardMenuAdapter(dashboardActivity, menuList, new DashboardMenuAdapter.OnMenuListener() {
                        @Override
                        public void onMenuLongClicked(DashboardMenuAdapter.MenuViewHolder holder, int position) {
                        }

                        @Override
                        public void onMenuFocused(DashboardMenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
                            onMenuItemFocused(holder, position, hasFocus);
                        }

                        @Override
                        public void onMenuClicked(DashboardMenuAdapter.MenuViewHolder holder, int position) {
                            onMenuItemClicked(menuList, position);
                        }
                    }, false, menuLayout);

                    // TV devices use the leanback grid with 6 columns, and its selection listener
                    // keeps selectedPosition up to date for the focus helpers. Other devices use a
                    // 6-span GridLayoutManager without that listener.
                    if (AppHelper.isTvDevice(dashboardActivity)) {
                        connectionsGrid.setNumColumns(6);
                        connectionsGrid.setPreserveFocusAfterLayout(true);
                        connectionsGrid.setHorizontalSpacing(5);
                        connectionsGrid.setVerticalSpacing(10);
                        connectionsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                    } else {
                        connectionsGrid.setLayoutManager(new GridLayoutManager(dashboardActivity, 6, RecyclerView.VERTICAL, false));
                    }
                    connectionsGrid.setAdapter(menuAdapter);
                }
            }
        });
    }

    /**
     * Builds a fresh list on every call, in a fixed order, and ignores the argument. Each menu
     * constant is the id that onMenuItemClicked and onMenuItemFocused switch on, so tile positions
     * and constants differ. For example, favourites (9) comes before history (8).
     */
    private List<MenuModel> buildMenuModels(List<MenuModel> menuModels) {
        List<MenuModel> models = new ArrayList<>();
        MenuModel searchModel = new MenuModel();
        searchModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_search));
        searchModel.setMenuIcon(R.drawable.ic_search_svg);
        searchModel.setMenuConstant(1);
        models.add(searchModel);
        // Code login inserts constant 6 at index 1. That gives 13 tiles instead of 12, and it
        // shifts the live, EPG, movie and series tiles one place along the first row of six.
        if (FetchDataActivity.isCodeLogin(connectionInfo)) {
            MenuModel mode247 = new MenuModel();
            mode247.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_247));
            mode247.setMenuIcon(R.drawable.ic_247_video_white_24dp);
            mode247.setMenuConstant(6);
            models.add(mode247);
        }
        MenuModel liveModel = new MenuModel();
        liveModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_live_tv));
        liveModel.setMenuIcon(R.drawable.new_ic_tv);
        liveModel.setMenuConstant(2);
        models.add(liveModel);
        MenuModel epgModel = new MenuModel();
        epgModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_epg));
        epgModel.setMenuIcon(R.drawable.new_ic_epg);
        epgModel.setMenuConstant(3);
        models.add(epgModel);
        MenuModel movieModel = new MenuModel();
        movieModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_movie));
        movieModel.setMenuIcon(R.drawable.new_ic_movies);
        movieModel.setMenuConstant(4);
        models.add(movieModel);

        MenuModel seriesModel = new MenuModel();
        seriesModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_series));
        seriesModel.setMenuIcon(R.drawable.new_ic_series);
        seriesModel.setMenuConstant(5);
        models.add(seriesModel);


        MenuModel vpnModel = new MenuModel();
        vpnModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_vpn));
        vpnModel.setMenuIcon(R.drawable.ic_settings_vpn_svg);
        vpnModel.setMenuConstant(7);
        models.add(vpnModel);

        MenuModel favouriteModel = new MenuModel();
        favouriteModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_favourites));
        favouriteModel.setMenuIcon(R.drawable.new_ic_favourites);
        favouriteModel.setMenuConstant(9);
        models.add(favouriteModel);

        MenuModel history = new MenuModel();
        history.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_recents));
        history.setMenuIcon(R.drawable.new_ic_history);
        history.setMenuConstant(8);
        models.add(history);

        MenuModel catchUpModel = new MenuModel();
        catchUpModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_catch_up));
        catchUpModel.setMenuIcon(R.drawable.new_ic_catch_up);
        catchUpModel.setMenuConstant(11);
        models.add(catchUpModel);
        MenuModel recordingModel = new MenuModel();
        recordingModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_recording));
        recordingModel.setMenuIcon(R.drawable.new_ic_recording);
        recordingModel.setMenuConstant(12);
        models.add(recordingModel);
        MenuModel multiscreenModel = new MenuModel();
        multiscreenModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_multi_screen));
        multiscreenModel.setMenuIcon(R.drawable.new_ic_multi_screen);
        multiscreenModel.setMenuConstant(13);
        models.add(multiscreenModel);

        MenuModel settingModel = new MenuModel();
        settingModel.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_settings));
        settingModel.setMenuIcon(R.drawable.new_ic_settings);
        settingModel.setMenuConstant(10);
        models.add(settingModel);
        return models;
    }

    /**
     * Dispatches on the tile's constant, not on its position, so inserting the code-login tile
     * does not change what each tile does. position has to be a valid index into menuModels.
     */
    private void onMenuItemClicked(List<MenuModel> menuModels, int position) {
        if (menuModels != null && !menuModels.isEmpty()) {
            Intent intent;
            switch (menuModels.get(position).getMenuConstant()) {
                case 1:
                    intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_search");
                    startActivity(intent);
                    break;
                case 2:
                    openStreamType("live");
                    break;
                case 3:
                    intent = new Intent(dashboardActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "epg");
                    startActivity(intent);
                    break;
                case 4:
                    openStreamType("movie");
                    break;
                case 5:
                    openStreamType("series");
                    break;
                case 6:
                    openStreamType("24_7");
                    break;
                case 7:
                    // When the user is not subscribed, an ad object exists, and in-app
                    // subscription is on, a loaded rewarded ad shows the unlock dialog, and the
                    // inner break ends the switch. If the ad is not loaded, control falls through
                    // to the normal VPN check.
                    if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfigModel.getSub_in_app_status()) {
                        if (AppHelper.isRewardedAdLoaded(dashboardActivity.rewardedAd)) {
                            AppHelper.showRewardedUnlockDialog(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header),
                                    dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                            break;
                        }
                    }
                    // The VPN settings screen opens only when the remote config turns VPN on.
                    // Otherwise a no-permission toast is shown.
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", RequestNames.VPN);
                        intent.putExtra("req_tag", 19);
                        startActivity(intent);
                    } else {
                        Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                    break;
                case 8:
                    intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_history");
                    startActivity(intent);
                    break;
                case 9:
                    intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_favourite");
                    startActivity(intent);
                    break;
                case 10:
                    UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                    break;
                case 11:
                    // Catch-up opens the category list only if UtilMethods allows it for this
                    // config. Otherwise the no-permission toast appears.
                    if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                        intent = new Intent(dashboardActivity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", "catch_up");
                        startActivity(intent);
                    } else {
                        Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                    break;
                case 12:
                    logShareActivities();
                    openRecordingPlugins();
                    break;
                case 13:
                    intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadCategory(String media_type) {
        mediaType = media_type;
        if (mediaType.equalsIgnoreCase("movie") && movieList != null && !movieList.isEmpty()) {
            showVodGrid(movieList);
            return;
        } else if (mediaType.equalsIgnoreCase("series") && seriesList != null && !seriesList.isEmpty()) {
            showVodGrid(seriesList);
            return;
        } else if (mediaType.equalsIgnoreCase("live") && liveList != null && !liveList.isEmpty()) {
            showLiveChannels(liveList);
            return;
        }
        try {
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                // A failure while parsing the stored login data is caught below. Then nothing
                // loads, and the loading view is not shown.
                ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                new BackgroundTask<Void, Void>() {
                    // isAllowed starts true and isActive false. A type outside movie, series, live
                    // and epg keeps those defaults, so it ends up in checkDailyRefresh.
                    public boolean isAllowed = true, isActive = false;

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        if (mediaType.equalsIgnoreCase("movie")) {
                            if (serverInfo.getMovie() != null) {
                                // For a section whose type matches the fixed string, the server's
                                // status flag decides whether it is allowed. For any other type, a
                                // non-null getM3url() makes it allowed. Either way, isActive needs
                                // at least one stored row for this connection's uid.
                                if (serverInfo.getMovie().getType().equalsIgnoreCase("Xtream")) {
                                    isAllowed = serverInfo.getMovie().getStatus();
                                    if (isAllowed) {
                                        if (AppDatabase.getInstance(dashboardActivity).getMovieCount(connectionInfo.getUid()) > 0) {
                                            isActive = true;
                                        }
                                    }
                                } else {
                                    if (serverInfo.getMovie().getM3url() != null) {
                                        isAllowed = true;
                                        if (AppDatabase.getInstance(dashboardActivity).getMovieCount(connectionInfo.getUid()) > 0) {
                                            isActive = true;
                                        }
                                    } else {
                                        isAllowed = false;
                                    }
                                }
                            } else {
                                isAllowed = false;
                            }
                        } else if (mediaType.equalsIgnoreCase("series")) {
                            if (serverInfo.getShow() != null) {
                                if (serverInfo.getShow().getType().equalsIgnoreCase("Xtream")) {
                                    isAllowed = serverInfo.getShow().getStatus();
                                    if (isAllowed) {
                                        if (AppDatabase.getInstance(dashboardActivity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                            isActive = true;
                                        }
                                    }
                                } else {
                                    if (serverInfo.getShow().getM3url() != null) {
                                        isAllowed = true;
                                        if (AppDatabase.getInstance(dashboardActivity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                            isActive = true;
                                        }
                                    } else {
                                        isAllowed = false;
                                    }
                                }
                            } else {
                                isAllowed = false;
                            }
                        } else if (mediaType.equalsIgnoreCase("live") || mediaType.equalsIgnoreCase("epg")) {
                            // Live and EPG both check the livetv section and the live channel
                            // count.
                            if (serverInfo.getLivetv() != null) {
                                if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                    isAllowed = serverInfo.getLivetv().getStatus();
                                    if (isAllowed) {
                                        if (AppDatabase.getInstance(dashboardActivity).getLiveChannelCount(connectionInfo.getUid()) > 0) {
                                            isActive = true;
                                        }
                                    }
                                } else {
                                    if (serverInfo.getLivetv().getM3url() != null) {
                                        isAllowed = true;
                                        if (AppDatabase.getInstance(dashboardActivity).getLiveChannelCount(connectionInfo.getUid()) > 0) {
                                            isActive = true;
                                        }
                                    } else {
                                        isAllowed = false;
                                    }
                                }
                            } else {
                                isAllowed = false;
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        loadingView.setVisibility(View.GONE);
                        // Trace: the movie section is allowed but has 0 stored movies, so isActive
                        // is false and checkDailyRefresh decides whether to start a fetch. A
                        // disallowed section only shows a toast and loads nothing.
                        if (isAllowed) {
                            if (isActive) {
                                loadMedia(mediaType);
                            } else {
                                checkDailyRefresh();
                            }
                        } else {
                            Toast.makeText(dashboardActivity, "This account is no longer Active", Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            } else if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
                new BackgroundTask<Void, Void>() {
                    public boolean isActive = false;

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        if (connectionInfo.getType().equals("portal")) {
                            switch (mediaType) {
                                case "live":
                                case "epg":
                                    if (AppDatabase.getInstance(dashboardActivity).getLiveChannelCount(connectionInfo.getUid()) > 0) {
                                        isActive = true;
                                    }
                                    break;
                                case "movie":
                                    if (AppDatabase.getInstance(dashboardActivity).getMovieCount(connectionInfo.getUid()) > 0) {
                                        isActive = true;
                                    }
                                    break;
                                case "series":
                                    if (AppDatabase.getInstance(dashboardActivity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                        isActive = true;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        loadingView.setVisibility(View.GONE);
                        if (isActive) {
                            loadMedia(mediaType);
                        } else {
                            checkDailyRefresh();
                        }
                    }
                }.execute();
            } else {
                // Other connection types load straight from the database, with no count check.
                loadMedia(mediaType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void checkDailyRefresh() {
        // Today's date, formatted "dd-MMM-yyyy", is compared with the last update date stored for
        // movies or series. If they differ, or nothing is stored, and the activity has auto
        // refresh on, FetchDataActivity is started with fromMain and isjumptodashboard set. In
        // every other case, including live, the data is loaded from the database.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", cal));

        if (mediaType.equalsIgnoreCase("movie")) {
            if (MyApplication.getInstance().getPrefManager().getMovieUpdateDate().equals("") || !MyApplication.getInstance().getPrefManager().getMovieUpdateDate().equals(date)) {
                if (dashboardActivity.isAutoRefresh) {
                    if (mediaType.equalsIgnoreCase("movie")) {
                        Intent intent = new Intent(dashboardActivity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                        intent.putExtra("isjumptodashboard", true);
                        intent.putExtra("media_type", mediaType);
                        dashboardActivity.startActivity(intent);
                    } else {
                        loadMedia(mediaType);
                    }
                } else {
                    loadMedia(mediaType);
                }
            } else {
                loadMedia(mediaType);
            }
        } else if (mediaType.equalsIgnoreCase("series")) {
            if (MyApplication.getInstance().getPrefManager().getSeriesUpdateDate().equals("") || !MyApplication.getInstance().getPrefManager().getSeriesUpdateDate().equals(date)) {
                if (dashboardActivity.isAutoRefresh) {
                    if (mediaType.equalsIgnoreCase("series")) {
                        Intent intent = new Intent(dashboardActivity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                        intent.putExtra("isjumptodashboard", true);
                        intent.putExtra("media_type", mediaType);
                        dashboardActivity.startActivity(intent);
                    } else {
                        loadMedia(mediaType);
                    }
                } else {
                    loadMedia(mediaType);
                }
            } else {
                loadMedia(mediaType);
            }
        } else {
            loadMedia(mediaType);
        }
    }

    /**
     * Runs 500 ms after the last menu focus change. Constants 2 (live TV) and 3 (EPG) both show
     * the live row. Any other constant hides the loading view that onMenuItemFocused may have
     * shown.
     */
    public final void refreshSelectedMenu() {
        if (selectedMenu == null) return;

        switch (selectedMenu.getMenuConstant()) {
            case 2: // LIVE TV
            case 3: // EPG
                loadCategory("live");
                break;

            case 4: // MOVIES
                loadCategory("movie");
                break;

            case 5: // SERIES
                loadCategory("series");
                break;

            default:  // any other menu constant
                loadingView.setVisibility(View.GONE);
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamType(final String stream) {
        UtilMethods.openStreams(dashboardActivity, connectionInfo, stream);
    }

    /**
     * Shows a non-empty cache at once. Otherwise MediaLoadTask is started with the cache as it is,
     * null or empty, and the task replaces that list before using it. "epg" shares the live cache.
     */
    private void loadMedia(String media_type) {
        if (media_type.equalsIgnoreCase("movie")) {
            if (movieList != null && !movieList.isEmpty()) {
                showVodGrid(movieList);
            } else {
                new MediaLoadTask(media_type, movieList).execute();
            }
        } else if (media_type.equalsIgnoreCase("series")) {
            if (seriesList != null && !seriesList.isEmpty()) {
                showVodGrid(seriesList);
            } else {
                new MediaLoadTask(media_type, seriesList).execute();
            }
        } else if (media_type.equalsIgnoreCase("live") || media_type.equalsIgnoreCase("epg")) {
            if (liveList != null && !liveList.isEmpty()) {
                showLiveChannels(liveList);
            } else {
                new MediaLoadTask(media_type, liveList).execute();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class MediaLoadTask extends BackgroundTask<Void, Void> {

        public String mediaType;
        public List<BaseModel> mediaList;

        public MediaLoadTask(String media_type, List<BaseModel> mediaList) {
            this.mediaType = media_type;
            this.mediaList = mediaList;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loading view is shown at the start. onPostExecute hides it only when the result
            // is still wanted.
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Example: the user focuses Movies and then Series within a moment. The movie task
            // finishes after mediaType has become "series", so its result is dropped here, and the
            // series task fills the row.
            if (!mediaType.equalsIgnoreCase(DashboardEightTeenFragment.this.mediaType)) return;
            loadingView.setVisibility(View.GONE);
            // Everything except "live" goes to showVodGrid, which treats a null or empty list as
            // "no data".
            if (!mediaType.equalsIgnoreCase("live")) {
                showVodGrid(mediaList);
            } else {
                showLiveChannels(mediaList);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A new list every run. The list passed to the constructor is only kept until this
            // point.
            mediaList = new ArrayList<>();


            if (mediaType.equalsIgnoreCase("movie")) {
                // The preference chooses the primary or the secondary table for each type. The
                // "All" category asks for every item of the connection.
                if (!MyApplication.getInstance().getPrefManager().isMovieSecondarySource()) {
                    List<VodModel> movieList;
                    movieList = AppDatabase.getInstance(dashboardActivity).getMovies(connectionInfo.getUid(), "All");
                    mediaList.addAll(movieList);
                } else {
                    mediaList.addAll(AppDatabase.getInstance(dashboardActivity).getMoviesSecondary(connectionInfo.getUid(), "All"));
                }
            } else if (mediaType.equalsIgnoreCase("series")) {
                if (!MyApplication.getInstance().getPrefManager().isSeriesSecondarySource()) {
                    List<SeriesModel> seriesList;
                    seriesList = AppDatabase.getInstance(dashboardActivity).getSeries(connectionInfo.getUid(), "All");
                    mediaList.addAll(seriesList);
                } else {
                    mediaList.addAll(AppDatabase.getInstance(dashboardActivity).getSeriesSecondary(connectionInfo.getUid(), "All"));
                }
            } else if (mediaType.equalsIgnoreCase("live")) {
                if (!MyApplication.getInstance().getPrefManager().isLiveSecondarySource()) {
                    List<LiveChannelWithEpgModel> movieList;
                    movieList = AppDatabase.getInstance(dashboardActivity).getLiveChannelsWithEpg(connectionInfo.getUid(), "All");
                    mediaList.addAll(movieList);
                } else {
                    mediaList.addAll(AppDatabase.getInstance(dashboardActivity).getLiveChannelsSecondary(connectionInfo.getUid(), "All"));
                }
            }
            return null;
        }

    }

    /**
     * Live-channel styling: a line background and both spacers shown. showVodGrid reverses all of
     * these.
     */
    public final void showLiveChannels(final List<BaseModel> mediaList) {
        vodSeriesGrid.setBackground(ContextCompat.getDrawable(dashboardActivity, R.drawable.bg_dashboard_live_line18));
        bottomSpacer.setVisibility(View.VISIBLE);
        topSpacer.setVisibility(View.VISIBLE);

        loadingView.setVisibility(View.GONE);
        // An empty list hides the row and the backdrop and gives focus to the no-data text.
        if (mediaList.size() > 0) {
            if (currentList != null && !currentList.isEmpty()) {
                currentList.clear();
                currentList.addAll(mediaList);
            } else {
                currentList = new ArrayList<>();
                currentList.addAll(mediaList);
            }

            // Only the "live" type refreshes the live cache. currentList is filled first and the
            // cache is then copied from it.
            if (mediaType.equalsIgnoreCase("live")) {
                if (liveList != null && !liveList.isEmpty()) {
                    liveList.clear();
                } else {
                    liveList = new ArrayList<>();
                }
                liveList.addAll(currentList);
            }
            // The adapter is built in a posted runnable. Every channel callback is empty, so
            // tapping a channel in this row does nothing here.
            vodSeriesGrid.post(new Runnable() {
                @Override
                public void run() {
                    vodSeriesGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    liveAdapter = new LiveChannelAdapter(dashboardActivity, mediaList, null, true, new LiveChannelAdapter.OnChannelListener() {
                        @Override
                        public void onChannelLongClicked(int selectedPos) {
                        }

                        @Override
                        public void onChannelSelected(int p) {

                        }

                        @Override
                        public void onChannelClicked(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position) {

                        }

                        @Override
                        public void onPlayWithPackage(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position, String favType, boolean isAdded) {

                        }

                        @Override
                        public void onChannelFocused(int position) {

                        }
                    }, connectionInfo,
                            vodSeriesGrid);
                    // TV devices show a single leanback row. Other devices use a horizontal
                    // GridLayoutManager with 1 span, which also gives a single row.
                    if (AppHelper.isTvDevice(dashboardActivity)) {
                        vodSeriesGrid.setNumRows(1);
                        vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        vodSeriesGrid.setLayoutManager(new GridLayoutManager(dashboardActivity, 1, RecyclerView.HORIZONTAL, false));
                    }
                    vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    vodSeriesGrid.setHasFixedSize(true);
                    vodSeriesGrid.setAdapter(liveAdapter);
                    // This selection listener does not call onVodItemSelected, so selecting a live
                    // channel never changes the backdrop.
                    vodSeriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                        }
                    });
                }
            });
        } else {
            vodSeriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.requestFocus();
        }
    }

    private void showVodGrid(final List<BaseModel> mediaList) {
        // Clears the live background and hides both spacers. The no-data branch also hides the
        // backdrop.
        vodSeriesGrid.setBackground(null);
        bottomSpacer.setVisibility(View.GONE);
        topSpacer.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);


        if (mediaList != null && mediaList.size() > 0) {
            // currentList is filled before the cache is cleared. When the list passed in is the
            // cache itself, as loadCategory does with movieList, clearing it first would lose the
            // items; they are copied back from currentList instead.
            if (currentList != null && !currentList.isEmpty()) {
                currentList.clear();
                currentList.addAll(mediaList);
            } else {
                currentList = new ArrayList<>();
                currentList.addAll(mediaList);
            }
            if (mediaType.equalsIgnoreCase("movie")) {
                if (movieList != null && !movieList.isEmpty()) {
                    movieList.clear();
                } else {
                    movieList = new ArrayList<>();
                }
                movieList.addAll(currentList);
            } else if (mediaType.equalsIgnoreCase("series")) {
                if (seriesList != null && !seriesList.isEmpty()) {
                    seriesList.clear();
                } else {
                    seriesList = new ArrayList<>();
                }
                seriesList.addAll(currentList);
            } else if (mediaType.equalsIgnoreCase("live")) {
                if (liveList != null && !liveList.isEmpty()) {
                    liveList.clear();
                } else {
                    liveList = new ArrayList<>();
                }
                liveList.addAll(currentList);
            }
            vodSeriesGrid.post(new Runnable() {
                @Override
                public void run() {
                    vodSeriesGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    vodAdapter = new MediaAdapter(dashboardActivity, mediaList, new MediaAdapter.OnMediaClickListener() {
                        @Override
                        public void onItemLongClicked(int selectedPos) {}

                        @Override
                        public void onItemClicked(RecyclerView.ViewHolder holder, BaseModel mediaModel, int position) {
                            // Picks the movie or series player preference from the model's type.
                            // For any other model type the key stays empty.
                            String key = "";
                            if (mediaModel instanceof  VodModel){
                                key = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                            } else if (mediaModel instanceof  SeriesInfoModel.Episodes){
                                key = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                            }
                            openDetail(dashboardActivity, connectionInfo, mediaList, position, key);
                        }

                        @Override
                        public void onItemFocused(int position) {

                        }
                    }, connectionInfo, null, mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons"), null,
                            vodSeriesGrid);
                    if (AppHelper.isTvDevice(dashboardActivity)) {
                        vodSeriesGrid.setNumRows(1);
                        vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        vodSeriesGrid.setLayoutManager(new GridLayoutManager(dashboardActivity, 1, RecyclerView.HORIZONTAL, false));
                    }
                    vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    vodSeriesGrid.setHasFixedSize(true);
                    vodSeriesGrid.setAdapter(vodAdapter);
                    vodSeriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            // Each selection restarts the backdrop debounce for that position.
                            onVodItemSelected(position);
                        }
                    });

                }
            });
        } else {
            vodSeriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.requestFocus();
        }
    }

    /**
     * Debounce example: moving across three items within 500 ms cancels the first two posts, so
     * only the last index leads to an info request.
     */
    private void onVodItemSelected(int position) {
        selectedIndex = position;
        delayHandler.removeCallbacks(loadDetailsRunnable);
        delayHandler.postDelayed(loadDetailsRunnable, 500);
    }

    /**
     * Acts only when a tile gains focus. Tiles 2 to 5 show the loading view, because
     * refreshSelectedMenu will load a row for them; every other tile hides it. The reload itself
     * waits 500 ms.
     */
    public final void onMenuItemFocused(DashboardMenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
        if (menuList != null && !menuList.isEmpty()) {
            if (hasFocus) {
                int action = menuList.get(position).getMenuConstant();
                switch (action) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        loadingView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        loadingView.setVisibility(View.GONE);
                        break;
                }
                selectedMenu = menuList.get(position);
                mainHandler.removeCallbacks(refreshMenuRunnable);
                mainHandler.postDelayed(refreshMenuRunnable, 500);
            }
        }
    }

    /**
     * Posted to mainLayout so that loadBackground runs after the current pass, when it reads
     * mainLayout's height.
     */
    private void postBackgroundLoad(String url) {
        mainLayout.post(() -> loadBackground(url));
    }

    /**
     * The corner view's height is half of mainLayout plus 75 on TV devices, or 90 elsewhere. For a
     * height of 1080 that is 540 + 75 = 615, or 630. A null URL loads the default drawable. Both
     * listener methods return false, so Glide handles its target as usual. Rounded corners of 20
     * are applied.
     */
    public final void loadBackground(String url) {
        backgroundImage.setVisibility(View.VISIBLE);
        int offset = mainLayout.getHeight() / 2;
        ViewGroup.LayoutParams lp = roundCornerView.getLayoutParams();
        lp.height = offset + (AppHelper.isTvDevice(dashboardActivity) ? 75 : 90);
        backgroundImage.setAlpha(0.8F);
        // Glide refuses to start a load for a destroyed activity, so the load is skipped once the
        // activity is gone.
        if (!dashboardActivity.isDestroyed()) {
            Glide.with(dashboardActivity).load(url != null ? url : R.drawable.testimgvod)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .apply(new RequestOptions()).transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)).into(backgroundImage);
        }

    }

    @Override
    public void onClick(View v) {
        // Records the click under the view id's resource entry name before it is dispatched.
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_search:
            case R.id.iv_search:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.ll_movies:
                openStreamType("movie");
                break;
            case R.id.ll_livetv:
                openStreamType("live");
                break;
            case R.id.ll_series:
                openStreamType("series");
                break;

            case R.id.iv_reminder_list:
                intent = new Intent(dashboardActivity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.iv_radio:
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;
            case R.id.ll_epg:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_recent:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_favourite:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                break;
            case R.id.ll_vpn:
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfigModel.getSub_in_app_status()) {
                    if (AppHelper.isRewardedAdLoaded(dashboardActivity.rewardedAd)) {
                        AppHelper.showRewardedUnlockDialog(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header),
                                dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                        break;
                    }
                }
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_catch_up:
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    intent = new Intent(dashboardActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_recording:
                logShareActivities();
                openRecordingPlugins();
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_setting:
                // Asks for confirmation first. It opens the TV settings package's main screen when
                // that package is installed, and the generic settings action otherwise. A failure
                // to start either one shows a toast.
                DialogHelper.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isPackageInstalled(dashboardActivity, "com.android.tv.settings")) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(dashboardActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_logout:
                // Asks for confirmation. SessionState.isLoggedIn is cleared before
                // AppHelper.logout runs.
                DialogHelper.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.ConfirmDialogListener() {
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
                // Switching account needs no confirmation. It clears the login flag and hands off
                // to AppHelper.
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(dashboardActivity, connectionInfo, remoteConfig);
                break;
            case R.id.iv_refresh:
                // Each SettingsFragmentActivity request sends a request name together with its
                // numeric tag. The pairs used here (refresh 17, app list 22, lock app list 23,
                // upgrade 20, VPN 19, recording plugin 12) have to stay together.
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.iv_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.ivNotification:
                Intent announcementIntent = new Intent(dashboardActivity, AnnouncementActivity.class);
                announcementIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(announcementIntent);
                break;
            default:
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        AppHelper.logout(dashboardActivity, connectionInfo, remoteConfig);
    }

    /**
     * A connection with both a username and a password opens the detail screen, after a
     * parental-control dialog if the item has that flag. A connection without them plays the item
     * directly, with the player preference chosen by model type. position has to index mediaList.
     */
    public void openDetail(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> mediaList, int position, String key) {
        BaseModel model = mediaList.get(position);
        boolean hasParentalControl = false;
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.getUsername()) && !TextUtils.isEmpty(connectionInfoModel.getPassword())) {
            UtilMethods.log("pac123_",String.valueOf(context));
            UtilMethods.log("pac123_connectionInfoModel",String.valueOf(connectionInfoModel));
            if (model instanceof VodModel) {
                hasParentalControl = ((VodModel) model).isParental_control();
            }else if (model instanceof SeriesModel){
                hasParentalControl = ((SeriesModel) model).isParental_control();
            }
            // Only onConfirm opens the detail screen. Cancelling the parental dialog does nothing.
            if (hasParentalControl){
                DialogHelper.showParentalControlDialog(context, new DialogCallbacks.ConfirmListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        intent.putExtra("media_model", (Parcelable) mediaList.get(position));
                        intent.putExtra("adapterpos", position);
                        context.startActivity(intent);
                    }
                });
            }else{
                Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_model", mediaList.get(position));
                intent.putExtra("adapterpos", position);
                context.startActivity(intent);
            }

        } else {

            // The default player key is kept for models that are neither VodModel nor SeriesModel.
            String key2 = RequestNames.DEFAULT_PLAYER;
            if (model instanceof VodModel) {
                key2 = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (model instanceof SeriesModel) {
                key2 = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }

            AppHelper.playMedia(context,connectionInfoModel,model,key2,null,false);
        }
    }

    private void logShareActivities() {
        PackageManager packageManager = dashboardActivity.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resInfo : resInfos) {
            String pName = resInfo.activityInfo.packageName;
            new StringBuilder().append("checkplugin: activities:").append(pName);
            new StringBuilder().append("checkplugin: activityInfo:").append(resInfo.activityInfo.name);
        }
    }

    /**
     * If the recording plugin is installed, it collects every ACTION_SEND activity whose package
     * name contains the plugin package and builds an explicit intent for each. If it is not
     * installed, it opens the settings screen for the recording plugin.
     */
    private void openRecordingPlugins() {
        if (UtilMethods.isPackageInstalled(dashboardActivity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<>();
            PackageManager packageManager = dashboardActivity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resInfo = resInfos.get(i);
                String packageName = resInfo.activityInfo.packageName;

                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // Each matching intent carries the theme colours and the remote config as JSON
                    // strings in a bundle, together with this app's package name and the recording
                    // path settings.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(dashboardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(dashboardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(dashboardActivity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(dashboardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(dashboardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(dashboardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(dashboardActivity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));
                    Gson colorgson = new Gson();
                    String colorJson = colorgson.toJson(colorModel);
                    String remJson = colorgson.toJson(remoteConfig);
                    Bundle coldata = new Bundle();
                    coldata.putString("colorModelforrecording", colorJson);
                    coldata.putString("remoteConfigModelforrecording", remJson);
                    coldata.putString("reqtype", "showrecordinglist");
                    coldata.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", coldata);
                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
            }
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser's main target, and the rest are offered
                // through EXTRA_INITIAL_INTENTS. With 3 matches, the chooser gets 1 target and 2
                // extra entries.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[0]));
                dashboardActivity.startActivity(chooserIntent);
            }
        } else {
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            dashboardActivity.startActivity(intent);
        }
    }

    /**
     * Draws a white rounded-rectangle path on a transparent ARGB_8888 bitmap, then draws the
     * source with SRC_IN. The source therefore shows only where the path is, and the clipped
     * corners stay transparent. The output has the same size as the source.
     */
    public static Bitmap roundCorners(@NonNull Bitmap source, float topLeftCorner, float topRightCorner, float bottomRightCorner, float bottomLeftCorner) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        RectF rectF = new RectF(rect);
        Path clipPath = new Path();
        // Path.addRoundRect takes eight values, an x and y radius per corner, clockwise from
        // top-left. Each corner uses its single radius for both.
        float[] cornerRadii = new float[]{topLeftCorner, topLeftCorner, topRightCorner, topRightCorner, bottomRightCorner, bottomRightCorner, bottomLeftCorner, bottomLeftCorner};

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);

        clipPath.addRoundRect(rectF, cornerRadii, Path.Direction.CW);
        canvas.drawPath(clipPath, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return output;
    }

    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        // Scales the bitmap down to 40% first. A 1000 x 500 input becomes 400 x 200, rounded to
        // whole pixels. It is then blurred with radius 5, all RenderScript objects are destroyed
        // after the copy, and the result gets corners of 20.
        float scaleFactor = 0.4F;
        int blurRadius = 5;

        // Scale the bitmap down before blurring
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round((float) bitmap.getWidth() * scaleFactor), Math.round((float) bitmap.getHeight() * scaleFactor), false);
        Bitmap scaledEmptyBitmap = Bitmap.createBitmap(bitmap);

        // Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        // Create the ScriptIntrinsicBlur intrinsic
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allocationIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allocationOut = Allocation.createFromBitmap(rs, scaledEmptyBitmap);

        // Set the radius of the blur: 0 < radius <= 25
        scriptIntrinsicBlur.setRadius(blurRadius);

        // Start the ScriptIntrinsicBlur
        scriptIntrinsicBlur.setInput(allocationIn);
        scriptIntrinsicBlur.forEach(allocationOut);

        // Copy the final bitmap created by the out Allocation to the outBitmap
        allocationOut.copyTo(scaledEmptyBitmap);
        allocationIn.destroy();
        allocationOut.destroy();
        scriptIntrinsicBlur.destroy();
        rs.destroy();

        scaledEmptyBitmap = roundCorners(scaledEmptyBitmap, 20f, 20f, 20f, 20f);
        return scaledEmptyBitmap;
    }

    /**
     * With 6 columns, positions 0 to 5 are the top tile row, so D-pad up moves from there to the
     * media row. On non-TV devices selectedPosition stays -1, which also counts as the top row.
     */
    private boolean moveFocusToVodGrid() {
        if (connectionsGrid.hasFocus() && selectedPosition <= 5) {
            return vodSeriesGrid.requestFocus();
        } else {
            return false;
        }
    }

    /**
     * D-pad down from any row after the first moves focus to the switch account icon, or to the
     * wifi icon when switch account is hidden. Example: position 8 with switch account visible
     * focuses that icon.
     */
    private boolean moveFocusToSwitch() {
        if (connectionsGrid.hasFocus() && selectedPosition > 5) {
            if (switchAccountIcon.getVisibility() == View.VISIBLE) {
                return switchAccountIcon.requestFocus();
            } else {
                return wifiIcon.requestFocus();
            }
        } else {
            return false;
        }
    }

    /**
     * Handles only key-down events for D-pad up and down, and returns whether focus moved. Other
     * keys, and key-up events, return false.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                return moveFocusToVodGrid();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                return moveFocusToSwitch();
            }
        }
        return false;
    }

}
