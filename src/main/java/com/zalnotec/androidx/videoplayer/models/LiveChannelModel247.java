/*
 * Stores one 24/7 channel row in its own LiveChannelModel247 table, so these rows never mix with
 * those of LiveChannelModel. It uses the same 23 columns, the same foreign key and the same parcel
 * layout. Room fills the row through the no-argument constructor and setters. For passing between
 * components, writeToParcel flattens the fields and CREATOR rebuilds them through the protected
 * Parcel constructor in the same order. Each accessor only reads or replaces one field.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * One 24/7 channel of a connection, from the provider's stream list. Rows go with their
 * ConnectionInfoModel parent; archive and channelarchive mark hidden categories and channels.
 */
@Entity(tableName = "LiveChannelModel247",
        foreignKeys = {@ForeignKey(entity = ConnectionInfoModel.class, parentColumns = "uid", childColumns = "connection_id", onDelete = ForeignKey.CASCADE)})
public class LiveChannelModel247 extends BaseModel implements Parcelable {
    // A value of 0 means not yet inserted; Room lets SQLite pick the id on insert and leaves
    // explicit non-zero ids as given.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    private long uid;

    // The foreign key requires a matching ConnectionInfoModel uid at insert time. Removing that
    // connection removes this row with it through the CASCADE rule.
    @ColumnInfo(name = "connection_id")
    private long connection_id;

    @ColumnInfo(name = "category_id")
    private String category_id;

    @ColumnInfo(name = "category_name")
    private String category_name;

    // A primitive column, so an unset number reads as 0 rather than null.
    @ColumnInfo(name = "num")
    private long num;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "stream_type")
    private String stream_type;

    // Stored as a String, not a number, so lookups by stream_id compare text exactly.
    @ColumnInfo(name = "stream_id")
    private String stream_id;

    @ColumnInfo(name = "stream_icon")
    private String stream_icon;

    @ColumnInfo(name = "epg_channel_id")
    private String epg_channel_id;

    @ColumnInfo(name = "added")
    private String added;

    @ColumnInfo(name = "custom_sid")
    private String custom_sid;

    // Held as an int while tv_archive_duration beside it is a String; each is stored exactly as
    // the setter received it.
    @ColumnInfo(name = "tv_archive")
    private int tv_archive;

    @ColumnInfo(name = "direct_source")
    private String direct_source;

    @ColumnInfo(name = "tv_archive_duration")
    private String tv_archive_duration;

    @ColumnInfo(name = "default_category_index")
    private int default_category_index;

    // Room maps each of these booleans to an INTEGER column holding 0 or 1. All four are false on
    // a newly constructed object.
    @ColumnInfo(name = "parental_control")
    private boolean parental_control;

    @ColumnInfo(name = "archive")
    private boolean archive;

    @ColumnInfo(name = "channelarchive")
    private boolean channelarchive;

    @ColumnInfo(name = "favourite")
    private boolean favourite;

    @ColumnInfo(name = "linkTS")
    private String linkTS;

    @ColumnInfo(name = "linkM3u8")
    private String linkM3u8;

    @ColumnInfo(name = "user_agent")
    private String user_agent;

    // The constructor Room uses when loading rows, since the Parcel constructor takes nothing Room
    // can bind to columns. The fields keep Java defaults until the setters run.
    public LiveChannelModel247() {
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

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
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

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public int getTv_archive() {
        return tv_archive;
    }

    public void setTv_archive(int tv_archive) {
        this.tv_archive = tv_archive;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public String getTv_archive_duration() {
        return tv_archive_duration;
    }

    public void setTv_archive_duration(String tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    public int getDefault_category_index() {
        return default_category_index;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public boolean isChannelarchive() {
        return channelarchive;
    }

    public void setChannelarchive(boolean channelarchive) {
        this.channelarchive = channelarchive;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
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

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    // Mirrors writeToParcel one call for one call. Any change to the order or count in either
    // method must be made in both, or later fields silently take their neighbours' values.
    protected LiveChannelModel247(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        category_id = in.readString();
        category_name = in.readString();
        num = in.readLong();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readString();
        stream_icon = in.readString();
        epg_channel_id = in.readString();
        added = in.readString();
        custom_sid = in.readString();
        tv_archive = in.readInt();
        direct_source = in.readString();
        tv_archive_duration = in.readString();
        default_category_index = in.readInt();
        // A byte of 1 written for true comes back as true here; 0 comes back as false.
        parental_control = in.readByte() != 0;
        archive = in.readByte() != 0;
        channelarchive = in.readByte() != 0;
        favourite = in.readByte() != 0;
        linkTS = in.readString();
        linkM3u8 = in.readString();
        user_agent = in.readString();
    }

    // Emits every field in declaration order and ignores flags. Null strings are written and read
    // back as null.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(connection_id);
        dest.writeString(category_id);
        dest.writeString(category_name);
        dest.writeLong(num);
        dest.writeString(name);
        dest.writeString(stream_type);
        dest.writeString(stream_id);
        dest.writeString(stream_icon);
        dest.writeString(epg_channel_id);
        dest.writeString(added);
        dest.writeString(custom_sid);
        dest.writeInt(tv_archive);
        dest.writeString(direct_source);
        dest.writeString(tv_archive_duration);
        dest.writeInt(default_category_index);
        // Four booleans are written as four separate bytes rather than packed into one, so the
        // reader needs exactly four readByte calls here.
        dest.writeByte((byte) (parental_control ? 1 : 0));
        dest.writeByte((byte) (archive ? 1 : 0));
        dest.writeByte((byte) (channelarchive ? 1 : 0));
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeString(linkTS);
        dest.writeString(linkM3u8);
        dest.writeString(user_agent);
    }

    // Returns 0 since nothing in the parcel is a file descriptor.
    @Override
    public int describeContents() {
        return 0;
    }

    // The framework finds this static field by the name CREATOR when it unparcels a
    // LiveChannelModel247. It must stay public, static and final with this name.
    public static final Creator<LiveChannelModel247> CREATOR = new Creator<LiveChannelModel247>() {
        @Override
        public LiveChannelModel247 createFromParcel(Parcel in) {
            return new LiveChannelModel247(in);
        }

        @Override
        public LiveChannelModel247[] newArray(int size) {
            return new LiveChannelModel247[size];
        }
    };
}
