/*
 * Runs the dashboard screen hosted by DashBoardActivity: it inflates a grid of tiles and header
 * icons, decides which of them are visible from the remote configuration and the current
 * connection, and sends each click to another activity, a system settings screen, a confirmation
 * dialog or a cache wipe. onCreate stores the host activity, and onCreateView then copies the
 * static DashBoardActivity.connectionInfo, calls initViews to look up views and register
 * listeners, calls bindData to apply visibility and text, and finally starts the radio-channel
 * load. That order matters, because bindData and both background loads write to view fields that
 * only initViews assigns. The expiry date and the radio channel list are read from AppDatabase off
 * the main thread, and their results are applied in onPostExecute.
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
import android.os.Handler;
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

import java.io.File;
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
 * Implements View.OnClickListener so that a single onClick switch, keyed by view id, serves every
 * tile and icon that initViews registers with setOnClickListener(this).
 */
public class DashboardTwelveFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back into mParam1 and mParam2, so the values survive when the framework re-creates the
     * fragment.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardPurpleFragment";

    public String mParam1;
    public String mParam2;
    public LinearLayout liveTvLayout;
    public LinearLayout moviesLayout;
    public LinearLayout seriesLayout;
    public LinearLayout epgLayout;
    public LinearLayout vpnLayout;
    public LinearLayout favouriteLayout;
    public LinearLayout recentLayout;
    public LinearLayout recordingLayout;
    public LinearLayout settingsLayout;
    public LinearLayout upgradeLayout;
    public LinearLayout catchUpLayout;
    public LinearLayout multiScreenLayout;
    public LinearLayout searchLayout;
    public LinearLayout clearCacheLayout;
    public ImageView appListIcon;
    public ImageView switchAccountIcon;
    public ImageView logoutIcon;
    public ImageView refreshIcon;
    public ImageView searchIcon;
    public ImageView settingIcon;
    public ImageView wifiIcon;
    public ImageView radioIcon;
    public TextView accountNameText;
    public TextView playlistNameText;
    public TextView expireDateText;
    public ImageView appLogo;
    public ImageView notificationIcon;
    public ImageView lockAppListIcon;
    public ImageView reminderListIcon;
    public View clearCacheView;
    public RelativeLayout tickerLayout;
    public TextView tickerTitleText;
    public MarqueeView tickerText;
    /**
     * Assigned in onCreate by casting getActivity(); it is null before that, and every later
     * method dereferences it without a check.
     */
    public DashBoardActivity activity;
    /**
     * Copied from the static DashBoardActivity.connectionInfo at the start of onCreateView, before
     * bindData reads it; it can be null, which bindData handles by showing an unknown account name
     * and skipping the expiry lookup.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Filled in bindData from MyApplication.getRemoteConfig(); it is null before bindData runs, so
     * loadNotificationTicker and the click handlers check it before use.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Set only in loadLiveChannels' onPostExecute; it stays false until the database read finishes
     * and also when the result is null or empty.
     */
    public boolean hasLiveChannels = false;
    public ModelNotifications notifications;
    /**
     * Replaced wholesale by the list that the background radio-channel query returns, so it can
     * become null even though it starts as an empty list.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();

    /**
     * Deletes depth first: each child is handled by a recursive call, and the directory itself is
     * removed last. For a directory a holding file b and empty directory c, b and c are deleted
     * and then a; if deleting b fails, the method returns false at once, so c and a stay on disk.
     * When list() returns null, the children are skipped and only the directory delete is
     * attempted.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            if (children != null) {
                // An empty directory can be deleted directly, because File.delete only removes
                // directories that have no entries.
                if (children.length == 0) {
                    return fileOrDirectory.delete();
                }
                for (String child : children) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, child));
                    if (!success) {
                        return false;
                    }
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        // A null argument, or a path that is neither a directory nor a file (for example one that
        // does not exist), counts as success, so clearCache reports success when there is nothing
        // to delete.
        return true;
    }


    /**
     * Shows the ticker only when two conditions hold together: the stored notifications JSON
     * parses to a non-null ModelNotifications, and remoteConfig has the dashboard ticker flag set.
     * In every other case the whole ticker layout is set to GONE. Gson returns null for null JSON
     * input, which is what makes the first check necessary. This relies on remoteConfig being set
     * beforehand, which is why bindData calls it last.
     */
    private void loadNotificationTicker() {
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // The marquee starts only after its text is set, so it scrolls the current
                // message.
                tickerText.startScroll();

            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);

        }
    }

    /**
     * The framework re-creates fragments through this no-argument constructor; values passed in
     * must go through the arguments bundle that newInstance builds.
     */
    public DashboardTwelveFragment() {
        // Required empty public constructor
    }

    /**
     * Places both strings in the argument bundle instead of in fields, so onCreate can read them
     * again after re-creation.
     */
    public static DashboardTwelveFragment newInstance(String param1, String param2) {
        DashboardTwelveFragment fragment = new DashboardTwelveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than DashBoardActivity, and the rest of the class relies on its rewardedAd and
        // remoteConfigModel fields.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A screen view and a layout event are recorded each time the view is created, so
        // returning to the fragment logs them again.
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 12 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "12 layout");
        connectionInfo = DashBoardActivity.connectionInfo;

        View view = inflater.inflate(R.layout.fragment_twelve_dashboard, container, false);
        // initViews must come before bindData and loadLiveChannels, because both of them set
        // visibility on view fields that initViews assigns; running them earlier would throw
        // NullPointerException.
        initViews(view);
        bindData();
        loadLiveChannels();
        return view;
    }

    /**
     * When the recording plugin package is installed, this asks PackageManager for every default
     * activity that handles ACTION_SEND with any MIME type, and keeps only those whose package
     * name contains the plugin package. For each match it builds an explicit intent that carries
     * theme colors, the remote config as JSON, the recording path and the OTG flag. When the
     * plugin is not installed, it opens SettingsFragmentActivity with the RECORDING_PLUGIN request
     * instead.
     */
    private void shareToRecordingPlugin() {
        if (UtilMethods.isPackageInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {

            List intentList = new ArrayList<>();
            PackageManager pm = activity.getPackageManager();
            Intent iShare = new Intent(Intent.ACTION_SEND);
            iShare.setType("*/*");

            List appInfos = pm.queryIntentActivities(iShare,
                    PackageManager.MATCH_DEFAULT_ONLY);
            for (int n = 0; n < appInfos.size(); n++) {
                ResolveInfo ri = ((ResolveInfo) appInfos.get(n));
                String packageName = ri.activityInfo.packageName;
                // The match uses contains, not equals, so any package whose name includes the
                // constant is accepted, and each of its ACTION_SEND activities adds one intent.
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName,
                            ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // The plugin receives nine color values resolved from resources as a JSON
                    // string; two of them come from the vlcplayer library's R class instead of the
                    // app's own.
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
                    Gson gson = new Gson();
                    String colormodel = gson.toJson(colorModel);
                    String premodel = gson.toJson(remoteConfig);

                    Bundle rtBundle = new Bundle();
                    rtBundle.putString("colorModelforrecording", colormodel);
                    rtBundle.putString("remoteConfigModelforrecording", premodel);
                    rtBundle.putString("reqtype", "showrecordinglist");
                    rtBundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    // The extras are nested in a bundle under the key showrecordinglist, and the
                    // same string is placed inside that bundle as reqtype; the package name, OTG
                    // flag and path are added at the top level of the intent.
                    intent.putExtra("showrecordinglist", rtBundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());

                    intent.setPackage(packageName);
                    intentList.add(intent);
                }
            }
            if (intentList.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent is removed to become the chooser's main target, and any others
                // become EXTRA_INITIAL_INTENTS. With two matches, the chooser wraps the first and
                // lists one extra; with one match, the extras array is empty.
                Intent openInChooser = Intent.createChooser((Intent) intentList.remove(0), "Choose app to share");
                Parcelable[] extraIntents = (Parcelable[]) intentList.toArray(new Parcelable[0]);
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
                activity.startActivity(openInChooser);
            }


        } else {
            // When the plugin is not installed, the settings screen gets RECORDING_PLUGIN as
            // req_name along with a readable reqfor label.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);

        }
    }

    /**
     * Runs the same ACTION_SEND query as shareToRecordingPlugin, and is called right before it
     * from the recording click.
     */
    private void logRecordingPlugins() {
        PackageManager pm = activity.getPackageManager();
        Intent iShare = new Intent(Intent.ACTION_SEND);
        iShare.setType("*/*");
        List<ResolveInfo> activities = pm.queryIntentActivities(iShare, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo activity : activities) {
            // the share targets are only enumerated; nothing is done with them
        }

    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamList(final String stream_type) {
        UtilMethods.openStreams(activity, connectionInfo, stream_type);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpireDate() {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;
            String expiryText;

            @Override
            public Void doInBackground(Void... voids) {
                userInfo = AppDatabase.getInstance(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void params) {
                super.onPostExecute(params);

                if (userInfo != null) {
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // If the expiry is not a number, NumberFormatException is caught and
                            // expiryText stays null, so the isEmpty check below falls back to the
                            // unlimited string.
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.log("expire123_", String.valueOf(expiryText));
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }

                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                liveChannels = AppDatabase.getInstance(activity).getRadioChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void params) {
                super.onPostExecute(params);
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasLiveChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasLiveChannels = false;
                    }
                } else {
                    hasLiveChannels = false;

                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void initViews(View view) {
        liveTvLayout = view.findViewById(R.id.ll_livetv);
        moviesLayout = view.findViewById(R.id.ll_movies);
        seriesLayout = view.findViewById(R.id.ll_series);
        epgLayout = view.findViewById(R.id.ll_epg);
        vpnLayout = view.findViewById(R.id.ll_vpn);
        recentLayout = view.findViewById(R.id.ll_recent);
        favouriteLayout = view.findViewById(R.id.ll_favourite);
        settingsLayout = view.findViewById(R.id.ll_settings);
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        catchUpLayout.setVisibility(View.GONE);
        recordingLayout = view.findViewById(R.id.ll_recording);
        upgradeLayout = view.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);
        clearCacheLayout = view.findViewById(R.id.ll_clear_cache);
        clearCacheView = view.findViewById(R.id.view_clearcache);
        clearCacheView.setVisibility(View.GONE);
        clearCacheLayout.setVisibility(View.VISIBLE);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        playlistNameText = view.findViewById(R.id.txt_plname);
        appLogo = view.findViewById(R.id.app_logo);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        notificationIcon = view.findViewById(R.id.ivNotification);
        // The notification icon gets its focus and click listeners before the other icons are even
        // looked up, because its visibility check follows right after.
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7F));
        notificationIcon.setOnClickListener(this);
        // The notification icon is hidden when AppHelper.isTvDevice says so, and
        // shown otherwise.
        if (!AppHelper.isTvDevice(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        reminderListIcon = view.findViewById(R.id.iv_reminder_list);
        radioIcon = view.findViewById(R.id.iv_radio);

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7F));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7F));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7F));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7F));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7F));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7F));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7F));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7F));
        reminderListIcon.setOnFocusChangeListener(new FocusScaleListener(reminderListIcon, 1.7F));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7F));

        searchLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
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
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderListIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // Gives the live TV tile initial focus, so a remote or keyboard starts navigation there.
        liveTvLayout.requestFocus();
    }

    /**
     * Applies visibility in layers, where later checks override earlier ones. For the
     * switch-account and logout icons, the default is switch hidden and logout shown; Xstream mode
     * keeps that default and any other mode swaps it; ConfigChecker can then force switch to show;
     * and an enabled sub-profile forces switch again. For example, with a config that is not in
     * Xstream mode and no sub-profile, the result is switch visible and logout gone.
     */
    private void bindData() {
        AppHelper.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String requestMode = MyApplication.getInstance().getPrefManager().getAppName();
        switchAccountIcon.setVisibility(View.GONE);
        logoutIcon.setVisibility(View.VISIBLE);
        if (requestMode != null && activity.remoteConfigModel != null && activity.remoteConfigModel.getSub_in_app_status() && requestMode.equalsIgnoreCase("Purple IPTV") && !activity.remoteConfigModel.isIs_subscribed()) {
            upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }


        if (connectionInfo != null) {
            // The account name set here is later overwritten by the sub-profile name, or hidden,
            // by the sub-profile block below.
            AppHelper.setAccountName(accountNameText, connectionInfo);
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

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
                reminderListIcon.setVisibility(View.VISIBLE);
            } else {
                reminderListIcon.setVisibility(View.GONE);
            }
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
        // A non-code login reads the expiry asynchronously through loadExpireDate. A code login
        // parses connectionInfo's codelogindata JSON right away and treats ExpDate as seconds
        // times 1000. A missing user info, a missing ExpDate, or any exception (bad JSON or a
        // non-numeric date) leaves the label blank instead of showing unlimited.
        if (connectionInfo != null) {
            if (!FetchDataActivity.isCodeLogin(connectionInfo)) {
                loadExpireDate();
            } else {
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            String expiryText = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(expiryText);
                        } else {
                            expireDateText.setText("");
                        }
                    } else {
                        expireDateText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("");
                }
            }
        }
        if (AppHelper.isSubProfileEnabled(activity.remoteConfigModel) && connectionInfo != null && connectionInfo.getSub_profile_name() != null) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
            playlistNameText.setVisibility(View.VISIBLE);
            accountNameText.setVisibility(View.VISIBLE);
            accountNameText.setText(connectionInfo.getSub_profile_name());
        } else {
            playlistNameText.setVisibility(View.INVISIBLE);
            accountNameText.setVisibility(View.INVISIBLE);
        }
        // Called last, because it reads remoteConfig, which bindData assigns near its start.
        loadNotificationTicker();
    }


    @SuppressLint("StaticFieldLeak")
    public void logout() {
        AppHelper.logout(activity, connectionInfo
                , remoteConfig);

    }

    /**
     * Static, so it needs only a Context. It deletes the app cache directory itself, not just its
     * contents, shows a success or unknown-error toast based on deleteRecursive's result, and any
     * exception only prints a stack trace with no toast.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (deleteRecursive(dir)) {
                Toast.makeText(context, context.getResources().getString(R.string.clear_catch_clear_catch_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Tracks the resource entry name of the clicked view. getResourceEntryName throws if the
        // id has no resource name, which is why only views found by resource id are registered.
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));

        Intent intent;
        // Each case matches a view id that initViews registered; a click from any other view falls
        // through with no action.
        switch (v.getId()) {
            case R.id.ll_livetv:
                openStreamList("live");
                break;
            case R.id.ll_movies:
                openStreamList("movie");
                break;
            case R.id.ll_series:
                openStreamList("series");
                break;
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            // A non-subscribed user with a loaded rewarded ad and in-app subscription enabled gets
            // the unlock dialog, and the method returns before the VPN check. Otherwise the VPN
            // screen opens only when the config turns VPN on, and a no-permission toast is shown
            // if not.
            case R.id.ll_vpn:
                if (remoteConfig != null && !remoteConfig.isIs_subscribed()) {
                    // Reads activity.remoteConfigModel without a null check, unlike the fragment's
                    // own remoteConfig on the line above.
                    if (activity.rewardedAd != null && activity.remoteConfigModel.getSub_in_app_status()
                            && AppHelper.isRewardedAdLoaded(activity.rewardedAd)) {
                        AppHelper.showRewardedUnlockDialog(activity,
                                activity.getString(R.string.str_rewarded_unlock_vpn_header),
                                activity.getString(R.string.str_rewarded_unlock_vpn_text),
                                activity.rewardedAd);
                        return;
                    }
                }
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(activity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            // The catch-up tile is hidden in initViews, so this branch runs only if something
            // makes the tile visible again; even then it re-checks the config flag.
            case R.id.ll_catch_up:
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_switch_account:
                // The static login flag is cleared before AppHelper.switchAccount runs, so
                // whatever that call opens already sees the user as logged out.
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(activity, connectionInfo, remoteConfig);
                break;
            case R.id.iv_search:
            case R.id.ll_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            // After confirmation, the dialog is dismissed first. The login flag is cleared and
            // logout runs on a Handler one second (1000 ms) later. Cancel only dismisses the
            // dialog.
            case R.id.iv_logout:
                DialogHelper.showConfirmDialog(activity,
                        activity.getResources().getString(R.string.str_logout_warning),
                        new DialogCallbacks.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(final Dialog dialog) {
                                dialog.dismiss();

                                // The no-argument Handler binds to the current thread's Looper,
                                // which is the main thread here because onClick runs there.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SessionState.isLoggedIn = false;
                                        logout();
                                    }
                                }, 1000L);

                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.iv_setting:
                // After confirmation, this opens the TV settings activity by explicit component
                // when that package is installed, with FLAG_ACTIVITY_NEW_TASK; otherwise it opens
                // the generic Settings.ACTION_SETTINGS screen. Any exception, such as no matching
                // activity, is caught and shown as a toast.
                DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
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
                break;
            // Each SettingsFragmentActivity request pairs a RequestNames value with a numeric
            // req_tag and the connection; app list, refresh, lock app list, upgrade, VPN and
            // recording plugin each use their own pair.
            case R.id.iv_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.iv_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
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
                // The reminder list receives the same "catch_up" media_type that the catch-up tile
                // sends.
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.ivNotification:
                intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_radio:
                // Opens LiveTVActivity in radio mode; the icon is made visible by loadLiveChannels
                // once the database returns at least one radio channel.
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;
            case R.id.ll_recording:
                // The ACTION_SEND query runs before the share attempt.
                logRecordingPlugins();
                shareToRecordingPlugin();
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.ll_clear_cache:
                // Clears the cache only when confirmed, and cancel does nothing here.
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the user confirms.
                DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.clear_catch_are_you_sure_want_to_clear_catch_data), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        clearCache(requireContext());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
                break;
        }

    }
}
