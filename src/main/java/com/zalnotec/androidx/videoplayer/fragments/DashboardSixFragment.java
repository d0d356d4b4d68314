/*
 * Shows a dashboard screen of tiles and icons that each open another activity, plus a small
 * live-channel preview played through a TextureView. onCreateView runs initViews (find views,
 * create the MediaPlayer, register listeners), then bindData (visibility from remote config and
 * account state, expiry date, ticker, first preview load), then loadReminders (radio channel
 * lookup). Preview playback goes from loadChannel's background database read to playStream on the
 * main thread, and a player error loops back into loadChannel with a larger retryCount so the next
 * channel of the same group is tried. The fields isPrepared, isPaused, retryCount and isLoggingOut
 * are shared by the lifecycle callbacks and the player listeners and decide when playback starts,
 * pauses or retries. initViews has to run before bindData, because bindData and the tasks it
 * starts write to the views and the MediaPlayer that initViews sets up.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.zalnotec.androidx.videoplayer.views.MastermindDashboardTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RequestNames;
import unnamed.DialogHelper;
import unnamed.AppHelper;
import unnamed.SessionState;
import unnamed.DialogCallbacks;
import unnamed.FocusScaleListener;
import unnamed.BackgroundTask;
import unnamed.AppConstants;
import unnamed.ConfigChecker;
import unnamed.AnalyticsTracker;

/**
 * The fragment is its own click listener, so every view registered in initViews ends up in the
 * single onClick switch, which tells them apart by view id.
 */
public class DashboardSixFragment extends Fragment implements View.OnClickListener {
    /**
     * ARG_PARAM1 carries the ConnectionInfoModel parcelable and ARG_PARAM2 a plain string;
     * onCreate reads both back under the same keys.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardSixFragment";
    /**
     * Dashboard tiles; initViews gives each one its label and icon and registers this fragment as
     * its click listener.
     */
    public MastermindDashboardTextView accountItem, liveTvItem, settingsItem, moviesItem, seriesItem, favouriteItem, recentItem,
            searchItem, epgItem, vpnItem, multiScreenItem, appListItem, refreshDataItem, catchUpItem, recordingItem;
    public TextView tickerTitle, noContentText, accountNameText, expireDateText;
    public MarqueeView tickerText;
    public FrameLayout playerLayout;
    public TextureView textureView;
    public ProgressBar progressBar;
    /**
     * Header icons; bindData changes several of them between VISIBLE and GONE, and later writes in
     * that method override earlier ones.
     */
    public ImageView reminderIcon, appLogo, notificationIcon, radioIcon, searchIcon, settingIcon, refreshIcon, wifiIcon, switchAccountIcon,
            logoutIcon, appListIcon, lockIcon;
    /**
     * Set in onCreate by casting getActivity(), so the fragment must be hosted by
     * DashBoardActivity or that cast throws ClassCastException.
     */
    public DashBoardActivity activity;
    /**
     * Read from the arguments; its uid keys every database query here, so a null value makes the
     * background reads throw, and those exceptions are caught and leave nothing to play.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Taken from MyApplication in bindData and possibly null; most uses check for null, while
     * playStream reaches it inside a try block whose catch shows the no-content text.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Written on the background thread of loadChannel and read by the preview click in onClick;
     * null means no channel was found for the current position.
     */
    public LiveChannelWithEpgModel currentChannel;
    public RelativeLayout tickerLayout;
    /**
     * Created once in initViews, reused for every load through reset() in playStream, and released
     * in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Wraps the TextureView's SurfaceTexture; it is created when the texture becomes available and
     * released when the texture is destroyed.
     */
    private Surface previewSurface;
    /**
     * Parsed in showTicker from the JSON string stored in preferences; null when nothing is
     * stored.
     */
    public ModelNotifications notifications;
    public String secondArg;
    public String extraText;
    /**
     * True only after onPrepared has started playback; onPreExecute of loadChannel sets it back to
     * false, and onPause checks it so pause() is never called on a player that is not yet
     * prepared.
     */
    public boolean isPrepared = false;
    /**
     * Set by onPause and cleared by onResume; onPrepared checks it so a stream that finishes
     * preparing while the screen is paused is not started.
     */
    public boolean isPaused = false;
    /**
     * Index into the channel group for the next load; each player error increments it, and it is
     * not reset anywhere in this class, so onResume resumes at the last index reached.
     */
    public int retryCount = 0;
    /**
     * Set from the radio channel list in loadReminders: true only when that list is non-empty.
     */
    public boolean hasReminders = false;
    /**
     * Replaced wholesale by the database result in loadReminders; the initial empty list only
     * matters until that task finishes.
     */
    public List<LiveChannelModel> liveChannelList = new ArrayList<>();
    /**
     * Set by logout() so that player errors raised during logout do not start another channel
     * load.
     */
    public boolean isLoggingOut = false;

    public DashboardSixFragment() {
        // Required empty public constructor
    }

    /**
     * Passes values through setArguments instead of constructor parameters, because the framework
     * re-creates fragments through the empty constructor and restores only the arguments Bundle.
     */
    public static DashboardSixFragment newInstance(ConnectionInfoModel param1, String param2) {
        DashboardSixFragment fragment = new DashboardSixFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() is already set here because onCreate runs after the fragment is attached
        // to its host.
        activity = (DashBoardActivity) getActivity();
        // Without arguments connectionInfo stays null: bindData then skips the expiry lookup, and
        // the channel query in loadChannel throws inside its try block.
        if (getArguments() != null) {
            connectionInfo = getArguments().getParcelable(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reports the screen and the layout variant to analytics each time the view is created,
        // including after configuration changes.
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 6 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "6 layout");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dashboard_six, container, false);
        // initViews must come first: bindData and loadReminders use the views and the MediaPlayer
        // that initViews assigns.
        initViews(view);
        bindData();
        // Runs on a background task; its result only reaches radioIcon after this method has
        // returned the view.
        loadReminders();

        return view;
    }

    /**
     * This method binds the necessary data by setting the app logo, checking premium status,
     * configuring icons' visibility, and updating expiry date information.
     */

    private void bindData() {
        // Loads the logo into appLogo and falls back to the bundled wide logo drawable.
        AppHelper.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();

        // A case-insensitive match on one specific app name shows switch-account and hides logout;
        // any other or a null name does the reverse. When remoteConfig is non-null the block below
        // sets both icons again, so this choice only holds when there is no remote config.
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        if (appName != null) {
            if (appName.equalsIgnoreCase("Purple IPTV")) {
                switchAccountIcon.setVisibility(VISIBLE);
                logoutIcon.setVisibility(GONE);
            } else {
                switchAccountIcon.setVisibility(GONE);
                logoutIcon.setVisibility(VISIBLE);
            }
        } else {
            switchAccountIcon.setVisibility(GONE);
            logoutIcon.setVisibility(VISIBLE);
        }

        // The reminder icon needs both a loaded remote config and its remind-me flag; a null
        // config hides it.
        if (remoteConfig != null && remoteConfig.getRemind_me()) {
            reminderIcon.setVisibility(VISIBLE);
        } else {
            reminderIcon.setVisibility(GONE);
        }
        // Uses the static connection on DashBoardActivity, not the argument field, to build the
        // account name.
        if (DashBoardActivity.connectionInfo != null) {
            AppHelper.setAccountName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            // The fallback text comes from the player library's string resources, not this app's.
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        // Each flag below maps to one icon's visibility; with a null config the icons keep the
        // visibility the layout gave them.
        if (remoteConfig != null) {
            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(VISIBLE);
            } else {
                wifiIcon.setVisibility(GONE);
            }
            if (remoteConfig.isShowSettings()) {
                settingIcon.setVisibility(VISIBLE);
            } else {
                settingIcon.setVisibility(GONE);
            }
            if (remoteConfig.isShowAppList()) {
                appListItem.setVisibility(VISIBLE);
            } else {
                appListItem.setVisibility(GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockIcon.setVisibility(VISIBLE);
            } else {
                lockIcon.setVisibility(GONE);
            }
            // Within this block the mode check picks logout or switch-account, and the
            // switch-account check after it can still force switch-account on.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(GONE);
                logoutIcon.setVisibility(VISIBLE);
            } else {
                switchAccountIcon.setVisibility(VISIBLE);
                logoutIcon.setVisibility(GONE);
            }
            if (ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(VISIBLE);
                logoutIcon.setVisibility(GONE);
            }
        }
        // Expiry comes from one of two places: the JSON stored with a code login, parsed here
        // synchronously, or the user-info table read by loadExpiryDate.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                try {
                    // Parses the stored code-login JSON; a missing user info or expiry field shows
                    // N/A.
                    ModelServerinfo serverInfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (serverInfo != null) {
                        if (serverInfo.getUserInfo() != null && serverInfo.getUserInfo().getExpDate() != null) {
                            // The stored expiry is in seconds and formatDate gets milliseconds, so
                            // a value of "60" becomes 60000 ms before formatting as day, short
                            // month and year.
                            String expireDate = UtilMethods.formatDate(Long.parseLong(serverInfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(expireDate);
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
                // Runs asynchronously; until it finishes, expireDateText keeps whatever text the
                // layout set.
                loadExpiryDate();
            }

        }
        // Applied last, so when sub-profiles are enabled and a profile name exists, this overrides
        // every earlier choice of account name and of the switch-account and logout icons.
        if (AppHelper.isSubProfileEnabled(activity.remoteConfigModel)) {
            if (connectionInfo != null) {
                if (connectionInfo.getSub_profile_name() != null) {
                    switchAccountIcon.setVisibility(VISIBLE);
                    logoutIcon.setVisibility(GONE);
                    accountNameText.setVisibility(VISIBLE);
                    accountNameText.setText(connectionInfo.getSub_profile_name());
                }
            }
        }
        // The selected state lets a TextView with marquee ellipsizing scroll without holding
        // focus.
        accountNameText.setSelected(true);
        // showTicker needs remoteConfig, which is assigned earlier in this method.
        showTicker();


        // On first creation retryCount is 0, so the last watched channel is tried first if one
        // exists.
        loadChannel(retryCount);

    }

    /**
     * This method opens the recording section by checking if the required package is installed.
     * If the package is installed, it creates an intent to share the recording and adds it to the list.
     * If the package is not installed, it opens the settings activity with specific details.
     */
    private void openRecording() {

        // When the plugin is missing, the else branch opens the settings screen for it instead of
        // trying to share.
        if (UtilMethods.isPackageInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            PackageManager pm = activity.getPackageManager();
            // Queries every activity that accepts a generic ACTION_SEND of any MIME type, then
            // keeps only those from matching packages.
            Intent share = new Intent(Intent.ACTION_SEND);

            share.setType("*/*");
            List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
            // If no activity accepts the share at all, the method returns without launching
            // anything or printing a message.
            if (!resInfo.isEmpty()) {
                for (int i = 0; i < resInfo.size(); i++) {
                    ResolveInfo ri = resInfo.get(i);
                    String pkg = ri.activityInfo.packageName;
                    // Matching is by substring, so any package whose name contains RECORDING_PLUGIN_PACKAGE
                    // is targeted.
                    if (pkg.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {                        //recording plugin
                        Intent targetedShareIntent = new Intent();
                        // Each intent targets an explicit component and package, so the chooser
                        // can only offer the matched plugin activities.
                        targetedShareIntent.setComponent(new ComponentName(pkg, ri.activityInfo.name));
                        targetedShareIntent.setAction(Intent.ACTION_SEND);
                        targetedShareIntent.setType("*/*");


                        // The plugin receives this app's colors and the remote config serialized
                        // as JSON strings inside one Bundle.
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
                        String configmodel = gson.toJson(remoteConfig);
                        String colorcode = gson.toJson(colorModel);

                        Bundle bundle = new Bundle();
                        bundle.putString("colorModelforrecording", colorcode);
                        bundle.putString("remoteConfigModelforrecording", configmodel);

                        bundle.putString("reqtype", "showrecordinglist");
                        bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);


                        // The Bundle goes under an extra named the same as its "reqtype" value.
                        targetedShareIntent.putExtra("showrecordinglist", bundle);
                        //to check whether path is select by user or not.
                        targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                        targetedShareIntent.putExtra("pkgname", activity.getPackageName());
                        // from prefs
                        targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                        targetedShareIntent.setPackage(pkg);

                        targetedShareIntents.add(targetedShareIntent);
                    }
                }
                // The first matched intent becomes the chooser's target and the rest go in as
                // initial intents; with three matches, one is the target and two are passed in the
                // array.
                if (!targetedShareIntents.isEmpty()) {
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                } else {
                    // When matches are empty only a console line is printed; the user sees
                    // nothing.
                    System.out.println("Do not Have Intent");
                }
            }
        } else {
            // Routes to the settings activity with the recording-plugin request name and tag 12 so
            // that screen can offer the plugin.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);

            activity.startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadReminders() {
        // The database read runs off the main thread; the list is used only in onPostExecute,
        // which runs on the main thread and may touch views.
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                // Loads the radio channels, not reminders; the result decides whether the radio
                // icon is shown.
                liveChannelList = AppDatabase.getInstance(activity).getRadioChannels();

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // A non-empty list shows radioIcon; an empty or null list only clears the flag and
                // leaves the icon's visibility as it was.
                if (liveChannelList != null) {
                    if (!liveChannelList.isEmpty()) {

                        hasReminders = true;
                        radioIcon.setVisibility(VISIBLE);
                    } else {

                        hasReminders = false;
                    }

                } else {

                    hasReminders = false;

                }

            }
        }.execute();


    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamType(final String stream_type) {
        // Delegates to UtilMethods with the stream type string ("live", "movie" or "series" from
        // onClick) and the current connection.
        UtilMethods.openStreams(activity, connectionInfo, stream_type);
    }

    private void initViews(View view) {
        liveTvItem = view.findViewById(R.id.ll_livetv);
        moviesItem = view.findViewById(R.id.ll_movies);
        seriesItem = view.findViewById(R.id.ll_series);
        epgItem = view.findViewById(R.id.ll_epg);
        vpnItem = view.findViewById(R.id.ll_vpn);
        recentItem = view.findViewById(R.id.ll_recent);
        favouriteItem = view.findViewById(R.id.ll_favourite);
        settingsItem = view.findViewById(R.id.ll_settings);
        catchUpItem = view.findViewById(R.id.ll_catch_up);
        recordingItem = view.findViewById(R.id.ll_recording);
        multiScreenItem = view.findViewById(R.id.ll_multi_screen);
        searchItem = view.findViewById(R.id.ll_search);
        appListItem = view.findViewById(R.id.ll_app_list);
        accountItem = view.findViewById(R.id.ll_account);
        refreshDataItem = view.findViewById(R.id.ll_refresh_data);

        noContentText = view.findViewById(R.id.txt_no_content);
        // Hidden at start; playStream shows it when there is no URL or when setting up playback
        // throws.
        noContentText.setVisibility(GONE);
        lockIcon = view.findViewById(R.id.iv_lock_app_list);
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
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        playerLayout = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        progressBar = view.findViewById(R.id.progressBar_player);
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // Notification icon is shown on non-TV devices only.
        if (!AppHelper.isTvDevice(activity)) {
            notificationIcon.setVisibility(VISIBLE);
        } else {
            notificationIcon.setVisibility(GONE);
        }
        // Created before the surface listener and before bindData, so both the texture callback
        // and the first playStream find a player to use.
        mediaPlayer = new MediaPlayer();
        // Apply surface texture to media player
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) {
                    // Playback can begin before the texture exists; video output only reaches the
                    // screen once this attaches the surface.
                    previewSurface = new Surface(surface);
                    mediaPlayer.setSurface(previewSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releases only the Surface wrapper this class created; the TextureView frees the
                // SurfaceTexture itself because true is returned.
                if (previewSurface != null) {
                    previewSurface.release();
                    previewSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        // Labels come from string resources; icon sizes come from dimension resources, whose float
        // pixel values the int cast truncates, and 0 is passed for the first three tiles.
        liveTvItem.setTextAndIcon(activity.getString(R.string.str_dashboard_live_tv), 15, R.drawable.new_ic_tv, 0);
        moviesItem.setTextAndIcon(activity.getString(R.string.str_dashboard_movie), 15, R.drawable.new_ic_movies, 0);
        seriesItem.setTextAndIcon(activity.getString(R.string.str_dashboard_series), 15, R.drawable.new_ic_series, 0);
        vpnItem.setTextAndIcon(activity.getString(R.string.str_dashboard_vpn), 17, R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListItem.setTextAndIcon(activity.getString(R.string.str_dashboard_app_list), 17, R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgItem.setTextAndIcon(activity.getString(R.string.str_dashboard_epg), 17, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentItem.setTextAndIcon(activity.getString(R.string.str_dashboard_recents), 15, R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        favouriteItem.setTextAndIcon(activity.getString(R.string.str_dashboard_favourites), 15, R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        settingsItem.setTextAndIcon(activity.getString(R.string.str_dashboard_settings), 17, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        catchUpItem.setTextAndIcon(activity.getString(R.string.str_dashboard_catch_up), 17, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingItem.setTextAndIcon(activity.getString(R.string.str_dashboard_recording), 17, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenItem.setTextAndIcon(activity.getString(R.string.str_dashboard_multi_screen), 17, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchItem.setTextAndIcon(activity.getString(R.string.str_search), 15, R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        accountItem.setTextAndIcon(activity.getString(R.string.settings_acc), 17, R.drawable.ic_dashboard_acc_info, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshDataItem.setTextAndIcon(activity.getString(R.string.settings_refresh_data), 15, R.drawable.ic_refresh_white_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        // radioIcon is assigned here, before loadReminders is started, so its onPostExecute always
        // finds the view.
        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));
        radioIcon.setOnClickListener(this);
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockIcon.setOnFocusChangeListener(new FocusScaleListener(lockIcon, 1.7f));
        // Every clickable view below uses this fragment as its listener, so adding a view also
        // needs a matching case in onClick.
        appListItem.setOnClickListener(this);
        accountItem.setOnClickListener(this);
        searchItem.setOnClickListener(this);

        liveTvItem.setOnClickListener(this);
        moviesItem.setOnClickListener(this);
        seriesItem.setOnClickListener(this);
        epgItem.setOnClickListener(this);

        vpnItem.setOnClickListener(this);
        favouriteItem.setOnClickListener(this);
        catchUpItem.setOnClickListener(this);
        recordingItem.setOnClickListener(this);
        refreshDataItem.setOnClickListener(this);
        multiScreenItem.setOnClickListener(this);
        settingsItem.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentItem.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockIcon.setOnClickListener(this);
        // playStream later clears this listener when there is nothing to play and sets it again
        // when a URL is loaded.
        playerLayout.setOnClickListener(this);

        // Gives the live TV tile initial focus so D-pad navigation has a starting point.
        liveTvItem.requestFocus();
    }


    @SuppressLint("StaticFieldLeak")
    private void loadChannel(final int position) {
        // Loads the preview channel off the main thread and plays it in onPostExecute. position is
        // an index into the channel group. retryCount is passed here and grows on each player
        // error, so every retry tries the next channel in that group. A channel saved as selected
        // is only used for the first attempt at position 0, so retries move on to the group.
        new BackgroundTask<Void, Void>() {
            // Carries the result from doInBackground to onPostExecute; it stays null when no
            // channel is found, the channel has no model, or the read throws.
            public String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                // Shows the spinner and clears isPrepared before any work, so onPause does not
                // pause a player that is between loads.
                progressBar.setVisibility(VISIBLE);

                isPrepared = false;
            }

            @Override
            public Void doInBackground(Void... params) {

                try {
                    // Fetches this connection's live channels; only the first one's category is
                    // used, to pick the group.
                    List<LiveChannelModel> list = AppDatabase.getInstance(activity).getChannels(connectionInfo.getUid(), true, "live");
                    // The last watched channel, or null when none is stored for this uid.
                    LiveChannelWithEpgModel liveChannelWithEpgModel = AppDatabase.getInstance(activity).getLastWatchedChannel(connectionInfo.getUid());
                    // Example: retryCount 0 with a saved channel plays the saved one; after one
                    // error, position 1 picks index 1 of the group, skipping the saved channel.
                    if (liveChannelWithEpgModel == null || position > 0) {
                        currentChannel = null;
                        if (list != null && !list.isEmpty()) {
                            List<LiveChannelWithEpgModel> groupList;
                            // The group used is the category of the first channel returned for
                            // this connection. An empty or null channel list leaves currentChannel
                            // null.
                            groupList = AppDatabase.getInstance(activity).getChannelsByCategory(connectionInfo.getUid(), list.get(0).getCategory_name());
                            UtilMethods.log("groupList123_liveChannelList", String.valueOf(groupList));
                            // If position is past the end of the group, currentChannel stays
                            // null and nothing is played.
                            if (groupList != null && groupList.size() > position){
                                currentChannel = groupList.get(position);
                            }


                        }
                    } else {
                        currentChannel = liveChannelWithEpgModel;
                    }

                    if (currentChannel != null) {
                        LiveChannelModel liveTVModel = currentChannel.getLiveTVModel();
                        if (liveTVModel != null) {
                            // A stream id that already holds a URL is used as-is; any other id is
                            // turned into a live ".ts" URL from the connection and the channel's
                            // stored links.
                            if (liveTVModel.getStream_id().contains("http")) {
                                streamUrl = liveTVModel.getStream_id();
                            } else {
                                streamUrl = AppHelper.buildStreamUrl(activity, connectionInfo, "live", liveTVModel.getStream_id(), "ts", liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
                            }

                        }

                    }
                } catch (Exception e) {
                    // Any failure here leaves streamUrl null, so playStream shows the no-content
                    // text and no further retry happens.
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread; playStream handles a null or empty URL.
                playStream(streamUrl);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            // expiryText and userInfo are task fields that carry data from doInBackground to
            // onPostExecute.
            public String expiryText;
            public XstreamUserInfoModel userInfo;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // A null userInfo, from no row or a failed read, leaves expireDateText unchanged.
                if (userInfo != null) {


                    // A null or empty expiry counts as no end date and shows the unlimited string.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // Seconds are converted to milliseconds before formatting, so "3600"
                            // becomes 3600000; a non-numeric value shows N/A.
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expiryText = "N/A";
                        }
                    } else {

                        expiryText = activity.getString(R.string.str_unlimited);
                    }

                    UtilMethods.log("expire123_", String.valueOf(expiryText));
                    // An empty formatted result falls back to the unlimited string as well.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }

                }
            }

            @Override
            public Void doInBackground(Void... params) {


                try {
                    // Exceptions, such as a null connectionInfo, are caught and leave userInfo
                    // null.
                    userInfo = AppDatabase.getInstance(activity).getXstreamUserInfo(connectionInfo.getUid());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        }.execute();
    }

    /**
     * This method is responsible for displaying a ticker with notifications.
     * It retrieves the notifications from the preferences, and if notifications
     * exist, it checks the remote configuration setting to determine whether
     * the ticker should be displayed. If enabled, it sets the title and content
     * of the ticker and starts its animation; otherwise, it hides the ticker.
     */
    private void showTicker() {
        String notificationsJson = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        // Gson returns null for a null JSON string, which sends the flow to the hide branch.
        notifications = new Gson().fromJson(notificationsJson, ModelNotifications.class);

        if (notifications != null) {
            // The ticker needs both stored notifications and the dashboard-ticker flag from a
            // non-null remote config.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts after the text is set, so the scroll runs over the new message.
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(GONE);
            }
        } else {
            tickerLayout.setVisibility(GONE);

        }


    }


    private void playStream(final String url) {
        UtilMethods.log("groupList123_url", String.valueOf(url));
        // Only a non-empty URL and an existing player lead to playback; anything else falls to the
        // no-content branch at the end.
        if (url != null && !url.equalsIgnoreCase("") && mediaPlayer != null) {
            try {
                noContentText.setVisibility(GONE);
                // Re-registers the preview click that the no-content branch may have removed
                // earlier.
                playerLayout.setOnClickListener(this);
                // reset() returns the player to the Idle state, which setDataSource requires; this
                // lets the same player be reused after a prior load, error or playback.
                mediaPlayer.reset();
                Map<String, String> header = new HashMap<>();

                // Sends one request header built from remote config; a null remoteConfig throws
                // here and lands in the catch below.
                header.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(activity, Uri.parse(url), header);
                // Preparation is asynchronous, so the method returns at once and playback starts
                // in onPrepared.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(VISIBLE);
                // Listeners are set after prepareAsync, but the player posts its events to the
                // main looper it was created on, so they are in place before any callback is
                // delivered.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // A stream that finishes preparing while paused is not started, and
                        // isPrepared stays false; onResume then starts a fresh load.
                        if (!isPaused) {
                            progressBar.setVisibility(GONE);
                            mediaPlayer.start();
                            isPrepared = true;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        UtilMethods.log("groupList123_error", String.valueOf(what));
                        // Each error moves to the next index in the group; once the index passes
                        // the group's end, loadChannel finds no channel and playback stops with
                        // the no-content text.
                        retryCount++;
                        if (!isLoggingOut) {
                            loadChannel(retryCount);
                        }
                        // Returning true marks the error as handled, so the player does not also
                        // call a completion listener.
                        return true;
                    }
                });

                // Optional: Set listener for buffering updates
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int i1) {
                        UtilMethods.log("groupList123_onInfo", String.valueOf(what));
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            // Buffering started, show loading indicator
                            progressBar.setVisibility(VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            // Buffering ended, hide loading indicator
                            progressBar.setVisibility(GONE);
                        }
                        // Returning false lets the player continue its default handling of info
                        // events.
                        return false;
                    }
                });
            } catch (Exception e) {
                // Setup failures, such as an invalid URL or a missing header config, show the
                // no-content text and stop the spinner without a retry.
                e.printStackTrace();
                noContentText.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
            }

        } else {
            noContentText.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            // Clearing the listener means a tap on an empty preview opens nothing.
            playerLayout.setOnClickListener(null);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void logout() {
        // Set before the helper runs, so player errors that fire while logging out do not start
        // another load.
        isLoggingOut = true;
        AppHelper.logout(activity, connectionInfo, remoteConfig);
    }

    @Override
    public void onClick(View v) {
        // Sends the clicked view's resource entry name to analytics before the action runs.
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));
        switch (v.getId()) {
            case R.id.ll_app_list:
            case R.id.iv_app_list:
                Intent intentAppList = new Intent(activity, SettingsFragmentActivity.class);
                intentAppList.putExtra("connectionInfoModel", connectionInfo);
                intentAppList.putExtra("req_name", RequestNames.APP_LIST);
                intentAppList.putExtra("req_tag", 22);
                startActivity(intentAppList);
                break;
            case R.id.iv_lock_app_list:
                Intent intentLockApp = new Intent(activity, SettingsFragmentActivity.class);
                intentLockApp.putExtra("connectionInfoModel", connectionInfo);
                intentLockApp.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intentLockApp.putExtra("req_tag", 23);
                startActivity(intentLockApp);
                break;
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.iv_logout:
                // Logout asks for confirmation first; on confirm the session flag is cleared
                // before logout() runs.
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
            case R.id.iv_switch_account:
                // Switching account has no confirmation; it clears the session flag and delegates
                // at once.
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(activity, connectionInfo, remoteConfig);
                break;
            case R.id.ll_vpn:
                // For unsubscribed users with a loaded rewarded ad and in-app subscriptions on,
                // the unlock dialog comes first; otherwise the VPN screen opens only when the
                // remote config enables VPN, else a no-permission toast appears.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfigModel.getSub_in_app_status() && AppHelper.isRewardedAdLoaded(activity.rewardedAd)) {
                    AppHelper.showRewardedUnlockDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent intentVPN = new Intent(activity, SettingsFragmentActivity.class);
                        intentVPN.putExtra("connectionInfoModel", connectionInfo);
                        intentVPN.putExtra("req_name", RequestNames.VPN);
                        intentVPN.putExtra("req_tag", 19);
                        startActivity(intentVPN);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Opens the premium screen with request tag 20; no view in initViews registers this id
            // with the fragment.
            case R.id.ll_upgrade_to_premium:
                Intent intentPremium = new Intent(activity, SettingsFragmentActivity.class);
                intentPremium.putExtra("connectionInfoModel", connectionInfo);
                intentPremium.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intentPremium.putExtra("req_tag", 20);
                startActivity(intentPremium);
                break;
            case R.id.ll_livetv:
                openStreamType("live");


                break;
            case R.id.ll_movies:
                openStreamType("movie");


                break;
            case R.id.ll_series:
                openStreamType("series");


                break;
            // The radio icon opens the live TV activity in radio mode for the current connection.
            case R.id.iv_radio:
                Intent intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);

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
            case R.id.ll_recent:
                Intent recentIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;
            case R.id.ll_account:
                Intent accountIntent = new Intent(activity, SettingsFragmentActivity.class);
                accountIntent.putExtra("connectionInfoModel", connectionInfo);
                accountIntent.putExtra("req_name", RequestNames.ACCOUNT);
                accountIntent.putExtra("req_tag", 1);
                startActivity(accountIntent);
                break;
            case R.id.ll_recording:
                openRecording();
                break;
            case R.id.iv_setting:
                DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The dialog is dismissed before launching, so it does not stay open
                        // behind the settings screen; a launch failure shows a short toast.
                        dialog.dismiss();
                        try {
                            // Prefer the Android TV settings app when it is available
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent settingsIntent = new Intent();
                                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                settingsIntent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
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
                });
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(activity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;

            case R.id.ll_catch_up:

                // Catch-up opens only when the remote config allows it; otherwise a no-permission
                // toast appears.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent catchUpIntent = new Intent(activity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            // The refresh tile and the refresh icon open the same settings request with tag 17.
            case R.id.ll_refresh_data:
            case R.id.iv_refresh:
                Intent refreshIntent = new Intent(activity, SettingsFragmentActivity.class);
                refreshIntent.putExtra("connectionInfoModel", connectionInfo);
                refreshIntent.putExtra("req_name", RequestNames.REFRESH);
                refreshIntent.putExtra("req_tag", 17);
                startActivity(refreshIntent);
                break;
            // Full-screen playback takes the connection from the static DashBoardActivity field,
            // not this fragment's argument.
            case R.id.fl_player:
                Intent playerIntent = new Intent(activity, LiveTVActivity.class);
                playerIntent.putExtra("media_type", "live_fullscreen");
                playerIntent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
                LiveChannelWithEpgModel channel = currentChannel;
                // With no channel loaded, the click does nothing and no activity starts.
                if (channel == null) break;
                playerIntent.putExtra("currentPlayingChannel", channel);
                // The group name comes from the channel's live model, which the player uses
                // alongside the channel itself.
                playerIntent.putExtra("currentlySelectedGroupName", channel.getLiveTVModel().getCategory_name());
                activity.startActivity(playerIntent);
                break;
            case R.id.ivNotification:
                Intent i = new Intent(activity, AnnouncementActivity.class);
                i.putExtra("connectionInfoModel", connectionInfo);
                startActivity(i);
                break;
            case R.id.iv_reminder_list:

                // The reminder list opens with media type "catch_up", the same value the catch-up
                // tile sends to its own screen.
                Intent reminderListIntent = new Intent(activity, RemainderListActivity.class);
                reminderListIntent.putExtra("connectionInfoModel", connectionInfo);
                reminderListIntent.putExtra("media_type", "catch_up");
                startActivity(reminderListIntent);

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the MediaPlayer when not needed
        if (mediaPlayer != null) {
            // Frees the player's native resources; onPause has already run, so playback is stopped
            // or paused first.
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before pausing so an onPrepared callback arriving later does not start playback.
        isPaused = true;
        // pause() is only valid once the player is prepared, which is why isPrepared guards it.
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing isPaused lets the new load's onPrepared start playback.
        isPaused = false;
        try {
            // Reloads at the current retryCount; on first display this follows the load started by
            // bindData, and the later playStream resets the player, so the second load replaces
            // the first.
            loadChannel(retryCount);
        } catch (Exception e) {
        }

    }


}
