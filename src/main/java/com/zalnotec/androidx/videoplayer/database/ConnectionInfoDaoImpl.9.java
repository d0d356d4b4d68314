package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.AppDatabase;
import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;
import unnamed.SqliteStatement;

/**
 * Room-style DAO for the ConnectionInfoModel table. Every lookup is an exact match on
 * friendly_name, domain_url and username, and every update runs inside its own transaction.
 */
public final class ConnectionInfoDaoImpl extends DaoBase.BaseConnectionDao {
    /**
     * All queries and transactions go through this database, which must be set before any method
     * runs.
     */
    public final AppDatabase __db;

    /**
     * Each of these prepared statements is shared across calls. acquire() hands out the statement
     * and release() returns it, so every method releases in a finally block, or later callers
     * could not reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfLiveTime;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll3;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfClear2;

    public final SharedSQLiteStatement __preparedStmtOfDomainUpdate;

    public final SharedSQLiteStatement __preparedStmtOfLogin;

    public final SharedSQLiteStatement __preparedStmtOfClear3;

    /**
     * Returns the first row whose friendly_name, domain_url and username all equal the arguments,
     * or null if none does.
     */
    @Override
    public ConnectionInfoModel getConnectionInfo(final String friendly_name, final String domain_url, final String username) {
        // A plain "=" never matches SQL NULL, so a null argument finds no row, even for a row
        // whose column is NULL.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ? AND username=?";
        // The argument count of 3 must match the number of ? placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL rather than passed to bindString.
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex = 2;
        if (domain_url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain_url);
        }
        _argIndex = 3;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // Blocking read. It must not run while a suspending transaction is open on this database.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The cursor and the pooled query are freed in finally, so they are freed even if a column
        // lookup or read throws.
        try {
            // Column positions are looked up once by name, so the row reads below do not depend on
            // the table's column order. All of these columns must exist in the result set.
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
            final int _cursorIndexOfIsMackey = CursorUtil.getColumnIndexOrThrow(_cursor, "isMacKey");
            final int _cursorIndexOfDefaultLiveCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLiveCategoryL19");
            final int _cursorIndexOfDefaultVodCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVodCategoryL19");
            final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSeriesCategoryL19");
            final int _cursorIndexOfIsOneStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneStream");
            final int _cursorIndexOfOneStreamToken = CursorUtil.getColumnIndexOrThrow(_cursor, "oneStreamToken");
            final int _cursorIndexOfXstreamTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamTimeZone");
            final int _cursorIndexOfXstreamDnsid = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamDNSID");
            final int _cursorIndexOfSubDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subDomainUrl");
            final int _cursorIndexOfXstreamDnsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamDNSTitle");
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
            final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
            final int _cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_status");
            final int _cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_profile");
            final int _cursorIndexOfSubProfileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_enabled");
            final int _cursorIndexOfSubProfileLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_limit");
            final int _cursorIndexOfMediaUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_user_id");
            final int _cursorIndexOfActiveProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_profile_id");
            final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
            // Assigned exactly once in each branch below, so it can stay final.
            final ConnectionInfoModel _result;
            // Only the first row is read. If several rows share the same three key values, which
            // one comes back is not fixed, because the query has no ORDER BY.
            if(_cursor.moveToFirst()) {
                _result = new ConnectionInfoModel();
                final long _tmpUid;
                // uid is read without a null check. It is stored straight into a primitive long.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpFriendly_name;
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
                // Boolean fields are stored as integers. Any nonzero value reads as true, so 0 is
                // false and 1 or 2 are true.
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
                // Primitive long and int columns like this one skip the isNull check that the
                // String columns get.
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
                // last_login is read as a boolean flag (nonzero means true), not as a timestamp.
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
                // parent_profile_id goes into a primitive long, unlike active_profile_id further
                // down, which keeps NULL as null.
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
                final boolean _tmpIsMacKey;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsMackey);
                _tmpIsMacKey = _tmp_7 != 0;
                _result.setMacKey(_tmpIsMacKey);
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
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsOneStream);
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
                if (_cursor.isNull(_cursorIndexOfXstreamDnsid)) {
                    _tmpXstreamDNSID = null;
                } else {
                    _tmpXstreamDNSID = _cursor.getString(_cursorIndexOfXstreamDnsid);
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
                if (_cursor.isNull(_cursorIndexOfXstreamDnsTitle)) {
                    _tmpXstreamDNSTitle = null;
                } else {
                    _tmpXstreamDNSTitle = _cursor.getString(_cursorIndexOfXstreamDnsTitle);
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
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocal);
                _tmpIsLocal = _tmp_9 != 0;
                _result.setLocal(_tmpIsLocal);
                // playlist_status and sub_profile_limit are passed through as raw ints, with no
                // range check.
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
                // A boxed Long, so a NULL active_profile_id reaches the model as null instead of a
                // number.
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
                // No matching row gives null, not an empty model.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to its pool. _statement must
            // not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds time and uid to the shared statement held in __preparedStmtOfLiveTime and runs it
     * once, in its own transaction.
     */
    @Override
    public void updateLiveTime(final long time, final long uid) {
        // Blocking write. It must not run while a suspending transaction is open on this database.
        __db.assertNotSuspendingTransaction();
        final SqliteStatement _stmt = __preparedStmtOfLiveTime.acquire();
        int _argIndex = 1;
        // Bind order matters: time goes to parameter 1 and uid to parameter 2, matching the
        // statement's placeholders.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        // The outer finally returns the shared statement even if beginTransaction or the update
        // throws.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Marked successful only after the update returns. If executeUpdateDelete throws,
                // this is skipped and endTransaction rolls the change back.
                __db.setTransactionSuccessful();
            } finally {
                // Commits or rolls back, depending on whether setTransactionSuccessful was
                // reached.
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfLiveTime.release(_stmt);
        }
    }

    /**
     * Same pattern as updateLiveTime, but on the statement held in __preparedStmtOfDeleteAll3:
     * time is parameter 1, uid is parameter 2, one update per transaction.
     */
    @Override
    public void updateVodTime(final long time, final long uid) {
        __db.assertNotSuspendingTransaction();
        // Each method has its own shared statement. Swapping in another field's statement would
        // run different SQL with the same bindings.
        final SqliteStatement _stmt = __preparedStmtOfDeleteAll3.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Released to the same shared statement it was acquired from.
            __preparedStmtOfDeleteAll3.release(_stmt);
        }
    }

    /**
     * Same pattern as updateLiveTime, but on the statement held in __preparedStmtOfDeleteAll: time
     * is parameter 1, uid is parameter 2.
     */
    @Override
    public void updateSeriesTime(final long time, final long uid) {
        __db.assertNotSuspendingTransaction();
        // This statement must not be acquired twice without a release in between, or concurrent
        // callers could share the same bindings.
        final SqliteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Runs the statement held in __preparedStmtOfClear2 with friendly_name, url and subpname as
     * parameters 1, 2 and 3, inside one transaction.
     */
    @Override
    public void updateSubProfile(final String friendly_name, final String url, final String subpname) {
        __db.assertNotSuspendingTransaction();
        final SqliteStatement _stmt = __preparedStmtOfClear2.acquire();
        int _argIndex = 1;
        // Nulls are bound as SQL NULL. Any null that ends up in an "=" comparison matches no row,
        // so that update changes nothing.
        if (friendly_name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, friendly_name);
        }
        _argIndex = 2;
        if (url == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, url);
        }
        _argIndex = 3;
        if (subpname == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, subpname);
        }
        try {
            // The transaction opens only after all three parameters are bound, so a failure while
            // binding never leaves a transaction open.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClear2.release(_stmt);
        }
    }

    /**
     * Looks up the uid for the exact friendly_name, domain_url and username. Returns 0 when no row
     * matches.
     */
    @Override
    public long findUid(final String friendly_name, final String domain_url, final String username) {
        // Only uid is selected, so the cursor has a single column, at index 0.
        final String _sql = "SELECT uid From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ? AND  username=?";
        // Pooled query with 3 arguments. It is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // As in getConnectionInfo, a null key is bound as NULL and can never match.
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex = 2;
        if (domain_url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain_url);
        }
        _argIndex = 3;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // Blocking read. It must not run while a suspending transaction is open on this database.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // With several matching rows, only the first uid is returned, and which row comes
            // first is not fixed.
            if(_cursor.moveToFirst()) {
                // Read by position rather than by name, which works only because uid is the sole
                // selected column.
                _result = _cursor.getLong(0);
            } else {
                // 0 is the "not found" result. It is also what comes back when a key argument is
                // null.
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to its pool on every path, including
            // exceptions.
            _cursor.close();
            _statement.release();
        }
    }

}
