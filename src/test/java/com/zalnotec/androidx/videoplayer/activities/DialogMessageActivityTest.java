/*
 * Exercises both outcomes of the reminder dialog's Record button. setUp gives a fresh database,
 * the served config, a running stub server and a fetched connection, and tearDown stops the
 * server. The test sets a reminder for a programme already on air, fires its alarm and opens
 * DialogMessageActivity from the intent the alarm started. It checks the recording dialog's name,
 * duration and folder, presses OK, and reads the written file. It then reminds for a later
 * programme and checks that the same button stores one pending schedule row. Alarms go through
 * Robolectric's shadow AlarmManager, so the test fires them by hand.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.StubServer;

import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.newsOneGuide;
import static com.zalnotec.androidx.videoplayer.TestSupport.newsOneProgramme;
import static com.zalnotec.androidx.videoplayer.TestSupport.remind;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reminder dialog that a reminder's alarm opens: Record writes a programme on now to a file
 * from the stub's stream, and schedules a coming one.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogMessageActivityTest {

    /**
     * Recreated by setUp before each test; database is the instance freshDatabase returned and is
     * used below to read the schedule table.
     */
    private StubServer server;
    private AppDatabase database;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        database = freshDatabase();
        useServedConfig();
        server = StubServer.start();
        // Called after the server is up, so the connection's content can be fetched from it.
        connection = fetchedConnection();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recordWritesAProgrammeOnNowToAFileAndSchedulesAComingOne() throws Exception {
        LiveEPGFragment guide = newsOneGuide(connection);
        // A reminder set before the programme began, whose alarm comes once it has.
        guide.setReminder(newsOneProgramme(connection, "Morning Report"));
        // With fresh alarms per test, the first scheduled alarm is the one setReminder just made.
        DialogMessageActivity onNow = fire(waitForAlarm());
        // For a programme already on air, Record opens a recording dialog and leaves the activity
        // running, as the isFinishing check below confirms.
        onNow.dialog.findViewById(R.id.cv_recordnow).performClick();
        Dialog recording = ShadowDialog.getLatestDialog();
        assertTrue(recording.isShowing());
        String name = ((TextView) recording.findViewById(R.id.et_name)).getText().toString();
        // Spaces in the title become underscores, and twelve digits follow before the .mp4 suffix.
        assertTrue(name, name.matches("Morning_Report_\\d{12}\\.mp4"));
        // Whole minutes until the programme ends, by integer division: for example 1,840,000 ms
        // left gives 30. The one-minute tolerance covers the clock moving on between the dialog
        // filling its field and this line.
        long minutesLeft = (newsOneProgramme(connection, "Morning Report").getEnd_time() - System.currentTimeMillis()) / 60000;
        assertTrue(Math.abs(minutesLeft - Integer.parseInt(((TextView) recording.findViewById(R.id.et_duration)).getText().toString())) <= 1);
        File folder = new File(((TextView) recording.findViewById(R.id.text_recording_path)).getText().toString());
        assertEquals(MyApplication.getInstance().getPrefManager().getRecordingPath(), folder.getPath());
        assertTrue(!onNow.isFinishing());

        recording.findViewById(R.id.btn_ok).performClick();
        // Idling the main looper runs what the OK click posted, after which the activity is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onNow.isFinishing());
        File file = new File(folder, name);
        // Recording is written in the background, so the test polls until the file reaches 64 ×
        // 188 = 12,032 bytes.
        waitFor(() -> file.length() == 64 * 188);
        byte[] stream = Files.readAllBytes(file.toPath());
        assertEquals(64 * 188, stream.length);
        // Each MPEG transport stream packet is 188 bytes and starts with the sync byte 0x47;
        // finding it at the first and the 64th packet shows the file holds whole packets in order.
        assertEquals(0x47, stream[0]);
        assertEquals(0x47, stream[63 * 188]);

        // World Desk comes after the programme on now, so this alarm's dialog takes the scheduling
        // branch.
        remind(newsOneGuide(connection), "World Desk");
        DialogMessageActivity coming = fire(waitForAlarm());
        coming.dialog.findViewById(R.id.cv_recordnow).performClick();
        // For a coming programme the click finishes the activity at once, with no recording
        // dialog.
        assertTrue(coming.isFinishing());
        List<RecordingScheduleModel> schedule = database.scheduleDao().getRecordingSchedules(connection.getUid());
        // Exactly one row: the on-now recording above wrote a file and added no schedule row.
        assertEquals(1, schedule.size());
        EPGModel worldDesk = newsOneProgramme(connection, "World Desk");
        assertTrue(schedule.get(0).getShowName(), schedule.get(0).getShowName().matches("World_Desk_\\d{12}\\.mp4"));
        assertEquals("Stub News One", schedule.get(0).getChannelName());
        // Start and end are copied from the guide's programme unchanged.
        assertEquals(worldDesk.getStart_time(), schedule.get(0).getStartTime());
        assertEquals(worldDesk.getEnd_time(), schedule.get(0).getEndTime());
        // The schedule keeps the .ts stream URL for stream 101 on the stub host.
        assertEquals("http://127.0.0.1:8089/live/demo/demo/101.ts", schedule.get(0).getUrl());
        // The status is the pending string resource, read through the activity so it follows the
        // current locale.
        assertEquals(coming.getString(R.string.recording_panding), schedule.get(0).getStatus());
    }

    /**
     * Polls because the reminder's alarm may be scheduled asynchronously; peek leaves the alarm in
     * place so fire can pass it to fireAlarm.
     */
    private ShadowAlarmManager.ScheduledAlarm waitForAlarm() throws InterruptedException {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) MyApplication.getContext().getSystemService(Context.ALARM_SERVICE));
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        return alarms.peekNextScheduledAlarm();
    }

    /** Lets the alarm go off and opens the dialog it shows. */
    private DialogMessageActivity fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        // fireAlarm sends the alarm's pending intent, and idling the main looper delivers it. The
        // activity it starts is then read from the application's shadow and built with setup().
        shadowOf((AlarmManager) MyApplication.getContext().getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        return Robolectric.buildActivity(DialogMessageActivity.class, shown).setup().get();
    }
}
