/*
 * Holds one saved reminder row with just enough channel data to play it, plus the programme's
 * title, description and time span. The class declares no foreign key, so Room gives these rows no
 * cascade from the connection table. Like the channel models, it is a Room entity filled through
 * the no-argument constructor and setters. It also travels in a Parcel, written by writeToParcel
 * and read back in the same order by the Parcel constructor through CREATOR.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A reminder set from the EPG: the channel (enough to play it) and the programme it reminds of.
 * Stored in its own table; the alarm set for it carries its uid. status is "pending" until the
 * reminder dialog stores what the user chose ("watched", "recordnow" or "dismissed").
 */
@Entity(tableName = "LiveChannelModelforsc")
public class LiveChannelModelforsc implements Parcelable {
    /**
     * Left at 0 before insert so SQLite assigns a fresh id. Once assigned, it is the value a
     * caller can hand around to find this row again.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    private long uid;

    /**
     * Only a plain column here: no foreign key checks that a matching connection exists, and none
     * removes this row when the connection goes.
     */
    @ColumnInfo(name = "connection_id")
    private long connection_id;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "stream_id")
    private String stream_id;

    @ColumnInfo(name = "stream_icon")
    private String stream_icon;

    @ColumnInfo(name = "linkTS")
    private String linkTS;

    @ColumnInfo(name = "linkM3u8")
    private String linkM3u8;

    @ColumnInfo(name = "programme_title")
    private String programme_title;

    @ColumnInfo(name = "programme_desc")
    private String programme_desc;

    /**
     * Raw long values, stored and parcelled unchanged; nothing in this class checks that end_time
     * is after start_time.
     */
    @ColumnInfo(name = "start_time")
    private long start_time;

    @ColumnInfo(name = "end_time")
    private long end_time;

    /**
     * Free text with no check here. Null on a fresh object until a setter stores a value.
     */
    @ColumnInfo(name = "status")
    private String status;

    /**
     * Used by Room to build rows loaded from the table, with the setters filling each column
     * afterwards.
     */
    public LiveChannelModelforsc() {
    }

    /**
     * Public, unlike the channel models, yet it reads the twelve values in the same order
     * writeToParcel writes them. Changing one side alone misaligns every later field.
     */
    public LiveChannelModelforsc(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        name = in.readString();
        stream_id = in.readString();
        stream_icon = in.readString();
        linkTS = in.readString();
        linkM3u8 = in.readString();
        programme_title = in.readString();
        programme_desc = in.readString();
        start_time = in.readLong();
        end_time = in.readLong();
        status = in.readString();
    }

    /**
     * Looked up by the framework by the name CREATOR to rebuild reminders from a Parcel.
     */
    public static final Creator<LiveChannelModelforsc> CREATOR = new Creator<LiveChannelModelforsc>() {
        @Override
        public LiveChannelModelforsc createFromParcel(Parcel in) {
            return new LiveChannelModelforsc(in);
        }

        @Override
        public LiveChannelModelforsc[] newArray(int size) {
            return new LiveChannelModelforsc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve fields in the order the Parcel constructor reads them and ignores flags.
     * Null strings pass through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(connection_id);
        dest.writeString(name);
        dest.writeString(stream_id);
        dest.writeString(stream_icon);
        dest.writeString(linkTS);
        dest.writeString(linkM3u8);
        dest.writeString(programme_title);
        dest.writeString(programme_desc);
        dest.writeLong(start_time);
        dest.writeLong(end_time);
        dest.writeString(status);
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getLinkTS() {
        return linkTS;
    }

    public void setLinkTS(String linkTS) {
        this.linkTS = linkTS;
    }

    public String getLinkM3u8() {
        return linkM3u8;
    }

    public void setLinkM3u8(String linkM3u8) {
        this.linkM3u8 = linkM3u8;
    }

    public String getProgramme_title() {
        return programme_title;
    }

    public void setProgramme_title(String programme_title) {
        this.programme_title = programme_title;
    }

    public String getProgramme_desc() {
        return programme_desc;
    }

    public void setProgramme_desc(String programme_desc) {
        this.programme_desc = programme_desc;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
