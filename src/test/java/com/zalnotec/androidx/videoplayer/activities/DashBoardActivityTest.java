/*
 * Checks the home screen under Robolectric. It covers the layout fragment chosen from the stored
 * layout or the connection's sub-profile theme, the header's expiry date and announcement ticker,
 * and the intent each tile and icon starts. setUp resets the database, serves the config and marks
 * a saved connection as logged in. Only tests that need the network start the stub server, so
 * tearDown stops it only when it is set. Each test changes prefs, remote config, the connection or
 * stored rows first and then builds a new screen with home(), which reads them when it is set up.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.DashboardEightTeenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardMastermindFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardPurpleFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import stubs.StubServer;
import unnamed.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen from the launcher: the chosen layout, its header and where each tile and icon leads. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    /**
     * Null unless a test starts it; tearDown checks before stopping.
     */
    private StubServer server;
    /**
     * The logged-in saved connection from setUp; tests change its fields before calling home(),
     * which puts it in the intent.
     */
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        TestSupport.useServedConfig();
        connection = TestSupport.loggedIn(TestSupport.savedConnection("demo"));
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void launcherWithASavedLoginOpensHomeInTheStoredLayout() throws Exception {
        // Only this test starts the stub server; tearDown stops it.
        server = StubServer.start();
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Mastermind");
        Context context = MyApplication.getContext();
        // The launcher intent for the app's own package opens the splash screen the way a launcher
        // tap would.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // With a saved login, the splash screen forwards to the home screen asynchronously; peek
        // waits without taking the intent off the queue.
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), home.getComponent().getClassName());

        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, home).setup().get();
        // The stored "Mastermind" layout must pick the Mastermind fragment, and the header must
        // show the account name.
        assertTrue(dashboardOf(dashboard) instanceof DashboardMastermindFragment);
        assertEquals("Stub TV", text(dashboard, R.id.tv_account_name));
    }

    @Test
    public void theSubProfilesThemeComesBeforeTheStoredLayoutAndPurpleIsTheDefault() {
        // With no stored layout, the Purple fragment is the one shown.
        assertTrue(dashboardOf(home()) instanceof DashboardPurpleFragment);
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Mastermind");
        // The sub-profile theme "Eighteen" overrides the stored Mastermind layout.
        connection.setSub_profile_ic_name("Eighteen");
        assertTrue(dashboardOf(home()) instanceof DashboardEightTeenFragment);
    }

    @Test
    public void headerShowsTheExpiryAndTheStoredAnnouncement() throws Exception {
        XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
        userInfo.setConnection_id(connection.getUid());
        // The expiry is stored as a string of seconds; date() formats the same value as the header
        // is expected to show it.
        userInfo.setExpiry_date("4102444800");
        AppDatabase.getInstance(MyApplication.getContext()).insertXstreamUserInfo(userInfo);
        // The same "notifications_json" key that the announcement screen reads.
        prefs().edit().putString("notifications_json", "{\"title\":\"News\",\"msg\":\"Maintenance tonight\"}").commit();
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Mastermind");

        DashBoardActivity dashboard = home();
        TextView expiry = dashboard.findViewById(R.id.tv_expire_date);
        // The expiry text fills in asynchronously, so the test waits until it is non-empty.
        TestSupport.waitFor(() -> expiry.getText().length() > 0);
        assertEquals(date(4102444800L), expiry.getText().toString());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.rl_tickerinfo).getVisibility());
        assertEquals("News", text(dashboard, R.id.txt_tickertitle));
        assertEquals("Maintenance tonight", text(dashboard, R.id.txttickertext));
    }

    @Test
    public void withoutARemoteConfigTheStoredAnnouncementShowsNoTicker() {
        // Saving the string "null" leaves no remote config; with none, the stored announcement
        // must not show the ticker.
        MyApplication.getInstance().getPrefManager().saveRemoteConfig("null");
        prefs().edit().putString("notifications_json", "{\"title\":\"News\",\"msg\":\"Maintenance tonight\"}").commit();
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Mastermind");
        assertEquals(View.GONE, home().findViewById(R.id.rl_tickerinfo).getVisibility());
    }

    @Test
    public void anExpiryStoredAsNullShowsNoDate() throws Exception {
        // A provider's "exp_date": null, as the DNS-code login stores it
        XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
        userInfo.setConnection_id(connection.getUid());
        // The string "null", not a Java null, must show as "N/A".
        userInfo.setExpiry_date("null");
        AppDatabase.getInstance(MyApplication.getContext()).insertXstreamUserInfo(userInfo);
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Thirteen");
        TextView expiry = home().findViewById(R.id.tv_expire_date);
        TestSupport.waitFor(() -> expiry.getText().length() > 0);
        assertEquals("N/A", expiry.getText().toString());
    }

    @Test
    public void aCodeLoginsExpiryComesFromItsLoginDataAndAPlaylistWithoutOneIsUnlimited() throws Exception {
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Eighteen");
        TextView expiry = home().findViewById(R.id.tv_expire_date);
        TestSupport.waitFor(() -> expiry.getText().length() > 0);
        // A playlist with no user-info row shows the unlimited label.
        assertEquals(MyApplication.getContext().getString(R.string.str_unlimited), expiry.getText().toString());

        // In code mode the expiry comes from user_info.exp_date in the code login JSON; the screen
        // is read right after setup, with no wait.
        connection.setIscodemode("true");
        connection.setCodelogindata("{\"user_info\":{\"exp_date\":\"1893456000\"},\"server_info\":{}}");
        assertEquals(date(1893456000L), text(home(), R.id.tv_expire_date));
    }

    @Test
    public void everyTileAndIconOpensItsTarget() {
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Mastermind");
        DashBoardActivity dashboard = home();

        // Each expected media type is compared with the "media_type" extra; null means the screen
        // is opened without one.
        assertOpens(dashboard, R.id.ll_livetv, LiveTVActivity.class, "live");
        assertOpens(dashboard, R.id.ll_movies, MovieSeriesActivity.class, "movie");
        assertOpens(dashboard, R.id.ll_series, MovieSeriesActivity.class, "series");
        assertOpens(dashboard, R.id.ll_epg, CategoryListActivity.class, "epg");
        assertOpens(dashboard, R.id.ll_catch_up, CategoryListActivity.class, "catch_up");
        assertOpens(dashboard, R.id.ll_search, UniversalSearchHistoryLiveActivity.class, "universal_search");
        assertOpens(dashboard, R.id.iv_search, UniversalSearchHistoryLiveActivity.class, "universal_search");
        assertOpens(dashboard, R.id.ll_favourite, UniversalSearchHistoryLiveActivity.class, "universal_favourite");
        assertOpens(dashboard, R.id.ll_recent, UniversalSearchHistoryLiveActivity.class, "universal_history");
        assertOpens(dashboard, R.id.ll_multi_screen, MultiScreenActivity.class, null);
        assertOpens(dashboard, R.id.ll_settings, SettingListActivity.class, null);
        assertOpens(dashboard, R.id.ivNotification, AnnouncementActivity.class, null);
        assertOpens(dashboard, R.id.iv_reminder_list, RemainderListActivity.class, "catch_up");
        // Settings targets are checked by the req_tag that SettingsFragmentActivity receives.
        assertSetting(dashboard, R.id.ll_account, 1);
        assertSetting(dashboard, R.id.iv_refresh, 17);
        assertSetting(dashboard, R.id.ll_app_list, 22);
        assertSetting(dashboard, R.id.iv_app_list, 22);
        assertSetting(dashboard, R.id.iv_lock_app_list, 23);
        // No recording plugin is installed: the settings screen that offers it opens.
        assertSetting(dashboard, R.id.ll_recording, 12);
    }

    @Test
    public void theSearchTileOfLayoutTwelveSearches() {
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Twelve");
        // Layout "Twelve" wires its own search tile to the same search screen.
        assertOpens(home(), R.id.ll_search, UniversalSearchHistoryLiveActivity.class, "universal_search");
    }

    @Test
    public void vpnAndCatchUpFollowTheConfig() throws Exception {
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Purple");
        // With VPN on in the config, the VPN tile opens settings tag 19, while catch-up starts
        // nothing and shows the no-permission toast.
        MyApplication.getInstance().getPrefManager().saveRemoteConfig("{\"is_vpn_on\":true}");
        DashBoardActivity dashboard = home();
        assertSetting(dashboard, R.id.ll_vpn, 19);
        dashboard.findViewById(R.id.ll_catch_up).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(dashboard.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());

        MyApplication.getInstance().getPrefManager().saveRemoteConfig("{\"is_vpn_on\":false}");
        dashboard = home();
        // The toast record is reset, so the check below sees only the VPN tile's toast.
        ShadowToast.reset();
        // With VPN off, the VPN tile starts nothing and shows the no-permission toast.
        dashboard.findViewById(R.id.ll_vpn).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(dashboard.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());

        // Without any remote config the VPN tile still answers.
        MyApplication.getInstance().getPrefManager().saveRemoteConfig("null");
        // Reset again, so a toast from the previous screen cannot satisfy the check.
        ShadowToast.reset();
        home().findViewById(R.id.ll_vpn).performClick();
        assertEquals(dashboard.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAsksThenEndsTheSessionAndShowsTheLogin() {
        // A config offering profiles shows the switch-account icon in its place.
        MyApplication.getInstance().getPrefManager().saveRemoteConfig("{\"multi_profile\":\"false\"}");
        DashBoardActivity dashboard = home();
        View logout = dashboard.findViewById(R.id.iv_logout);
        // With multi_profile "false" the logout icon is visible.
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the logout.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the queued logout work before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CustomLoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Logout clears the logged-in flag, opens the custom login screen and finishes the home
        // screen.
        assertFalse(MyApplication.getInstance().getPrefManager().isLoggedIn());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void switchingAccountOpensTheSavedPlaylists() {
        // app_mode "Universal" shows the switch-account icon.
        MyApplication.getInstance().getPrefManager().saveRemoteConfig("{\"app_mode\":\"Universal\"}");
        DashBoardActivity dashboard = home();
        View switchAccount = dashboard.findViewById(R.id.iv_switch_account);
        assertEquals(View.VISIBLE, switchAccount.getVisibility());
        switchAccount.performClick();
        assertEquals(PlaylistLoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Switching account opens the playlist login and also clears the logged-in flag.
        assertFalse(MyApplication.getInstance().getPrefManager().isLoggedIn());
    }

    @Test
    public void systemSettingsAfterAskingAndWifiAtOnce() {
        MyApplication.getInstance().getPrefManager().saveRemoteConfig("{\"showSettings\":true,\"showWIFI\":true}");
        DashBoardActivity dashboard = home();
        // The Wi-Fi icon opens the Wi-Fi settings at once.
        dashboard.findViewById(R.id.iv_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(dashboard).getNextStartedActivity().getAction());

        dashboard.findViewById(R.id.iv_setting).performClick();
        // The settings icon starts nothing until the confirmation dialog's positive button is
        // clicked.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(dashboard).getNextStartedActivity().getAction());
    }

    @Test
    public void radioShowsWhenRadioChannelsAreStoredAndOpensThem() throws Exception {
        DashBoardActivity dashboard = home();
        // Idling lets the radio check finish; with no radio channel stored, the icon stays hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dashboard.findViewById(R.id.iv_radio).getVisibility());

        LiveChannelModel radio = new LiveChannelModel();
        radio.setConnection_id(connection.getUid());
        radio.setName("Stub Radio");
        radio.setStream_id("901");
        radio.setStream_type("radio_streams");
        // A single channel with stream type "radio_streams" replaces the connection's stored live
        // channels.
        AppDatabase.getInstance(dashboard).liveDao().replaceLiveChannelsForConnection(Collections.singletonList(radio), connection.getUid());
        // Both layouts must show the radio icon and open live TV with the "radio_streams" media
        // type.
        for (String layout : new String[]{"Purple", "Twelve"}) {
            MyApplication.getInstance().getPrefManager().setDashboardLayout(layout);
            DashBoardActivity withRadio = home();
            View icon = withRadio.findViewById(R.id.iv_radio);
            TestSupport.waitFor(() -> icon.getVisibility() == View.VISIBLE);
            // The layout name is the assertion message, so a failure names the layout.
            assertEquals(layout, View.VISIBLE, icon.getVisibility());
            assertOpens(withRadio, R.id.iv_radio, LiveTVActivity.class, "radio_streams");
        }
    }

    @Test
    public void recordingGoesToTheInstalledPluginInOneChooser() throws Exception {
        // A package under the plugin name is installed with ".Record" and ".Schedule" activities,
        // each accepting ACTION_SEND for any data type.
        String plugin = AppConstants.RECORDING_PLUGIN_PACKAGE;
        PackageInfo info = new PackageInfo();
        info.packageName = plugin;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = plugin;
        shadowOf(MyApplication.getContext().getPackageManager()).installPackage(info);
        for (String name : new String[]{".Record", ".Schedule"}) {
            ComponentName component = new ComponentName(plugin, plugin + name);
            shadowOf(MyApplication.getContext().getPackageManager()).addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("*/*");
            shadowOf(MyApplication.getContext().getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Mastermind");
        DashBoardActivity dashboard = home();
        dashboard.findViewById(R.id.ll_recording).performClick();

        // One chooser is started. Its EXTRA_INTENT targets the plugin, its initial intents hold
        // one more entry, and no second activity is started.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(plugin, first.getPackage());
        // The first intent carries a "showrecordinglist" bundle holding a "colorModelforrecording"
        // string.
        assertNotNull(first.getBundleExtra("showrecordinglist").getString("colorModelforrecording"));
        assertEquals(1, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    /**
     * Builds a new home screen for the current connection field; changes made after this call are
     * not picked up by the screen it returns.
     */
    private DashBoardActivity home() {
        Intent intent = new Intent(MyApplication.getContext(), DashBoardActivity.class).putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
    }

    /**
     * Returns the fragment in dashboard_container, which holds the chosen layout.
     */
    static Fragment dashboardOf(DashBoardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Converts seconds to milliseconds and formats them as "dd MMM yyyy" in the default locale,
     * the form the header is expected to use.
     */
    private static String date(long seconds) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    private static SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** Clicks the view and checks that the screen opens for this connection, with the media type. */
    private void assertOpens(Activity activity, int id, Class<?> screen, String mediaType) {
        // getNextStartedActivity removes the intent from the queue, so each check sees only the
        // intent its own click started.
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The resource entry name in the message tells which view started nothing.
        assertNotNull("nothing opened for " + activity.getResources().getResourceEntryName(id), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Uids are compared because the parcelled connection is a separate object.
        assertEquals(connection.getUid(), ((ConnectionInfoModel) intent.getParcelableExtra("connectionInfoModel")).getUid());
        assertEquals(mediaType, intent.getStringExtra("media_type"));
    }

    private void assertSetting(Activity activity, int id, int tag) {
        // The req_tag is read with a default of 0, and a "req_name" extra must be present as well.
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsFragmentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tag, intent.getIntExtra("req_tag", 0));
        assertNotNull(intent.getStringExtra("req_name"));
    }
}
