/*
 * Builds a dashboard screen of tiles and icon buttons and routes each click to another screen of
 * the app or to a system screen. onCreate takes the hosting DashBoardActivity, then onCreateView
 * runs bindViews, bindData and loadLiveChannels in that order. bindData shows or hides parts of
 * the screen according to the remote config, the stored app name and the current connection, and
 * fills in the account name, expiry date and news ticker. The expiry date and the radio icon are
 * set later, from database reads made by background tasks. The fragment is its own click listener,
 * so onClick handles every tile and icon.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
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
import android.widget.LinearLayout;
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
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

import java.util.ArrayList;
import java.util.List;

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
 * Serves as the View.OnClickListener for every tile and icon wired in bindViews, and switches on
 * the clicked view's id to pick the action.
 */
public class DashboardThirteenFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "DashboardPurpleFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Holds the first string passed to newInstance; it is read back from the arguments bundle in
     * onCreate.
     */
    private String firstArg;
    /**
     * Holds the second string passed to newInstance; like firstArg, it is set only when arguments
     * are present.
     */
    private String secondArg;
    /**
     * Set in onCreate from getActivity(); nearly every method uses it as a Context, for resources,
     * or for the host's own fields such as remoteConfigModel and rewardedAd.
     */
    private DashBoardActivity dashboardActivity;
    private LinearLayout llLiveTv, llMovies, llSearch, llSeries, llEpg, llVpn, llRecent, llFavourite, llSettings, llCatchUp,
            llRecording, llUpgradeToPremium, llMultiScreen;
    private ImageView ivAppList, ivSearch, ivSetting, ivRefresh, ivWifi, ivNotification;
    private TextView tvAccountName, tvExpireDate, tickerTitle;
    /**
     * Filled in bindData from MyApplication.getRemoteConfig(). It is a separate reference from
     * dashboardActivity.remoteConfigModel, which this class also reads, so the two checks may look
     * at different objects.
     */
    private RemoteConfigModel remoteConfig;
    /**
     * Copied in onCreateView from the static DashBoardActivity.connectionInfo and then passed as
     * the "connectionInfoModel" extra on most of the intents started from onClick.
     */
    private ConnectionInfoModel connectionInfoModel;
    private MarqueeView tickerText;
    private RelativeLayout rlTickerInfo;
    /**
     * Last ticker content parsed from the notifications JSON in preferences; updateTicker
     * overwrites it on each call.
     */
    private ModelNotifications notifications;
    private ImageView ivAppLogo;
    private ImageView ivSwitchAccount, ivLogout, ivReminderList, ivLockAppList;
    private ImageView ivRadio;
    /**
     * Set only by the radio-channel query in loadLiveChannels: true when that query returned at
     * least one channel.
     */
    private boolean channelsLoaded = false;
    /**
     * Starts as an empty list and is replaced by the database result inside the loadLiveChannels
     * background task.
     */
    private List<LiveChannelModel> liveChannels = new ArrayList<>();

    public DashboardThirteenFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle, so they come back through onCreate when the
     * system recreates the fragment with its no-argument constructor.
     */
    public static DashboardThirteenFragment newInstance(String param1, String param2) {
        DashboardThirteenFragment fragment = new DashboardThirteenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the host to be a DashBoardActivity; any other host throws
        // ClassCastException here, before any view exists.
        dashboardActivity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 13 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "13 layout");
        // Read before the views are bound, because bindData, loadExpiryDate and every click
        // handler rely on this field.
        connectionInfoModel = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_thirteen_dashboard, container, false);
        // bindViews has to run before bindData, since bindData changes the visibility and text of
        // the views it finds.
        bindViews(view);
        bindData();
        // Runs last, because its completion callback writes to ivRadio, which bindViews assigned.
        loadLiveChannels();
        return view;
    }


    /**
     * Asks the package manager for every activity that accepts ACTION_SEND with any MIME type, the
     * same query launchRecordingPlugin makes, and walks the results; it returns nothing and
     * changes no field.
     */
    private void checkPlugins() {
        PackageManager pm = dashboardActivity.getPackageManager();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("*/*");

        // MATCH_DEFAULT_ONLY limits the results to activities that declare the default category,
        // which are the ones an implicit intent could start.
        List<ResolveInfo> resolved = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolved) {
            String componentInfo = ri.activityInfo.packageName;
            // debug messages, built but never logged
            new StringBuilder().append("checkplugin: activities:").append(componentInfo);
            new StringBuilder().append("checkplugin: activityInfo:").append(ri.activityInfo.name);
        }
    }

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
        llUpgradeToPremium = view.findViewById(R.id.ll_upgrade_to_premium);
        llMultiScreen = view.findViewById(R.id.ll_multi_screen);
        llSearch = view.findViewById(R.id.ll_search);
        ivAppList = view.findViewById(R.id.iv_app_list);
        ivSwitchAccount = view.findViewById(R.id.iv_switch_account);
        ivLogout = view.findViewById(R.id.iv_logout);
        ivSearch = view.findViewById(R.id.iv_search);
        ivSetting = view.findViewById(R.id.iv_setting);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        ivWifi = view.findViewById(R.id.iv_wifi);
        tvAccountName = view.findViewById(R.id.tv_account_name);
        tvExpireDate = view.findViewById(R.id.tv_expire_date);
        ivAppLogo = view.findViewById(R.id.app_logo);
        rlTickerInfo = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        ivNotification = view.findViewById(R.id.ivNotification);
        ivNotification.setOnFocusChangeListener(new FocusScaleListener(ivNotification, 1.7f));
        ivNotification.setOnClickListener(this);
        // The notification icon is shown only when AppHelper.isTvDevice reports a non-TV device;
        // on TV it is removed from the layout with GONE.
        if (!AppHelper.isTvDevice(dashboardActivity)) {
            ivNotification.setVisibility(View.VISIBLE);
        } else {
            ivNotification.setVisibility(View.GONE);
        }
        ivLockAppList = view.findViewById(R.id.iv_lock_app_list);
        ivReminderList = view.findViewById(R.id.iv_reminder_list);
        ivRadio = view.findViewById(R.id.iv_radio);

        // These icons get the same 1.7f FocusScaleListener as ivNotification. The listed tiles get
        // none.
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

        // Each view registered here has to appear as a case in onClick, or clicking it only
        // records an analytics event.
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
        llUpgradeToPremium.setOnClickListener(this);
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
        // Gives the live TV tile the first focus when the view is built, so remote or D-pad
        // navigation begins there.
        llLiveTv.requestFocus();
    }

    /**
     * Fills in the header and decides what is visible. The rules run in order and later ones win:
     * the app-name check, then the upgrade rule, then the remoteConfig flags, and last the
     * switch-account override. After that it sets the expiry date and the ticker.
     */
    private void bindData() {
        AppHelper.loadImage(dashboardActivity, "app_logo", ivAppLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // First default for the account buttons: when the stored app name matches the literal
        // case-insensitively, switch-account shows and logout hides; otherwise the reverse. The
        // remoteConfig block below can overwrite both.
        if (appName != null
                && appName.equalsIgnoreCase("Purple IPTV")) {
            ivSwitchAccount.setVisibility(View.VISIBLE);
            ivLogout.setVisibility(View.GONE);
        } else {
            ivSwitchAccount.setVisibility(View.GONE);
            ivLogout.setVisibility(View.VISIBLE);
        }
        if (appName != null
                && dashboardActivity.remoteConfigModel != null) {
            // The upgrade tile needs all three: in-app subscription enabled, the matching app
            // name, and not yet subscribed. With a null app name or host config it stays hidden.
            if (dashboardActivity.remoteConfigModel.getSub_in_app_status() && appName.equalsIgnoreCase("Purple IPTV") && !dashboardActivity.remoteConfigModel.isIs_subscribed()) {
                llUpgradeToPremium.setVisibility(View.VISIBLE);
            } else {
                llUpgradeToPremium.setVisibility(View.GONE);
            }
        } else {
            llUpgradeToPremium.setVisibility(View.GONE);
        }
        if (connectionInfoModel != null) {
            AppHelper.setAccountName(tvAccountName, connectionInfoModel);
        } else {
            tvAccountName.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        if (remoteConfig != null) {
            // This only ever hides the upgrade tile. If remoteConfig reports a subscription, the
            // tile is hidden even when the host's config said to show it.
            if (remoteConfig.isIs_subscribed()) {
                llUpgradeToPremium.setVisibility(View.GONE);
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
            if (remoteConfig.isShowAppList()) {
                ivAppList.setVisibility(View.VISIBLE);
            } else {
                ivAppList.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                ivLockAppList.setVisibility(View.VISIBLE);
            } else {
                ivLockAppList.setVisibility(View.GONE);
            }
            if (remoteConfig.getRemind_me()) {
                ivReminderList.setVisibility(View.VISIBLE);
            } else {
                ivReminderList.setVisibility(View.GONE);
            }

            // Overrides the app-name rule from above. In Xstream mode logout shows; in any other
            // mode switch-account shows.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                ivSwitchAccount.setVisibility(View.GONE);
                ivLogout.setVisibility(View.VISIBLE);
            } else {
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }
            // Applied last, so when ConfigChecker allows switching, switch-account shows and
            // logout hides whatever the mode check decided.
            if (ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo)) {
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }
        }
        // With no connection, neither branch runs, and the expiry view keeps the text from the
        // layout.
        if (connectionInfoModel != null) {
            // Code-login connections carry server info as JSON in the connection itself and are
            // handled here on the UI thread. Other connections read the stored user info from the
            // database in loadExpiryDate.
            if (FetchDataActivity.isCodeLogin(connectionInfoModel)) {
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // The expiry value is a count of seconds held in a string; multiplying
                            // by 1000 gives the milliseconds that formatDate takes. For example,
                            // "100" becomes 100000.
                            String expiryDate = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            tvExpireDate.setText(expiryDate);
                            // debug message, built but never logged
                            new StringBuilder().append("bindData: exp date: ").append(expiryDate);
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
        updateTicker();
    }

    /**
     * Parses the stored notifications JSON on each call. The ticker row is shown, filled and
     * scrolled only when the parse gives an object and remoteConfig's dashboard-ticker flag is on;
     * otherwise the row is GONE.
     */
    private void updateTicker() {
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                rlTickerInfo.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts only after the message text is set, so the marquee runs over
                // the new message.
                tickerText.startScroll();
            } else {
                rlTickerInfo.setVisibility(View.GONE);
            }
        } else {
            rlTickerInfo.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamType(final String stream_type) {
        UtilMethods.openStreams(dashboardActivity, connectionInfoModel, stream_type);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {

        new BackgroundTask<Void, Void>() {
            // Set only in onPostExecute; it ends up as a formatted date, "N/A", or the unlimited
            // text.
            String expiryText;
            // Written by doInBackground and read by onPostExecute; the task passes its result
            // through these fields, not through return values.
            XstreamUserInfoModel userInfo;

            @Override
            public void onPostExecute(Void values) {
                super.onPostExecute(values);
                // If no user info was found, the view is not touched and keeps whatever text it
                // already had.
                if (userInfo != null) {

                    // A null or empty expiry means no expiry, so the unlimited text is shown. A
                    // value that parseLong rejects shows "N/A" instead.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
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

                    // A fallback in case formatDate returns an empty string: the unlimited text is
                    // shown in that case too.
                    if (!TextUtils.isEmpty(expiryText)) {
                        tvExpireDate.setText(expiryText);
                    } else {
                        tvExpireDate.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                userInfo = AppDatabase.getInstance(dashboardActivity).getXstreamUserInfo(connectionInfoModel.getUid());
                return null;
            }
        }.execute();

    }


    /**
     * When the recording plugin package is installed, opens it through a chooser of explicit
     * ACTION_SEND intents that carry this app's colours, config and recording path. When it is not
     * installed, opens the settings screen with the RECORDING_PLUGIN request.
     */
    private void launchRecordingPlugin() {
        if (UtilMethods.isPackageInstalled(dashboardActivity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            // Collects one explicit intent for each activity that matches the plugin package; the
            // list is what the chooser below offers.
            List<Intent> sendIntents = new ArrayList<>();
            PackageManager pm = dashboardActivity.getPackageManager();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("*/*");

            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < resolveInfoList.size(); i++) {
                ResolveInfo ri = resolveInfoList.get(i);
                String packageName = ri.activityInfo.packageName;
                // A substring match, so any package whose name contains RECORDING_PLUGIN_PACKAGE also
                // qualifies, not only an exact match.
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    // Setting the component makes the intent explicit, aimed at the one resolved
                    // activity, so no other ACTION_SEND handler can take it.
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // Colours and config handed to the plugin so its recording list matches this app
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
                    Gson gson = new Gson();
                    String colorargument = gson.toJson(colorModel);
                    // The remote config is sent as JSON in the bundle together with the colour
                    // JSON, so the plugin gets both as plain strings.
                    String remoteConfigModelString = gson.toJson(remoteConfig);

                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorargument);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelString);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    // The colours, config, request type and background image all travel in one
                    // nested Bundle under the "showrecordinglist" extra. The package name, OTG
                    // flag and path are separate top-level extras.
                    intent.putExtra("showrecordinglist", bundle);

                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());


                    intent.setPackage(packageName);
                    sendIntents.add(intent);

                }
            }

            // The plugin can be installed yet expose no matching ACTION_SEND activity; then no
            // screen opens and only a line goes to standard output.
            if (sendIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser's main target and the rest go in
                // EXTRA_INITIAL_INTENTS. With two matches, one is removed as the target and one is
                // passed in the array; with one match, the array is empty.
                Intent chooserIntent = Intent.createChooser(sendIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, sendIntents.toArray(new Parcelable[]{}));
                dashboardActivity.startActivity(chooserIntent);
            }
        } else {
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            // Passed with req_name to SettingsFragmentActivity, the same way the other settings
            // requests in onClick pass their tags.
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            dashboardActivity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));
        Intent intent;
        switch (v.getId()) {

            case R.id.ll_livetv:
                openStreamType("live");
                break;
            case R.id.ll_movies:
                openStreamType("movie");
                break;
            case R.id.ll_series:
                openStreamType("series");
                break;
            // The search tile and the search icon share this case, so both open universal search.
            case R.id.ll_search:
            case R.id.iv_search:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.ll_epg:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_vpn:
                // Branches are checked in order. An unsubscribed user with in-app subscriptions
                // enabled and a loaded rewarded ad is offered the unlock dialog. Otherwise the VPN
                // settings open when the config turns VPN on. Any other case, including a null
                // remoteConfig, only shows the no-permission toast.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfigModel.getSub_in_app_status() && AppHelper.isRewardedAdLoaded(dashboardActivity.rewardedAd)) {
                    AppHelper.showRewardedUnlockDialog(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfoModel);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ll_favourite:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                startActivity(intent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfoModel);
                break;
            case R.id.iv_setting:
                // Nothing happens until the user confirms the warning dialog. On confirm, the TV
                // settings component opens if its package is installed, otherwise the general
                // system settings, and any exception ends in a short toast.
                DialogHelper.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isPackageInstalled(dashboardActivity, "com.android.tv.settings")) {
                                Intent intent = new Intent();
                                // FLAG_ACTIVITY_NEW_TASK starts the settings component in a task
                                // of its own, separate from this app's task.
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
            case R.id.iv_refresh:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.ll_recent:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.iv_switch_account:
                // The session flag is cleared before handing off to AppHelper.switchAccount, so
                // whatever runs next sees the user as logged out.
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(dashboardActivity, connectionInfoModel, remoteConfig);
                break;
            case R.id.iv_logout:
                // Logout needs confirmation. Cancel only closes the dialog, while confirm clears
                // the session flag and then calls logout().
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
            case R.id.iv_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;

            case R.id.ll_recording:
                // Runs the ACTION_SEND query in checkPlugins, then launchRecordingPlugin, which
                // repeats that query itself before opening anything.
                checkPlugins();
                launchRecordingPlugin();
                break;
            case R.id.ll_catch_up:
                // The catch-up list opens only when UtilMethods.isCatchUpEnabled approves the
                // remote config; otherwise the same no-permission toast as the VPN case is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    intent = new Intent(dashboardActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfoModel);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.iv_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.ivNotification:
                intent = new Intent(dashboardActivity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                startActivity(intent);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            case R.id.iv_reminder_list:
                intent = new Intent(dashboardActivity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                // The reminder list receives the same "catch_up" media_type as the catch-up tile
                // does.
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.iv_radio:
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                // The radio icon opens the live TV screen with the "radio_streams" media type; it
                // only becomes visible after loadLiveChannels finds radio channels.
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        AppHelper.logout(dashboardActivity, connectionInfoModel, remoteConfig);
    }

    /**
     * Loads the radio channels from the database off the UI thread, then records whether any were
     * found and reveals the radio icon if so.
     */
    private void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void values) {
                super.onPostExecute(values);
                // The list can be null if the database call returns null, so both null and empty
                // set channelsLoaded to false. In those cases ivRadio keeps the visibility it has
                // in the layout.
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        channelsLoaded = true;
                        ivRadio.setVisibility(View.VISIBLE);
                    } else {
                        channelsLoaded = false;
                    }
                } else {
                    channelsLoaded = false;
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                // Replaces the initial empty list on the background thread; onPostExecute reads it
                // only after this returns.
                liveChannels = AppDatabase.getInstance(dashboardActivity).getRadioChannels();
                return null;
            }
        }.execute();
    }
}
