/*
 * Holds one saved connection both as a Room entity and as a Parcelable, so the same object is
 * stored in the table and carried between screens. Each column is a private field with a getter
 * and setter, and Room maps each field to the SQL column named in its @ColumnInfo, not to the
 * field name. The Parcel constructor and writeToParcel copy every field in one fixed order, so the
 * two lists must change together. Only getAppCode, isLocalOnlyProfileData and hasDeviceActiveCode
 * derive their results; every other accessor stores or returns the field as it is.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved login (playlist, portal, code login or sub profile): the 62 columns of the
 * ConnectionInfoModel table that ConnectionInfoDaoImpl reads and writes. Parcelable, since it travels
 * in intents as "connectionInfoModel".
 */
@Entity(tableName = "ConnectionInfoModel")
public class ConnectionInfoModel implements Parcelable {
    /**
     * With autoGenerate, Room treats a uid of 0 as unset on insert and assigns the next row id, so
     * a new connection should be inserted with uid left at 0; a nonzero uid is used as the key as
     * given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    private long uid;

    @ColumnInfo(name = "friendly_name")
    private String friendly_name;

    @ColumnInfo(name = "type")
    private String type;

    /**
     * Room stores boolean columns as INTEGER 0 or 1; the same holds for every boolean field below.
     */
    @ColumnInfo(name = "online")
    private boolean online;

    @ColumnInfo(name = "domain_url")
    private String domain_url;

    @ColumnInfo(name = "epg_url")
    private String epg_url;

    @ColumnInfo(name = "vod_url")
    private String vod_url;

    @ColumnInfo(name = "username")
    private String username;

    @ColumnInfo(name = "password")
    private String password;

    @ColumnInfo(name = "epg_mode")
    private String epg_mode;

    /**
     * A primitive long, so a connection whose expiry was never set reads back as 0, never null.
     */
    @ColumnInfo(name = "expire_date")
    private long expire_date;

    /**
     * Kept as text even though it holds an offset, so any arithmetic on it needs parsing first.
     */
    @ColumnInfo(name = "epg_offset")
    private String epg_offset;

    @ColumnInfo(name = "group_channel_numbering")
    private String group_channel_numbering;

    /**
     * The four last_*_updated_time columns are separate longs, each 0 until its own setter is
     * called.
     */
    @ColumnInfo(name = "last_live_updated_time")
    private long last_live_updated_time;

    @ColumnInfo(name = "last_live_updated_time247")
    private long last_live_updated_time247;

    @ColumnInfo(name = "last_vod_updated_time")
    private long last_vod_updated_time;

    @ColumnInfo(name = "last_series_updated_time")
    private long last_series_updated_time;

    @ColumnInfo(name = "last_login")
    private boolean last_login;

    @ColumnInfo(name = "user_agent")
    private String user_agent;

    @ColumnInfo(name = "resolvebeforedomain")
    private String resolvebeforedomain;

    @ColumnInfo(name = "codelogindata")
    private String codelogindata;

    /**
     * A String column rather than a boolean, so code that tests it has to compare its text.
     */
    @ColumnInfo(name = "iscodemode")
    private String iscodemode;

    @ColumnInfo(name = "codemodetoken")
    private String codemodetoken;

    /**
     * These three profile flags are independent columns; nothing in this class keeps them
     * consistent with each other.
     */
    @ColumnInfo(name = "is_default_login_profile")
    private boolean is_default_login_profile;

    @ColumnInfo(name = "is_main_profile")
    private boolean is_main_profile;

    @ColumnInfo(name = "is_sub_profile")
    private boolean is_sub_profile;

    /**
     * parent_profile_id is a long while sub_profile_id below is a String, so the two ids cannot be
     * compared without converting one of them.
     */
    @ColumnInfo(name = "parent_profile_id")
    private long parent_profile_id;

    @ColumnInfo(name = "sub_profile_id")
    private String sub_profile_id;

    @ColumnInfo(name = "sub_profile_name")
    private String sub_profile_name;

    @ColumnInfo(name = "is_default_sub_login_profile")
    private boolean is_default_sub_login_profile;

    @ColumnInfo(name = "last_sub_profile_login")
    private boolean last_sub_profile_login;

    @ColumnInfo(name = "sub_profile_ic_name")
    private String sub_profile_ic_name;

    @ColumnInfo(name = "deviceActiveCode")
    private String deviceActiveCode;

    /**
     * The field is named macKey but the SQL column is isMacKey; queries must use the column name,
     * and Room reaches the field through isMacKey() and setMacKey().
     */
    @ColumnInfo(name = "isMacKey")
    private boolean macKey;

    @ColumnInfo(name = "defaultLiveCategoryL19")
    private String defaultLiveCategoryL19;

    @ColumnInfo(name = "defaultVodCategoryL19")
    private String defaultVodCategoryL19;

    @ColumnInfo(name = "defaultSeriesCategoryL19")
    private String defaultSeriesCategoryL19;

    /**
     * Same split as macKey: the field oneStream is stored in the column isOneStream.
     */
    @ColumnInfo(name = "isOneStream")
    private boolean oneStream;

    @ColumnInfo(name = "oneStreamToken")
    private String oneStreamToken;

    @ColumnInfo(name = "xstreamTimeZone")
    private String xstreamTimeZone;

    @ColumnInfo(name = "xstreamDNSID")
    private String xstreamDNSID;

    @ColumnInfo(name = "subDomainUrl")
    private String subDomainUrl;

    @ColumnInfo(name = "xstreamDNSTitle")
    private String xstreamDNSTitle;

    /**
     * Six String columns, one per kind of service address, each null until its setter is called.
     */
    @ColumnInfo(name = "live_dns")
    private String live_dns;

    @ColumnInfo(name = "movie_dns")
    private String movie_dns;

    @ColumnInfo(name = "series_dns")
    private String series_dns;

    @ColumnInfo(name = "catchup_dns")
    private String catchup_dns;

    @ColumnInfo(name = "epg_dns")
    private String epg_dns;

    @ColumnInfo(name = "sport_guide_dns")
    private String sport_guide_dns;

    @ColumnInfo(name = "appCode")
    private String appCode;

    /**
     * From here on several camelCase fields map to snake_case columns (playlistId to playlist_id,
     * cloudUserId to cloud_user_id and so on); SQL must use the column names.
     */
    @ColumnInfo(name = "playlist_id")
    private String playlistId;

    @ColumnInfo(name = "cloud_user_id")
    private String cloudUserId;

    @ColumnInfo(name = "reseller_code")
    private String resellerCode;

    @ColumnInfo(name = "user_playlist_type")
    private String userPlaylistType;

    /**
     * Stored in the is_local column; it has no part in isLocalOnlyProfileData, which reads
     * multiProfile.
     */
    @ColumnInfo(name = "is_local")
    private boolean local;

    @ColumnInfo(name = "playlist_status")
    private int playlistStatus;

    @ColumnInfo(name = "multi_profile")
    private boolean multiProfile;

    @ColumnInfo(name = "sub_profile_enabled")
    private boolean subProfileEnabled;

    /**
     * A primitive int, so an unset limit reads as 0.
     */
    @ColumnInfo(name = "sub_profile_limit")
    private int subProfileLimit;

    @ColumnInfo(name = "media_user_id")
    private String mediaUserId;

    /**
     * Unlike the other numeric fields this is a boxed Long, so the column can hold null, which
     * stays distinct from 0; the parcel code keeps that null through writeValue and readValue.
     */
    @ColumnInfo(name = "active_profile_id")
    private Long activeProfileId;

    @ColumnInfo(name = "loginType")
    private String loginType;

    /**
     * Leaves every field at its Java default (0, false or null) until the setters run; Room can
     * build a row's object this way and then fill each column through its setter.
     */
    public ConnectionInfoModel() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public String getEpg_url() {
        return epg_url;
    }

    public void setEpg_url(String epg_url) {
        this.epg_url = epg_url;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEpg_mode() {
        return epg_mode;
    }

    public void setEpg_mode(String epg_mode) {
        this.epg_mode = epg_mode;
    }

    public long getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(long expire_date) {
        this.expire_date = expire_date;
    }

    public String getEpg_offset() {
        return epg_offset;
    }

    public void setEpg_offset(String epg_offset) {
        this.epg_offset = epg_offset;
    }

    public String getGroup_channel_numbering() {
        return group_channel_numbering;
    }

    public void setGroup_channel_numbering(String group_channel_numbering) {
        this.group_channel_numbering = group_channel_numbering;
    }

    public long getLast_live_updated_time() {
        return last_live_updated_time;
    }

    public void setLast_live_updated_time(long last_live_updated_time) {
        this.last_live_updated_time = last_live_updated_time;
    }

    public long getLast_live_updated_time247() {
        return last_live_updated_time247;
    }

    public void setLast_live_updated_time247(long last_live_updated_time247) {
        this.last_live_updated_time247 = last_live_updated_time247;
    }

    public long getLast_vod_updated_time() {
        return last_vod_updated_time;
    }

    public void setLast_vod_updated_time(long last_vod_updated_time) {
        this.last_vod_updated_time = last_vod_updated_time;
    }

    public long getLast_series_updated_time() {
        return last_series_updated_time;
    }

    public void setLast_series_updated_time(long last_series_updated_time) {
        this.last_series_updated_time = last_series_updated_time;
    }

    public boolean isLast_login() {
        return last_login;
    }

    public void setLast_login(boolean last_login) {
        this.last_login = last_login;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getResolvebeforedomain() {
        return resolvebeforedomain;
    }

    public void setResolvebeforedomain(String resolvebeforedomain) {
        this.resolvebeforedomain = resolvebeforedomain;
    }

    public String getCodelogindata() {
        return codelogindata;
    }

    public void setCodelogindata(String codelogindata) {
        this.codelogindata = codelogindata;
    }

    public String getIscodemode() {
        return iscodemode;
    }

    public void setIscodemode(String iscodemode) {
        this.iscodemode = iscodemode;
    }

    public String getCodemodetoken() {
        return codemodetoken;
    }

    public void setCodemodetoken(String codemodetoken) {
        this.codemodetoken = codemodetoken;
    }

    /**
     * Room pairs each private field with its accessors by name, so renaming a field or one of its
     * getter and setter alone can leave Room unable to read or write that column.
     */
    public boolean isIs_default_login_profile() {
        return is_default_login_profile;
    }

    public void setIs_default_login_profile(boolean is_default_login_profile) {
        this.is_default_login_profile = is_default_login_profile;
    }

    public boolean isIs_main_profile() {
        return is_main_profile;
    }

    public void setIs_main_profile(boolean is_main_profile) {
        this.is_main_profile = is_main_profile;
    }

    public boolean isIs_sub_profile() {
        return is_sub_profile;
    }

    public void setIs_sub_profile(boolean is_sub_profile) {
        this.is_sub_profile = is_sub_profile;
    }

    public long getParent_profile_id() {
        return parent_profile_id;
    }

    public void setParent_profile_id(long parent_profile_id) {
        this.parent_profile_id = parent_profile_id;
    }

    public String getSub_profile_id() {
        return sub_profile_id;
    }

    public void setSub_profile_id(String sub_profile_id) {
        this.sub_profile_id = sub_profile_id;
    }

    public String getSub_profile_name() {
        return sub_profile_name;
    }

    public void setSub_profile_name(String sub_profile_name) {
        this.sub_profile_name = sub_profile_name;
    }

    public boolean isIs_default_sub_login_profile() {
        return is_default_sub_login_profile;
    }

    public void setIs_default_sub_login_profile(boolean is_default_sub_login_profile) {
        this.is_default_sub_login_profile = is_default_sub_login_profile;
    }

    public boolean isLast_sub_profile_login() {
        return last_sub_profile_login;
    }

    public void setLast_sub_profile_login(boolean last_sub_profile_login) {
        this.last_sub_profile_login = last_sub_profile_login;
    }

    public String getSub_profile_ic_name() {
        return sub_profile_ic_name;
    }

    public void setSub_profile_ic_name(String sub_profile_ic_name) {
        this.sub_profile_ic_name = sub_profile_ic_name;
    }

    public String getDeviceActiveCode() {
        return deviceActiveCode;
    }

    /**
     * True when the connection's profiles are kept on this device only: without multi-profile the
     * profiles aren't the provider's cloud profiles, so their data isn't synced.
     */
    public boolean isLocalOnlyProfileData() {
        // Example: multiProfile false gives true, and multiProfile true gives false.
        return !multiProfile;
    }

    /** True when the connection was activated with a device code. */
    public boolean hasDeviceActiveCode() {
        // null and "" both give false, and a code such as "A1" gives true; a code of only spaces
        // also counts as present, since only isEmpty is checked.
        return deviceActiveCode != null && !deviceActiveCode.isEmpty();
    }

    public void setDeviceActiveCode(String deviceActiveCode) {
        this.deviceActiveCode = deviceActiveCode;
    }

    public boolean isMacKey() {
        return macKey;
    }

    public void setMacKey(boolean macKey) {
        this.macKey = macKey;
    }

    public String getDefaultLiveCategoryL19() {
        return defaultLiveCategoryL19;
    }

    public void setDefaultLiveCategoryL19(String defaultLiveCategoryL19) {
        this.defaultLiveCategoryL19 = defaultLiveCategoryL19;
    }

    public String getDefaultVodCategoryL19() {
        return defaultVodCategoryL19;
    }

    public void setDefaultVodCategoryL19(String defaultVodCategoryL19) {
        this.defaultVodCategoryL19 = defaultVodCategoryL19;
    }

    public String getDefaultSeriesCategoryL19() {
        return defaultSeriesCategoryL19;
    }

    public void setDefaultSeriesCategoryL19(String defaultSeriesCategoryL19) {
        this.defaultSeriesCategoryL19 = defaultSeriesCategoryL19;
    }

    public boolean isOneStream() {
        return oneStream;
    }

    public void setOneStream(boolean oneStream) {
        this.oneStream = oneStream;
    }

    public String getOneStreamToken() {
        return oneStreamToken;
    }

    public void setOneStreamToken(String oneStreamToken) {
        this.oneStreamToken = oneStreamToken;
    }

    public String getXstreamTimeZone() {
        return xstreamTimeZone;
    }

    public void setXstreamTimeZone(String xstreamTimeZone) {
        this.xstreamTimeZone = xstreamTimeZone;
    }

    public String getXstreamDNSID() {
        return xstreamDNSID;
    }

    public void setXstreamDNSID(String xstreamDNSID) {
        this.xstreamDNSID = xstreamDNSID;
    }

    public String getSubDomainUrl() {
        return subDomainUrl;
    }

    public void setSubDomainUrl(String subDomainUrl) {
        this.subDomainUrl = subDomainUrl;
    }

    public String getXstreamDNSTitle() {
        return xstreamDNSTitle;
    }

    public void setXstreamDNSTitle(String xstreamDNSTitle) {
        this.xstreamDNSTitle = xstreamDNSTitle;
    }

    public String getLive_dns() {
        return live_dns;
    }

    public void setLive_dns(String live_dns) {
        this.live_dns = live_dns;
    }

    public String getMovie_dns() {
        return movie_dns;
    }

    public void setMovie_dns(String movie_dns) {
        this.movie_dns = movie_dns;
    }

    public String getSeries_dns() {
        return series_dns;
    }

    public void setSeries_dns(String series_dns) {
        this.series_dns = series_dns;
    }

    public String getCatchup_dns() {
        return catchup_dns;
    }

    public void setCatchup_dns(String catchup_dns) {
        this.catchup_dns = catchup_dns;
    }

    public String getEpg_dns() {
        return epg_dns;
    }

    public void setEpg_dns(String epg_dns) {
        this.epg_dns = epg_dns;
    }

    public String getSport_guide_dns() {
        return sport_guide_dns;
    }

    public void setSport_guide_dns(String sport_guide_dns) {
        this.sport_guide_dns = sport_guide_dns;
    }

    /** The app code, "" when there is none. */
    public String getAppCode() {
        // Only this getter maps null to ""; the field itself may still hold null, and
        // writeToParcel writes the field, so null survives a parcel round trip and still reads as
        // "" here.
        return appCode == null ? "" : appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getCloudUserId() {
        return cloudUserId;
    }

    public void setCloudUserId(String cloudUserId) {
        this.cloudUserId = cloudUserId;
    }

    public String getResellerCode() {
        return resellerCode;
    }

    public void setResellerCode(String resellerCode) {
        this.resellerCode = resellerCode;
    }

    public String getUserPlaylistType() {
        return userPlaylistType;
    }

    public void setUserPlaylistType(String userPlaylistType) {
        this.userPlaylistType = userPlaylistType;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public int getPlaylistStatus() {
        return playlistStatus;
    }

    public void setPlaylistStatus(int playlistStatus) {
        this.playlistStatus = playlistStatus;
    }

    public boolean isMultiProfile() {
        return multiProfile;
    }

    public void setMultiProfile(boolean multiProfile) {
        this.multiProfile = multiProfile;
    }

    public boolean isSubProfileEnabled() {
        return subProfileEnabled;
    }

    public void setSubProfileEnabled(boolean subProfileEnabled) {
        this.subProfileEnabled = subProfileEnabled;
    }

    public int getSubProfileLimit() {
        return subProfileLimit;
    }

    public void setSubProfileLimit(int subProfileLimit) {
        this.subProfileLimit = subProfileLimit;
    }

    public String getMediaUserId() {
        return mediaUserId;
    }

    public void setMediaUserId(String mediaUserId) {
        this.mediaUserId = mediaUserId;
    }

    public Long getActiveProfileId() {
        return activeProfileId;
    }

    public void setActiveProfileId(Long activeProfileId) {
        this.activeProfileId = activeProfileId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names; adding a field means adding one read here and one write there at the same
     * position. Example: a new readString placed before uid would make uid read the wrong bytes
     * and shift every field after it.
     */
    protected ConnectionInfoModel(Parcel in) {
        uid = in.readLong();
        friendly_name = in.readString();
        type = in.readString();
        // Each boolean travels as one byte; writeToParcel writes 1 or 0, and any nonzero byte
        // reads back as true.
        online = in.readByte() != 0;
        domain_url = in.readString();
        epg_url = in.readString();
        vod_url = in.readString();
        username = in.readString();
        password = in.readString();
        epg_mode = in.readString();
        expire_date = in.readLong();
        epg_offset = in.readString();
        group_channel_numbering = in.readString();
        last_live_updated_time = in.readLong();
        last_live_updated_time247 = in.readLong();
        last_vod_updated_time = in.readLong();
        last_series_updated_time = in.readLong();
        last_login = in.readByte() != 0;
        user_agent = in.readString();
        resolvebeforedomain = in.readString();
        codelogindata = in.readString();
        iscodemode = in.readString();
        codemodetoken = in.readString();
        is_default_login_profile = in.readByte() != 0;
        is_main_profile = in.readByte() != 0;
        is_sub_profile = in.readByte() != 0;
        parent_profile_id = in.readLong();
        sub_profile_id = in.readString();
        sub_profile_name = in.readString();
        is_default_sub_login_profile = in.readByte() != 0;
        last_sub_profile_login = in.readByte() != 0;
        sub_profile_ic_name = in.readString();
        deviceActiveCode = in.readString();
        macKey = in.readByte() != 0;
        defaultLiveCategoryL19 = in.readString();
        defaultVodCategoryL19 = in.readString();
        defaultSeriesCategoryL19 = in.readString();
        oneStream = in.readByte() != 0;
        oneStreamToken = in.readString();
        xstreamTimeZone = in.readString();
        xstreamDNSID = in.readString();
        subDomainUrl = in.readString();
        xstreamDNSTitle = in.readString();
        live_dns = in.readString();
        movie_dns = in.readString();
        series_dns = in.readString();
        catchup_dns = in.readString();
        epg_dns = in.readString();
        sport_guide_dns = in.readString();
        appCode = in.readString();
        playlistId = in.readString();
        cloudUserId = in.readString();
        resellerCode = in.readString();
        userPlaylistType = in.readString();
        local = in.readByte() != 0;
        playlistStatus = in.readInt();
        multiProfile = in.readByte() != 0;
        subProfileEnabled = in.readByte() != 0;
        subProfileLimit = in.readInt();
        mediaUserId = in.readString();
        // readValue first reads the type tag that writeValue wrote, so a null written there comes
        // back as null, and a number comes back as a Long.
        activeProfileId = (Long) in.readValue(Long.class.getClassLoader());
        loginType = in.readString();
    }

    /**
     * Must mirror the constructor above field by field: a long for each long, a String for each
     * String, one byte for each boolean and an int for each int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(friendly_name);
        dest.writeString(type);
        // Example: online true writes the byte 1, and the constructor's readByte() != 0 turns it
        // back into true.
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(domain_url);
        dest.writeString(epg_url);
        dest.writeString(vod_url);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(epg_mode);
        dest.writeLong(expire_date);
        dest.writeString(epg_offset);
        dest.writeString(group_channel_numbering);
        dest.writeLong(last_live_updated_time);
        dest.writeLong(last_live_updated_time247);
        dest.writeLong(last_vod_updated_time);
        dest.writeLong(last_series_updated_time);
        dest.writeByte((byte) (last_login ? 1 : 0));
        dest.writeString(user_agent);
        dest.writeString(resolvebeforedomain);
        dest.writeString(codelogindata);
        dest.writeString(iscodemode);
        dest.writeString(codemodetoken);
        dest.writeByte((byte) (is_default_login_profile ? 1 : 0));
        dest.writeByte((byte) (is_main_profile ? 1 : 0));
        dest.writeByte((byte) (is_sub_profile ? 1 : 0));
        dest.writeLong(parent_profile_id);
        dest.writeString(sub_profile_id);
        dest.writeString(sub_profile_name);
        dest.writeByte((byte) (is_default_sub_login_profile ? 1 : 0));
        dest.writeByte((byte) (last_sub_profile_login ? 1 : 0));
        dest.writeString(sub_profile_ic_name);
        dest.writeString(deviceActiveCode);
        dest.writeByte((byte) (macKey ? 1 : 0));
        dest.writeString(defaultLiveCategoryL19);
        dest.writeString(defaultVodCategoryL19);
        dest.writeString(defaultSeriesCategoryL19);
        dest.writeByte((byte) (oneStream ? 1 : 0));
        dest.writeString(oneStreamToken);
        dest.writeString(xstreamTimeZone);
        dest.writeString(xstreamDNSID);
        dest.writeString(subDomainUrl);
        dest.writeString(xstreamDNSTitle);
        dest.writeString(live_dns);
        dest.writeString(movie_dns);
        dest.writeString(series_dns);
        dest.writeString(catchup_dns);
        dest.writeString(epg_dns);
        dest.writeString(sport_guide_dns);
        // Written from the field, not through getAppCode, so a null appCode stays null in the
        // parcel.
        dest.writeString(appCode);
        dest.writeString(playlistId);
        dest.writeString(cloudUserId);
        dest.writeString(resellerCode);
        dest.writeString(userPlaylistType);
        dest.writeByte((byte) (local ? 1 : 0));
        dest.writeInt(playlistStatus);
        dest.writeByte((byte) (multiProfile ? 1 : 0));
        dest.writeByte((byte) (subProfileEnabled ? 1 : 0));
        dest.writeInt(subProfileLimit);
        dest.writeString(mediaUserId);
        // writeValue is used because writeLong would unbox the Long and throw a
        // NullPointerException when activeProfileId is null.
        dest.writeValue(activeProfileId);
        dest.writeString(loginType);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors; no field here is one.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR when it rebuilds a ConnectionInfoModel from
     * a parcel, so it must stay public, static and keep that name.
     */
    public static final Creator<ConnectionInfoModel> CREATOR = new Creator<ConnectionInfoModel>() {
        @Override
        public ConnectionInfoModel createFromParcel(Parcel in) {
            // Goes through the protected Parcel constructor, which reads the fields back in
            // writeToParcel's order.
            return new ConnectionInfoModel(in);
        }

        @Override
        public ConnectionInfoModel[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the parcel code to
            // fill.
            return new ConnectionInfoModel[size];
        }
    };
}
