/*
 * Builds a dashboard home screen. It inflates the layout, wires the tiles and toolbar icons to one
 * click handler, and shows or hides controls based on the remote configuration, the app name and
 * the device type. onCreateView runs initViews before bindData and checkRadioAvailability, because
 * those two write into the views that initViews looks up. Database reads run in BackgroundTask
 * instances that pass their results to the UI through fields such as channelList and
 * currentChannel. On each resume a preview channel is chosen and played in a VLCPlayer inside the
 * player container; onPause and onStop stop it, and the next player start or onDestroy releases
 * it.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fof.android.vlcplayer.VLCPlayer;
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
import com.zalnotec.androidx.videoplayer.views.MastermindDashboardTextView;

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
import androidx.media3.common.util.UnstableApi;
import unnamed.FocusScaleListener;
import unnamed.RequestNames;
import unnamed.SessionState;
import androidx.annotation.OptIn;

/**
 * Fragment that is its own View.OnClickListener, so one onClick method dispatches on the view ID
 * for every control registered in initViews and playPreviewStream. The OptIn annotation lets the
 * whole class use androidx.media3 APIs marked UnstableApi without per-call opt-ins.
 */
@OptIn(markerClass = UnstableApi.class)
public class DashboardFourFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "DashboardFourFragment";

    /**
     * Host activity, cast in onCreate, so the fragment must be attached to a DashBoardActivity or
     * the cast throws ClassCastException. Besides being the Context for every launch, its
     * rewardedAd and remoteConfigModel fields are read by the VPN branch of onClick.
     */
    public DashBoardActivity activity;
    /**
     * Assigned in bindData from MyApplication and may be null. It drives icon visibility, the
     * ticker, catch-up and VPN access, and the request header used by the preview player.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Copied from DashBoardActivity's static connectionInfo in onCreate. It is passed as an extra
     * to nearly every screen this fragment opens, and its uid keys the database lookups for expiry
     * and preview channels.
     */
    public ConnectionInfoModel connectionInfoModel;

    public TextView accountNameText;
    public TextView tickerTitleText;
    public TextView noContentText;
    public TextView expireDateText;
    public MarqueeView tickerText;
    public RelativeLayout tickerLayout;
    public ModelNotifications notifications;
    /**
     * Toolbar icons. Their visibility is set in initViews and bindData, and all of them except
     * appLogoView get a FocusScaleListener with factor 1.7F.
     */
    public ImageView searchIcon, settingIcon, refreshIcon, logoutIcon, switchAccountIcon, wifiIcon, lockAppListIcon, appListIcon, notificationIcon, reminderIcon, appLogoView,radioIcon;
    /**
     * Dashboard tiles. initViews gives each a label and icon through setTextAndIcon and routes its
     * clicks to onClick.
     */
    public MastermindDashboardTextView liveTvButton, moviesButton, seriesButton, favouriteButton, recentButton, epgButton, vpnButton,
            settingsButton, appListButton, accountButton, catchUpButton, recordingButton, multiScreenButton,
            searchButton;
    /**
     * playerContainer hosts the VLCPlayer view created in startPlayer and also acts as a clickable
     * tile that opens the preview channel full screen.
     */
    public FrameLayout playerContainer,textureView;
    /**
     * Shown when a preview load starts, and hidden by the player's onPlaying callback or when the
     * preview cannot start.
     */
    public ProgressBar progressBar;

    /**
     * Replaced by the getRadioChannels result in checkRadioAvailability.
     */
    public List<LiveChannelModel> channelList=new ArrayList<>();
    /**
     * Preview channel, assigned on the background thread of loadLiveChannel. It stays null until a
     * channel is found, and while it is null, clicking the player does nothing. Its getLiveTVModel
     * supplies the stream id and category name.
     */
    public LiveChannelWithEpgModel currentChannel;
    /**
     * Filled from the fragment arguments in onCreate; both stay null when no arguments were set.
     */
    public String param1, param2;
    /**
     * Set to true by navigateToHome just before the logout helper runs.
     */
    public boolean isLaunchingPlayer = false;
    /**
     * Set only in checkRadioAvailability's onPostExecute: true when the radio query returned at
     * least one channel, false for a null or empty result.
     */
    public boolean hasChannelList = false;
    /**
     * Current preview player. startPlayer releases it before building a replacement, onPause and
     * onStop stop it, and onDestroy releases it.
     */
    public VLCPlayer vlcPlayer;

    /**
     * isUpdating is cleared whenever a preview load starts. isPaused is true between onPause and
     * the next onResume.
     */
    public boolean isUpdating = false;
    public boolean isPaused = false;
    /**
     * Index into the first live category's channel list, used only when no last-watched channel
     * exists. With the value 0 the first channel of that category is picked.
     */
    public int channelIndex=0;


    /**
     * Factory that stores the two strings in the arguments Bundle under ARG_PARAM1 and ARG_PARAM2
     * so they survive fragment recreation; onCreate reads them back.
     */
    public static DashboardFourFragment newInstance(String param1, String param2) {
        DashboardFourFragment fragment = new DashboardFourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Captures the host activity and the shared connection info before any view exists, since
     * onCreateView and the background tasks read both. Arguments are optional.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DashBoardActivity) getActivity();
        connectionInfoModel = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dashboard_four, container, false);
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 4 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "4 layout");
        // Must come first, because bindData and checkRadioAvailability dereference the view fields
        // that initViews assigns.
        initViews(view);
        bindData();
        // The radio lookup is asynchronous, so the radio icon can become visible after this view
        // has already been returned.
        checkRadioAvailability();
        return view;
    }

    // Shows the radio shortcut only when the database holds such channels
    @SuppressLint("StaticFieldLeak")
    private void checkRadioAvailability() {
        // doInBackground replaces channelList with the database result, and onPostExecute then
        // reads that field to decide on the radio icon.
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // A null result and an empty result both set hasChannelList to false and leave the
                // radio icon untouched, so it keeps the visibility the layout gives it.
                if (channelList != null) {
                    if (!channelList.isEmpty()) {
                        hasChannelList = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasChannelList = false;
                    }
                } else {
                    hasChannelList = false;
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                channelList = AppDatabase.getInstance(activity).getRadioChannels();
                return null;
            }
        }.execute();
    }

    /**
     * Fills the dashboard's static content from preferences, the remote config and the connection.
     * The switch-account and logout icons are set by successive checks, and each later check
     * overwrites the earlier one. Example: with a non-null config in Xstream mode and switching
     * disabled, logout is shown whatever the app name is.
     */
    private void bindData() {
        // Loads the image stored under the key app_logo and falls back to the bundled wide logo
        // drawable.
        AppHelper.loadImage(activity, "app_logo", appLogoView, R.drawable.logo_wide);

        remoteConfig = MyApplication.getRemoteConfig();

        String appName = MyApplication.getInstance().getPrefManager().getAppName();

        // This app-name rule only takes effect when remoteConfig is null, because the config block
        // below sets both icons again in either branch.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        Context context = activity;
        // Reads the static connectionInfo directly rather than the field copied in onCreate. When
        // it is null, the unknown string from the player library's resources is shown.
        if (DashBoardActivity.connectionInfo != null) {
            AppHelper.setAccountName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            accountNameText.setText(context.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        // Each flag switches one control between VISIBLE and GONE. When remoteConfig is null,
        // every one of these controls keeps its layout visibility.
        if (remoteConfig != null) {

            if (remoteConfig.getRemind_me()) {
                reminderIcon.setVisibility(View.VISIBLE);
            } else {
                reminderIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowSettings()) {
                settingIcon.setVisibility(View.VISIBLE);
            } else {
                settingIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowAppList()) {
                appListButton.setVisibility(View.VISIBLE);
            } else {
                appListButton.setVisibility(View.GONE);
            }

            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // Xstream mode shows logout; any other mode shows switch-account.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            // Checked last, so an enabled switch-account setting wins over the Xstream-mode choice
            // made just above.
            if (ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // Code-login connections carry their server info as JSON inside the connection model.
        // Other connections read the expiry from the database asynchronously.
        if (connectionInfoModel != null) {
            if (FetchDataActivity.isCodeLogin(connectionInfoModel)) {
                try {
                    // A failure from Gson or from Long.parseLong lands in the catch below and
                    // shows N/A.
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // The stored expiry is in seconds and is multiplied by 1000L to get
                            // milliseconds. For example, 86400 becomes 86400000 before it is
                            // formatted as day, short month name and four-digit year.
                            String expireDateText = UtilMethods.formatDate(
                                    Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000L,
                                    "dd MMM yyyy");
                            this.expireDateText.setText(expireDateText);
                            new StringBuilder().append("bindData: exp date: ").append(expireDateText);
                        } else {
                            this.expireDateText.setText("N/A");
                        }
                    } else {
                        this.expireDateText.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.expireDateText.setText("N/A");
                }
            } else {
                loadXstreamExpiry();
            }
        }

        // Runs after remoteConfig has been assigned above, because the ticker's visibility depends
        // on it.
        updateTicker();

    }

    /**
     * Reads the stored Xstream user info for this connection's uid off the UI path and writes the
     * formatted expiry into expireDateText. When no user info is stored, nothing is written and
     * the layout's text remains.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadXstreamExpiry() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expiryText;
            @Override
            public Void doInBackground(Void... voids) {
                userInfo = AppDatabase.getInstance(activity)
                        .getXstreamUserInfo(connectionInfoModel.getUid());
                return null;
            }
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                 if (userInfo != null){
                    // A null or empty expiry means no end date and shows the unlimited string. A
                    // non-numeric expiry falls into the catch and shows N/A.
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // Long.parseLong returns a long, so multiplying by the int 1000 still
                            // runs in long arithmetic and turns seconds into milliseconds.
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000,"dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }
                    }else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.log("expire123_", String.valueOf(expiryText));
                    // If formatDate produced an empty or null string, the unlimited text is shown
                    // instead.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute();
    }

    /**
     * Parses the cached notifications JSON from preferences. The ticker is shown only when a
     * notification was parsed and the remote config enables the dashboard ticker; a null JSON
     * string makes Gson return null, which hides it.
     */
    private void updateTicker() {
        Gson gson = new Gson();
        String json = MyApplication.getInstance().getPrefManager().getNotificationsJson();

        notifications = gson.fromJson(json, ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts only after the message text is set, so the marquee measures the
                // new text.
                tickerText.startScroll();

            } else {
                tickerLayout.setVisibility(View.GONE);

            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view, labels the tiles, attaches focus scaling and registers this fragment as
     * the click listener. Every other method that touches these fields depends on this running
     * first.
     */
    private void initViews(View view) {

        liveTvButton = view.findViewById(R.id.ll_livetv);
        moviesButton = view.findViewById(R.id.ll_movies);
        seriesButton = view.findViewById(R.id.ll_series);
        epgButton = view.findViewById(R.id.ll_epg);
        vpnButton = view.findViewById(R.id.ll_vpn);
        recentButton = view.findViewById(R.id.ll_recent);
        favouriteButton = view.findViewById(R.id.ll_favourite);
        settingsButton = view.findViewById(R.id.ll_settings);
        catchUpButton = view.findViewById(R.id.ll_catch_up);
        recordingButton = view.findViewById(R.id.ll_recording);
        multiScreenButton = view.findViewById(R.id.ll_multi_screen);
        searchButton = view.findViewById(R.id.ll_search);
        appListButton = view.findViewById(R.id.ll_app_list);
        accountButton = view.findViewById(R.id.ll_account);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);

        // icons
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        noContentText = view.findViewById(R.id.txt_no_content);
        // Hidden at start; playPreviewStream shows it when no preview can be played.
        noContentText.setVisibility(View.GONE);
        tickerText = view.findViewById(R.id.txttickertext);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogoView = view.findViewById(R.id.app_logo);
        notificationIcon = view.findViewById(R.id.ivNotification);
        // Each focusable icon gets its own FocusScaleListener bound to that icon with factor 1.7F.
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7F));
        notificationIcon.setOnClickListener(DashboardFourFragment.this);

        // The notification icon appears only when AppHelper does not report a TV device.
        if (!AppHelper.isTvDevice(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        playerContainer = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        progressBar = view.findViewById(R.id.progressBar_player);

        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7F));

        // The last argument is a dimension resource cast to int, which truncates any fractional
        // pixels. The second argument is 17 for most tiles and 15 for favourites and recording.
        liveTvButton.setTextAndIcon(activity.getString(R.string.str_dashboard_live_tv), 17, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setTextAndIcon(activity.getString(R.string.str_dashboard_movie), 17, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesButton.setTextAndIcon(activity.getString(R.string.str_dashboard_series), 17, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnButton.setTextAndIcon(activity.getString(R.string.str_dashboard_vpn), 17, R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListButton.setTextAndIcon(activity.getString(R.string.str_dashboard_app_list), 17, R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));

        epgButton.setTextAndIcon(activity.getString(R.string.str_dashboard_epg), 17, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        // Recents, favourites and search pass 0 where the other tiles pass a dimension.
        recentButton.setTextAndIcon(activity.getString(R.string.str_dashboard_recents), 17, R.drawable.new_ic_history, 0);
        favouriteButton.setTextAndIcon(activity.getString(R.string.str_dashboard_favourites), 15, R.drawable.new_ic_favourites, 0);

        settingsButton.setTextAndIcon(activity.getString(R.string.str_dashboard_settings), 17, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        catchUpButton.setTextAndIcon(activity.getString(R.string.str_dashboard_catch_up), 17, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setTextAndIcon(activity.getString(R.string.str_dashboard_recording), 15, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        multiScreenButton.setTextAndIcon(activity.getString(R.string.str_dashboard_multi_screen), 17, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        searchButton.setTextAndIcon(activity.getString(R.string.str_search), 17, R.drawable.ic_search_svg, 0);
        accountButton.setTextAndIcon(activity.getString(R.string.settings_acc), 17, R.drawable.ic_dashboard_acc_info, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7F));
        reminderIcon.setOnClickListener(DashboardFourFragment.this);

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7F));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7F));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7F));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7F));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7F));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7F));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7F));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7F));


        // Every control shares this fragment as its listener, so adding a control also needs a
        // matching branch in onClick.
        appListButton.setOnClickListener(DashboardFourFragment.this);
        accountButton.setOnClickListener(DashboardFourFragment.this);
        searchButton.setOnClickListener(DashboardFourFragment.this);
        liveTvButton.setOnClickListener(DashboardFourFragment.this);
        moviesButton.setOnClickListener(DashboardFourFragment.this);
        seriesButton.setOnClickListener(DashboardFourFragment.this);
        epgButton.setOnClickListener(DashboardFourFragment.this);
        vpnButton.setOnClickListener(DashboardFourFragment.this);
        favouriteButton.setOnClickListener(DashboardFourFragment.this);
        catchUpButton.setOnClickListener(DashboardFourFragment.this);
        recordingButton.setOnClickListener(DashboardFourFragment.this);
        multiScreenButton.setOnClickListener(DashboardFourFragment.this);
        settingsButton.setOnClickListener(DashboardFourFragment.this);
        switchAccountIcon.setOnClickListener(DashboardFourFragment.this);
        searchIcon.setOnClickListener(DashboardFourFragment.this);
        recentButton.setOnClickListener(DashboardFourFragment.this);
        settingIcon.setOnClickListener(DashboardFourFragment.this);
        wifiIcon.setOnClickListener(DashboardFourFragment.this);
        refreshIcon.setOnClickListener(DashboardFourFragment.this);
        logoutIcon.setOnClickListener(DashboardFourFragment.this);
        appListIcon.setOnClickListener(DashboardFourFragment.this);
        lockAppListIcon.setOnClickListener(DashboardFourFragment.this);
        // Registered here too, but playPreviewStream later removes or re-adds this listener
        // depending on whether a preview URL exists.
        playerContainer.setOnClickListener(DashboardFourFragment.this);
        radioIcon.setOnClickListener(DashboardFourFragment.this);

        // Gives initial focus to the Live TV tile, so D-pad navigation starts there.
        liveTvButton.requestFocus();
    }

    /**
     * Dispatches on the clicked view's ID. Most branches start an activity with
     * connectionInfoModel as an extra. SettingsFragmentActivity launches also carry a req_name and
     * a numeric req_tag that go together, for example APP_LIST with 22 and VPN with 19. An ID with
     * no branch only produces the analytics call.
     */
    @Override
    public void onClick(View v) {
        // Every registered view comes from findViewById on a layout ID, so each has a resource
        // entry name to report.
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));
        int id = v.getId();
        if (id == R.id.iv_lock_app_list) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
            intent.putExtra("req_tag", 23);
            startActivity(intent);
        } else if (id == R.id.iv_app_list) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("req_name", RequestNames.APP_LIST);
            intent.putExtra("req_tag", 22);
            startActivity(intent);

        } else if (id == R.id.ll_app_list) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("req_name", RequestNames.APP_LIST);
            intent.putExtra("req_tag", 22);
            startActivity(intent);

        } else if (id == R.id.ll_search) {
            Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_type", "universal_search");
            startActivity(intent);

        } else if (id == R.id.iv_search) {
            Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_type", "universal_search");
            startActivity(intent);

        } else if (id == R.id.ll_catch_up) {
            // Catch-up opens only when the remote config allows it; otherwise a no-permission
            // toast appears.
            if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                Intent intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();

            }

        } else if (id == R.id.ll_recording) {

            openRecordingList();

        } else if (id == R.id.ll_epg) {

            Intent intent = new Intent(activity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_type", "epg");
            startActivity(intent);

        } else if (id == R.id.ll_recent) {
            Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_type", "universal_history");
            startActivity(intent);

        } else if (id == R.id.ll_favourite) {

            Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_type", "universal_favourite");
            startActivity(intent);

        } else if (id == R.id.ll_vpn) {
            // Three outcomes, checked in order. An unsubscribed user with in-app subscription
            // enabled and a loaded rewarded ad gets the rewarded unlock dialog. Otherwise the VPN
            // page opens if the config turns VPN on. Otherwise a no-permission toast appears. The
            // subscription status is read from the activity's own remoteConfigModel, not from this
            // fragment's field.
            if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null
                    && activity.remoteConfigModel.getSub_in_app_status()
                    && AppHelper.isRewardedAdLoaded(activity.rewardedAd)) {
                AppHelper.showRewardedUnlockDialog(activity,
                        activity.getString(R.string.str_rewarded_unlock_vpn_header),
                        activity.getString(R.string.str_rewarded_unlock_vpn_text),
                        activity.rewardedAd);
            } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("req_name", RequestNames.VPN);
                intent.putExtra("req_tag", 19);
                startActivity(intent);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
            }

        } else if (id == R.id.iv_setting) {
            // System settings open only after the user confirms the warning dialog; cancelling
            // just dismisses it.
            DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    try {
                        // Prefers the TV settings app's main activity when that package is
                        // installed, and falls back to the generic system settings action.
                        // FLAG_ACTIVITY_NEW_TASK is set only on the explicit-component intent.
                        boolean isAndroidSettingsInstalled = UtilMethods.isPackageInstalled(activity, "com.android.tv.settings");

                        if (isAndroidSettingsInstalled) {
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
                        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });

        } else if (id == R.id.ll_settings) {

            UtilMethods.openSettings(remoteConfig, activity, connectionInfoModel);

        } else if (id == R.id.iv_logout) {
            // Logout also needs confirmation; only onConfirm clears the session flag and logs out.
            DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    // The session flag is cleared before navigateToHome calls the logout helper.
                    SessionState.isLoggedIn = false;
                    navigateToHome();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });

        } else if (id == R.id.ll_account) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("req_name", RequestNames.ACCOUNT);
            intent.putExtra("req_tag", 1);
            startActivity(intent);

        } else if (id == R.id.iv_switch_account) {
            // Unlike logout, switching account clears the session flag immediately, with no
            // confirmation dialog.
            SessionState.isLoggedIn = false;
            AppHelper.switchAccount(activity, connectionInfoModel, remoteConfig);

        } else if (id == R.id.iv_refresh) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("req_name", RequestNames.REFRESH);
            intent.putExtra("req_tag", 17);
            startActivity(intent);

        } else if (id == R.id.iv_wifi) {
            // Opens the platform Wi-Fi settings directly, without a connection extra.
            Intent Intent_main = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(Intent_main);

        } else if (id == R.id.ll_multi_screen) {
            Intent intent = new Intent(activity, MultiScreenActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            startActivity(intent);

        } else if (id == R.id.iv_reminder_list) {
            Intent intent = new Intent(activity, RemainderListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            // The reminder list is opened with media_type catch_up.
            intent.putExtra("media_type", "catch_up");
            startActivity(intent);

        } else if (id == R.id.ivNotification) {
            Intent intent = new Intent(activity, AnnouncementActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            startActivity(intent);

        } else if (id == R.id.iv_radio) {
            Intent intent = new Intent(activity, LiveTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_type", "radio_streams");
            startActivity(intent);

        } else if (id == R.id.fl_player) {
            // Nothing happens until loadLiveChannel has chosen a channel.
            if (currentChannel == null) return;
            Intent intent = new Intent(activity, LiveTVActivity.class);
            intent.putExtra("media_type", "live_fullscreen");
            // Passes the static connectionInfo rather than the field, together with the playing
            // channel and its category name, so the full-screen player can start on the same
            // channel and group.
            intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
            intent.putExtra("currentPlayingChannel", currentChannel);
            intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
            activity.startActivity(intent);

        } else if (id == R.id.ll_upgrade_to_premium) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
            intent.putExtra("req_tag", 20);
            startActivity(intent);

        } else if (id == R.id.ll_movies) {
            // Movies, series and live TV all go through openStreamType, which differs only by the
            // stream type string.
            openStreamType("movie");

        } else if (id == R.id.ll_series) {
            openStreamType("series");

        } else if (id == R.id.ll_livetv) {
            openStreamType("live");

        }

    }

    // Picks the preview channel: the last played one, else the one at index in the first live category
    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannel(int index) {
        // onPreExecute shows the progress bar. doInBackground picks currentChannel and builds
        // streamUrl. onPostExecute passes that URL, which may still be null, to playPreviewStream.
        new BackgroundTask<Void, Void>() {
            public String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                isUpdating = false;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                playPreviewStream(streamUrl);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Live channels for this uid. Only the first entry's category name is used, to
                // choose which category supplies the fallback channel.
                List<LiveChannelModel> liveChannelList = AppDatabase.getInstance(activity).getChannels(connectionInfoModel.getUid(), true, "live");
                // A last-watched channel takes precedence over the category fallback.
                LiveChannelWithEpgModel currentChannel = AppDatabase.getInstance(activity).getLastWatchedChannel(connectionInfoModel.getUid());
                if (currentChannel == null) {
                    if (liveChannelList != null && !liveChannelList.isEmpty()) {
                        List<LiveChannelWithEpgModel> channelWithEpgList = AppDatabase.getInstance(activity).getChannelsByCategory(connectionInfoModel.getUid(), liveChannelList.get(0).getCategory_name());
                        LiveChannelWithEpgModel channelWithEpg = null;
                        UtilMethods.log("groupList123_liveChannelList", String.valueOf(channelWithEpgList));

                        // The size check keeps the index in range. With 3 channels, index 2 is
                        // used; index 3 leaves currentChannel at its previous value, which is
                        // still used below.
                        if (channelWithEpgList != null && channelWithEpgList.size() > index) {
                            channelWithEpg = channelWithEpgList.get(index);
                            DashboardFourFragment.this.currentChannel = channelWithEpg;
                        }
                    }
                } else {
                    DashboardFourFragment.this.currentChannel = currentChannel;
                }
                // Reads the field rather than a local, so a channel chosen by an earlier load
                // still produces a URL when this load found none.
                if (DashboardFourFragment.this.currentChannel != null) {
                    LiveChannelModel selectedChannel = DashboardFourFragment.this.currentChannel.getLiveTVModel();
                    if (selectedChannel != null) {
                        // A stream id containing http is used as a complete URL. Any other id is
                        // passed to AppHelper, which builds a live URL with the ts extension and
                        // the channel's TS and M3U8 links.
                        if (selectedChannel.getStream_id().contains("http")) {
                            streamUrl = selectedChannel.getStream_id();
                        } else {
                            streamUrl = AppHelper.buildStreamUrl(activity, connectionInfoModel, "live", selectedChannel.getStream_id(), "ts", selectedChannel.getLinkTS(), selectedChannel.getLinkM3u8());
                        }
                    }
                }
                return null;
            }
        }.execute();

    }


    /**
     * Runs with the result of loadLiveChannel. A non-empty URL restores the player tile's click
     * listener and starts playback. A null or empty URL shows the no-content text, hides the
     * progress bar and removes the listener, so the tile does nothing.
     */
    private void playPreviewStream(String streamURl) {
        UtilMethods.log("groupList123_url", String.valueOf(streamURl));
        if (streamURl != null && !streamURl.equalsIgnoreCase("")) {
            playerContainer.setOnClickListener(this);
            try {
                // The config's header value is passed as the ua argument. An exception while the
                // player starts is shown the same way as a missing URL.
                startPlayer(streamURl, remoteConfig.getOnlineHeaderValue());
            } catch (Exception e) {
                e.printStackTrace();
                noContentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerContainer.setOnClickListener(null);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamType(String stream_type) {
        UtilMethods.openStreams(activity, connectionInfoModel, stream_type);
    }

    // Hands the recording list to the companion app when it is installed, else opens the recordings settings page
    private void openRecordingList() {
        // With the companion package installed, the recording list is sent to it through a
        // chooser; without it, the recording plugin settings page opens.
        if (UtilMethods.isPackageInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            PackageManager pm = activity.getPackageManager();
            List<ResolveInfo> resInfos;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("*/*");
            // Lists every activity that accepts ACTION_SEND with any type. The loop then keeps
            // only those whose package name contains RECORDING_PLUGIN_PACKAGE.
            resInfos = pm.queryIntentActivities(share, 0);
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo ri = resInfos.get(i);
                String packageName = ri.activityInfo.packageName;
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    // Each match gets an explicit-component ACTION_SEND intent carrying this app's
                    // config and theme colours as JSON in a bundle, plus the recording path, the
                    // OTG flag and this app's package name.
                    Intent targetedShare = new Intent();
                    targetedShare.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    targetedShare.setAction(Intent.ACTION_SEND);
                    targetedShare.setType("*/*");
                    Gson gson = new Gson();
                    String requestName = "showrecordinglist";
                    String remoteConfigString = gson.toJson(remoteConfig);

                    Bundle bundle = new Bundle();
                    // Colour resources are resolved to ints here so the receiving app can draw
                    // with this app's theme.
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
                    String colorModelString = gson.toJson(colorModel);
                    bundle.putString("colorModelforrecording", colorModelString);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigString);
                    bundle.putString("reqtype", requestName);
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    targetedShare.putExtra("showrecordinglist", bundle);

                    targetedShare.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    targetedShare.putExtra("pkgname", activity.getPackageName());
                    targetedShare.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    targetedShare.setPackage(packageName);
                    targetedShareIntents.add(targetedShare);
                }
            }
            // When no activity matched, nothing opens; the only result is a line on standard
            // output.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first match becomes the chooser's main target and the rest go in
                // EXTRA_INITIAL_INTENTS. With two matches, for example, one is the main target and
                // one is an extra entry.
                Intent i2 = targetedShareIntents.remove(0);
                Intent chooserIntent = Intent.createChooser(i2, "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
                activity.startActivity(chooserIntent);

            }
        } else {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            activity.startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void navigateToHome() {
        isLaunchingPlayer = true;
        AppHelper.logout(activity, connectionInfoModel, remoteConfig);
    }

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Replaces any existing player. It releases the old one, empties the container, adds a new
     * VLCPlayer view, marks the content as live and sets the source with headers. A non-empty ua
     * is sent as User-Agent; otherwise the config's header key and value are used when the value
     * is non-null. Example: with ua empty and a config pair of key K and value V, the map is
     * {K=V}.
     */
    private void startPlayer(String url, String ua) {
        if (vlcPlayer != null)
            vlcPlayer.release();
        // Clearing the container keeps at most one player view inside it.
        playerContainer.removeAllViews();
        vlcPlayer = new VLCPlayer(activity);
        playerContainer.addView(vlcPlayer);
        vlcPlayer.initPlayer(vlcPlayer, null, false);
        vlcPlayer.setLiveContent(true);
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(ua)) {
            map.put("User-Agent", ua);
        } else {
            if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
                map.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
            }
        }
        // Only onPlaying acts, hiding the progress bar once frames arrive; the other callbacks do
        // nothing here.
        vlcPlayer.setSource(Uri.parse(url), map, new VLCPlayer.VlcEventChangeListener() {
            @Override
            public void onPlaying(Object... args) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStopped() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onSwitchPlayer() {

            }

            @Override
            public void RunningTime(String runningTime, long inmili) {

            }

            @Override
            public void TotalTime(String TotalTimeConverted, long inmiliseconds) {

            }

            @Override
            public void onEndReached() {

            }

            @Override
            public void onExit() {

            }

            @Override
            public void onVOut() {

            }
        });
    }

    /**
     * The preview stops as soon as the fragment pauses, and onResume builds a new player. The
     * previous player is released when the next one is built, and the last one in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        // isPaused is set before the player stops, so it is already true while stop runs.
        isPaused = true;
        if (vlcPlayer != null)
            vlcPlayer.stop();
    }

    /**
     * Reloads the preview on every resume using channelIndex. Any exception thrown while starting
     * the load is caught and ignored, leaving the screen without a preview.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        try {
            loadLiveChannel(channelIndex);
        }catch (Exception e){

        }
    }

    /**
     * Stops the player again at onStop, in addition to the stop in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (vlcPlayer != null)
            vlcPlayer.stop();
    }

    /**
     * Releases the last player. Earlier players were released by startPlayer when each was
     * replaced.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vlcPlayer != null)
            vlcPlayer.release();
    }

}
