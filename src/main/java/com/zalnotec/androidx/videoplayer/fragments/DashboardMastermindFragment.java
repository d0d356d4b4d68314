/*
 * Builds a dashboard screen hosted inside DashBoardActivity. onCreate captures the host activity
 * and the shared connection, then onCreateView inflates the layout and calls initViews, bindData
 * and checkRecordings in that order. initViews looks up the tiles and icons and registers this
 * fragment as their click listener. bindData then writes remote-config and account state into
 * those views and loads remoteConfig, which onClick and openRecordings read later. Most clicks
 * pass through one onClick switch that starts another activity with the connection as an extra,
 * while two background tasks query AppDatabase and update the expiry text and the radio icon when
 * they finish.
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
import com.zalnotec.androidx.videoplayer.views.MastermindDashboardTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.ConfigChecker;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.AnalyticsTracker;
import unnamed.FocusScaleListener;
import unnamed.RequestNames;
import unnamed.SessionState;

public class DashboardMastermindFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Loaded from MyApplication in bindData and null before onCreateView runs; onClick,
     * openRecordings and performLogout read this field, so they see whatever bindData stored.
     */
    public RemoteConfigModel remoteConfig;
    public ConnectionInfoModel connectionInfo;
    /**
     * Written only in checkRecordings' post step: true when the radio channel list from the
     * database is non-null and non-empty, false otherwise.
     */
    public boolean hasRecordings = false;
    /**
     * Replaced from the background thread by checkRecordings with the database's radio channel
     * list; starts as an empty list.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();
    /**
     * Cast from getActivity() in onCreate, so this fragment assumes a DashBoardActivity host; any
     * other host fails with ClassCastException there.
     */
    public DashBoardActivity dashboardActivity;
    public MastermindDashboardTextView liveTvView, moviesView, seriesView, epgView, vpnView, recentView, favouriteView, settingsView, catchUpView, recordingView, multiScreenView, searchView, appListView, accountView;
    public ImageView notificationIcon, lockAppListIcon, appListIcon, switchAccountIcon, logoutIcon, searchIcon, settingsIcon, refreshIcon, wifiIcon, radioIcon;
    public TextView accountNameText, expireDateText;
    public static final String TAG = "DashboardMastermind";
    public String param1;
    public String param2;
    public ImageView appLogo, reminderIcon;
    /**
     * Filled by bindTicker from the stored notifications JSON; null when nothing is stored or
     * parsing yields nothing.
     */
    public ModelNotifications notifications;
    public MarqueeView tickerText;
    public RelativeLayout tickerLayout;
    public TextView tickerTitle;
    public DashboardMastermindFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardMastermindFragment.
     */
    public static DashboardMastermindFragment newInstance(String param1, String param2) {
        // Storing the values in the arguments Bundle rather than in fields lets them survive the
        // framework recreating the fragment, since onCreate reads them back from getArguments().
        DashboardMastermindFragment fragment = new DashboardMastermindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessors that take the fragment explicitly; the anonymous BackgroundTask and dialog
     * listener classes below reach the outer instance's fields through them with
     * DashboardMastermindFragment.this.
     */
    public static ImageView getRadioIcon(DashboardMastermindFragment fragment) {
        return fragment.radioIcon;
    }

    public static DashBoardActivity getDashboardActivity(DashboardMastermindFragment fragment) {
        return fragment.dashboardActivity;
    }

    public static List<LiveChannelModel> getLiveChannels(DashboardMastermindFragment fragment) {
        return fragment.liveChannels;
    }

    /**
     * Called from checkRecordings' doInBackground, so this assignment happens off the main thread
     * and the post step reads the new list.
     */
    public static void setLiveChannels(DashboardMastermindFragment fragment, List<LiveChannelModel> list) {
        fragment.liveChannels = list;
    }

    public static ConnectionInfoModel getConnectionInfo(DashboardMastermindFragment fragment) {
        return fragment.connectionInfo;
    }

    public static TextView getExpireDateText(DashboardMastermindFragment fragment) {
        return fragment.expireDateText;
    }

    /**
     * Shows the ticker only when both the stored notifications JSON parses to an object and
     * remoteConfig's dashboard ticker flag is true; every other path hides the ticker layout. Gson
     * returns null for a null or empty JSON string, which lands in the outer else branch. It
     * depends on remoteConfig, so it must run after bindData assigns that field.
     */
    private void bindTicker() {
        Gson gson = new Gson();
        String notiJSON = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        ModelNotifications notification = gson.fromJson(notiJSON,ModelNotifications.class);
        notifications = notification;
        if (notifications != null) {
            if(remoteConfig != null && remoteConfig.getDashbord_ticker()){
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                // Scrolling is started only after the message text is set, so the marquee runs
                // over the current notification message.
                tickerText.setText(notifications.getMsg());
                tickerText.startScroll();
            }else {
                tickerLayout.setVisibility(View.GONE);
            }
        }else tickerLayout.setVisibility(View.GONE);
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamCategory(String stream_type) {
        UtilMethods.openStreams(dashboardActivity, connectionInfo, stream_type);
    }

    /**
     * Must run before bindData, because bindData writes visibility and text into the view fields
     * assigned here. Each focusable icon gets its own FocusScaleListener with the factor 1.7f, and
     * most views get this fragment as click listener so onClick can dispatch on the view id.
     */
    private void initViews(View rootView) {
        liveTvView = rootView.findViewById(R.id.ll_livetv);
        moviesView = rootView.findViewById(R.id.ll_movies);
        seriesView = rootView.findViewById(R.id.ll_series);
        epgView = rootView.findViewById(R.id.ll_epg);
        vpnView = rootView.findViewById(R.id.ll_vpn);
        recentView = rootView.findViewById(R.id.ll_recent);
        favouriteView = rootView.findViewById(R.id.ll_favourite);
        settingsView = rootView.findViewById(R.id.ll_settings);
        catchUpView = rootView.findViewById(R.id.ll_catch_up);
        recordingView = rootView.findViewById(R.id.ll_recording);
        multiScreenView = rootView.findViewById(R.id.ll_multi_screen);
        searchView = rootView.findViewById(R.id.ll_search);
        appListView = rootView.findViewById(R.id.ll_app_list);
        accountView = rootView.findViewById(R.id.ll_account);
        lockAppListIcon = rootView.findViewById(R.id.iv_lock_app_list);
        appListIcon = rootView.findViewById(R.id.iv_app_list);
        switchAccountIcon = rootView.findViewById(R.id.iv_switch_account);
        logoutIcon = rootView.findViewById(R.id.iv_logout);
        searchIcon = rootView.findViewById(R.id.iv_search);
        settingsIcon = rootView.findViewById(R.id.iv_setting);
        refreshIcon = rootView.findViewById(R.id.iv_refresh);
        wifiIcon = rootView.findViewById(R.id.iv_wifi);
        accountNameText = rootView.findViewById(R.id.tv_account_name);
        expireDateText = rootView.findViewById(R.id.tv_expire_date);
        appLogo = rootView.findViewById(R.id.app_logo);
        reminderIcon = rootView.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        tickerLayout = rootView.findViewById(R.id.rl_tickerinfo);
        tickerTitle = rootView.findViewById(R.id.txt_tickertitle);
        tickerText = rootView.findViewById(R.id.txttickertext);
        notificationIcon = rootView.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon appears only on non-TV devices; on a TV device it is removed from
        // the layout with GONE.
        if (!AppHelper.isTvDevice(dashboardActivity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        // Icon sizes come from three dimensions: live TV uses the _50 size; movies, series, VPN
        // and app list use _20; the remaining tiles use _30. The getDimension result is truncated
        // to int pixels.
        liveTvView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_live_tv), 17, R.drawable.new_ic_tv, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_50));
        moviesView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_movie), 17, R.drawable.new_ic_movies, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_series), 17, R.drawable.new_ic_series, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_vpn), 17, R.drawable.ic_settings_vpn_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_app_list), 17, R.drawable.ic_settings_app, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_epg), 17, R.drawable.new_ic_epg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_recents), 17, R.drawable.new_ic_history, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_favourites), 15, R.drawable.new_ic_favourites, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_settings), 17, R.drawable.new_ic_settings, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_catch_up), 17, R.drawable.new_ic_catch_up, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_recording), 15, R.drawable.new_ic_recording, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_multi_screen), 17, R.drawable.new_ic_multi_screen, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setTextAndIcon(dashboardActivity.getString(R.string.str_search), 17, R.drawable.ic_search_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        accountView.setTextAndIcon(dashboardActivity.getString(R.string.settings_acc), 17, R.drawable.ic_dashboard_acc_info, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        // The radio icon's starting visibility comes from the layout; only checkRecordings changes
        // it, by making it visible once radio channels are found.
        radioIcon = rootView.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));
        radioIcon.setOnClickListener(this);
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        appListView.setOnClickListener(this);
        accountView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        liveTvView.setOnClickListener(this);
        moviesView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        epgView.setOnClickListener(this);
        vpnView.setOnClickListener(this);
        favouriteView.setOnClickListener(this);
        catchUpView.setOnClickListener(this);
        recordingView.setOnClickListener(this);
        multiScreenView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentView.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        // Gives the live TV tile the initial focus when the dashboard appears.
        liveTvView.requestFocus();
    }

    /**
     * Visibility of the switch-account and logout icons is decided in several passes, and the last
     * pass that matches wins: the app-name check first, then the Xstream-mode check, then the
     * switch-account rule, and finally the sub-profile rule. Reordering these blocks changes which
     * icon the user sees.
     */
    private void bindData() {
        AppHelper.loadImage(dashboardActivity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        // The stored app name is compared case-insensitively against one fixed name; a match shows
        // switch-account instead of logout. A null name takes the else branch.
        String isLoginAs = MyApplication.getInstance().getPrefManager().getAppName();
        if (isLoginAs != null && isLoginAs.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // Reads the static DashBoardActivity.connectionInfo directly rather than the snapshot
        // field; when it is null the account label falls back to the player library's "unknown"
        // string.
        if (DashBoardActivity.connectionInfo != null) {
            AppHelper.setAccountName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            accountNameText.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        // Each remote flag toggles exactly one view. When remoteConfig is null this whole block is
        // skipped, so these views keep their layout visibility and the switch/logout pair keeps
        // the result of the app-name check.
        if(remoteConfig != null) {
            if (remoteConfig.getRemind_me()){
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
                settingsIcon.setVisibility(View.VISIBLE);
            } else {
                settingsIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowAppList()) {
                appListView.setVisibility(View.VISIBLE);
            } else {
                appListView.setVisibility(View.GONE);
            }

            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // Overrides the app-name decision: Xstream mode shows logout, any other mode shows
            // switch-account.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            // Applies only in one direction: when switch-account is enabled it forces
            // switch-account visible, and otherwise it leaves the previous result untouched.
            if (ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        // Code-login connections carry their server info as JSON inside the connection model and
        // are parsed here synchronously; other connections look up the expiry in the database
        // through fetchExpiryDate. With a null connection the expiry text is left at its layout
        // value.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                try {
                    ModelServerinfo serverInfo = null;
                    Gson gson = new Gson();
                    serverInfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (serverInfo != null) {
                        if (serverInfo.getUserInfo() != null) {
                            if (serverInfo.getUserInfo().getExpDate() != null) {
                                // The expiry is stored in seconds and multiplied by 1000 to get
                                // milliseconds, so "1700000000" becomes 1700000000000 before
                                // formatting as "dd MMM yyyy". Long arithmetic keeps the product
                                // from overflowing.
                                String dateString = UtilMethods.formatDate(Long.parseLong(serverInfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                                expireDateText.setText(dateString);
                            } else expireDateText.setText("N/A");
                        } else expireDateText.setText("N/A");
                    } else expireDateText.setText("N/A");
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else {
                fetchExpiryDate();
            }

        }
        // Last override of the account area. It reads the flag from
        // dashboardActivity.remoteConfigModel, not from this fragment's remoteConfig, and when a
        // sub-profile name exists it replaces the account name and forces switch-account visible.
        if (AppHelper.isSubProfileEnabled(dashboardActivity.remoteConfigModel)) {
            if (connectionInfo != null && connectionInfo.getSub_profile_name() != null) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
                accountNameText.setVisibility(View.VISIBLE);
                accountNameText.setText(connectionInfo.getSub_profile_name());
            }
        }
        // Putting the account label in the selected state lets a marquee-ellipsized TextView
        // scroll; whether it actually scrolls depends on the layout attributes.
        accountNameText.setSelected(true);
        // Runs last because bindTicker reads remoteConfig, which is assigned earlier in this
        // method.
        bindTicker();
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchExpiryDate() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // When no user info row is found, nothing is written and the expiry text keeps its
                // previous value.
                if (userInfo != null) {
                    // A null or empty expiry shows the "unlimited" string; a numeric one is
                    // converted from seconds to milliseconds as in bindData; a non-numeric one
                    // becomes "N/A".
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = getDashboardActivity(DashboardMastermindFragment.this).getString(R.string.str_unlimited);
                    }
                    UtilMethods.log("expire123_", String.valueOf(expiryText));
                    // Guards against the date formatter returning an empty string, which would
                    // otherwise clear the label; in that case "unlimited" is shown instead.
                    if (!TextUtils.isEmpty(expiryText)) {
                        getExpireDateText(DashboardMastermindFragment.this).setText(expiryText);
                    } else {
                        getExpireDateText(DashboardMastermindFragment.this).setText(getDashboardActivity(DashboardMastermindFragment.this).getString(R.string.str_unlimited));
                    }
                }

            }

            @Override
            public Void doInBackground(Void... voids) {
                // getConnectionInfo is read on the background thread. It is the value captured in
                // onCreate from DashBoardActivity.connectionInfo.
                userInfo = AppDatabase.getInstance(getDashboardActivity(DashboardMastermindFragment.this)).getXstreamUserInfo(getConnectionInfo(DashboardMastermindFragment.this).getUid());
                return null;
            }
        }.execute();
    }

    // Opens the recording plugin if installed, otherwise the settings screen that offers it
    private void openRecordings() {
        if (UtilMethods.isPackageInstalled(dashboardActivity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            // Builds one explicit intent for each matching plugin activity; all of them carry the
            // same extras, so the choice in the chooser only decides which component opens.
            List<Intent> intentList = new ArrayList<Intent>();
            PackageManager pm = dashboardActivity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // Every activity that accepts a generic ACTION_SEND is listed. Only those whose
            // package name contains RECORDING_PLUGIN_PACKAGE are kept, and each gets an explicit
            // component so no other share target can receive the extras.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo resolveInfo = resInfo.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    ComponentName name = new ComponentName(packageName, resolveInfo.activityInfo.name);
                    final Intent intent = new Intent();
                    intent.setComponent(name);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // The current theme colours from both this app's resources and the player
                    // library's resources are copied into a ColorModel and sent as JSON alongside
                    // the remote config.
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

                    RemoteConfigModel remoteConfigModel = remoteConfig;
                    Gson gson = new Gson();

                    // Gson serialises a null remoteConfig as the string "null", so the plugin
                    // receives that string whenever bindData found no config.
                    String remoteConfigModelString = gson.toJson(remoteConfigModel);
                    String colorModelString = gson.toJson(colorModel);

                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorModelString);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelString);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    // The colour, config, request type and background image go inside a nested
                    // Bundle under the "showrecordinglist" extra. The OTG flag, the caller's
                    // package name and the recording path are top-level extras.
                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    intentList.add(intent);
                }
            }
            // With no matching activity, nothing is opened and the only trace is a line on
            // standard output.
            if (intentList.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first collected intent becomes the chooser's target and the rest become
                // initial intents. For example, three matches give one target plus two extra
                // entries, and a single match gives a chooser with just that entry.
                Intent chooserIntent = Intent.createChooser(intentList.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[]{}));
                dashboardActivity.startActivity(chooserIntent);
            }
        } else {
            // When the plugin is not installed, the settings screen is opened with the
            // recording-plugin request name, tag 12 and the captured connection.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            dashboardActivity.startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void checkRecordings() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasRecordings = true;
                        // Only ever sets the icon to VISIBLE; an empty or null list leaves it at
                        // its layout visibility.
                        getRadioIcon(DashboardMastermindFragment.this).setVisibility(View.VISIBLE);
                    } else {
                        hasRecordings = false;
                    }
                } else {
                    hasRecordings = false;
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                setLiveChannels(DashboardMastermindFragment.this, AppDatabase.getInstance(getDashboardActivity(DashboardMastermindFragment.this)).getRadioChannels());
                return null;
            }

        }.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are set before onCreateView, which is what lets initViews and bindData use
        // dashboardActivity and connectionInfo.
        dashboardActivity = (DashBoardActivity) getActivity();
        // A snapshot of the shared connection taken at creation. Later changes to
        // DashBoardActivity.connectionInfo are not seen by this fragment, although bindData
        // and the analytics helper read the static field directly.
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            // Arguments are read only when present; a fragment built with the empty constructor
            // keeps null values here.
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_dashboard_mastermind, container, false);
        // The screen and layout events are sent on each view creation, before any view is bound.
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard Mastermind layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "Mastermind layout");
        // Order matters: bindData needs the views from initViews, and checkRecordings' post step
        // touches radioIcon, which initViews assigns.
        initViews(rootView);
        bindData();
        checkRecordings();
        return rootView;
    }

    @SuppressLint("StaticFieldLeak")
    public void performLogout() {
        // Uses the remoteConfig loaded in bindData and the connection captured in onCreate; it is
        // called from the logout confirmation in onClick.
        AppHelper.logout(dashboardActivity, connectionInfo, remoteConfig);
    }

    @Override
    public void onClick(View view) {
        // Every click is first logged under the clicked view's resource entry name, before the
        // switch runs.
        AnalyticsTracker.getInstance().trackClick(this, view.getResources().getResourceEntryName(view.getId()));
        Intent intent;
        // Dispatches on the view id; an id with no matching case is only logged.
        switch (view.getId()) {
            case R.id.ll_livetv:
                openStreamCategory("live");
                break;
            case R.id.ll_movies:
                openStreamCategory("movie");
                break;
            case R.id.ll_series:
                openStreamCategory("series");
                break;
            case R.id.ll_multi_screen:
                // Multi-screen gets only the connection extra, while most other targets also
                // receive a request name or a media_type.
                Intent multiScreenIntent = new Intent(dashboardActivity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;
            case R.id.ll_recording:
                openRecordings();
                break;
            case R.id.iv_refresh:
                // Refresh, app list, lock app list, account, upgrade and VPN all open the same
                // settings activity, told apart by the req_name constant and the req_tag number
                // sent with it.
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.ll_favourite:
                // Favourites, recents and search share one activity; the media_type extra selects
                // which mode it opens in. Both the search tile and the search icon reach the same
                // case.
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_recent:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.ll_settings:
                // The settings tile opens the app's own settings through UtilMethods, while the
                // settings icon below goes to the device settings after a confirmation.
                UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                break;
            case R.id.iv_setting:
                DialogHelper.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // If the TV settings package is installed, its main settings component
                            // is started in a new task; otherwise the generic system settings
                            // action is used. Any exception, such as no activity handling the
                            // intent, ends in a short "Something went wrong" toast.
                            if (UtilMethods.isPackageInstalled(getDashboardActivity(DashboardMastermindFragment.this), "com.android.tv.settings")) {
                                final Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getDashboardActivity(DashboardMastermindFragment.this), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_wifi:
                // Starts the system Wi-Fi settings directly, with no confirmation and no exception
                // handling.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

            case R.id.iv_app_list:
            case R.id.ll_app_list:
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
            case R.id.iv_logout:
                DialogHelper.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // The logged-in flag is cleared before logout runs, and only when the user
                        // confirms; cancelling just dismisses the dialog.
                        SessionState.isLoggedIn = false;
                        performLogout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_account:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.ll_vpn:
                // Checked in order: an unsubscribed user with a loaded rewarded ad and in-app
                // subscriptions enabled gets the unlock dialog first; otherwise VPN settings open
                // when the remote VPN flag is on; every other case shows a no-permission toast.
                // The in-app status is read from the activity's remoteConfigModel, while the other
                // flags come from this fragment's remoteConfig.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfigModel.getSub_in_app_status() && AppHelper.isRewardedAdLoaded(dashboardActivity.rewardedAd)) {
                    AppHelper.showRewardedUnlockDialog(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_radio:
                // Opens the live TV activity in radio mode through the "radio_streams" media type.
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;
            case R.id.iv_reminder_list:
                // The reminder list is opened with the same "catch_up" media type that the
                // catch-up tile uses.
                intent = new Intent(dashboardActivity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens the category list only when the remote config enables it;
                // otherwise a no-permission toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    intent = new Intent(dashboardActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_switch_account:
                // Unlike logout, switching account clears the logged-in flag and proceeds at once,
                // without a confirmation dialog.
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(dashboardActivity, connectionInfo, remoteConfig);
                break;
            case R.id.ll_epg:
                // The EPG reuses the category list activity, with "epg" as its media type.
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ivNotification:
                // Announcements get only the connection extra; this icon can be clicked only on
                // non-TV devices, since initViews hides it on TV.
                intent = new Intent(dashboardActivity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
        }
    }
}
