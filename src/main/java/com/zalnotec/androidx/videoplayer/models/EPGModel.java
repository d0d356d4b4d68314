/*
 * Room entity for one programme-guide entry: a title, a description, a channel key and a start and
 * end time, owned by one connection row. Objects are built by Room through the no-argument
 * constructor and setters, or rebuilt from a Parcel, which uses the same field order that
 * writeToParcel writes. isCurrent() compares the current clock with the stored time range.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * When a ConnectionInfoModel row is deleted, SQLite also deletes every row here whose
 * connection_id matches its uid.
 */
@Entity(tableName = "EPGModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid",
                childColumns = "connection_id",
                onDelete = ForeignKey.CASCADE))
public class EPGModel implements Parcelable {
    /**
     * If uid is left at 0 on insert, Room lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;

    @ColumnInfo(name = "connection_id")
    private long connection_id;

    @ColumnInfo(name = "programme_title")
    private String programme_title;

    /**
     * The "" default applies only to objects created in code; a setter call, a stored NULL or a
     * Parcel can still leave this field null.
     */
    @ColumnInfo(name = "programme_desc")
    private String programme_desc = "";

    @ColumnInfo(name = "epg_channel_id")
    private String epg_channel_id;

    @ColumnInfo(name = "start_time")
    private long start_time;

    @ColumnInfo(name = "end_time")
    private long end_time;

    /**
     * Room does not store this flag, so rows loaded from the database start as false; it survives
     * only through the Parcel.
     */
    @Ignore
    private boolean selected;

    public EPGModel() {
    }

    /**
     * The read order must match writeToParcel exactly, because a Parcel has no field names;
     * reordering either side moves values into the wrong fields.
     */
    public EPGModel(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        programme_title = in.readString();
        programme_desc = in.readString();
        epg_channel_id = in.readString();
        start_time = in.readLong();
        end_time = in.readLong();
        selected = in.readByte() != 0;
    }

    public static final Creator<EPGModel> CREATOR = new Creator<EPGModel>() {
        @Override
        public EPGModel createFromParcel(Parcel in) {
            return new EPGModel(in);
        }

        @Override
        public EPGModel[] newArray(int size) {
            return new EPGModel[size];
        }
    };

    public long getConnection_id() {
        return connection_id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public String getProgramme_desc() {
        return programme_desc;
    }

    public String getProgramme_title() {
        return programme_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Both ends of the range are inclusive and use epoch milliseconds; with start 1000 and end
     * 2000, the result is true at exactly 1000 and at exactly 2000, and false at 2001.
     */
    public boolean isCurrent() {
        long timeInMillis = System.currentTimeMillis();
        return timeInMillis >= getStart_time() &&
                timeInMillis <= getEnd_time();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setProgramme_desc(String programme_desc) {
        this.programme_desc = programme_desc;
    }

    public void setProgramme_title(String programme_title) {
        this.programme_title = programme_title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * The selected flag is not included in this text.
     */
    @Override
    public String toString() {
        return "EPGModel{" +
                "uid=" + uid +
                ", connection_id=" + connection_id +
                ", programme_title='" + programme_title + '\'' +
                ", programme_desc='" + programme_desc + '\'' +
                ", epg_channel_id='" + epg_channel_id + '\'' +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(uid);
        parcel.writeLong(connection_id);
        parcel.writeString(programme_title);
        parcel.writeString(programme_desc);
        parcel.writeString(epg_channel_id);
        parcel.writeLong(start_time);
        parcel.writeLong(end_time);
        // A Parcel has no boolean write here, so the flag is stored as a byte of 1 or 0, and the
        // constructor treats any non-zero value as true.
        parcel.writeByte((byte) (selected ? 1 : 0));
    }
}
