/*
 * Room entity for a scheduled recording, one row per programme. Every column is named explicitly,
 * so the table schema stays fixed even if a field is renamed. The class only stores values and
 * does no checking of times or status.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A recording scheduled for a programme that has not started: the stream URL, the file name
 * (showName) under the recording path, the times and a status (pending until it is recorded).
 */
@Entity(tableName = "RecordingScheduleModel")
public class RecordingScheduleModel {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    private long uid;

    /**
     * Plain column with no foreign key declared, so Room neither checks that the connection exists
     * nor removes these rows along with it.
     */
    @ColumnInfo(name = "connection_id")
    private long connection_id;

    @ColumnInfo(name = "showName")
    private String showName;

    @ColumnInfo(name = "channelName")
    private String channelName;

    /**
     * startTime and endTime are raw longs; this class enforces no unit and no start-before-end
     * rule.
     */
    @ColumnInfo(name = "startTime")
    private long startTime;

    @ColumnInfo(name = "endTime")
    private long endTime;

    @ColumnInfo(name = "url")
    private String url;

    @ColumnInfo(name = "recordpath")
    private String recordpath;

    @ColumnInfo(name = "pkgname")
    private String pkgname;

    /**
     * Free text with no fixed set of values in this class, so every writer and reader must agree
     * on the exact strings stored and compared.
     */
    @ColumnInfo(name = "status")
    private String status;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRecordpath() {
        return recordpath;
    }

    public void setRecordpath(String recordpath) {
        this.recordpath = recordpath;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
