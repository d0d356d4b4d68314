/*
 * Room entity logging one access to a stream, recorded as a stream id, a stream type and a time
 * string, owned by a connection row and optionally tied to a profile id. Room reads and writes
 * these fields either directly, for the public ones, or through the getters and setters.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * When the owning ConnectionInfoModel row is deleted, SQLite also deletes its history rows.
 */
@Entity(tableName = "HistoryModel", foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
        parentColumns = "uid",
        childColumns = "connection_id",
        onDelete = ForeignKey.CASCADE))
public class HistoryModel {
    @PrimaryKey(autoGenerate = true)
    private long uid;
    @ColumnInfo(name = "connection_id")
    private long connection_id;
    @ColumnInfo(name = "stream_id")
    public String stream_id;
    @ColumnInfo(name = "stream_type")
    public String stream_type;
    /**
     * The time is kept as free text, so sorting or comparing by this column follows string order,
     * not time order, unless writers use a format where the two orders agree.
     */
    @ColumnInfo(name = "timedate")
    public String timedate;

    /**
     * Because this is a boxed Long, the column can be NULL, so a row can be stored without a
     * profile; callers must check for null before unboxing.
     */
    @ColumnInfo(name = "profile_id")
    private Long profileId;

    public HistoryModel() {
    }

    public long getConnection_id() {
        return connection_id;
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

    public Long getProfileId() {
        return profileId;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }
}
