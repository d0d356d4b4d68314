/*
 * Describes one video-on-demand entry in three roles: a Room row in table VodModel, a Parcelable
 * for passing between components, and a list item compared by DiffUtil. Each row belongs to one
 * ConnectionInfoModel through connection_id, and deleting that connection removes its rows.
 * Identity is the generated uid alone, since equals, areItemsTheSame and the first test of
 * areContentsTheSame all compare only uid. Every field travels through the Parcel in one fixed
 * order that writeToParcel and the Parcel constructor share, so the two must change together.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

/**
 * onDelete = 5 is Room's ForeignKey.CASCADE value, so SQLite deletes these rows when the parent
 * ConnectionInfoModel row with the matching uid is deleted. An insert whose connection_id matches
 * no parent uid violates the constraint.
 */
@Entity(tableName = "VodModel",
        foreignKeys = {@ForeignKey(entity = ConnectionInfoModel.class, parentColumns = "uid", childColumns = "connection_id", onDelete = 5)})
public class VodModel extends BaseModel implements Parcelable {

    // With autoGenerate, a uid of 0 on insert lets SQLite assign the next key. A nonzero uid is
    // inserted as given.
    @PrimaryKey(autoGenerate = true)
    private long uid;

    // Must equal the uid of an existing ConnectionInfoModel row because of the foreign key on the
    // class.
    @ColumnInfo(name = "connection_id")
    private long connection_id;

    @ColumnInfo(name = "category_id")
    private String category_id;

    @ColumnInfo(name = "category_name")
    private String category_name;

    @ColumnInfo(name = "num")
    private long num;

    @ColumnInfo(name = "name")
    private String name;


    @ColumnInfo(name = "stream_type")
    private String stream_type;

    @ColumnInfo(name = "stream_id")
    private String stream_id;

    @ColumnInfo(name = "stream_icon")
    private String stream_icon;

    @ColumnInfo(name = "rating")
    private int rating;


    @ColumnInfo(name = "rating_5based")
    private int rating_5based;

    @ColumnInfo(name = "added")
    private String added;

    @ColumnInfo(name = "custom_sid")
    private String custom_sid;

    @ColumnInfo(name = "container_extension")
    private String container_extension;

    @ColumnInfo(name = "direct_source")
    private String direct_source;

    // The three booleans start false, so a row built with the no-arg constructor and never set
    // stores false. SQLite keeps them as the integers 0 or 1.
    @ColumnInfo(name = "parental_control")
    private boolean parental_control = false;

    @ColumnInfo(name = "favourite")
    private boolean favourite = false;

    @ColumnInfo(name = "channel_count_per_group")
    private int channel_count_per_group;

    @ColumnInfo(name = "epg_channel_id")
    private String epg_channel_id;

    @ColumnInfo(name = "user_agent")
    private String user_agent;

    @ColumnInfo(name = "default_category_index")
    private int default_category_index;

    @ColumnInfo(name = "archive")
    private boolean archive = false;

    // Leaves every field at its Java default: uid and the other numbers are 0, strings are null
    // and booleans are false.
    public VodModel() {

    }

    // Compares uid only. Two objects loaded from different rows with the same name are unequal,
    // while an edited copy of a row equals the original. Unsaved objects, which all have uid 0,
    // are all equal to each other.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VodModel channelModel = (VodModel) o;
        return uid == channelModel.uid;
    }

    public String getAdded() {
        return added;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public int getDefault_category_index() {
        return default_category_index;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public String getName() {
        return name;
    }

    public long getNum() {
        return num;
    }

    public int getRating() {
        return rating;
    }

    public int getRating_5based() {
        return rating_5based;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public long getUid() {
        return uid;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public boolean isArchive() {
        return archive;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChannel_count_per_group(int channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRating_5based(int rating_5based) {
        this.rating_5based = rating_5based;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    @Override
    public String toString() {
        return "VodModel{" +
                "uid=" + uid +
                ", connection_id=" + connection_id +
                ", category_id='" + category_id + '\'' +
                ", category_name='" + category_name + '\'' +
                ", num=" + num +
                ", name='" + name + '\'' +
                ", stream_type='" + stream_type + '\'' +
                ", stream_id='" + stream_id + '\'' +
                ", stream_icon='" + stream_icon + '\'' +
                ", rating=" + rating +
                ", rating_5based=" + rating_5based +
                ", added='" + added + '\'' +
                ", custom_sid='" + custom_sid + '\'' +
                ", container_extension='" + container_extension + '\'' +
                ", direct_source='" + direct_source + '\'' +
                ", parental_control=" + parental_control +
                ", favourite=" + favourite +
                ", channel_count_per_group=" + channel_count_per_group +
                ", epg_channel_id='" + epg_channel_id + '\'' +
                ", user_agent='" + user_agent + '\'' +
                ", default_category_index=" + default_category_index +
                ", archive=" + archive +
                '}';
    }

    // Rebuilds a VodModel from a Parcel through the Parcel constructor. newArray only allocates a
    // null-filled array of the requested size.
    public static final Creator<VodModel> CREATOR = new Creator<VodModel>() {
        @Override
        public VodModel createFromParcel(Parcel in) {
            return new VodModel(in);
        }

        @Override
        public VodModel[] newArray(int size) {
            return new VodModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Writes fields in a fixed sequence that the Parcel constructor reads back position by
    // position. The Parcel carries no field names, so reordering, adding or removing a write
    // without the matching read makes every later read take the wrong value.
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
        dest.writeInt(rating);
        dest.writeInt(rating_5based);
        dest.writeString(added);
        dest.writeString(custom_sid);
        dest.writeString(container_extension);
        dest.writeString(direct_source);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The order here is
        // parental_control, archive, favourite, which differs from the declaration order, and the
        // reader follows this write order.
        dest.writeByte((byte) (parental_control ? 1 : 0));
        dest.writeByte((byte) (archive ? 1 : 0));
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeInt(channel_count_per_group);
        dest.writeString(epg_channel_id);
        dest.writeString(user_agent);
        dest.writeInt(default_category_index);
    }

    // Mirrors writeToParcel step by step, from uid through default_category_index.
    public VodModel(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        category_id = in.readString();
        category_name = in.readString();
        num = in.readLong();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readString();
        stream_icon = in.readString();
        rating = in.readInt();
        rating_5based = in.readInt();
        added = in.readString();
        custom_sid = in.readString();
        container_extension = in.readString();
        direct_source = in.readString();
        // Any nonzero byte reads as true, so a written 1 gives true and a 0 gives false.
        parental_control = in.readByte() != 0;
        archive = in.readByte() != 0;
        favourite = in.readByte() != 0;
        channel_count_per_group = in.readInt();
        epg_channel_id = in.readString();
        user_agent = in.readString();
        default_category_index = in.readInt();
    }

    // Items match by uid. areContentsTheSame also compares name, favourite and icon, so a row
    // whose name, favourite or icon changes under the same uid is reported as changed.
    public static final DiffUtil.ItemCallback<VodModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<VodModel>() {
        // Matching by uid lets an edited row keep its place in the list, so it is redrawn rather
        // than removed and reinserted.
        @Override
        public boolean areItemsTheSame(@NonNull VodModel oldItem, @NonNull VodModel newItem) {
            return oldItem.getUid() == newItem.getUid();
        }

        @Override
        public boolean areContentsTheSame(@NonNull VodModel oldItem, @NonNull VodModel newItem) {
            // The equals call only repeats the uid test that areItemsTheSame already passed.
            // TextUtils.equals treats two nulls as equal and null against a string as different,
            // so a name going from null to a value counts as a change. Fields such as rating or
            // category_name are not compared, so a change to them alone leaves the row unchanged
            // for the list.
            return oldItem.equals(newItem)
                    && oldItem.isFavourite() == newItem.isFavourite()
                    && TextUtils.equals(oldItem.getName(), newItem.getName())
                    && TextUtils.equals(oldItem.getStream_icon(), newItem.getStream_icon());
        }
    };
}
