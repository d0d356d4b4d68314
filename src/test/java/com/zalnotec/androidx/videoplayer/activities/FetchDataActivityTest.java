/*
 * Runs FetchDataActivity against the stub provider and checks what a login fetch stores. setUp
 * gives a fresh database and the served config but leaves each test to start the server, so the
 * server-down case can begin without one and start it before retrying. The success path waits for
 * the next started activity. It then checks content counts, one channel's category, link and
 * current programme, the connection's update times, the active uid and the stored fetch dates, and
 * opens the dashboard from the started intent. The two failure paths check the error text, the
 * retry button, and that no rows or live update time were saved.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.savedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FetchDataActivityTest {

    private AppDatabase database;
    /**
     * Stays null until a test starts the stub server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        database = freshDatabase();
        useServedConfig();
    }

    @After
    public void tearDown() {
        // The null check matters when the server-down test fails before it starts the server.
        if (server != null) server.stop();
    }

    @Test
    public void loginLoadsTheProvidersContentAndOpensTheDashboard() throws Exception {
        server = StubServer.start();
        // The argument picks the account: the stub accepts demo and rejects wrong, as the two
        // tests' outcomes show.
        ConnectionInfoModel connection = savedConnection("demo");
        FetchDataActivity fetch = start(connection);
        // A started next activity marks the end of the fetch, so every database check below comes
        // after it.
        waitFor(() -> shadowOf(fetch).peekNextStartedActivity() != null);

        long uid = connection.getUid();
        // Counts per content kind for this connection's uid: 5 live, 2 live 24/7, 3 VOD and 2
        // series.
        assertEquals(5, database.liveDao().countLiveChannelsByConnection(uid));
        assertEquals(2, database.live247Dao().countLive247ChannelsByConnection(uid));
        assertEquals(3, database.vodDao().countVodsByConnection(uid));
        assertEquals(2, database.seriesDao().countSeries(uid));
        LiveChannelWithEpgModel news = database.liveDao().getLiveChannelById(uid, "101");
        assertEquals("News", news.liveTVModel.getCategory_name());
        // The stored link uses the .m3u8 extension, while the players in other tests get the .ts
        // URL of the same stream.
        assertEquals("http://127.0.0.1:8089/live/demo/demo/101.m3u8", news.liveTVModel.getLinkM3u8());
        assertEquals("24/7 Movies", database.live247Dao().getLiveChannel247ById(uid, "105").liveTVModel.getCategory_name());
        boolean onNow = false;
        // |= keeps onNow true once any programme matches, so at least one stored programme of
        // channel 101 must be both current and titled Morning Report.
        for (EPGModel programme : news.epg_list) onNow |= programme.isCurrent() && "Morning Report".equals(programme.getProgramme_title());
        assertTrue(onNow);

        ConnectionInfoModel saved = database.connectionDao().findByUid(uid);
        // All four update times are non-zero after a full fetch, unlike the zero that
        // assertNothingSaved expects after a failed one.
        assertTrue(saved.getLast_live_updated_time() > 0);
        assertTrue(saved.getLast_live_updated_time247() > 0);
        assertTrue(saved.getLast_vod_updated_time() > 0);
        assertTrue(saved.getLast_series_updated_time() > 0);
        // Checked on the row read back from the database, not on the object passed to the
        // activity.
        assertTrue(FetchDataActivity.supports247(saved));
        assertEquals(uid, MyApplication.getInstance().getPrefManager().getActiveUid());
        // The day of the fetch, which layouts 15 and 18 compare with today before fetching again.
        String today = String.valueOf(DateFormat.format("dd-MMM-yyyy", System.currentTimeMillis()));
        assertEquals(today, MyApplication.getInstance().getPrefManager().getMovieUpdateDate());
        assertEquals(today, MyApplication.getInstance().getPrefManager().getSeriesUpdateDate());

        // Unlike peekNextStartedActivity above, getNextStartedActivity removes the intent, so it
        // is consumed here once.
        Intent next = shadowOf(fetch).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, next).setup().get();
        // The dashboard opened from the fetch's own intent shows the stub's account name.
        assertEquals("Stub TV", ((TextView) dashboard.findViewById(R.id.tv_account_name)).getText().toString());
    }

    @Test
    public void wrongPasswordSaysSoAndSavesNothing() throws Exception {
        server = StubServer.start();
        ConnectionInfoModel connection = savedConnection("wrong");
        FetchDataActivity fetch = start(connection);
        TextView error = fetch.findViewById(R.id.text_fetch_error);
        // The failed login is reported asynchronously, so the test polls for the error view to
        // appear.
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(fetch.getString(R.string.fetch_error_login), error.getText().toString());
        assertEquals(View.VISIBLE, fetch.findViewById(R.id.btn_fetch_retry).getVisibility());
        // A rejected login leaves every table empty and the live update time at zero.
        assertNothingSaved(connection.getUid());
        // No dashboard is started after a failed login.
        assertNull(shadowOf(fetch).getNextStartedActivity());
    }

    @Test
    public void serverDownSaysSoThenRetryLoads() throws Exception {
        // No server is running yet, so this fetch cannot connect.
        ConnectionInfoModel connection = savedConnection("demo");
        FetchDataActivity fetch = start(connection);
        TextView error = fetch.findViewById(R.id.text_fetch_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        // Only the message's prefix is checked; the text after it isn't fixed by this test.
        assertTrue(error.getText().toString().startsWith("The provider could not be reached"));
        assertNothingSaved(connection.getUid());

        // Starting the server only now lets the retry click run a second fetch against a live stub
        // in the same activity.
        server = StubServer.start();
        fetch.findViewById(R.id.btn_fetch_retry).performClick();
        waitFor(() -> shadowOf(fetch).peekNextStartedActivity() != null);
        assertEquals(5, database.liveDao().countLiveChannelsByConnection(connection.getUid()));
        assertEquals(DashBoardActivity.class.getName(),
                shadowOf(fetch).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Passes the connection under the connectionInfoModel extra and runs the activity to resumed;
     * the tests then only wait, so the fetch begins without further calls.
     */
    private static FetchDataActivity start(ConnectionInfoModel connection) {
        Intent intent = new Intent(MyApplication.getContext(), FetchDataActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(FetchDataActivity.class, intent).setup().get();
    }

    /**
     * Checks the four content counts, but only the live one of the connection's four update times.
     */
    private void assertNothingSaved(long uid) {
        assertEquals(0, database.liveDao().countLiveChannelsByConnection(uid));
        assertEquals(0, database.live247Dao().countLive247ChannelsByConnection(uid));
        assertEquals(0, database.vodDao().countVodsByConnection(uid));
        assertEquals(0, database.seriesDao().countSeries(uid));
        assertEquals(0, database.connectionDao().findByUid(uid).getLast_live_updated_time());
    }
}
