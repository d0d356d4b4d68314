/*
 * Opens individual settings screens through open, which sends req_tag, req_name and
 * connectionInfoModel in the way the grid does, acts on their views, and checks each result where
 * the app uses it. For stream format and player choice this means real playback: playedOnLiveTv
 * and a 24/7 screen pick a channel and read which URL or app gets it. row lays out a RecyclerView
 * so that its rows exist to click; popupList and choose reach the player popups; installVideoApp
 * registers a package that can view video files. open, text and row are package-visible because
 * the other settings tests use them. setUp gives each test a fresh database and the served config,
 * and tearDown stops any StubServer a test started.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ParentalControlManager;
import com.zalnotec.androidx.videoplayer.fragments.SettingAddExternalPlayerFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPlayerSelectionFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.StubServer;
import unnamed.AppHelper;
import unnamed.PrefManager;
import unnamed.RequestNames;

import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.playingSource;
import static com.zalnotec.androidx.videoplayer.TestSupport.rowCount;
import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.savedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screens for account info, stream format, players, share screen, device type and
 * refresh, each opened with the intent the settings grid and the home screens send (req_tag, req_name, connectionInfoModel), and what each stores read back where
 * the app uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentActivityTest {

    /**
     * This one package name ties together installVideoApp, the stored ExternalPlayerModel rows and
     * the prefs the assertions compare against.
     */
    private static final String VIDEO_APP = "org.stub.videoplayer";

    private AppDatabase database;
    private PrefManager prefs;
    /**
     * This stays null unless a test needs network data; tearDown stops it only when it was
     * started.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        database = freshDatabase();
        useServedConfig();
        prefs = MyApplication.getInstance().getPrefManager();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void accountInfoShowsTheAccountAndSwitchesPlaylist() throws Exception {
        ConnectionInfoModel connection = savedConnection("demo");
        XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
        // The user-info row is linked to the saved connection by its uid, which is how the account
        // screen finds it.
        userInfo.setConnection_id(connection.getUid());
        userInfo.setUser_name("demo");
        userInfo.setAccount_status("Active");
        // Expiry is stored as epoch seconds. The screen is expected to show it as milliseconds
        // (the value times 1000) formatted with the dd MMM yyyy pattern.
        userInfo.setExpiry_date("1893456000");
        userInfo.setMax_connection("2");
        database.insertXstreamUserInfo(userInfo);

        SettingsFragmentActivity settings = open(1, RequestNames.ACCOUNT, connection);
        TextView username = settings.findViewById(R.id.xi_tv_username);
        // The account fields are filled asynchronously, so the test polls until the username is
        // present before reading any field.
        waitFor(() -> username.getText().length() > 0);
        assertEquals("demo", username.getText().toString());
        assertEquals("Active", text(settings, R.id.xi_tv_account_status));
        assertEquals(UtilMethods.formatDate(1893456000000L, "dd MMM yyyy"), text(settings, R.id.xi_tv_expiry_date));
        assertEquals("2", text(settings, R.id.xi_tv_max_connection));
        settings.findViewById(R.id.sw_view_dns).performClick();
        assertTrue(prefs.isViewDnsEnabled());

        // Setting the active uid first lets the test see logout reset it to 0.
        prefs.setActiveUid(connection.getUid());
        settings.findViewById(R.id.tv_btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaylistLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, prefs.getActiveUid());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void streamFormatChosenChangesTheUrlThePlayerGets() throws Exception {
        server = StubServer.start();
        ConnectionInfoModel connection = fetchedConnection();
        SettingsFragmentActivity settings = open(2, "Stream Format", connection);
        RecyclerView formats = settings.findViewById(R.id.recycler_sf);

        // Row 1 stores m3u8 and sets the selected flag. A live channel then plays at the server,
        // user, password and stream id path with an .m3u8 ending.
        row(formats, 1).performClick();
        assertEquals("m3u8", prefs.getStreamFormat());
        assertTrue(prefs.isStreamFormatSelected());
        assertTrue(row(formats, 1).isSelected());
        assertEquals("http://127.0.0.1:8089/live/demo/demo/101.m3u8", playedOnLiveTv(connection));

        // Reset restores DEFAULT_FORMAT, and the same channel then plays with a .ts ending.
        settings.findViewById(R.id.tv_btn_reset).performClick();
        assertEquals(RequestNames.DEFAULT_FORMAT, prefs.getStreamFormat());
        assertEquals("http://127.0.0.1:8089/live/demo/demo/101.ts", playedOnLiveTv(connection));
    }

    /** What the player gets when the first live channel is picked in live TV. */
    private static String playedOnLiveTv(ConnectionInfoModel connection) throws Exception {
        // Each call builds a new live TV screen so that it reads the current prefs. It waits for
        // the two channels, clicks the first, and polls until the player has a source.
        Intent intent = new Intent(MyApplication.getContext(), LiveTVActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", "live");
        LiveTVActivity live = Robolectric.buildActivity(LiveTVActivity.class, intent).setup().get();
        RecyclerView channels = live.findViewById(R.id.rvFullscreenChannel);
        waitFor(() -> rowCount(channels) == 2);
        row(channels, 0).performClick();
        waitFor(() -> playingSource(live) != null);
        return playingSource(live);
    }

    @Test
    public void playerSelectionStoresAPlayerForEachKindOfContent() throws Exception {
        // The package must be installed and stored as an external player so that the player popup
        // offers it.
        installVideoApp();
        ExternalPlayerModel player = new ExternalPlayerModel();
        player.setPlayer_name("Stub Player");
        player.setPlayer_package_name(VIDEO_APP);
        database.insertExternalPlayer(player);
        ConnectionInfoModel connection = savedConnection("demo");
        SettingsFragmentActivity settings = open(4, "Player Selection", connection);
        SettingsPlayerSelectionFragment screen = (SettingsPlayerSelectionFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);

        // Each field click opens a new popup, and choose picks a row in it. Here row 3 is the
        // stored external player, whose name then labels the field.
        settings.findViewById(R.id.ps_tv_movie).performClick();
        choose(screen, 3);
        assertEquals(VIDEO_APP, prefs.getMoviePlayer());
        assertEquals("Stub Player", text(settings, R.id.ps_tv_movie));
        settings.findViewById(R.id.ps_tv_live_tv).performClick();
        // Row 1 in the live TV popup stores OPTION_TWO.
        choose(screen, 1);
        assertEquals(RequestNames.OPTION_TWO, prefs.getLiveTvPlayer());
        settings.findViewById(R.id.ps_tv_movie).performClick();
        // With row 2, playMedia starts StandaloneActivity, and building that activity from the
        // captured intent shows its player view.
        choose(screen, 2);
        VodModel movie = new VodModel();
        movie.setStream_id("201");
        movie.setContainer_extension("mp4");
        AppHelper.playMedia(settings, connection, movie, prefs.getMoviePlayer(), null, false);
        StandaloneActivity fullScreen = Robolectric.buildActivity(StandaloneActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, fullScreen.findViewById(R.id.player_view).getVisibility());

        // Reset returns the movie and live TV players to DEFAULT_PLAYER together.
        settings.findViewById(R.id.tv_btn_reset).performClick();
        assertEquals(RequestNames.DEFAULT_PLAYER, prefs.getMoviePlayer());
        assertEquals(RequestNames.DEFAULT_PLAYER, prefs.getLiveTvPlayer());

        // This row opens entry 5, the add-player screen, with a flag saying it came from player
        // selection.
        settings.findViewById(R.id.cloud_time_shift_layout).performClick();
        Intent addPlayer = shadowOf(settings).getNextStartedActivity();
        assertEquals(5, addPlayer.getIntExtra("req_tag", 0));
        assertTrue(addPlayer.getBooleanExtra("isFromPlayerSelection", false));
    }

    @Test
    public void the247PlayerChosenPlaysThe247ChannelsAndNotLiveTv() throws Exception {
        server = StubServer.start();
        ConnectionInfoModel connection = fetchedConnection();
        installVideoApp();
        ExternalPlayerModel player = new ExternalPlayerModel();
        player.setPlayer_package_name(VIDEO_APP);
        database.insertExternalPlayer(player);
        SettingsFragmentActivity settings = open(4, "Player Selection", connection);
        // Only the 24/7 player is set to the external app, so live TV keeps playing inside the
        // app.
        settings.findViewById(R.id.ps_tv__247).performClick();
        choose((SettingsPlayerSelectionFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container), 3);

        Intent intent = new Intent(MyApplication.getContext(), LiveTVActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", "24_7");
        LiveTVActivity tv247 = Robolectric.buildActivity(LiveTVActivity.class, intent).setup().get();
        RecyclerView channels = tv247.findViewById(R.id.rvFullscreenChannel);
        waitFor(() -> rowCount(channels) == 1);
        row(channels, 0).performClick();
        Intent played = shadowOf(tv247).getNextStartedActivity();
        assertEquals(VIDEO_APP, played.getPackage());
        assertEquals("http://127.0.0.1:8089/live/demo/demo/105.ts", played.getDataString());
        // Reset is pressed while the 24/7 screen stays open, and the next click on the same row
        // plays inside the app, so the choice is read on every click.
        settings.findViewById(R.id.tv_btn_reset).performClick();
        row(channels, 0).performClick();
        waitFor(() -> playingSource(tv247) != null);
        assertEquals("http://127.0.0.1:8089/live/demo/demo/105.ts", playingSource(tv247));
        assertEquals("http://127.0.0.1:8089/live/demo/demo/101.ts", playedOnLiveTv(connection));
    }

    @Test
    public void externalPlayerFoundOnTheDeviceIsAddedAndItsRemovalResetsItsChoices() throws Exception {
        installVideoApp();
        // Entry 5 with no stored players first shows the no-player view, which appears
        // asynchronously.
        SettingsFragmentActivity settings = open(5, RequestNames.PLAYER_SELECTION_REQUEST, savedConnection("demo"));
        View noPlayer = settings.findViewById(R.id.linear_no_external_player_added);
        waitFor(() -> noPlayer.getVisibility() == View.VISIBLE);

        // Add lists installed video apps by label. Clicking one stores it, and the add button
        // reappears once saving is done.
        settings.findViewById(R.id.btn_add).performClick();
        RecyclerView list = settings.findViewById(R.id.recycler_external_player);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("Stub Player", ((TextView) row(list, 0)).getText().toString());
        row(list, 0).performClick();
        waitFor(() -> database.getExternalPlayers().size() == 1 && settings.findViewById(R.id.btn_add).getVisibility() == View.VISIBLE);
        assertEquals(VIDEO_APP, database.getExternalPlayers().get(0).getPlayer_package_name());

        // Both prefs point at the player so the test can see that removing the player resets them.
        prefs.setLiveTvPlayer(VIDEO_APP);
        prefs.setMoviePlayer(VIDEO_APP);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        // A long press opens the screen's popup, and its first entry removes the player. The list
        // empties, the no-player view returns and both choices go back to DEFAULT_PLAYER.
        row(list, 0).performLongClick();
        SettingAddExternalPlayerFragment screen = (SettingAddExternalPlayerFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        row(popupList(screen.popupWindow), 0).performClick();
        waitFor(() -> noPlayer.getVisibility() == View.VISIBLE);
        assertTrue(database.getExternalPlayers().isEmpty());
        assertEquals(RequestNames.DEFAULT_PLAYER, prefs.getLiveTvPlayer());
        assertEquals(RequestNames.DEFAULT_PLAYER, prefs.getMoviePlayer());
    }

    @Test
    public void shareScreenAsksToCaptureTheScreenAndShowsItShared() {
        SettingsFragmentActivity settings = open(6, RequestNames.REMOTE_SUPPORT, savedConnection("demo"));
        settings.findViewById(R.id.tv_btn_share_screen).performClick();
        // Sharing starts an activity for result. Feeding RESULT_OK back to the screen changes the
        // button text to Shared.
        Intent capture = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertNotNull(capture);
        shadowOf(settings).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("Shared", text(settings, R.id.tv_btn_share_screen));
    }

    @Test
    public void deviceTypeChosenDecidesTheLayoutScreensTake() {
        SettingsFragmentActivity settings = open(16, "Device Type", savedConnection("demo"));
        RecyclerView layouts = settings.findViewById(R.id.recycler_sf);
        // Row 1 marks the device type as chosen and makes AppHelper.isTvDevice false; row 0 makes
        // it true again.
        row(layouts, 1).performClick();
        assertTrue(prefs.isDeviceTypeChosen());
        assertFalse(AppHelper.isTvDevice(settings));
        assertTrue(row(layouts, 1).isSelected());
        row(layouts, 0).performClick();
        assertTrue(AppHelper.isTvDevice(settings));
    }

    @Test
    public void refreshReloadsTheChosenContent() throws Exception {
        server = StubServer.start();
        ConnectionInfoModel connection = fetchedConnection();
        // Clears the intents recorded while fetching, so the next started activity read comes from
        // the refresh screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Category 10 is locked and the connection's movies are deleted, so the count afterwards
        // comes only from the refetch and the lock must survive it.
        ParentalControlManager.getInstance(MyApplication.getContext()).setCategoryLocked(connection.getUid(), "vod", "10", true);
        database.vodDao().deleteVodsByConnection(connection.getUid());
        SettingsFragmentActivity settings = open(17, RequestNames.REFRESH, connection);

        // Refreshing movies starts an intent with media_type movie and isrefresh true. Building
        // FetchDataActivity from it refetches, finishes with RESULT_OK and restores the three
        // movies with both Action movies still locked.
        settings.findViewById(R.id.text_clearmovie).performClick();
        Intent refresh = shadowOf(settings).getNextStartedActivity();
        assertEquals("movie", refresh.getStringExtra("media_type"));
        assertTrue(refresh.getBooleanExtra("isrefresh", false));
        Activity fetch = Robolectric.buildActivity(FetchDataActivity.class, refresh).setup().get();
        waitFor(fetch::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(fetch).getResultCode());
        assertEquals(3, database.vodDao().countVodsByConnection(connection.getUid()));
        waitFor(() -> database.getMovies(connection.getUid(), "Action").get(0).isParental_control());
        assertTrue(database.getMovies(connection.getUid(), "Action").get(1).isParental_control());

        // Refresh-all starts with live and queues movie, series and 24_7, in that order, in the
        // pending list.
        settings.findViewById(R.id.text_clearall).performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent all = shadowOf(settings).getNextStartedActivity();
        assertEquals("live", all.getStringExtra("media_type"));
        assertEquals(Arrays.asList("movie", "series", "24_7"), all.getStringArrayListExtra("pending_refresh_all_media_types"));
    }


    /**
     * The connection may be null; the tests that pass null use entries that never read it.
     */
    static SettingsFragmentActivity open(int tag, String name, ConnectionInfoModel connection) {
        Intent intent = new Intent(MyApplication.getContext(), SettingsFragmentActivity.class)
                .putExtra("req_tag", tag).putExtra("req_name", name).putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get();
    }

    /**
     * The cast requires the view with this id to be a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of a list, after laying the list out as a screen would. */
    static View row(RecyclerView list, int position) {
        // Under Robolectric a RecyclerView has no view holders until it is measured and laid out.
        // Here it is 1080 wide and at most 1920 tall, so the requested position must be one of the
        // rows that fit; for any other position the holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The popup's content view must contain the recycler_popup list.
     */
    static RecyclerView popupList(PopupWindow popup) {
        return popup.getContentView().findViewById(R.id.recycler_popup);
    }

    /** Waits for the player popup the click opened and picks its entry. */
    private static void choose(SettingsPlayerSelectionFragment screen, int position) throws Exception {
        // Remembering the current popup means the wait needs a newly shown popup, not the one left
        // from the previous choice.
        PopupWindow previous = screen.popupWindow;
        waitFor(() -> screen.popupWindow != null && screen.popupWindow != previous && screen.popupWindow.isShowing());
        row(popupList(screen.popupWindow), position).performClick();
    }

    /** A video player app on the device: it opens video files. */
    static void installVideoApp() throws Exception {
        PackageManager packageManager = MyApplication.getContext().getPackageManager();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = VIDEO_APP;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = VIDEO_APP;
        packageInfo.applicationInfo.nonLocalizedLabel = "Stub Player";
        shadowOf(packageManager).installPackage(packageInfo);
        ComponentName player = new ComponentName(VIDEO_APP, VIDEO_APP + ".PlayerActivity");
        shadowOf(packageManager).addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("file");
        filter.addDataType("video/*");
        shadowOf(packageManager).addIntentFilterForActivity(player, filter);
    }
}
