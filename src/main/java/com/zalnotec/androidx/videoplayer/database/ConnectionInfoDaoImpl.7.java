package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.AppDatabase;
import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;

/**
 * Maps rows of the ConnectionInfoModel table to ConnectionInfoModel objects. Each read builds a
 * fresh model, and the insert runs the base class insertRecord inside a transaction.
 */
public final class ConnectionInfoDaoImpl extends DaoBase.BaseConnectionDao {
    public final AppDatabase database;
    public final SharedSQLiteStatement sharedStatement;

    /**
     * Returns the first row whose last_live_updated_time is set and not -1, as a new model, or
     * null when no row matches.
     */
    @Override
    public ConnectionInfoModel getLiveConnectionInfo() {
        // Rows whose last_live_updated_time is NULL are excluded as well. In SQL, NULL != -1
        // yields NULL rather than true, so only rows holding an actual value other than -1 match.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE last_live_updated_time != -1";
        // The second argument is the number of bind arguments, which is zero because the SQL has
        // no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indices are looked up by column name, so the column order produced by SELECT * does
            // not matter. A column that is renamed or dropped in the table throws here, before any
            // row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_url");
            final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_url");
            final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_url");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_mode");
            final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
            final int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_offset");
            final int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_cursor, "group_channel_numbering");
            final int _cursorIndexOfLastLiveUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_live_updated_time");
            final int _cursorIndexOfLastLiveUpdatedTime247 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_live_updated_time247");
            final int _cursorIndexOfLastVodUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_vod_updated_time");
            final int _cursorIndexOfLastSeriesUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_series_updated_time");
            final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_login");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfResolvebeforedomain = CursorUtil.getColumnIndexOrThrow(_cursor, "resolvebeforedomain");
            final int _cursorIndexOfCodelogindata = CursorUtil.getColumnIndexOrThrow(_cursor, "codelogindata");
            final int _cursorIndexOfIscodemode = CursorUtil.getColumnIndexOrThrow(_cursor, "iscodemode");
            final int _cursorIndexOfCodemodetoken = CursorUtil.getColumnIndexOrThrow(_cursor, "codemodetoken");
            final int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_login_profile");
            final int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main_profile");
            final int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sub_profile");
            final int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_profile_id");
            final int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_id");
            final int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_name");
            final int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_sub_login_profile");
            final int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sub_profile_login");
            final int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_ic_name");
            final int _cursorIndexOfDeviceActiveCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceActiveCode");
            final int _cursorIndexOfMacKey = CursorUtil.getColumnIndexOrThrow(_cursor, "isMacKey");
            final int _cursorIndexOfDefaultLiveCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLiveCategoryL19");
            final int _cursorIndexOfDefaultVodCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVodCategoryL19");
            final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSeriesCategoryL19");
            final int _cursorIndexOfOneStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneStream");
            final int _cursorIndexOfOneStreamToken = CursorUtil.getColumnIndexOrThrow(_cursor, "oneStreamToken");
            final int _cursorIndexOfXstreamTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamTimeZone");
            final int _cursorIndexOfXstreamDNSID = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamDNSID");
            final int _cursorIndexOfSubDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subDomainUrl");
            final int _cursorIndexOfXstreamDNSTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamDNSTitle");
            final int _cursorIndexOfLiveDns = CursorUtil.getColumnIndexOrThrow(_cursor, "live_dns");
            final int _cursorIndexOfMovieDns = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_dns");
            final int _cursorIndexOfSeriesDns = CursorUtil.getColumnIndexOrThrow(_cursor, "series_dns");
            final int _cursorIndexOfCatchupDns = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_dns");
            final int _cursorIndexOfEpgDns = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_dns");
            final int _cursorIndexOfSportGuideDns = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_guide_dns");
            final int _cursorIndexOfAppCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appCode");
            final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
            final int _cursorIndexOfCloudUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_user_id");
            final int _cursorIndexOfResellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reseller_code");
            final int _cursorIndexOfUserPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_playlist_type");
            final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
            final int _cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_status");
            final int _cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_profile");
            final int _cursorIndexOfSubProfileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_enabled");
            final int _cursorIndexOfSubProfileLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_limit");
            final int _cursorIndexOfMediaUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_user_id");
            final int _cursorIndexOfActiveProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_profile_id");
            final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
            final ConnectionInfoModel _result;
            // Only the first row is mapped. The query has no ORDER BY, so when several rows match,
            // SQLite decides which comes first. With no matching row the method returns null, not
            // an empty model.
            if (_cursor.moveToFirst()) {
                _result = new ConnectionInfoModel();
                final long _tmpUid;
                // Long and int columns are read without an isNull check, so a NULL in uid or any
                // other primitive column is not mapped to null. What getLong or getInt returns for
                // such a cell depends on the Cursor implementation.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpFriendly_name;
                // The isNull check keeps an SQL NULL as a Java null instead of relying on what
                // getString returns for a NULL cell. Every text column below follows the same
                // pattern.
                if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
                    _tmpFriendly_name = null;
                } else {
                    _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
                }
                _result.setFriendly_name(_tmpFriendly_name);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final boolean _tmpOnline;
                // Flags are stored as integers and any non-zero value maps to true. For example, 1
                // or -1 gives true, and only 0 gives false.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOnline);
                _tmpOnline = _tmp != 0;
                _result.setOnline(_tmpOnline);
                final String _tmpDomain_url;
                if (_cursor.isNull(_cursorIndexOfDomainUrl)) {
                    _tmpDomain_url = null;
                } else {
                    _tmpDomain_url = _cursor.getString(_cursorIndexOfDomainUrl);
                }
                _result.setDomain_url(_tmpDomain_url);
                final String _tmpEpg_url;
                if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
                    _tmpEpg_url = null;
                } else {
                    _tmpEpg_url = _cursor.getString(_cursorIndexOfEpgUrl);
                }
                _result.setEpg_url(_tmpEpg_url);
                final String _tmpVod_url;
                if (_cursor.isNull(_cursorIndexOfVodUrl)) {
                    _tmpVod_url = null;
                } else {
                    _tmpVod_url = _cursor.getString(_cursorIndexOfVodUrl);
                }
                _result.setVod_url(_tmpVod_url);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                _result.setUsername(_tmpUsername);
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                _result.setPassword(_tmpPassword);
                final String _tmpEpg_mode;
                if (_cursor.isNull(_cursorIndexOfEpgMode)) {
                    _tmpEpg_mode = null;
                } else {
                    _tmpEpg_mode = _cursor.getString(_cursorIndexOfEpgMode);
                }
                _result.setEpg_mode(_tmpEpg_mode);
                final long _tmpExpire_date;
                _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpireDate);
                _result.setExpire_date(_tmpExpire_date);
                final String _tmpEpg_offset;
                if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
                    _tmpEpg_offset = null;
                } else {
                    _tmpEpg_offset = _cursor.getString(_cursorIndexOfEpgOffset);
                }
                _result.setEpg_offset(_tmpEpg_offset);
                final String _tmpGroup_channel_numbering;
                if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
                    _tmpGroup_channel_numbering = null;
                } else {
                    _tmpGroup_channel_numbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
                }
                _result.setGroup_channel_numbering(_tmpGroup_channel_numbering);
                final long _tmpLast_live_updated_time;
                _tmpLast_live_updated_time = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime);
                _result.setLast_live_updated_time(_tmpLast_live_updated_time);
                final long _tmpLast_live_updated_time247;
                _tmpLast_live_updated_time247 = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime247);
                _result.setLast_live_updated_time247(_tmpLast_live_updated_time247);
                final long _tmpLast_vod_updated_time;
                _tmpLast_vod_updated_time = _cursor.getLong(_cursorIndexOfLastVodUpdatedTime);
                _result.setLast_vod_updated_time(_tmpLast_vod_updated_time);
                final long _tmpLast_series_updated_time;
                _tmpLast_series_updated_time = _cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime);
                _result.setLast_series_updated_time(_tmpLast_series_updated_time);
                final boolean _tmpLast_login;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
                _tmpLast_login = _tmp_1 != 0;
                _result.setLast_login(_tmpLast_login);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _result.setUser_agent(_tmpUser_agent);
                final String _tmpResolvebeforedomain;
                if (_cursor.isNull(_cursorIndexOfResolvebeforedomain)) {
                    _tmpResolvebeforedomain = null;
                } else {
                    _tmpResolvebeforedomain = _cursor.getString(_cursorIndexOfResolvebeforedomain);
                }
                _result.setResolvebeforedomain(_tmpResolvebeforedomain);
                final String _tmpCodelogindata;
                if (_cursor.isNull(_cursorIndexOfCodelogindata)) {
                    _tmpCodelogindata = null;
                } else {
                    _tmpCodelogindata = _cursor.getString(_cursorIndexOfCodelogindata);
                }
                _result.setCodelogindata(_tmpCodelogindata);
                // iscodemode is read as text, unlike the integer flags converted with != 0, so its
                // setter receives the stored string or null.
                final String _tmpIscodemode;
                if (_cursor.isNull(_cursorIndexOfIscodemode)) {
                    _tmpIscodemode = null;
                } else {
                    _tmpIscodemode = _cursor.getString(_cursorIndexOfIscodemode);
                }
                _result.setIscodemode(_tmpIscodemode);
                final String _tmpCodemodetoken;
                if (_cursor.isNull(_cursorIndexOfCodemodetoken)) {
                    _tmpCodemodetoken = null;
                } else {
                    _tmpCodemodetoken = _cursor.getString(_cursorIndexOfCodemodetoken);
                }
                _result.setCodemodetoken(_tmpCodemodetoken);
                final boolean _tmpIs_default_login_profile;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
                _tmpIs_default_login_profile = _tmp_2 != 0;
                _result.setIs_default_login_profile(_tmpIs_default_login_profile);
                final boolean _tmpIs_main_profile;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainProfile);
                _tmpIs_main_profile = _tmp_3 != 0;
                _result.setIs_main_profile(_tmpIs_main_profile);
                final boolean _tmpIs_sub_profile;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSubProfile);
                _tmpIs_sub_profile = _tmp_4 != 0;
                _result.setIs_sub_profile(_tmpIs_sub_profile);
                final long _tmpParent_profile_id;
                _tmpParent_profile_id = _cursor.getLong(_cursorIndexOfParentProfileId);
                _result.setParent_profile_id(_tmpParent_profile_id);
                final String _tmpSub_profile_id;
                if (_cursor.isNull(_cursorIndexOfSubProfileId)) {
                    _tmpSub_profile_id = null;
                } else {
                    _tmpSub_profile_id = _cursor.getString(_cursorIndexOfSubProfileId);
                }
                _result.setSub_profile_id(_tmpSub_profile_id);
                final String _tmpSub_profile_name;
                if (_cursor.isNull(_cursorIndexOfSubProfileName)) {
                    _tmpSub_profile_name = null;
                } else {
                    _tmpSub_profile_name = _cursor.getString(_cursorIndexOfSubProfileName);
                }
                _result.setSub_profile_name(_tmpSub_profile_name);
                final boolean _tmpIs_default_sub_login_profile;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
                _tmpIs_default_sub_login_profile = _tmp_5 != 0;
                _result.setIs_default_sub_login_profile(_tmpIs_default_sub_login_profile);
                final boolean _tmpLast_sub_profile_login;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfLastSubProfileLogin);
                _tmpLast_sub_profile_login = _tmp_6 != 0;
                _result.setLast_sub_profile_login(_tmpLast_sub_profile_login);
                final String _tmpSub_profile_ic_name;
                if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
                    _tmpSub_profile_ic_name = null;
                } else {
                    _tmpSub_profile_ic_name = _cursor.getString(_cursorIndexOfSubProfileIcName);
                }
                _result.setSub_profile_ic_name(_tmpSub_profile_ic_name);
                final String _tmpDeviceActiveCode;
                if (_cursor.isNull(_cursorIndexOfDeviceActiveCode)) {
                    _tmpDeviceActiveCode = null;
                } else {
                    _tmpDeviceActiveCode = _cursor.getString(_cursorIndexOfDeviceActiveCode);
                }
                _result.setDeviceActiveCode(_tmpDeviceActiveCode);
                final boolean _tmpMacKey;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMacKey);
                _tmpMacKey = _tmp_7 != 0;
                _result.setMacKey(_tmpMacKey);
                final String _tmpDefaultLiveCategoryL19;
                if (_cursor.isNull(_cursorIndexOfDefaultLiveCategoryL19)) {
                    _tmpDefaultLiveCategoryL19 = null;
                } else {
                    _tmpDefaultLiveCategoryL19 = _cursor.getString(_cursorIndexOfDefaultLiveCategoryL19);
                }
                _result.setDefaultLiveCategoryL19(_tmpDefaultLiveCategoryL19);
                final String _tmpDefaultVodCategoryL19;
                if (_cursor.isNull(_cursorIndexOfDefaultVodCategoryL19)) {
                    _tmpDefaultVodCategoryL19 = null;
                } else {
                    _tmpDefaultVodCategoryL19 = _cursor.getString(_cursorIndexOfDefaultVodCategoryL19);
                }
                _result.setDefaultVodCategoryL19(_tmpDefaultVodCategoryL19);
                final String _tmpDefaultSeriesCategoryL19;
                if (_cursor.isNull(_cursorIndexOfDefaultSeriesCategoryL19)) {
                    _tmpDefaultSeriesCategoryL19 = null;
                } else {
                    _tmpDefaultSeriesCategoryL19 = _cursor.getString(_cursorIndexOfDefaultSeriesCategoryL19);
                }
                _result.setDefaultSeriesCategoryL19(_tmpDefaultSeriesCategoryL19);
                final boolean _tmpIsOneStream;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfOneStream);
                _tmpIsOneStream = _tmp_8 != 0;
                _result.setOneStream(_tmpIsOneStream);
                final String _tmpOneStreamToken;
                if (_cursor.isNull(_cursorIndexOfOneStreamToken)) {
                    _tmpOneStreamToken = null;
                } else {
                    _tmpOneStreamToken = _cursor.getString(_cursorIndexOfOneStreamToken);
                }
                _result.setOneStreamToken(_tmpOneStreamToken);
                final String _tmpXstreamTimeZone;
                if (_cursor.isNull(_cursorIndexOfXstreamTimeZone)) {
                    _tmpXstreamTimeZone = null;
                } else {
                    _tmpXstreamTimeZone = _cursor.getString(_cursorIndexOfXstreamTimeZone);
                }
                _result.setXstreamTimeZone(_tmpXstreamTimeZone);
                final String _tmpXstreamDNSID;
                if (_cursor.isNull(_cursorIndexOfXstreamDNSID)) {
                    _tmpXstreamDNSID = null;
                } else {
                    _tmpXstreamDNSID = _cursor.getString(_cursorIndexOfXstreamDNSID);
                }
                _result.setXstreamDNSID(_tmpXstreamDNSID);
                final String _tmpSubDomainUrl;
                if (_cursor.isNull(_cursorIndexOfSubDomainUrl)) {
                    _tmpSubDomainUrl = null;
                } else {
                    _tmpSubDomainUrl = _cursor.getString(_cursorIndexOfSubDomainUrl);
                }
                _result.setSubDomainUrl(_tmpSubDomainUrl);
                final String _tmpXstreamDNSTitle;
                if (_cursor.isNull(_cursorIndexOfXstreamDNSTitle)) {
                    _tmpXstreamDNSTitle = null;
                } else {
                    _tmpXstreamDNSTitle = _cursor.getString(_cursorIndexOfXstreamDNSTitle);
                }
                _result.setXstreamDNSTitle(_tmpXstreamDNSTitle);
                final String _tmpLive_dns;
                if (_cursor.isNull(_cursorIndexOfLiveDns)) {
                    _tmpLive_dns = null;
                } else {
                    _tmpLive_dns = _cursor.getString(_cursorIndexOfLiveDns);
                }
                _result.setLive_dns(_tmpLive_dns);
                final String _tmpMovie_dns;
                if (_cursor.isNull(_cursorIndexOfMovieDns)) {
                    _tmpMovie_dns = null;
                } else {
                    _tmpMovie_dns = _cursor.getString(_cursorIndexOfMovieDns);
                }
                _result.setMovie_dns(_tmpMovie_dns);
                final String _tmpSeries_dns;
                if (_cursor.isNull(_cursorIndexOfSeriesDns)) {
                    _tmpSeries_dns = null;
                } else {
                    _tmpSeries_dns = _cursor.getString(_cursorIndexOfSeriesDns);
                }
                _result.setSeries_dns(_tmpSeries_dns);
                final String _tmpCatchup_dns;
                if (_cursor.isNull(_cursorIndexOfCatchupDns)) {
                    _tmpCatchup_dns = null;
                } else {
                    _tmpCatchup_dns = _cursor.getString(_cursorIndexOfCatchupDns);
                }
                _result.setCatchup_dns(_tmpCatchup_dns);
                final String _tmpEpg_dns;
                if (_cursor.isNull(_cursorIndexOfEpgDns)) {
                    _tmpEpg_dns = null;
                } else {
                    _tmpEpg_dns = _cursor.getString(_cursorIndexOfEpgDns);
                }
                _result.setEpg_dns(_tmpEpg_dns);
                final String _tmpSport_guide_dns;
                if (_cursor.isNull(_cursorIndexOfSportGuideDns)) {
                    _tmpSport_guide_dns = null;
                } else {
                    _tmpSport_guide_dns = _cursor.getString(_cursorIndexOfSportGuideDns);
                }
                _result.setSport_guide_dns(_tmpSport_guide_dns);
                final String _tmpAppCode;
                if (_cursor.isNull(_cursorIndexOfAppCode)) {
                    _tmpAppCode = null;
                } else {
                    _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
                }
                _result.setAppCode(_tmpAppCode);
                final String _tmpPlaylistId;
                if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
                    _tmpPlaylistId = null;
                } else {
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                }
                _result.setPlaylistId(_tmpPlaylistId);
                final String _tmpCloudUserId;
                if (_cursor.isNull(_cursorIndexOfCloudUserId)) {
                    _tmpCloudUserId = null;
                } else {
                    _tmpCloudUserId = _cursor.getString(_cursorIndexOfCloudUserId);
                }
                _result.setCloudUserId(_tmpCloudUserId);
                final String _tmpResellerCode;
                if (_cursor.isNull(_cursorIndexOfResellerCode)) {
                    _tmpResellerCode = null;
                } else {
                    _tmpResellerCode = _cursor.getString(_cursorIndexOfResellerCode);
                }
                _result.setResellerCode(_tmpResellerCode);
                final String _tmpUserPlaylistType;
                if (_cursor.isNull(_cursorIndexOfUserPlaylistType)) {
                    _tmpUserPlaylistType = null;
                } else {
                    _tmpUserPlaylistType = _cursor.getString(_cursorIndexOfUserPlaylistType);
                }
                _result.setUserPlaylistType(_tmpUserPlaylistType);
                final boolean _tmpIsLocal;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfLocal);
                _tmpIsLocal = _tmp_9 != 0;
                _result.setLocal(_tmpIsLocal);
                final int _tmpPlaylistStatus;
                _tmpPlaylistStatus = _cursor.getInt(_cursorIndexOfPlaylistStatus);
                _result.setPlaylistStatus(_tmpPlaylistStatus);
                final boolean _tmpMultiProfile;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMultiProfile);
                _tmpMultiProfile = _tmp_10 != 0;
                _result.setMultiProfile(_tmpMultiProfile);
                final boolean _tmpSubProfileEnabled;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfSubProfileEnabled);
                _tmpSubProfileEnabled = _tmp_11 != 0;
                _result.setSubProfileEnabled(_tmpSubProfileEnabled);
                final int _tmpSubProfileLimit;
                _tmpSubProfileLimit = _cursor.getInt(_cursorIndexOfSubProfileLimit);
                _result.setSubProfileLimit(_tmpSubProfileLimit);
                final String _tmpMediaUserId;
                if (_cursor.isNull(_cursorIndexOfMediaUserId)) {
                    _tmpMediaUserId = null;
                } else {
                    _tmpMediaUserId = _cursor.getString(_cursorIndexOfMediaUserId);
                }
                _result.setMediaUserId(_tmpMediaUserId);
                // active_profile_id is read into a boxed Long behind an isNull check, so a NULL
                // stays distinct from 0. parent_profile_id, by contrast, is read as a primitive.
                final Long _tmpActive_profile_id;
                if (_cursor.isNull(_cursorIndexOfActiveProfileId)) {
                    _tmpActive_profile_id = null;
                } else {
                    _tmpActive_profile_id = _cursor.getLong(_cursorIndexOfActiveProfileId);
                }
                _result.setActiveProfileId(_tmpActive_profile_id);
                final String _tmpLoginType;
                if (_cursor.isNull(_cursorIndexOfLoginType)) {
                    _tmpLoginType = null;
                } else {
                    _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
                }
                _result.setLoginType(_tmpLoginType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // This runs on every exit, including a throw from getColumnIndexOrThrow or from a
            // setter. The cursor is closed and the acquired query is released once per call either
            // way.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one model so that either all of insertRecord's writes take effect or none do.
     */
    @Override
    public void insert3(final ConnectionInfoModel connectionInfoModel) {
        // If insertRecord throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back whatever had been written.
        database.beginTransaction();
        try {
            insertRecord(this, connectionInfoModel);
            // This must stay the last statement in the try block. Once the transaction is marked
            // successful, endTransaction commits it, even if later code in the block throws.
            database.setTransactionSuccessful();
        } finally {
            // This is in finally so the transaction is always ended. It commits only when it was
            // marked successful above.
            database.endTransaction();
        }
    }
}
