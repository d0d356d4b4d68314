/*
 * Holds one series entry as a Room row bound to a connection, and as a Parcelable for handing
 * between Android components. Columns carry the series metadata, with favourite, archive and
 * parental_control as flags that start false. The parcel format is fixed jointly by writeToParcel
 * and the Parcel constructor, which must read each field with the same type in the same position.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.ForeignKey;

/**
 * The foreign key ties connection_id to ConnectionInfoModel.uid, and its CASCADE rule deletes a
 * connection's series rows along with the connection.
 */
@Entity(tableName = "SeriesModel",foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,parentColumns = "uid",childColumns = "connection_id",onDelete = ForeignKey.CASCADE))
public class SeriesModel extends BaseModel implements Parcelable {
    /**
     * This is the local row id, assigned by SQLite when it is 0 at insert. series_id is a separate
     * identifier held as text.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;

    @ColumnInfo(name = "connection_id")
    private long connection_id;

    @ColumnInfo(name = "category_id")
    private String category_id;

    @ColumnInfo(name = "category_name")
    private String category_name;

    /**
     * num is stored as a long, while the other counters in this class are ints.
     */
    @ColumnInfo(name = "num")
    private long num;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "series_id")
    private String series_id;

    @ColumnInfo(name = "stream_icon")
    private String stream_icon;

    @ColumnInfo(name = "plot")
    private String plot;

    @ColumnInfo(name = "cast")
    private String cast;

    @ColumnInfo(name = "director")
    private String director;

    @ColumnInfo(name = "genre")
    private String genre;

    @ColumnInfo(name = "releaseDate")
    private String releaseDate;

    @ColumnInfo(name = "last_modified")
    private String last_modified;

    /**
     * Both ratings are whole ints, so any fractional value has to be converted before it reaches
     * the int setters.
     */
    @ColumnInfo(name = "rating")
    private int rating;

    @ColumnInfo(name = "rating_5based")
    private int rating_5based;

    /**
     * The field backdrop_path is stored in the column backdrop_image, and SQL queries must use the
     * column name.
     */
    @ColumnInfo(name = "backdrop_image")
    private String backdrop_path;

    @ColumnInfo(name = "youtube_trailer")
    private String youtube_trailer;

    @ColumnInfo(name = "episode_run_time")
    private String episode_run_time;

    @ColumnInfo(name = "channel_count_per_group")
    private int channel_count_per_group;

    @ColumnInfo(name = "epg_channel_id")
    private String epg_channel_id;

    @ColumnInfo(name = "user_agent")
    private String user_agent;

    @ColumnInfo(name = "default_category_index")
    private int default_category_index;

    /**
     * The three flags start false on objects built with the no-argument constructor. Room loads
     * and the Parcel constructor overwrite them.
     */
    @ColumnInfo(name = "parental_control")
    private boolean parental_control=false;

    @ColumnInfo(name = "favourite")
    private boolean favourite=false;

    @ColumnInfo(name = "archive")
    private boolean archive=false;

    public SeriesModel() {
    }

    public String getBackdrop_path() {
        return backdrop_path;
    }

    public String getCast() {
        return cast;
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

    public int getDefault_category_index() {
        return default_category_index;
    }

    public String getDirector() {
        return director;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public String getEpisode_run_time() {
        return episode_run_time;
    }

    public String getGenre() {
        return genre;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getName() {
        return name;
    }

    public long getNum() {
        return num;
    }

    public String getPlot() {
        return plot;
    }

    public int getRating() {
        return rating;
    }

    public int getRating_5based() {
        return rating_5based;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public long getUid() {
        return uid;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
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

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public void setBackdrop_path(String backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public void setCast(String cast) {
        this.cast = cast;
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

    /**
     * This value is the child side of the foreign key to ConnectionInfoModel.uid, and the cascade
     * on that key removes this row with its connection.
     */
    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setEpisode_run_time(String episode_run_time) {
        this.episode_run_time = episode_run_time;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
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

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRating_5based(int rating_5based) {
        this.rating_5based = rating_5based;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public void setYoutube_trailer(String youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }

    /**
     * The write order is the parcel's format, and each value must be read back in the same
     * position and type by SeriesModel(Parcel). The three flags go out as archive,
     * parental_control, favourite, which is not their declaration order. For example, swapping the
     * archive and favourite writes alone would make a favourite, unarchived series come back
     * archived and not favourite.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(uid);
        parcel.writeLong(connection_id);
        parcel.writeString(category_id);
        parcel.writeString(category_name);
        parcel.writeLong(num);
        parcel.writeString(name);
        parcel.writeString(series_id);
        parcel.writeString(stream_icon);
        parcel.writeString(plot);
        parcel.writeString(cast);
        parcel.writeString(director);
        parcel.writeString(genre);
        parcel.writeString(releaseDate);
        parcel.writeString(last_modified);
        parcel.writeInt(rating);
        parcel.writeInt(rating_5based);
        parcel.writeString(backdrop_path);
        parcel.writeString(youtube_trailer);
        parcel.writeString(episode_run_time);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte((byte) (archive ? 1 : 0));
        parcel.writeByte((byte) (parental_control ? 1 : 0));
        parcel.writeByte((byte) (favourite ? 1 : 0));
        // The remaining int and strings follow the flags. default_category_index is written last,
        // so it is also read last.
        parcel.writeInt(channel_count_per_group);
        parcel.writeString(epg_channel_id);
        parcel.writeString(user_agent);
        parcel.writeInt(default_category_index);
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds CREATOR by name to unparcel; newArray lets typed SeriesModel arrays be
     * rebuilt.
     */
    public static final Parcelable.Creator<SeriesModel> CREATOR = new Parcelable.Creator<SeriesModel>() {
        @Override
        public SeriesModel createFromParcel(Parcel in) {
            return new SeriesModel(in);
        }

        @Override
        public SeriesModel[] newArray(int size) {
            return new SeriesModel[size];
        }
    };
    /**
     * Reads each field in writeToParcel's exact order. Strings written as null through writeString
     * come back as null from readString.
     */
    public SeriesModel(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        category_id = in.readString();
        category_name = in.readString();
        num = in.readLong();
        name = in.readString();
        series_id = in.readString();
        stream_icon = in.readString();
        plot = in.readString();
        cast = in.readString();
        director = in.readString();
        genre = in.readString();
        releaseDate = in.readString();
        last_modified = in.readString();
        rating = in.readInt();
        rating_5based = in.readInt();
        backdrop_path = in.readString();
        youtube_trailer = in.readString();
        episode_run_time = in.readString();
        // same order as writeToParcel
        archive  = in.readByte()!=0;;
        parental_control  = in.readByte()!=0;;
        favourite  = in.readByte()!=0;;
        // After the three flag bytes come the channel count, EPG id, user agent and default index,
        // which finish the stream.
        channel_count_per_group = in.readInt();
        epg_channel_id = in.readString();
        user_agent = in.readString();
        default_category_index = in.readInt();
    }
}
