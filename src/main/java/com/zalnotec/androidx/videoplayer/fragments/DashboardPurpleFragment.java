/*
 * Builds the main dashboard screen for a logged-in connection: it inflates the layout, binds every
 * tile and toolbar icon, and sets their visibility from the remote config, the app name and the
 * device type. It fills in the account name and the expiry date, which comes from one of three
 * sources: code-login data, a live Xstream account request with one retry, or the locally stored
 * user info. A background database read decides whether the radio icon appears, and a stored
 * notification feeds the scrolling ticker. Every click lands in onClick, which launches the
 * matching activity or dialog. onCreate must capture the host activity before onCreateView binds
 * views and then data, and the static domainUrl and the loginRetried flag link the first account
 * request to its retry.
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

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
import unnamed.ConfigChecker;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.FocusScaleListener;
import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.OptIn;
import unnamed.RemoveAdsListener;
import unnamed.RequestNames;
import unnamed.SessionState;
import unnamed.SubscriptionDialogs;
import androidx.media3.common.util.UnstableApi;

/**
 * Dashboard fragment that acts as the click listener for all of its own tiles and icons, and as a
 * RemoveAdsListener so the upgrade tile can be shown or hidden again when the ad state changes.
 */
public class DashboardPurpleFragment extends Fragment implements View.OnClickListener, RemoveAdsListener {
    public static final String TAG = "DashboardPurpleFragment";
    /**
     * Holds the list read by getRadioChannels in loadLiveChannels; it starts empty and the
     * background task replaces it, so it can become null if the database returns null.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();
    /**
     * Set only in loadLiveChannels' post step: true when the loaded list is non-null and
     * non-empty, false otherwise.
     */
    public boolean hasLiveChannels = false;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Static, so it is shared by every instance. bindData writes the Xstream endpoint URL here,
     * and the auth callback later reads it to build the one-time GET retry. An empty value means
     * no retry is attempted.
     */
    public static String domainUrl = "";

    /**
     * Guards the single retry in createAuthCallback. It is only ever set to true, so each fragment
     * instance retries the account request at most once, whether the retry is triggered by a
     * response error or by onError.
     */
    public boolean loginRetried = false;
    public String arg1;
    public String arg2;
    /**
     * Copied from the static DashBoardActivity.connectionInfo in onCreateView. Account name,
     * expiry lookup, credentials and every launched activity's extras are taken from it.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Host activity, cast in onCreate. Its rewardedAd and remoteConfigModel fields are read by the
     * VPN click branch.
     */
    public DashBoardActivity activity;
    public LinearLayout liveTvLayout, moviesLayout, seriesLayout, epgLayout, vpnLayout,
            recentLayout, favouriteLayout, settingsLayout, catchUpLayout, recordingLayout,
            upgradePremiumLayout, multiScreenLayout, searchLayout;
    public ImageView appListIcon, switchAccountIcon, logoutIcon, searchIcon, settingIcon,
            refreshIcon, wifiIcon, notificationIcon, lockAppListIcon, reminderIcon, radioIcon;
    public TextView accountNameText, expireDateText, labelSearch, labelEpg, labelLiveTv, labelRecording, labelMultiScreen,
            labelVod, labelSeries, labelVpn, labelFavourite, labelHistory, labelCatchUp, labelSettings;
    public ImageView appLogoIcon;
    public RelativeLayout tickerLayout;
    public MarqueeView tickerText;
    public TextView tickerTitle;
    /**
     * Loaded from MyApplication at the start of bindData. It can be null, in which case the
     * icon-visibility block is skipped and the ticker stays hidden.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Parsed from the stored notifications JSON on each updateTicker call.
     */
    public ModelNotifications notifications;

    public DashboardPurpleFragment() {
        // Required empty public constructor
    }


    /**
     * Launches the recording plugin when its package is installed, and otherwise opens the
     * settings screen that handles the RECORDING_PLUGIN request.
     */
    private void openRecordingPlugin() {
        // When the plugin is installed, this branch builds one explicit send-intent per matching
        // activity and shows them through a chooser.
        if (UtilMethods.isPackageInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            // A raw List, because its items are later cast to Intent and to Parcelable for the
            // chooser extras.
            List targetedShareItems = new ArrayList<>();
            PackageManager packageManager = activity.getPackageManager();

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("*/*");
            // Asks for every activity that accepts ACTION_SEND with any MIME type. The plugin is
            // found among these results rather than being addressed directly.
            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);

            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo info = resInfo.get(i);

                String packageName = info.activityInfo.packageName;

                // This is a substring match on the package name, so several activities, or
                // packages whose names merely contain the plugin package string, can each add
                // their own intent.
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    // Targets the exact activity found in the query, so the send intent cannot
                    // resolve to any other handler.
                    intent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);

                    intent.setType("*/*");

                    // Passes the dashboard's current theme colours to the plugin as a ColorModel.
                    // Two of the colours come from the player library's resources instead of the
                    // app's.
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

                    Gson gsonconnectionInfo = new Gson();
                    String j = gsonconnectionInfo.toJson(colorModel);
                    String jj = gsonconnectionInfo.toJson(remoteConfig);

                    // The plugin receives its inputs through this bundle: the colour model and
                    // remote config as JSON strings, the request type and the background image.
                    // Gson writes a null remoteConfig as the text "null".
                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", j);
                    bundle.putString("remoteConfigModelforrecording", jj);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    intent.putExtra(("showrecordinglist"), bundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    // These extras tell the plugin the host package name, whether the OTG path is
                    // selected and the recording path saved in preferences.
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());

                    intent.setPackage(packageName);

                    targetedShareItems.add(intent);
                }

            }
            // If no activity matched, the method only prints a message and launches nothing.
            if (targetedShareItems.isEmpty())
                System.out.println("Do not Have Intent");
            else {
                // The first matching intent becomes the chooser's main target and the rest become
                // initial intents. With two matches, for example, the first is the main target and
                // the second is offered beside it; with one match, the initial-intents array is
                // empty.
                Intent chooserIntent = Intent.createChooser((Intent) targetedShareItems.remove(0), "Choose app to share");
                // remove(0) above has already taken out the first intent, so this array holds only
                // the remaining matches and no target is listed twice.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) targetedShareItems.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            // When the plugin is not installed, this settings screen receives the recording-plugin
            // request together with the connection.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Shows the ticker only when the stored notifications JSON parses to an object and the remote
     * config exists with its dashboard-ticker flag set; every other case sets the ticker layout to
     * GONE.
     */
    private void updateTicker() {
        Gson gson = new Gson();
        // Gson returns null for a null or empty stored string, which sends the method to the
        // hidden branch.
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(),
                ModelNotifications.class);
        if (notifications != null) {
            // The ticker's title and message come from the notification, and scrolling starts only
            // after the text is set.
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
     * Fills the bound views with data. It requires bindViews to have run first, because every view
     * field it touches would otherwise be null.
     */
    private void bindData() {
        AppHelper.loadImage(activity, "app_logo", appLogoIcon, R.drawable.logo_wide);
        // The remote config is re-read here on every bind, so later clicks use the value current
        // at view creation.
        remoteConfig = MyApplication.getRemoteConfig();
        String app_name = MyApplication.getInstance().getPrefManager().getAppName();
        // This is the first rule for the switch-account and logout icons: a case-insensitive match
        // on one app name shows switch-account and hides logout. The remote-config checks below
        // override it whenever a config exists.
        if (app_name != null && app_name.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        setRemoveAdsVisibility();
        if (connectionInfo != null) {
            AppHelper.setAccountName(accountNameText, connectionInfo);
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        // All toolbar visibility below depends on a config being present; without one, the icons
        // keep their layout defaults, apart from the app-name rule above.
        if (remoteConfig != null) {
            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }


            // The notification icon is tied to the device type, not to a config flag: it is shown
            // on non-TV devices and hidden on TV devices.
            if (!AppHelper.isTvDevice(activity)) {
                notificationIcon.setVisibility(View.VISIBLE);
            } else {
                notificationIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowSettings()) {
                settingIcon.setVisibility(View.VISIBLE);
            } else {
                settingIcon.setVisibility(View.GONE);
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

            // Xstream mode replaces the app-name rule. Xstream mode shows logout; any other mode
            // shows switch-account.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            // Applied last, so when ConfigChecker enables account switching, switch-account is
            // shown and logout hidden, even in Xstream mode.
            if (ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }


        // Chooses the expiry-date source: code-login data, a live Xstream request, or the local
        // database. Nothing is set when there is no connection.
        if (connectionInfo != null) {
            // Code-login connections carry server info as JSON in the connection itself, so no
            // network or database call is needed here.
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // exp_date is taken as seconds and multiplied by 1000 to get
                            // milliseconds before formatting. For example, 1000 becomes 1,000,000
                            // ms.
                            String exp_date = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(exp_date);
                            new StringBuilder().append("bindData: exp date: ").append(exp_date);

                        } else {
                            expireDateText.setText("N/A");
                        }
                    } else {
                        expireDateText.setText("N/A");
                    }
                } catch (Exception ex) {
                    // Any failure, such as malformed JSON or a non-numeric exp_date that makes
                    // parseLong throw, shows N/A instead of crashing the bind.
                    ex.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else {
                // Xstream connections ask the server for fresh account info. The callback stores
                // that info, and the expiry is then read back through loadExpiryDate.
                if (UtilMethods.isXstreamMode(remoteConfig)) {
                    String domainUrl = connectionInfo.getDomain_url();
                    if (domainUrl.contains("/player_api.php")) {
                        // the result is not used, so the URL keeps its endpoint path
                        domainUrl.replace("/player_api.php", "");
                    } else {
                        // A domain that lacks the endpoint gets /player_api.php appended, so the
                        // request always addresses that endpoint.
                        domainUrl += "/player_api.php";
                    }
                    // The local variable shadows the static field of the same name; this
                    // assignment publishes the URL so the auth callback's retry can reuse it.
                    DashboardPurpleFragment.domainUrl = domainUrl;
                    // POST request whose form body, with username and password, comes from the
                    // callback's getRequest. Both portal-URL arguments of the callback are empty.
                    new ApiRequest(activity, ApiRequest.POST, domainUrl, null,

                            createAuthCallback("", "")).execute();
                } else {
                    // Other connection types show whatever user info is already stored for this
                    // connection.
                    loadExpiryDate();
                }
            }
        }
        // The ticker is updated last and independently of the expiry path. When the config is
        // null, it stays hidden.
        updateTicker();
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamCategory(final String streamType) {
        // Passes the stream type from the click handler ("live", "movie" or "series") to
        // UtilMethods.openStreams along with the current connection.
        UtilMethods.openStreams(activity, connectionInfo, streamType);
    }

    /**
     * Runs the same ACTION_SEND query for any MIME type that openRecordingPlugin uses, and visits
     * each returned activity's package and class name.
     */
    private void checkRecordingPlugin() {
        PackageManager packageManager = activity.getPackageManager();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");

        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resInfo) {
            new StringBuilder().append("checkplugin: activities:").append(info.activityInfo.packageName);
            new StringBuilder().append("checkplugin: activityInfo:").append(info.activityInfo.name);
        }
    }

    /**
     * Finds every view in the inflated layout, turns on label selection, attaches focus scaling
     * and click listeners, and gives initial focus to the live TV tile.
     */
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
        upgradePremiumLayout = view.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);

        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        notificationIcon = view.findViewById(R.id.ivNotification);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogoIcon = view.findViewById(R.id.app_logo);


        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);

        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        radioIcon = view.findViewById(R.id.iv_radio);
        labelSearch = view.findViewById(R.id.txt_lable_search);
        labelEpg = view.findViewById(R.id.txt_lable_epg);
        labelLiveTv = view.findViewById(R.id.txt_lable_livetv);
        labelVod = view.findViewById(R.id.txt_lable_vod);
        labelSeries = view.findViewById(R.id.txt_lable_series);
        labelVpn = view.findViewById(R.id.txt_lable_vpn);
        labelFavourite = view.findViewById(R.id.txt_lable_fav);
        labelHistory = view.findViewById(R.id.txt_lable_his);
        labelCatchUp = view.findViewById(R.id.txt_lable_catchup);
        labelSettings = view.findViewById(R.id.txt_lable_setting);
        labelRecording = view.findViewById(R.id.txt_lable_recording);
        labelMultiScreen = view.findViewById(R.id.txt_lable_multiscreen);

        // Putting the labels in the selected state lets a TextView set to marquee ellipsizing
        // scroll without having focus.
        labelSearch.setSelected(true);
        labelEpg.setSelected(true);
        labelLiveTv.setSelected(true);
        labelVod.setSelected(true);
        labelVpn.setSelected(true);
        labelFavourite.setSelected(true);
        labelHistory.setSelected(true);
        labelCatchUp.setSelected(true);
        labelSettings.setSelected(true);
        labelRecording.setSelected(true);
        labelMultiScreen.setSelected(true);

        // Each toolbar icon gets its own FocusScaleListener with the same 1.7f factor, so focused
        // icons on a remote-driven screen are scaled alike.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Every tile and icon shares this fragment as its click listener, so a view added here
        // also needs a matching id case in onClick.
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
        upgradePremiumLayout.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        notificationIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // Starts keyboard or D-pad focus on the live TV tile when the view is created.
        liveTvLayout.requestFocus();

    }

    /**
     * Reads this connection's stored Xstream user info on a background thread and writes the
     * expiry text on the main thread. A missing row or a missing expiry shows the unlimited
     * string.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {

            // Fields of the anonymous task, so the background step can hand its result to
            // onPostExecute.
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userInfo != null) {
                    // Expiry counts as absent when it is null, empty or the text "NULL" in any
                    // case. A present value is taken as seconds and multiplied by 1000 before
                    // formatting.
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("") && !userInfo.getExpiry_date().equalsIgnoreCase("NULL")) {
                        expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                    } else {
                        // Reached through the static accessor because this code runs inside the
                        // anonymous task, not in the fragment itself.
                        expiryText = getDashActivity(DashboardPurpleFragment.this).getString(R.string.str_unlimited);
                    }

                    UtilMethods.log("expire123_", String.valueOf(expiryText));

                    // An empty formatted result also falls back to the unlimited string, so the
                    // field is never left blank.
                    if (!TextUtils.isEmpty(expiryText)) {
                        getExpireDateText(DashboardPurpleFragment.this).setText(expiryText);
                    } else {
                        getExpireDateText(DashboardPurpleFragment.this).setText(getDashActivity(DashboardPurpleFragment.this).getString(R.string.str_unlimited));

                    }
                } else
                    getExpireDateText(DashboardPurpleFragment.this).setText(getDashActivity(DashboardPurpleFragment.this).getString(R.string.str_unlimited));
            }

            @Override
            public Void doInBackground(Void... params) {
                // Looks up the user info by the connection's uid, which is the same id the auth
                // callback stores as connection_id when it inserts a row.
                userInfo = AppDatabase.getInstance(getDashActivity(DashboardPurpleFragment.this)).getXstreamUserInfo(getConnectionInfo(DashboardPurpleFragment.this).getUid());
                return null;
            }
        }.execute();
    }

    /**
     * Loads the radio channel list off the main thread and reveals the radio icon when it is
     * non-empty.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A null list and an empty list both leave hasLiveChannels false. This method only
                // ever makes the icon visible, so otherwise it keeps the visibility the layout
                // gave it.
                if (getLiveChannels(DashboardPurpleFragment.this) != null) {
                    if (!getLiveChannels(DashboardPurpleFragment.this).isEmpty()) {
                        hasLiveChannels = true;
                        getRadioIcon(DashboardPurpleFragment.this).setVisibility(View.VISIBLE);
                    } else {
                        hasLiveChannels = false;
                    }
                } else {
                    hasLiveChannels = false;
                }

            }

            @Override
            public Void doInBackground(Void... params) {
                // Replaces the whole list with the database's radio channels through the static
                // setter, which the anonymous task can reach.
                setLiveChannels(DashboardPurpleFragment.this, AppDatabase.getInstance(getDashActivity(DashboardPurpleFragment.this)).getRadioChannels());
                return null;
            }
        }.execute();
    }

    /**
     * Dispatches every click by view id to an activity launch, a dialog or a helper call. Unknown
     * ids are ignored.
     */
    @Override
    public void onClick(View v) {

        // Each click is reported by its resource entry name. Every view registered in bindViews
        // has an id, so the name lookup has something to resolve.
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));
        // Several cases pass a req_name with a numeric req_tag to SettingsFragmentActivity, and
        // that pair selects which settings screen opens.
        switch (v.getId()) {
            case R.id.iv_app_list:
                Intent appListIntent = new Intent(activity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", RequestNames.APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;
            case R.id.iv_lock_app_list:
                Intent appLockIntent = new Intent(activity, SettingsFragmentActivity.class);
                appLockIntent.putExtra("connectionInfoModel", connectionInfo);
                appLockIntent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                appLockIntent.putExtra("req_tag", 23);
                startActivity(appLockIntent);
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case R.id.iv_refresh:
                Intent refreshIntent = new Intent(activity, SettingsFragmentActivity.class);
                refreshIntent.putExtra("connectionInfoModel", connectionInfo);
                refreshIntent.putExtra("req_name", RequestNames.REFRESH);
                refreshIntent.putExtra("req_tag", 17);
                startActivity(refreshIntent);
                break;
            case R.id.ivNotification:
                Intent notificationIntent = new Intent(activity, AnnouncementActivity.class);
                notificationIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(notificationIntent);
                break;
            case R.id.iv_setting:
                // System settings open only after the user confirms the warning dialog; cancelling
                // just dismisses it.
                DialogHelper.showConfirmDialog(activity,
                        activity.getResources().getString(R.string.str_system_setting_warning),
                        new DialogCallbacks.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                try {
                                    // Prefers the TV settings app when its package is installed,
                                    // otherwise uses the generic settings action. A failure from
                                    // either launch is caught and shown as a toast.
                                    if (UtilMethods.isPackageInstalled(getDashActivity(DashboardPurpleFragment.this), "com.android.tv.settings")) {
                                        Intent returnIntent = new Intent();
                                        // FLAG_ACTIVITY_NEW_TASK starts the settings component in
                                        // its own task rather than on top of this app's task.
                                        returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        returnIntent.setComponent(new ComponentName("com.android.tv.settings",
                                                "com.android.tv.settings.MainSettings"));
                                        startActivity(returnIntent);
                                    } else {
                                        Intent i = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(i);
                                    }
                                } catch (Exception e) {
                                    // Covers failures such as no activity resolving the intent, so
                                    // a missing settings screen shows a toast instead of crashing.
                                    e.printStackTrace();
                                    Toast.makeText(getDashActivity(DashboardPurpleFragment.this), "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.iv_wifi:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.iv_switch_account:
                // The session flag is cleared before control passes to the switch-account helper,
                // which also receives the connection and config.
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(activity, connectionInfo, remoteConfig);
                break;
            case R.id.iv_logout:
                // Logout needs explicit confirmation. The session flag is cleared and logout runs
                // only inside onConfirm.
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
            case R.id.ll_recent:
                Intent recentIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;
            case R.id.iv_reminder_list:
                Intent reminderIntent = new Intent(activity, RemainderListActivity.class);
                reminderIntent.putExtra("connectionInfoModel", connectionInfo);
                reminderIntent.putExtra("media_type", "catch_up");
                startActivity(reminderIntent);
                break;
            case R.id.ll_favourite:
                Intent favIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favIntent.putExtra("connectionInfoModel", connectionInfo);
                favIntent.putExtra("media_type", "universal_favourite");
                startActivity(favIntent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case R.id.ll_multi_screen:
                Intent multiIntent = new Intent(activity, MultiScreenActivity.class);
                multiIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiIntent);
                break;
            case R.id.ll_recording:
                // The plugin activities are queried once by checkRecordingPlugin before
                // openRecordingPlugin either launches them or opens the plugin settings screen.
                checkRecordingPlugin();
                openRecordingPlugin();

                break;
            case R.id.ll_upgrade_to_premium:
                // requireActivity is used here, unlike the other cases, so it throws if the
                // fragment has been detached.
                SubscriptionDialogs.showSubscriptionDialog(requireActivity(), false);
                break;
            case R.id.ll_livetv:
                openStreamCategory("live");
                break;
            case R.id.ll_vpn:
                // The rewarded-unlock dialog takes priority. It needs a non-null config that is
                // not subscribed, a rewarded ad on the activity, the activity's own config with
                // in-app subscription on, and the ad reported as loaded. Otherwise a config with
                // VPN enabled opens the VPN screen, and anything else shows a no-permission toast.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfigModel.getSub_in_app_status() && AppHelper.isRewardedAdLoaded(activity.rewardedAd)) {
                    AppHelper.showRewardedUnlockDialog(activity,
                            activity.getString(R.string.str_rewarded_unlock_vpn_header),
                            activity.getString(R.string.str_rewarded_unlock_vpn_text),
                            activity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    // This branch is reached only when the rewarded condition failed and the
                    // config has VPN switched on.
                    Intent vpnintent = new Intent(activity, SettingsFragmentActivity.class);
                    vpnintent.putExtra("connectionInfoModel", connectionInfo);
                    vpnintent.putExtra("req_name", RequestNames.VPN);
                    vpnintent.putExtra("req_tag", 19);
                    startActivity(vpnintent);
                } else {
                    // Also covers a null remoteConfig, since both earlier branches require a
                    // non-null one.
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_movies:
                openStreamCategory("movie");
                break;
            case R.id.ll_series:
                openStreamCategory("series");
                break;
            case R.id.ll_epg:
                Intent epgIntent = new Intent(activity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;
            case R.id.ll_catch_up:
                // Catch-up is gated by UtilMethods.isCatchUpEnabled; when it is off, the user sees
                // the no-permission toast instead of the category list.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent catchUpIntent = new Intent(activity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_radio:
                Intent radioIntent = new Intent(activity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel", connectionInfo);
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Captures the host activity and the optional factory arguments before any view is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be hosted by DashBoardActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (DashBoardActivity) getActivity();
        // The arguments exist only when the fragment was created through newInstance; a fragment
        // built with the empty constructor leaves both args null.
        if (getArguments() != null) {
            arg1 = getArguments().getString(ARG_PARAM1);
            arg2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view in the required order: read the connection, inflate, log analytics, bind
     * views, bind data, then start the radio-channel load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The connection is read from the activity's static field on every view creation, so a
        // recreated view picks up the current connection.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_purple_dashboard, container, false);
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard Purple layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "Purple layout");

        // Must run before bindData and loadLiveChannels, because both write to the view fields it
        // assigns.
        bindViews(view);
        bindData();
        // Started last, so the radio icon already exists when the task's post step sets its
        // visibility.
        loadLiveChannels();
        return view;
    }

    /**
     * Hands logout to AppHelper with the current connection and remote config. It is called only
     * from the confirmed logout dialog.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {
        AppHelper.logout(activity, connectionInfo, remoteConfig);
    }

    /**
     * The static accessors below let the anonymous tasks and callbacks reach this instance's
     * fields through DashboardPurpleFragment.this.
     */
    public static ImageView getRadioIcon(DashboardPurpleFragment fragment) {
        return fragment.radioIcon;
    }

    public static DashBoardActivity getDashActivity(DashboardPurpleFragment fragment) {
        return fragment.activity;
    }

    /**
     * Returns a raw List, because the static setter can store the database's radio-channel list
     * without a type parameter.
     */
    public static List getLiveChannels(DashboardPurpleFragment fragment) {
        return fragment.liveChannels;
    }

    public static void setLiveChannels(DashboardPurpleFragment fragment, List liveChannels) {
        fragment.liveChannels = liveChannels;
    }

    public static ConnectionInfoModel getConnectionInfo(DashboardPurpleFragment fragment) {
        return fragment.connectionInfo;
    }

    public static TextView getExpireDateText(DashboardPurpleFragment fragment) {
        return fragment.expireDateText;
    }

    /**
     * Lets the auth callback re-run the stored-info lookup after a request has stored fresh user
     * info.
     */
    public static void refreshExpiryDate(DashboardPurpleFragment fragment) {
        fragment.loadExpiryDate();
    }

    /**
     * Used by the retry path to build a fresh callback for the GET request, so the retry has its
     * own errorMessage and status fields.
     */
    public static ApiCallback authCallbackFor(DashboardPurpleFragment fragment, String portalUrl, String origUrl) {
        return fragment.createAuthCallback(portalUrl, origUrl);
    }
    /**
     * Standard factory: the two strings go into the arguments Bundle, which survives fragment
     * recreation and is read back in onCreate.
     */
    public static DashboardPurpleFragment newInstance(String param1, String param2) {
        DashboardPurpleFragment fragment = new DashboardPurpleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the upgrade tile only when UtilMethods.isShowRemoveAds is true. It needs bindViews to
     * have set upgradePremiumLayout.
     */
    public final void setRemoveAdsVisibility() {
        if (UtilMethods.isShowRemoveAds()) {
            upgradePremiumLayout.setVisibility(View.VISIBLE);
        } else {
            upgradePremiumLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the ad state changes, so the upgrade tile follows it without rebuilding the
     * view.
     */
    @Override
    public void onRemoveAdsUpdated() {
        setRemoveAdsVisibility();
    }

    /**
     * Builds the callback for the Xstream account request. onResponse parses the account JSON and
     * sets errorMessage, and onSuccess then refreshes the expiry display or retries once as a GET
     * with the credentials as query parameters. portalUrl and origUrl are passed in by callers,
     * but this callback's methods do not read them.
     */
    public final ApiCallback createAuthCallback(final String portalUrl, final String origUrl) {
        return new ApiCallback() {
            @Override
            public void onPreExecute() {

            }

            // Per-callback state: onResponse sets errorMessage, and onSuccess reads it, so the
            // branch taken in onSuccess relies on onResponse having run first.
            public String errorMessage = null;
            public String accountStatus = null;
            // Set to true only when the parsed status is Active, and to false for every other
            // status.
            public boolean active = false;

            @Override
            @OptIn(markerClass = UnstableApi.class)
            public void onSuccess() {
                UtilMethods.log("DashboardPurpleFragmentonSuccess", "onSuccess");
                UtilMethods.log("DashboardPurpleFragmentjson_error", String.valueOf(errorMessage));
                // No error means an active account row was just stored, so reloading from the
                // database shows its expiry.
                if (errorMessage == null) {
                    refreshExpiryDate(DashboardPurpleFragment.this);
                } else {
                    // After the single retry has been used, an error still refreshes the display
                    // from whatever is stored, falling back to the unlimited text when nothing is.
                    if (loginRetried) {
                        refreshExpiryDate(DashboardPurpleFragment.this);
                    }

                    // Cleared so that a later onSuccess on the same callback starts without the
                    // old error.
                    errorMessage = null;
                    // retry once with the credentials as query parameters
                    if (!loginRetried) {
                        // Retries only when bindData stored a non-empty endpoint URL in the static
                        // field.
                        String retryUrl = DashboardPurpleFragment.domainUrl;
                        if (retryUrl != null && !retryUrl.equalsIgnoreCase("")) {
                            // Set before the request is sent, so neither onSuccess nor onError in
                            // any callback can start a second retry.
                            loginRetried = true;
                            HashMap<String, String> xparams = new LinkedHashMap<>();
                            xparams.put("username", getConnectionInfo(DashboardPurpleFragment.this).getUsername());
                            xparams.put("password", getConnectionInfo(DashboardPurpleFragment.this).getPassword());
                            // Credentials go into the URL through UtilMethods.buildUrl. The
                            // LinkedHashMap keeps username before password in insertion order.
                            new ApiRequest(getDashActivity(DashboardPurpleFragment.this), ApiRequest.GET, UtilMethods.buildUrl(DashboardPurpleFragment.domainUrl, xparams), null,
                                    authCallbackFor(DashboardPurpleFragment.this, "", "")).execute();
                        }
                    }
                }
            }

            // Retries once for error codes 5 or 0 when no retry has happened yet. Other codes, and
            // errors after the retry, leave the expiry text as it is.
            @Override
            @OptIn(markerClass = UnstableApi.class)
            public void onError(String error, int errorcode) {
                // Uses the same shared loginRetried flag as onSuccess, so an error here and an
                // error response there together still produce only one retry.
                if ((errorcode == 5 || errorcode == 0) && !loginRetried) {
                    String retryUrl = DashboardPurpleFragment.domainUrl;
                    if (retryUrl != null && !retryUrl.equalsIgnoreCase("")) {
                        loginRetried = true;
                        HashMap<String, String> xparams = new LinkedHashMap<>();
                        xparams.put("username", getConnectionInfo(DashboardPurpleFragment.this).getUsername());
                        xparams.put("password", getConnectionInfo(DashboardPurpleFragment.this).getPassword());
                        new ApiRequest(getDashActivity(DashboardPurpleFragment.this), ApiRequest.GET, UtilMethods.buildUrl(DashboardPurpleFragment.domainUrl, xparams), null,
                                authCallbackFor(DashboardPurpleFragment.this, "", "")).execute();
                    }
                }
            }

            // Parses the account response. An Active status stores the user info and updates the
            // connection; any other outcome only records an error message for onSuccess.
            @Override
            @OptIn(markerClass = UnstableApi.class)
            public void onResponse(String response) {
                // A null response sets no error, so onSuccess will treat it as success and simply
                // reload the stored info.
                if (response != null) {

                    try {
                        JSONObject json = new JSONObject(response);

                        // A response without user_info, or user_info without status, is reported
                        // as an unknown error.
                        if (json.has("user_info")) {
                            JSONObject userInfo = json.getJSONObject("user_info");

                            // Only the presence of status is checked here; if its value is not a
                            // string, accountStatus stays null and the account is treated as not
                            // active.
                            if (userInfo.has("status")) {

                                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();

                                if (userInfo.has("username")) {
                                    xstreamUserInfoModel.setUser_name(userInfo.getString("username"));
                                }
                                // A numeric status, for example 1, fails this String check, so
                                // accountStatus stays null and the Active test later fails.
                                if (userInfo.has("status") && userInfo.get("status") instanceof String) {
                                    accountStatus = userInfo.getString("status");
                                    xstreamUserInfoModel.setAccount_status(userInfo.getString("status"));
                                }
                                if (userInfo.has("exp_date") && userInfo.get("exp_date") instanceof String) {
                                    xstreamUserInfoModel.setExpiry_date(userInfo.getString("exp_date"));
                                }
                                // is_trial maps "0" to No and any other value, such as "1", to
                                // Yes.
                                if (userInfo.has("is_trial")) {
                                    String isTrial = userInfo.getString("is_trial");
                                    if (isTrial != null && isTrial.equalsIgnoreCase("0")) {
                                        xstreamUserInfoModel.setIs_trial("No");
                                    } else {
                                        xstreamUserInfoModel.setIs_trial("Yes");
                                    }
                                }

                                // Connection counts and the creation time are stored as strings,
                                // exactly as the server sends them.
                                if (userInfo.has("active_cons"))
                                    xstreamUserInfoModel.setActive_connection(userInfo.getString("active_cons"));

                                if (userInfo.has("created_at"))
                                    xstreamUserInfoModel.setCreated_at(userInfo.getString("created_at"));

                                if (userInfo.has("max_connections"))
                                    xstreamUserInfoModel.setMax_connection(userInfo.getString("max_connections"));

                                if (userInfo.has("allowed_output_formats") && userInfo.get("allowed_output_formats") instanceof JSONArray) {
                                    List<String> allowed_output_formats = new ArrayList<>();
                                    JSONArray outputFormats = userInfo.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < outputFormats.length(); i++) {
                                        String format = String.valueOf(outputFormats.get(i));
                                        if (!format.equalsIgnoreCase("rtmp")) {
                                            allowed_output_formats.add(format);
                                        }
                                    }
                                }

                                // Server details are optional. Each one is copied only if present,
                                // and the user info is still processed when server_info is absent.
                                if (json.has("server_info")) {
                                    JSONObject serverInfo = json.getJSONObject("server_info");
                                    if (serverInfo.has("timezone"))
                                        xstreamUserInfoModel.setTimezone(serverInfo.getString("timezone"));

                                    if (serverInfo.has("url"))
                                        xstreamUserInfoModel.setUrl(serverInfo.getString("url"));

                                    if (serverInfo.has("port"))
                                        xstreamUserInfoModel.setPort(serverInfo.getString("port"));

                                    if (serverInfo.has("https_port"))
                                        xstreamUserInfoModel.setHttps_port(serverInfo.getString("https_port"));

                                    if (serverInfo.has("server_protocol"))
                                        xstreamUserInfoModel.setServer_protocol(serverInfo.getString("server_protocol"));

                                    if (serverInfo.has("rtmp_port"))
                                        xstreamUserInfoModel.setRtmp_port(serverInfo.getString("rtmp_port"));

                                    if (serverInfo.has("timestamp_now"))
                                        xstreamUserInfoModel.setTimestamp_now(serverInfo.getString("timestamp_now"));

                                    if (serverInfo.has("time_now"))
                                        xstreamUserInfoModel.setTime_now(serverInfo.getString("time_now"));


                                }

                                // The status is compared case-insensitively, so "active" or
                                // "ACTIVE" also count as Active.
                                if ("Active".equalsIgnoreCase(accountStatus)) {
                                    active = true;
                                    // Links the stored row to this connection's uid, which is the
                                    // key loadExpiryDate later looks up.
                                    xstreamUserInfoModel.setConnection_id(getConnectionInfo(DashboardPurpleFragment.this).getUid());
                                    AppDatabase.getInstance(getDashActivity(DashboardPurpleFragment.this)).insertXstreamUserInfo(xstreamUserInfoModel);
                                    // The connection's expiry is updated only when exp_date was
                                    // present, and it stays in seconds, unlike the display path,
                                    // which multiplies by 1000.
                                    if (xstreamUserInfoModel.getExpiry_date() != null && !xstreamUserInfoModel.getExpiry_date().isEmpty()) {
                                        getConnectionInfo(DashboardPurpleFragment.this).setExpire_date(Long.parseLong(xstreamUserInfoModel.getExpiry_date()));
                                    }
                                    // Saves the updated connection, with the new expiry when there
                                    // was one, back to the database.
                                    AppDatabase.getInstance(getDashActivity(DashboardPurpleFragment.this)).updateConnection(getConnectionInfo(DashboardPurpleFragment.this));

                                } else {
                                    // Any status other than Active, including a missing string
                                    // status, is reported as an account that is no longer active.
                                    active = false;
                                    this.errorMessage = getDashActivity(DashboardPurpleFragment.this).getString(R.string.str_error_account_no_longer_active);
                                }
                            } else
                                this.errorMessage = getDashActivity(DashboardPurpleFragment.this).getString(R.string.str_error_unknown);
                        } else
                            this.errorMessage = getDashActivity(DashboardPurpleFragment.this).getString(R.string.str_error_unknown);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON is reported as an unknown error, which sends onSuccess
                        // down its error branch.
                        this.errorMessage = getDashActivity(DashboardPurpleFragment.this).getString(R.string.str_error_unknown);

                    }
                }
            }

            @Override
            public void onStream(@NotNull InputStream data) {

            }

            // Supplies the multipart form body with the connection's username and password; this
            // is how the POST from bindData carries the credentials.
            @Override
            public RequestBody getRequest() {
                return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", getConnectionInfo(DashboardPurpleFragment.this).getUsername())
                        .addFormDataPart("password", getConnectionInfo(DashboardPurpleFragment.this).getPassword()).build();
            }

            // Returning null means the callback adds no custom headers to the request.
            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        };
    }
}
