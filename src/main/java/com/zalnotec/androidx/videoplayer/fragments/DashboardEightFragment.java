/*
 * Builds a dashboard screen made of navigation tiles and icons, account details, a notification
 * ticker and a live-channel preview that plays in an embedded VLCPlayer. onCreate stores the
 * hosting DashBoardActivity. onCreateView then runs initViews, bindData and loadChannelList in
 * that order, and each step needs the views or fields set by the one before it. Every tile and
 * icon routes its clicks to the single onClick switch, which mostly starts another activity and
 * passes along the shared connectionInfo. The remoteConfig field set in bindData decides which
 * icons are visible and which actions are allowed. Background tasks load the expiry date, the
 * radio channels and the preview stream from AppDatabase, and the preview is reloaded on every
 * onResume.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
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
import android.widget.LinearLayout;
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
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BackgroundTask;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.AppHelper;
import unnamed.SessionState;
import unnamed.FocusScaleListener;
import unnamed.AppConstants;
import unnamed.ConfigChecker;
import unnamed.AnalyticsTracker;
import unnamed.RequestNames;

/**
 * All clickable views in the layout use this fragment as their OnClickListener, so onClick tells
 * them apart only by view id.
 */
public class DashboardEightFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "DashboardEightFrag";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * playerFrame holds the current VLCPlayer view, and startPlayer empties it and adds a new one.
     * Clicking it opens the preview channel full screen.
     */
    public FrameLayout playerFrame, textureView;
    public ProgressBar playerProgress;
    /**
     * firstArg and secondArg are filled from the argument bundle in onCreate. Both stay null when
     * the fragment was built without arguments.
     */
    public String firstArg;
    public String secondArg;
    public SevenDashboardTextView liveTvButton, moviesButton, seriesButton, epgButton, vpnButton,
            recentButton, favouriteButton, settingsButton, catchUpButton, multiScreenButton, searchButton, appListButton, refreshDataButton, recordingButton;
    public LinearLayout accountLayout, playlistLayout;
    /**
     * Set in onCreate by casting getActivity(), so it is null before onCreate. Every later step
     * uses it as the Context.
     */
    public DashBoardActivity activity;
    public RelativeLayout tickerLayout;
    public TextView tickerTitleText;
    public MarqueeView tickerText;
    /**
     * A snapshot of the static DashBoardActivity.connectionInfo, taken in onCreateView. It can be
     * null, which is why bindData and onResume check it before use.
     */
    public ConnectionInfoModel connectionInfo;
    public ImageView reminderIcon;
    public ImageView notificationIcon;
    public ImageView radioIcon;
    public ModelNotifications notifications;
    /**
     * Assigned in bindData from MyApplication.getRemoteConfig(). It may be null, so each feature
     * check tests it first.
     */
    public RemoteConfigModel remoteConfig;
    public ImageView lockAppListIcon, appListIcon, switchAccountIcon, logoutIcon, settingIcon, refreshIcon, wifiIcon;
    public TextView accountNameText, noContentText, expireDateText;
    public ImageView appLogo, searchIcon;
    public boolean loading = false;
    /**
     * Set to true in onPause and back to false in onResume.
     */
    public boolean paused = false;
    /**
     * Holds at most one live player at a time, because startPlayer releases the previous instance
     * before it creates a new one.
     */
    public VLCPlayer vlcPlayer;
    /**
     * Handed to loadChannelAt on every resume. When there is no last-watched channel, it selects
     * that position within the first live channel's category. It starts at 0, the first channel.
     */
    public int channelIndex = 0;
    /**
     * Replaced in loadChannelList by the radio channel list read from the database.
     */
    public List<LiveChannelModel> channelList = new ArrayList<>();
    public boolean hasChannels = false;
    public boolean loggingOut = false;
    /**
     * Written on the background thread of loadChannelAt and read by the fl_player click. A
     * full-screen launch only happens when it is non-null.
     */
    public LiveChannelWithEpgModel currentChannel;

    public DashboardEightFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the fragment's argument bundle rather than in fields. Arguments are
     * kept when the framework recreates the fragment, and onCreate reads them back from there.
     */
    public static DashboardEightFragment newInstance(String param1, String param2) {
        DashboardEightFragment fragment = new DashboardEightFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException if the fragment is hosted by any other activity
        // type. It must happen here, before onCreateView, because initViews and bindData use
        // activity as their Context.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These analytics calls run each time the view is created, not once per fragment instance.
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 8 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "8 layout");
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_dashboard_eight, container, false);
        // initViews must run before bindData, because bindData writes into the views it looks up.
        // loadChannelList finishes later on its own and only then changes radioIcon.
        initViews(view);
        bindData();
        loadChannelList();
        return view;
    }

    /**
     * Looks up every view, gives each tile its label and icon, attaches the focus listeners and
     * registers this fragment as the click listener. A missing view id in the layout would cause a
     * NullPointerException here.
     */
    private void initViews(View view) {
        //Get Reference of Components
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
        refreshDataButton = view.findViewById(R.id.ll_refreshdata);
        accountLayout = view.findViewById(R.id.ll_account);
        playlistLayout = view.findViewById(R.id.llplaylist);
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
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        noContentText = view.findViewById(R.id.txt_no_content);
        // Stays hidden until playUrl receives an empty or null URL.
        noContentText.setVisibility(View.GONE);
        tickerText = view.findViewById(R.id.txttickertext);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        playerFrame = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        playerProgress = view.findViewById(R.id.progressBar_player);
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon appears only on devices where AppHelper.isTvDevice returns false.
        if (!AppHelper.isTvDevice(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        // Nothing here changes the radio icon's visibility. loadChannelList turns it visible once
        // radio channels exist, and its click listener is registered further down.
        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Each tile gets a label string, a text size of 17, a drawable and an icon size.
        // getDimension returns float pixels, and the cast truncates them to int.
        liveTvButton.setTextAndIcon(activity.getString(R.string.str_dashboard_live_tv), 17, R.drawable.new_ic_tv,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setTextAndIcon(activity.getString(R.string.str_dashboard_movie), 17,
                R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesButton.setTextAndIcon(activity.getString(R.string.str_dashboard_series), 17,
                R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        vpnButton.setTextAndIcon(activity.getString(R.string.str_dashboard_vpn), 17,
                R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListButton.setTextAndIcon(activity.getString(R.string.str_dashboard_app_list), 17,
                R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshDataButton.setTextAndIcon(activity.getString(R.string.str_refresh), 17,
                R.drawable.ic_refresh_fullwhite_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgButton.setTextAndIcon(activity.getString(R.string.str_dashboard_epg), 17,
                R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentButton.setTextAndIcon(activity.getString(R.string.str_dashboard_recents), 17,
                R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteButton.setTextAndIcon(activity.getString(R.string.str_dashboard_favourites), 17,
                R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsButton.setTextAndIcon(activity.getString(R.string.str_dashboard_settings), 17,
                R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpButton.setTextAndIcon(activity.getString(R.string.str_dashboard_catch_up), 17,
                R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setTextAndIcon(activity.getString(R.string.str_dashboard_recording), 17,
                R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenButton.setTextAndIcon(activity.getString(R.string.str_dashboard_multi_screen), 17,
                R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setTextAndIcon(activity.getString(R.string.str_search), 17,
                R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        //Set Click Listeners
        appListButton.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        liveTvButton.setOnClickListener(this);
        moviesButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        epgButton.setOnClickListener(this);
        vpnButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        catchUpButton.setOnClickListener(this);
        recordingButton.setOnClickListener(this);
        multiScreenButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentButton.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        // This listener is removed by playUrl when there is nothing to play and attached again
        // when a URL arrives.
        playerFrame.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        refreshDataButton.setOnClickListener(this);
        // Gives the live TV tile the starting focus so D-pad navigation begins there.
        liveTvButton.requestFocus();
    }

    /**
     * Fills in the logo, the account name, the icon visibility, the expiry date and the ticker.
     * Later blocks overwrite the visibility set by earlier ones, so the order of the checks
     * decides the result.
     */
    private void bindData() {
        // Loads the image stored under the key "app_logo" and falls back to the logo_wide
        // drawable.
        AppHelper.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // This visibility based on the app name is only a default. When remoteConfig is non-null,
        // the blocks below replace it. A null app name takes the else branch and shows the logout
        // icon.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // Reads the static field directly rather than the connectionInfo snapshot. The two are
        // equal unless the static field changed after onCreateView.
        if (DashBoardActivity.connectionInfo != null) {
            AppHelper.setAccountName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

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
            remoteConfig.isShowAppList();
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // Xstream mode shows logout and every other mode shows switch account. The
            // ConfigChecker test runs afterwards and can force switch account back on. For
            // example, with Xstream mode and switching enabled, the switch icon is visible and
            // logout is hidden.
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



        // Code-login accounts read the expiry from JSON stored on connectionInfo, and other
        // accounts read it from the database in loadExpiryDate. The expiry is a count of seconds
        // multiplied by 1000 to get milliseconds, so "100" becomes 100000. Malformed JSON or a
        // non-numeric value is caught and shows N/A. When connectionInfo is null, the expiry text
        // is left unchanged.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    ModelServerinfo serverinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (serverinfo != null) {
                        if (serverinfo.getUserInfo() != null && serverinfo.getUserInfo().getExpDate() != null) {
                            String expiryText = UtilMethods.formatDate(Long.parseLong(serverinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(expiryText);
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
                loadExpiryDate();
            }
        }
        // Runs last because updateTicker reads remoteConfig, which is assigned at the start of
        // this method.
        updateTicker();
    }
    
    /**
     * Parses the notifications JSON saved in preferences. Gson returns null for null input, which
     * hides the ticker. The ticker shows only when a notification exists and remoteConfig's
     * dashbord_ticker flag is true, and in that case the message starts scrolling.
     */
    private void updateTicker() {
        String notificationString = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        Gson gson = new Gson();
        notifications = gson.fromJson(notificationString, ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Logs the clicked view's resource entry name before dispatching. This needs the view to
        // have a resource id, which every registered view has.
        AnalyticsTracker.getInstance().trackClick(this, view.getResources().getResourceEntryName(view.getId()));
        switch (view.getId()) {
            // iv_refresh and ll_refreshdata both open SettingsFragmentActivity with REFRESH and
            // tag 17. The only difference is that the second starts it through the activity.
            case R.id.iv_refresh:
                Intent refreshDataIntent = new Intent(activity, SettingsFragmentActivity.class);
                refreshDataIntent.putExtra("connectionInfoModel", connectionInfo);
                refreshDataIntent.putExtra("req_name", RequestNames.REFRESH);
                refreshDataIntent.putExtra("req_tag", 17);
                startActivity(refreshDataIntent);
                break;

            case R.id.ll_refreshdata:
                Intent refreshDataIntent7 = new Intent(activity, SettingsFragmentActivity.class);
                refreshDataIntent7.putExtra("req_name", RequestNames.REFRESH);
                refreshDataIntent7.putExtra("req_tag", 17);
                refreshDataIntent7.putExtra("connectionInfoModel", connectionInfo);
                activity.startActivity(refreshDataIntent7);
                break;

            // Opens the system Wi-Fi settings screen directly, with no confirmation.
            case R.id.iv_wifi:
                Intent intent2 = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent2);
                break;

            // Opens the account screen inside SettingsFragmentActivity, identified by
            // RequestNames.ACCOUNT and tag 1.
            case R.id.ll_account:
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;

            // Clears the static login flag before AppHelper.switchAccount takes over.
            case R.id.iv_switch_account:
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(activity, connectionInfo, remoteConfig);
                break;

            // Logs out only after confirmation. Both buttons dismiss the dialog, and on confirm
            // the login flag is cleared before logout runs.
            case R.id.iv_logout:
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

            case R.id.llplaylist:
                // Only the prompt text depends on isXstreamMode. Confirming always runs
                // logout().
                DialogHelper.showConfirmDialog(activity, UtilMethods.isXstreamMode(remoteConfig) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?", new DialogCallbacks.ConfirmDialogListener() {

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

            // The search icon and the search tile open the same universal search screen.
            case R.id.iv_search:
            case R.id.ll_search:
                Intent ll_search = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                ll_search.putExtra("connectionInfoModel", connectionInfo);
                ll_search.putExtra("media_type", "universal_search");
                startActivity(ll_search);
                break;

            // The live TV, movie and series tiles differ only in the stream-type string handed to
            // UtilMethods.openStreams.
            case R.id.ll_livetv:
                openStreamList("live");
                break;

            case R.id.ll_movies:
                openStreamList("movie");
                break;

            case R.id.ll_series:
                openStreamList("series");
                break;

            // EPG reuses CategoryListActivity and is told apart by the "epg" media_type extra.
            case R.id.ll_epg:
                Intent epgIntent = new Intent(activity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;

            // The rewarded-unlock dialog appears only when the user is not subscribed, a rewarded
            // ad exists, the activity's own remote config enables in-app subscription, and the ad
            // is loaded. In every other case, the VPN screen opens if is_vpn_on is set, and
            // otherwise a no-permission toast shows. For example, a subscribed user always skips
            // straight to the is_vpn_on check.
            case R.id.ll_vpn:
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && (activity.rewardedAd != null && activity.remoteConfigModel.getSub_in_app_status() && AppHelper.isRewardedAdLoaded(activity.rewardedAd))) {
                    AppHelper.showRewardedUnlockDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent vpnIntent = new Intent(activity, SettingsFragmentActivity.class);
                        vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                        vpnIntent.putExtra("req_name", RequestNames.VPN);
                        vpnIntent.putExtra("req_tag", 19);
                        startActivity(vpnIntent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;

            // Catch-up is gated by UtilMethods.isCatchUpEnabled. When it returns false, a
            // no-permission toast shows instead.
            case R.id.ll_catch_up:
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent catchupIntent = new Intent(activity, CategoryListActivity.class);
                    catchupIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchupIntent.putExtra("media_type", "catch_up");
                    startActivity(catchupIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            // Starts the reminder list with the same "catch_up" media_type extra used by the
            // catch-up tile.
            case R.id.iv_reminder_list:
                Intent remindMeIntent = new Intent(activity, RemainderListActivity.class);
                remindMeIntent.putExtra("connectionInfoModel", connectionInfo);
                remindMeIntent.putExtra("media_type", "catch_up");
                startActivity(remindMeIntent);
                break;

            case R.id.ivNotification:
                Intent announcementIntent = new Intent(activity, AnnouncementActivity.class);
                announcementIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(announcementIntent);
                break;

            // Recent and favourite open the same activity, which chooses its content from the
            // media_type extra.
            case R.id.ll_recent:
                Intent ll_recentIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                ll_recentIntent.putExtra("connectionInfoModel", connectionInfo);
                ll_recentIntent.putExtra("media_type", "universal_history");
                startActivity(ll_recentIntent);
                break;

            case R.id.ll_favourite:
                Intent ll_favouriteIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                ll_favouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                ll_favouriteIntent.putExtra("media_type", "universal_favourite");
                startActivity(ll_favouriteIntent);
                break;

            // UtilMethods.openSettings decides which settings screen to open, using remoteConfig.
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;

            case R.id.ll_multi_screen:
                Intent ll_multiScreenIntent = new Intent(activity, MultiScreenActivity.class);
                ll_multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(ll_multiScreenIntent);
                break;
            case R.id.ll_recording:
                openRecordingList();
                break;
            // Radio reuses LiveTVActivity and is told apart by the "radio_streams" media_type.
            case R.id.iv_radio:
                Intent radioIntent = new Intent(activity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel", connectionInfo);
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                break;
            // After confirmation, this prefers the TV settings app and launches it by explicit
            // component in a new task. Otherwise it falls back to the generic system settings
            // action. Any failure, such as a missing activity, is printed and shown as a short
            // toast.
            case R.id.iv_setting:
                DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            boolean status = UtilMethods.isPackageInstalled(activity, "com.android.tv.settings");
                            if (status) {
                                Intent intentToStartMainActivity = new Intent();
                                intentToStartMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ComponentName cn = new ComponentName("com.android.tv.settings",
                                        "com.android.tv.settings.MainSettings");
                                intentToStartMainActivity.setComponent(cn);
                                startActivity(intentToStartMainActivity);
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
            // Lock app list opens SettingsFragmentActivity with LOCK_APP_LIST and tag 23.
            case R.id.iv_lock_app_list:
                Intent lockAppListIntent = new Intent(activity, SettingsFragmentActivity.class);
                lockAppListIntent.putExtra("connectionInfoModel", connectionInfo);
                lockAppListIntent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                lockAppListIntent.putExtra("req_tag", 23);
                startActivity(lockAppListIntent);
                break;

            // The app list icon and the app list tile share one handler, with tag 22.
            case R.id.iv_app_list:
            case R.id.ll_app_list:
                Intent appListIntent = new Intent(activity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", RequestNames.APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;

            // Opens the premium upgrade screen with UPGRADE_PREMIUM and tag 20.
            case R.id.ll_upgrade_to_premium:
                Intent premiumListIntent = new Intent(activity, SettingsFragmentActivity.class);
                premiumListIntent.putExtra("connectionInfoModel", connectionInfo);
                premiumListIntent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                premiumListIntent.putExtra("req_tag", 20);
                startActivity(premiumListIntent);
                break;
            // Does nothing until loadChannelAt has found a channel. Otherwise it passes the
            // channel and its category name so that LiveTVActivity opens in full-screen mode.
            case R.id.fl_player:
                if (currentChannel == null) {
                    break;
                }
                Intent liveIntent = new Intent(activity, LiveTVActivity.class);
                liveIntent.putExtra("media_type", "live_fullscreen");
                liveIntent.putExtra("connectionInfoModel", connectionInfo);
                liveIntent.putExtra("currentPlayingChannel", currentChannel);
                liveIntent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(liveIntent);
                break;
        }
    }

    /**
     * Marks the fragment as logging out, then hands the rest to AppHelper.logout.
     */
    private void logout() {
        loggingOut = true;
        AppHelper.logout(activity, connectionInfo, remoteConfig);
    }

    @Override
    public void onPause() {
        // Playback stops whenever the dashboard is not in the foreground. onStop stops it again,
        // and the player is released when startPlayer replaces it or in onDestroy.
        super.onPause();
        paused = true;
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
    }

    /**
     * A thin wrapper, so the three stream tiles share one call.
     */
    @SuppressLint("StaticFieldLeak")
    private void openStreamList(String stream_type) {
        UtilMethods.openStreams(activity, connectionInfo, stream_type);
    }

    /**
     * If an app whose package matches RECORDING_PLUGIN_PACKAGE is installed, the recording list is handed to
     * it through ACTION_SEND. Otherwise the built-in recording list screen opens.
     */
    private void openRecordingList() {
        // The package check uses the same RECORDING_PLUGIN_PACKAGE string that filters the
        // resolved activities below.
        if (UtilMethods.isPackageInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<>();
            PackageManager packManager = activity.getPackageManager();

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");

            // Lists every activity that accepts a send of any MIME type. Only those in packages
            // containing RECORDING_PLUGIN_PACKAGE are kept below.
            List<ResolveInfo> resInfo = packManager.queryIntentActivities(sendIntent, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                // The match is a substring test, so any package whose name contains the constant
                // qualifies. Each matching activity gets its own explicit ACTION_SEND intent that
                // carries the extras.
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    Gson gson = new Gson();
                    // remoteConfig and the theme colors are sent as JSON strings. Gson writes
                    // "null" when remoteConfig is null.
                    String remote_config_object = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    ColorModel colorModel = new ColorModel();
                    // The colors are read from resources so that the plugin can draw its list in
                    // the same theme as this app.
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                    String color_object = gson.toJson(colorModel);
                    bundle.putString("colorModelforrecording", color_object);
                    bundle.putString("remoteConfigModelforrecording", remote_config_object);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", bundle);
                    // Sends this app's package name, the OTG path flag and the saved recording
                    // path so that the plugin knows where recordings are stored.
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
            }
            // When no activity matched, nothing is launched and the only result is a console
            // print.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first matching intent becomes the chooser's main target and the rest become
                // initial intents. For example, three matches give one target and two extra
                // entries.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            // When no plugin is installed, the recording-plugin screen opens inside
            // SettingsFragmentActivity with tag 12.
            Intent recordingIntent = new Intent(activity, SettingsFragmentActivity.class);
            recordingIntent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            recordingIntent.putExtra("req_tag", 12);
            recordingIntent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(recordingIntent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {

            XstreamUserInfoModel xstreamUserInfoModel;
            String dateInFormat;

            @Override
            public Void doInBackground(Void... voids) {
                // Needs connectionInfo to be non-null. bindData only calls this inside its
                // connectionInfo null check.
                AppDatabase db = AppDatabase.getInstance(activity);
                xstreamUserInfoModel = db.getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (xstreamUserInfoModel != null) {
                    if (xstreamUserInfoModel != null && xstreamUserInfoModel.getExpiry_date() != null && !xstreamUserInfoModel.getExpiry_date().equalsIgnoreCase("")) {
                        // Seconds times 1000 for milliseconds, as in bindData.
                        try {
                            dateInFormat = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            dateInFormat = "N/A";
                        }
                    } else {
                        dateInFormat = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.log("expire123_", String.valueOf(dateInFormat));
                    if (!TextUtils.isEmpty(dateInFormat)) {
                        expireDateText.setText(dateInFormat);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        try {
            if (connectionInfo != null) {
                loadChannelAt(channelIndex);
            }
        } catch (Exception e) {
            // Ignored
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannelList() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                channelList = AppDatabase.getInstance(activity).getRadioChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (channelList != null) {
                    if (!channelList.isEmpty()) {
                        hasChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasChannels = false;
                    }
                } else {
                    hasChannels = false;
                }

            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadChannelAt(final int channelPosition) {
        new BackgroundTask<Void, Void>() {
            private String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Shows the spinner before the database work starts. onPlaying in startPlayer
                // hides it, and so does the no-URL branch of playUrl.
                playerProgress.setVisibility(View.VISIBLE);
                loading = false;
            }

            @Override
            public Void doInBackground(Void... voids) {
                List<LiveChannelModel> liveChannelList = AppDatabase.getInstance(activity).getChannels(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel lastChannel = AppDatabase.getInstance(activity).getLastWatchedChannel(connectionInfo.getUid());
                if (lastChannel == null) {
                    if (liveChannelList != null && !liveChannelList.isEmpty()) {
                        List<LiveChannelWithEpgModel> liveList = AppDatabase.getInstance(activity).getChannelsByCategory(connectionInfo.getUid(), liveChannelList.get(0).getCategory_name());
                        UtilMethods.log("groupList123_liveChannelList", String.valueOf(liveList));
                        if (liveList != null && liveList.size() > channelPosition) {
                            currentChannel = liveList.get(channelPosition);
                        }
                    }
                } else {
                    currentChannel = lastChannel;
                }
                if (currentChannel != null) {
                    LiveChannelModel channel = currentChannel.getLiveTVModel();
                    if (channel != null) {
                        // A stream_id that contains "http" is used as the URL as it is. Any other
                        // value, such as a plain numeric id, goes to AppHelper.buildStreamUrl with
                        // the "live" type and the "ts" format.
                        if (channel.getStream_id().contains("http")) {
                            streamUrl = channel.getStream_id();
                        } else {
                            streamUrl = AppHelper.buildStreamUrl(activity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
                        }

                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // streamUrl stays null when no channel or channel model was found, and playUrl
                // then shows the no-content state.
                playUrl(streamUrl);
            }
        }.execute();
    }



    /**
     * A null or empty URL shows the no-content text, hides the spinner and detaches the preview
     * frame's click listener, so tapping does not open full screen without a channel; a URL attaches
     * it again. Errors from startPlayer are printed and swallowed.
     */
    public final void playUrl (String url) {
        UtilMethods.log("groupList123_url", String.valueOf(url));

        if (url != null && !url.equalsIgnoreCase("")) {
            playerFrame.setOnClickListener(this);
            try {
                startPlayer(url, remoteConfig != null ? remoteConfig.getOnlineHeaderValue() : null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            noContentText.setVisibility(View.VISIBLE);
            playerProgress.setVisibility(View.GONE);
            playerFrame.setOnClickListener(null);
        }

    }

    /**
     * Releases any existing player and clears the frame, then adds a new VLCPlayer marked as live
     * content. When ua is non-empty it is sent as User-Agent. Otherwise the configured header key
     * is sent with its value, provided that value is non-null. playUrl passes the header value as
     * ua, so a value of "x" goes out as User-Agent: x, while an empty value "" goes out under the
     * configured key.
     */
    public final void startPlayer(String url, String ua) {
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
        playerFrame.removeAllViews();
        vlcPlayer = new VLCPlayer(activity);
        playerFrame.addView(vlcPlayer);
        vlcPlayer.initPlayer(vlcPlayer, null, false);
        vlcPlayer.setLiveContent(true);
        Map<String, String> opt = new HashMap<>();

        if (!TextUtils.isEmpty(ua)) {
            opt.put("User-Agent", ua);
        } else {
            if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
                opt.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
            }
        }

        // The preview only hides the spinner once it plays. Errors or end of stream produce no UI
        // change here.
        vlcPlayer.setSource(Uri.parse(url), opt, new VLCPlayer.VlcEventChangeListener() {

            @Override
            public void RunningTime(String timeString, long timeLong) {

            }


            @Override
            public void TotalTime(String timeString, long timeLong) {

            }

            @Override
            public void onExit() {

            }

            @Override
            public void onStopped() {

            }

            @Override
            public void onVOut() {

            }

            @Override
            public void onPlaying(Object... args) {
                playerProgress.setVisibility(View.GONE);
            }

            @Override
            public void onEndReached() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onSwitchPlayer() {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
    }
}
