/*
 * Builds a dashboard screen with menu tiles and header icons, and shows the account name, the
 * expiry date and an optional ticker. It also plays a muted-size preview of a live channel inside
 * a TextureView. onCreateView calls bindViews first, because bindData and loadLiveChannels use the
 * views it finds. Playback starts in onResume, which calls playChannelAt on a background task to
 * pick a channel and build its URL, then hands the URL to startPlayer on the main thread. The
 * MediaPlayer, currentChannel, retryCount, isPaused, isPlaying and isLoggingOut are shared between
 * the lifecycle callbacks, the background tasks and the player listeners. Every tile and icon
 * routes its clicks through the single onClick switch.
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
import unnamed.BackgroundTask;
import unnamed.ConfigChecker;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.FocusScaleListener;
import unnamed.RequestNames;
import unnamed.SessionState;
import unnamed.AnalyticsTracker;

/**
 * The fragment registers itself as the click listener for every tappable view, so onClick must
 * have a case for each view id wired in bindViews.
 */
public class DashboardSevenFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardFourFragment";

    /**
     * Filled from the arguments bundle in onCreate.
     */
    public String mParam1;
    public String mParam2;
    /**
     * Copied from the static DashBoardActivity.connectionInfo once, in onCreate. The expiry
     * lookup, playback and every launched screen use this copy, while bindData reads the static
     * field again for the account name.
     */
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    /**
     * Set by casting the host in onCreate, so the fragment can only be attached to a
     * DashBoardActivity.
     */
    public DashBoardActivity activity;
    public ImageView notificationIcon;
    public ModelNotifications notifications;
    public MarqueeView tickerText;
    public SevenDashboardTextView liveTvView, settingsView, moviesView, seriesView;
    public SevenDashboardTextView recentView,recordingView,multiScreenView;
    public SevenDashboardTextView favouriteView, epgView,catchUpView,searchView;
    public LinearLayout accountView;
    public RelativeLayout tickerLayout;
    public ImageView reminderIcon, lockAppListIcon, appListIcon;
    public ImageView searchIcon, switchAccountIcon, logoutIcon, settingIcon;
    public ImageView refreshIcon, wifiIcon, radioIcon;
    public LinearLayout playlistLayout;
    public ImageView appLogo;
    public FrameLayout playerFrame;
    public TextView tickerTitle, accountNameText, expireDateText;
    public TextView noContentText;
    public ProgressBar progressBar;
    public TextureView textureView;
    public MediaPlayer mediaPlayer;
    /**
     * Set to true only in onPrepared after start(), and back to false at the start of each
     * playChannelAt. onPause checks it so it only pauses a player that was actually started.
     */
    public boolean isPlaying = false;
    /**
     * Lets onPrepared skip start() when the screen was paused while the stream was still
     * preparing.
     */
    public boolean isPaused = false;
    /**
     * Used both as the count of playback errors and as the index of the channel to try within the
     * category group. Only the error listener changes it, adding one each time, so onResume
     * replays whatever index the errors have reached.
     */
    public int retryCount = 0;
    /**
     * Set by loadLiveChannels according to whether any radio channels were found.
     */
    public boolean hasChannels = false;
    /**
     * Set by performLogout so that a playback error during logout does not start another attempt.
     */
    public boolean isLoggingOut = false;
    /**
     * Replaced on a background thread by loadLiveChannels with the radio channels from the
     * database. It starts as an empty list rather than null.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();
    /**
     * The channel currently chosen for the preview, or null when none could be picked. Tapping the
     * player frame does nothing while it is null.
     */
    public LiveChannelWithEpgModel currentChannel;

    public DashboardSevenFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DashboardSevenFragment.
     */
    public static DashboardSevenFragment newInstance(String param1, String param2) {
        DashboardSevenFragment fragment = new DashboardSevenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The bundle is kept by the fragment manager, so onCreate can read both values back even
        // after the fragment is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is of any other type.
        activity = (DashBoardActivity) getActivity();
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_seven, container, false);
        // The analytics screen and layout events are sent each time the view is created, not only
        // once per fragment.
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 7 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "7 layout");
        // Must run before bindData and loadLiveChannels, since both of them set text and
        // visibility on the fields it assigns.
        bindViews(view);
        bindData();
        loadLiveChannels();
        return view;
    }

    /**
     * Fills the header from stored data and remote config. It decides which header icons are
     * visible, then sets the expiry date and the ticker.
     */
    private void bindData() {
        AppHelper.loadImage(activity,"app_logo",appLogo,R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // This first choice between the switch-account and logout icons holds only when no remote
        // config is loaded; the block below overrides it otherwise.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        }
        else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // With no connection the account name falls back to a string from the player library's
        // resources.
        if (DashBoardActivity.connectionInfo != null) {
           AppHelper.setAccountName(accountNameText, DashBoardActivity.connectionInfo);
        }
       else accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));

        // Each flag in the remote config shows or hides one header icon. With no config loaded,
        // these icons keep the visibility from the layout.
        if (remoteConfig != null) {
            if (remoteConfig.getRemind_me()) {
                reminderIcon.setVisibility(View.VISIBLE);
            } else reminderIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else wifiIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowSettings()) {
                settingIcon.setVisibility(View.VISIBLE);
            } else settingIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowAppList()) {
            } else {
            }

            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else lockAppListIcon.setVisibility(View.GONE);

            // These three checks run in order, and each can override the one before it in choosing
            // between the switch-account and logout icons. A matching config forces switch
            // account; failing that, isXstreamMode decides. The app-name check above only has
            // the final say when remoteConfig is null.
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

        // Code-login connections carry their server info as JSON on the model, so the expiry date
        // is read from it directly. Other connections look it up in the database on a background
        // task.
        if (connectionInfo!=null){
            if(FetchDataActivity.isCodeLogin(connectionInfo)){
                try{
                    ModelServerinfo serverinfo=new Gson().fromJson(connectionInfo.getCodelogindata(),ModelServerinfo.class);
                    if(serverinfo!=null ){
                        if(serverinfo.getUserInfo()!=null && serverinfo.getUserInfo().getExpDate()!=null){
                            // The expiry is stored in seconds and multiplied by 1000 for
                            // milliseconds, so "86400" becomes 86400000L before formatting as day,
                            // month and year.
                            String exp=UtilMethods.formatDate(Long.parseLong(serverinfo.getUserInfo().getExpDate())*1000L,"dd MMM yyyy");
                            expireDateText.setText(exp);
                        }else expireDateText.setText("N/A");
                    }else expireDateText.setText("N/A");
                }catch (Exception e){
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }
            }else loadExpiryDate();
        }

        // Runs after remoteConfig is assigned above, because the ticker flag is read from it.
        setupTicker();
    }

    /**
     * Shows the ticker only when stored notification JSON parses to an object and the remote
     * config enables the dashboard ticker. Any other case hides the whole ticker row.
     */
    private void setupTicker() {
        Gson gson = new Gson();
        String notificationsJson = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = gson.fromJson(notificationsJson, ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts only after the text is set, so the marquee moves the current
                // message.
                tickerText.startScroll();
            } else tickerLayout.setVisibility(View.GONE);
        } else tickerLayout.setVisibility(View.GONE);
    }

    @SuppressLint("StaticFieldLeak")
    private void openCategory(final String type) {
        // The type is one of the literal strings passed from onClick: "live", "movie" or "series".
        UtilMethods.openStreams(activity, connectionInfo, type);
    }

    // Opens the recording list in the external recording app, or the settings screen for it when that app is missing.
    private void openRecordings() {
        if (UtilMethods.isPackageInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> shareIntents = new ArrayList<>();
            PackageManager packageManager = activity.getPackageManager();
            // Asks the package manager for every activity that accepts ACTION_SEND of any MIME
            // type, then keeps only the ones belonging to the recording plugin.
            Intent queryIntent = new Intent(Intent.ACTION_SEND);
            queryIntent.setType("*/*");
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(queryIntent, 0);
            for (int i = 0; i < resolveInfos.size(); i++) {
                ResolveInfo info = resolveInfos.get(i);
                String packageName = info.activityInfo.packageName;
                // The match is a substring test on the package name, so any package whose name
                // contains the plugin package string is included.
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent recordingIntent = new Intent();
                    recordingIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    recordingIntent.setAction(Intent.ACTION_SEND);
                    recordingIntent.setType("*/*");
                    Gson gson = new Gson();
                    String remoteConfigJson = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    // The plugin receives this screen's colours and remote config as JSON strings
                    // inside one bundle under the key "showrecordinglist", along with the request
                    // type and background image.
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
                    bundle.putString("remoteConfigModelforrecording", remoteConfigJson);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    recordingIntent.putExtra("showrecordinglist", bundle);
                    recordingIntent.putExtra("pkgname", activity.getPackageName());
                    // Also passes this app's package name and the storage choice and path for
                    // recordings, read from DashBoardActivity and preferences.
                    recordingIntent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    recordingIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    recordingIntent.setPackage(packageName);
                    shareIntents.add(recordingIntent);
                }
            }
            // When no activity matched, nothing is opened and the only trace is a line on standard
            // output.
            if (shareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // createChooser takes the first matching intent as its target, and the rest are
                // offered through EXTRA_INITIAL_INTENTS. With one match, the chooser lists just
                // that activity.
                Intent chooserIntent = Intent.createChooser(shareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[0]));
                activity.startActivity(chooserIntent);
            }
        } else {
            // When the plugin is not installed, the settings screen opens with the recording
            // plugin request and tag 12.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Looks up every view once per created layout and gives each focusable icon a focus listener
     * scaled by 1.7. It creates the MediaPlayer and its drawing surface, sets tile labels and
     * icons, and wires all clicks to onClick.
     */
    private void bindViews(View view) {
        liveTvView = view.findViewById(R.id.ll_livetv);
        moviesView = view.findViewById(R.id.ll_movies);
        seriesView = view.findViewById(R.id.ll_series);
        epgView = view.findViewById(R.id.ll_epg);
        recentView = view.findViewById(R.id.ll_recent);
        favouriteView = view.findViewById(R.id.ll_favourite);
        settingsView = view.findViewById(R.id.ll_settings);
        catchUpView=view.findViewById(R.id.ll_catch_up);
        recordingView=view.findViewById(R.id.ll_recording);
        multiScreenView=view.findViewById(R.id.ll_multi_screen);
        searchView=view.findViewById(R.id.ll_search);
        accountView = view.findViewById(R.id.ll_account);
        playlistLayout=view.findViewById(R.id.llplaylist);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        playerFrame = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        noContentText = view.findViewById(R.id.txt_no_content);
        // Hidden at start; startPlayer shows it when no stream URL is found or the player fails to
        // set up.
        noContentText.setVisibility(View.GONE);
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7F));
        reminderIcon.setOnClickListener(this);
        progressBar=view.findViewById(R.id.progressBar_player);
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7F));
        notificationIcon.setOnClickListener(this);
        // The notification icon is shown only when AppHelper does not report a TV device.
        if (!AppHelper.isTvDevice(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else notificationIcon.setVisibility(View.GONE);

        // One MediaPlayer is created per view and reused for each channel through reset() in
        // startPlayer; onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        // The player can draw only once the TextureView's SurfaceTexture exists. This listener
        // wraps it in a Surface and hands that to the player when it becomes available.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // Held so the same Surface can be released when the texture is destroyed.
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                if (mediaPlayer != null) {
                    surface = new Surface(surfaceTexture);
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The Surface made for the player is released, and returning true lets
                // TextureView release the SurfaceTexture itself when the view goes away.
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }

        });

        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7F));

        // Each tile gets its label centred with an icon whose size comes from a dimension
        // resource; the cast to int drops any fractional pixels.
        liveTvView.setTextAndIcon(activity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesView.setTextAndIcon(activity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesView.setTextAndIcon(activity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgView.setTextAndIcon(activity.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentView.setTextAndIcon(activity.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteView.setTextAndIcon(activity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsView.setTextAndIcon(activity.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpView.setTextAndIcon(activity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingView.setTextAndIcon(activity.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenView.setTextAndIcon(activity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setTextAndIcon(activity.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7F));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7F));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7F));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7F));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7F));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7F));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7F));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7F));


        accountView.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchView.setOnClickListener(this);
        liveTvView.setOnClickListener(this);
        moviesView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        epgView.setOnClickListener(this);
        favouriteView.setOnClickListener(this);
        catchUpView.setOnClickListener(this);
        recordingView.setOnClickListener(this);
        multiScreenView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentView.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        // startPlayer turns this listener off when there is nothing to play and back on when a URL
        // is found.
        playerFrame.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        // Gives the live TV tile the first focus, so remote or D-pad navigation starts there.
        liveTvView.requestFocus();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Frees the native resources the player holds; the released object cannot be used for
            // playback again.
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before pausing, so a stream still preparing will not start on its own once
        // onPrepared fires.
        isPaused = true;
        if (mediaPlayer != null && isPlaying) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        try {
            // Each resume, including the first one after onCreateView, picks and prepares a
            // channel again at the current retryCount. After two playback errors, for example, it
            // starts from index 2 of the group. Exceptions are ignored so a failed attempt does
            // not crash the screen.
            playChannelAt(retryCount);
        } catch (Exception e) {
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;
            String expireDate;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (userInfo != null) {
                    // A null or empty expiry is treated as an account with no end date and shown
                    // as the unlimited string.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // Long.parseLong makes the product a long, so seconds times 1000 gives
                            // milliseconds without int overflow.
                            expireDate = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expireDate = "N/A";
                        }
                    } else
                        expireDate = activity.getString(R.string.str_unlimited);
                    UtilMethods.log("expire123_", String.valueOf(expireDate));
                    // A formatted result that comes back empty also falls back to the unlimited
                    // string.
                    if (!TextUtils.isEmpty(expireDate)) {
                        expireDateText.setText(expireDate);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }

            }

            @Override
            public Void doInBackground(Void... voids) {
                // connectionInfo is not null here, since bindData calls this method only inside
                // its non-null check.
                userInfo = AppDatabase.getInstance(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        // Every click is reported with the view's resource entry name before the switch decides
        // what to open.
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));

        switch (v.getId()) {

            // Most cases start a new screen with the connection attached under
            // "connectionInfoModel". The media_type or req_name extra tells that screen what to
            // show.
            case R.id.ll_livetv:
                openCategory("live");
                break;
            // The search tile and the search icon open the same universal search screen.
            case R.id.ll_search:
            case R.id.iv_search:
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case R.id.iv_refresh:
                // Settings requests pair a RequestNames value with a numeric req_tag: refresh uses
                // 17, upgrade 20, VPN 19, app list 22, locked app list 23 and account 1.
                Intent newIntent = new Intent(activity, SettingsFragmentActivity.class);
                newIntent.putExtra("connectionInfoModel", connectionInfo);
                newIntent.putExtra("req_name", RequestNames.REFRESH);
                newIntent.putExtra("req_tag", 17);
                startActivity(newIntent);
                break;
            case R.id.ll_upgrade_to_premium:
                newIntent = new Intent(activity, SettingsFragmentActivity.class);
                newIntent.putExtra("connectionInfoModel", connectionInfo);
                newIntent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                newIntent.putExtra("req_tag", 20);
                startActivity(newIntent);
                break;
            case R.id.ll_recording:
                openRecordings();
                break;
            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(activity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;
            case R.id.ll_vpn:
                // When the user is not subscribed and a loaded rewarded ad is available with
                // in-app subscriptions on, the unlock dialog is shown first. Otherwise the VPN
                // screen opens only if the config turns it on, and if not a no-permission toast
                // appears.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfigModel.getSub_in_app_status() && AppHelper.isRewardedAdLoaded(activity.rewardedAd)) {
                    AppHelper.showRewardedUnlockDialog(
                            activity,
                            activity.getString(R.string.str_rewarded_unlock_vpn_header),
                            activity.getString(R.string.str_rewarded_unlock_vpn_text),
                            activity.rewardedAd
                    );
                }
                else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    newIntent = new Intent(activity, SettingsFragmentActivity.class);
                    newIntent.putExtra("connectionInfoModel", connectionInfo);
                    newIntent.putExtra("req_name", RequestNames.VPN);
                    newIntent.putExtra("req_tag", 19);
                    startActivity(newIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_epg:
                Intent tvintent = new Intent(activity, CategoryListActivity.class);
                tvintent.putExtra("connectionInfoModel", connectionInfo);
                tvintent.putExtra("media_type", "epg");
                startActivity(tvintent);
                break;
            case R.id.ll_movies:
                openCategory("movie");
                break;
            case R.id.ll_series:
                openCategory("series");
                break;
            case R.id.ll_recent:
                Intent recentIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;
            case R.id.ll_favourite:
                Intent favouriteIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                favouriteIntent.putExtra("media_type", "universal_favourite");
                startActivity(favouriteIntent);
                break;
            case R.id.llplaylist:
                // The prompt wording follows isXstreamMode, but confirming always clears the
                // session flag and logs out.
                DialogHelper.showConfirmDialog(
                        activity,
                        UtilMethods.isXstreamMode(remoteConfig) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?",
                        new DialogCallbacks.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                SessionState.isLoggedIn = false;
                                performLogout();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }
                );
                break;
            case R.id.ll_settings:
                // Which settings screen opens is decided by UtilMethods from the remote config.
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case R.id.iv_wifi:
                // Opens the system Wi-Fi settings directly, with no confirmation.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.iv_setting:
                // Warns the user before leaving the app for system settings. On confirm it prefers
                // the TV settings app when that package is installed and falls back to the general
                // settings action.
                DialogHelper.showConfirmDialog(
                        activity,
                        activity.getResources().getString(R.string.str_system_setting_warning),
                        new DialogCallbacks.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                try {
                                    if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                        Intent settingsIntent = new Intent();
                                        // The TV settings activity is started in a new task, since
                                        // it belongs to another app.
                                        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        settingsIntent.setComponent(new ComponentName(
                                                "com.android.tv.settings",
                                                "com.android.tv.settings.MainSettings"
                                        ));
                                        startActivity(settingsIntent);

                                    } else {
                                        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(settingsIntent);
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
                        }
                );
                break;

            case R.id.iv_logout:
                // Logout goes through a confirmation dialog; only confirming calls performLogout.
                DialogHelper.showConfirmDialog(
                        activity,
                        activity.getResources().getString(R.string.str_logout_warning),
                        new DialogCallbacks.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                performLogout();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }
                );
                break;
            case R.id.iv_switch_account:
                // Unlike logout, switching account has no confirmation; it clears the session flag
                // and hands over at once.
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(activity, connectionInfo, remoteConfig);
                break;
            case R.id.iv_app_list:
            case R.id.ll_app_list:
                newIntent = new Intent(activity, SettingsFragmentActivity.class);
                newIntent.putExtra("connectionInfoModel", connectionInfo);
                newIntent.putExtra("req_name", RequestNames.APP_LIST);
                newIntent.putExtra("req_tag", 22);
                startActivity(newIntent);
                break;
            case R.id.iv_lock_app_list:
                newIntent = new Intent(activity, SettingsFragmentActivity.class);
                newIntent.putExtra("connectionInfoModel", connectionInfo);
                newIntent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                newIntent.putExtra("req_tag", 23);
                startActivity(newIntent);
                break;
            case R.id.ll_account:
                newIntent = new Intent(activity, SettingsFragmentActivity.class);
                newIntent.putExtra("connectionInfoModel", connectionInfo);
                newIntent.putExtra("req_name", RequestNames.ACCOUNT);
                newIntent.putExtra("req_tag", 1);
                startActivity(newIntent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when the remote config allows it; otherwise a no-permission
                // toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    tvintent = new Intent(activity, CategoryListActivity.class);
                    tvintent.putExtra("connectionInfoModel", connectionInfo);
                    tvintent.putExtra("media_type", "catch_up");
                    startActivity(tvintent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_reminder_list:
                tvintent = new Intent(activity, RemainderListActivity.class);
                tvintent.putExtra("connectionInfoModel", connectionInfo);
                // The reminder list is started with the same media_type value as catch-up.
                tvintent.putExtra("media_type", "catch_up");
                startActivity(tvintent);
                break;
            case R.id.ivNotification:
                Intent notifyIntent = new Intent(activity, AnnouncementActivity.class);
                notifyIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(notifyIntent);
                break;
            case R.id.iv_radio:
                newIntent = new Intent(activity, LiveTVActivity.class);
                newIntent.putExtra("connectionInfoModel", connectionInfo);
                newIntent.putExtra("media_type", "radio_streams");
                startActivity(newIntent);
                break;
            case R.id.fl_player:
                // Tapping the preview opens full-screen live TV only after a channel has been
                // chosen.
                if (currentChannel == null) {
                    break;
                }
                newIntent = new Intent(activity, LiveTVActivity.class);
                newIntent.putExtra("media_type", "live_fullscreen");
                newIntent.putExtra("connectionInfoModel", connectionInfo);
                newIntent.putExtra("currentPlayingChannel", currentChannel);
                // The channel's category name is passed so the full-screen player can start in the
                // same group.
                newIntent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(newIntent);
                break;

        }

    }

    @SuppressLint("StaticFieldLeak")
    private void performLogout() {
        // Set before logging out so that the player's error listener stops retrying during logout.
        isLoggingOut = true;
        AppHelper.logout(activity, connectionInfo, remoteConfig);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // The list is assigned in doInBackground and read here on the main thread after
                // the task finishes.
                if (getLiveChannels() != null) {
                    if (!getLiveChannels().isEmpty()) {
                        hasChannels = true;
                        getRadioIcon().setVisibility(View.VISIBLE);
                    } else {
                        hasChannels = false;
                    }
                } else {
                    hasChannels = false;
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                liveChannels = AppDatabase.getInstance(getDashboardActivity()).getRadioChannels();
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void playChannelAt(final int index) {
        new BackgroundTask<Void, Void>() {
            private String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                getProgressBar().setVisibility(View.VISIBLE);
                setPlaying(false);
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                startPlayer(streamUrl);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Picks the channel to preview. A stored current EPG channel wins at index 0.
                // Otherwise, or after an error, the index selects from the channels in the
                // category of the first live channel returned.
                if (getConnectionInfo() == null) {
                    // Without a connection no channel is looked up, so streamUrl stays null.
                    return null;
                }
                // Only the first channel of this list is used, to find the category whose channels
                // form the group that the index walks through.
                List<LiveChannelModel> liveChannelList = AppDatabase.getInstance(getDashboardActivity()).getChannels(getConnectionInfo().getUid(), true, "live");
                LiveChannelWithEpgModel currentEpgChannel = AppDatabase.getInstance(getDashboardActivity()).getLastWatchedChannel(getConnectionInfo().getUid());
                if (currentEpgChannel == null || index > 0) {
                    // Cleared first so a channel from an earlier attempt is not kept when this
                    // attempt finds nothing.
                    setCurrentChannel(null);
                    if (liveChannelList != null && !liveChannelList.isEmpty()) {
                        List<LiveChannelWithEpgModel> groupList = AppDatabase.getInstance(getDashboardActivity()).getChannelsByCategory(getConnectionInfo().getUid(), liveChannelList.get(0).getCategory_name());
                        UtilMethods.log("groupList123_liveChannelList", String.valueOf(groupList));

                        // Only an index inside the group selects a channel. With a group of 3
                        // channels and index 3, currentChannel stays null.
                        if (groupList != null && groupList.size() > index) {
                            setCurrentChannel(groupList.get(index));
                        }
                    }
                } else {
                    setCurrentChannel(currentEpgChannel);
                }
                if (getCurrentChannel() != null) {
                    LiveChannelModel channel = getCurrentChannel().getLiveTVModel();
                    if (channel != null) {
                        // A stream id that already contains "http" is used as the full URL.
                        // Otherwise AppHelper builds one from the connection and the channel's TS
                        // and M3U8 link fields.
                        if (channel.getStream_id().contains("http")) {
                            streamUrl = channel.getStream_id();
                        } else {
                            streamUrl = AppHelper.buildStreamUrl(getDashboardActivity(), getConnectionInfo(), "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
                        }
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * These accessors let the anonymous background tasks and player listeners read and change the
     * fragment's fields.
     */
    private DashBoardActivity getDashboardActivity() {
        return activity;
    }

    private int getRetryCount() {
        return retryCount;
    }

    private ProgressBar getProgressBar() {
        return progressBar;
    }

    private LiveChannelWithEpgModel getCurrentChannel() {
        return currentChannel;
    }

    private ConnectionInfoModel getConnectionInfo() {
        return connectionInfo;
    }

    private void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    private MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    private boolean isPaused() {
        return isPaused;
    }

    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private ImageView getRadioIcon() {
        return radioIcon;
    }

    private List<LiveChannelModel> getLiveChannels() {
        return liveChannels;
    }

    private void setCurrentChannel(LiveChannelWithEpgModel currentChannel) {
        this.currentChannel = currentChannel;
    }

    /**
     * Retrying is just another playChannelAt with the next index; there is no delay and no upper
     * limit here.
     */
    private void retryPlayback(int currentPlayingIndex) {
        playChannelAt(currentPlayingIndex);
    }

    /**
     * Either shows the no-content state for a missing URL or prepares the MediaPlayer
     * asynchronously with the URL and one request header. The prepared, error and info listeners
     * then drive the spinner and start playback.
     */
    private void startPlayer(String streamUrl) {
        UtilMethods.log("groupList123_url", String.valueOf(streamUrl));
        if (streamUrl == null || streamUrl.equalsIgnoreCase("")) {
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // With nothing to play, tapping the preview frame is disabled until a later attempt
            // finds a URL.
            playerFrame.setOnClickListener(null);
        } else {
            noContentText.setVisibility(View.GONE);
            playerFrame.setOnClickListener(this);
            try {
                // reset() returns the player to its idle state, which MediaPlayer requires before
                // setDataSource can be called again for a new channel.
                mediaPlayer.reset();
                Map<String, String> headers = new HashMap<>();
                // The single header comes from the remote config. If remoteConfig is null this
                // line throws, and the catch below shows the no-content text.
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(activity, Uri.parse(streamUrl), headers);
                // prepareAsync returns at once; the spinner stays up until onPrepared or a
                // buffering-end event hides it.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // If the fragment was paused while preparing, the prepared stream is not
                        // started, and the next onResume prepares a channel again.
                        if (!isPaused()) {
                            getProgressBar().setVisibility(View.GONE);
                            getMediaPlayer().start();
                            setPlaying(true);
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        UtilMethods.log("groupList123_error", String.valueOf(i));
                        // Each playback error raises retryCount by one and plays again with it as
                        // the index, so errors walk through the group. After two failures index 2,
                        // the third channel of the group, is tried. A stored current EPG channel is
                        // only tried at index 0. Returning true marks the
                        // error as handled, so MediaPlayer does not go on to call an
                        // OnCompletionListener.
                        setRetryCount(getRetryCount() + 1);
                        if (!isLoggingOut) {
                            retryPlayback(getRetryCount());
                        }
                        return true;
                    }
                });

                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                        UtilMethods.log("groupList123_onInfo", String.valueOf(i));
                        // Buffering start and end events toggle the spinner. Returning false lets
                        // other info handling go on as usual.
                        if (i == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            getProgressBar().setVisibility(View.VISIBLE);
                        } else if (i == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            getProgressBar().setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
                // Failures while setting up the player leave the no-content text visible and hide
                // the spinner; no retry is made from this path.
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
                noContentText.setVisibility(View.VISIBLE);
            }
        }
    }
}
