/*
 * Runs a dashboard screen that shows account details, an optional scrolling notice, a grid of
 * navigation tiles and a small live-TV preview, and opens other screens when those views are
 * clicked. onCreate takes the host activity and its static connection info. onCreateView binds
 * views and creates the MediaPlayer in initVar, fills the header from remote config and stored
 * preferences in setData, and checks for radio channels in the background. Each onResume picks a
 * channel in a background task and hands its URL to playStream, whose error listener bumps
 * streamErrorCount and retries with the next channel index until logout sets fallbackTried.
 * onPause pauses a prepared player, onDestroyView releases it, and all clicks meet in the single
 * onClick switch keyed on view id.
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
import android.util.Log;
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
import unnamed.AnalyticsTracker;
import unnamed.BackgroundTask;
import unnamed.ConfigChecker;
import unnamed.DialogHelper;
import unnamed.FocusScaleListener;
import unnamed.RequestNames;
import unnamed.SessionState;
import unnamed.DialogCallbacks;

public class DashboardSevenTeenFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys used by newInstance to store the two string arguments and by onCreate to read
     * them back into argValue1 and argValue2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Log tag, used for the expiry-date debug line in setData.
     */
    public static final String TAG = "DashboardSevenTeenFrag";
    public String argValue1;
    public String argValue2;
    public LinearLayout llPlaylist;
    public TextView txtNoContent;
    public RemoteConfigModel remoteConfigModel;
    public TextView textViewAccountName, txtTickerTitle;
    public MarqueeView txtTickerText;
    public ModelNotifications modelNotification;
    public TextView txtExpireDate;
    public LinearLayout llAccount;
    public SevenDashboardTextView ll_livetv,
            ll_movies, ll_series, ll_epg, ll_recent,
            ll_favourite, ll_settings, ll_catch_up,
            ll_recording, ll_multi_screen, ll_search;
    public ImageView wifiIcon, imgSettingIcon, reminderIcon, refreshIcon, logoutIcon, imgSwitchAccount, appListIcon, lockAppListIcon;
    public TextureView textureView;
    /**
     * Host activity cast in onCreate; intents, resources and database calls all go through it, so
     * the cast throws ClassCastException if the fragment is hosted by any other activity type.
     */
    public DashBoardActivity activity;
    /**
     * Copied once in onCreate from the activity's static field; if that static is reassigned later
     * this field keeps the old object, while setData reads the static directly for the account
     * name and switch-account check.
     */
    public ConnectionInfoModel connectionInfoModel;
    public RelativeLayout rLTickerInfo;

    public ImageView appLogo;
    /**
     * Created in initVar and reused for every channel through reset in playStream; released in
     * onDestroyView.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Surface wrapping the TextureView's texture, kept so onSurfaceTextureDestroyed can release
     * it.
     */
    private Surface playerSurface;
    /**
     * Set true in onPrepared once playback starts and cleared when a new channel load begins;
     * onPause checks it so pause is called only on a started player.
     */
    public boolean isPrepared = false;

    public ProgressBar playerProgressBar;
    /**
     * Written by the background step of loadCurrentChannel and read by the player-frame click to
     * open full-screen playback; null means there is nothing to open.
     */
    public LiveChannelWithEpgModel currentPlayingChannel;
    public FrameLayout flPlayer;
    public ImageView ivNotification, ivRadio, ivSearch;
    /**
     * Set by onPause and cleared by onResume; onPrepared reads it so a stream that finishes
     * preparing while the fragment is paused is not started.
     */
    public boolean isPaused = false;
    /**
     * Counts playback errors for this fragment instance and doubles as the channel index for the
     * next attempt, both in the error listener and in onResume. Example: after two errors the next
     * load asks for index 2, the third channel of the first category.
     */
    public int streamErrorCount = 0;
    /**
     * Set by logout; once true the error listener no longer starts new channel loads.
     */
    public boolean fallbackTried = false;

    public DashboardSevenTeenFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardSevenTeenFragment.
     */
    public static DashboardSevenTeenFragment newInstance(String param1, String param2) {
        DashboardSevenTeenFragment fragment = new DashboardSevenTeenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so the field is ready before onCreateView and every helper below use
        // it.
        activity = (DashBoardActivity) getActivity();
        connectionInfoModel = DashBoardActivity.connectionInfo;

        // Arguments are absent when the fragment was made with the bare constructor; the two
        // fields then stay null.
        if (getArguments() != null) {
            argValue1 = getArguments().getString(ARG_PARAM1);
            argValue2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dashboard_seventeen, container, false);

        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 17 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "17 layout");

        // Order matters: initVar must bind the views before setData writes into them and before
        // loadChannelList's result touches ivRadio. Playback is not started here; onResume starts
        // it.
        initVar(view);
        setData();
        loadChannelList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player's decoder and network resources when the view goes away; the field
        // still points at the released player, and initVar assigns a fresh one if the view is
        // created again.
        if (mediaPlayer != null) {

            mediaPlayer.release();
        }
    }

    /**
     * The visibility blocks below run in order and each later one overwrites the
     * switch-account/logout pair, so the last rule that runs decides. Example: with remote config
     * present, xstream mode on and the switch-account check false, the logout icon shows whatever
     * the app-name check chose.
     */
    private void setData() {

        AppHelper.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfigModel = MyApplication.getRemoteConfig();
        String AppName = MyApplication.getInstance().getPrefManager().getAppName();

        // First choice between switch-account and logout, made by comparing the stored app name
        // with one fixed name, ignoring case; it only lasts when remote config is null.
        if (AppName != null && AppName.equalsIgnoreCase("Purple IPTV")) {

            imgSwitchAccount.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {

            imgSwitchAccount.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }


        // Reads the static connection again rather than the copied field; a null connection shows
        // the unknown label instead.
        if (DashBoardActivity.connectionInfo != null) {
            AppHelper.setAccountName(textViewAccountName, DashBoardActivity.connectionInfo);
        } else {
            textViewAccountName.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }


        // Without remote config, the reminder, wifi, settings and lock icons keep the visibility
        // given in the layout.
        if (remoteConfigModel != null) {
            if (remoteConfigModel.getRemind_me()) {
                reminderIcon.setVisibility(View.VISIBLE);
            } else {
                reminderIcon.setVisibility(View.GONE);
            }

            if (remoteConfigModel.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }

            if (remoteConfigModel.isShowSettings()) {
                imgSettingIcon.setVisibility(View.VISIBLE);
            } else {
                imgSettingIcon.setVisibility(View.GONE);
            }

            remoteConfigModel.isShowAppList();

            // The private-menu flag alone decides whether the lock icon beside the app list is
            // shown.
            if (remoteConfigModel.isPrivate_menu()) {
                // do lock item
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }

            // Overrides the app-name choice above: xstream mode shows logout, anything else shows
            // switch-account.
            if (UtilMethods.isXstreamMode(remoteConfigModel)) {
                imgSwitchAccount.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                imgSwitchAccount.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }


            // Can only turn switch-account on; when the check is false the xstream choice stands.
            if (ConfigChecker.isSwitchAccountEnabled(remoteConfigModel, DashBoardActivity.connectionInfo)) {
                imgSwitchAccount.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

        }

        // Code-login accounts carry their server info as JSON on the connection; other accounts
        // read the expiry from the database in loadExpiryDate.
        if (connectionInfoModel != null) {
            if (FetchDataActivity.isCodeLogin(connectionInfoModel)) {

                try {
                    Gson gson = new Gson();
                    ModelServerinfo serverinfo =
                            gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                    if (serverinfo != null) {
                        if (serverinfo.getUserInfo() != null && serverinfo.getUserInfo().getExpDate() != null) {


                            // The expiry is stored as seconds and multiplied by 1000 to get
                            // milliseconds for formatting. Example: "86400" becomes 86400000 ms. A
                            // non-numeric value throws NumberFormatException and ends in the catch
                            // below.
                            String ExpDate = UtilMethods.formatDate(Long.parseLong(serverinfo.getUserInfo().getExpDate()) * 1000L, "dd MMM yyyy");
                            txtExpireDate.setText(ExpDate);
                            Log.d(TAG, "bindData: exp date: " + ExpDate);

                        } else {
                            txtExpireDate.setText("N/A");
                        }
                    } else {
                        txtExpireDate.setText("N/A");
                    }


                } catch (Exception e) {
                    // Malformed JSON or an unparsable date land here, so the label falls back to
                    // N/A instead of aborting setData and skipping the ticker.
                    e.printStackTrace();
                    txtExpireDate.setText("N/A");
                }

            } else {
                loadExpiryDate();
            }
        }


        // load ticker
        setupTicker();


    }

    /**
     * Must run before setData and anything else that touches these fields, since it is the only
     * place they are bound. It also creates the MediaPlayer and the TextureView listener that
     * hands it a Surface once the texture exists.
     */
    private void initVar(View view) {



        /* Category */
        ll_livetv = view.findViewById(R.id.ll_livetv);
        ll_movies = view.findViewById(R.id.ll_movies);
        ll_series = view.findViewById(R.id.ll_series);
        ll_epg = view.findViewById(R.id.ll_epg);
        ll_recent = view.findViewById(R.id.ll_recent);
        ll_favourite = view.findViewById(R.id.ll_favourite);
        ll_settings = view.findViewById(R.id.ll_settings);
        ll_catch_up = view.findViewById(R.id.ll_catch_up);
        ll_recording = view.findViewById(R.id.ll_recording);
        ll_multi_screen = view.findViewById(R.id.ll_multi_screen);
        ll_search = view.findViewById(R.id.ll_search);


        llAccount = view.findViewById(R.id.ll_account);
        llPlaylist = view.findViewById(R.id.llplaylist);
        rLTickerInfo = view.findViewById(R.id.rl_tickerinfo);


        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        imgSwitchAccount = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        ivSearch = view.findViewById(R.id.iv_search);
        imgSettingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        textViewAccountName = view.findViewById(R.id.tv_account_name);
        txtTickerTitle = view.findViewById(R.id.txt_tickertitle);
        txtTickerText = view.findViewById(R.id.txttickertext);
        txtExpireDate = view.findViewById(R.id.tv_expire_date);


        appLogo = view.findViewById(R.id.app_logo);

        flPlayer = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        txtNoContent = view.findViewById(R.id.txt_no_content);
        // Hidden until playStream finds no stream or fails to set one up.
        txtNoContent.setVisibility(View.GONE);


        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        // The same focus listener with factor 1.7 is given to each header icon set up below.
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);

        playerProgressBar = view.findViewById(R.id.progressBar_player);

        ivNotification = view.findViewById(R.id.ivNotification);
        ivNotification.setOnFocusChangeListener(new FocusScaleListener(ivNotification, 1.7f));
        ivNotification.setOnClickListener(this);




        // The notification icon shows only when AppHelper reports a non-TV device.
        if (!AppHelper.isTvDevice(activity)) {

            ivNotification.setVisibility(View.VISIBLE);
        } else {

            ivNotification.setVisibility(View.GONE);
        }








        // Created before the texture listener is installed, so the listener's null check passes
        // when the surface becomes available.
        mediaPlayer = new MediaPlayer();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Surface is ready, attach it to MediaPlayer
                if (mediaPlayer != null) {
                    // A new Surface wraps the texture each time it becomes available; the
                    // reference is kept so it can be released when the texture is destroyed.
                    Surface surfaceObj = new Surface(surface);
                    playerSurface = surfaceObj;
                    mediaPlayer.setSurface(surfaceObj);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The Surface made for the player is released here, and returning true lets
                // TextureView release the SurfaceTexture itself.
                if (playerSurface != null) {
                    playerSurface.release();
                    playerSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });


        ivRadio = view.findViewById(R.id.iv_radio);
        ivRadio.setOnFocusChangeListener(new FocusScaleListener(ivRadio, 1.7f));


        // Each tile gets its label, centered gravity, icon and icon size; getDimension returns
        // pixels as a float, and the cast to int drops any fraction.
        ll_livetv.setTextAndIcon(activity.getString(R.string.str_dashboard_live_tv),
                Gravity.CENTER,
                R.drawable.new_ic_tv,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );

        ll_movies.setTextAndIcon(activity.getString(R.string.str_dashboard_movie),
                Gravity.CENTER,
                R.drawable.new_ic_movies,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );

        ll_series.setTextAndIcon(activity.getString(R.string.str_dashboard_series),
                Gravity.CENTER, R.drawable.new_ic_series,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );

        ll_epg.setTextAndIcon(activity.getString(R.string.str_dashboard_epg),
                Gravity.CENTER, R.drawable.new_ic_epg,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );

        ll_recent.setTextAndIcon(activity.getString(R.string.str_dashboard_recents),
                Gravity.CENTER, R.drawable.new_ic_history,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );

        ll_favourite.setTextAndIcon(activity.getString(R.string.str_dashboard_favourites),
                Gravity.CENTER,
                R.drawable.new_ic_favourites,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );

        ll_settings.setTextAndIcon(activity.getString(R.string.str_dashboard_settings),
                Gravity.CENTER, R.drawable.new_ic_settings,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );
        ll_catch_up.setTextAndIcon(activity.getString(R.string.str_dashboard_catch_up),
                Gravity.CENTER, R.drawable.new_ic_catch_up,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );
        ll_recording.setTextAndIcon(activity.getString(R.string.str_dashboard_recording),
                Gravity.CENTER, R.drawable.new_ic_recording,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );

        ll_multi_screen.setTextAndIcon(activity.getString(R.string.str_dashboard_multi_screen),
                Gravity.CENTER, R.drawable.new_ic_multi_screen,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );

        ll_search.setTextAndIcon(activity.getString(R.string.str_search),
                Gravity.CENTER, R.drawable.ic_search_svg,
                (int) activity.getResources()
                        .getDimension(R.dimen.dashboard_image_size_mastermind_30)

        );

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        ivSearch.setOnFocusChangeListener(new FocusScaleListener(ivSearch, 1.7f));
        imgSettingIcon.setOnFocusChangeListener(new FocusScaleListener(imgSettingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        imgSwitchAccount.setOnFocusChangeListener(new FocusScaleListener(imgSwitchAccount, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));


        // Every click target routes to this fragment's onClick, which switches on the view id.
        llAccount.setOnClickListener(this);
        llPlaylist.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        ll_livetv.setOnClickListener(this);
        ll_movies.setOnClickListener(this);
        ll_series.setOnClickListener(this);
        ll_epg.setOnClickListener(this);
        ll_favourite.setOnClickListener(this);
        ll_catch_up.setOnClickListener(this);
        ll_recording.setOnClickListener(this);
        ll_multi_screen.setOnClickListener(this);
        ll_settings.setOnClickListener(this);

        imgSwitchAccount.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ll_recent.setOnClickListener(this);
        imgSettingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);

        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);

        // Player-frame clicks open full screen; playStream removes this listener when there is no
        // stream and sets it again when one is loaded.
        flPlayer.setOnClickListener(this);
        ivRadio.setOnClickListener(this);


        // Request focus on the first option
        ll_livetv.requestFocus();
    }


    /**
     * Gson returns null for null or empty JSON, so with no stored notification the ticker is
     * hidden. It shows only when a notification exists and remote config enables the dashboard
     * ticker.
     */
    private void setupTicker() {
        // get noti data from pref
        Gson gson = new Gson();
        String modelNotificationJson = MyApplication.getInstance().getPrefManager().getNotificationsJson();

        modelNotification = gson.fromJson(modelNotificationJson, ModelNotifications.class);


        if (modelNotification != null) {
            if (remoteConfigModel != null && remoteConfigModel.getDashbord_ticker()) {
                rLTickerInfo.setVisibility(View.VISIBLE);

                // set title + message
                txtTickerTitle.setText(modelNotification.getTitle());
                txtTickerText.setText(modelNotification.getMsg());
                // Scrolling starts after the new message is set, so it scrolls the current text.
                txtTickerText.startScroll();
            } else {
                rLTickerInfo.setVisibility(View.GONE);
            }
        } else {

            rLTickerInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Reads the stored user info for this connection off the main thread, then formats the expiry
     * in onPostExecute, where views may be touched. If no row is found the label is left as it
     * was.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            String expireDate;
            XstreamUserInfoModel userInfoModel;

            @Override
            public void onPostExecute(Void file_url) {
                super.onPostExecute(file_url);

                if (userInfoModel != null) {


                    // A null or empty expiry means the label shows the unlimited string; a
                    // non-numeric one shows N/A.
                    if (userInfoModel != null && userInfoModel.getExpiry_date() != null && !userInfoModel.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // Same seconds-to-milliseconds conversion as the code-login path in
                            // setData.
                            expireDate = UtilMethods.formatDate(Long.parseLong(userInfoModel.getExpiry_date()) * 1000L, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expireDate = "N/A";
                        }
                    } else {
                        expireDate = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.log("expire123_", String.valueOf(expireDate));
                    // If formatDate yields null or empty text, the unlimited string is shown
                    // instead.
                    if (!TextUtils.isEmpty(expireDate)) {
                        txtExpireDate.setText(expireDate);
                    } else {
                        txtExpireDate.setText(activity.getString(R.string.str_unlimited));
                    }
                }

            }

            @Override
            public Void doInBackground(Void... params) {
                // Only reached from setData after it found connectionInfoModel non-null.
                userInfoModel = AppDatabase.getInstance(activity).getXstreamUserInfo(connectionInfoModel.getUid());

                return null;
            }
        }.execute();
    }


    /**
     * Loads the live channel list and shows the radio button when it is not empty.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelList() {
        // The radio query runs in the background and its result is assigned to the channelList
        // field, which onPostExecute then inspects on the main thread.
        new BackgroundTask<Void, Void>() {


            @Override
            public void onPostExecute(Void file_url) {
                super.onPostExecute(file_url);


                // The radio icon is only made visible here; when the list is null or empty it
                // keeps its layout visibility and hasChannels stays false.
                if (channelList != null) {
                    if (!channelList.isEmpty()) {
                        hasChannels = true;
                        ivRadio.setVisibility(View.VISIBLE);
                    } else {
                        hasChannels = false;
                    }
                } else {
                    hasChannels = false;

                }


            }

            @Override
            public Void doInBackground(Void... params) {

                channelList = AppDatabase.getInstance(
                        activity).getRadioChannels();


                return null;
            }
        }.execute();

    }
    /**
     * Set when the radio query returns at least one channel.
     */
    public boolean hasChannels = false;


    /**
     * @param index by default zero
     */
    @SuppressLint("StaticFieldLeak")
    private void loadCurrentChannel(int index) {
        // onPreExecute shows progress, doInBackground picks a channel and builds its URL, and
        // onPostExecute passes that URL, possibly null, to playStream on the main thread.
        new BackgroundTask<Void, Void>() {
            String streamUrl;


            @Override
            public void onPreExecute() {
                super.onPreExecute();

                playerProgressBar.setVisibility(View.VISIBLE);
                // Cleared so onPause does not pause the player while it is being reset and
                // prepared for the new stream.
                isPrepared = false;
            }

            @Override
            public void onPostExecute(Void file_url) {
                super.onPostExecute(file_url);
                // streamUrl stays null when there is no connection, no channel or no channel
                // model, and playStream then shows the no-content label.
                playStream(streamUrl);
            }

            @Override
            public Void doInBackground(Void... params) {
                // With no connection nothing is chosen, which leads to the no-content label.
                if (connectionInfoModel == null) {
                    return null;
                }
                // Category rows for live content; only the first row's category name is used
                // below.
                List<LiveChannelModel> liveCategoryList = AppDatabase.getInstance(
                        activity).getChannels(
                        connectionInfoModel.getUid(), true, "live");


                LiveChannelWithEpgModel lastWatchedChannel = AppDatabase.getInstance
                        (activity).getLastWatchedChannel(connectionInfoModel.getUid());
                // A last-watched channel wins at index zero. Without one, or after an error, the
                // channel is taken by index from the first category. For example, index 2
                // picks the third channel of that category.
                if (lastWatchedChannel == null || index > 0) {
                    // Cleared first so a channel from an earlier attempt is not reused when the
                    // index is past the end.
                    currentPlayingChannel = null;
                    if (liveCategoryList != null && !liveCategoryList.isEmpty()) {

                        List<LiveChannelWithEpgModel> liveChannelList = AppDatabase.getInstance
                                (activity).getChannelsByCategory(connectionInfoModel.getUid(), liveCategoryList.get(0).getCategory_name());
                        UtilMethods.log("groupList123_liveChannelList", String.valueOf(liveChannelList));
                        // When index is past the end of the list, no channel is chosen and
                        // playStream then gets null.
                        if (liveChannelList != null && liveChannelList.size() > index)
                            currentPlayingChannel = liveChannelList.get(index);

                    }

                } else {
                    currentPlayingChannel = lastWatchedChannel;
                }


                if (currentPlayingChannel != null) {
                    LiveChannelModel currentChannelModel = currentPlayingChannel.getLiveTVModel();
                    if (currentChannelModel != null) {


                        // A stream id that already contains "http" is used as the full URL;
                        // otherwise AppHelper builds one from the connection, the "live" type, the
                        // id, the "ts" extension and the channel's TS and M3U8 links.
                        if (currentChannelModel.getStream_id().contains("http")) {
                            streamUrl = currentChannelModel.getStream_id();
                        } else {

                            streamUrl = AppHelper.buildStreamUrl(activity, connectionInfoModel, "live", currentChannelModel.getStream_id(), "ts", currentChannelModel.getLinkTS(), currentChannelModel.getLinkM3u8());

                        }


                    }

                }

                return null;
            }
        }.execute();
    }

    /**
     * Replaced as a whole by loadChannelList with the radio channels; starts as an empty list.
     */
    public List<LiveChannelModel> channelList = new ArrayList<>();


    /**
     * Runs on the main thread. A null or empty URL shows no content and removes the player-frame
     * click. Otherwise the shared player is reset, given the URL with one header and prepared
     * asynchronously, and its listeners handle start, errors and the buffering spinner; any setup
     * exception shows no content.
     */
    private void playStream(String streamUrl) {

        UtilMethods.log("groupList123_url", String.valueOf(streamUrl));


        if (streamUrl == null || streamUrl.equalsIgnoreCase("")) {


            txtNoContent.setVisibility(View.VISIBLE);
            playerProgressBar.setVisibility(View.GONE);
            flPlayer.setOnClickListener(null);
            return;
        }


        txtNoContent.setVisibility(View.GONE);
        flPlayer.setOnClickListener(this);
        try {
            // reset returns the player to the idle state, which setDataSource requires after an
            // earlier stream was loaded or failed.
            mediaPlayer.reset();
            Map<String, String> headers = new HashMap<>();
            // Exactly one request header is sent, its key and value taken from remote config.
            headers.put(remoteConfigModel.getOnlineHeaderKey(), remoteConfigModel.getOnlineHeaderValue());

            mediaPlayer.setDataSource(activity, Uri.parse(streamUrl), headers);

            // prepareAsync returns at once; playback starts later in onPrepared.
            mediaPlayer.prepareAsync();
            playerProgressBar.setVisibility(View.VISIBLE);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    // If the fragment paused meanwhile, the player is left prepared but not
                    // started and isPrepared stays false; the next onResume loads the channel
                    // again from scratch.
                    if (!isPaused) {
                        playerProgressBar.setVisibility(View.GONE);
                        mediaPlayer.start();
                        isPrepared = true;
                    }
                }
            });


            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {


                    UtilMethods.log("groupList123_error", String.valueOf(what));
                    // Each error moves the retry index one step, and loadCurrentChannel skips the
                    // last-watched channel for any index above zero. Example: the last-watched
                    // channel fails, the count becomes 1, and the second channel of the first
                    // category is tried.
                    streamErrorCount++;


                    // try the next channel of the category unless logging out
                    if (!fallbackTried) {
                        loadCurrentChannel(streamErrorCount);

                    }


                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call an OnCompletionListener.
                    return true;
                }
            });

            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {


                    UtilMethods.log("groupList123_onInfo", String.valueOf(what));

                    // The spinner follows the player's buffering start and end notices.
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        playerProgressBar.setVisibility(View.VISIBLE);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        playerProgressBar.setVisibility(View.GONE);
                    }


                    return false;
                }
            });
        } catch (Exception e) {
            // setDataSource and prepareAsync can throw for a bad URI or a wrong player state; the
            // user then sees the no-content label.
            e.printStackTrace();
            playerProgressBar.setVisibility(View.GONE);
            txtNoContent.setVisibility(View.VISIBLE);
        }
    }


    /**
     * If the recording plugin is installed, its send targets get a bundle with this app's config
     * and colours and are offered through a chooser; otherwise the settings screen opens on the
     * recording-plugin request with tag 12.
     */
    private void shareRecordingList() {
        if (UtilMethods.isPackageInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<>();
            PackageManager pm = activity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("*/*");
            // Lists every activity that accepts ACTION_SEND for any MIME type; only those whose
            // package name contains the plugin package name are kept below.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resolveInfo = resInfos.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    Gson gson = new Gson();
                    // The plugin receives remote config and a colour set as JSON strings in a
                    // bundle, plus a request type asking for the recording list.
                    String remoteConfigModelJson = gson.toJson(remoteConfigModel);
                    Bundle bundle = new Bundle();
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
                    String colorModelJson = gson.toJson(colorModel);
                    bundle.putString("colorModelforrecording", colorModelJson);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelJson);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);

                    intent.putExtra("showrecordinglist", bundle);
                    // Also passes this app's package name, the OTG-path flag and the stored
                    // recording path.
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);


                }
            }
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first target becomes the chooser's main intent and the rest go in as extra
                // initial intents, so a single match still opens the chooser.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");

                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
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
    private void openStreamList(String stream_type) {

        // The stream type is "live", "movie" or "series", as passed by the tile click cases.
        UtilMethods.openStreams(activity, connectionInfoModel, stream_type);

    }

    @Override
    public void onClick(View v) {
        // getResourceEntryName needs a view id; every view registered for clicks in initVar was
        // found by id, so each has one.
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));

        // Each case starts an activity with the connection attached, shows a confirm dialog, or
        // hands off to a helper; the req_tag numbers pair with the req_name values read by
        // SettingsFragmentActivity.
        switch (v.getId()) {


            case R.id.ll_account:
                Intent accountIntent = new Intent(activity, SettingsFragmentActivity.class);
                accountIntent.putExtra("connectionInfoModel", connectionInfoModel);
                accountIntent.putExtra("req_name", RequestNames.ACCOUNT);
                accountIntent.putExtra("req_tag", 1);
                startActivity(accountIntent);

                break;

            case R.id.ll_upgrade_to_premium:
                Intent premiumIntent = new Intent(activity, SettingsFragmentActivity.class);
                premiumIntent.putExtra("connectionInfoModel", connectionInfoModel);
                premiumIntent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                premiumIntent.putExtra("req_tag", 20);
                startActivity(premiumIntent);

                break;

            case R.id.ll_vpn:
                // unsubscribed users may unlock the VPN with a rewarded ad
                if (!remoteConfigModel.isIs_subscribed()) {
                    if (activity.rewardedAd != null && activity.remoteConfigModel.getSub_in_app_status()
                            && AppHelper.isRewardedAdLoaded(activity.rewardedAd)) {
                        AppHelper.showRewardedUnlockDialog(activity,
                                activity.getString(R.string.str_rewarded_unlock_vpn_header),
                                activity.getString(R.string.str_rewarded_unlock_vpn_text),
                                activity.rewardedAd);
                        break;
                    }
                }

                if (remoteConfigModel != null && remoteConfigModel.isIs_vpn_on()) {
                    Intent vpnIntent = new Intent(activity, SettingsFragmentActivity.class);
                    vpnIntent.putExtra("connectionInfoModel", connectionInfoModel);
                    vpnIntent.putExtra("req_name", RequestNames.VPN);
                    vpnIntent.putExtra("req_tag", 19);
                    startActivity(vpnIntent);
                    break;
                }
                Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();

                break;

            case R.id.llplaylist:
                // The dialog text depends on xstream mode, logout or switch profile, but
                // confirming leads to logout either way.
                DialogHelper.showConfirmDialog(activity, UtilMethods.isXstreamMode(remoteConfigModel) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?", new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                        // The login flag is cleared before logout runs.
                        SessionState.isLoggedIn = false;
                        logout();

                    }

                    @Override
                    public void onCancel(Dialog dialog) {


                    }
                });


                break;
            case R.id.ivNotification:
                Intent intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                startActivity(intent);
                break;


            case R.id.iv_switch_account:
                // Clears the login flag and leaves the rest to AppHelper.
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(activity, connectionInfoModel, remoteConfigModel);

                break;

            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);

                break;

            case R.id.iv_app_list:
            case R.id.ll_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);

                break;

            case R.id.iv_logout:
                // Both buttons dismiss the dialog; only confirming logs out.
                DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        logout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });


                break;


            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);

                break;

            case R.id.iv_reminder_list:
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);

                break;


            case R.id.iv_wifi:
                Intent wifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifi);

                break;
            case R.id.iv_setting:


                DialogHelper.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();

                        try {


                            // Uses an explicit component for the TV settings main screen when that
                            // package is installed, otherwise the generic settings action.
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(new ComponentName("com.android.tv.settings",
                                        "com.android.tv.settings.MainSettings"));
                                startActivity(intent);

                            } else {
                                Intent i = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(i);
                            }


                        } catch (Exception e) {
                            // Reached when no activity can handle the settings intent, among other
                            // failures; the user gets a short toast.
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
            // The search icon and the search tile open the same universal search.
            case R.id.iv_search:
            case R.id.ll_search:

                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);

                break;

            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_multi_screen:

                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                startActivity(intent);


                break;
            case R.id.ll_recording:
                shareRecordingList();
                break;
            case R.id.ll_catch_up:


                // Catch-up opens only when remote config enables it; otherwise the no-permission
                // toast shows.
                if (UtilMethods.isCatchUpEnabled(remoteConfigModel)) {


                    Intent catchIntent = new Intent(activity, CategoryListActivity.class);
                    catchIntent.putExtra("connectionInfoModel", connectionInfoModel);
                    catchIntent.putExtra("media_type", "catch_up");
                    startActivity(catchIntent);

                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }


                break;
            case R.id.ll_favourite:

                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);

                break;
            case R.id.ll_series:

                openStreamList("series");
                break;
            case R.id.ll_movies:

                openStreamList("movie");
                break;
            case R.id.ll_livetv:


                openStreamList("live");
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfigModel, activity, connectionInfoModel);
                break;
            case R.id.ll_epg:
                Intent epgIntent = new Intent(activity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfoModel);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);

                break;

            case R.id.fl_player:


                // With no channel chosen yet, still loading or none found, the click does nothing.
                if (currentPlayingChannel == null) {
                    break;
                }
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("currentPlayingChannel", currentPlayingChannel);
                // The channel's category name is passed so full-screen playback opens in that
                // group.
                intent.putExtra("currentlySelectedGroupName", currentPlayingChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);

                break;
            case R.id.iv_radio:

                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);

                break;
        }

    }

    @SuppressLint("StaticFieldLeak")
    private void logout() {
        // Set before the logout helper runs, so a playback error during logout does not start
        // another channel load.
        fallbackTried = true;
        AppHelper.logout(activity, connectionInfoModel, remoteConfigModel);


    }


    @Override
    public void onPause() {
        super.onPause();
        // Set before pausing so a preparation that completes afterwards does not start playback.
        isPaused = true;

        // pause is called only on a prepared, started player.
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so the reload below may start playback when it is prepared.
        isPaused = false;
        try {
            // Every resume reloads at the current error count; with no errors, index zero prefers
            // the last-watched channel.
            loadCurrentChannel(streamErrorCount);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


}
