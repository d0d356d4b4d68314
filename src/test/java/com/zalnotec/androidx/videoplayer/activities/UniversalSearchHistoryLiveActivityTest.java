/*
 * Drives UniversalSearchHistoryLiveActivity in three modes chosen by the media_type extra. These
 * are search across live, 24/7, movie and series results; favourites set through FavouriteManager;
 * and watch history written through WatchHistoryManager. Each test starts with a fresh database,
 * the served config, a running stub server and a fetched connection, and stops the server
 * afterwards. The helpers read the screen's tabLayout, viewPager and pagerAdapter fields directly:
 * page shows a tab, names reads its visible rows, and type waits for the pager adapter to be
 * replaced.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.FavouriteManager;
import com.zalnotec.androidx.videoplayer.database.WatchHistoryManager;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.StubServer;
import unnamed.VodSeriesListAdapter;
import unnamed.VodSeriesListAdapter2;

import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UniversalSearchHistoryLiveActivityTest {

    private StubServer server;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        freshDatabase();
        useServedConfig();
        server = StubServer.start();
        connection = fetchedConnection();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchFindsEachTypeAndOpensTheResult() throws Exception {
        UniversalSearchHistoryLiveActivity search = open("universal_search");

        type(search, "Stub");
        // Results form one tab per type that has matches. "Stub" matches no series and no 24/7
        // channel here, so only two tabs appear.
        assertEquals(Arrays.asList("Live TV", "Movies"), tabTitles(search));
        assertEquals(Arrays.asList("Stub News One", "Stub News Two", "Stub Sports", "Stub Sports Extra", "Stub Radio FM"), names(search, 0));
        assertEquals(Arrays.asList("The Stub Chase"), names(search, 1));

        type(search, "loop");
        // "loop" matches a 24/7 channel, so that tab takes Live TV's place. The match on "Loopback
        // Heist" shows that matching ignores case.
        assertEquals(Arrays.asList("24/7 Channels", "Movies"), tabTitles(search));
        assertEquals(Arrays.asList("24/7 Cartoon Loop"), names(search, 0));
        assertEquals(Arrays.asList("Loopback Heist"), names(search, 1));
        // A 24/7 result opens StandaloneActivity directly, carrying the channel model for stream
        // 106.
        page(search, 0).getChildAt(0).performClick();
        Intent player = shadowOf(search).getNextStartedActivity();
        assertEquals(StandaloneActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("106", ((LiveChannelWithEpgModel) player.getParcelableExtra("liveChannelWithEpgModel")).getLiveTVModel().getStream_id());

        type(search, "Null");
        assertEquals(Arrays.asList("Series"), tabTitles(search));
        // A series result opens the detail screen, with the SeriesModel under media_model.
        page(search, 0).getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(MovieSeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("302", ((SeriesModel) detail.getParcelableExtra("media_model")).getSeries_id());

        type(search, "Sports Extra");
        // Unlike the 24/7 result above, a regular live channel goes to LiveTVActivity in
        // full-screen mode, not to StandaloneActivity.
        page(search, 0).getChildAt(0).performClick();
        Intent live = shadowOf(search).getNextStartedActivity();
        assertEquals(LiveTVActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("live_fullscreen", live.getStringExtra("media_type"));
        assertEquals("104", ((LiveChannelWithEpgModel) live.getParcelableExtra("currentPlayingChannel")).getLiveTVModel().getStream_id());

        // The text is set directly rather than through type(), whose wait relies on the pager
        // adapter being replaced. Here the no-data text is awaited instead.
        search.headerView.searchBar.setText("qqxyz");
        waitFor(() -> search.noDataText.getVisibility() == View.VISIBLE);
        assertEquals("Nothing found", search.noDataText.getText().toString());
    }

    @Test
    public void favouritesListWhatTheProfileMarked() throws Exception {
        FavouriteManager favourites = FavouriteManager.getInstance(MyApplication.getContext());
        // Each favourite is keyed by connection uid, type and stream id. One 24/7 channel, one
        // movie and one series give one content tab each.
        favourites.setFavourite(connection.getUid(), FavouriteManager.LIVE247_TYPE, "105", true);
        favourites.setFavourite(connection.getUid(), FavouriteManager.VOD_TYPE, "203", true);
        favourites.setFavourite(connection.getUid(), FavouriteManager.SERIES_TYPE, "301", true);

        UniversalSearchHistoryLiveActivity screen = open("universal_favourite");
        waitFor(() -> screen.tabLayout.getTabCount() > 0);

        // Favourites end with a Clear all tab after the content tabs. No Live TV tab appears
        // because no live favourite was set.
        assertEquals(Arrays.asList("24/7 Channels", "Movies", "Series", "Clear all"), tabTitles(screen));
        assertEquals(Arrays.asList("24/7 Action Classics"), names(screen, 0));
        assertEquals(Arrays.asList("Quiet Localhost"), names(screen, 1));
        assertEquals(Arrays.asList("Port 8089"), names(screen, 2));
    }

    @Test
    public void historyListsWhatWasWatchedUntilRemovedOrCleared() throws Exception {
        // Movie 201 is saved twice, yet the Movies list below has a single row, so a repeat does
        // not add an entry.
        watchedChannel("103");
        watchedMovie("201");
        watchedChannel("101");
        watchedMovie("201");

        UniversalSearchHistoryLiveActivity screen = open("universal_history");
        waitFor(() -> screen.tabLayout.getTabCount() > 0);
        assertEquals(Arrays.asList("Live TV", "Movies", "Clear all"), tabTitles(screen));
        assertEquals(Arrays.asList("Stub News One", "Stub Sports"), names(screen, 0));
        assertEquals(Arrays.asList("The Stub Chase"), names(screen, 1));

        // Cast to VodSeriesListAdapter so that its popupWindow field can be polled after the long
        // press.
        VodSeriesListAdapter movies = (VodSeriesListAdapter) page(screen, 1).getAdapter();
        page(screen, 1).getChildAt(0).performLongClick();
        waitFor(() -> movies.popupWindow != null);
        RecyclerView menu = movies.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        // The popup's list is measured and laid out by hand so the RecyclerView creates its rows
        // and the loop below can find them.
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 600);
        // The menu row is matched by its label, not its position, so the click still lands if the
        // menu order changes.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i).findViewById(R.id.text_popup_item)).getText().toString().equals("Remove from recent")) {
                menu.getChildAt(i).performClick();
            }
        }
        // Removing the only movie drops the Movies tab entirely, leaving Live TV and Clear all.
        waitFor(() -> screen.tabLayout.getTabCount() == 2);
        assertEquals(Arrays.asList("Live TV", "Clear all"), tabTitles(screen));

        // Selecting and showing the Clear all tab makes its fragment view exist before its button
        // is looked up. The list page() returns is not used.
        page(screen, 1);
        screen.pagerAdapter.getItem(1).requireView().findViewById(R.id.btn_clear_all).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.tabLayout.getTabCount() == 1);
        assertEquals(Arrays.asList("Clear all"), tabTitles(screen));
        // A key then goes to the page that shows, the only one left.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
    }

    @Test
    public void aMovieRemovedFromRecentLeavesTheMovieGrid() throws Exception {
        watchedMovie("201");
        UniversalSearchHistoryLiveActivity screen = open("universal_history");
        waitFor(() -> screen.tabLayout.getTabCount() > 0);
        RecyclerView page = page(screen, 0);
        // The copied list is handed to a VodSeriesListAdapter2 built here. The last assert checks
        // that removing the movie also empties this same list, not only the adapter's count.
        List<BaseModel> items = new ArrayList<>(((VodSeriesListAdapter) page.getAdapter()).items);
        VodSeriesListAdapter2 grid = new VodSeriesListAdapter2(screen, items, null, connection, null);
        // Only the first item is submitted. It must be a VodModel, since movie 201 is the only
        // history entry.
        grid.submitList(Arrays.asList((VodModel) items.get(0)));
        page.setAdapter(grid);
        waitFor(() -> page.getChildCount() == 1);

        page.getChildAt(0).performLongClick();
        // This adapter does not expose its popup as a field, so the latest popup window is taken
        // from the application's shadow.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 600);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i).findViewById(R.id.text_popup_item)).getText().toString().equals("Remove from recent")) {
                menu.getChildAt(i).performClick();
            }
        }
        waitFor(() -> grid.getItemCount() == 0);
        assertEquals(0, grid.getItemCount());
        assertTrue(items.isEmpty());
    }

    /** Keeps the channel in the history, as live playback does. */
    private void watchedChannel(String streamId) {
        // Stream type "live" with the connection uid puts the entry under the Live TV history tab.
        HistoryModel entry = new HistoryModel();
        entry.setConnection_id(connection.getUid());
        entry.setStream_id(streamId);
        entry.setStream_type("live");
        WatchHistoryManager.getInstance(MyApplication.getContext()).saveHistory(connection.getUid(), entry);
    }

    /** Keeps the movie in the history, as its playback does. */
    private void watchedMovie(String streamId) {
        WatchedVodSeriesHistoryTimeModel entry = new WatchedVodSeriesHistoryTimeModel();
        entry.setConnection_id(connection.getUid());
        entry.setStream_id(streamId);
        entry.setStream_type("movie");
        // isvod is the string "true". Together with stream type "movie", it puts the entry under
        // the Movies tab.
        entry.setIsvod("true");
        // Movies are recorded through saveProgress, while channels use saveHistory.
        WatchHistoryManager.getInstance(MyApplication.getContext()).saveProgress(entry);
    }

    private UniversalSearchHistoryLiveActivity open(String mediaType) {
        Intent intent = new Intent(MyApplication.getContext(), UniversalSearchHistoryLiveActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_type", mediaType);
        return Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
    }

    /** Types the text into the search bar and waits for the results it brings. */
    private void type(UniversalSearchHistoryLiveActivity search, String text) throws InterruptedException {
        // Each finished search installs a new pager adapter. The wait below detects completion by
        // that change of identity, so a search that reused the old adapter would never satisfy it.
        Object pagesBefore = search.pagerAdapter;
        search.headerView.searchBar.setText(text);
        waitFor(() -> search.pagerAdapter != pagesBefore);
    }

    private static List<String> tabTitles(UniversalSearchHistoryLiveActivity screen) {
        List<String> titles = new ArrayList<>();
        // Tabs use a custom view, so each title is read from its tab_text view rather than from
        // the tab's own text.
        for (int i = 0; i < screen.tabLayout.getTabCount(); i++) {
            titles.add(((TextView) screen.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        }
        return titles;
    }

    /** The list of the page at this position, shown. */
    private static RecyclerView page(UniversalSearchHistoryLiveActivity screen, int position) {
        // Selecting the page and idling the main looper lets the pager create and attach that
        // fragment, so requireView does not throw.
        screen.viewPager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.pagerAdapter.getItem(position).requireView().findViewById(R.id.rv_search_items);
    }

    /** The names the page at this position shows. */
    private static List<String> names(UniversalSearchHistoryLiveActivity screen, int position) {
        RecyclerView list = page(screen, position);
        List<String> names = new ArrayList<>();
        // Only rows currently attached to the RecyclerView are read, so rows outside the laid-out
        // area would not be listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView channelName = list.getChildAt(i).findViewById(R.id.txt_item_name);
            // Rows carry either txt_item_name or text_name depending on the adapter. The first is
            // tried, and the second is used when it is absent.
            names.add((channelName != null ? channelName : (TextView) list.getChildAt(i).findViewById(R.id.text_name)).getText().toString());
        }
        return names;
    }
}
