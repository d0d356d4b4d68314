/*
 * Groups a connection's saved reminders into five sections. loadReminders reads them from the
 * database off the main thread, sortIntoSections places each one by its start and end times
 * against now and the next two midnights, and showSections hands all five lists to the adapter.
 * The adapter gets showSections back as a callback, so that after it removes a reminder from a
 * list it can rebuild the sections from the same lists.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseFakeModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import unnamed.BackgroundTask;
import unnamed.ReminderSectionAdapter;

/**
 * The reminders of the connection, by section: on now, later today, tomorrow, after tomorrow and
 * ended. A reminder on now plays its channel; a long press offers to delete one.
 */
public class RemainderListActivity extends AppCompatActivity {
    public ConnectionInfoModel connectionInfo;
    public RecyclerView sectionList;
    /**
     * The five lists are only appended to, so they are filled once, by the single load started in
     * onCreate.
     */
    public final List<LiveChannelModelforsc> currentReminders = new ArrayList<>();
    public final List<LiveChannelModelforsc> todayReminders = new ArrayList<>();
    public final List<LiveChannelModelforsc> tomorrowReminders = new ArrayList<>();
    public final List<LiveChannelModelforsc> futureReminders = new ArrayList<>();
    public final List<LiveChannelModelforsc> endedReminders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remainder_list);
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        sectionList = findViewById(R.id.recycler_reminder_sections);
        sectionList.setLayoutManager(new LinearLayoutManager(this));
        loadReminders();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadReminders() {
        // The query runs on a background thread; sorting and showing the sections run on the main
        // thread once it returns.
        new BackgroundTask<Void, List<LiveChannelModelforsc>>() {
            @Override
            public List<LiveChannelModelforsc> doInBackground(Void... voids) {
                return AppDatabase.getInstance(RemainderListActivity.this).scheduleDao().getReminders(connectionInfo.getUid());
            }

            @Override
            public void onPostExecute(List<LiveChannelModelforsc> reminders) {
                sortIntoSections(reminders);
                showSections();
            }
        }.execute();
    }

    /** Days end at midnight in the zone that programme times are shown in. */
    public void sortIntoSections(List<LiveChannelModelforsc> reminders) {
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Starting from today's midnight, tomorrow is one day ahead and afterTomorrow two; for
        // example, at 15:00 on the 10th they are 00:00 on the 11th and 00:00 on the 12th.
        // Calendar.add handles month ends and clock changes.
        day.add(Calendar.DAY_OF_MONTH, 1);
        long tomorrow = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long afterTomorrow = day.getTimeInMillis();
        for (LiveChannelModelforsc reminder : reminders) {
            // Ended is tested first, so a reminder that has both started and ended lands in ended.
            // An end time equal to now counts as ended.
            if (reminder.getEnd_time() <= now) {
                endedReminders.add(reminder);
            } else if (reminder.getStart_time() <= now) {
                currentReminders.add(reminder);
            } else if (reminder.getStart_time() < tomorrow) {
                todayReminders.add(reminder);
            } else if (reminder.getStart_time() < afterTomorrow) {
                tomorrowReminders.add(reminder);
            } else {
                futureReminders.add(reminder);
            }
        }
    }

    /** Builds the sections from the lists; a removal has already taken its reminder out of them. */
    public void showSections() {
        ArrayList<BaseFakeModel> sections = new ArrayList<>();
        // View types 99 to 103 give one section entry for each of the five lists.
        for (int viewType = 99; viewType <= 103; viewType++) {
            sections.add(new BaseFakeModel(viewType));
        }
        // showSections is passed as the adapter's callback, so a removal rebuilds the adapter from
        // the lists as they now stand.
        sectionList.setAdapter(new ReminderSectionAdapter(connectionInfo, sections, endedReminders, futureReminders,
                todayReminders, tomorrowReminders, currentReminders, this, this::showSections));
    }
}
