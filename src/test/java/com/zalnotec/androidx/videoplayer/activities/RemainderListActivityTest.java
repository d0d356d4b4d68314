/*
 * Tests the reminder list screen and the live player it opens, with guides and reminders prepared
 * through TestSupport against a stub server. Reminders are stored in the schedule table and
 * scheduled as alarms. The tests read both the table and the shadow AlarmManager to check that a
 * deletion removes the row and its alarm together. Rows are found by their title text and walked
 * up the view tree to their section, because the list groups reminders into sections.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;
import unnamed.ReminderSectionAdapter;

import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.guide;
import static com.zalnotec.androidx.videoplayer.TestSupport.newsOneGuide;
import static com.zalnotec.androidx.videoplayer.TestSupport.remind;
import static com.zalnotec.androidx.videoplayer.TestSupport.rowCount;
import static com.zalnotec.androidx.videoplayer.TestSupport.rowText;
import static com.zalnotec.androidx.videoplayer.TestSupport.textView;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reminder list that the home screen opens: a reminder on now plays its channel, one deleted is
 * gone with its alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class RemainderListActivityTest {

    private StubServer server;
    private AppDatabase database;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        database = freshDatabase();
        useServedConfig();
        server = StubServer.start();
        // The connection is made last, once the database, config and server are ready.
        connection = fetchedConnection();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDeletedReminderIsGoneWithItsAlarm() throws Exception {
        remind(newsOneGuide(connection), "World Desk");
        // Two reminders on the same guide, so deleting one must leave the other's row and alarm in
        // place.
        remind(newsOneGuide(connection), "Business Hour");
        RemainderListActivity list = open();
        View sections = list.findViewById(R.id.recycler_reminder_sections);
        // Rows bind asynchronously, so the test waits for both titles.
        waitFor(() -> textView(sections, "World Desk") != null && textView(sections, "Business Hour") != null);

        // The title's grandparent is the row view that handles clicks.
        View row = (View) textView(sections, "World Desk").getParent().getParent();
        row.performLongClick();
        // The options popup belongs to the section view that holds the row.
        ReminderSectionAdapter.ReminderSectionView section = sectionOf(row);
        RecyclerView options = section.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        // No window lays out the popup's list, so it is measured and laid out by hand at 400 by
        // 400 so that its rows exist to be found and clicked.
        options.measure(0, 0);
        options.layout(0, 0, 400, 400);
        // The delete option is found by its text and clicked through its item view; the dialog
        // that follows is confirmed.
        options.findContainingItemView(textView(options, list.getString(R.string.str_delete))).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AlarmManager alarms = (AlarmManager) MyApplication.getContext().getSystemService(Context.ALARM_SERVICE);
        // Waits until a single alarm remains scheduled.
        waitFor(() -> shadowOf(alarms).getScheduledAlarms().size() == 1);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(1, database.scheduleDao().getReminders(connection.getUid()).size());
        assertEquals("Business Hour", database.scheduleDao().getReminders(connection.getUid()).get(0).getProgramme_title());
        // The remaining alarm fires at the remaining reminder's start time, which shows it was the
        // deleted reminder's alarm that was cancelled.
        assertEquals(database.scheduleDao().getReminders(connection.getUid()).get(0).getStart_time(),
                shadowOf(alarms).getScheduledAlarms().get(0).triggerAtTime);
        // The list refreshes asynchronously after the delete.
        waitFor(() -> textView(sections, "World Desk") == null);
        assertNull(textView(sections, "World Desk"));
        assertEquals("Business Hour", textView(sections, "Business Hour").getText().toString());
    }

    @Test
    public void aReminderOnNowPlaysItsChannel() throws Exception {
        // A reminder set before the programme began.
        guide(connection, 1, "Stub Sports").setReminder(database.liveDao().getLiveChannelById(connection.getUid(), "103").getEpg_list().get(0));
        // The reminder is stored asynchronously, so the test polls until its row exists.
        waitFor(() -> database.scheduleDao().getReminders(connection.getUid()).size() == 1);
        RemainderListActivity list = open();
        View sections = list.findViewById(R.id.recycler_reminder_sections);
        waitFor(() -> textView(sections, "Match Day") != null);
        // The section label marks the reminder as currently running, because its programme is on
        // now.
        assertEquals(list.getString(R.string.currently_running_reminder),
                ((TextView) sectionOf(textView(sections, "Match Day")).findViewById(R.id.txtfreelable)).getText().toString());

        ((View) textView(sections, "Match Day").getParent().getParent()).performClick();
        // The row click started RemainderTVActivity with the channel and the full-screen media
        // type as extras.
        Intent watch = shadowOf(list).getNextStartedActivity();
        assertEquals(RemainderTVActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("103", ((LiveChannelModelforsc) watch.getParcelableExtra("currentPlayingChannel")).getStream_id());
        assertEquals("live_fullscreen", watch.getStringExtra("media_type"));

        // Live TV lists the playing channel's own category, the channel marked.
        RemainderTVActivity live = Robolectric.buildActivity(RemainderTVActivity.class, watch).setup().get();
        RecyclerView grid = live.findViewById(R.id.rvFullscreenChannel);
        // Waits until the grid holds two rows, the channels listed for the playing channel's
        // category.
        waitFor(() -> rowCount(grid) == 2);
        // The rows' names are awaited only after a tap on the player view.
        live.findViewById(R.id.player_view).performClick();
        waitFor(() -> rowText(grid, 0, R.id.text_channel_name) != null);
        assertEquals("Sports", ((TextView) live.findViewById(R.id.text_channel_category_name)).getText().toString());
        // The first row, the playing channel, is marked as activated.
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.isActivated());
    }

    /** The reminder list as the home screen opens it. */
    private RemainderListActivity open() {
        Intent intent = new Intent(MyApplication.getContext(), RemainderListActivity.class);
        // The same extras the home screen passes: the connection and the "catch_up" media type.
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_type", "catch_up");
        return Robolectric.buildActivity(RemainderListActivity.class, intent).setup().get();
    }

    private static ReminderSectionAdapter.ReminderSectionView sectionOf(View view) {
        // Walks up the parents until it reaches a section view; the view passed in must lie inside
        // a section.
        while (!(view instanceof ReminderSectionAdapter.ReminderSectionView)) {
            view = (View) view.getParent();
        }
        return (ReminderSectionAdapter.ReminderSectionView) view;
    }
}
