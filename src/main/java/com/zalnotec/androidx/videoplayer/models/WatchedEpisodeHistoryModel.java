/*
 * Records one watched episode as a Room row: its stream id and type, an episode name, a timestamp
 * string, and the connection and optional profile it belongs to. Because onDelete = 5 is Room's
 * CASCADE, the database removes these rows when their parent ConnectionInfoModel is deleted.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "WatchedEpisodeHistoryModel",
        foreignKeys = {@ForeignKey(entity = ConnectionInfoModel.class, parentColumns = "uid", childColumns = "connection_id", onDelete = 5)})
public class WatchedEpisodeHistoryModel {

    // A uid of 0 at insert lets SQLite assign the key.
    @PrimaryKey(autoGenerate = true)
    private long uid;


    // Stored as plain text, and no format is enforced.
    @ColumnInfo(name = "timedate")
    public String timedate;

    @ColumnInfo(name = "stream_id")
    public String stream_id;

    @ColumnInfo(name = "stream_type")
    public String stream_type;


    @ColumnInfo(name = "episodename")
    public String episodename;

    @ColumnInfo(name = "connection_id")
    private long connection_id;

    // A boxed Long, so the column allows NULL and a row need not belong to a profile.
    // connection_id is a primitive long and cannot be null.
    @ColumnInfo(name = "profile_id")
    private Long profileId;

    public long getConnection_id() {
        return connection_id;
    }

    public String getEpisodename() {
        return episodename;
    }

    public Long getProfileId() {
        return profileId;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public String getTimedate() {
        return timedate;
    }

    public long getUid() {
        return uid;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setEpisodename(String episodename) {
        this.episodename = episodename;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setTimedate(String timedate) {
        this.timedate = timedate;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
