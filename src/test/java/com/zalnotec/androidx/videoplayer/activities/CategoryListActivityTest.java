/*
 * Exercises the category list screen in two modes against a stub server that is started fresh for
 * each test. In EPG mode the test goes from categories to a category's channels and on to a
 * channel's guide, then back out with two back presses. Catch-up mode is reached through the home
 * screen, keeps only channels with an archive, and hands the picked channel to live TV. Lists fill
 * asynchronously, so every check on their rows goes through waitFor.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.loggedIn;
import static com.zalnotec.androidx.videoplayer.TestSupport.rowCount;
import static com.zalnotec.androidx.videoplayer.TestSupport.rowText;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's EPG and catch-up lists over the stub provider's catalogue: categories, then a
 * category's channels, then the picked channel's guide (EPG) or the channel in live TV (catch-up).
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so no test shares a stub with another.
     */
    private StubServer server;
    /**
     * The connection fetched from the stub in setUp; each test passes it in the
     * "connectionInfoModel" extra.
     */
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
    public void theEpgListLeadsFromACategoryToItsChannelsAndOnToTheirGuide() throws Exception {
        CategoryListActivity epg = open("epg");
        RecyclerView grid = epg.findViewById(R.id.grid_live_category);
        // The wait needs both the row count and the second row's text, so the rows are bound and
        // not only counted before their text is read.
        waitFor(() -> rowCount(grid) == 2 && rowText(grid, 1, R.id.text_channel_name) != null);
        assertEquals(epg.getString(R.string.live_category_epg), text(epg, R.id.text_live_category_title));
        assertEquals("News", rowText(grid, 0, R.id.text_channel_name));
        assertEquals("Sports", rowText(grid, 1, R.id.text_channel_name));

        // Clicking the second category, Sports, reuses the same grid for its channels, and the
        // title changes from the EPG label to the category name.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> "Stub Sports".equals(rowText(grid, 0, R.id.text_channel_name)));
        assertEquals("Sports", text(epg, R.id.text_live_category_title));
        // Each channel row also carries its current programme title from the guide, here "Match
        // Day".
        assertEquals("Match Day", rowText(grid, 0, R.id.text_channel_epg));
        assertEquals("Stub Sports Extra", rowText(grid, 1, R.id.text_channel_name));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The guide opens through a fragment transaction; running pending transactions at once
        // lets recycler_epg be found on the next line.
        epg.getSupportFragmentManager().executePendingTransactions();
        RecyclerView guide = epg.findViewById(R.id.recycler_epg);
        waitFor(() -> "Match Day".equals(rowText(guide, 0, R.id.txt_epg_programme_title)));
        assertEquals("Stub Sports", text(epg, R.id.txt_epg_channel_name));

        // The first back press removes only the guide and leaves Sports' channel list; the second
        // press returns the grid to the categories.
        epg.onBackPressed();
        waitFor(() -> epg.findViewById(R.id.recycler_epg) == null);
        assertEquals("Stub Sports", rowText(grid, 0, R.id.text_channel_name));
        epg.onBackPressed();
        waitFor(() -> "News".equals(rowText(grid, 0, R.id.text_channel_name)));
    }

    @Test
    public void theCatchUpListHoldsOnlyChannelsWithAnArchiveAndOpensThePickedOneInLiveTv() throws Exception {
        // As the home screen's catch-up tile opens it, after its 24/7 tile was used.
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Five");
        Intent homeIntent = new Intent(MyApplication.getContext(), DashBoardActivity.class).putExtra("connectionInfoModel", loggedIn(connection));
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, homeIntent).setup().get();
        // The 24/7 tile is clicked first, as the comment above describes, so the catch-up tile is
        // tested in that state.
        home.findViewById(R.id.ll_247).performClick();
        home.findViewById(R.id.ll_catch_up).performClick();
        CategoryListActivity catchUp = Robolectric.buildActivity(CategoryListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView grid = catchUp.findViewById(R.id.grid_live_category);
        // Only one category remains in catch-up mode, while the same stub catalogue shows two in
        // EPG mode.
        waitFor(() -> rowCount(grid) == 1 && rowText(grid, 0, R.id.text_channel_name) != null);
        assertEquals("News", rowText(grid, 0, R.id.text_channel_name));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "Stub News One".equals(rowText(grid, 0, R.id.text_channel_name)));
        // After picking News, the list still holds a single row, so only one of its channels
        // passes the archive filter.
        assertEquals(1, rowCount(grid));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent live = shadowOf(catchUp).getNextStartedActivity();
        // The live TV intent carries the picked channel as a parcelable under
        // "currentPlayingChannel".
        assertEquals("101", ((LiveChannelWithEpgModel) live.getParcelableExtra("currentPlayingChannel")).getLiveTVModel().getStream_id());
        LiveTVActivity tv = Robolectric.buildActivity(LiveTVActivity.class, live).setup().get();
        RecyclerView channels = tv.findViewById(R.id.rvFullscreenChannel);
        // Live TV lists the two channels of the category; the picked channel, at position 0, is
        // the activated row.
        waitFor(() -> rowCount(channels) == 2);
        assertEquals("News", ((TextView) tv.findViewById(R.id.text_channel_category_name)).getText().toString());
        assertTrue(channels.findViewHolderForAdapterPosition(0).itemView.isActivated());
    }

    @Test
    public void aProviderWithoutArchivesHasNoCatchUpCategories() throws Exception {
        // Raw SQL sets tv_archive to 0 on every stored channel, which leaves catch-up mode with no
        // category to list.
        AppDatabase.getInstance(MyApplication.getContext()).getOpenHelper().getWritableDatabase().execSQL("UPDATE LiveChannelModel SET tv_archive = 0");
        CategoryListActivity catchUp = open("catch_up");
        TextView empty = catchUp.findViewById(R.id.text_live_category_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(catchUp.getString(R.string.live_no_categories), empty.getText().toString());
        // Once the empty message shows, the progress indicator must be gone as well.
        assertEquals(View.GONE, catchUp.findViewById(R.id.progress_live_category).getVisibility());
    }

    /** The list as the home screen's EPG or catch-up tile opens it. */
    private CategoryListActivity open(String mediaType) {
        // The "media_type" extra chooses the mode; these tests pass "epg" or "catch_up".
        Intent intent = new Intent(MyApplication.getContext(), CategoryListActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_type", mediaType);
        return Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
    }

    /**
     * Casts the view to TextView, so it fits only ids of text views.
     */
    private static String text(CategoryListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
