/*
 * Exercises the full-screen single-channel player for stream 101 of a connection fetched from the
 * stub server. It covers the default VLCPlayer, the ExoPlayer chosen in preferences, and the
 * report action that hands off to a mail chooser. setUp resets the database, applies the served
 * config, starts the server and only then calls fetchedConnection. tearDown stops the server.
 * Every activity is built through player(), which looks up the channel row in the database and
 * passes it together with the connection as intent extras.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;
import unnamed.RequestNames;

import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StandaloneActivityTest {

    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private StubServer server;
    /**
     * Set by fetchedConnection; its uid keys the channel lookup in player().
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
    public void channelPlaysInTheVlcPlayerUntilBackReleasesIt() {
        StandaloneActivity player = start();
        VLCPlayer vlc = player.findViewById(R.id.vlc_player);

        assertEquals("Stub News One", ((TextView) player.findViewById(R.id.live_classic_channel_name)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_info_area).getVisibility());
        // Volume 100 on the media player shows that setup created it and applied the volume.
        assertEquals(100, vlc.mMediaPlayer.getVolume());

        // The first back press only hides the info area and keeps the activity open. The second
        // finishes it and leaves mMediaPlayer null, and the asserts check exactly that order.
        player.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, player.findViewById(R.id.rl_info_area).getVisibility());
        assertFalse(player.isFinishing());
        player.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(player.isFinishing());
        assertNull(vlc.mMediaPlayer);
    }

    @Test
    public void theChosenExoPlayerGetsTheChannelsAddressUntilBackReleasesIt() throws Exception {
        // Set before the activity is built, so the player choice is already in preferences when
        // the activity is created.
        MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.OPTION_THREE);
        ActivityController<StandaloneActivity> controller = player().setup();
        StandaloneActivity player = controller.get();
        PlayerView playerView = player.findViewById(R.id.player_view);
        ExoPlayer left = (ExoPlayer) playerView.getPlayer();
        // Leaving the screen releases its player; coming back plays the channel in a new one.
        controller.pause().stop();
        assertTrue(left.isReleased());
        controller.restart().start().resume();
        // Read again after resume because the view now holds a different player instance than the
        // released one.
        ExoPlayer exoPlayer = (ExoPlayer) playerView.getPlayer();

        assertEquals(View.VISIBLE, playerView.getVisibility());
        assertEquals("http://127.0.0.1:8089/live/demo/demo/101.ts", exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // The controller overlay shows up after playback begins, so it is polled rather than
        // asserted at once. The state is expected to be buffering, not ready.
        waitFor(playerView::isControllerFullyVisible);
        assertEquals(Player.STATE_BUFFERING, exoPlayer.getPlaybackState());
        assertTrue(playerView.isControllerFullyVisible());

        // Unlike the back dispatcher in the first test, the on-screen back icon finishes the
        // activity in one click and releases the ExoPlayer.
        player.findViewById(R.id.iv_back_go).performClick();
        assertTrue(player.isFinishing());
        assertTrue(exoPlayer.isReleased());
    }

    @Test
    public void aReportOfTheChannelIsMailedToTheProvidersSupport() {
        StandaloneActivity player = start();
        player.findViewById(R.id.iv_full_report).performClick();
        // Item 0 of the dialog opened by the report icon leads to mail. It starts a chooser, whose
        // wrapped intent under EXTRA_INTENT is read below.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);

        Intent mail = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@example.com", mail.getDataString());
        // The mail body names the channel together with its stream id.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Stub News One (stream 101)"));
    }

    /** The full-screen player as multi-screen opens it, for the stub's first channel. */
    private StandaloneActivity start() {
        return player().setup().get();
    }

    private ActivityController<StandaloneActivity> player() {
        // The row is looked up by the connection's uid and stream id "101", so it exists only
        // after fetchedConnection has filled the database.
        Intent intent = new Intent(MyApplication.getContext(), StandaloneActivity.class)
                .putExtra("liveChannelWithEpgModel", AppDatabase.getInstance(MyApplication.getContext()).liveDao().getLiveChannelById(connection.getUid(), "101"))
                .putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(StandaloneActivity.class, intent);
    }
}
