/*
 * Stores one playback-history row in Room for a played stream: its name and URL, text flags, a
 * played length and a total length, a first-watched timestamp and cloud fields, tied to a
 * connection and optionally a profile. Because onDelete = 5 is Room's CASCADE, deleting the parent
 * ConnectionInfoModel deletes these rows. Every value except the ids is kept as a String, so
 * callers parse lengths, dates and flags themselves. Room reads the public fields directly and
 * reaches the private ones through the getters and setters.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "WatchedVodSeriesHistoryTimeModel",
        foreignKeys = {@ForeignKey(entity = ConnectionInfoModel.class, parentColumns = "uid", childColumns = "connection_id", onDelete = 5)})
public class WatchedVodSeriesHistoryTimeModel {

    @PrimaryKey(autoGenerate = true)
    private long uid;

    // Nullable text with no constraint, and nothing in this class ties it to uid.
    @ColumnInfo(name = "cloud_history_id")
    private String cloudHistoryId;
    @ColumnInfo(name = "firstwatcheddatetime")
    public String firstwatcheddatetime;

    @ColumnInfo(name = "playname")
    public String playname;

    @ColumnInfo(name = "playingurl")
    public String playingurl;
    // isvod, isvlc and isseriesepisode are flags stored as text. A check must compare against the
    // exact string that was stored, and a null matches neither value.
    @ColumnInfo(name = "isvod")
    public String isvod;
    @ColumnInfo(name = "isvlc")
    public String isvlc;
    @ColumnInfo(name = "stream_id")
    public String stream_id;

    @ColumnInfo(name = "isseriesepisode")
    public String isseriesepisode;
    @ColumnInfo(name = "stream_type")
    public String stream_type;
    // Both lengths are text. To compute progress a caller parses each one; for example, "30000" of
    // "120000" gives 0.25. The caller must also handle null or non-numeric values.
    @ColumnInfo(name = "currentlyplayedlength")
    public String currentlyplayedlength;
    @ColumnInfo(name = "totallength")
    public String totallength;

    @ColumnInfo(name = "connection_id")
    private long connection_id;

    // A boxed Long so the column accepts NULL, unlike the primitive connection_id.
    @ColumnInfo(name = "profile_id")
    private Long profileId;

    // Also nullable text, and nothing in this class relates it to currentlyplayedlength.
    @ColumnInfo(name = "cloud_skip_time")
    private String cloudSkipTime;

    public String getCloudHistoryId() {
        return cloudHistoryId;
    }

    public String getCloudSkipTime() {
        return cloudSkipTime;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public String getCurrentlyplayedlength() {
        return currentlyplayedlength;
    }

    public String getFirstwatcheddatetime() {
        return firstwatcheddatetime;
    }

    public String getIsseriesepisode() {
        return isseriesepisode;
    }

    public String getIsvlc() {
        return isvlc;
    }

    public String getIsvod() {
        return isvod;
    }

    public String getPlayingurl() {
        return playingurl;
    }

    public String getPlayname() {
        return playname;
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

    public String getTotallength() {
        return totallength;
    }

    public long getUid() {
        return uid;
    }

    public void setCloudHistoryId(String cloudHistoryId) {
        this.cloudHistoryId = cloudHistoryId;
    }

    public void setCloudSkipTime(String cloudSkipTime) {
        this.cloudSkipTime = cloudSkipTime;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setCurrentlyplayedlength(String currentlyplayedlength) {
        this.currentlyplayedlength = currentlyplayedlength;
    }

    public void setFirstwatcheddatetime(String firstwatcheddatetime) {
        this.firstwatcheddatetime = firstwatcheddatetime;
    }

    public void setIsseriesepisode(String isseriesepisode) {
        this.isseriesepisode = isseriesepisode;
    }

    public void setIsvlc(String isvlc) {
        this.isvlc = isvlc;
    }

    public void setIsvod(String isvod) {
        this.isvod = isvod;
    }

    public void setPlayingurl(String playingurl) {
        this.playingurl = playingurl;
    }

    public void setPlayname(String playname) {
        this.playname = playname;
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

    public void setTotallength(String totallength) {
        this.totallength = totallength;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
