/*
 * Declares the Room queries for two tables tied to a connection: EPG reminders in
 * LiveChannelModelforsc and planned recordings in RecordingScheduleModel. Both list queries filter
 * by connection_id, so each connection sees only its own rows.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;

import java.util.List;

/**
 * The reminders set from the EPG and the recordings scheduled from the reminder dialog (Room
 * generates the implementation).
 */
@Dao
public interface ScheduleDao {
    @Insert
    long insertReminder(LiveChannelModelforsc reminder);

    /**
     * The list comes back sorted by start_time, so the earliest reminder comes first.
     */
    @Query("SELECT * FROM LiveChannelModelforsc WHERE connection_id = :connectionId ORDER BY start_time")
    List<LiveChannelModelforsc> getReminders(long connectionId);

    @Query("SELECT * FROM LiveChannelModelforsc WHERE uid = :uid")
    LiveChannelModelforsc getReminder(long uid);

    /**
     * Only the status column changes, and only for the row with that uid; an unknown uid changes
     * nothing.
     */
    @Query("UPDATE LiveChannelModelforsc SET status = :status WHERE uid = :uid")
    void updateStatus(long uid, String status);

    @Query("DELETE FROM LiveChannelModelforsc WHERE uid = :uid")
    void deleteReminder(long uid);

    /**
     * Room returns the rowid of the new row as the long result.
     */
    @Insert
    long insertRecordingSchedule(RecordingScheduleModel schedule);

    /**
     * This table's start column is startTime, not start_time as in the reminder table.
     */
    @Query("SELECT * FROM RecordingScheduleModel WHERE connection_id = :connectionId ORDER BY startTime")
    List<RecordingScheduleModel> getRecordingSchedules(long connectionId);
}
