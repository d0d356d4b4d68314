/*
 * Exercises the multi-screen player under Robolectric against a stub server, with an account row
 * limited to 2 connections seeded in setUp. Opening the screen first shows a connections warning.
 * A layout chooser follows unless the preference disables it, in which case the stored layout type
 * is used. A screen tile is filled by clicking it, choosing a group in the category grid and then
 * a channel row, and playing() reads the media item from the player of the fragment in container 1
 * or 2. Helpers idle the main looper after clicks so posted dialogs and fragment transactions take
 * effect before the next step.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.MultiScreenFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.views.FlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.StubServer;

import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultiScreenActivityTest {

    private StubServer server;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        freshDatabase();
        useServedConfig();
        server = StubServer.start();
        connection = fetchedConnection();
        XstreamUserInfoModel account = new XstreamUserInfoModel();
        account.setConnection_id(connection.getUid());
        // A limit of 2, which the warning dialog quotes back.
        account.setMax_connection("2");
        AppDatabase.getInstance(MyApplication.getContext()).insertXstreamUserInfo(account);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void twoScreensFilledFromTheChannelPickerPlayTheirChannels() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), MultiScreenActivity.class).putExtra("connectionInfoModel", connection);
        MultiScreenActivity multi = Robolectric.buildActivity(MultiScreenActivity.class, intent).setup().get();

        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog warning = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(warning).getMessage().toString().contains("2 connections"));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Chooses the two-screen layout by its item index in the chooser, which gives two tiles.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(FlowLayout.LAYOUT_TWO_SCREENS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, multi.flowLayout.getChildCount());

        // Screen 0 gets News row 0 and screen 1 gets Sports row 1; their fragments sit in
        // containers 1 and 2, one above the tile index, and play streams 101 and 104.
        pick(multi, 0, "News", 0);
        pick(multi, 1, "Sports", 1);

        assertEquals("http://127.0.0.1:8089/live/demo/demo/101.ts", playing(multi, 1).getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("http://127.0.0.1:8089/live/demo/demo/104.ts", playing(multi, 2).getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void anAccountWithNoMaxConnectionsStillGetsItsScreens() throws Exception {
        // Inserts an account row with no max connection set; the screen must still lay out the two
        // stored tiles without the chooser.
        XstreamUserInfoModel account = new XstreamUserInfoModel();
        account.setConnection_id(connection.getUid());
        AppDatabase.getInstance(MyApplication.getContext()).insertXstreamUserInfo(account);
        MyApplication.getInstance().getPrefManager().setLayoutDialogEnabled(false);
        MyApplication.getInstance().getPrefManager().setMultiScreenLayoutType(FlowLayout.LAYOUT_TWO_SCREENS);
        Intent intent = new Intent(MyApplication.getContext(), MultiScreenActivity.class).putExtra("connectionInfoModel", connection);
        MultiScreenActivity multi = Robolectric.buildActivity(MultiScreenActivity.class, intent).setup().get();

        waitFor(() -> multi.flowLayout.getChildCount() == 2);
        assertEquals(2, multi.flowLayout.getChildCount());
    }

    @Test
    public void aScreenStoppedAfterAChangeIsEmptyAgain() throws Exception {
        MyApplication.getInstance().getPrefManager().setLayoutDialogEnabled(false);
        MyApplication.getInstance().getPrefManager().setMultiScreenLayoutType(FlowLayout.LAYOUT_TWO_SCREENS);
        Intent intent = new Intent(MyApplication.getContext(), MultiScreenActivity.class).putExtra("connectionInfoModel", connection);
        MultiScreenActivity multi = Robolectric.buildActivity(MultiScreenActivity.class, intent).setup().get();
        // The warning still shows with the chooser disabled; confirming it goes straight to the
        // stored two-screen layout.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(multi, 0, "News", 0);

        // Change media reopens the picker for the first screen; Sports row 0 replaces News and
        // plays stream 103.
        popupItem(multi, R.string.multi_change_media);
        pickInPicker(multi, "Sports", 0);
        assertEquals("http://127.0.0.1:8089/live/demo/demo/103.ts", playing(multi, 1).getCurrentMediaItem().localConfiguration.uri.toString());
        popupItem(multi, R.string.multi_stop_media);

        // Stopping clears the fragment's channel, and a click on the tile shows the picker
        // container again, as for an empty screen.
        assertNull(((MultiScreenFragment) multi.getSupportFragmentManager().findFragmentById(1)).getLiveChannelWithEpgModel());
        multi.flowLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, multi.findViewById(R.id.extra_fragment_container).getVisibility());
    }

    @Test
    public void aScreenCanStillBeFilledAfterTheScreenTurnsWhileAGroupsChannelsShow() throws Exception {
        // Uncaught exceptions on any thread are collected instead of ending the run; the old
        // handler is restored and the list must be empty.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        MyApplication.getInstance().getPrefManager().setLayoutDialogEnabled(false);
        MyApplication.getInstance().getPrefManager().setMultiScreenLayoutType(FlowLayout.LAYOUT_TWO_SCREENS);
        Intent intent = new Intent(MyApplication.getContext(), MultiScreenActivity.class).putExtra("connectionInfoModel", connection);
        ActivityController<MultiScreenActivity> controller = Robolectric.buildActivity(MultiScreenActivity.class, intent).setup();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().flowLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaves a group's channels showing so that recreation happens mid-pick.
        openGroup(controller.get(), "News");

        AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Recreation shows a new warning, so the test waits until the latest dialog differs from
        // the one captured before.
        controller.recreate();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != shown);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fills screen 0 on the new instance, reached through controller.get() because the old
        // activity is gone.
        pick(controller.get(), 0, "Sports", 0);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertEquals(List.of(), crashes);
        assertEquals("http://127.0.0.1:8089/live/demo/demo/103.ts", playing(controller.get(), 1).getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** Long-presses the first screen and picks the item with this label in its menu. */
    private static void popupItem(MultiScreenActivity multi, int label) {
        multi.flowLayout.getChildAt(0).performLongClick();
        // Measuring and laying out at 600 by 600 gives the popup's RecyclerView a size so it binds
        // its rows before they are searched.
        RecyclerView items = multi.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        items.measure(0, 0);
        items.layout(0, 0, 600, 600);
        // Every row whose text matches the label is clicked, not only the first.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i).findViewById(R.id.text_popup_item)).getText().toString().equals(multi.getString(label))) {
                items.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the empty screen, then in the picker the group and the channel at this row of it. */
    private static void pick(MultiScreenActivity multi, int screen, String group, int row) throws InterruptedException {
        multi.flowLayout.getChildAt(screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickInPicker(multi, group, row);
    }

    private static void pickInPicker(MultiScreenActivity multi, String group, int row) throws InterruptedException {
        openGroup(multi, group);
        RecyclerView channels = multi.findViewById(R.id.rv_group_channels);
        // Waits until the list has more than row children, so the row index is valid.
        waitFor(() -> channels.getChildCount() > row);
        channels.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void openGroup(MultiScreenActivity multi, String group) throws InterruptedException {
        RecyclerView groups = multi.findViewById(R.id.grid_live_category);
        // Waits until at least two groups are bound before searching by name.
        waitFor(() -> groups.getChildCount() > 1);
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (group.equals(((TextView) groups.getChildAt(i).findViewById(R.id.text_channel_name)).getText().toString())) {
                groups.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Player playing(MultiScreenActivity multi, int containerId) {
        // requireView throws if the fragment in that container has no view yet.
        MultiScreenFragment screen = (MultiScreenFragment) multi.getSupportFragmentManager().findFragmentById(containerId);
        return ((PlayerView) screen.requireView().findViewById(R.id.multi_player_view)).getPlayer();
    }
}
