/*
 * Finds the connection to show, from the intent or else the active uid in the preferences, and
 * stores it in a static field that the dashboards read. On creation it also asks the media server
 * to log in the playlist's media user when cloud sync is possible, and loads a rewarded ad for
 * unsubscribed users. On each resume it picks the layout name, builds that dashboard, swaps it in
 * only when its class differs from the one shown, and then notifies a dashboard that listens for
 * ad removal. Key presses go first to the dashboards that handle keys.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jhony.hd.mainplayer.purple.R;
import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.quavetia.networking.retrofit.PSMediaManagementApiRepository;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.FavouriteManager;
import com.zalnotec.androidx.videoplayer.fragments.DashboardEightFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardEightTeenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardElevenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFifteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFiveFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardMastermindFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardPurpleFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSevenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSevenTeenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSixFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardTenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardTeqiqFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardThirteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardTwelveFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardnineFragment;
import com.zalnotec.androidx.videoplayer.fragments.l19.HomeFragment;
import com.zalnotec.androidx.videoplayer.fragments.l19.MenuAddRemoveFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import unnamed.RemoveAdsListener;

/**
 * The home screen: hosts the dashboard layout that is chosen for the connection (the
 * "connectionInfoModel" extra, else the active one): the sub-profile's theme, else the layout
 * stored in the preferences, else the Purple layout. The Nineteen layout is the l19 home, whose
 * menu editor opens with the menu key.
 */
public class DashBoardActivity extends AppCompatActivity {

    /** The connection the home screen is showing; the dashboards read it. */
    public static ConnectionInfoModel connectionInfo;

    /**
     * Set only in onCreate, so a config loaded later isn't seen until the activity is created
     * again.
     */
    public RemoteConfigModel remoteConfigModel;
    /** The rewarded ad that can unlock a feature for an unsubscribed user; null while none is loaded. */
    public RewardedAd rewardedAd;
    /** Whether movies and series are fetched again when none are stored from today (the auto-update setting). */
    public boolean isAutoRefresh;

    /**
     * The dashboard shown now; onResume compares its class with the chosen layout's, and onKeyDown
     * routes keys by its type.
     */
    private Fragment dashboard;

    /** Whether recordings go to a path outside the device's own storage (an OTG drive). */
    public static boolean isPathOtgSelected() {
        String path = MyApplication.getInstance().getPrefManager().getRecordingPath();
        // An empty path means the default location, which gives false; otherwise any path not
        // under the external storage directory counts. With that directory at /storage/emulated/0,
        // /storage/emulated/0/Movies gives false and /storage/1234-ABCD/rec gives true.
        return !TextUtils.isEmpty(path) && !path.startsWith(Environment.getExternalStorageDirectory().getPath());
    }

    /** The dashboard of a layout name (AppConstants.THEME_NAMES); an unknown name gives Purple. */
    public static Fragment newDashboard(String layout, ConnectionInfoModel connection) {
        // A null layout becomes the empty string, which falls to the default. Matching is
        // case-sensitive, so "nine" also gives Purple.
        switch (layout == null ? "" : layout) {
            case "Mastermind":
                return DashboardMastermindFragment.newInstance("", "");
            case "TeqIQ":
                return DashboardTeqiqFragment.newInstance("", "");
            case "Four":
                return DashboardFourFragment.newInstance("", "");
            case "Five":
                return DashboardFiveFragment.newInstance("", "");
            case "Six":
                // Six is the only layout that receives the connection.
                return DashboardSixFragment.newInstance(connection, "");
            case "Seven":
                return DashboardSevenFragment.newInstance("", "");
            case "Eight":
                return DashboardEightFragment.newInstance("", "");
            case "Nine":
                return DashboardnineFragment.newInstance("", "");
            case "Ten":
                return DashboardTenFragment.newInstance("", "");
            case "Eleven":
                return DashboardElevenFragment.newInstance("", "");
            case "Twelve":
                return DashboardTwelveFragment.newInstance("", "");
            case "Thirteen":
                return DashboardThirteenFragment.newInstance("", "");
            case "Fourteen":
                return DashboardFourteenFragment.newInstance("", "");
            case "Fifteen":
                return DashboardFifteenFragment.newInstance("", "");
            case "Seventeen":
                return DashboardSevenTeenFragment.newInstance("", "");
            case "Eighteen":
                return DashboardEightTeenFragment.newInstance("", "");
            case "Nineteen":
                return new HomeFragment();
            default:
                return DashboardPurpleFragment.newInstance("", "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectionInfoModel connection = getIntent().getParcelableExtra("connectionInfoModel");
        if (connection == null) {
            // Falls back to the connection whose uid the preferences hold as active; this database
            // read runs on the calling thread.
            connection = AppDatabase.getInstance(this).connectionDao()
                    .findByUid(MyApplication.getInstance().getPrefManager().getActiveUid());
        }
        if (connection == null) {
            // With no connection at all there is nothing to show, so the activity closes before
            // anything else is set up.
            finish();
            return;
        }
        connectionInfo = connection;
        if (FavouriteManager.canSyncToCloud(connection)) {
            // Logs in the playlist's media user, so the profiles' data synced to the media server carries its token.
            PSMediaManagementApiRepository.getInstance().ensureLoggedIn(connection.getMediaUserId(), new PSCloudApiCallback() {
                // Both outcomes are ignored; the home screen doesn't wait for this login.
                @Override
                public void onSdkResponse(Object data) {
                }

                @Override
                public void onSdkError(Throwable t) {
                }
            });
        }
        remoteConfigModel = MyApplication.getRemoteConfig();
        isAutoRefresh = MyApplication.getInstance().getPrefManager().isAutoUpdateEnabled();
        // An ad is loaded only when in-app subscription is on and the user isn't subscribed;
        // otherwise rewardedAd stays null.
        if (remoteConfigModel != null && remoteConfigModel.getSub_in_app_status() && !remoteConfigModel.isIs_subscribed()) {
            RewardedAd.load(this, getPackageName(), new RewardedAd.LoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    rewardedAd = null;
                }
            });
        }
        setContentView(R.layout.activity_dashboard);
        // Non-null when the fragment manager restored a dashboard into the container after a
        // recreation, so onResume can keep it instead of building a new one.
        dashboard = getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Chosen on each return to the home screen, so that a theme chosen in the settings shows at once.
        String layout = !TextUtils.isEmpty(connectionInfo.getSub_profile_ic_name())
                ? connectionInfo.getSub_profile_ic_name() : MyApplication.getInstance().getPrefManager().getDashboardLayout();
        // A new dashboard is built on every resume, but it replaces the shown one only when the
        // class differs. For example, a sub-profile icon name of Ten with a stored layout of Five
        // chooses Ten, and a DashboardTenFragment already shown is then kept.
        Fragment chosen = newDashboard(layout, connectionInfo);
        if (dashboard == null || dashboard.getClass() != chosen.getClass()) {
            dashboard = chosen;
            // commitNow attaches the dashboard before the ad-removal notice below is sent to it.
            getSupportFragmentManager().beginTransaction().replace(R.id.dashboard_container, dashboard).commitNow();
        }
        if (dashboard instanceof RemoveAdsListener) {
            ((RemoveAdsListener) dashboard).onRemoveAdsUpdated();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key opens the menu editor only on the l19 home.
        if (dashboard instanceof HomeFragment && keyCode == KeyEvent.KEYCODE_MENU) {
            new MenuAddRemoveFragment().show(getSupportFragmentManager(), MenuAddRemoveFragment.TAG);
            return true;
        }
        // && binds tighter than ||, so each dashboard's handler is called only when the shown
        // dashboard has that type; a true from either handler ends the key here.
        if (dashboard instanceof DashboardEightTeenFragment && ((DashboardEightTeenFragment) dashboard).handleKeyEvent(keyCode, event)
                || dashboard instanceof DashboardnineFragment && ((DashboardnineFragment) dashboard).handleKeyDown(keyCode, event)) {
            return true;
        }
        // Any other key, or one that the dashboard didn't take, gets the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
