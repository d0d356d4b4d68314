/*
 * Drives the movies and series screens under Robolectric against a stub server that is started for
 * each test, using a fresh database and a connection whose catalogue has already been fetched.
 * Each test reaches the screen the way the app does. It builds the home screen, clicks its movies
 * or series tile and replays the started intent into MovieSeriesActivity. Helpers read the visible
 * grid, category strip and popup menu through their text views and click entries by label. waitFor
 * polls until background loads have reached the views. Detail and player screens are not launched
 * by Robolectric, so tests pop the started intent and build those activities from it.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ParentalControlManager;
import com.zalnotec.androidx.videoplayer.database.ParentalPinStore;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;
import unnamed.FavoriteUpdateEvent;

import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The movies and series screens over the stub provider's catalogue, loaded by the fetch screen and
 * opened from the home screen's tiles: the category grids in the stored order, the long-press menu,
 * the favourites of the active profile, the detail screens, playing.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieSeriesActivityTest {

    /**
     * Started in setUp and stopped in tearDown; no test calls it directly, only the app under test
     * talks to it.
     */
    private StubServer server;
    /**
     * The app writes its rows here, so tests seed players and profiles in it and check the
     * favourites and history the screens wrote.
     */
    private AppDatabase database;
    /**
     * Its uid keys every database check; activeProfile changes this object and writes it back.
     */
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        database = freshDatabase();
        useServedConfig();
        server = StubServer.start();
        // The fetch goes through the stub server, so it has to run after the server has started.
        connection = fetchedConnection();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void moviesShowByCategoryInTheStoredOrder() throws Exception {
        // The strip starts with a Favourites tab and then lists the categories in their stored
        // order; the grid opens on a category that holds two movies.
        MovieSeriesActivity activity = open("movie");
        assertEquals(List.of("Favourites", "Action", "Drama"), tabs(activity.findViewById(R.id.ll_categories)));
        RecyclerView grid = activity.findViewById(R.id.rv_movie_series);
        // Cards are bound asynchronously, so the test polls until both are attached instead of
        // asserting straight after open.
        waitFor(() -> titles(grid).size() == 2);
        assertEquals(List.of("Loopback Heist", "The Stub Chase"), titles(grid));

        // Sorting Z–A swaps the two titles, and the choice is persisted: the pref manager
        // afterwards reports sort mode 4.
        activity.headerView.sortButton.performClick();
        clickPopupItem("Name Z–A");
        waitFor(() -> titles(grid).get(0).equals("The Stub Chase"));
        assertEquals(List.of("The Stub Chase", "Loopback Heist"), titles(grid));
        assertEquals(4, MyApplication.getInstance().getPrefManager().getVodSortMode());

        // Search matches regardless of case: the query "heist" keeps only "Loopback Heist".
        activity.headerView.searchButton.performClick();
        activity.headerView.searchBar.setText("heist");
        waitFor(() -> titles(grid).size() == 1);
        assertEquals(List.of("Loopback Heist"), titles(grid));
        // Clears the query so it does not filter the Drama category picked next.
        activity.headerView.searchBar.setText("");

        clickTab(activity.findViewById(R.id.ll_categories), "Drama");
        // Looked up again after the tab change instead of reusing the earlier reference.
        RecyclerView drama = activity.findViewById(R.id.rv_movie_series);
        waitFor(() -> titles(drama).size() == 1);
        assertEquals(List.of("Quiet Localhost"), titles(drama));
    }

    @Test
    public void favouritesArePerProfileAndTheMenuAddsAndRemovesThem() throws Exception {
        // Registered on the default bus so that each favourite change posted by the app raises the
        // counter; it is unregistered at the end of the test.
        FavouriteEvents events = new FavouriteEvents();
        EventBus.getDefault().register(events);
        // A new profile is made active before the screen opens, so the favourites written below
        // are keyed to its id.
        long profileId = activeProfile("Anna");
        MovieSeriesActivity activity = open("movie");
        RecyclerView grid = activity.findViewById(R.id.rv_movie_series);
        waitFor(() -> titles(grid).size() == 2);

        card(grid, "The Stub Chase").performLongClick();
        clickPopupItem("Add to favourites");
        // Waits for the first event, then checks for exactly one vod favourite row with id 201 for
        // this connection and profile.
        waitFor(() -> events.count == 1);
        assertEquals(1, database.profileFavouriteDao().countFavouriteForProfile(connection.getUid(), profileId, "vod", "201"));
        // Only the card that was added shows its favourite icon.
        assertEquals(View.VISIBLE, card(grid, "The Stub Chase").findViewById(R.id.img_favourite).getVisibility());
        assertEquals(View.GONE, card(grid, "Loopback Heist").findViewById(R.id.img_favourite).getVisibility());

        // The Favourites tab lists only the movie that was just added.
        clickTab(activity.findViewById(R.id.ll_categories), "Favourites");
        RecyclerView favourites = activity.findViewById(R.id.rv_movie_series);
        waitFor(() -> titles(favourites).size() == 1);
        assertEquals(List.of("The Stub Chase"), titles(favourites));
        card(favourites, "The Stub Chase").performLongClick();
        clickPopupItem("Remove from favourites");
        // Removing the movie from inside the Favourites tab empties the grid, the second event
        // brings the count to 2, and the row is gone.
        waitFor(() -> titles(activity.findViewById(R.id.rv_movie_series)).isEmpty());
        assertEquals(2, events.count);
        assertEquals(0, database.profileFavouriteDao().countFavouriteForProfile(connection.getUid(), profileId, "vod", "201"));

        // Adds a series favourite under the first profile (the third event), then activates a new
        // profile. That profile's Favourites tab shows the no-data text and an empty grid, so
        // favourites stay per profile.
        MovieSeriesActivity series = open("series");
        RecyclerView seriesGrid = series.findViewById(R.id.rv_movie_series);
        waitFor(() -> titles(seriesGrid).size() == 1);
        card(seriesGrid, "Port 8089").performLongClick();
        clickPopupItem("Add to favourites");
        waitFor(() -> events.count == 3);
        activeProfile("Ben");
        clickTab(series.findViewById(R.id.ll_categories), "Favourites");
        waitFor(() -> series.findViewById(R.id.text_no_data_found).getVisibility() == View.VISIBLE);
        assertTrue(titles(series.findViewById(R.id.rv_movie_series)).isEmpty());
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void theMenuPlaysInTheChosenPlayer() throws Exception {
        // Registers an external player by package name; the long-press menu then offers it as an
        // entry labelled with that package.
        ExternalPlayerModel player = new ExternalPlayerModel();
        player.setPlayer_name("Stub Player");
        player.setPlayer_package_name("com.example.stubplayer");
        database.insertExternalPlayer(player);
        MovieSeriesActivity activity = open("movie");
        RecyclerView grid = activity.findViewById(R.id.rv_movie_series);
        waitFor(() -> titles(grid).size() == 2);

        card(grid, "Loopback Heist").performLongClick();
        clickPopupItem("com.example.stubplayer");
        // Picking it starts an ACTION_VIEW intent bound to that package, with the stub server URL
        // of movie 202 as its data.
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("com.example.stubplayer", external.getPackage());
        assertEquals("http://127.0.0.1:8089/movie/demo/demo/202.mkv", external.getDataString());

        card(grid, "Loopback Heist").performLongClick();
        clickPopupItem("Play");
        // getNextStartedActivity pops intents in order; the external one was consumed above, so
        // this is the in-app start.
        Intent inApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(StandaloneActivity.class.getName(), inApp.getComponent().getClassName());
        // The app's own player receives the URL in the stream-id field of the parcelled channel
        // model.
        assertEquals("http://127.0.0.1:8089/movie/demo/demo/202.mkv",
                ((LiveChannelWithEpgModel) inApp.getParcelableExtra("liveChannelWithEpgModel"))
                        .getLiveTVModel().getStream_id());
    }

    @Test
    public void aMoviesDetailShowsTheProvidersInfoAndPlays() throws Exception {
        // The format is set to m3u8, yet the played URL below ends in .mp4, so movie playback
        // keeps the movie's own extension.
        MyApplication.getInstance().getPrefManager().setStreamFormat("m3u8");
        MovieSeriesActivity activity = open("movie");
        RecyclerView grid = activity.findViewById(R.id.rv_movie_series);
        waitFor(() -> titles(grid).size() == 2);
        card(grid, "The Stub Chase").performLongClick();
        clickPopupItem("Movie info");
        // Builds the detail screen from the intent the grid started, because Robolectric records
        // started intents without launching them.
        MovieSeriesDetailActivity detail = detail(activity);

        TextView info = detail.findViewById(R.id.text_detail_info);
        // The info line is filled after a load, so the test waits for text; it joins genre,
        // release date and duration with middle dots.
        waitFor(() -> info.getText().length() > 0);
        assertEquals("The Stub Chase", ((TextView) detail.findViewById(R.id.text_detail_title)).getText().toString());
        assertEquals("Action · 2021-03-14 · 01:42:00", info.getText().toString());
        assertEquals("Two couriers race a packet across the network.",
                ((TextView) detail.findViewById(R.id.text_detail_plot)).getText().toString());
        detail.findViewById(R.id.btn_detail_play).performClick();
        // Peeking leaves the intent queued, so playedUrl can still pop and check it while this
        // copy launches the player.
        Intent play = shadowOf(detail).peekNextStartedActivity();
        assertEquals("http://127.0.0.1:8089/movie/demo/demo/201.mp4", playedUrl(detail));
        StandaloneActivity player = Robolectric.buildActivity(StandaloneActivity.class, play).setup().get();
        assertEquals("The Stub Chase", ((TextView) player.findViewById(R.id.live_classic_channel_name)).getText().toString());
        // Starting the player writes a history row for stream 201 under the movie's name in the
        // background, so the test polls for it.
        waitFor(() -> !database.historyDao().getByConnectionIdAndStreamId(connection.getUid(), "201").isEmpty());
        assertEquals("The Stub Chase", database.historyDao().getByConnectionIdAndStreamId(connection.getUid(), "201").get(0).getPlayname());
    }

    @Test
    public void aSeriesDetailListsItsSeasonsAndPlaysAnEpisode() throws Exception {
        MovieSeriesActivity activity = open("series");
        RecyclerView grid = activity.findViewById(R.id.rv_movie_series);
        waitFor(() -> titles(grid).size() == 1);
        // A plain click on a series card opens its detail screen directly, with no menu.
        card(grid, "Port 8089").performClick();
        MovieSeriesDetailActivity detail = detail(activity);

        ViewGroup seasons = detail.findViewById(R.id.ll_seasons);
        RecyclerView episodes = detail.findViewById(R.id.rv_episodes);
        // Seasons appear as tabs and the first season's episodes load, each titled as series,
        // SxxEyy code and episode name joined by dashes.
        waitFor(() -> titles(episodes).size() == 2);
        assertEquals(List.of("Season 1", "Season 2"), tabs(seasons));
        assertEquals(List.of("Port 8089 - S01E01 - Listening", "Port 8089 - S01E02 - Timeout"), titles(episodes));
        assertEquals("A server answers every request.", ((TextView) detail.findViewById(R.id.text_detail_plot)).getText().toString());

        clickTab(seasons, "Season 2");
        waitFor(() -> titles(detail.findViewById(R.id.rv_episodes)).size() == 1);
        View episode = card(detail.findViewById(R.id.rv_episodes), "Port 8089 - S02E01 - Load Balancer");
        // The episode has not been played yet, so its watched marker is hidden.
        assertEquals(View.GONE, episode.findViewById(R.id.flwatched).getVisibility());
        // A click plays episode 3021 through the series URL path; the long-press menu's Play
        // yields the same URL.
        episode.performClick();
        assertEquals("http://127.0.0.1:8089/series/demo/demo/3021.mkv", playedUrl(detail));
        card(detail.findViewById(R.id.rv_episodes), "Port 8089 - S02E01 - Load Balancer").performLongClick();
        clickPopupItem("Play");
        assertEquals("http://127.0.0.1:8089/series/demo/demo/3021.mkv", playedUrl(detail));

        // Playing records the episode as watched and stores a history row of type series under the
        // series id 301, not the episode id.
        waitFor(() -> !database.episodeHistoryDao().getWatchedEpisodesByConnection(connection.getUid()).isEmpty());
        assertEquals("series", database.historyDao().getByConnectionIdAndStreamId(connection.getUid(), "301").get(0).getStream_type());
        // Clicking the season tab again reloads its episodes, so the watched marker appears once
        // the background write has landed.
        clickTab(seasons, "Season 2");
        waitFor(() -> card(detail.findViewById(R.id.rv_episodes), "Port 8089 - S02E01 - Load Balancer")
                .findViewById(R.id.flwatched).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLockedMovieAsksForTheParentalPinFirst() throws Exception {
        // Stores PIN 4321 for this connection and locks vod category 10; the locked card then
        // shows its lock icon.
        ParentalPinStore.setPin(MyApplication.getContext(), connection.getUid(), "4321");
        ParentalControlManager.getInstance(MyApplication.getContext()).setCategoryLocked(connection.getUid(), "vod", "10", true);
        MovieSeriesActivity activity = open("movie");
        RecyclerView grid = activity.findViewById(R.id.rv_movie_series);
        waitFor(() -> titles(grid).size() == 2);
        assertEquals(View.VISIBLE, card(grid, "Loopback Heist").findViewById(R.id.img_lock).getVisibility());

        card(grid, "Loopback Heist").performClick();
        // Idles the main looper so the PIN dialog posted by the click is showing before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog pinDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) pinDialog.findViewById(R.id.edit_parental_pin)).setText("1111");
        // A wrong PIN keeps the dialog open and starts nothing.
        pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pinDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) pinDialog.findViewById(R.id.edit_parental_pin)).setText("4321");
        // The right PIN starts the detail screen with the chosen movie as its media_model extra.
        pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Loopback Heist", ((VodModel) detailIntent(activity).getParcelableExtra("media_model")).getName());

        // The second movie opens with no new dialog: the latest dialog is still the PIN one.
        card(grid, "The Stub Chase").performClick();
        assertEquals("The Stub Chase", ((VodModel) detailIntent(activity).getParcelableExtra("media_model")).getName());
        assertEquals(pinDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backWhileTheCategoriesLoadClosesTheScreen() throws Exception {
        // Only create, start and resume run, and back is pressed straight away while the category
        // load begun at creation may still be running.
        ActivityController<MovieSeriesActivity> controller = Robolectric.buildActivity(MovieSeriesActivity.class, tile("movie")).create().start().resume();
        MovieSeriesActivity activity = controller.get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // After destroy the background load is still expected to finish and fill categoryIds.
        controller.pause().stop().destroy();
        waitFor(() -> !activity.categoryIds.isEmpty());
        assertFalse(activity.categoryIds.isEmpty());
    }

    /** Makes a new profile the connection's active one. */
    private long activeProfile(String name) {
        // Inserts the profile, sets its id as active on the shared connection and saves the
        // connection, so screens opened or reloaded afterwards use that profile.
        ProfileModel profile = new ProfileModel();
        profile.setConnectionUid(connection.getUid());
        profile.setProfileName(name);
        long id = database.profileDao().insertProfile(profile);
        // The in-memory connection changes too; tile() passes this same object to the home screen.
        connection.setActiveProfileId(id);
        database.updateConnection(connection);
        return id;
    }

    /** Opens the movies or the series from their tile on the home screen that the fetch screen opens. */
    private MovieSeriesActivity open(String mediaType) throws Exception {
        // setup and visible attach the views to a window so the RecyclerViews lay out their
        // children; the wait then makes sure the category strip has tabs.
        MovieSeriesActivity activity = Robolectric.buildActivity(MovieSeriesActivity.class, tile(mediaType)).setup().visible().get();
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.ll_categories)).getChildCount() > 0);
        return activity;
    }

    /** What the movies' or the series' tile on the home screen starts. */
    private Intent tile(String mediaType) {
        Intent home = new Intent(MyApplication.getContext(), DashBoardActivity.class);
        home.putExtra("connectionInfoModel", connection);
        // The home screen is built with the connection extra, and the tile click's intent is
        // returned without being launched.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, home).setup().get();
        // Drops intents started during setup, so the next one popped is the tile's.
        shadowOf(dashboard).clearNextStartedActivities();
        dashboard.findViewById("movie".equals(mediaType) ? R.id.ll_movies : R.id.ll_series).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** The detail screen that the grid started, as the app starts it. */
    private static MovieSeriesDetailActivity detail(MovieSeriesActivity activity) {
        return Robolectric.buildActivity(MovieSeriesDetailActivity.class, detailIntent(activity)).setup().visible().get();
    }

    private static Intent detailIntent(MovieSeriesActivity activity) {
        // Pops the next started intent and fails unless it targets the detail screen; it is
        // consumed, so each call sees a later start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieSeriesDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The URL that the app's full-screen player was started with. */
    private static String playedUrl(MovieSeriesDetailActivity detail) {
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(StandaloneActivity.class.getName(), intent.getComponent().getClassName());
        // The stream URL travels in the stream_id field of the channel model the player receives.
        return ((LiveChannelWithEpgModel) intent.getParcelableExtra("liveChannelWithEpgModel")).getLiveTVModel().getStream_id();
    }

    /**
     * Reads only the cards currently attached as children, meaning those laid out, not the whole
     * adapter list.
     */
    private static List<String> titles(RecyclerView grid) {
        return texts(grid, R.id.text_name);
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // A null list yields an empty result, so polls can run before the view exists.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static List<String> tabs(ViewGroup strip) {
        List<String> texts = new ArrayList<>();
        // Assumes every child of the strip is a TextView holding its label.
        for (int i = 0; i < strip.getChildCount(); i++) {
            texts.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static void clickTab(ViewGroup strip, String text) {
        // A missing label gives index -1; getChildAt then returns null and the click throws.
        strip.getChildAt(tabs(strip).indexOf(text)).performClick();
    }

    private static View card(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id.text_name)).getText().toString())) {
                return child;
            }
        }
        // The failure message lists the titles that are visible so a wrong grid is easy to spot.
        throw new AssertionError("no card " + title + " in " + titles(grid));
    }

    private static void clickItem(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Only the first row with this label is clicked, then the method returns.
            if (text.equals(((TextView) child.findViewById(R.id.text_popup_item)).getText().toString())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + texts(list, R.id.text_popup_item));
    }

    /** Clicks an entry of the popup menu shown last, once it shows. */
    private static void clickPopupItem(String text) throws InterruptedException {
        // The popup is posted, so the helper waits until the latest popup is showing and its list
        // has bound rows before clicking.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing()
                && ((ViewGroup) latestPopup().getContentView().findViewById(R.id.recycler_popup)).getChildCount() > 0);
        clickItem(latestPopup().getContentView().findViewById(R.id.recycler_popup), text);
    }

    private static PopupWindow latestPopup() {
        // The application shadow tracks the most recent popup window shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Counts the favourite-changed events on the app's bus. */
    public static class FavouriteEvents {
        /**
         * Volatile because the bus may deliver on another thread while the test thread polls this
         * count in waitFor.
         */
        public volatile int count;

        @Subscribe
        public void onFavouriteChanged(FavoriteUpdateEvent event) {
            count++;
        }
    }
}
