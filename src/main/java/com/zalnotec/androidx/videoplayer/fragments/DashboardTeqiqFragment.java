/*
 * Builds a dashboard of menu tiles and header icons inside DashBoardActivity and sends each tap to
 * the matching screen, external app or system settings page. onCreate captures the host activity
 * and its static connection. onCreateView then inflates the layout, and initViews finds the views,
 * labels the tiles and registers this fragment as the click listener. bindData applies the
 * remote-config visibility flags, fills in the account name and expiry date, and shows the ticker.
 * The expiry date comes either from login JSON stored on the connection, parsed on the spot, or
 * from a background database read whose result is written back in onPostExecute through the static
 * accessors at the end of the class.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.TeqiqDashboardTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.ConfigChecker;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.FocusScaleListener;
import unnamed.RequestNames;
import unnamed.SessionState;

/**
 * One instance is the click listener for every tile and icon, so onClick tells the views apart
 * only by their resource id.
 */
public class DashboardTeqiqFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardTeqiqFragment";
    /**
     * Copies of the two argument strings; they stay null when the fragment was built without
     * arguments.
     */
    public String argument1;
    public String argument2;
    /**
     * Set in bindData from MyApplication and possibly null, which is why each visibility rule and
     * several click branches check it before use.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Snapshot of DashBoardActivity.connectionInfo taken in onCreate; it is passed as the
     * "connectionInfoModel" extra to most screens started from here and may be null.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Cast from getActivity() in onCreate, so the fragment must be hosted by DashBoardActivity or
     * that cast throws ClassCastException; string and dimension lookups later depend on it.
     */
    public DashBoardActivity dashBoardActivity;

    /**
     * Tiles; each one gets a label, text size 15 and an icon in initViews, plus this fragment as
     * its click listener.
     */
    public TeqiqDashboardTextView liveTvItem, epgItem,
            settingsItem, catchUpItem, recordingItem, multiScreenItem,androidSettingItem,wifiSettingItem
            ,searchItem,seriesItem, moviesItem, appListItem;
    /**
     * Header icons; each gets a FocusScaleListener with factor 1.7f and this fragment as its click
     * listener.
     */
    public ImageView searchIcon, settingIcon, wifiIcon, refreshIcon,
            logoutIcon, appListIcon, lockAppListIcon, switchAccountIcon,appLogo;
    public ImageView notificationIcon;
    public ImageView reminderIcon;
    public TextView accountNameText, expireDateText;
    /**
     * Parsed in showTicker from the notifications JSON held in preferences; null hides the ticker.
     */
    public ModelNotifications notifications;
    /**
     * Ticker row, shown only when both notifications parse and the remote dashboard-ticker flag is
     * true.
     */
    public RelativeLayout tickerLayout;
    public TextView tickerTitleText;
    public MarqueeView tickerText;

    public DashboardTeqiqFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments bundle so they survive the framework recreating the
     * fragment through the empty constructor; onCreate unpacks them.
     */
    public static DashboardTeqiqFragment newInstance(String param1, String param2) {
        DashboardTeqiqFragment fragment = new DashboardTeqiqFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so dashBoardActivity is already set when initViews needs it
        // for strings and dimensions.
        dashBoardActivity = (DashBoardActivity) getActivity();
        // Read once here; bindData reads the static field again for the account name and
        // switch-account check, so those can differ from this copy if the static field changes in
        // between.
        connectionInfo = DashBoardActivity.connectionInfo;

        // getArguments() is null when the fragment was created without newInstance, and then both
        // argument fields stay null.
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_teqiq, container, false);
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard TeqIQ layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "TeqIQ layout");
        // initViews must come before bindData, because bindData writes into and toggles the views
        // that initViews looks up.
        initViews(view);
        bindData();
        return view;
    }

    /**
     * Looks up every view, gives each tile its label and icon, wires focus and click listeners,
     * and finally moves focus to the live TV tile.
     */
    private void initViews(View view) {

        liveTvItem = view.findViewById(R.id.ll_livetv);
        moviesItem = view.findViewById(R.id.ll_movies);
        seriesItem = view.findViewById(R.id.ll_series);
        epgItem = view.findViewById(R.id.ll_epg);
        settingsItem = view.findViewById(R.id.ll_settings);
        catchUpItem = view.findViewById(R.id.ll_catch_up);
        recordingItem = view.findViewById(R.id.ll_recording);
        multiScreenItem = view.findViewById(R.id.ll_multi_screen);
        searchItem = view.findViewById(R.id.ll_search);
        appListItem = view.findViewById(R.id.ll_app_list);
        wifiSettingItem = view.findViewById(R.id.ll_wifi_setting);
        androidSettingItem = view.findViewById(R.id.ll_android_setting);

        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);

        // The reminder icon gets its focus scaling and click listener here, apart from the other
        // icons, because bindData later only toggles its visibility.
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);

        // Every tile uses text size 15 and the same dimension resource for its icon; the (int)
        // cast drops the fraction of the pixel size, so 30.75 px becomes 30.
        liveTvItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_teqiq_live_tv),
                15,
                R.drawable.new_ic_tv,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        moviesItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_dashboard_movie),
                15,
                R.drawable.new_ic_movies,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        seriesItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_dashboard_tvshows),
                15,
                R.drawable.new_ic_series,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        appListItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_teqiq_on_demand),
                15,
                R.drawable.ic_settings_app,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        epgItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_teqiq_epg),
                15,
                R.drawable.new_ic_epg,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        settingsItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_teqiq_app_setting),
                15,
                R.drawable.new_ic_settings,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        catchUpItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_dashboard_catch_up),
                15,
                R.drawable.new_ic_catch_up,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        recordingItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_teqiq_recording),
                15,
                R.drawable.new_ic_recording,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        multiScreenItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_dashboard_multi_screen),
                15,
                R.drawable.new_ic_multi_screen,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        searchItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_search),
                15,
                R.drawable.ic_search_svg,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        wifiSettingItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_teqiq_wifi_setting),
                15,
                R.drawable.ic_search_svg,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        androidSettingItem.setTextAndIcon(dashBoardActivity.getString(R.string.str_teqiq_android_setting),
                15,
                R.drawable.ic_search_svg,
                (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        // The notification icon gets the same 1.7f focus scaling and click wiring as the other
        // header icons.
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);

        // The notification icon is visible only on devices that AppHelper.isTvDevice does not
        // report as TV; on TV it is removed from layout with GONE.
        if (!AppHelper.isTvDevice(dashBoardActivity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        // The same 1.7f factor is used for every header icon so they all react alike when focused.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        // Every click goes to onClick, which switches on the view id, so a new tile needs both a
        // listener here and a matching case there.
        appListItem.setOnClickListener(this);
        searchItem.setOnClickListener(this);
        liveTvItem.setOnClickListener(this);
        moviesItem.setOnClickListener(this);
        seriesItem.setOnClickListener(this);
        epgItem.setOnClickListener(this);
        catchUpItem.setOnClickListener(this);
        recordingItem.setOnClickListener(this);
        multiScreenItem.setOnClickListener(this);
        settingsItem.setOnClickListener(this);
        wifiSettingItem.setOnClickListener(this);
        androidSettingItem.setOnClickListener(this);

        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);

        // Gives D-pad navigation a starting point on the live TV tile as soon as the view is
        // built.
        liveTvItem.requestFocus();
    }

    /**
     * Fills the views from application state: logo, account buttons, remote-config visibility
     * flags, account name, expiry date and ticker, in that order.
     */
    private void bindData() {
        // Loads the image keyed "app_logo" into appLogo, passing logo_wide as the drawable
        // resource argument.
        AppHelper.loadImage(dashBoardActivity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // A case-insensitive match on the stored app name decides between switch account and
        // logout; a null name takes the else branch and shows logout. When remoteConfig is
        // non-null, the rules further down overwrite this choice.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        Context context;
        context = dashBoardActivity;
        // Uses the static field directly instead of the connectionInfo snapshot taken in onCreate.
        ConnectionInfoModel currentConnection = DashBoardActivity.connectionInfo;
        if (currentConnection != null) {
            AppHelper.setAccountName(accountNameText, currentConnection);
        } else {
            // The fallback label comes from the player library's resources, not from this app's
            // own R.
            accountNameText.setText(context.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        // With no remote config, none of the flags below run, so those views keep their layout
        // defaults and the app-name choice above stands.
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
                appListItem.setVisibility(View.VISIBLE);
            } else {
                appListItem.setVisibility(View.GONE);
            }

            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }

            // In xstream mode logout is shown and switch account is hidden; in any other mode it
            // is the reverse.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            // Applied last, so when switch account is enabled it is shown even in xstream mode,
            // overriding the previous branch.
            if (ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        // With no connection, the expiry text is left as the layout sets it.
        if (connectionInfo != null) {
            // Code logins keep the server response as JSON on the connection, so the date is
            // parsed here on the main thread without a database read.
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                try {
                    ModelServerinfo response = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (response != null) {
                        if (response.getUserInfo() != null && response.getUserInfo().getExpDate() != null) {
                            // The expiry value is a string of seconds since the epoch;
                            // "1700000000" becomes 1700000000000 ms before being formatted as "dd
                            // MMM yyyy".
                            String date = UtilMethods.formatDate(Long.parseLong(response.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");

                            expireDateText.setText(date);
                            new StringBuilder().append("bindData: exp date: ").append(date);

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
                // Other login types read the stored user info from the database on a background
                // thread.
                loadExpiryDate();
            }

        }

        // Must run after remoteConfig is assigned above, because showTicker reads its
        // dashboard-ticker flag.
        showTicker();
    }

    /**
     * Gson returns null for a null or empty JSON string, and that case hides the ticker the same
     * way as a disabled remote flag does.
     */
    private void showTicker() {
        String notifi = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = new Gson().fromJson(notifi, ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts only after the message text is set, so the marquee has its full
                // content.
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to AppHelper with the host activity, the connection snapshot and the current
     * remote config; the logout confirm dialog in onClick calls it after clearing the login flag.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {
        AppHelper.logout(dashBoardActivity, connectionInfo, remoteConfig);
    }

    /**
     * The database read happens in doInBackground; the view is updated only in onPostExecute,
     * after the read completes.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {

            // These fields carry the database result from doInBackground to onPostExecute.
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public Void doInBackground(Void... voids) {
                // Looks up the user info by the connection's uid; bindData calls this method only
                // when connectionInfo is non-null, so getConnectionInfo returns a usable value
                // here.
                userInfo = AppDatabase.getInstance(getHostActivity(DashboardTeqiqFragment.this)).getXstreamUserInfo(getConnectionInfo(DashboardTeqiqFragment.this).getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // When no user info row exists, the expiry text is left unchanged.
                if (userInfo != null) {
                    // A null or empty expiry string is treated as no expiry and shown as the
                    // unlimited label.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // Same seconds-to-milliseconds step as the code-login branch; a
                            // non-numeric value falls back to "N/A".
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = getHostActivity(DashboardTeqiqFragment.this).getString(R.string.str_unlimited);
                    }
                    // Logs the resulting text, which may be "N/A" or the unlimited label.
                    UtilMethods.log("expire123_", String.valueOf(expiryText));

                    // If the formatted text ends up empty, the unlimited label is shown instead of
                    // a blank.
                    if (!TextUtils.isEmpty(expiryText)) {
                        getExpireDateView(DashboardTeqiqFragment.this).setText(expiryText);
                    } else {
                        getExpireDateView(DashboardTeqiqFragment.this).setText(getHostActivity(DashboardTeqiqFragment.this).getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute();
    }

    /**
     * The three tiles pass "live", "movie" or "series"; UtilMethods.openStreams handles the
     * navigation with the host activity and connection.
     */
    @SuppressLint("StaticFieldLeak")
    private void openStream(final String stream_type) {
        UtilMethods.openStreams(dashBoardActivity, connectionInfo, stream_type);
    }

    // Sends the recording plugin a SEND intent carrying the current colours and remote config,
    // or opens the plugin settings screen when the plugin is not installed.
    private void openRecordingList() {
        // When the plugin is present, a SEND intent is built for each of its matching activities;
        // otherwise the user is sent to the plugin's settings page.
        boolean recording = UtilMethods.isPackageInstalled(dashBoardActivity, AppConstants.RECORDING_PLUGIN_PACKAGE);
        if (recording) {
            List<Intent> targetShareIntents = new ArrayList<>();
            PackageManager pm = dashBoardActivity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resInfo = resInfos.get(i);
                String packageName = resInfo.activityInfo.packageName;
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // Packs the current theme colours so the plugin's recording list can be shown
                    // in the same colours.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(dashBoardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(dashBoardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(dashBoardActivity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(dashBoardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(dashBoardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(dashBoardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(dashBoardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(dashBoardActivity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(dashBoardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                    Gson gson = new Gson();
                    // Both models go over as JSON strings; Gson writes the text "null" when
                    // remoteConfig is null.
                    String json = gson.toJson(remoteConfig);
                    String json1 = gson.toJson(colorModel);

                    Bundle extras = new Bundle();
                    extras.putString("colorModelforrecording", json1);
                    extras.putString("remoteConfigModelforrecording", json);
                    extras.putString("reqtype", "showrecordinglist");
                    extras.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    // The colour, config, request type and background extras travel as one nested
                    // bundle under "showrecordinglist"; the OTG flag, package name and recording
                    // path are top-level extras.
                    intent.putExtra("showrecordinglist", extras);
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("pkgname", dashBoardActivity.getPackageName());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
            }
            // With no matching activity nothing is started, and only a console line is written.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser's main target and the rest become
                // EXTRA_INITIAL_INTENTS; with a single match that array is empty.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        targetShareIntents.toArray(new Parcelable[0]));
                dashBoardActivity.startActivity(chooserIntent);
            }
        } else {
            // Opens the settings screen with req_name RECORDING_PLUGIN and req_tag 12, together
            // with the connection.
            Intent intent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            dashBoardActivity.startActivity(intent);
        }
    }

    /**
     * This accessor and the others at the end of the class take the fragment explicitly, so the
     * anonymous task and dialog callbacks reach its fields through a named instance.
     */
    public static TextView getExpireDateView(DashboardTeqiqFragment dashboardNonLinearFragment) {
        return dashboardNonLinearFragment.expireDateText;
    }

    public static ConnectionInfoModel getConnectionInfo(DashboardTeqiqFragment dashboardNonLinearFragment) {
        return dashboardNonLinearFragment.connectionInfo;
    }

    /**
     * Logs the click under the view's resource entry name, then starts the screen or action mapped
     * to that view id.
     */
    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));
        Intent intent;
        // Screens opened through SettingsFragmentActivity get a req_name and a numeric req_tag in
        // pairs, for example REFRESH with 17 and APP_LIST with 22; keep each pair together when
        // editing.
        switch (v.getId()) {
            case R.id.ll_vpn: {
                // The checks run in order: an unsubscribed user with in-app subscriptions on and a
                // loaded rewarded ad sees the unlock dialog first, then the VPN screen opens if
                // VPN is on, and otherwise a no-permission toast appears.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashBoardActivity.rewardedAd != null && dashBoardActivity.remoteConfigModel.getSub_in_app_status() && AppHelper.isRewardedAdLoaded(dashBoardActivity.rewardedAd)) {
                    AppHelper.showRewardedUnlockDialog(dashBoardActivity, dashBoardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashBoardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashBoardActivity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;

            // The header icon and the tile share one handler, so both open the universal search
            // with the same extras.
            case R.id.iv_search:
            case R.id.ll_search:
                intent = new Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            // System settings open only after the user confirms the warning dialog.
            case R.id.iv_setting:
            case R.id.ll_android_setting:
                DialogHelper.showConfirmDialog(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // The TV settings component is preferred when its package is
                            // installed, and the generic settings action is used otherwise; any
                            // exception, such as no activity resolving, is caught and shown as a
                            // short toast.
                            if (UtilMethods.isPackageInstalled(getHostActivity(DashboardTeqiqFragment.this), "com.android.tv.settings")) {
                                Intent intent = new Intent();
                                // FLAG_ACTIVITY_NEW_TASK starts the settings component in its own
                                // task, apart from this app's task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getHostActivity(DashboardTeqiqFragment.this), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_wifi_setting:
            case R.id.iv_wifi:
                // Opens the platform Wi-Fi settings directly, with no confirmation, for both the
                // tile and the header icon.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            // The reminder list opens with media_type "catch_up" and the connection.
            case R.id.iv_reminder_list:
                Intent reminderListIntent = new Intent(dashBoardActivity, RemainderListActivity.class);
                reminderListIntent.putExtra("connectionInfoModel", connectionInfo);
                reminderListIntent.putExtra("media_type", "catch_up");
                startActivity(reminderListIntent);
                break;
            case R.id.ivNotification:
                Intent announcementIntent = new Intent(dashBoardActivity, AnnouncementActivity.class);
                announcementIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(announcementIntent);
                break;
            // Refresh opens the settings screen with req_name REFRESH and req_tag 17, together
            // with the connection.
            case R.id.iv_refresh:
                Intent refreshIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                refreshIntent.putExtra("connectionInfoModel", connectionInfo);
                refreshIntent.putExtra("req_name", RequestNames.REFRESH);
                refreshIntent.putExtra("req_tag", 17);
                startActivity(refreshIntent);
                break;
            // Logout needs a confirmation; the session flag is cleared before logout() runs, and
            // cancelling only dismisses the dialog.
            case R.id.iv_logout:
                DialogHelper.showConfirmDialog(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.ConfirmDialogListener() {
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
            // Switching account skips any dialog: the login flag is cleared and AppHelper takes
            // over at once.
            case R.id.iv_switch_account:
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(dashBoardActivity, connectionInfo, remoteConfig);
                break;
            // The app-list and lock-app-list icons open the settings screen with APP_LIST/22 and
            // LOCK_APP_LIST/23 respectively.
            case R.id.iv_app_list:
                Intent appListIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", RequestNames.APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;
            case R.id.iv_lock_app_list:
                Intent lockAppListIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                lockAppListIntent.putExtra("connectionInfoModel", connectionInfo);
                lockAppListIntent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                lockAppListIntent.putExtra("req_tag", 23);
                startActivity(lockAppListIntent);
                break;
            case R.id.ll_livetv:
                openStream("live");
                break;
            case R.id.ll_movies:
                openStream("movie");
                break;
            case R.id.ll_series:
                openStream("series");
                break;
            // EPG and catch-up both open CategoryListActivity; only the media_type extra ("epg" or
            // "catch_up") tells them apart.
            case R.id.ll_epg:
                Intent epgIntent = new Intent(dashBoardActivity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;
            // Account opens the settings screen with req_name ACCOUNT and req_tag 1, together with
            // the connection.
            case R.id.ll_account:
                Intent accountIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                accountIntent.putExtra("connectionInfoModel", connectionInfo);
                accountIntent.putExtra("req_name", RequestNames.ACCOUNT);
                accountIntent.putExtra("req_tag", 1);
                startActivity(accountIntent);
                break;
            // Uses the same search-history activity as search, but with media_type
            // "universal_history".
            case R.id.ll_recent:
                Intent recentIntent = new Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;
            // Opening settings is left entirely to UtilMethods.openSettings, which gets the remote
            // config, host activity and connection.
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, dashBoardActivity, connectionInfo);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when the remote config allows it; otherwise the
                // no-permission toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent catchUpIntent = new Intent(dashBoardActivity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                } else {
                    Toast.makeText(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_recording:

                openRecordingList();
                break;
            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(dashBoardActivity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;
            // Launches a fixed external package by its launcher intent; when the package is
            // installed but has no launcher activity, getLaunchIntentForPackage returns null and
            // nothing happens.
            case R.id.ll_app_list:

                boolean appinstalled = UtilMethods.isPackageInstalled(dashBoardActivity, "com.teqiq.teqiqondemand");
                if (appinstalled) {
                    Intent launchIntent = dashBoardActivity.getPackageManager().getLaunchIntentForPackage("com.teqiq.teqiqondemand");
                    if (launchIntent != null) {
                        dashBoardActivity.startActivity(launchIntent);
                    }
                } else {
                    // A missing package gives a short "not installed" toast.
                    Toast.makeText(dashBoardActivity, dashBoardActivity.getString(R.string.str_error_app_not_installed), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gives the anonymous callbacks the host activity for contexts, strings and database access.
     */
    public static DashBoardActivity getHostActivity(DashboardTeqiqFragment dashboardTeqiqFragment) {
        return dashboardTeqiqFragment.dashBoardActivity;
    }
}
