/*
 * Tests one reminder from start to finish: the guide fragment for a served news channel loads its
 * programmes, a reminder is set on the second one, and the test then follows that reminder through
 * the alarm manager, the schedule table, the reminder list screen, the fired alarm's dialog and
 * the watching activity. The test reads the database, server and connection that setUp prepares,
 * and tearDown stops the server after each run. Robolectric shadows stand in for the system
 * wherever it would act: they hold the scheduled alarm, fire it, record the started intents, and
 * the test builds each of those activities itself from the intent.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderTVActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.StubServer;

import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.newsOneGuide;
import static com.zalnotec.androidx.videoplayer.TestSupport.newsOneProgramme;
import static com.zalnotec.androidx.videoplayer.TestSupport.playingSource;
import static com.zalnotec.androidx.videoplayer.TestSupport.remind;
import static com.zalnotec.androidx.videoplayer.TestSupport.rowText;
import static com.zalnotec.androidx.videoplayer.TestSupport.textView;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A reminder set in the programme guide that the home screen's EPG tile leads to: stored and
 * listed, its alarm at the programme's start, and fired, the dialog that leads to the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEPGFragmentTest {

    /**
     * Local HTTP server that answers the app's requests while a test runs; started in setUp and
     * stopped in tearDown.
     */
    private StubServer server;
    /**
     * Database handle returned by the test support helper; the test reads reminders from it to
     * check what the guide stored.
     */
    private AppDatabase database;
    /**
     * Connection read back by the support helper once the server is running; it supplies the uid
     * that reminders are keyed by and is passed to every screen as an extra.
     */
    private ConnectionInfoModel connection;

    /**
     * The server is started before the connection is fetched, because fetchedConnection runs after
     * StubServer.start and the test expects it to read data the server provides.
     */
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
    public void aReminderSetInTheGuideIsListedAndItsAlarmOpensTheDialogThatLeadsToTheChannel() throws Exception {
        // Waiting until row index 2 has a title means at least three programme rows were bound, so
        // rows 0 and 1 can be read without racing the load.
        LiveEPGFragment guide = newsOneGuide(connection);
        RecyclerView programmes = guide.requireView().findViewById(R.id.recycler_epg);
        waitFor(() -> rowText(programmes, 2, R.id.txt_epg_programme_title) != null);
        assertEquals("Morning Report", rowText(programmes, 0, R.id.txt_epg_programme_title));
        assertEquals("World Desk", rowText(programmes, 1, R.id.txt_epg_programme_title));

        // remind returns the alarm that setting the reminder scheduled; its trigger time must
        // equal the programme start, and it must be an RTC_WAKEUP alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = remind(guide, "World Desk");
        EPGModel worldDesk = newsOneProgramme(connection, "World Desk");
        assertEquals(worldDesk.getStart_time(), alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // Taking get(0) relies on the reminder just set being the first one stored for this
        // connection's uid. The stored reminder keeps the programme's end time as well as the
        // channel name.
        LiveChannelModelforsc reminder = database.scheduleDao().getReminders(connection.getUid()).get(0);
        assertEquals("Stub News One", reminder.getName());
        assertEquals(worldDesk.getEnd_time(), reminder.getEnd_time());

        Intent listIntent = new Intent(MyApplication.getContext(), RemainderListActivity.class);
        listIntent.putExtra("connectionInfoModel", connection);
        // The list screen is opened with the connection and the media type "catch_up" as extras,
        // and the test then waits for both the programme and the channel name to appear in its
        // sections view.
        listIntent.putExtra("media_type", "catch_up");
        RemainderListActivity list = Robolectric.buildActivity(RemainderListActivity.class, listIntent).setup().get();
        View sections = list.findViewById(R.id.recycler_reminder_sections);
        waitFor(() -> textView(sections, "World Desk") != null);
        assertTrue(textView(sections, "Stub News One") != null);

        AlarmManager alarmManager = (AlarmManager) MyApplication.getContext().getSystemService(Context.ALARM_SERVICE);
        // Firing the alarm through the shadow delivers its pending intent, and idling the main
        // looper lets the receiver run and start the dialog activity, which is then read from the
        // application's started-activity queue.
        shadowOf(alarmManager).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(DialogMessageActivity.class.getName(), shown.getComponent().getClassName());
        // Robolectric does not launch the started activity by itself, so the dialog activity is
        // built from the captured intent, and its dialog must show the channel and programme
        // names.
        DialogMessageActivity dialog = Robolectric.buildActivity(DialogMessageActivity.class, shown).setup().get();
        assertTrue(dialog.dialog.isShowing());
        assertEquals("Stub News One", ((TextView) dialog.dialog.findViewById(R.id.live_classic_channel_name)).getText().toString());
        assertEquals("World Desk", ((TextView) dialog.dialog.findViewById(R.id.live_classic_current_epg_name)).getText().toString());

        // Clicking the open button must start the watching activity and finish the dialog. The
        // reminder's status becomes "watched" asynchronously, so the test polls the database for
        // it.
        dialog.dialog.findViewById(R.id.cv_openshow).performClick();
        Intent watch = shadowOf(dialog).getNextStartedActivity();
        assertEquals(RemainderTVActivity.class.getName(), watch.getComponent().getClassName());
        assertTrue(dialog.isFinishing());
        waitFor(() -> "watched".equals(database.scheduleDao().getReminder(reminder.getUid()).getStatus()));
        RemainderTVActivity tv = Robolectric.buildActivity(RemainderTVActivity.class, watch).setup().get();
        // The player source is set once the activity has finished loading, so the test polls for a
        // non-null value and then compares it with the live stream path the server serves for this
        // channel.
        waitFor(() -> playingSource(tv) != null);
        assertEquals("http://127.0.0.1:8089/live/demo/demo/101.ts", playingSource(tv));
    }
}
