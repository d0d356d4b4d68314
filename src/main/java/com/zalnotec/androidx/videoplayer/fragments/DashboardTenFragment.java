/*
 * Builds one dashboard screen as a fragment hosted by DashBoardActivity, driven by the shared
 * connection info and the remote config. onCreateView reads the activity's static connection info,
 * inflates the layout and then runs bindViews, bindData and loadChannels in that order. bindViews
 * looks up every view and registers this fragment as the click listener. bindData and loadChannels
 * fill those views, so both must run after it. bindData sets which icons show from the app name
 * and remote config, and fills the account name, expiry date and ticker. onClick then dispatches
 * on view id to other activities, confirm dialogs, system settings or the recording plugin,
 * reading the activity, connectionInfo and remoteConfig fields set during these earlier steps.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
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
import unnamed.AnalyticsTracker;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.ConfigChecker;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.FocusScaleListener;
import unnamed.RequestNames;
import unnamed.SessionState;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DashboardTenFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DashboardTenFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back into param1 and param2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Log tag used by every Log.d call in this class.
     */
    public final static String TAG = "DashboardPurpleFragment";
    public ImageView wifiIcon, refreshIcon, logoutIcon, appListIcon, lockAppListIcon, reminderListIcon, radioIcon;
    public TextView accountNameText, tickerTitle, expireDateText;
    public ImageView switchAccountIcon, settingsIcon;
    public ImageView searchIcon, appLogo;
    public LinearLayout liveTvLayout, premiumLayout, moviesLayout, seriesLayout, epgLayout, catchUpLayout,
            recordingLayout, vpnLayout, recentLayout, favouriteLayout, settingsLayout, multiScreenLayout, searchLayout;
    public RemoteConfigModel remoteConfig;
    public ConnectionInfoModel connectionInfo;
    public MarqueeView tickerText;
    public RelativeLayout tickerLayout;
    public ImageView notificationIcon;
    /**
     * Only loadChannels sets this, after its database read finishes, so it reads false until then.
     */
    public boolean hasChannels = false;
    /**
     * Replaced wholesale by the database result in loadChannels; the result may be null, which
     * onPostExecute checks before using it.
     */
    public List<LiveChannelModel> channels = new ArrayList<>();
    /**
     * Set by a cast in onCreate, so this fragment must be attached to a DashBoardActivity or the
     * cast throws ClassCastException. Every database call, dialog, intent and resource lookup
     * below goes through this reference.
     */
    public DashBoardActivity activity;
    public String param1;
    public String param2;
    /**
     * Filled by updateTicker from the JSON stored in preferences; stays null when nothing can be
     * parsed.
     */
    public ModelNotifications notifications;

    public DashboardTenFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardTenFragment.
     */
    public static DashboardTenFragment newInstance(String param1, String param2) {
        // Arguments go into the fragment's argument bundle instead of fields, because the
        // framework hands the same bundle back when it recreates the fragment, and onCreate reads
        // them from there.
        DashboardTenFragment fragment = new DashboardTenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and reused everywhere else instead of calling getActivity again.
        activity = (DashBoardActivity) getActivity();
        // A fragment built with the empty constructor and no newInstance call has no arguments, so
        // param1 and param2 stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Records the screen and the layout choice with the analytics tracker each time the view
        // is created.
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 10 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "10 layout");

        // Read again on every view creation from the activity's static field. It may be null, and
        // bindData and the click handlers pass it on without checking.
        connectionInfo = DashBoardActivity.connectionInfo;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_m3u_purple_dashboard, container, false);

        // bindViews must come first because bindData and the channel callback write into views it
        // looks up. Calling them in another order would leave those fields null.
        bindViews(view);
        bindData();
        loadChannels();
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannels() {
        // The database read runs in doInBackground, and radioIcon is touched only in
        // onPostExecute, so the UI is changed only once the result is ready.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                channels = AppDatabase.getInstance(activity).getRadioChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Null and empty results both leave hasChannels false. radioIcon is only ever set
                // to VISIBLE here, never hidden, so with no channels it keeps whatever visibility
                // the layout gives it.
                if (channels != null) {
                    if (!channels.isEmpty()) {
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
    private void bindViews(View view) {
        // Each lookup is assumed to succeed. Listeners are set on these fields below without null
        // checks, so the inflated layout must contain every one of these ids.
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
        premiumLayout = view.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);

        //buttons==========
        appListIcon = view.findViewById(R.id.iv_app_list);
        // Top-row icon buttons; these are the views that get focus scaling below.
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingsIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);


        // Text and ticker views that bindData and updateTicker fill in.
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        reminderListIcon = view.findViewById(R.id.iv_reminder_list);
        radioIcon = view.findViewById(R.id.iv_radio);


        //setting focus scale animation------------
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        // Each icon gets its own FocusScaleListener, all with the same 1.7f factor, so every icon
        // reacts to focus in the same way.
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderListIcon.setOnFocusChangeListener(new FocusScaleListener(reminderListIcon, 1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // The notification icon is looked up and wired here, apart from the other icons, but it
        // uses the same factor and the same click dispatch.
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);

        // The notification entry is shown only when AppHelper reports a non-TV device, and it is
        // removed from layout (GONE) on TV devices.
        if (!AppHelper.isTvDevice(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        //initialize view click listeners===========================
        searchLayout.setOnClickListener(this);
        // Every listener is this fragment, so each tap ends up in onClick, which tells the views
        // apart by getId.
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
        premiumLayout.setOnClickListener(this);


        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);

        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderListIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        // Gives the live TV tile initial focus, so remote or D-pad navigation starts there.
        liveTvLayout.requestFocus();

        new AsyncTask<String, String, String>() {

            @Override
            public String doInBackground(String... strings) {

                // Walks the stored live channels on a background thread without using them
                for (LiveChannelModel channelModel : AppDatabase.getInstance(activity).getRadioChannels()) {
                }
                return "";
            }
        }.execute();
    }

    private void bindData() {
        //update image region
        AppHelper.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);

        // remoteConfig is assigned only here. onClick reads it for catch-up, VPN, settings,
        // switching account and logout, and shareRecordings serializes it, so a null value here
        // reaches those paths.
        remoteConfig = MyApplication.getRemoteConfig();


        String app_name = MyApplication.getInstance().getPrefManager().getAppName();
        // First pass on the account icons: the one app name matched case-insensitively gets
        // switch-account, and every other name gets logout. The remote-config block further down
        // can overwrite this choice.
        if (app_name != null && app_name.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        boolean isSubscribedLayoutNeeded = false;
        // The upgrade entry appears only when all of these hold: an app name exists, the
        // activity's own remoteConfigModel exists, its in-app subscription status is on, the app
        // name matches, and that model says not subscribed. Any one failing hides it.
        if (app_name != null && activity.remoteConfigModel != null && activity.remoteConfigModel.getSub_in_app_status() && app_name.equalsIgnoreCase("Purple IPTV") && !activity.remoteConfigModel.isIs_subscribed()) {
            isSubscribedLayoutNeeded = true;
        }

        if (isSubscribedLayoutNeeded) {
            premiumLayout.setVisibility(View.VISIBLE);
        } else {
            premiumLayout.setVisibility(View.GONE);
        }


        // With connection info, AppHelper fills the account name; without it, the shared unknown
        // string is shown.
        if (connectionInfo != null) {
            AppHelper.setAccountName(accountNameText, connectionInfo);
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));

        }

        // Without a remote config every icon below keeps the visibility it already has, including
        // the account icon choice made above.
        if (remoteConfig != null) {
            // This check can only hide the upgrade entry, never show it, so it can narrow the
            // earlier decision that used the activity's config.
            if (remoteConfig.isIs_subscribed()) {
                premiumLayout.setVisibility(View.GONE);
            }

            // These toggles each map one boolean flag to VISIBLE or GONE for one icon, with
            // nothing shared between them.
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
                reminderListIcon.setVisibility(View.VISIBLE);
            } else {
                reminderListIcon.setVisibility(View.GONE);
            }


            // Logs the mode result that the next check uses.
            Log.d(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) " + UtilMethods.isXstreamMode(remoteConfig));

            // Overrides the app-name choice: xstream mode always shows logout, any other mode
            // shows switch-account.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            // Last override, and it only ever turns switch-account on. For example, xstream mode
            // sets logout visible, but if ConfigChecker then returns true, switch-account becomes
            // visible and logout is hidden again.
            boolean isM3UConfig = ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo);
            if (isM3UConfig) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

        }

        // Without connection info the expiry text is left as the layout has it. Code logins take
        // the date from stored JSON on this thread; any other login reads it from the database in
        // loadExpiryDate.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                try {
                    // The code-login data is a JSON string parsed into ModelServerinfo, and its
                    // expiry comes from the nested user info.
                    ModelServerinfo serverinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (serverinfo != null) {

                        if (serverinfo.getUserInfo() != null && serverinfo.getUserInfo().getExpDate() != null) {

                            // The expiry is a string of seconds, multiplied by 1000 to get the
                            // milliseconds formatDate expects. For example, "60" becomes 60000 ms,
                            // shown in the dd MMM yyyy pattern.
                            String strDate = UtilMethods.formatDate((Long.parseLong(serverinfo.getUserInfo().getExpDate()) * 1000), "dd MMM yyyy");
                            expireDateText.setText(strDate);
                            Log.d(TAG, "bindData: exp date: " + strDate);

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

        // The ticker is set last, once remoteConfig has been assigned, because updateTicker reads
        // it.
        updateTicker();
    }

    private void updateTicker() {
        // Parsed again from preferences on every call, replacing any earlier value of the
        // notifications field.
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            // The ticker needs both a parsed notification and the dashboard-ticker flag in a
            // non-null remote config; otherwise the whole ticker row is hidden.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts only after the title and message are set, so the marquee runs
                // with the current text.
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }

        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every activity that can handle ACTION_SEND with any MIME type and only logs each
     * one's package and class name. It changes no state, and the recording click calls it just
     * before shareRecordings.
     */
    private void checkPlugins() {

        PackageManager pkgManager = activity.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");
        List<ResolveInfo> activities = pkgManager.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : activities) {
            Log.d(TAG, "checkplugin: activities:" + info.activityInfo.packageName);
            Log.d(TAG, "checkplugin: activityInfo:" + info.activityInfo.name);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamList(final String streamType) {
        // Live TV, movies and series all go through here, differing only in the type string handed
        // to UtilMethods with the current connection info.
        UtilMethods.openStreams(activity, connectionInfo, streamType);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        // Only called from bindData when connectionInfo is non-null and not a code login, which
        // the getUid call in doInBackground depends on.
        new BackgroundTask<Void, Void>() {
            // Fields of the anonymous task carry the database result from doInBackground to
            // onPostExecute.
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public Void doInBackground(Void... voids) {
                userInfo = AppDatabase.getInstance(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // When no user info row exists the expiry view is left untouched. The inner null
                // check repeats this one and changes nothing.
                if (userInfo != null) {
                    // A missing or empty expiry is shown as the unlimited string. A numeric one is
                    // seconds times 1000 formatted as a date, and a non-numeric one gives N/A.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expiryText = UtilMethods.formatDate((Long.parseLong(userInfo.getExpiry_date()) * 1000), "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }

                    UtilMethods.log("expire123_", String.valueOf(expiryText));

                    // Falls back to the unlimited string if formatting produced an empty result,
                    // so the view never ends up blank from this path.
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
     * Two paths: with the recording plugin installed, it opens a chooser limited to that plugin's
     * share targets; without it, it opens the settings screen that handles the plugin request
     * instead.
     */
    private void shareRecordings() {
        boolean isPluginInstalled = UtilMethods.isPackageInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE);
        if (isPluginInstalled) {

            List<Intent> targetedShareIntents = new ArrayList<>();

            PackageManager pkgManager = activity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            // The same ACTION_SEND query as checkPlugins, used here to find the plugin's receiving
            // activities.
            List<ResolveInfo> activities = pkgManager.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);

            for (int i = 0; i < activities.size(); i++) {
                ResolveInfo info = activities.get(i);

                String pkgName = info.activityInfo.packageName;
                Log.d(TAG, "Package Name:" + pkgName);

                // Matches by substring, not equality, so any package whose name contains the
                // plugin package name passes. Each match gets an explicit component and package.
                if (pkgName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) { // filter by specific package name
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(pkgName, info.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // Resolves the theme colors from this app's resources, including two from the
                    // player library, and sends them to the plugin as JSON inside the bundle.
                    ColorModel initColors = new ColorModel();
                    initColors.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    initColors.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    initColors.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    initColors.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    initColors.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    initColors.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    initColors.setColor_dialog_bg(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    initColors.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    initColors.setFocused_color(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                    Gson gson = new Gson();
                    String colorModelStr = gson.toJson(initColors);

                    String remoteConfgStr = gson.toJson(remoteConfig);

                    // The bundle carries the colors, the remote config JSON, the request type and
                    // the background image key. It is attached under the same key as its reqtype
                    // value.
                    Bundle b = new Bundle();
                    b.putString("colorModelforrecording", colorModelStr);
                    b.putString("remoteConfigModelforrecording", remoteConfgStr);
                    b.putString("reqtype", "showrecordinglist");
                    b.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", b);

                    //selected path is in case of otg
                    //default is storage path
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(pkgName);
                    targetedShareIntents.add(intent);
                }

            }
            // With no matching target nothing is launched; the only output is a line on standard
            // out.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first target becomes the chooser's main intent and the rest go in as initial
                // intents. For example, two matches give one main target plus one extra entry.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            // Plugin missing: sends the recording-plugin request to the settings activity. The
            // req_tag value is passed as it stands, along with the connection info.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Logs each tap by the view's resource entry name. Every view registered here was found by
        // id, so each has a name to look up.
        AnalyticsTracker.getInstance().trackClick(this, view.getResources().getResourceEntryName(view.getId()));

        switch (view.getId()) {
            case R.id.ivNotification:
                // Most cases below follow one pattern: build an explicit intent, attach the
                // current connection info under connectionInfoModel, add a request or media type,
                // and start it.
                Intent announcementIntent = new Intent(activity, AnnouncementActivity.class);
                announcementIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(announcementIntent);
                break;

            case R.id.iv_app_list:
                // Settings-activity requests carry a RequestNames value plus a numeric req_tag,
                // which is passed along as it stands.
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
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

            // Logout needs confirmation, and isLoggedIn is cleared before logout runs. Cancelling
            // only dismisses the dialog.
            case R.id.iv_logout:
                // The confirm dialog is dismissed before the session flag is cleared and logout
                // runs, so the dialog does not outlive the logout.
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

            case R.id.iv_radio:
                // Radio reuses the live TV screen, with the radio_streams media type telling it
                // what to list.
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;


            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;

            case R.id.iv_reminder_list:
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);

                break;
            // The search icon and the search tile share this case through fall-through and open
            // the same universal search.
            case R.id.iv_search:
            case R.id.ll_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;

            case R.id.iv_setting:
                // Opens device settings only after the user confirms the warning dialog.
                DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();

                        try {
                            // The TV settings app is launched by its explicit component when
                            // installed; otherwise the generic settings action is used. Any
                            // exception from either launch is caught and shown as a short toast.
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent intent = new Intent();
                                // Starts the settings component in its own task, apart from this
                                // app's back stack.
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

                break;
            // isLoggedIn is cleared before switching, the same as on logout.
            case R.id.iv_switch_account:
                SessionState.isLoggedIn = false;
                // Switching hands the current connection and config to AppHelper, right after the
                // flag is cleared.
                AppHelper.switchAccount(activity, connectionInfo, remoteConfig);

                break;
            case R.id.iv_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;

            case R.id.ll_catch_up:
                // Catch-up opens only when UtilMethods allows it for the current config; otherwise
                // a no-permission toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent catchUpIntent = new Intent(activity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.ll_epg:
                Intent epgIntent = new Intent(activity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;
            case R.id.ll_favourite:
                Intent favouritesIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favouritesIntent.putExtra("connectionInfoModel", connectionInfo);
                favouritesIntent.putExtra("media_type", "universal_favourite");
                startActivity(favouritesIntent);
                break;

            case R.id.ll_livetv:
                // The three stream tiles differ only in the type string passed to openStreamList.
                openStreamList("live");
                break;
            case R.id.ll_movies:
                openStreamList("movie");
                break;
            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(activity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;
            case R.id.ll_recent:
                Intent recentIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;
            case R.id.ll_recording:
                // Logs the share targets first, then runs the share or plugin-install flow.
                checkPlugins();
                shareRecordings();
                break;
            case R.id.ll_series:
                openStreamList("series");

                break;
            case R.id.ll_settings:
                // Settings navigation is left entirely to UtilMethods, given the config, the
                // activity and the connection.
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;

            case R.id.ll_upgrade_to_premium:
                // Opens the upgrade request in the settings activity, with req_tag passed along as
                // it stands.
                Intent premiumIntent = new Intent(activity, SettingsFragmentActivity.class);
                premiumIntent.putExtra("connectionInfoModel", connectionInfo);
                premiumIntent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                premiumIntent.putExtra("req_tag", 20);
                startActivity(premiumIntent);
                break;
            case R.id.ll_vpn:

                // A rewarded ad is required only when all of these hold: the fragment's config
                // exists and says not subscribed, the activity holds a rewarded ad, the activity's
                // own config has in-app subscription status on, and AppHelper reports the ad as
                // loaded.
                boolean isAdRequired = remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfigModel.getSub_in_app_status() && AppHelper.isRewardedAdLoaded(activity.rewardedAd);


                if (isAdRequired) {
                    // The unlock dialog gets the VPN header and body strings plus the activity's
                    // rewarded ad. The VPN screen is not opened on this path.
                    AppHelper.showRewardedUnlockDialog(activity,
                            activity.getString(R.string.str_rewarded_unlock_vpn_header),
                            activity.getString(R.string.str_rewarded_unlock_vpn_text),
                            activity.rewardedAd);
                } else {
                    // Without the ad gate, the VPN screen opens only when the config exists and
                    // its VPN flag is on; otherwise a no-permission toast is shown.
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent i = new Intent(activity, SettingsFragmentActivity.class);
                        i.putExtra("connectionInfoModel", connectionInfo);
                        i.putExtra("req_name", RequestNames.VPN);
                        i.putExtra("req_tag", 19);
                        startActivity(i);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }

                }

                break;


        }
    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        // Reached from the logout confirm dialog after the session flag is cleared. It hands the
        // current connection and config to AppHelper, which does the actual logout.
        AppHelper.logout(activity, connectionInfo, remoteConfig);
    }
}
