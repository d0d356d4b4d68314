/*
 * Shows a dashboard of menu tiles and header icons, plays a live channel preview in an embedded
 * TextureView, and sends each tap to another screen. onCreate captures the host DashBoardActivity
 * and the shared connection. onCreateView binds the views, applies the remote-config visibility
 * rules, fills the account and expiry text, shows the notification ticker and checks for radio
 * channels. onResume calls loadChannelAt, whose background lookup passes a URL to playStream.
 * MediaPlayer errors raise retryCount so the next channel of the same category is tried.
 * mediaPlayer, currentChannel, isStreamReady, isPaused and retryCount are shared by the lifecycle
 * callbacks, the player listeners and the click handler.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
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
 * Implements View.OnClickListener so that one onClick switch handles every view registered with
 * setOnClickListener(this), both in bindViews and in playStream.
 */
public class DashboardFiveFragment extends Fragment implements View.OnClickListener {
    //region Fields
    public static final String TAG = "DashboardFiveFragment";
    /**
     * Created once in bindViews and reused for every channel. playStream resets it before each new
     * source, the surface listener attaches the video output to it, onPause pauses it and
     * onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Cleared in onPreExecute of each loadChannelAt run and set in its doInBackground. A tap on
     * the player frame opens fullscreen only when this and its live model are non-null.
     */
    public LiveChannelWithEpgModel currentChannel;
    /**
     * True only after onPrepared has started playback, and set back to false when loadChannelAt
     * begins. onPause calls pause() only while this is true, because MediaPlayer does not accept
     * pause while idle or preparing.
     */
    public boolean isStreamReady = false;
    /**
     * Set in onPause and cleared in onResume. onPrepared checks it so that a stream which finishes
     * preparing while the fragment is paused does not start playing.
     */
    public boolean isPaused = false;
    /**
     * Serves as the channel index passed to loadChannelAt. Each player error adds one, and
     * onResume reloads at the current value, so after two errors a resume asks for the third
     * channel of the category.
     */
    public int retryCount = 0;
    /**
     * Set by loadRadioStreams once the database read returns. It is true exactly when radioStreams
     * is non-null and non-empty.
     */
    public boolean hasRadioStreams = false;
    /**
     * Starts as an empty list and is replaced in loadRadioStreams by the result of
     * getRadioChannels.
     */
    public List<LiveChannelModel> radioStreams = new ArrayList<>();

    // Flag to prevent retry after logout
    public boolean isLoggingOut = false;

    //region Notification
    public ModelNotifications notifications;
    //endregion

    //region  Params
    // Fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;
    //endregion

    //region Views
    public TextView noContentText;

    // Icons
    public ImageView appListIcon;
    public ImageView lockAppListIcon;
    public ImageView wifiIcon;
    public ImageView refreshIcon;
    public ImageView notificationIcon;
    public ImageView settingIcon;
    public ImageView searchIcon;
    public ImageView switchAccountIcon;
    public ImageView logoutIcon;
    public ImageView appLogo;

    // Head bar
    public TextView expireDateText;
    public TextView accountNameText;

    public MastermindDashboardTextView epgItem;
    public ImageView radioIcon;

    // Menus
    public MastermindDashboardTextView liveTvItem;
    public MastermindDashboardTextView seriesItem;
    public MastermindDashboardTextView moviesItem;
    public MastermindDashboardTextView searchItem;
    public MastermindDashboardTextView catchUpItem;
    public MastermindDashboardTextView vpnItem;
    public MastermindDashboardTextView accountItem;

    // Menus 2
    public MastermindDashboardTextView recentItem;
    public MastermindDashboardTextView recordingItem;
    public MastermindDashboardTextView favouriteItem;
    public MastermindDashboardTextView multiScreenItem;
    public MastermindDashboardTextView remoteSupportItem;
    public MastermindDashboardTextView appListItem;
    public MastermindDashboardTextView settingsItem;
    public MastermindDashboardTextView liveChannel247Item;
    public ImageView reminderIcon;

    // Player
    public FrameLayout playerFrame;
    public TextureView textureView;

    // Notification views
    public RelativeLayout tickerLayout;
    public TextView tickerTitleText;
    public MarqueeView tickerText;
    public ProgressBar progressBar;

    /**
     * The host activity, cast in onCreate. It is the Context for resources, database access,
     * dialogs and every intent this fragment starts.
     */
    public DashBoardActivity dashboardActivity;
    /**
     * Copied from the static DashBoardActivity.connectionInfo in onCreate, and most intents pass
     * this copy. The fullscreen player intent, the remote-support intent, the account label and
     * the switch-account check read the static field directly instead.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Assigned in bindData from MyApplication.getRemoteConfig() and null until then. The ticker,
     * the header visibility toggles and the VPN tile check it for null before reading flags.
     */
    public RemoteConfigModel remoteConfig;
    //endregion

    // Loads and shows notification in ticker
    private void loadNotifications() {
        // The notification comes from a JSON string kept in the preference manager. When Gson
        // yields null, the ticker is hidden.
        Gson gson = new Gson();
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            // The ticker needs both a parsed notification and the dashboard-ticker flag of the
            // remote config. A null remoteConfig hides it as well, so this must run after bindData
            // has assigned remoteConfig.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Start marquee
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    // Central logout handler using AppHelper
    @SuppressLint("StaticFieldLeak")
    private void performLogout() {
        // Set before the logout call, so a player error that arrives afterwards does not start
        // loadChannelAt again through the OnErrorListener.
        isLoggingOut = true;
        AppHelper.logout(dashboardActivity, connectionInfo, remoteConfig);
    }

    /**
     * Looks up every view, creates the MediaPlayer and its surface hookup, fills the menu tiles
     * and registers this fragment as click listener. It must run before bindData, which sets
     * visibility and text on these same views.
     */
    private void bindViews(View v) {
        // Head
        liveTvItem = v.findViewById(R.id.ll_livetv);
        moviesItem = v.findViewById(R.id.ll_movies);
        seriesItem = v.findViewById(R.id.ll_series);
        epgItem = v.findViewById(R.id.ll_epg);
        vpnItem = v.findViewById(R.id.ll_vpn);
        recentItem = v.findViewById(R.id.ll_recent);
        favouriteItem = v.findViewById(R.id.ll_favourite);
        settingsItem = v.findViewById(R.id.ll_settings);
        catchUpItem = v.findViewById(R.id.ll_catch_up);
        recordingItem = v.findViewById(R.id.ll_recording);
        multiScreenItem = v.findViewById(R.id.ll_multi_screen);
        searchItem = v.findViewById(R.id.ll_search);
        appListItem = v.findViewById(R.id.ll_app_list);
        accountItem = v.findViewById(R.id.ll_account);
        liveChannel247Item = v.findViewById(R.id.ll_247);
        remoteSupportItem = v.findViewById(R.id.ll_remotesupport);
        radioIcon = v.findViewById(R.id.iv_radio);
        // Each focusable icon gets a FocusScaleListener with factor 1.7f. The radio and
        // notification icons get it here, and the header icons get it after the tiles are filled.
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));
        lockAppListIcon = v.findViewById(R.id.iv_lock_app_list);
        appListIcon = v.findViewById(R.id.iv_app_list);
        switchAccountIcon = v.findViewById(R.id.iv_switch_account);
        logoutIcon = v.findViewById(R.id.iv_logout);
        searchIcon = v.findViewById(R.id.iv_search);
        settingIcon = v.findViewById(R.id.iv_setting);
        refreshIcon = v.findViewById(R.id.iv_refresh);
        wifiIcon = v.findViewById(R.id.iv_wifi);
        accountNameText = v.findViewById(R.id.tv_account_name);
        expireDateText = v.findViewById(R.id.tv_expire_date);
        appLogo = v.findViewById(R.id.app_logo);
        noContentText = v.findViewById(R.id.txt_no_content);
        noContentText.setVisibility(View.GONE);

        // Notification
        tickerLayout = v.findViewById(R.id.rl_tickerinfo);
        tickerTitleText = v.findViewById(R.id.txt_tickertitle);
        tickerText = v.findViewById(R.id.txttickertext);

        // Player
        playerFrame = v.findViewById(R.id.fl_player);
        textureView = v.findViewById(R.id.texture_view);
        notificationIcon = v.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon is shown only when AppHelper.isTvDevice reports a non-TV device.
        // It is gone on TV devices.
        if (!AppHelper.isTvDevice(dashboardActivity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        progressBar = v.findViewById(R.id.progressBar_player);
        // The player is created before the surface listener is registered, so
        // onSurfaceTextureAvailable can attach the surface as soon as the texture exists.
        mediaPlayer = new MediaPlayer();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // Holds the Surface wrapped around the TextureView's SurfaceTexture. It is kept so
            // that onSurfaceTextureDestroyed can release it.
            private Surface surf;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) {
                    // Wraps the texture in a Surface and hands it to the player as its video
                    // output. Each new texture gets a new Surface, and the previous one has
                    // already been released in onSurfaceTextureDestroyed.
                    surf = new Surface(surface);
                    mediaPlayer.setSurface(surf);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The player's Surface is detached and released here. Returning true tells
                // TextureView to release the SurfaceTexture itself when it is destroyed.
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surf != null) {
                    surf.release();
                    surf = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        // Each tile gets a label, a number that is 17 for most tiles and 15 for favourites and
        // recording, an icon drawable, and a size. The size is a dimension resource in pixels,
        // which getDimension returns as a float and the cast truncates. Recent, favourites and
        // search pass 0 instead of a dimension.
        liveTvItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_live_tv),
                17,
                R.drawable.new_ic_tv, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_movie),
                17,
                R.drawable.new_ic_movies, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_series),
                17,
                R.drawable.new_ic_series, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_vpn),
                17,
                R.drawable.ic_settings_vpn_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_app_list),
                17,
                R.drawable.ic_settings_app, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_epg),
                17,
                R.drawable.new_ic_epg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_recents),
                17,
                R.drawable.new_ic_history, 0);
        favouriteItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_favourites),
                15,
                R.drawable.new_ic_favourites, 0);
        settingsItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_settings),
                17,
                R.drawable.new_ic_settings, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        catchUpItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_catch_up),
                17,
                R.drawable.new_ic_catch_up, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_recording),
                15,
                R.drawable.new_ic_recording, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        multiScreenItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_multi_screen),
                17,
                R.drawable.new_ic_multi_screen, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchItem.setTextAndIcon(dashboardActivity.getString(R.string.str_search),
                17,
                R.drawable.ic_search_svg, 0);
        accountItem.setTextAndIcon(dashboardActivity.getString(R.string.settings_acc),
                17,
                R.drawable.ic_dashboard_acc_info, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        liveChannel247Item.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_247),
                17,
                R.drawable.ic_247_video_white_24dp, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        remoteSupportItem.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_remotesupport),
                17,
                R.drawable.ic_share_screen_white_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        // The remaining header icons get the same 1.7f FocusScaleListener as the radio and
        // notification icons above.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        //region Reminder List
        reminderIcon = v.findViewById(R.id.iv_reminder_list);
        // The reminder icon is wired here, but bindData decides whether it is visible from the
        // remind-me flag of the remote config.
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        //endregion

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
        lockAppListIcon.setOnClickListener(this);
        // playerFrame is registered here and again in playStream, which removes the listener when
        // there is no URL to play and restores it when there is one.
        playerFrame.setOnClickListener(this);
        liveChannel247Item.setOnClickListener(this);
        remoteSupportItem.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        // Gives the Live TV tile the initial focus for D-pad navigation, after every view and
        // listener has been set up.
        liveTvItem.requestFocus();
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamList(final String streamType) {
        // Delegates to UtilMethods.openStreams with the media type chosen in onClick: live for
        // both the Live TV and 24/7 tiles, movie, or series.
        UtilMethods.openStreams(dashboardActivity, connectionInfo, streamType);
    }

    /**
     * Starts asynchronous playback of url. When url is null or empty, as when loadChannelAt found
     * no channel, it shows the no-content text and turns off the spinner and fullscreen tap
     * instead.
     */
    private void playStream(final String url) {
        UtilMethods.log("groupList123_url", String.valueOf(url));
        if (url != null && !url.equalsIgnoreCase("")) {
            noContentText.setVisibility(View.GONE);
            // Turns the fullscreen tap back on, since the empty-URL branch below may have removed
            // it on an earlier call.
            playerFrame.setOnClickListener(this);
            try {
                // reset() returns the player to the idle state that setDataSource requires,
                // whether it was playing an earlier channel, still preparing or stopped by an
                // error.
                mediaPlayer.reset();
                // The header map holds one entry whose key and value come from the remote config.
                // If remoteConfig were still null, the lookup would throw and end in the catch
                // block below.
                Map<String, String> headers = new HashMap<>();
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(dashboardActivity, Uri.parse(url), headers);
                // prepareAsync returns at once and playback begins in onPrepared. The spinner is
                // shown until then, and listeners are attached for the rest of this preparation.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // If the fragment was paused during preparation, the player stays prepared
                        // but not started and the spinner stays visible. The next onResume loads a
                        // channel again through loadChannelAt, which resets the player.
                        if (!isPaused) {
                            progressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            isStreamReady = true;
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled, so MediaPlayer does not
                        // follow it with a completion callback.
                        UtilMethods.log("groupList123_error", String.valueOf(what));
                        // Try the next channel, unless logging out
                        retryCount++;
                        if (!isLoggingOut) {
                            loadChannelAt(retryCount);
                        }
                        return true;
                    }
                });

                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        UtilMethods.log("groupList123_onInfo", String.valueOf(what));
                        // Buffering start and end toggle the spinner during playback. Returning
                        // false leaves every info code, these two included, marked as not handled.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
                // No retry is scheduled, unlike the OnErrorListener path; the empty message shows.
                e.printStackTrace();
                // Any exception while setting up the source, including a bad URI or missing
                // headers, leaves the no-content text shown and hides the spinner.
                noContentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerFrame.setOnClickListener(null);
        }
    }

    /**
     * Picks the dashboard preview channel and plays it. At index 0 a last-played channel wins.
     * Otherwise, or with no play history, the index selects from the category of the first live
     * channel, e.g. index 2 is the third channel of that category. An index past the end leaves
     * no channel to play.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelAt(final int index) {
        // onPreExecute shows the spinner and clears the earlier choice. doInBackground picks the
        // channel and builds streamUrl from database reads. onPostExecute passes streamUrl to
        // playStream even when it is still null.
        new BackgroundTask<Void, Void>() {
            // Stays null when there is no connection, no channel at the index or no live model.
            // playStream then shows the no-content text.
            public String streamUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                isStreamReady = false;
                currentChannel = null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                playStream(streamUrl);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // With no connection nothing is read, streamUrl stays null, and playStream shows
                // the no-content text.
                if (connectionInfo == null) {
                    return null;
                }
                // Only the category name of the first entry of this list is used. It selects the
                // category whose channels are then indexed.
                List<LiveChannelModel> liveChannelList = AppDatabase.getInstance(dashboardActivity).getChannels(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel lastPlayed = AppDatabase.getInstance(dashboardActivity).getLastWatchedChannel(connectionInfo.getUid());
                // Example: with a last-watched channel, index 0 replays that channel, while a
                // retry at index 1 skips it and takes the second channel of the first live
                // channel's category.
                if (lastPlayed == null || index > 0) {
                    if (liveChannelList != null) {
                        if (!liveChannelList.isEmpty()) {
                            List<LiveChannelWithEpgModel> liveChannelList1 = AppDatabase.getInstance(dashboardActivity).getChannelsByCategory(connectionInfo.getUid(), liveChannelList.get(0).getCategory_name());
                            UtilMethods.log("groupList123_liveChannelList", String.valueOf(liveChannelList1));
                            // size() > index guards the lookup. With 3 channels in the category,
                            // indexes 0 to 2 select a channel, and index 3 leaves currentChannel
                            // null.
                            if (liveChannelList1 != null && liveChannelList1.size() > index) {
                                currentChannel = liveChannelList1.get(index);
                            }
                        }
                    }
                } else {
                    currentChannel = lastPlayed;
                }
                if (currentChannel != null) {
                    LiveChannelModel tvModel = currentChannel.getLiveTVModel();
                    if (tvModel != null) {
                        // A stream id that already contains "http" is treated as a full URL.
                        // Otherwise AppHelper.buildStreamUrl builds a live URL from the
                        // connection, the id, the "ts" extension and the model's TS and M3U8
                        // links.
                        if (tvModel.getStream_id().contains("http")) {
                            streamUrl = tvModel.getStream_id();
                        } else {
                            streamUrl = AppHelper.buildStreamUrl(dashboardActivity, connectionInfo, "live", tvModel.getStream_id(), "ts", tvModel.getLinkTS(), tvModel.getLinkM3u8());
                        }
                    }
                }
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadRadioStreams() {
        // The radio icon is only ever made visible here. When the list is empty or null, the icon
        // keeps the visibility the layout gives it, and hasRadioStreams is false.
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (radioStreams != null) {
                    if (!radioStreams.isEmpty()) {
                        hasRadioStreams = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioStreams = false;
                    }
                } else {
                    hasRadioStreams = false;
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Replaces the shared list with the database result, which onPostExecute checks
                // for null before checking for emptiness.
                radioStreams = AppDatabase.getInstance(dashboardActivity).getRadioChannels();
                return null;
            }
        }.execute();
    }

    /**
     * Factory that stores the two strings in the argument bundle, which onCreate reads back into
     * param1 and param2. Arguments in the bundle survive when the system re-creates the fragment,
     * and constructor parameters would not.
     */
    public static DashboardFiveFragment newInstance(String param1, String param2) {
        DashboardFiveFragment fragment = new DashboardFiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        // Reads the Xstream user info for the connection's uid and, in onPostExecute, writes a
        // formatted expiry into the header. A null record leaves the header text unchanged.
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (userInfo != null) {
                    // A missing or empty expiry_date shows the unlimited string. The value is in
                    // seconds, so "86400" becomes 86400000 ms before formatting as dd MMM yyyy. A
                    // non-numeric value throws NumberFormatException and shows N/A.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expiryText = UtilMethods.formatDate((Long.parseLong(userInfo.getExpiry_date()) * 1000), "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = dashboardActivity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.log("expire123_", String.valueOf(expiryText));
                    // The branches above always assign expiryText. This fallback is therefore
                    // reached only if formatDate returns null or an empty string.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                    // Marking the TextView selected lets it scroll as a marquee when its layout
                    // uses marquee ellipsizing. The account name gets the same treatment in
                    // bindData.
                    expireDateText.setSelected(true);
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // This task is only started from bindData when connectionInfo is non-null, so
                // getUid() has a connection to read here.
                userInfo = AppDatabase.getInstance(dashboardActivity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }
        }.execute();
    }

    /**
     * Fills the header and applies the remote-config visibility rules. onCreateView calls it after
     * bindViews, which created the views, and before loadRadioStreams.
     */
    private void bindData() {
        AppHelper.loadImage(dashboardActivity, "app_logo", appLogo, R.drawable.logo_wide);
        // Assigned first because loadNotifications at the end of this method reads it, and
        // playStream reads it later for the stream headers.
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // A match on one specific app name shows switch-account instead of logout. When
        // remoteConfig is non-null, the checks below override this choice.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // The account label reads the static connection rather than the copy in connectionInfo.
        // With no connection, it shows an unknown string taken from another module's resources.
        if (DashBoardActivity.connectionInfo != null) {
            AppHelper.setAccountName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            accountNameText.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        accountNameText.setSelected(true);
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
            // Xstream mode shows logout, and any other mode shows switch-account. This overrides
            // the app-name choice made above.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            // Checked last so that a blocked account always shows switch-account instead of
            // logout, overriding the isXstreamMode result.
            if (ConfigChecker.isSwitchAccountEnabled(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        if (connectionInfo != null) {
            // Code-login connections carry their server info as JSON inside the connection, so the
            // expiry is read here at once. Other logins read it from the database in
            // loadExpiryDate.
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // exp_date is in seconds and is multiplied by 1000 for formatDate. A
                            // parse failure, missing user info or a missing date shows N/A
                            // instead.
                            String expDate = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(expDate);
                            "bindData: exp date: ".concat(String.valueOf(expDate));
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
                expireDateText.setSelected(true);
            } else {
                loadExpiryDate();
            }
        }
        // Runs last because it needs the remoteConfig assigned at the top of this method.
        loadNotifications();
    }

    /**
     * If an app matching RECORDING_PLUGIN_PACKAGE is installed, offers a chooser over its ACTION_SEND
     * activities. Each target is passed the recording config, theme colors and recording path.
     * Otherwise opens the recording plugin screen in settings.
     */
    private void openRecordings() {
        // Checks whether the recording plugin package is installed. When it is not, the settings
        // screen opens instead of a chooser.
        boolean isWhoPackageInstalled = UtilMethods.isPackageInstalled(dashboardActivity, AppConstants.RECORDING_PLUGIN_PACKAGE);
        if (isWhoPackageInstalled) {
            List<Intent> targetedShareIntents = new ArrayList<>();
            PackageManager pm = dashboardActivity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // Queries every activity that accepts ACTION_SEND for any type. The loop then keeps
            // only those whose package name contains the plugin package string.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resInfo = resInfos.get(i);
                String packageName = resInfo.activityInfo.packageName;
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // Nine color values from this app's resources go into a ColorModel. Gson then
                    // serializes it next to the remote config for each matched activity.
                    ColorModel customModel = new ColorModel();
                    customModel.setUnselected_btn_color(dashboardActivity.getResources().getColor(R.color.unselected_btn_color));
                    customModel.setUnselected_categoryList(dashboardActivity.getResources().getColor(R.color.unselected_categoryList));
                    customModel.setSelected_color(dashboardActivity.getResources().getColor(R.color.selected_color));
                    customModel.setFocused_selected_color(dashboardActivity.getResources().getColor(R.color.focused_selected_color));
                    customModel.setSelected_categoryList(dashboardActivity.getResources().getColor(R.color.selected_categoryList));
                    customModel.setSecondary_text_color(dashboardActivity.getResources().getColor(R.color.secondary_text_color));
                    customModel.setColor_dialog_bg(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    customModel.setTab_selected(dashboardActivity.getResources().getColor(R.color.tab_selected));
                    customModel.setFocused_color(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                    Gson gson = new Gson();
                    String colorModel = gson.toJson(customModel);
                    String remoteConfigModel = gson.toJson(remoteConfig);

                    // The bundle goes in the "showrecordinglist" extra. Beside it travel this
                    // app's package name, the OTG path flag and the stored recording path.
                    Bundle args = new Bundle();
                    args.putString("remoteConfigModelforrecording", remoteConfigModel);
                    args.putString("reqtype", "showrecordinglist");
                    args.putString("colorModelforrecording", colorModel);
                    args.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", args);
                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    // setComponent and setPackage together pin each intent to the one matched
                    // activity.
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
            }
            // The installed-package check can pass while no ACTION_SEND activity of that package
            // matches. In that case nothing opens.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // createChooser takes the first intent as its main target and the rest go in
                // EXTRA_INITIAL_INTENTS. With two matches, for example, both appear in the one
                // chooser.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                dashboardActivity.startActivity(chooserIntent);
            }
        } else {
            // Without the plugin, the settings screen opens with the RECORDING_PLUGIN request, tag
            // 12 and the connection.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            dashboardActivity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is logged under the view's resource entry name, such as ll_livetv, before
        // the switch dispatches it.
        AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));
        // Only the cases that start an activity directly assign this intent. Dialogs, toasts and
        // helper calls leave it null.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.fl_player:
                // A tap before any channel has been chosen, or on a channel without a live model,
                // does nothing.
                if (currentChannel == null || currentChannel.getLiveTVModel() == null) {
                    break;
                }
                // Opens fullscreen live TV on the preview channel, passing its category name as
                // the selected group.
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                dashboardActivity.startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            // The header search icon and the search tile both lead to the same universal search
            // screen.
            case R.id.iv_search:
            case R.id.ll_search:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.iv_setting:
                // System settings open only after the user confirms the warning dialog. Cancelling
                // just dismisses it.
                DialogHelper.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // Prefer the Android TV settings app when it is installed
                            if (UtilMethods.isPackageInstalled(dashboardActivity, "com.android.tv.settings")) {
                                Intent settingsIntent = new Intent();
                                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                settingsIntent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                DashboardFiveFragment.this.startActivity(settingsIntent);
                            } else {
                                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                                DashboardFiveFragment.this.startActivity(settingsIntent);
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
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.iv_wifi:
                Intent setWIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(setWIntent);
                break;
            case R.id.iv_logout:
                // Logout asks for confirmation first. On confirm, SessionState.isLoggedIn is
                // cleared before performLogout, which also sets isLoggingOut to stop player
                // retries.
                DialogHelper.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        SessionState.isLoggedIn = false;
                        performLogout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            // The header app-list icon and the app-list tile both open the same settings request,
            // with tag 22.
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
            case R.id.iv_switch_account:
                // Switch-account clears the login state at once, with no confirmation and without
                // setting isLoggingOut.
                SessionState.isLoggedIn = false;
                AppHelper.switchAccount(this.dashboardActivity, connectionInfo, remoteConfig);
                break;
            case R.id.ll_livetv:
                // RequestNames.is247 is a shared static flag. Live TV clears it and the 24/7 tile
                // sets it, and both open the live stream list.
                RequestNames.is247 = false;
                openStreamList("live");
                break;
            case R.id.ll_movies:
                openStreamList("movie");
                break;
            case R.id.ll_series:
                openStreamList("series");
                break;
            case R.id.ll_epg:
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_vpn:
                // For an unsubscribed user with in-app subscription status on and a loaded
                // rewarded ad, the unlock dialog replaces the VPN screen and the case ends there.
                // Otherwise the VPN switch of the remote config chooses between the settings
                // screen and a no-permission toast.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed()) {
                    if (dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfigModel.getSub_in_app_status()
                            && AppHelper.isRewardedAdLoaded(dashboardActivity.rewardedAd)) {
                        Context context = dashboardActivity;
                        AppHelper.showRewardedUnlockDialog(dashboardActivity, context.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                        break;
                    }
                }
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_favourite:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when UtilMethods.isCatchUpEnabled allows it. Otherwise a
                // no-permission toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    intent = new Intent(dashboardActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_account:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                break;
            case R.id.ll_recording:
                openRecordings();
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.ll_recent:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_247:
                RequestNames.is247 = true;
                openStreamList("live");
                break;
            case R.id.ll_remotesupport:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.REMOTE_SUPPORT);
                intent.putExtra("req_tag", 6);
                intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
                startActivity(intent);
                break;
            // The radio icon only becomes visible after loadRadioStreams found channels. This case
            // opens LiveTVActivity with the radio_streams media type.
            case R.id.iv_radio:
                intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;
            case R.id.ivNotification:
                intent = new Intent(dashboardActivity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            // The reminder list is started with media_type catch_up, the same value the catch-up
            // tile passes to CategoryListActivity.
            case R.id.iv_reminder_list:
                intent = new Intent(dashboardActivity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a DashBoardActivity. Any other host throws
        // ClassCastException here.
        dashboardActivity = (DashBoardActivity) getActivity();
        // A copy of the static connection taken at creation. Code using this copy does not see
        // later reassignments of the static field.
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_dashboard_five, container, false);
        AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 5 layout");
        AnalyticsTracker.getInstance().trackEvent("layout", "5 layout");
        // The order matters. bindViews creates the views and the player that bindData and
        // loadRadioStreams then use.
        bindViews(v);
        bindData();
        loadRadioStreams();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            // Frees the native resources of the player when the fragment is destroyed.
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPaused is set first, so an onPrepared that arrives later sees it and does not start
        // playback.
        isPaused = true;
        // Pauses only a started stream, because the player does not accept pause while idle or
        // preparing.
        if (mediaPlayer != null && isStreamReady) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        try {
            // Each resume loads a channel at retryCount again, restarting the preview from a fresh
            // reset. Exceptions thrown while starting the load are ignored.
            loadChannelAt(retryCount);
        } catch (Exception e) {

        }
    }
}
