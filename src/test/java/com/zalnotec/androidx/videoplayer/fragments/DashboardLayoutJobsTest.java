/*
 * Opens DashBoardActivity with a chosen home layout on a 1280x720 landscape screen and checks the
 * extra jobs certain layouts do. These are live previews and their full-screen hand-off, the
 * poster strip with its backdrop, a row of picked apps, clearing the cache and fetching the
 * account expiry. Every test starts with a fresh database, the served config, a StubServer and a
 * logged-in fetched connection. ShadowMediaPlayer accepts any stream and records each data source,
 * so tests can tell which channel a preview tried. home() stores the layout name in the
 * preferences before building the activity, and dashboard() takes the fragment found in the
 * dashboard container. Background loading is awaited with TestSupport.waitFor on fragment fields
 * or view state.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BaseGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.StubServer;
import unnamed.FavoriteUpdateEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What single layouts add to the home screen: previews, the poster strip, the apps row, clear cache, the account check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class DashboardLayoutJobsTest {

    private StubServer server;
    private ConnectionInfoModel connection;
    /**
     * Every data source given to a media player, in order; the last entry is the stream most
     * recently opened.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        TestSupport.useServedConfig();
        server = StubServer.start();
        connection = TestSupport.loggedIn(TestSupport.fetchedConnection());
        // The device plays whatever stream it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Each stream reports 60000 ms of duration and prepares with no delay.
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void previewPlaysTheFirstChannelOrTheLastWatchedAndOpensFullScreen() throws Exception {
        DashboardSevenFragment seven = (DashboardSevenFragment) dashboard(home("Seven"));
        // With no watch history, layout Seven previews the first channel, 101.
        TestSupport.waitFor(() -> seven.isPlaying);
        assertEquals("101", seven.currentChannel.getLiveTVModel().getStream_id());
        // The played source must equal one built from the expected live URL, so the most recent
        // entry is compared.
        assertEquals(DataSource.toDataSource(MyApplication.getContext(), Uri.parse("http://127.0.0.1:8089/live/demo/demo/101.ts"), null),
                played.get(played.size() - 1));

        // Tapping the preview opens LiveTVActivity in full screen with the playing channel and its
        // group name.
        seven.requireView().findViewById(R.id.fl_player).performClick();
        Intent fullScreen = shadowOf(seven.requireActivity()).getNextStartedActivity();
        assertEquals(LiveTVActivity.class.getName(), fullScreen.getComponent().getClassName());
        assertEquals("live_fullscreen", fullScreen.getStringExtra("media_type"));
        assertEquals("News", fullScreen.getStringExtra("currentlySelectedGroupName"));
        assertEquals("101", ((LiveChannelWithEpgModel) fullScreen.getParcelableExtra("currentPlayingChannel")).getLiveTVModel().getStream_id());

        DashboardnineFragment nine = (DashboardnineFragment) dashboard(home("Nine"));
        // Layout Nine signals readiness through playerPrepared rather than isPlaying.
        TestSupport.waitFor(() -> nine.playerPrepared);
        nine.requireView().findViewById(R.id.fl_player).performClick();
        Intent nineFullScreen = shadowOf(nine.requireActivity()).getNextStartedActivity();
        assertEquals("live_fullscreen", nineFullScreen.getStringExtra("media_type"));
        assertEquals("101", ((LiveChannelWithEpgModel) nineFullScreen.getParcelableExtra("currentPlayingChannel")).getLiveTVModel().getStream_id());

        // A history row for channel 103 makes the next preview start from the last watched channel
        // instead of the first.
        HistoryModel watched = new HistoryModel();
        watched.setConnection_id(connection.getUid());
        watched.setStream_id("103");
        watched.setStream_type("live");
        AppDatabase.getInstance(MyApplication.getContext()).liveHistoryDao().insertHistory(connection.getUid(), watched);
        DashboardFourFragment four = (DashboardFourFragment) dashboard(home("Four"));
        TestSupport.waitFor(() -> four.vlcPlayer != null);
        assertEquals("103", four.currentChannel.getLiveTVModel().getStream_id());
        // The player view must be attached inside fl_player and the spinner hidden once it is.
        assertEquals(four.requireView().findViewById(R.id.fl_player), four.vlcPlayer.getParent());
        assertEquals(View.GONE, four.progressBar.getVisibility());

        // Without live channels layout 9 opens with nothing to preview, rather than crashing, and its
        // empty preview neither spins nor opens anything.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The default handler is swapped so a crash on a background thread is recorded instead of
        // ending the run; it is restored right after the wait.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // An empty list removes all of the connection's live channels.
        AppDatabase.getInstance(MyApplication.getContext()).liveDao().replaceLiveChannelsForConnection(Collections.emptyList(), connection.getUid());
        // Cleared so only log entries from the empty layout count in the wait below.
        ShadowLog.clear();
        DashBoardActivity empty = home("Nine");
        // Either a crash or an entry under the tag groupList123_url ends the wait.
        TestSupport.waitFor(() -> !crashes.isEmpty() || !ShadowLog.getLogsForTag("groupList123_url").isEmpty());
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // Comparing with an empty list puts any recorded crashes in the failure message.
        assertEquals(List.of(), crashes);
        assertEquals(View.GONE, empty.findViewById(R.id.progressBar_player).getVisibility());
        // Cleared so the assertion only sees what the tap itself starts.
        shadowOf(empty).clearNextStartedActivities();
        empty.findViewById(R.id.fl_player).performClick();
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void aFailingLastWatchedChannelGivesThePreviewToTheNextChannel() throws Exception {
        HistoryModel watched = new HistoryModel();
        watched.setConnection_id(connection.getUid());
        watched.setStream_id("103");
        watched.setStream_type("live");
        AppDatabase.getInstance(MyApplication.getContext()).liveHistoryDao().insertHistory(connection.getUid(), watched);
        // The same source the preview builds for channel 103.
        DataSource failing = DataSource.toDataSource(MyApplication.getContext(), Uri.parse("http://127.0.0.1:8089/live/demo/demo/103.ts"), null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
            if (source.equals(failing)) {
                // Only that stream gets an error 1 ms into playback; every other stream plays.
                info.scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return info;
        });

        DashboardnineFragment nine = (DashboardnineFragment) dashboard(home("Nine"));
        // The preview first tries 103 from history, gets the error and moves to 102.
        TestSupport.waitFor(() -> nine.playerPrepared && "102".equals(nine.currentChannel.getLiveTVModel().getStream_id()));
        // played is shared by all three layouts, so only its first entry is known to be the
        // failing stream.
        assertEquals(failing, played.get(0));
        assertEquals("102", nine.currentChannel.getLiveTVModel().getStream_id());

        DashboardElevenFragment eleven = (DashboardElevenFragment) dashboard(home("Eleven"));
        // Channel 103 is excluded in the wait because the failing channel can still be current
        // while its error is pending.
        TestSupport.waitFor(() -> eleven.playerReady && !"103".equals(eleven.currentChannel.getLiveTVModel().getStream_id()));
        assertEquals("102", eleven.currentChannel.getLiveTVModel().getStream_id());

        DashboardSevenFragment seven = (DashboardSevenFragment) dashboard(home("Seven"));
        TestSupport.waitFor(() -> seven.isPlaying && "102".equals(seven.currentChannel.getLiveTVModel().getStream_id()));
        assertEquals("102", seven.currentChannel.getLiveTVModel().getStream_id());
    }

    @Test
    public void menuLayoutsShowThePosterStripAndTheFocusedItemsBackdrop() throws Exception {
        // Set before the loop so both layouts build in TV mode.
        MyApplication.getInstance().getPrefManager().setTvLayout(true);
        for (String layout : new String[]{"Fifteen", "Eighteen"}) {
            DashBoardActivity home = home(layout);
            BaseGridView strip = home.findViewById(R.id.vodserieshg);
            // The strip counts as loaded once its adapter holds three items.
            TestSupport.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 3);
            // Selecting the second poster is what sets the backdrop.
            strip.setSelectedPosition(1);
            ImageView backdrop = home.findViewById(R.id.iv_backgroundmanager);
            // The backdrop load is read from the image request stored on the view; its string form
            // names the image being loaded.
            TestSupport.waitFor(() -> String.valueOf(new DrawableImageViewTarget(backdrop).getRequest()).contains("back.png"));
            Request request = new DrawableImageViewTarget(backdrop).getRequest();
            assertTrue(layout, String.valueOf(request).contains("http://127.0.0.1:8089/code/images/back.png"));

            BaseGridView menu = home.findViewById(R.id.recycler_connections);
            TestSupport.waitFor(() -> menu.findViewHolderForAdapterPosition(0) != null);
            // The first menu entry opens universal search.
            menu.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent search = shadowOf(home).getNextStartedActivity();
            assertEquals(layout, UniversalSearchHistoryLiveActivity.class.getName(), search.getComponent().getClassName());
            assertEquals("universal_search", search.getStringExtra("media_type"));

            // The holder at position 1, the poster selected above.
            RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(1);
            holder.itemView.performClick();
            Intent detail = shadowOf(home).getNextStartedActivity();
            assertEquals(layout, MovieSeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("Loopback Heist", ((VodModel) detail.getParcelableExtra("media_model")).getName());
            // The adapterpos extra carries the clicked poster's position.
            assertEquals(1, detail.getIntExtra("adapterpos", -1));
        }
    }

    @Test
    public void layoutFourteensEntriesShowAPosterAndOpenTheirScreens() throws Exception {
        DashBoardActivity home = home("Fourteen");
        ImageView poster = home.findViewById(R.id.iv_backgroundmanager);
        // The poster counts as shown once the view holds a drawable.
        TestSupport.waitFor(() -> poster.getDrawable() != null);
        BaseGridView menu = home.findViewById(R.id.recycler_connections);
        TestSupport.waitFor(() -> menu.findViewHolderForAdapterPosition(3) != null);
        // The menu entry at position 3 opens the movie screen.
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent movies = shadowOf(home).getNextStartedActivity();
        assertEquals(MovieSeriesActivity.class.getName(), movies.getComponent().getClassName());
        assertEquals("movie", movies.getStringExtra("media_type"));
    }

    /** On a 4:3 screen the poster comes wider than the screen and is scaled down to its width. */
    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void layoutFourteensPosterStillFitsTheWidthWhenTheFocusMoves() throws Exception {
        DashBoardActivity home = home("Fourteen");
        ImageView poster = home.findViewById(R.id.iv_backgroundmanager);
        BaseGridView menu = home.findViewById(R.id.recycler_connections);
        TestSupport.waitFor(() -> poster.getDrawable() != null && menu.findViewHolderForAdapterPosition(1) != null);
        // Moving focus changes the poster, and its scale must be recomputed for the new image.
        menu.findViewHolderForAdapterPosition(1).itemView.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        float[] matrix = new float[9];
        poster.getImageMatrix().getValues(matrix);
        // matrix[0] is the horizontal scale and must equal the container width over the drawable's
        // own width; for example a 1000 px container and a 1250 px poster give 0.8, within 0.001.
        assertEquals(home.findViewById(R.id.fl_mainlayout).getWidth() / (float) poster.getDrawable().getIntrinsicWidth(), matrix[0], 0.001f);
    }

    @Test
    public void aFavouriteChangeBringsTheMoviesBackToTheStrip() throws Exception {
        DashBoardActivity home = home("Eighteen");
        BaseGridView strip = home.findViewById(R.id.vodserieshg);
        TestSupport.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 3);
        // Switching to series leaves two items in the strip.
        home.findViewById(R.id.txtSeries).performClick();
        TestSupport.waitFor(() -> strip.getAdapter().getItemCount() == 2);

        // A FavoriteUpdateEvent on the default bus makes the strip reload, and it comes back with
        // the movies' three items.
        EventBus.getDefault().post(new FavoriteUpdateEvent());
        TestSupport.waitFor(() -> strip.getAdapter().getItemCount() == 3);
        assertEquals(3, strip.getAdapter().getItemCount());
    }

    @Test
    public void layoutNineKeepsARowOfPickedApps() throws Exception {
        String app = "com.example.stubgames";
        // Registers an installed package with an activity answering ACTION_MAIN in
        // CATEGORY_LAUNCHER, so the device reports it as a launchable app.
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = app;
        info.applicationInfo.name = "Stub Games";
        shadowOf(MyApplication.getContext().getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(app, app + ".Main");
        shadowOf(MyApplication.getContext().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(MyApplication.getContext().getPackageManager()).addIntentFilterForActivity(launcher, filter);

        DashBoardActivity home = home("Nine");
        DashboardnineFragment nine = (DashboardnineFragment) dashboard(home);
        // Opens the app picker dialog.
        home.findViewById(R.id.ll_addapps1).performClick();
        TestSupport.waitFor(() -> nine.dialogAppsGrid.getAdapter() != null && nine.dialogAppsGrid.findViewHolderForAdapterPosition(0) != null);
        int position = -1;
        // Finds the picker row holding the installed app by its package name.
        for (int i = 0; i < nine.deviceApps.size(); i++) {
            if (app.equals(nine.deviceApps.get(i).getPlayer_package_name())) position = i;
        }
        // The list only binds rows it shows, so it is scrolled to the row and idled before the
        // holder is fetched.
        nine.dialogAppsGrid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        nine.dialogAppsGrid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // An effectively final copy for use inside the lambda.
        int picked = position;
        // The picker shows the app as added once it has stored it and listed the apps again.
        TestSupport.waitFor(() -> "true".equals(nine.deviceApps.get(picked).getIsadded()));
        // The stored app list's first entry must be the one just picked.
        ExternalAppModel added = AppDatabase.getInstance(home).getExternalApps().get(0);
        assertEquals(app, added.getPlayer_package_name());

        // The OK button's id comes from the player library module's R class, not the app's.
        nine.appListDialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok).performClick();
        // A one-element array lets the lambda hand the bound holder back to the test.
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestSupport.waitFor(() -> nine.appsGrid.getAdapter() != null && nine.appsGrid.getAdapter().getItemCount() == 1
                && (row[0] = nine.appsGrid.findViewHolderForAdapterPosition(0)) != null);
        row[0].itemView.performClick();
        // Tapping a row in the app strip starts an intent aimed at that app's package.
        assertEquals(app, shadowOf(home).getNextStartedActivity().getPackage());

        // An app uninstalled since it was picked no longer starts, and tapping it doesn't crash.
        shadowOf(MyApplication.getContext().getPackageManager()).deletePackage(app);
        shadowOf(home).clearNextStartedActivities();
        row[0].itemView.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void layoutTwelveClearsTheCacheAfterAsking() throws Exception {
        Context context = MyApplication.getContext();
        // A file inside a cache subdirectory, so the clear must reach nested files.
        File cached = new File(context.getCacheDir(), "posters/poster.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        DashBoardActivity home = home("Twelve");
        home.findViewById(R.id.ll_clear_cache).performClick();
        // The first click only asks; nothing is deleted before the dialog is confirmed.
        assertTrue(cached.exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the deletion work posted by the confirmation.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
    }

    @Test
    public void purpleAsksTheProviderForTheAccountAndShowsItsExpiry() throws Exception {
        // No account info is stored before the layout asks the provider.
        assertEquals(null, AppDatabase.getInstance(MyApplication.getContext()).getXstreamUserInfo(connection.getUid()));
        DashBoardActivity home = home("Purple");
        TextView expiry = home.findViewById(R.id.tv_expire_date);
        TestSupport.waitFor(() -> expiry.getText().length() > 0);
        // The expected text uses the same pattern and default locale applied to the account's
        // expiry instant.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(4102444800000L)), expiry.getText().toString());
        assertNotNull(AppDatabase.getInstance(MyApplication.getContext()).getXstreamUserInfo(connection.getUid()));
        // The connection row keeps the expiry in seconds, the shown instant divided by 1000.
        assertEquals(4102444800L, AppDatabase.getInstance(home).connectionDao().findByUid(connection.getUid()).getExpire_date());
    }

    private DashBoardActivity home(String layout) {
        MyApplication.getInstance().getPrefManager().setDashboardLayout(layout);
        Intent intent = new Intent(MyApplication.getContext(), DashBoardActivity.class).putExtra("connectionInfoModel", connection);
        // setup() takes the activity to resumed, and the connection travels in the
        // connectionInfoModel extra.
        return Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
    }

    private static Fragment dashboard(DashBoardActivity activity) {
        // The layout's fragment is the one placed in dashboard_container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
    }
}
