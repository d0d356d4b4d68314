/*
 * Receives a series record from JSON through Jackson, with every property typed Object so values
 * of any JSON type bind without a type mismatch. Keys map to fields through @JsonProperty, and
 * keys not listed are skipped. It shares SeriesModel's names and adds cover and a categories
 * array. It is neither a Room entity nor a Parcelable, so any value headed for SeriesModel needs a
 * conversion from Object.
 */
package com.zalnotec.androidx.videoplayer.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are dropped instead of raising an error, so extra fields in a payload do not fail
 * the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SeriesModelDummy {
    /**
     * With an Object target, Jackson's untyped binding gives String for JSON text, Integer, Long
     * or BigInteger for whole numbers, Double for decimals, Boolean, LinkedHashMap for objects and
     * ArrayList for arrays. For example, "rating": 4.5 yields a Double while "rating": "4.5"
     * yields a String, so readers must check the runtime type.
     */
    @JsonProperty("uid")
    private Object uid;
    @JsonProperty("connection_id")
    private Object connection_id;
    @JsonProperty("category_id")
    private Object category_id;
    @JsonProperty("category_name")
    private Object category_name;
    @JsonProperty("num")
    private Object num;
    @JsonProperty("name")
    private Object name;
    @JsonProperty("series_id")
    private Object series_id;
    /**
     * cover and stream_icon are separate keys, and nothing here copies one into the other.
     */
    @JsonProperty("cover")
    private Object cover;
    @JsonProperty("plot")
    private Object plot;
    @JsonProperty("cast")
    private Object cast;
    @JsonProperty("director")
    private Object director;
    @JsonProperty("genre")
    private Object genre;
    @JsonProperty("releaseDate")
    private Object releaseDate;
    @JsonProperty("last_modified")
    private Object last_modified;
    @JsonProperty("rating")
    private Object rating;
    @JsonProperty("rating_5based")
    private Object rating_5based;
    /**
     * The JSON key is backdrop_image while the field is backdrop_path. Jackson applies the rename
     * to the matching getter and setter as well, so serialising writes backdrop_image.
     */
    @JsonProperty("backdrop_image")
    private Object backdrop_path;
    @JsonProperty("youtube_trailer")
    private Object youtube_trailer;
    @JsonProperty("episode_run_time")
    private Object episode_run_time;
    /**
     * Each element of a JSON array lands in this Object[] as an untyped value, and a missing key
     * leaves it null.
     */
    @JsonProperty("categories")
    private Object[] categories;
    @JsonProperty("default_category_index")
    private Object default_category_index;
    /**
     * The value is Boolean.FALSE when the key is absent. Any JSON value present replaces it,
     * including a string or number, and an explicit null sets it to null.
     */
    @JsonProperty("parental_control")
    private Object parental_control=false;
    @JsonProperty("favourite")
    private Object favourite=false;
    @JsonProperty("archive")
    private Object archive=false;
    @JsonProperty("channel_count_per_group")
    private Object channel_count_per_group;
    @JsonProperty("epg_channel_id")
    private Object epg_channel_id;
    @JsonProperty("user_agent")
    private Object user_agent;
    @JsonProperty("stream_icon")
    private Object stream_icon;

    public Object getBackdrop_path() {
        return backdrop_path;
    }

    public Object getCast() {
        return cast;
    }

    /**
     * Returns the stored array itself, so changes made through it affect this object.
     */
    public Object[] getCategories() {
        return categories;
    }

    public Object getCategory_id() {
        return category_id;
    }

    public Object getCategory_name() {
        return category_name;
    }

    public Object getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public Object getConnection_id() {
        return connection_id;
    }

    public Object getCover() {
        return cover;
    }

    public Object getDefault_category_index() {
        return default_category_index;
    }

    public Object getDirector() {
        return director;
    }

    public Object getEpg_channel_id() {
        return epg_channel_id;
    }

    public Object getEpisode_run_time() {
        return episode_run_time;
    }

    public Object getGenre() {
        return genre;
    }

    public Object getLast_modified() {
        return last_modified;
    }

    public Object getName() {
        return name;
    }

    public Object getNum() {
        return num;
    }

    public Object getPlot() {
        return plot;
    }

    public Object getRating() {
        return rating;
    }

    public Object getRating_5based() {
        return rating_5based;
    }

    public Object getReleaseDate() {
        return releaseDate;
    }

    public Object getSeries_id() {
        return series_id;
    }

    public Object getStream_icon() {
        return stream_icon;
    }

    public Object getUid() {
        return uid;
    }

    public Object getUser_agent() {
        return user_agent;
    }

    public Object getYoutube_trailer() {
        return youtube_trailer;
    }

    /**
     * Because the return type is Object rather than boolean, Jackson does not take this as an
     * is-getter, and the annotated field supplies archive instead. The same holds for isFavourite
     * and isParental_control.
     */
    public Object isArchive() {
        return archive;
    }

    public Object isFavourite() {
        return favourite;
    }

    public Object isParental_control() {
        return parental_control;
    }

    public void setArchive(Object archive) {
        this.archive = archive;
    }

    public void setBackdrop_path(Object backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public void setCast(Object cast) {
        this.cast = cast;
    }

    /**
     * Keeps the given array reference without copying it.
     */
    public void setCategories(Object[] categories) {
        this.categories = categories;
    }

    public void setCategory_id(Object category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(Object category_name) {
        this.category_name = category_name;
    }

    public void setChannel_count_per_group(Object channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
    }

    public void setConnection_id(Object connection_id) {
        this.connection_id = connection_id;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }

    public void setDefault_category_index(Object default_category_index) {
        this.default_category_index = default_category_index;
    }

    public void setDirector(Object director) {
        this.director = director;
    }

    public void setEpg_channel_id(Object epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setEpisode_run_time(Object episode_run_time) {
        this.episode_run_time = episode_run_time;
    }

    public void setFavourite(Object favourite) {
        this.favourite = favourite;
    }

    public void setGenre(Object genre) {
        this.genre = genre;
    }

    public void setLast_modified(Object last_modified) {
        this.last_modified = last_modified;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public void setParental_control(Object parental_control) {
        this.parental_control = parental_control;
    }

    public void setPlot(Object plot) {
        this.plot = plot;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public void setRating_5based(Object rating_5based) {
        this.rating_5based = rating_5based;
    }

    public void setReleaseDate(Object releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSeries_id(Object series_id) {
        this.series_id = series_id;
    }

    public void setStream_icon(Object stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public void setUser_agent(Object user_agent) {
        this.user_agent = user_agent;
    }

    public void setYoutube_trailer(Object youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }
}
