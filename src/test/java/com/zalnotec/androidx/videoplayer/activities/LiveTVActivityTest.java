/*
 * Opens LiveTVActivity through open with a media type such as live, radio_streams or
 * live_fullscreen. The connection's catalogue is fetched from a stub server that setUp starts and
 * tearDown stops. Channels and guide data load asynchronously, so each test polls until the
 * channel grid reaches an expected row count, then reads rows through rowCount and rowText and the
 * playing URL through playingSource. Preferences set before open change how the activity behaves:
 * time format, TV layout, parental PIN and lock, or an external player. One test instead reaches
 * the 24/7 list from two dashboard layouts' tiles, then checks that live TV shows the live
 * categories again.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ParentalControlManager;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.loggedIn;
import static com.zalnotec.androidx.videoplayer.TestSupport.playingSource;
import static com.zalnotec.androidx.videoplayer.TestSupport.rowCount;
import static com.zalnotec.androidx.videoplayer.TestSupport.rowText;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live TV and radio as the home screen opens them, over the stub provider's catalogue loaded by the
 * fetch screen: channels with their EPG, playing through the chosen player, the parental PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTVActivityTest {

    /**
     * Recreated by setUp for each test; connection's uid keys the database reads and the parental
     * lock.
     */
    private StubServer server;
    private AppDatabase database;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        database = freshDatabase();
        useServedConfig();
        server = StubServer.start();
        connection = fetchedConnection();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void liveTvListsTheChannelsWithTheirEpgAndPlaysThePickedOne() throws Exception {
        // A 12-hour clock makes the EPG time line end in AM or PM, as the pattern checked below
        // expects.
        MyApplication.getInstance().getPrefManager().setTimeFormat24Hour(false);
        LiveTVActivity live = open("live", null);
        RecyclerView grid = live.findViewById(R.id.rvFullscreenChannel);
        TextView title = live.findViewById(R.id.text_epg_title);
        // Both conditions are polled because the rows can appear before the EPG header fills.
        waitFor(() -> rowCount(grid) == 2 && title.getText().length() > 0);

        assertEquals("News", text(live, R.id.text_channel_category_name));
        assertEquals("1 Stub News One", rowText(grid, 0, R.id.text_channel_name));
        assertEquals("Morning Report", rowText(grid, 0, R.id.text_channel_epg));
        assertEquals("2 Stub News Two", rowText(grid, 1, R.id.text_channel_name));
        assertEquals("Morning Report", title.getText().toString());
        // Each end reads as a two-digit hour and minute with AM or PM, for example 09:00 AM -
        // 10:00 AM.
        assertTrue(text(live, R.id.text_epg_time).matches("\\d\\d:\\d\\d [AP]M - \\d\\d:\\d\\d [AP]M"));
        assertEquals("World Desk", text(live, R.id.text_epg_next_title));
        assertEquals("Business Hour", text(live, R.id.text_epg_next2_title));

        // Clicking the second row switches the header to that channel's programme and plays the
        // channel.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> "Local News".equals(title.getText().toString()));
        // This channel has no third programme: its slot keeps nothing of the first channel's.
        assertEquals("", text(live, R.id.text_epg_next2_title));
        assertEquals("", text(live, R.id.text_epg_next2_time));
        assertEquals("http://127.0.0.1:8089/live/demo/demo/102.ts", playingSource(live));
        // The built-in player's first child is a VLCPlayer, whose media player runs at volume 100
        // after the switch.
        assertEquals(100, ((VLCPlayer) ((ViewGroup) live.findViewById(R.id.player_view)).getChildAt(0)).mMediaPlayer.getVolume());
        // Activated marks the playing channel, and only the clicked row holds it.
        assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.isActivated());
        assertFalse(grid.findViewHolderForAdapterPosition(0).itemView.isActivated());
        // The last-watched channel is stored asynchronously, so it is polled before its stream id
        // is read.
        waitFor(() -> database.getLastWatchedChannel(connection.getUid()) != null);
        assertEquals("102", database.getLastWatchedChannel(connection.getUid()).getLiveTVModel().getStream_id());
    }

    @Test
    public void onTvTheArrowsAndKeysChangeCategoryAndTheSelectedChannelsEpgShows() throws Exception {
        // Set before open so the activity is built with its TV layout.
        MyApplication.getInstance().getPrefManager().setTvLayout(true);
        LiveTVActivity live = open("live", null);
        LiveVerticalGridView grid = live.findViewById(R.id.rvFullscreenChannel);
        waitFor(() -> rowCount(grid) == 2);

        // The right arrow moves to the next category, here from News to Sports.
        live.findViewById(R.id.iv_right_category).performClick();
        waitFor(() -> "Sports".equals(text(live, R.id.text_channel_category_name)) && "3 Stub Sports".equals(rowText(grid, 0, R.id.text_channel_name)));
        TextView title = live.findViewById(R.id.text_epg_title);
        waitFor(() -> "Match Day".equals(title.getText().toString()));
        // Selecting the second Sports channel, without clicking it, shows its guide; it has none,
        // so the empty message replaces the EPG content.
        grid.setSelectedPosition(1);
        TextView empty = live.findViewById(R.id.text_epg_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(live.getString(R.string.str_error_no_data_found), empty.getText().toString());
        assertEquals(View.GONE, live.findViewById(R.id.ll_epg_content).getVisibility());
        assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.isSelected());

        // DPAD_RIGHT on the selected row also changes category, and from Sports it lands back on
        // News.
        grid.findViewHolderForAdapterPosition(1).itemView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        waitFor(() -> "News".equals(text(live, R.id.text_channel_category_name)) && "1 Stub News One".equals(rowText(grid, 0, R.id.text_channel_name)));
    }

    @Test
    public void searchKeepsTheChannelsWhoseNameHoldsTheText() throws Exception {
        LiveTVActivity live = open("live", null);
        RecyclerView grid = live.findViewById(R.id.rvFullscreenChannel);
        waitFor(() -> rowCount(grid) == 2);

        EditText search = live.findViewById(R.id.edit_live_search);
        search.setText("two");
        // The search runs on the IME search action, and the lower-case two still finds Stub News
        // Two, so the match ignores case.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rowCount(grid) == 1);
        assertEquals("2 Stub News Two", rowText(grid, 0, R.id.text_channel_name));
    }

    @Test
    public void aChannelOfALockedCategoryPlaysOnlyWithTheParentalPin() throws Exception {
        // Locks live category id 1, which holds the first row, as the lock icon checked below
        // shows.
        ParentalControlManager.getInstance(MyApplication.getContext()).setCategoryLocked(connection.getUid(), "live", "1", true);
        MyApplication.getInstance().getPrefManager().setDefaultPin("4321");
        LiveTVActivity live = open("live", null);
        RecyclerView grid = live.findViewById(R.id.rvFullscreenChannel);
        waitFor(() -> rowCount(grid) == 2);
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_channel_lock).getVisibility());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling shows the PIN dialog that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText pin = dialog.findViewById(R.id.edit_parental_pin);
        pin.setText("1111");
        // A wrong PIN sets an error on the field, keeps the dialog open and plays nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(live.getString(R.string.parental_wrong_pin), pin.getError().toString());
        assertTrue(dialog.isShowing());
        assertNull(playingSource(live));

        pin.setText("4321");
        // The right PIN plays the channel at once, with no idle needed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("http://127.0.0.1:8089/live/demo/demo/101.ts", playingSource(live));
    }

    @Test
    public void anExternalPlayerChosenInTheSettingsGetsTheStream() throws Exception {
        // With an external player's package set, a click hands the stream to that player and the
        // built-in player stays idle.
        MyApplication.getInstance().getPrefManager().setLiveTvPlayer("org.example.player");
        LiveTVActivity live = open("live", null);
        RecyclerView grid = live.findViewById(R.id.rvFullscreenChannel);
        waitFor(() -> rowCount(grid) == 2);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The player gets an ACTION_VIEW intent limited to its package, with the .ts URL as its
        // data.
        Intent external = shadowOf(live).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("org.example.player", external.getPackage());
        assertEquals("http://127.0.0.1:8089/live/demo/demo/101.ts", external.getDataString());
        assertNull(playingSource(live));
    }

    @Test
    public void radioListsTheRadioChannelsAndPlaysOne() throws Exception {
        LiveTVActivity radio = open("radio_streams", null);
        RecyclerView grid = radio.findViewById(R.id.rvFullscreenChannel);
        waitFor(() -> rowCount(grid) == 1);

        assertEquals("Radio", text(radio, R.id.text_channel_category_name));
        assertEquals("7 Stub Radio FM", rowText(grid, 0, R.id.text_channel_name));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("http://127.0.0.1:8089/live/demo/demo/107.ts", playingSource(radio));
    }

    @Test
    public void theHomePreviewsChannelPlaysFullScreenAndLiveTvReopensAtIt() throws Exception {
        LiveChannelWithEpgModel sports = database.liveDao().getLiveChannelById(connection.getUid(), "103");
        // live_fullscreen with a channel opens straight into playback with the channel list
        // hidden.
        LiveTVActivity fullScreen = open("live_fullscreen", sports);
        waitFor(() -> playingSource(fullScreen) != null);
        assertEquals("http://127.0.0.1:8089/live/demo/demo/103.ts", playingSource(fullScreen));
        assertEquals(View.GONE, fullScreen.findViewById(R.id.ll_channel).getVisibility());
        // Tapping the player brings the channel list back.
        fullScreen.findViewById(R.id.player_view).performClick();
        assertEquals(View.VISIBLE, fullScreen.findViewById(R.id.ll_channel).getVisibility());
        // Polling for the last-watched row makes sure live TV, opened below, can reopen at this
        // channel.
        waitFor(() -> database.getLastWatchedChannel(connection.getUid()) != null);

        // Live TV now opens in the last-watched channel's category with that row activated, but
        // does not start playing it.
        LiveTVActivity live = open("live", null);
        RecyclerView grid = live.findViewById(R.id.rvFullscreenChannel);
        waitFor(() -> rowCount(grid) == 2);
        assertEquals("Sports", text(live, R.id.text_channel_category_name));
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.isActivated());
        assertNull(playingSource(live));
    }

    @Test
    public void theHomeScreens247TilesListThe247ChannelsAndPlayOne() throws Exception {
        // Layouts Five and Eleven give the 24/7 tile different view ids.
        for (String layout : new String[] {"Eleven", "Five"}) {
            MyApplication.getInstance().getPrefManager().setDashboardLayout(layout);
            Intent home = new Intent(MyApplication.getContext(), DashBoardActivity.class).putExtra("connectionInfoModel", loggedIn(connection));
            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, home).setup().get();
            dashboard.findViewById(layout.equals("Five") ? R.id.ll_247 : R.id.ll_24_7channel).performClick();
            // The tile starts LiveTVActivity instead of showing it in place, so the started intent
            // is built into the activity.
            Intent opened = shadowOf(dashboard).getNextStartedActivity();
            LiveTVActivity tv247 = Robolectric.buildActivity(LiveTVActivity.class, opened).setup().get();
            RecyclerView grid = tv247.findViewById(R.id.rvFullscreenChannel);
            waitFor(() -> rowCount(grid) == 1);

            assertEquals("24/7 Movies", text(tv247, R.id.text_channel_category_name));
            assertEquals("5 24/7 Action Classics", rowText(grid, 0, R.id.text_channel_name));
            // The right arrow moves to the next 24/7 category, whose first channel is the cartoon
            // channel.
            tv247.findViewById(R.id.iv_right_category).performClick();
            waitFor(() -> "6 24/7 Cartoon Loop".equals(rowText(grid, 0, R.id.text_channel_name)));
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals("http://127.0.0.1:8089/live/demo/demo/106.ts", playingSource(tv247));
        }
        // Live TV from any layout's tile lists the live channels again.
        LiveTVActivity live = open("live", null);
        waitFor(() -> "News".equals(text(live, R.id.text_channel_category_name)));
    }

    /** Live TV as a home-screen tile or the preview opens it. */
    private LiveTVActivity open(String mediaType, LiveChannelWithEpgModel channel) {
        // currentPlayingChannel and currentlySelectedGroupName are added only when a channel is
        // given; with null, the list opens without them.
        Intent intent = new Intent(MyApplication.getContext(), LiveTVActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_type", mediaType);
        if (channel != null) {
            intent.putExtra("currentPlayingChannel", channel);
            intent.putExtra("currentlySelectedGroupName", channel.getLiveTVModel().getCategory_name());
        }
        return Robolectric.buildActivity(LiveTVActivity.class, intent).setup().get();
    }

    /**
     * Casts the view at id to TextView, so an id of another view type throws ClassCastException.
     */
    private static String text(LiveTVActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
