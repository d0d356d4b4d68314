/*
 * Full-screen player for one live channel taken, with its guide entries and connection details,
 * from the launching intent. Each onResume redraws an overlay with name, number, logo and current
 * and next programme, arms a five-second auto-hide, plays the stream and schedules a BluePlayer
 * setup ten seconds later. onStop cancels that setup and releases or stops the players, so every
 * resume starts over. Streams go to ExoPlayer when the chosen player equals
 * RequestNames.OPTION_THREE and to the VLC view otherwise. D-pad keys, Enter and taps on dummyView
 * reopen the overlay, while Back hides it first and only then releases and finishes.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fof.android.vlcplayer.VLCPlayer;
import com.gms.ads.vsdk.BluePlayer;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import unnamed.ActivityConfigurer;
import unnamed.ActivityTracker;
import unnamed.AnalyticsTracker;
import unnamed.AppHelper;
import unnamed.ReportDialog;
import unnamed.RequestNames;

@UnstableApi
public class StandaloneActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "StandaloneActivity";
    /**
     * Set to this activity in onCreate; the player, Glide, dialog and toast calls all use it, so
     * it is null until onCreate runs.
     */
    Context activityContext;
    /**
     * Read by PlayerListener through isDebugLogging to decide whether player events are logged.
     */
    private boolean debugLogging = false;
    private ConnectionInfoModel connectionInfo;
    private LiveChannelWithEpgModel channelWithEpg;

    private PlayerView playerView;
    private ExoPlayer exoPlayer;
    private BluePlayerView bluePlayerView;
    private BluePlayer bluePlayer;
    private VLCPlayer vlcPlayer;
    private android.view.View playerContainer;
    private android.view.View placeholderView;

    private View infoArea;
    private TextView aspectRatioText;
    private android.widget.ImageView backButton;
    private View channelInfoLayout, channelNameLayout, spaceLeft, spaceRight;
    private ImageView channelLogo, aspectButton, reportButton;
    private TextView channelNumber, channelName, noEpgText, currentEpgName, currentEpgTime, nextEpgName, nextEpgTime;
    private LinearLayout epgDetailsContainer;
    private ProgressBar epgProgress;
    private SimpleDateFormat timeFormat;
    private View epgDetailsLayout;

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The same Runnable instance is kept so removeCallbacks in onResume and onStop can find and
     * cancel the setup still pending on mainHandler.
     */
    private Runnable bluePlayerSetupTask = this::initBluePlayer;
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, the main
     * thread, so hideInfoTask may touch views.
     */
    private Handler hideHandler = new Handler();
    /**
     * Runs five seconds after the latest resetHideTimer call; focus moves to dummyView so a later
     * tap or center press there can reopen the overlay.
     */
    private Runnable hideInfoTask = new Runnable() {
        @Override
        public void run() {
            if (infoArea != null) {
                infoArea.setVisibility(android.view.View.GONE);
            }
            dummyView.requestFocus();
        }
    };
    private View dummyView;

    /**
     * Order matters: extras are read before setContentView, and bindViews runs here, before
     * onResume's init uses the bound views and channelWithEpg.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCompat();
            }
        });

        activityContext = this;
        ActivityConfigurer.configure(this);

        loadIntentExtras();
        setContentView(R.layout.activity_standalone);
        AnalyticsTracker.getInstance().trackScreen("ACTIVITY ", "MultiScreenFullPlayer");
        UtilMethods.applyActivitySettings(this);

        bindViews();
    }

    /**
     * Called on every resume, so overlay, focus, timer and playback restart after each stop;
     * playerView is looked up again because releasePlayers sets it to null.
     */
    private void init() {
        playerView = findViewById(R.id.player_view);
        updateChannelInfo(channelWithEpg);

        infoArea.setVisibility(android.view.View.VISIBLE);
        aspectButton.requestFocus();

        resetHideTimer();
        maybePlayChannel();
    }

    // Accessors used by PlayerListener
    public static PlayerView getPlayerView(StandaloneActivity activity) {
        return activity.playerView;
    }

    /**
     * Returns null once onStop or releasePlayers has released the player, so each caller checks
     * before use.
     */
    public static ExoPlayer getExoPlayer(StandaloneActivity activity) {
        return activity.exoPlayer;
    }

    public static boolean isDebugLogging(StandaloneActivity activity) {
        return activity.debugLogging;
    }

    private void maybePlayChannel() {
        if (channelWithEpg != null) {
            playChannel();
        }
    }

    /**
     * Runs ten seconds after a resume unless onStop cancels it; each run builds a new BluePlayer
     * on bluePlayerView, which onStop releases.
     */
    private void initBluePlayer() {
        bluePlayerView = findViewById(R.id.bluePlayerView);
        bluePlayer = new BluePlayer(activityContext, true, null, "purple",
                activityContext.getResources().getString(R.string
                        .app_name), AppHelper.getDeviceInfo(activityContext), false, UtilMethods.getPlayerConfig(activityContext))
                .initPlayer(bluePlayerView);
    }

    /**
     * The controller is hidden and the playerView reference dropped only when an ExoPlayer exists,
     * before it is stopped and released; VLC is released separately.
     */
    private void releasePlayers() {
        if (exoPlayer != null) {
            if (playerView != null) {
                playerView.hideController();
                playerView = null;
            }

            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }

    /**
     * Both fields stay null without an intent or when an extra is missing; updateChannelInfo,
     * playChannel and the report button then skip their work.
     */
    private void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            connectionInfo = intent.getParcelableExtra("connectionInfoModel");
            channelWithEpg = intent.getParcelableExtra("liveChannelWithEpgModel");
        }
    }


    /**
     * Focus landing on any of the three overlay buttons restarts the countdown, so the overlay
     * stays up while the user moves between them.
     */
    private void onReportFocusChange(android.view.View v, boolean hasFocus) {
        if (hasFocus) {
            resetHideTimer();
        }
    }

    private void onBackFocusChange(android.view.View v, boolean hasFocus) {
        if (hasFocus) {
            resetHideTimer();
        }
    }


    /**
     * Removing first keeps at most one pending hide: a reset three seconds in moves the hide to
     * eight seconds after the first start instead of five.
     */
    private void resetHideTimer() {
        hideHandler.removeCallbacks(hideInfoTask);
        hideHandler.postDelayed(hideInfoTask, 5000);
    }

    /**
     * Runs once from onCreate after setContentView; the overlay, the three buttons and dummyView
     * all send clicks to this activity's onClick.
     */
    private void bindViews() {
        infoArea = findViewById(R.id.rl_info_area);
        aspectRatioText = findViewById(R.id.txt_aspect_ratio);
        backButton = findViewById(R.id.iv_back_go);
        spaceLeft = findViewById(com.fof.android.vlcplayer.R.id.space_left);
        spaceRight = findViewById(com.fof.android.vlcplayer.R.id.space_right);
        channelNameLayout = findViewById(com.fof.android.vlcplayer.R.id.cl_channel_name);
        channelInfoLayout = findViewById(com.fof.android.vlcplayer.R.id.ll_full_channel_info);
        channelLogo = findViewById(R.id.live_full_channel_logo);
        aspectButton = findViewById(R.id.iv_full_aspect);
        reportButton = findViewById(R.id.iv_full_report);
        channelNumber = findViewById(R.id.live_full_channel_no);
        channelName = findViewById(R.id.live_classic_channel_name);
        epgProgress = findViewById(R.id.live_classic_epg_progress);
        epgDetailsLayout = findViewById(R.id.cl_epgdetails);
        noEpgText = findViewById(R.id.live_classic_no_epg);
        epgDetailsContainer = findViewById(R.id.ll_epg_details);
        currentEpgTime = findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = findViewById(R.id.live_classic_current_epg_name);
        nextEpgTime = findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = findViewById(R.id.live_classic_next_epg_name);
        infoArea.setOnClickListener(this);
        backButton.setOnClickListener(this);
        aspectButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        bluePlayerView = findViewById(R.id.bluePlayerView);
        // Guide times in the overlay are printed in the time zone id saved in preferences;
        // TimeZone.getTimeZone gives GMT for an id it does not know.
        timeFormat = AppHelper.getTimeFormat(activityContext);
        String timeZoneStr = MyApplication.getInstance().getPrefManager().getTimeZoneId();
        timeFormat.setTimeZone(TimeZone.getTimeZone(timeZoneStr));


        dummyView = findViewById(R.id.dummyviews);
        dummyView.setOnClickListener(this);
        vlcPlayer = findViewById(R.id.vlc_player);


        placeholderView = findViewById(R.id.clplayer);
        backButton.setOnFocusChangeListener((v, hasFocus) -> {
            onBackFocusChange(v, hasFocus);
        });

        aspectButton.setOnFocusChangeListener((v, hasFocus) -> {
            onAspectFocusChange(v, hasFocus);
        });
        reportButton.setOnFocusChangeListener((v, hasFocus) -> {
            onReportFocusChange(v, hasFocus);
        });
    }

    private void onAspectFocusChange(android.view.View v, boolean hasFocus) {
        if (hasFocus) {
            resetHideTimer();
        }
    }

    private void startStream(String videoPath) {
        playStream(videoPath);
    }


    /**
     * The remote config header is sent when its value is non-null, and a channel's own User-Agent
     * is added as well. Otherwise the map stays empty.
     */
    private void playStream(String videoPath) {
        String player = getIntent().getStringExtra("player");
        // The intent's "player" extra overrides the saved live player; only a match with
        // RequestNames.OPTION_THREE takes the ExoPlayer path, and any other value, null included,
        // goes to VLC.
        if (RequestNames.OPTION_THREE.equals(player != null ? player : MyApplication.getInstance().getPrefManager().getLiveTvPlayer())) {
            playWithExoPlayer(videoPath);
            return;
        }
        // VLC is set up on every call, marked as live content and given volume, before its source
        // is attached.
        vlcPlayer.initPlayer(vlcPlayer, null, false);
        vlcPlayer.setLiveContent(true);
        vlcPlayer.enableVolume();

        RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();


        Map<String, String> httpHeaders = new HashMap<>();
        if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
            httpHeaders.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }
        // The agent is put after the remote config header, so if that header's key is itself
        // "User-Agent" the channel's value replaces it.
        String userAgent = channelUserAgent();
        if (userAgent != null) {
            httpHeaders.put("User-Agent", userAgent);
        }

        vlcPlayer.setSource(Uri.parse(videoPath), httpHeaders, null);
        Log.d(TAG, "initializeExoPlayer: -->" + vlcPlayer.mMediaPlayer.getVolume());

    }

    /**
     * Yields the channel's agent trimmed, or null with no channel or an empty or null agent; an
     * agent of spaces alone passes the empty check and comes back as an empty string.
     */
    private String channelUserAgent() {
        if (channelWithEpg == null || TextUtils.isEmpty(channelWithEpg.getLiveTVModel().getUser_agent())) {
            return null;
        }
        return channelWithEpg.getLiveTVModel().getUser_agent().trim();
    }

    /**
     * Plays the stream with ExoPlayer, the player that the settings may choose (the "player" extra for a
     * movie or an episode, else the live player), in playerView,
     * which PlayerListener keeps showing the player's state; a tap on the picture does nothing.
     */
    private void playWithExoPlayer(String videoPath) {
        RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        // The remote config header becomes a default property of every HTTP request this factory
        // makes.
        if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
            httpFactory.setDefaultRequestProperties(Collections.singletonMap(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue()));
        }
        // Gets null when the channel has no agent, which leaves the platform's default agent in
        // place.
        httpFactory.setUserAgent(channelUserAgent());
        // An earlier player is released before a new one replaces it, so a repeated call does not
        // leave the old one running.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = new ExoPlayer.Builder(activityContext).setMediaSourceFactory(new DefaultMediaSourceFactory(httpFactory)).build();
        exoPlayer.addListener(new PlayerListener(this));
        // Only one surface shows at a time: VLC is hidden before playerView shows ExoPlayer's
        // picture.
        vlcPlayer.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        playerView.setOnClickListener(new NoOpClickListener(this));
        playerView.setPlayer(exoPlayer);
        exoPlayer.setMediaItem(MediaItem.fromUri(videoPath));
        // Setting play-when-ready before prepare starts playback as soon as enough media is
        // buffered.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
    }

    /**
     * Does nothing for a null channel, so the layout keeps whatever texts it already shows.
     */
    private void updateChannelInfo(LiveChannelWithEpgModel channelWithEpg) {
        if (channelWithEpg == null)
            return;
        LiveChannelModel channelModel = channelWithEpg.getLiveTVModel();
        channelName.setText(channelModel.getName());
        channelName.setSelected(true);
        channelNumber.setText(String.valueOf((int) channelModel.getNum()));

        // Load channel logo
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // The TV icon shows while the logo loads and stays if the load fails.
        options.placeholder(R.drawable.ic_smart_tv_svg);
        options.error(R.drawable.ic_smart_tv_svg);
        Glide.with(activityContext).load(channelModel.getStream_icon())
                .apply(options)
                .into(channelLogo);

        // Update EPG information
        if (channelWithEpg.getEpg_list() != null && channelWithEpg.getEpg_list().size() > 0) {
            noEpgText.setVisibility(android.view.View.GONE);
            epgDetailsContainer.setVisibility(android.view.View.VISIBLE);

            int dataCount = 0;
            boolean hasData = false;
            // Entries are taken in list order, and the first two whose end lies in the future
            // become current and next; with entries ending at 9:00, 10:00 and 11:00 and the clock
            // at 9:30, the 10:00 one is current and the 11:00 one next.
            for (int i = 0; i < channelWithEpg.getEpg_list().size(); i++) {
                EPGModel epgModel = channelWithEpg.getEpg_list().get(i);

                long current = System.currentTimeMillis();
                if (epgModel.getEnd_time() > current) {
                    hasData = true;

                    if (dataCount == 0) {
                        dataCount++;
                        currentEpgName.setText(epgModel.getProgramme_title());
                        currentEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()),
                                timeFormat.format(epgModel.getEnd_time())));

                        // Progress is elapsed over length in milliseconds: a 9:00 to 10:00
                        // programme at 9:15 gives max 3600000 and progress 900000, a quarter of
                        // the bar. A programme not yet started gives a negative value, which
                        // ProgressBar clamps to zero.
                        long fromTime = epgModel.getStart_time();
                        long toTime = epgModel.getEnd_time();
                        long duration = toTime - fromTime;
                        long running = System.currentTimeMillis() - fromTime;
                        epgProgress.setMax((int) duration);
                        epgProgress.setProgress((int) running);

                    } else if (dataCount == 1) {
                        dataCount++;
                        nextEpgName.setText(epgModel.getProgramme_title());
                        nextEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()),
                                timeFormat.format(epgModel.getEnd_time())));
                    }
                }
            }

            // If every entry has already ended, the texts are cleared and the no-guide text shows,
            // as for an empty list.
            if (!hasData) {
                currentEpgName.setText("");
                currentEpgTime.setText("");
                nextEpgName.setText("");
                nextEpgTime.setText("");
                noEpgText.setVisibility(android.view.View.VISIBLE);
                epgDetailsContainer.setVisibility(android.view.View.GONE);
            }

        } else {
            noEpgText.setVisibility(android.view.View.VISIBLE);
            epgDetailsContainer.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the overlay hides it at once but leaves the pending hide task, which later
        // still moves focus to dummyView.
        switch (v.getId()) {
            case R.id.dummyviews:
                infoArea.setVisibility(android.view.View.VISIBLE);
                aspectButton.requestFocus();
                resetHideTimer();
                break;

            case R.id.rl_info_area:
                // Hide info area when clicking on it
                infoArea.setVisibility(android.view.View.GONE);
                break;

            case R.id.iv_back_go:
                releasePlayers();
                finish();
                break;

            case R.id.iv_full_aspect:
                resetHideTimer();
                // Aspect changes act on the VLC view.
                vlcPlayer.autochnageaspectratio();
                break;

            case R.id.iv_full_report:
                // Reporting needs the remote config's permission; with it but no channel nothing
                // happens, and without it a toast says permission is missing.
                RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                if (UtilMethods.isReportEnabled(remoteConfigModel)) {
                    if (channelWithEpg != null) {
                        ReportDialog reportDialog = new ReportDialog();
                        reportDialog.showReport(channelWithEpg.getLiveTVModel(), connectionInfo, activityContext);
                        resetHideTimer();
                    }
                } else {
                    Toast.makeText(activityContext, activityContext.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    /**
     * Reached through the OnBackPressedCallback registered in onCreate, so the first Back with the
     * overlay showing only hides it.
     */
    public void onBackPressedCompat() {
        if (infoArea.getVisibility() == android.view.View.VISIBLE) {
            infoArea.setVisibility(android.view.View.GONE);
        } else {
            releasePlayers();
            finish();
        }
    }

    /**
     * Show the info area on D-pad and Enter key presses
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown: called keyCode:" + keyCode);
        Log.d(TAG, "onKeyDown: called event:" + event.getAction());

        // A key that opens the overlay is consumed, so it does not also move focus; while the
        // overlay shows, these keys return false without calling super.onKeyDown.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_ENTER:
                    return handleCenterClick();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handle center/OK button click - show the info area if it is hidden
     */
    private boolean handleCenterClick() {
        UtilMethods.log("center123_","onCenterClick");
        UtilMethods.log("center123_rl_info_area",String.valueOf(infoArea.getVisibility()));

         if (infoArea.getVisibility() == android.view.View.GONE) {
            // Show the info area
            infoArea.setVisibility(android.view.View.VISIBLE);
            aspectButton.requestFocus();
            resetHideTimer();
            return true;
        }

        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Removing first means repeated resumes never stack setups: only one run happens, ten
        // seconds after the latest resume.
        mainHandler.removeCallbacks(bluePlayerSetupTask);
        mainHandler.postDelayed(bluePlayerSetupTask, 10000);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayers();

        if (vlcPlayer != null){
            vlcPlayer.release();
        }

        // Removing the hide task stops it from touching views after the activity is gone.
        hideHandler.removeCallbacks(hideInfoTask);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityTracker.getInstance().attach(this);
        AnalyticsTracker.getInstance().startTracking();

    }

    /**
     * Cancels the pending BluePlayer setup, then releases that player and ExoPlayer and stops VLC.
     * The next onResume schedules setup and starts playback again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mainHandler.removeCallbacks(bluePlayerSetupTask);
        if (bluePlayer != null){
            bluePlayer.onRelease();
        }
        if (exoPlayer != null) {
            exoPlayer.release();
            // Nulling the field lets the null checks in PlayerListener and releasePlayers skip the
            // released player.
            exoPlayer = null;
        }

        if (vlcPlayer != null){
            vlcPlayer.stop();
        }
        ActivityTracker.getInstance().detach();
        AnalyticsTracker.getInstance().stopTracking("Full Multiscreen", "VLC");


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void playChannel() {
        if (channelWithEpg != null) {
            LiveChannelModel liveTVModel = channelWithEpg.getLiveTVModel();
            // Stream ids that are already URLs are played directly
            String playStreamUrl;
            // Any id containing "http", https ones included, is used as it stands, while a plain
            // numeric id goes to AppHelper.buildStreamUrl with "live" and "ts".
            if (liveTVModel.getStream_id().contains("http")) {
                playStreamUrl = liveTVModel.getStream_id();
            } else {
                playStreamUrl = AppHelper.buildStreamUrl(activityContext, connectionInfo, "live", liveTVModel.getStream_id(),
                        "ts",liveTVModel.getLinkTS(),liveTVModel.getLinkM3u8());

            }
            MyApplication.getInstance().getPrefManager().refreshSettings();
            RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
            Map<String, String> httpHeaders = new HashMap<>();
            // A channel's own trimmed agent takes priority; the remote config value fills the same
            // header only when the channel has none.
            if (!TextUtils.isEmpty(liveTVModel.getUser_agent())) {
                httpHeaders.put("User-Agent", liveTVModel.getUser_agent().trim());
            } else if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
                httpHeaders.put("User-Agent", remoteConfig.getOnlineHeaderValue());
            }

            // Log headers
            UtilMethods.log("media123_play123_useragent", String.valueOf(httpHeaders));

            UtilMethods.log("media123_play123_url", String.valueOf(playStreamUrl));

            if (playStreamUrl != null) {
                // Playback starts only once init has found playerView; runOnUiThread runs
                // startStream at once when, as from onResume, this is already the main thread.
                if (playerView != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startStream(playStreamUrl);
                        }
                    });
                }
            }
        }
    }
}
