/*
 * Builds a dashboard screen that wires a grid of menu tiles and header icons to other screens,
 * plays a live channel preview through a MediaPlayer drawn into a TextureView, and shows a row of
 * user-pinned launcher apps with a picker dialog to change them. onCreateView runs findViews,
 * bindData, loadLiveChannels and loadAddedApps in that order; the last three touch views that
 * findViews looks up. Preview playback starts in onResume through playChannelAt, which picks a
 * channel and its URL in a background step and hands the URL to playUrl; a player error raises
 * retryCount and calls playChannelAt again with the next index. The fields alreadyAddedApps and
 * deviceApps are shared by the apps row, the picker grid and the add/remove toggle, and every
 * reload replaces them. Clicks on all wired views go through the one onClick switch on view id.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveHorizontalGridView;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.AppsGridAdapter;
import unnamed.BackgroundTask;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.ConfigChecker;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.FocusScaleListener;
import unnamed.HorizontalAppsAdapter;
import unnamed.RequestNames;
import unnamed.SessionState;
import unnamed.AnalyticsTracker;

/**
 * Must be attached to a DashBoardActivity: onCreate casts getActivity() to that type, so any other
 * host activity throws ClassCastException there.
 */
public class DashboardnineFragment extends Fragment implements View.OnClickListener {
   /**
    * Argument keys for the Bundle built by newInstance; newInstance and onCreate write the same
    * literal strings rather than these constants, and the values match.
    */
   public static final String ARG_PARAM1 = "param1";
   public static final String ARG_PARAM2 = "param2";
   public SevenDashboardTextView moviesView;
   public SevenDashboardTextView seriesView;
   public SevenDashboardTextView epgView;
   public SevenDashboardTextView vpnView;
   public SevenDashboardTextView recentView;
   public SevenDashboardTextView favouriteView;
   public SevenDashboardTextView settingsView;
   public SevenDashboardTextView catchUpView;
   public SevenDashboardTextView recordingView;
   public SevenDashboardTextView multiScreenView;
   public SevenDashboardTextView searchView;
   public SevenDashboardTextView appListView;
   public SevenDashboardTextView refreshDataView;
   public ImageView wifiIcon;
   public ImageView logoutIcon;
   public ImageView settingsIcon;
   public ImageView searchIcon;
   public ImageView appListIcon;
   public ImageView refreshIcon;
   public ImageView switchAccountIcon;
   public ImageView lockAppListIcon;
   public TextView accountNameText;
   public TextView expireDateText;
   public SevenDashboardTextView liveTvView;
   public ImageView appLogo;
   public RemoteConfigModel remoteConfig;
   public ConnectionInfoModel connectionInfo;
   public DashBoardActivity dashboardActivity;
   /**
    * True only after onPrepared has started playback, and reset to false when playChannelAt begins
    * a new load; onPause pauses the player only while it is true, so pause is not sent to a player
    * that is still idle or preparing.
    */
   public boolean playerPrepared = false;
   /**
    * Tracks whether the fragment is paused; onPrepared checks it so that a stream which finishes
    * preparing while the fragment is in the background is not started.
    */
   public boolean paused = false;
   public FrameLayout playerFrame;
   public TextureView textureView;
   public TextView tickerTitle;
   public MarqueeView tickerText;
   public RelativeLayout tickerLayout;
   public ProgressBar playerProgress;
   public MediaPlayer mediaPlayer;
   public ImageView reminderIcon;
   public SevenDashboardTextView addAppsView;
   /**
    * Channel index passed to playChannelAt and raised by one on every player error. Index 0 means
    * the last-watched channel if there is one; higher values walk the first live category, so
    * after two errors index 2 tries that category's third channel. onResume replays at the current
    * value instead of starting again from 0.
    */
   public int retryCount = 0;
   public ModelNotifications notificationModel;
   public String mParam1;
   public String mParam2;
   public LinearLayout accountLayout;
   public LinearLayout playlistLayout;
   public ImageView notificationIcon;
   public ImageView radioIcon;
   /**
    * Written only by loadLiveChannels: true when the radio channel list it reads is non-empty,
    * false when it is empty or null.
    */
   public boolean hasLiveChannels = false;
   public View notFoundView;
   /**
    * Single-row grid of pinned apps; hidden until populateAppsRow finds at least one pinned app.
    */
   public LiveHorizontalGridView appsGrid;
   public HorizontalAppsAdapter horizontalAppsAdapter;
   /**
    * Adapter position last selected in the pinned-apps row, -1 before any selection;
    * moveFocusToAddApps treats any value below 1, including -1, as the leftmost item.
    */
   public int selectedAppPosition = -1;
   /**
    * Null until a pinned app is first selected; inside this class it is only ever set to "apps",
    * and moveFocusToAddApps checks for that value.
    */
   public String focusArea = null;
   public static final String TAG = "DashboardnineFragment";
    public DashboardnineFragment() {
      // Required empty public constructor
   }

   /**
    * The two strings travel in the arguments Bundle, so they survive the fragment being re-created
    * by the system; onCreate copies them back into mParam1 and mParam2.
    */
   public static DashboardnineFragment newInstance(String param1, String param2) {
      DashboardnineFragment fragment = new DashboardnineFragment();
      Bundle args = new Bundle();
      args.putString("param1", param1);
      args.putString("param2", param2);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * The host activity is cached here, before onCreateView runs; every later method uses
    * dashboardActivity as its Context and for resources.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.dashboardActivity = (DashBoardActivity)this.getActivity();
      // getArguments() returns null when the fragment was built with the plain constructor instead
      // of newInstance, in which case both params stay null.
      if (this.getArguments() != null) {
         this.mParam1 = this.getArguments().getString("param1");
         this.mParam2 = this.getArguments().getString("param2");
      }
   }

   /**
    * connectionInfo is copied from the activity's static field on each view creation, so a new
    * view picks up whatever connection the activity holds at that moment.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.connectionInfo = DashBoardActivity.connectionInfo;
      View view = inflater.inflate(R.layout.fragment_dashboard_nine, container, false);

      // Records the screen and the layout variant with the analytics tracker every time the view
      // is created.
      AnalyticsTracker.getInstance().trackScreen("Dashboard", "Dashboard 9 layout");
      AnalyticsTracker.getInstance().trackEvent("layout", "9 layout");
      // findViews has to run first because bindData, loadLiveChannels and loadAddedApps all write
      // to views it looks up. The two loaders only start background work and return, so the view
      // is returned before their results arrive.
      this.findViews(view);
      this.bindData();
      this.loadLiveChannels();
      this.loadAddedApps();

      return view;
   }

   /**
    * Looks up every view, adds focus-scaling and click listeners, gives each tile its label and
    * icon, creates the MediaPlayer and hooks it to the TextureView's surface, and ends by putting
    * initial focus on the Live TV tile.
    */
   private void findViews(View view) {
      this.liveTvView = view.findViewById(R.id.ll_livetv);
      this.moviesView = view.findViewById(R.id.ll_movies);
      this.seriesView = view.findViewById(R.id.ll_series);
      this.epgView = view.findViewById(R.id.ll_epg);
      this.vpnView = view.findViewById(R.id.ll_vpn);
      this.recentView = view.findViewById(R.id.ll_recent);
      this.favouriteView = view.findViewById(R.id.ll_favourite);
      this.settingsView = view.findViewById(R.id.ll_settings);
      this.catchUpView = view.findViewById(R.id.ll_catch_up);
      this.recordingView = view.findViewById(R.id.ll_recording);
      this.multiScreenView = view.findViewById(R.id.ll_multi_screen);
      this.searchView = view.findViewById(R.id.ll_search);
      this.appListView = view.findViewById(R.id.ll_app_list);
      this.refreshDataView = view.findViewById(R.id.ll_refreshdata);
      this.accountLayout = view.findViewById(R.id.ll_account);
      this.playlistLayout = view.findViewById(R.id.llplaylist);
      this.tickerLayout = view.findViewById(R.id.rl_tickerinfo);
      this.lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
      this.appListIcon = view.findViewById(R.id.iv_app_list);
      this.switchAccountIcon = view.findViewById(R.id.iv_switch_account);
      this.logoutIcon = view.findViewById(R.id.iv_logout);
      this.searchIcon = view.findViewById(R.id.iv_search);
      this.settingsIcon = view.findViewById(R.id.iv_setting);
      this.refreshIcon = view.findViewById(R.id.iv_refresh);
      this.wifiIcon = view.findViewById(R.id.iv_wifi);
      this.accountNameText = view.findViewById(R.id.tv_account_name);
      this.tickerTitle = view.findViewById(R.id.txt_tickertitle);
      this.tickerText = view.findViewById(R.id.txttickertext);
      this.expireDateText = view.findViewById(R.id.tv_expire_date);
      this.appLogo = view.findViewById(R.id.app_logo);
      this.playerFrame = view.findViewById(R.id.fl_player);
      this.textureView = view.findViewById(R.id.texture_view);
      this.playerProgress = view.findViewById(R.id.progressBar_player);
      this.appsGrid = view.findViewById(R.id.rv_apps);
      this.addAppsView = view.findViewById(R.id.ll_addapps1);
      notFoundView = view.findViewById(R.id.viewnotfound);
      // The not-found view starts visible and the apps grid starts hidden; populateAppsRow swaps
      // the two once pinned apps are found.
      notFoundView.setVisibility(View.VISIBLE);
      this.notificationIcon = view.findViewById(R.id.ivNotification);
      // FocusScaleListener receives the view and a factor of 1.7; the header icons set up below
      // all use the same factor.
      this.notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
      this.notificationIcon.setOnClickListener(this);
      // The notification icon shows only when AppHelper.isTvDevice reports false; on TV devices it
      // is removed from layout with GONE.
      if (!AppHelper.isTvDevice(this.dashboardActivity)) {
         this.notificationIcon.setVisibility(View.VISIBLE);
      } else {
         this.notificationIcon.setVisibility(View.GONE);
      }

      appsGrid.setVisibility(View.GONE);

      // One MediaPlayer per view creation; playUrl resets and reuses this instance for every
      // channel, and onDestroy releases it.
      this.mediaPlayer = new MediaPlayer();
      this.textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
         // Surface wrapping the TextureView's SurfaceTexture, kept so it can be released when the
         // texture is destroyed.
         private Surface attachedSurface;

         // Gives the player its output surface once the texture exists; this may happen before or
         // after playUrl has started preparing a stream, and the picture appears from whichever
         // point the surface is set.
         @Override
         public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            if (DashboardnineFragment.this.mediaPlayer != null) {
               attachedSurface = new Surface(surface);
               DashboardnineFragment.this.mediaPlayer.setSurface(attachedSurface);
            }
         }

         @Override
         public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
         }

         // The Surface created in onSurfaceTextureAvailable is released here, so a later available
         // callback builds a fresh one for the new texture.
         @Override
         public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            if (attachedSurface != null) {
               attachedSurface.release();
               attachedSurface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture.
            return true;
         }

         @Override
         public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
         }
      });

      this.reminderIcon = view.findViewById(R.id.iv_reminder_list);
      this.reminderIcon.setOnFocusChangeListener(new FocusScaleListener(this.reminderIcon, 1.7f));
      this.reminderIcon.setOnClickListener(this);
      this.radioIcon = view.findViewById(R.id.iv_radio);
      this.radioIcon.setOnFocusChangeListener(new FocusScaleListener(this.radioIcon, 1.7f));

      // Every tile gets centred text and the same icon size, read from one dimension resource and
      // truncated to whole pixels by the int cast.
      this.liveTvView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_live_tv),
              Gravity.CENTER, R.drawable.new_ic_tv, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.moviesView.setTextAndIcon(dashboardActivity.getString((R.string.str_dashboard_movie)),
              Gravity.CENTER, R.drawable.new_ic_movies, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.seriesView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_series),
              Gravity.CENTER, R.drawable.new_ic_series, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.vpnView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_vpn),
              Gravity.CENTER, R.drawable.ic_settings_vpn_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.appListView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_app_list),
              Gravity.CENTER, R.drawable.ic_settings_app, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.refreshDataView.setTextAndIcon(dashboardActivity.getString(R.string.str_refresh),
              Gravity.CENTER, R.drawable.ic_refresh_fullwhite_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.addAppsView.setTextAndIcon(dashboardActivity.getString(R.string.appsortcut),
              Gravity.CENTER, R.drawable.ic_round_apps_24, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.epgView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_epg),
              Gravity.CENTER, R.drawable.new_ic_epg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.recentView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_recents),
              Gravity.CENTER, R.drawable.new_ic_history, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.favouriteView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_favourites),
              Gravity.CENTER, R.drawable.new_ic_favourites, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.settingsView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_settings),
              Gravity.CENTER, R.drawable.new_ic_settings, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.catchUpView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_catch_up),
              Gravity.CENTER, R.drawable.new_ic_catch_up, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.recordingView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_recording),
              Gravity.CENTER, R.drawable.new_ic_recording, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.multiScreenView.setTextAndIcon(dashboardActivity.getString(R.string.str_dashboard_multi_screen),
              Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
      this.searchView.setTextAndIcon(dashboardActivity.getString(R.string.str_search),
              Gravity.CENTER, R.drawable.ic_search_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

      // Header icons grow by the same 1.7 factor on focus as the notification, reminder and radio
      // icons above.
      this.appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
      this.searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
      this.settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
      this.wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
      this.refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
      this.logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
      this.switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
      this.lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));


      // All of these views share this fragment as listener; onClick tells them apart by view id.
      this.appListView.setOnClickListener(this);
      this.accountLayout.setOnClickListener(this);
      this.playlistLayout.setOnClickListener(this);
      this.searchView.setOnClickListener(this);
      this.liveTvView.setOnClickListener(this);
      this.moviesView.setOnClickListener(this);
      this.seriesView.setOnClickListener(this);
      this.epgView.setOnClickListener(this);
      this.vpnView.setOnClickListener(this);
      this.favouriteView.setOnClickListener(this);
      this.catchUpView.setOnClickListener(this);
      this.recordingView.setOnClickListener(this);
      this.multiScreenView.setOnClickListener(this);
      this.settingsView.setOnClickListener(this);
      this.switchAccountIcon.setOnClickListener(this);
      this.searchIcon.setOnClickListener(this);
      this.recentView.setOnClickListener(this);
      this.settingsIcon.setOnClickListener(this);
      this.wifiIcon.setOnClickListener(this);
      this.refreshIcon.setOnClickListener(this);
      this.logoutIcon.setOnClickListener(this);
      this.appListIcon.setOnClickListener(this);
      this.lockAppListIcon.setOnClickListener(this);
      this.playerFrame.setOnClickListener(this);
      this.radioIcon.setOnClickListener(this);
      this.refreshDataView.setOnClickListener(this);
      this.addAppsView.setOnClickListener(this);
      // Live TV gets focus first so D-pad navigation starts from that tile.
      this.liveTvView.requestFocus();
   }

   /**
    * Fills the header from stored preferences, remote config and the connection: logo, account
    * name, which of switch-account or logout shows, the optional icons, the expiry date and the
    * ticker. The switch-account and logout visibility is set in layers, so when remote config
    * exists its checks override the app-name check, and the last matching check wins.
    */
   private void bindData() {
      AppHelper.loadImage(dashboardActivity, "app_logo",
              appLogo, R.drawable.logo_wide);

      this.remoteConfig = MyApplication.getRemoteConfig();
      String app_name = MyApplication.getInstance().getPrefManager().getAppName();
      // First choice based on the stored app name matched without case against one fixed string; a
      // non-null remote config overrides it below.
      if (app_name != null && app_name.equalsIgnoreCase("Purple IPTV")) {
         this.switchAccountIcon.setVisibility(View.VISIBLE);
         this.logoutIcon.setVisibility(View.GONE);
      } else {
         this.switchAccountIcon.setVisibility(View.GONE);
         this.logoutIcon.setVisibility(View.VISIBLE);
      }

      // Without a connection the account name falls back to a generic unknown label.
      if (DashBoardActivity.connectionInfo != null) {
         AppHelper.setAccountName(accountNameText, DashBoardActivity.connectionInfo);
      } else {
         this.accountNameText.setText( dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
      }
      // With no remote config, the reminder, Wi-Fi, settings and lock icons keep whatever
      // visibility the layout gives them.
      if (this.remoteConfig != null) {
         if (this.remoteConfig.getRemind_me()) {
            this.reminderIcon.setVisibility(View.VISIBLE);
         } else {
            this.reminderIcon.setVisibility(View.GONE);
         }

         if (this.remoteConfig.isShowWIFI()) {
            this.wifiIcon.setVisibility(View.VISIBLE);
         } else {
            this.wifiIcon.setVisibility(View.GONE);
         }

         if (this.remoteConfig.isShowSettings()) {
            this.settingsIcon.setVisibility(View.VISIBLE);
         } else {
            this.settingsIcon.setVisibility(View.GONE);
         }

         this.remoteConfig.isShowAppList();

         if (this.remoteConfig.isPrivate_menu()) {
            this.lockAppListIcon.setVisibility(View.VISIBLE);
         } else {
            this.lockAppListIcon.setVisibility(View.GONE);
         }

         // Xstream mode shows logout and hides switch-account; every other mode does the reverse.
         if (UtilMethods.isXstreamMode(this.remoteConfig)) {
            this.switchAccountIcon.setVisibility(View.GONE);
            this.logoutIcon.setVisibility(View.VISIBLE);
         } else {
            this.switchAccountIcon.setVisibility(View.VISIBLE);
            this.logoutIcon.setVisibility(View.GONE);
         }

         // Checked last, so when it returns true switch-account shows even in Xstream mode,
         // replacing the logout icon chosen just above.
         if (ConfigChecker.isSwitchAccountEnabled(this.remoteConfig, DashBoardActivity.connectionInfo)) {
            this.switchAccountIcon.setVisibility(View.VISIBLE);
            this.logoutIcon.setVisibility(View.GONE);
         }
      }

      // With no connection the expiry text keeps its layout default and no database read is
      // started.
      if (this.connectionInfo != null) {
         // Code login: the expiry date comes from the stored server info
         if (FetchDataActivity.isCodeLogin(this.connectionInfo)) {
            try {
               Gson gson = new Gson();
               // Parses the stored code-login JSON; malformed JSON or an expiry that is not a
               // number throws, and the catch below shows N/A instead.
               ModelServerinfo serverInfo = gson.fromJson(
                       this.connectionInfo.getCodelogindata(), ModelServerinfo.class);
               if (serverInfo != null) {
                  // Fill expiry date
                  if (serverInfo.getUserInfo() != null && serverInfo.getUserInfo().getExpDate() != null) {
                     // The expiry is a count of seconds, multiplied by 1000 to get milliseconds
                     // before formatting as day, short month name and year; for example 86400
                     // becomes 86400000. Long arithmetic keeps large values from overflowing.
                     String expDate = UtilMethods.formatDate(
                             Long.parseLong(serverInfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                     this.expireDateText.setText(expDate);
                  } else {
                     this.expireDateText.setText("N/A");
                  }
               } else {
                  this.expireDateText.setText("N/A");
               }
            } catch (Exception e) {
               e.printStackTrace();
               this.expireDateText.setText("N/A");
            }
         } else {
            // For all other users, show expire date asynchronously
            this.loadExpiryDate();
         }
      }
      // The ticker is set up whether or not an expiry date could be shown.
      this.updateTicker();
   }

   /**
    * Reads the stored user info for this connection in doInBackground, then sets the expiry text
    * in onPostExecute. No stored row leaves the text untouched; a missing or blank expiry shows
    * the unlimited string; an expiry that is not a number shows N/A.
    */
   @SuppressLint("StaticFieldLeak")
   private void loadExpiryDate() {
      new BackgroundTask<Void, Void>() {
         private XstreamUserInfoModel userInfo;
         private String expireText;

         @Override
         public Void doInBackground(Void... voids) {
            // connectionInfo is non-null here because bindData only calls this method inside its
            // connectionInfo null check.
            userInfo = AppDatabase.getInstance(dashboardActivity).getXstreamUserInfo(connectionInfo.getUid());
            return null;
         }

         // The seconds-to-milliseconds step matches the code-login branch of bindData, so both
         // paths give the same date format.
         @SuppressLint("SetTextI18n")
         @Override
         public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (userInfo != null) {
               if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                  try {
                     expireText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                  } catch (NumberFormatException e) {
                     expireText = "N/A";
                  }
               } else {
                  expireText = dashboardActivity.getString(R.string.str_unlimited);
               }
               UtilMethods.log("expire123_", String.valueOf(expireText));
               // If formatDate returns an empty string, the unlimited string is shown instead of a
               // blank field.
               if (!TextUtils.isEmpty(expireText)) {
                  expireDateText.setText(expireText);
               } else {
                  expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
               }
            }
         }
      }.execute();
   }

   /**
    * Shows the scrolling ticker only when a notification can be parsed from the stored JSON and
    * remote config has its dashboard ticker flag set; in every other case the ticker layout is
    * hidden. Gson returns null for a null stored string, which counts as no notification.
    */
   private void updateTicker() {
      Gson gson = new Gson();
      notificationModel = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);

      if (notificationModel != null) {
         // Check if ticker is enabled in remote config
         if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
            tickerLayout.setVisibility(View.VISIBLE);
            tickerTitle.setText(notificationModel.getTitle());
            tickerText.setText(notificationModel.getMsg());
            // Scrolling starts only after the text is set, so the marquee measures the new
            // message.
            tickerText.startScroll();
         } else {
            tickerLayout.setVisibility(View.GONE);
         }
      } else {
         // No notification model means hide ticker regardless of remote config
         tickerLayout.setVisibility(View.GONE);
      }
   }

   /**
    * A null url shows the no-content text in place of the spinner and takes the click listener off
    * the preview, so the fullscreen branch of onClick, which reads currentChannel, cannot be reached
    * from it. reset() returns the player to its idle state from any state, which setDataSource
    * requires.
    */
   private void playUrl(String url) {
      // Logs the URL, or "null" when no channel was found, before choosing between playing and
      // showing the no-content text.
      UtilMethods.log("groupList123_url", String.valueOf(url));
      if (url != null) {
         // A previous null URL may have shown the no-content text and removed the click listener;
         // both are restored before trying the new stream.
         playerFrame.findViewById(R.id.txt_no_content).setVisibility(View.GONE);
         playerFrame.setOnClickListener(this);
         try {
            mediaPlayer.reset();
            // One request header, built from remote config, is sent with the stream request; if
            // remoteConfig is null the NullPointerException lands in the catch below and the
            // no-content text shows.
            Map<String, String> header = new HashMap<>();
            header.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
            mediaPlayer.setDataSource(dashboardActivity, Uri.parse(url), header);
            // Preparation runs asynchronously and the listeners are set after this call; the
            // player posts its callbacks to the looper of the thread that created it, so none of
            // them can run before this method returns.
            mediaPlayer.prepareAsync();
            playerProgress.setVisibility(View.VISIBLE);

            // Playback starts here, not in playUrl, and only when the fragment is not paused; a
            // stream prepared while paused stays unstarted and playerPrepared stays false, and
            // onResume loads it again through playChannelAt.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
               @Override
               public void onPrepared(MediaPlayer mp) {
                  if (!paused) {
                     playerProgress.setVisibility(View.GONE);
                     mediaPlayer.start();
                     playerPrepared = true;
                  }
               }
            });

            // Each error moves playback on to the next channel index. With a last-watched channel
            // playing at index 0, the first error calls playChannelAt(1), which plays the second
            // channel of the first live category. Nothing is retried once performLogout has set
            // loggingOut.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
               @Override
               public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                  UtilMethods.log("groupList123_error", String.valueOf(i));
                  retryCount = retryCount + 1;
                  if (!loggingOut) {
                     playChannelAt(retryCount);
                  }
                  // Returning true marks the error as handled, so the player does not go on to
                  // call a completion listener.
                  return true;
               }
            });

            // Buffering start and end toggle the spinner so a stalled stream shows progress again
            // after playback has begun.
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
               @Override
               public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                  UtilMethods.log("groupList123_onInfo", String.valueOf(what));
                  if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                     playerProgress.setVisibility(View.VISIBLE);
                  } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                     playerProgress.setVisibility(View.GONE);
                  }
                  // The return value only reports whether the info was handled; returning false
                  // does not stop playback.
                  return false;
               }
            });

         } catch (Exception e) {
            // reset, setDataSource or prepareAsync can throw for an unusable URL or a bad player
            // state; the spinner is hidden and the no-content text shown, and no retry is
            // scheduled.
            e.printStackTrace();
            playerProgress.setVisibility(View.GONE);
            playerFrame.findViewById(R.id.txt_no_content).setVisibility(View.VISIBLE);
         }
      } else {
         playerFrame.findViewById(R.id.txt_no_content).setVisibility(View.VISIBLE);
         playerProgress.setVisibility(View.GONE);
         playerFrame.setOnClickListener(null);
      }
   }

   /**
    * Picks the preview channel and its stream URL in doInBackground, storing the choice in
    * currentChannel, then passes the URL, which may be null, to playUrl in onPostExecute.
    * currentChannel is written on every call, so the fullscreen click opens whatever was chosen
    * last.
    */
   @SuppressLint("StaticFieldLeak")
   private void playChannelAt(final int index) {
      new BackgroundTask<Void, Void>() {
         private String streamUrl;

         // playerPrepared is cleared before the player is reset, so onPause during the reload does
         // not send pause to a player that is not prepared.
         @Override
         public void onPreExecute() {
            super.onPreExecute();
            playerProgress.setVisibility(View.VISIBLE);
            playerPrepared = false;
         }

         @Override
         public Void doInBackground(Void... voids) {
            // Only the first element's category name is used, to choose which category the
            // fallback channel comes from.
            List<LiveChannelModel> liveCategoryList = AppDatabase.getInstance(dashboardActivity)
                    .getChannels(connectionInfo.getUid(), true, "live");

            // Last played channel
            LiveChannelWithEpgModel lastChannel = AppDatabase.getInstance(dashboardActivity)
                    .getLastWatchedChannel(connectionInfo.getUid());

            // The last-played channel is tried first; retries, or a missing last-played channel,
            // use the first live category's channel at the index; without a live category no
            // channel plays.
            if ((lastChannel == null || index > 0) && !liveCategoryList.isEmpty()) {
               // Fall back to the channel at the given index in the first category
               String firstCategoryName = liveCategoryList.get(0).getCategory_name();
               List<LiveChannelWithEpgModel> liveChannelList = AppDatabase.getInstance(dashboardActivity)
                       .getChannelsByCategory(connectionInfo.getUid(), firstCategoryName);
               UtilMethods.log("groupList123_liveChannelList", String.valueOf(liveChannelList));
               // Cleared first so a failed lookup cannot leave the channel from an earlier call in
               // place.
               currentChannel = null;
               // An index past the end of the category leaves currentChannel null, so playUrl
               // shows the no-content text and the retry chain stops: with three channels, index 3
               // finds nothing.
               if (liveChannelList != null && liveChannelList.size() > index) {
                  currentChannel = liveChannelList.get(index);
               }
            } else {
               // Reached when a last-watched channel exists and the index is 0, or when there is
               // no live category at all; in the second case index 0 still gives the last-watched
               // channel, which may be null, and any other index gives null.
               currentChannel = index == 0 ? lastChannel : null;
            }
            // A chosen channel without a live model leaves streamUrl null, which playUrl treats as
            // nothing to play.
            if (currentChannel != null) {
               LiveChannelModel liveChannel = currentChannel.getLiveTVModel();
               if (liveChannel != null) {
                  // A stream id containing "http" is used as the complete URL; any other id is
                  // turned into a URL by buildStreamUrl with the "live" type and "ts" extension.
                  if (liveChannel.getStream_id().contains("http")) {
                     streamUrl = liveChannel.getStream_id();
                  } else {
                     streamUrl = AppHelper.buildStreamUrl(dashboardActivity, connectionInfo,
                             "live", liveChannel.getStream_id(), "ts",
                             liveChannel.getLinkTS(), liveChannel.getLinkM3u8());
                  }
               }
            }
            return null;
         }

         @Override
         public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Called even when streamUrl is null, so the preview always ends either playing or
            // showing the no-content text.
            playUrl(streamUrl);
         }
      }.execute();
   }

   /**
    * Live TV, movies and series tiles all open through this one helper, differing only in the type
    * string.
    */
   @SuppressLint("StaticFieldLeak")
   private void openCategory(final String type) {
      UtilMethods.openStreams(dashboardActivity, connectionInfo, type);
   }

   /**
    * loggingOut is set before the logout call, so player errors raised while the screen closes no
    * longer schedule retries.
    */
   @SuppressLint("StaticFieldLeak")
   private void performLogout() {
      loggingOut = true;
      AppHelper.logout(dashboardActivity, connectionInfo, remoteConfig);
   }

   /**
    * Every click is first logged under the view's resource entry name, then dispatched by view id.
    * Settings screens are chosen by a req_name and req_tag pair: account 1, lock app list 23, app
    * list 22, refresh 17, VPN 19, recording plugin 12.
    */
   @Override
   public void onClick(View v) {
      AnalyticsTracker.getInstance().trackClick(this, v.getResources().getResourceEntryName(v.getId()));
      Intent intent;
      switch (v.getId()) {
         case R.id.ll_livetv:
            this.openCategory("live");
            break;
         case R.id.ll_catch_up:
            // Catch-up opens only when remote config enables it; otherwise a no-permission toast
            // is shown.
            if (UtilMethods.isCatchUpEnabled(this.remoteConfig)) {
               intent = new Intent(this.dashboardActivity, CategoryListActivity.class);
               intent.putExtra("connectionInfoModel", this.connectionInfo);
               intent.putExtra("media_type", "catch_up");
               this.startActivity(intent);
            } else {
               Toast.makeText(this.dashboardActivity,  dashboardActivity.getResources().getString(R.string.no_permission),Toast.LENGTH_LONG).show();
            }
            break;
         case R.id.ll_epg:
            intent = new Intent(this.dashboardActivity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("media_type", "epg");
            this.startActivity(intent);
            break;
         case R.id.ll_account:
            intent = new Intent(this.dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("req_name", RequestNames.ACCOUNT);
            intent.putExtra("req_tag", 1);
            this.startActivity(intent);
            break;
         case R.id.ll_favourite:
            intent = new Intent(this.dashboardActivity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("media_type", "universal_favourite");
            this.startActivity(intent);
            break;
         case R.id.iv_lock_app_list:
            intent = new Intent(this.dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
            intent.putExtra("req_tag", 23);
            this.startActivity(intent);
            break;
         case R.id.iv_app_list:
         // The app-list icon and the app-list tile open the same settings screen.
         case R.id.ll_app_list:
            intent = new Intent(this.dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("req_name", RequestNames.APP_LIST);
            intent.putExtra("req_tag", 22);
            this.startActivity(intent);
            break;
         // Uses the same refresh request and tag 17 as the refresh icon, but is started through
         // the activity instead of the fragment.
         case R.id.ll_refreshdata:
            intent = new Intent(this.dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.REFRESH);
            intent.putExtra("req_tag", 17);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            dashboardActivity.startActivity(intent);
            break;
         case R.id.ll_upgrade_to_premium:
            intent = new Intent(this.dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
            intent.putExtra("req_tag", 20);
            this.startActivity(intent);
            break;
         case R.id.ll_movies:
            this.openCategory("movie");
            break;
         case R.id.ll_vpn:
            // Three outcomes: for a non-subscribed user with a loaded rewarded ad and in-app
            // subscription enabled, a rewarded-unlock dialog shows; otherwise, if remote config
            // turns VPN on, its settings screen opens; otherwise a no-permission toast shows. The
            // in-app status is read from the activity's own remote config model, not from this
            // fragment's field.
            if (this.remoteConfig != null && !this.remoteConfig.isIs_subscribed() && this.dashboardActivity.rewardedAd != null && this.dashboardActivity.remoteConfigModel.getSub_in_app_status() && AppHelper.isRewardedAdLoaded(this.dashboardActivity.rewardedAd)) {
               AppHelper.showRewardedUnlockDialog(this.dashboardActivity, this.dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), this.dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), this.dashboardActivity.rewardedAd);
            } else if (this.remoteConfig != null && this.remoteConfig.isIs_vpn_on()) {
               intent = new Intent(this.dashboardActivity, SettingsFragmentActivity.class);
               intent.putExtra("connectionInfoModel", this.connectionInfo);
               intent.putExtra("req_name", RequestNames.VPN);
               intent.putExtra("req_tag", 19);
               this.startActivity(intent);
            } else {
               Toast.makeText(this.dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
            }
            break;
         case R.id.ll_series:
            this.openCategory("series");
            break;
         case R.id.ll_recent:
            intent = new Intent(this.dashboardActivity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("media_type", "universal_history");
            this.startActivity(intent);
            break;
         case R.id.ll_multi_screen:
            intent = new Intent(this.dashboardActivity, MultiScreenActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            this.startActivity(intent);
            break;
         case R.id.llplaylist:
            // The confirmation text depends on Xstream mode, but confirming does the same thing
            // either way: it clears the logged-in flag and runs performLogout.
            DialogHelper.showConfirmDialog(
                    this.dashboardActivity,
                    UtilMethods.isXstreamMode(this.remoteConfig) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?",
                    new DialogCallbacks.ConfirmDialogListener() {
                       @Override
                       public void onConfirm(Dialog dialog) {
                          SessionState.isLoggedIn = false;
                          performLogout();
                       }

                       @Override
                       public void onCancel(Dialog dialog) {
                       }
                    }
            );
            break;

         case R.id.ll_settings:
            UtilMethods.openSettings(this.remoteConfig, this.dashboardActivity, this.connectionInfo);
            break;
         // After confirmation, the TV settings app is opened by explicit component when its
         // package is installed; otherwise the generic system settings action is used. Any
         // exception while starting, such as no matching activity, shows a short toast.
         case R.id.iv_setting:
            DialogHelper.showConfirmDialog(dashboardActivity,
                    dashboardActivity.getResources().getString(R.string.str_system_setting_warning),
                    new DialogCallbacks.ConfirmDialogListener() {
                       @Override
                       public void onConfirm(Dialog dialog) {
                          dialog.dismiss();
                          try {
                             if (UtilMethods.isPackageInstalled(dashboardActivity, "com.android.tv.settings")) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(new ComponentName(
                                        "com.android.tv.settings", "com.android.tv.settings.MainSettings"));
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
                    }
            );
            break;

         case R.id.iv_logout:
            DialogHelper.showConfirmDialog(dashboardActivity,
                    dashboardActivity.getResources().getString(R.string.str_logout_warning),
                    new DialogCallbacks.ConfirmDialogListener() {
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
                    }
            );
            break;

         case R.id.iv_reminder_list:
            intent = new Intent(this.dashboardActivity, RemainderListActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("media_type", "catch_up");
            this.startActivity(intent);
            break;
         case R.id.ll_recording:
            this.openRecordings();
            break;
         case R.id.iv_search:
         case R.id.ll_search:
            intent = new Intent(this.dashboardActivity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("media_type", "universal_search");
            this.startActivity(intent);
            break;
         // Unlike logout, switching accounts asks for no confirmation; the logged-in flag is
         // cleared before the switch starts.
         case R.id.iv_switch_account:
            SessionState.isLoggedIn = false;
            AppHelper.switchAccount(dashboardActivity, connectionInfo, remoteConfig);
            break;
         case R.id.iv_wifi:
            this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            break;
         case R.id.iv_radio:
            intent = new Intent(this.dashboardActivity, LiveTVActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("media_type", "radio_streams");
            this.startActivity(intent);
            break;
         case R.id.iv_refresh:
            intent = new Intent(this.dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("req_name", RequestNames.REFRESH);
            intent.putExtra("req_tag", 17);
            this.startActivity(intent);
            break;
         // Opens the preview channel fullscreen; with no chosen channel there is nothing to pass,
         // so the click is ignored.
         case R.id.fl_player:
            if (this.currentChannel == null) {
               break;
            }
            intent = new Intent(this.dashboardActivity, LiveTVActivity.class);
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            intent.putExtra("currentPlayingChannel", this.currentChannel);
            // The group name sent along is the category of the channel currently in the preview.
            intent.putExtra("currentlySelectedGroupName", this.currentChannel.getLiveTVModel().getCategory_name());
            dashboardActivity.startActivity(intent);
            break;
         case R.id.ivNotification:
            intent = new Intent(dashboardActivity, AnnouncementActivity.class);
            intent.putExtra("connectionInfoModel", this.connectionInfo);
            startActivity(intent);
            break;
         // Opens the picker dialog; when it closes the pinned-apps row is reloaded.
         case R.id.ll_addapps1:
            showAppListDialog();
            break;
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Released in onDestroy rather than when the view goes away, so the player outlives the view
      // until the fragment itself is destroyed.
      if (mediaPlayer != null) {
         mediaPlayer.release();
      }
   }

   /**
    * Set by performLogout and not cleared anywhere in this class; while true, player errors stop
    * triggering retries.
    */
   public boolean loggingOut = false;

   /**
    * Loads the pinned apps with an AsyncTask and then rebuilds the row in onPostExecute, which
    * runs on the main thread. The list set in onPreExecute is replaced as a whole by the database
    * result in doInBackground, so only that result reaches populateAppsRow.
    */
   @SuppressLint("StaticFieldLeak")
   public final void loadAddedApps() {
      alreadyAddedApps = new ArrayList<>();
      new AsyncTask<ExternalAppModel, Void, Void>() {
         @Override
         public void onPreExecute() {
            super.onPreExecute();
            if (alreadyAddedApps != null) {
               alreadyAddedApps.clear();
            }
            alreadyAddedApps = new ArrayList<>();
         }

         @Override
         public Void doInBackground(ExternalAppModel... externalAppModels) {
            alreadyAddedApps = AppDatabase.getInstance(dashboardActivity).getExternalApps();
            return null;
         }

         @Override
         public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            populateAppsRow();
         }
      }.execute();
   }

   /**
    * Shows the row or the not-found view depending on whether any app is pinned; with none it
    * returns right after the visibility swap. Grid setup is posted to the grid's queue so it runs
    * after layout, when getHeight and getWidth return the measured size handed to the adapter.
    */
   public final void populateAppsRow() {

      if (alreadyAddedApps != null && !alreadyAddedApps.isEmpty()) {
         appsGrid.setVisibility(View.VISIBLE);
         notFoundView.setVisibility(View.GONE);
      } else {
         appsGrid.setVisibility(View.GONE);
         notFoundView.setVisibility(View.VISIBLE);
         return; // No apps to show
      }
      appsGrid.post(new Runnable() {
         @SuppressLint("WrongConstant")
         @Override
         public void run() {
            // Single row
            appsGrid.setNumRows(1);
            appsGrid.setLoop(false);
            appsGrid.setPreserveFocusAfterLayout(true);
            // Reverses alreadyAddedApps itself, not a copy; the adapter and the click handler
            // below both use this reversed list, so positions match between them.
            Collections.reverse(alreadyAddedApps);
            horizontalAppsAdapter = new HorizontalAppsAdapter(dashboardActivity,
                    alreadyAddedApps,
                    new HorizontalAppsAdapter.AppClickListener() {
                       @Override
                       public void onItemClick(HorizontalAppsAdapter.AppViewHolder itemHolder, int position) {
                          // Position indexes the same reversed list the adapter shows.
                          // getLaunchIntentForPackage returns null for a package with no
                          // launchable activity, for example one that was uninstalled, and the
                          // click is then ignored.
                          ExternalAppModel model = alreadyAddedApps.get(position);
                          Intent launchIntent = dashboardActivity.getPackageManager().getLaunchIntentForPackage(model.getPlayer_package_name());
                          if (launchIntent != null) {
                             dashboardActivity.startActivity(launchIntent);
                          }
                       }

                       @Override
                       public void onItemFocused(HorizontalAppsAdapter.AppViewHolder itemHolder, int position) {
                       }

                       @Override
                       public void onItemUnfocused(HorizontalAppsAdapter.AppViewHolder itemHolder, int position) {
                          // NO-OP
                       }
                    },
                    appsGrid.getHeight(),
                    appsGrid.getWidth());
            appsGrid.setAdapter(horizontalAppsAdapter);

            // Single-element array so the anonymous listener can remember the previously selected
            // item view and clear its selected state when the selection moves.
            final View[] selectedView = {null};
            appsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
               @Override
               public void onChildViewHolderSelected(RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                  super.onChildViewHolderSelected(parent, child, position, subposition);
                  // Any selection in the row marks focus as being in the apps row, which
                  // moveFocusToAddApps needs to see.
                  if (focusArea != null) {
                     focusArea = null;
                  }
                  focusArea = "apps";
                  if (selectedView[0] != null) {
                     selectedView[0].setSelected(false);
                  }
                  if (child != null) {
                     HorizontalAppsAdapter.AppViewHolder holder = (HorizontalAppsAdapter.AppViewHolder) child;
                     holder.itemView.setSelected(true);
                     selectedView[0] = holder.itemView;
                  }

                  // Recorded so a left key press at position 0 can jump focus to the Add Apps
                  // tile.
                  selectedAppPosition = position;
               }
            });
            horizontalAppsAdapter.notifyDataSetChanged();
         }
      });
   }

   /**
    * Reads the radio channel list in the background and, if it is non-empty, shows the radio icon
    * and sets hasLiveChannels. An empty or null list only clears the flag and does not hide the
    * icon.
    */
   @SuppressLint("StaticFieldLeak")
   private void loadLiveChannels() {
      new BackgroundTask<Void, Void>() {
         @Override
         public Void doInBackground(Void... params) {
            liveChannels = AppDatabase.getInstance(dashboardActivity)
                    .getRadioChannels();
            return null;
         }
         @Override
         public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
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

   // For radio list

   public List<LiveChannelModel> liveChannels = new ArrayList<>();
   /**
    * Picker dialog created by showAppListDialog; its back and OK handlers dismiss it and reload
    * the pinned row.
    */
   public Dialog appListDialog;
   public VerticalGridView dialogAppsGrid;
   public AppsGridAdapter appsAdapter;
   /**
    * Every launcher activity on the device, rebuilt by scanInstalledApps each time the picker grid
    * loads; picker positions and toggleAppInDatabase index into it.
    */
   public List<ExternalAppModel> deviceApps;
   /**
    * Pinned apps as read from the database; replaced by both loadAddedApps and loadAppsIntoGrid,
    * and reversed in place by populateAppsRow.
    */
   public List<ExternalAppModel> alreadyAddedApps;
   /**
    * Channel chosen by the latest playChannelAt, written from its background step and read by
    * onClick for the fullscreen intent.
    */
   public LiveChannelWithEpgModel currentChannel;

   /**
    * Builds a full-screen picker listing every launcher app with its pinned state. Leaving it by
    * back or OK dismisses it and calls loadAddedApps, so changes made while it was open appear in
    * the dashboard row.
    */
   public final void showAppListDialog() {
       appListDialog = new Dialog(dashboardActivity, R.style.ThemeDialog) {
         @Override
         public void onBackPressed() {
            super.onBackPressed();


            appListDialog.dismiss();
            loadAddedApps();
         }
      };

      // Content is set before the views are looked up, because findViewById on a dialog searches
      // the content that is already set.
      appListDialog.setContentView(R.layout.dialog_app_list);

      TextView okButton = appListDialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
      dialogAppsGrid = appListDialog.findViewById(R.id.rv_appsdialog);
      // The first load selects position 0; later reloads after a toggle pass the toggled position
      // instead.
      loadAppsIntoGrid(dialogAppsGrid,0);
      okButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            appListDialog.dismiss();
            loadAddedApps();
         }
      });
      // Layout size is set before show so the dialog opens filling the screen.
      appListDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
      appListDialog.show();
   }

   /**
    * Reloads the pinned list in an AsyncTask, then in onPostExecute, on the main thread, rescans
    * installed apps, marks the pinned ones, builds a new adapter and scrolls to the given
    * position. Passing the toggled position keeps the picker at the item just changed.
    */
   @SuppressLint("StaticFieldLeak")
   public final void loadAppsIntoGrid(VerticalGridView gridView,int currentlySelectedPosition) {

      alreadyAddedApps = new ArrayList<>();
      new AsyncTask<ExternalAppModel, Void, Void>() {
         @Override
         public void onPreExecute() {
            super.onPreExecute();
            if (alreadyAddedApps != null) {
               alreadyAddedApps.clear();
            }
            alreadyAddedApps = new ArrayList<>();
         }

         @Override
         public Void doInBackground(ExternalAppModel... externalAppModels) {
            alreadyAddedApps = AppDatabase.getInstance(dashboardActivity).getExternalApps();
            return null;
         }

         @Override
         public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The scan runs after the database read completes, so its pinned flags reflect the
            // latest insert or delete.
            deviceApps = scanInstalledApps();



            appsAdapter = new AppsGridAdapter(dashboardActivity, deviceApps, new AppsGridAdapter.GridItemClickListener() {
               @Override
               public void onItemClick(AppsGridAdapter.GridViewHolder itemHolder, int position) {
                  toggleAppInDatabase(position);
               }

               @Override
               public void onItemLongClick(AppsGridAdapter.GridViewHolder itemHolder, int position) {

               }
            },currentlySelectedPosition);

            // Both branches give one column: TV devices use the grid view's own column count,
            // other devices a one-column GridLayoutManager.
            if (AppHelper.isTvDevice(dashboardActivity)) {
               gridView.setNumColumns(1);
            } else {
               gridView.setLayoutManager(new GridLayoutManager(dashboardActivity, 1));
            }
            gridView.setAdapter(appsAdapter);
            appsAdapter.notifyDataSetChanged();
            gridView.scrollToPosition(currentlySelectedPosition);

         }
      }.execute();
   }

   /**
    * Adds or removes the app at the given picker position, deciding by its pinned flag, then
    * reloads the picker at the same position so the flag is recomputed. For example, tapping a
    * pinned app at position 4 deletes its stored rows, and the reload shows position 4 as not
    * pinned.
    */
   @SuppressLint("StaticFieldLeak")
   public final void toggleAppInDatabase(int position) {
      new BackgroundTask<Void, Void>() {
         @Override
         public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loadAppsIntoGrid(dialogAppsGrid,position);
         }

         @Override
         public Void doInBackground(Void... voids) {//add the app to or remove it from the database
            // deviceApps and alreadyAddedApps are read as left by the last loadAppsIntoGrid, so
            // both lists must already be loaded when a picker item is clicked.
            ExternalAppModel externalAppModel = deviceApps.get(position);
            if (externalAppModel.getIsadded().equalsIgnoreCase("true")) {
               //remove data from database
               for (ExternalAppModel foldersModel : alreadyAddedApps) {
                  // Package names are matched without case, and every matching row is deleted, so
                  // duplicate rows for one package all go.
                  if (foldersModel.getPlayer_package_name().equalsIgnoreCase(externalAppModel.getPlayer_package_name())) {
                     AppDatabase.getInstance(dashboardActivity).deleteExternalApp(foldersModel.getUid());
                  }
               }
            }
            else {
               // The scanned model is inserted as built, with its name, package name and a pinned
               // flag of "false".
               AppDatabase.getInstance(dashboardActivity).insertExternalApp(externalAppModel);
            }
            return null;
         }
      }.execute();
   }

   /**
    * Only a left D-pad key-down is considered; it returns true when focus moved to Add Apps and
    * false otherwise, leaving the event unconsumed.
    */
   public boolean handleKeyDown(int keyCode, KeyEvent event) {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
         if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return moveFocusToAddApps();
         }
      }
      return false;
   }

   /**
    * Moves focus to the Add Apps tile only when the last selection was in the apps row, a view
    * with the app-item id holds focus, and the selected position is 0 or -1; otherwise it returns
    * false and leaves focus alone.
    */
   public final boolean moveFocusToAddApps() {
      // If focus is currently in apps row and at leftmost position (0)
      if (focusArea != null && focusArea.equals("apps") &&
              dashboardActivity.getCurrentFocus() != null &&
              dashboardActivity.getCurrentFocus().getId() == R.id.parent_app_list &&
              selectedAppPosition < 1) {

         // Focus moves to "Add Apps"
         addAppsView.requestFocus();
         return true;
      }
      return false;
   }

   /**
    * Queries every activity that handles the main launcher intent and sorts them by display label.
    * One model is built per activity, so a package with two launcher activities appears twice. A
    * model is flagged "true" when any pinned package matches its package name without case, and
    * "false" otherwise, including when nothing is pinned.
    */
   public final List<ExternalAppModel> scanInstalledApps() {
      deviceApps = new ArrayList<>();
      PackageManager pm = dashboardActivity.getPackageManager();
      Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
      mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
      List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
      Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));


      for (int i = 0; i < apps.size(); i++) {
         ResolveInfo app = apps.get(i);
         UtilMethods.log("field1234_", String.valueOf(app.activityInfo.packageName));

         ExternalAppModel myAppModel = new ExternalAppModel();
         myAppModel.setPlayer_name(app.loadLabel(pm).toString());
         myAppModel.setPlayer_package_name(app.activityInfo.packageName);

         if (alreadyAddedApps != null && !alreadyAddedApps.isEmpty()) {
            // A mismatch writes "false" but the loop continues, and a match writes "true" and
            // breaks, so the final flag is "true" exactly when some pinned package matches: with
            // pinned A and B, scanning B writes false for A, then true for B.
            for (ExternalAppModel addedApp : alreadyAddedApps) {
               if (addedApp.getPlayer_package_name().equalsIgnoreCase(app.activityInfo.packageName)) {
                  myAppModel.setIsadded("true");
                  break;
               } else {
                  myAppModel.setIsadded("false");
               }
            }
         } else {
            myAppModel.setIsadded("false");
         }

         deviceApps.add(myAppModel);

      }
      return deviceApps;
   }

   /**
    * With the recording plugin installed, builds an explicit send intent for each of its send
    * activities, carrying colours, remote config, request type, background image, host package,
    * OTG flag and recording path, and starts a chooser with them. Without the plugin it opens the
    * plugin settings screen with tag 12.
    */
   private void openRecordings() {
      if (UtilMethods.isPackageInstalled(dashboardActivity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
         List<Intent> targetedShareIntents = new ArrayList<>();
         PackageManager packageManager = dashboardActivity.getPackageManager();
         List<ResolveInfo> resInfos = packageManager.queryIntentActivities(
                 new Intent(Intent.ACTION_SEND).setType("*/*"), 0);
         // If no app handles the send intent, nothing is started and no message is shown.
         if (!resInfos.isEmpty()) {
            for (int i = 0; i < resInfos.size(); i++) {
               ResolveInfo resInfo = resInfos.get(i);
               String packageName = resInfo.activityInfo.packageName;
               // Matched by substring, so any package whose name contains the plugin package name
               // is included.
               if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                  Intent act = new Intent();
                  act.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                  act.setAction(Intent.ACTION_SEND);
                  act.setType("*/*");
                  Gson gson = new Gson();
                  String jsonRemoteConfigModel = gson.toJson(this.remoteConfig);
                  Bundle bundle = new Bundle();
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
                  // Colours and remote config travel as JSON strings inside a Bundle stored under
                  // the "showrecordinglist" extra.
                  bundle.putString("colorModelforrecording", gson.toJson(colorModel));
                  bundle.putString("remoteConfigModelforrecording", jsonRemoteConfigModel);
                  bundle.putString("reqtype", "showrecordinglist");
                  bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                  act.putExtra("showrecordinglist", bundle);
                  act.putExtra("pkgname", dashboardActivity.getPackageName());
                  act.putExtra("ispathotgselected", DashBoardActivity.isPathOtgSelected());
                  act.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                  act.setPackage(packageName);
                  targetedShareIntents.add(act);
               }
            }
            if (targetedShareIntents.isEmpty()) {
               System.out.println("Do not Have Intent");
            } else {
               // The first intent becomes the chooser target and is removed from the list, so it
               // is not repeated among the initial intents; with a single match the
               // initial-intents array is empty.
               Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
               chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
               dashboardActivity.startActivity(chooserIntent);
            }
         }
      } else {
         Intent intentRecording = new Intent(dashboardActivity, SettingsFragmentActivity.class);
         intentRecording.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
         intentRecording.putExtra("req_tag", 12);
         intentRecording.putExtra("connectionInfoModel", this.connectionInfo);
         dashboardActivity.startActivity(intentRecording);
      }
   }

   /**
    * paused is set before pausing so that a stream whose preparation finishes later is not started
    * by onPrepared.
    */
   @Override
   public void onPause() {
      super.onPause();
      this.paused = true;
      if (mediaPlayer != null && playerPrepared) {
         mediaPlayer.pause();
      }
   }

   /**
    * Clears paused and loads the preview again at the current retryCount; on the first resume
    * after view creation this starts playback, at index 0 the last-watched channel when one
    * exists.
    */
   @Override
   public void onResume() {
      super.onResume();
      this.paused = false;
      playChannelAt(retryCount);
   }
}
