/*
 * Receives one VOD entry from JSON through Jackson, using the same keys as VodModel's columns plus
 * a categories array. Every field is typed Object, so Jackson accepts whatever JSON type arrives
 * for a key: a number, string, boolean, object, array or null. Unknown keys are skipped instead of
 * failing the read. Getters return the raw value, so each caller must check its runtime type
 * before converting it.
 */
package com.zalnotec.androidx.videoplayer.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ignoreUnknown = true lets a payload carry extra keys without Jackson throwing an
 * unrecognized-property error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VodModelDummy {


    /**
     * With an Object target, Jackson's untyped binding gives Integer, Long or BigInteger for whole
     * numbers depending on size, Double for decimals, String for text, Boolean for true and false,
     * LinkedHashMap for objects and ArrayList for arrays. For example, "uid": 7 becomes Integer 7,
     * while "uid": "7" becomes String "7".
     */
    @JsonProperty("uid")
    private Object uid;

    /**
     * A JSON array here becomes an Object[] whose elements follow the same untyped rules. An
     * absent key leaves it null.
     */
    @JsonProperty("categories")
    private Object[] categories;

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

    @JsonProperty("stream_type")
    private Object stream_type;

    @JsonProperty("stream_id")
    private Object stream_id;

    @JsonProperty("stream_icon")
    private Object stream_icon;


    @JsonProperty("rating")
    private Object rating;

    @JsonProperty("rating_5based")
    private Object rating_5based;

    @JsonProperty("added")
    private Object added;

    @JsonProperty("custom_sid")
    private Object custom_sid;

    @JsonProperty("container_extension")
    private Object container_extension;

    @JsonProperty("direct_source")
    private Object direct_source;

    /**
     * Defaults to Boolean false, so a payload without this key still returns false from both
     * getParental_control and isParental_control.
     */
    @JsonProperty("parental_control")
    private Object parental_control = false;

    /**
     * Same default as parental_control: false unless the key is present.
     */
    @JsonProperty("favourite")
    private Object favourite = false;

    @JsonProperty("channel_count_per_group")
    private Object channel_count_per_group;

    @JsonProperty("epg_channel_id")
    private Object epg_channel_id;

    @JsonProperty("user_agent")
    private Object user_agent;

    @JsonProperty("default_category_index")
    private Object default_category_index;

    /**
     * Same default as the other two flags: false unless the key is present.
     */
    @JsonProperty("archive")
    private Object archive = false;

    public VodModelDummy() {
    }

    public Object getAdded() {
        return added;
    }

    /**
     * getArchive and isArchive return the same field. The value is Boolean false by default, but
     * it can be any type the JSON supplied, such as the number 1 or the string "1".
     */
    public Object getArchive() {
        return archive;
    }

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

    public Object getContainer_extension() {
        return container_extension;
    }

    public Object getCustom_sid() {
        return custom_sid;
    }

    public Object getDefault_category_index() {
        return default_category_index;
    }

    public Object getDirect_source() {
        return direct_source;
    }

    public Object getEpg_channel_id() {
        return epg_channel_id;
    }

    public Object getFavourite() {
        return favourite;
    }

    public Object getName() {
        return name;
    }

    public Object getNum() {
        return num;
    }

    public Object getParental_control() {
        return parental_control;
    }

    public Object getRating() {
        return rating;
    }

    public Object getRating_5based() {
        return rating_5based;
    }

    public Object getStream_icon() {
        return stream_icon;
    }

    public Object getStream_id() {
        return stream_id;
    }

    public Object getStream_type() {
        return stream_type;
    }

    public Object getUid() {
        return uid;
    }

    public Object getUser_agent() {
        return user_agent;
    }

    /**
     * Returns the same Object as getArchive, not a primitive boolean, so it cannot be used
     * directly as a condition.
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

    public void setAdded(Object added) {
        this.added = added;
    }

    /**
     * The boolean overload stores an autoboxed Boolean. setArchive(Object) further down stores
     * whatever it is given, and both write the same field.
     */
    public void setArchive(boolean archive) {
        this.archive = archive;
    }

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

    public void setContainer_extension(Object container_extension) {
        this.container_extension = container_extension;
    }

    public void setCustom_sid(Object custom_sid) {
        this.custom_sid = custom_sid;
    }

    public void setDefault_category_index(Object default_category_index) {
        this.default_category_index = default_category_index;
    }

    public void setDirect_source(Object direct_source) {
        this.direct_source = direct_source;
    }

    public void setEpg_channel_id(Object epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public void setRating_5based(Object rating_5based) {
        this.rating_5based = rating_5based;
    }

    public void setStream_icon(Object stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setStream_id(Object stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(Object stream_type) {
        this.stream_type = stream_type;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public void setUser_agent(Object user_agent) {
        this.user_agent = user_agent;
    }

    /**
     * Accepts any value, including a non-Boolean such as a string, which getArchive and isArchive
     * then return unchanged.
     */
    public void setArchive(Object archive) {
        this.archive = archive;
    }

    public void setFavourite(Object favourite) {
        this.favourite = favourite;
    }

    public void setParental_control(Object parental_control) {
        this.parental_control = parental_control;
    }
}
