/*
 * Builds a dashboard screen for the hosting DashBoardActivity: it shows the account name, expiry
 * date, a notification ticker and tiles or icons that open other screens, and it plays a live
 * channel in a small preview player. onCreate keeps the activity and arguments. onCreateView
 * copies the activity's connection info, then runs bindViews, bindDashboardData and
 * loadLiveChannels in that order, because the later steps use the views the first one binds. Each
 * onResume calls loadCurrentChannel, which picks a channel off the main thread and passes its URL
 * to playStream. Player errors raise errorCount and retry at that index. The lifecycle callbacks
 * and the player listeners share isPaused, playerReady, isLoggingOut and errorCount, and one
 * onClick switch handles every view that registers this fragment as its listener.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.AnalyticsTracker;
import unnamed.BackgroundTask;
import unnamed.ConfigChecker;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.FocusScaleListener;
import unnamed.RequestNames;
import unnamed.SessionState;

/**
 * A simple {@link Fragment} subclass.
 */
public class DashboardElevenFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys: newInstance writes them into the fragment's arguments and onCreate reads them
     * back into arg1 and arg2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardElevenFragment";
    public String arg2;
    public String arg1;
    /**
     * Host activity, cast in onCreate. It is used as the Context for database access, resources
     * and starting activities, and onClick also reads its rewarded-ad fields.
     */
    public DashBoardActivity activity;
    /**
     * Set only in onPrepared, after start() ran while the screen was not paused.
     * loadCurrentChannel clears it before each new attempt, and onPause checks it so pause() is
     * called only on a player that was started.
     */
    public boolean playerReady = false;
    public ImageView ivAppList, ivWifi, ivNotification, appLogo, ivReminderList;
    public ImageView ivSwitchAccount, ivSearch, ivSetting, ivRefresh, ivLogout, ivLockAppList, ivRadio;
    public SevenDashboardTextView llLiveTv, ll247Channel, llMovies, llSeries, llEpg, llVpn, llFavourite, llRecent, llSettings, llCatchUp, llRecording, llMultiScreen, llSearch, llAppList, llRefreshData;
    public LinearLayout llAccount, llPlaylist;
    public TextView tvAccountName, tvExpireDate;
    public RemoteConfigModel remoteConfig;
    public ModelNotifications notifications;
    public FrameLayout flPlayer;
    public ProgressBar progressBarPlayer;
    public ConnectionInfoModel connectionInfo;
    /**
     * Set in onPause and cleared in onResume. onPrepared checks it so that a stream finishing
     * preparation while the screen is paused does not start playing.
     */
    public boolean isPaused = false;
    /**
     * Radio channels that loadLiveChannels reads from the database. The worker thread replaces the
     * whole list, and onPostExecute reads it on the main thread.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();
    /**
     * Number of failed playback attempts, also used as the channel index for the next attempt.
     * With errorCount 2, loadCurrentChannel(2) tries the third channel of the first live category.
     * onResume passes the current count, so a resumed screen starts from wherever earlier failures
     * left off.
     */
    public int errorCount = 0;
    /**
     * Created once in bindViews and reused for every stream through reset(). onDestroy releases
     * it.
     */
    public MediaPlayer mediaPlayer;
    public TextureView textureView;
    /**
     * Channel chosen by the last loadCurrentChannel run. It is written on the worker thread and
     * read by the fl_player click to open full-screen playback. It is null when no channel could
     * be found.
     */
    public LiveChannelWithEpgModel currentChannel;
    public TextView tickerTitle;
    public TextView txtNoContent;
    public MarqueeView tickerText;
    public RelativeLayout tickerLayout;
    /**
     * Mirrors whether the last radio lookup returned any channels. It is set only in
     * loadLiveChannels' onPostExecute.
     */
    public boolean hasChannels = false;
    /**
     * Set by logout() so that playback errors during logout no longer start another channel load.
     */
    public boolean isLoggingOut = false;

    public DashboardElevenFragment() {
        // Required empty public constructor
    }

    /**
     * Fills the non-player content. The switch-account/logout choice is made up to three times,
     * and each later check overrides the earlier one: app name first, then Xstream mode, then the
     * switch-account check. With a null remote config, only the app-name choice applies.
     */
    private void bindDashboardData() {
        AppHelper.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        // A matching app name (compared without case) shows switch account instead of logout. A
        // null name falls to the else branch.
        String appType = MyApplication.getInstance().getPrefManager().getAppName();
        if (appType != null && appType.equalsIgnoreCase("Purple IPTV")) {
            ivSwitchAccount.setVisibility(View.VISIBLE);
            ivLogout.setVisibility(View.GONE);
        } else {
            ivSwitchAccount.setVisibility(View.GONE);
            ivLogout.setVisibility(View.VISIBLE);
        }

        // Reads the activity's static connection info. The fragment's own field was copied from it
        // in onCreateView just before this runs, so at this point both refer to the same object.
        if (DashBoardActivity.connectionInfo != null) {
            AppHelper.setAccountName(tvAccountName, DashBoardActivity.connectionInfo);
        } else {
            tvAccountName.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        // When the remote config is null, this whole block is skipped. The reminder, wifi,
        // settings and lock icons then keep the visibility set in the layout.
        if (remoteConfig != null) {

            if (remoteConfig.getRemind_me()) {
                ivReminderList.setVisibility(View.VISIBLE);
            } else {
                ivReminderList.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowWIFI()) {
                ivWifi.setVisibility(View.VISIBLE);
            } else {
                ivWifi.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowSettings()) {
                ivSetting.setVisibility(View.VISIBLE);
            } else {
                ivSetting.setVisibility(View.GONE);
            }

            remoteConfig.isShowAppList();

            if (remoteConfig.isPrivate_menu()) {
                ivLockAppList.setVisibility(View.VISIBLE);
            } else {
                ivLockAppList.setVisibility(View.GONE);
            }

            // Xstream mode always shows logout and hides switch account. This overrides the
            // app-name decision made above.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                ivSwitchAccount.setVisibility(View.GONE);
                ivLogout.setVisibility(View.VISIBLE);
            } else {
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }
            // This check runs after the app-name and logout checks, so it has the last word. When
            // the connection is allowed, switch account is shown and logout is hidden, even if
            // isXstreamMode chose the opposite just above.
            boolean isVodAllowed = ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo);
            if (isVodAllowed){
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }

        }

        // The expiry date is filled only when connection info exists. Code-login accounts carry
        // server info as JSON inside the connection model, so the date is read synchronously.
        // Other accounts load it from the database in the background.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                //expiry
                try {
                    Gson gson = new Gson();
                    // Gson maps the stored code-login JSON onto ModelServerinfo. Malformed JSON
                    // throws and is handled by the catch below, which shows N/A.
                    ModelServerinfo model = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (model != null) {

                        if (model.getUserInfo() != null && model.getUserInfo().getExpDate() != null) {
                            // The expiry value is taken as seconds since the epoch and multiplied
                            // by 1000 to get milliseconds for formatDate. For example, "86400"
                            // becomes 86400000. A non-numeric value makes parseLong throw, which
                            // leads to N/A.
                            String expire = UtilMethods.formatDate(Long.parseLong(model.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            tvExpireDate.setText(expire);
                        } else {
                            tvExpireDate.setText("N/A");
                        }

                    } else {
                        tvExpireDate.setText("N/A");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    tvExpireDate.setText("N/A");
                }
            } else {
                loadExpiryDate();
            }
        }

        // The ticker runs last because setupTicker reads the remoteConfig field, which was
        // refreshed at the top of this method.
        setupTicker();

    }

    /**
     * Reads the Xstream user record for the current connection on a worker thread and writes the
     * formatted expiry in onPostExecute on the main thread. With no record, the label keeps its
     * previous text. A null or empty expiry shows the unlimited string, and a non-numeric one
     * shows N/A.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            String expiryText;
            private XstreamUserInfoModel userInfo;

            @Override
            public Void doInBackground(Void... params) {

                // Uses the fragment's connectionInfo field. The only caller reaches this after
                // checking that field for null.
                userInfo = AppDatabase.getInstance(activity).getXstreamUserInfo(connectionInfo.getUid());

                return null;
            }

            @Override
            public void onPostExecute(Void result) {

                super.onPostExecute(result);
                // The outer check makes the inner userInfo == null test always false, so only the
                // expiry value decides which label is used.
                if (userInfo != null) {
                    if (userInfo == null || userInfo.getExpiry_date() == null || userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        expiryText = activity.getString(R.string.str_unlimited);
                    } else {
                        try {
                            // Same seconds-to-milliseconds conversion as the code-login path: the
                            // value times 1000, formatted as day, short month and year.
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }

                    }
                    UtilMethods.log("expire123_", String.valueOf(expiryText));
                    // Every branch above assigns expiryText, so this fallback applies only if
                    // formatDate yields null or an empty string.
                    if (!TextUtils.isEmpty(expiryText)) {
                        tvExpireDate.setText(expiryText);
                    } else {
                        tvExpireDate.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute();
    }

    /**
     * The ticker shows only when the stored notification JSON parses to an object and the remote
     * config enables the dashboard ticker. Gson returns null for a null or empty JSON string,
     * which hides the ticker.
     */
    private void setupTicker() {
        String appName = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        Gson gson = new Gson();
        // Despite its name, appName holds the notifications JSON taken from preferences.
        notifications = gson.fromJson(appName, ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                // The message is set before startScroll so the marquee scrolls the new text.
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
     * If the recording plugin is installed, this lists every activity that accepts ACTION_SEND for
     * any MIME type and keeps those whose package name contains the plugin package. For each match
     * it builds an explicit intent carrying theme colours, the remote config, a request type and
     * the recording path, then offers the matches through a chooser. If the plugin is not
     * installed, it opens the settings screen for the recording plugin instead.
     */
    private void openRecordingList() {
        if (UtilMethods.isPackageInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<>();

            PackageManager pm = activity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");

            // Flag 0 applies no extra match filtering, so all ACTION_SEND handlers are returned
            // and the loop narrows them down.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
            if (!resInfo.isEmpty()) {
                for (int i = 0; i < resInfo.size(); i++) {
                    ResolveInfo ri = resInfo.get(i);
                    String packageName = ri.activityInfo.packageName;
                    // The match uses contains rather than equals, so any package whose name
                    // includes the plugin package counts as a match.
                    if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("*/*");
                        Gson gson = new Gson();
                        String strRemoteConfig = gson.toJson(remoteConfig);
                        Bundle bundle = new Bundle();
                        // Colours are resolved from this app's resources and sent as JSON so the
                        // plugin can draw its list in the same theme.
                        ColorModel colorModel = new ColorModel();
                        colorModel.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                        colorModel.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                        colorModel.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                        colorModel.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                        colorModel.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                        colorModel.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                        colorModel.setColor_dialog_bg(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                        colorModel.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                        colorModel.setFocused_color(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));
                        bundle.putString("colorModelforrecording", gson.toJson(colorModel));
                        bundle.putString("remoteConfigModelforrecording", strRemoteConfig);
                        bundle.putString("reqtype", "showrecordinglist");
                        bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                        intent.putExtra("showrecordinglist", bundle);
                        intent.putExtra("pkgname", activity.getPackageName());
                        // The OTG flag and the saved recording path tell the plugin where
                        // recordings are stored.
                        intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                        intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                        intent.setPackage(packageName);
                        targetedShareIntents.add(intent);
                    }
                }
                // When no handler belongs to the plugin, only a console message is printed and
                // nothing is launched.
                if (targetedShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    // The first intent becomes the chooser's main target and the rest go in as
                    // initial intents. remove(0) runs before toArray, so the first one is not
                    // listed twice. For example, three matches give one main intent and two
                    // extras.
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                }
            }
        } else {
            Intent recording_intent = new Intent(activity, SettingsFragmentActivity.class);
            recording_intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            recording_intent.putExtra("req_tag", 12);
            recording_intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(recording_intent);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardElevenFragment.
     */
    public static DashboardElevenFragment newInstance(String param1, String param2) {
        DashboardElevenFragment fragment = new DashboardElevenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here are restored by the framework when the fragment is recreated, and
        // onCreate reads them back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a DashBoardActivity; any other host throws
        // ClassCastException. It runs before onCreateView, which needs activity for resources and
        // the database.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            arg1 = getArguments().getString(ARG_PARAM1);
            arg2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 11 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "11 layout");
        // connectionInfo is copied before the views are bound because bindDashboardData,
        // loadExpiryDate and the click handlers all read this field.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_dashboard_eleven, container, false);
        // Order matters: bindViews must assign the view fields before bindDashboardData sets their
        // text and visibility.
        bindViews(view);
        bindDashboardData();
        loadLiveChannels();
        return view;
    }

    /**
     * Looks up radio channels on a worker thread. The radio icon is made visible only when the
     * list is non-empty; otherwise it keeps its layout visibility and hasChannels is false.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasChannels = true;
                        ivRadio.setVisibility(View.VISIBLE);
                    } else {
                        hasChannels = false;
                    }
                } else {
                    hasChannels = false;
                }
            }

            @Override
            public Void doInBackground(Void... params) {

                // The result replaces the field directly, so onPostExecute sees it after
                // doInBackground returns.
                liveChannels = AppDatabase.getInstance(activity).getRadioChannels();

                return null;
            }
        }.execute();
    }

    /**
     * Finds the views, gives the icons a 1.7× focus scale, sets each tile's label and icon,
     * creates the MediaPlayer with its surface listener, and registers this fragment as the click
     * listener. It ends by giving Live TV the initial focus.
     */
    private void bindViews(View view) {
// DASHBOARD-SPECIFIC VIEWS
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
        llMultiScreen = view.findViewById(R.id.ll_multi_screen);
        llSearch = view.findViewById(R.id.ll_search);
        llAppList = view.findViewById(R.id.ll_app_list);
        llRefreshData = view.findViewById(R.id.ll_refreshdata);
        ll247Channel = view.findViewById(R.id.ll_24_7channel);
        llAccount = view.findViewById(R.id.ll_account);
        llPlaylist = view.findViewById(R.id.llplaylist);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);

        ivLockAppList = view.findViewById(R.id.iv_lock_app_list);
        ivAppList = view.findViewById(R.id.iv_app_list);
        ivSwitchAccount = view.findViewById(R.id.iv_switch_account);
        ivLogout = view.findViewById(R.id.iv_logout);
        ivSearch = view.findViewById(R.id.iv_search);
        ivSetting = view.findViewById(R.id.iv_setting);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        ivWifi = view.findViewById(R.id.iv_wifi);
        tvAccountName = view.findViewById(R.id.tv_account_name);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        txtNoContent = view.findViewById(R.id.txt_no_content);
        // The no-content message starts hidden. playStream shows it only when no stream URL is
        // found.
        txtNoContent.setVisibility(View.GONE);
        tickerText = view.findViewById(R.id.txttickertext);
        tvExpireDate = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        flPlayer = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        progressBarPlayer = view.findViewById(R.id.progressBar_player);

        ivNotification = view.findViewById(R.id.ivNotification);
        ivNotification.setOnFocusChangeListener(new FocusScaleListener(ivNotification, 1.7F));
        ivNotification.setOnClickListener(this);

        // The notification icon appears only when AppHelper does not detect a TV device.
        if (!AppHelper.isTvDevice(activity)) {
            ivNotification.setVisibility(View.VISIBLE);
        } else {
            ivNotification.setVisibility(View.GONE);
        }

        // The player must exist before the texture becomes available, because
        // onSurfaceTextureAvailable attaches its surface only when mediaPlayer is non-null.
        mediaPlayer = new MediaPlayer();

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface videoSurface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Video frames reach the TextureView only after a Surface wrapping its
                // SurfaceTexture is set on the player. Until then, audio can play with no picture.
                if (mediaPlayer != null) {
                    videoSurface = new Surface(surface);
                    mediaPlayer.setSurface(videoSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The Surface made for the player is released, and returning true lets
                // TextureView release the SurfaceTexture itself when the view goes away.
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });


        ivRadio = view.findViewById(R.id.iv_radio);
        ivRadio.setOnFocusChangeListener(new FocusScaleListener(ivRadio, 1.7F));

        // Every tile uses the same icon-size dimension, converted to whole pixels. The 24/7 and
        // Live TV tiles share the TV icon.
        ll247Channel.setTextAndIcon(activity.getString(R.string.str_dashboard_247), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llLiveTv.setTextAndIcon(activity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llMovies.setTextAndIcon(activity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llSeries.setTextAndIcon(activity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llVpn.setTextAndIcon(activity.getString(R.string.str_dashboard_vpn), Gravity.CENTER, R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llAppList.setTextAndIcon(activity.getString(R.string.str_dashboard_app_list), Gravity.CENTER, R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llRefreshData.setTextAndIcon(activity.getString(R.string.str_refresh), Gravity.CENTER, R.drawable.ic_refresh_fullwhite_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llEpg.setTextAndIcon(activity.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llRecent.setTextAndIcon(activity.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llFavourite.setTextAndIcon(activity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llSettings.setTextAndIcon(activity.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llCatchUp.setTextAndIcon(activity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llRecording.setTextAndIcon(activity.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llMultiScreen.setTextAndIcon(activity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        llSearch.setTextAndIcon(activity.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        ivAppList.setOnFocusChangeListener(new FocusScaleListener(ivAppList, 1.7F));

        ivSearch.setOnFocusChangeListener(new FocusScaleListener(ivSearch, 1.7F));
        ivSetting.setOnFocusChangeListener(new FocusScaleListener(ivSetting, 1.7F));
        ivWifi.setOnFocusChangeListener(new FocusScaleListener(ivWifi, 1.7F));
        ivRefresh.setOnFocusChangeListener(new FocusScaleListener(ivRefresh, 1.7F));
        ivLogout.setOnFocusChangeListener(new FocusScaleListener(ivLogout, 1.7F));
        ivSwitchAccount.setOnFocusChangeListener(new FocusScaleListener(ivSwitchAccount, 1.7F));
        ivLockAppList.setOnFocusChangeListener(new FocusScaleListener(ivLockAppList, 1.7F));

        ivReminderList = view.findViewById(R.id.iv_reminder_list);
        ivReminderList.setOnFocusChangeListener(new FocusScaleListener(ivReminderList, 1.7F));
        ivReminderList.setOnClickListener(this);

        llAppList.setOnClickListener(this);
        llAccount.setOnClickListener(this);
        llPlaylist.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        llLiveTv.setOnClickListener(this);
        ll247Channel.setOnClickListener(this);
        llMovies.setOnClickListener(this);
        llSeries.setOnClickListener(this);
        llEpg.setOnClickListener(this);
        llVpn.setOnClickListener(this);
        llFavourite.setOnClickListener(this);
        llCatchUp.setOnClickListener(this);
        llRecording.setOnClickListener(this);
        llMultiScreen.setOnClickListener(this);
        llSettings.setOnClickListener(this);
        ivSwitchAccount.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        llRecent.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivWifi.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivLogout.setOnClickListener(this);
        ivAppList.setOnClickListener(this);
        ivLockAppList.setOnClickListener(this);
        flPlayer.setOnClickListener(this);
        ivRadio.setOnClickListener(this);
        llRefreshData.setOnClickListener(this);
        // Gives the Live TV tile focus so remote D-pad navigation has a starting point.
        llLiveTv.requestFocus();

    }

    /**
     * Shows the spinner and clears playerReady on the main thread. It then resolves a channel and
     * its URL in the background, and onPostExecute hands the URL to playStream. If no channel or
     * model is found, streamUrl stays null and playStream shows the no-content message.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadCurrentChannel(int index) {
        new BackgroundTask<Void, Void>() {
            private String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBarPlayer.setVisibility(View.VISIBLE);
                playerReady = false;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                playStream(streamUrl);
            }

            @Override
            public Void doInBackground(Void... params) {


                // The last watched channel is used for index 0. When there is none, or once an
                // error has moved index on, the code uses the channel at position index in the
                // first live category.
                List<LiveChannelModel> groupList = AppDatabase.getInstance(activity).getChannels(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel liveChannelWithOutEpgModel = index == 0 ? AppDatabase.getInstance(activity).getLastWatchedChannel(connectionInfo.getUid()) : null;
                if (liveChannelWithOutEpgModel == null) {
                    currentChannel = null;
                    if (groupList != null && !groupList.isEmpty()) {
                        List<LiveChannelWithEpgModel> liveChannelList = AppDatabase.getInstance(activity).getChannelsByCategory(connectionInfo.getUid(), groupList.get(0).getCategory_name());
                        UtilMethods.log("groupList123_liveChannelList", String.valueOf(liveChannelList));
                        // The size check keeps get(index) in range. If index is past the end,
                        // currentChannel stays null, so no channel is tried again.
                        if (liveChannelList != null && liveChannelList.size() > index) {
                            currentChannel = liveChannelList.get(index);
                        }
                    }
                } else {
                    currentChannel = liveChannelWithOutEpgModel;
                }
                if (currentChannel != null) {
                    LiveChannelModel liveChannelModel = currentChannel.getLiveTVModel();
                    if (liveChannelModel != null) {
                        // A stream_id that contains "http" is used as a complete URL. Otherwise
                        // AppHelper builds one from the connection, the "live" type, the id, the
                        // ts extension and the channel's TS and m3u8 links.
                        if (liveChannelModel.getStream_id().contains("http")) {
                            streamUrl = liveChannelModel.getStream_id();
                        } else {
                            streamUrl = AppHelper.buildStreamUrl(activity, connectionInfo, "live", liveChannelModel.getStream_id(), "ts", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
                        }
                    }
                }

                return null;
            }
        }.execute();
    }

    /**
     * A null or empty URL shows the no-content message, hides the spinner and disables clicks on
     * the preview. A real URL re-enables the click, resets the shared player and prepares it
     * asynchronously with one request header taken from the remote config.
     */
    private void playStream(String streamUrl) {
        UtilMethods.log("groupList123_url", String.valueOf(streamUrl));
        if (streamUrl == null || streamUrl.equalsIgnoreCase("")) {
            txtNoContent.setVisibility(View.VISIBLE);
            progressBarPlayer.setVisibility(View.GONE);
            flPlayer.setOnClickListener(null);
        } else {
            flPlayer.setOnClickListener(this);
            try {
                // reset() puts a reused MediaPlayer back into the Idle state. setDataSource is
                // only valid in that state, so it is required before loading a new stream.
                mediaPlayer.reset();
                Map<String, String> headers = new HashMap<>();
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(activity, Uri.parse(streamUrl), headers);
                // prepareAsync returns immediately. The spinner stays visible until onPrepared or
                // a buffering-end event hides it.
                mediaPlayer.prepareAsync();
                progressBarPlayer.setVisibility(View.VISIBLE);

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // If the screen was paused when preparation finished, the stream is not
                        // started and playerReady stays false. The next onResume loads a channel
                        // again.
                        if (!isPaused) {
                            progressBarPlayer.setVisibility(View.GONE);
                            mediaPlayer.start();
                            playerReady = true;
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled, so MediaPlayer does not call
                        // a completion listener afterwards.
                        UtilMethods.log("groupList123_error", String.valueOf(what));
                        // Fall back to the next channel of the group
                        errorCount++;
                        // During logout the count still rises, but no further channel load is
                        // started.
                        if (!isLoggingOut) {
                            loadCurrentChannel(errorCount);
                        }

                        return true;
                    }
                });

                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        UtilMethods.log("groupList123_onInfo", String.valueOf(what));
                        // Buffering start and end toggle the spinner. Returning false leaves other
                        // info codes to the player's default handling.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBarPlayer.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            progressBarPlayer.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // Fall back to the next channel of the group, as the error listener does
                errorCount++;
                if (!isLoggingOut) {
                    loadCurrentChannel(errorCount);
                } else {
                    progressBarPlayer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Delegates to UtilMethods.openStreams with the content type string used by the tiles: "live",
     * "movie", "series" or "24_7".
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategory(final String api_type) {

        UtilMethods.openStreams(activity, connectionInfo, api_type);

    }

    @Override
    public void onClick(View view) {
        // Every click is logged under the view's resource entry name before the switch on its id.
        // This requires each clickable view to have an id.
        AnalyticsTracker.getInstance().trackClick(this, view.getResources().getResourceEntryName(view.getId()));
        switch (view.getId()) {
            case R.id.ll_livetv:
                openCategory("live");
                break;
            case R.id.ll_movies:
                openCategory("movie");
                break;
            case R.id.ll_series:
                openCategory("series");
                break;
            case R.id.ll_24_7channel:
                openCategory("24_7");
                break;
            case R.id.ll_epg:
                Intent epg_intent = new Intent(activity, CategoryListActivity.class);
                epg_intent.putExtra("connectionInfoModel", connectionInfo);
                epg_intent.putExtra("media_type", "epg");
                startActivity(epg_intent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when the remote config enables it. Otherwise the
                // no-permission toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent catch_up_intent = new Intent(activity, CategoryListActivity.class);
                    catch_up_intent.putExtra("connectionInfoModel", connectionInfo);
                    catch_up_intent.putExtra("media_type", "catch_up");
                    startActivity(catch_up_intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_favourite:
                Intent favourites = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favourites.putExtra("connectionInfoModel", connectionInfo);
                favourites.putExtra("media_type", "universal_favourite");
                startActivity(favourites);
                break;
            case R.id.ll_recent:
                Intent recent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recent.putExtra("connectionInfoModel", connectionInfo);
                recent.putExtra("media_type", "universal_history");
                startActivity(recent);
                break;
            case R.id.ll_account:
                Intent account_intent = new Intent(activity, SettingsFragmentActivity.class);
                account_intent.putExtra("connectionInfoModel", connectionInfo);
                account_intent.putExtra("req_name", RequestNames.ACCOUNT);
                account_intent.putExtra("req_tag", 1);
                startActivity(account_intent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig,activity,connectionInfo);
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                Intent intent_universal_search = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent_universal_search.putExtra("connectionInfoModel", connectionInfo);
                intent_universal_search.putExtra("media_type", "universal_search");
                startActivity(intent_universal_search);
                break;
            case R.id.iv_refresh:
                Intent refresh_intent = new Intent(activity, SettingsFragmentActivity.class);
                refresh_intent.putExtra("connectionInfoModel", connectionInfo);
                refresh_intent.putExtra("req_name", RequestNames.REFRESH);
                refresh_intent.putExtra("req_tag", 17);
                startActivity(refresh_intent);
                break;
            case R.id.iv_switch_account:
                // The session flag is cleared before AppHelper switches account, so later code
                // sees the user as logged out.
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(activity, connectionInfo, remoteConfig);
                break;
            case R.id.iv_logout:
                // Logout runs only after confirmation. Cancelling just closes the dialog.
                DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.ConfirmDialogListener() {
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
            case R.id.iv_wifi:
                Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiSettingsIntent);
                break;
            case R.id.iv_setting:
                DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // When the TV settings package is installed, its main settings
                            // activity is opened explicitly in a new task. Otherwise the generic
                            // system settings action is used. Any launch failure shows a toast.
                            boolean isPackageInstalled = UtilMethods.isPackageInstalled(activity, "com.android.tv.settings");
                            if (isPackageInstalled) {
                                Intent i = new Intent();
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(i);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }

                        } catch (Exception e) {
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
            case R.id.iv_app_list:
            case R.id.ll_app_list:
                Intent app_list = new Intent(activity, SettingsFragmentActivity.class);
                app_list.putExtra("connectionInfoModel", connectionInfo);
                app_list.putExtra("req_name", RequestNames.APP_LIST);
                app_list.putExtra("req_tag", 22);
                startActivity(app_list);
                break;

            case R.id.iv_lock_app_list:
                Intent lock_app_list = new Intent(activity, SettingsFragmentActivity.class);
                lock_app_list.putExtra("connectionInfoModel", connectionInfo);
                lock_app_list.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                lock_app_list.putExtra("req_tag", 23);
                startActivity(lock_app_list);
                break;
            case R.id.iv_radio:
                Intent radio_intent = new Intent(activity, LiveTVActivity.class);
                radio_intent.putExtra("connectionInfoModel", connectionInfo);
                radio_intent.putExtra("media_type", "radio_streams");
                startActivity(radio_intent);
                break;
            case R.id.fl_player:
                // The preview click does nothing until a channel has been chosen. Otherwise it
                // opens full-screen live TV with that channel and its category name.
                LiveChannelWithEpgModel playingChannel = currentChannel;
                if (playingChannel == null) {
                    break;
                }
                Intent intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentPlayingChannel", playingChannel);
                intent.putExtra("currentlySelectedGroupName", playingChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);
                break;
            case R.id.llplaylist:
                // The confirmation text depends on Xstream mode. Both choices run the same
                // logout().
                String msg = "Are you sure want to switch profile?";
                if (UtilMethods.isXstreamMode(remoteConfig)){
                    msg = "Are you sure want to Logout?";
                }
                DialogHelper.showConfirmDialog(activity, msg, new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        SessionState.isLoggedIn = false;
                        logout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
                break;
            case R.id.ll_recording:
                openRecordingList();
                break;
            case R.id.ll_refreshdata:
                Intent refresh_intent_fullscreen = new Intent(activity, SettingsFragmentActivity.class);
                refresh_intent_fullscreen.putExtra("req_name", RequestNames.REFRESH);
                refresh_intent_fullscreen.putExtra("req_tag", 17);
                refresh_intent_fullscreen.putExtra("connectionInfoModel", connectionInfo);
                activity.startActivity(refresh_intent_fullscreen);
                break;
            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(activity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;
            case R.id.ivNotification:
                Intent intentNotification = new Intent(activity, AnnouncementActivity.class);
                intentNotification.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intentNotification);
                break;
            case R.id.iv_reminder_list:
                Intent intentReminder = new Intent(activity, RemainderListActivity.class);
                intentReminder.putExtra("connectionInfoModel", connectionInfo);
                intentReminder.putExtra("media_type", "catch_up");
                startActivity(intentReminder);
                break;
            case R.id.ll_vpn:
                // For VPN, the rewarded unlock dialog shows when all of these hold: the fetched
                // config is not subscribed, a rewarded ad exists, the activity's own config
                // enables in-app subscription, and the ad is loaded. Otherwise the VPN screen
                // opens if VPN is on; failing that, a no-permission toast is shown.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfigModel.getSub_in_app_status() && AppHelper.isRewardedAdLoaded(activity.rewardedAd)){
                    AppHelper.showRewardedUnlockDialog(activity,activity.getString(R.string.str_rewarded_unlock_vpn_header),activity.getString(R.string.str_rewarded_unlock_vpn_text),activity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent vpnSettingsFragmentActivity = new Intent(activity, SettingsFragmentActivity.class);
                    vpnSettingsFragmentActivity.putExtra("connectionInfoModel", connectionInfo);
                    vpnSettingsFragmentActivity.putExtra("req_name", RequestNames.VPN);
                    vpnSettingsFragmentActivity.putExtra("req_tag", 19);
                    startActivity(vpnSettingsFragmentActivity);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_upgrade_to_premium:
                Intent upg_intent = new Intent(activity, SettingsFragmentActivity.class);
                upg_intent.putExtra("connectionInfoModel", connectionInfo);
                upg_intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                upg_intent.putExtra("req_tag", 20);
                startActivity(upg_intent);
                break;
        }
    }

    /**
     * isLoggingOut is set before AppHelper.logout, so player errors raised while the session is
     * torn down do not start another channel load.
     */
    @SuppressLint("StaticFieldLeak")
    private void logout() {
        isLoggingOut = true;
        AppHelper.logout(activity, connectionInfo, remoteConfig);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // After release() the MediaPlayer instance cannot be used again. The fragment creates
            // a new one only when bindViews runs again.
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPaused is set before pausing so that a preparation still in progress does not start
        // playback once it finishes.
        isPaused = true;
        // pause() is called only on a player that was started, because MediaPlayer rejects pause
        // in states such as Idle or Preparing.
        if (mediaPlayer != null && playerReady) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPaused is cleared before loading so the new stream's onPrepared can start it.
        isPaused = false;
        try {
            if (connectionInfo != null) {
                // Each resume loads a channel again instead of resuming the paused stream, using
                // the current errorCount as the index. Exceptions from starting the load are
                // ignored.
                loadCurrentChannel(errorCount);
            }
        } catch (Exception ignored) {
        }
    }

}
