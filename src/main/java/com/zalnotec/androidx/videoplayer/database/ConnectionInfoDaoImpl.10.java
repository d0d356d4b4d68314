package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDatabase;
import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.EntityInsertionAdapter;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;
import unnamed.SqliteStatement;

/**
 * Room DAO for ConnectionInfoModel rows. Each write borrows a shared precompiled statement, runs
 * it in its own transaction and hands it back. Each read borrows a pooled query, maps the cursor
 * and frees both.
 */
public final class ConnectionInfoDaoImpl extends DaoBase.BaseConnectionDao {
    public final AppDatabase __db;

    public final EntityInsertionAdapter<ConnectionInfoModel> connectionInfoAdapter;

    public final SharedSQLiteStatement sharedStatement;

    public final SharedSQLiteStatement secondaryFlagStatement;

    public final SharedSQLiteStatement flagStatement;

    public final SharedSQLiteStatement otherSharedStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    @Override
    public void deleteAll() {
        // Fails fast when a suspending transaction is active on this thread, because this method
        // opens a blocking transaction of its own.
        __db.assertNotSuspendingTransaction();
        // The statement is released in the outer finally, so it goes back to the shared pool even
        // when beginTransaction or the update throws. Otherwise it would stay marked as in use.
        final SqliteStatement stmt = deleteAllStatement.acquire();
        try {
            __db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // This is reached only if the update did not throw. Without it, endTransaction
                // rolls the delete back.
                __db.setTransactionSuccessful();
            } finally {
                // endTransaction commits only when the transaction was marked successful, and
                // rolls back otherwise.
                __db.endTransaction();
            }
        } finally {
            deleteAllStatement.release(stmt);
        }
    }

    /**
     * Binds the flag as 0/1 and the uid to the flag statement and runs it in a transaction.
     */
    @Override
    public void setFlagByUid(final boolean flag, final long uid) {
        __db.assertNotSuspendingTransaction();
        // Bind indices are 1-based and must follow the order of the placeholders in this
        // statement's SQL: the flag first, then the uid.
        final SqliteStatement stmt = flagStatement.acquire();
        final int _tmp = flag ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, uid);
        try {
            __db.beginTransaction();
            try {
                // Affects every row the statement's WHERE clause matches for this uid. A uid with
                // no row changes nothing and does not throw.
                stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            flagStatement.release(stmt);
        }
    }

    /**
     * Counts profiles that are neither local nor sub-profiles, and returns 0 when none match.
     */
    @Override
    public int countNonLocalProfiles() {
        // Booleans are stored as integers, so "= 0" selects rows whose flag is false.
        final String _sql = "SELECT COUNT(*) From ConnectionInfoModel WHERE is_local = 0 AND is_sub_profile = 0";
        // The second argument is the number of bind parameters, and this query has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final int _result;
            // COUNT(*) always yields exactly one row. The fallback to 0 only covers a cursor with
            // no rows.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
        // The cursor is closed before the query is returned to the pool. Both run even if reading
        // the count throws.
        _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the flag as 0/1 and the uid to the secondary flag statement and runs it in a transaction.
     */
    @Override
    public void setSecondaryFlagByUid(final boolean flag, final long uid) {
        __db.assertNotSuspendingTransaction();
        final SqliteStatement stmt = secondaryFlagStatement.acquire();
        final int _tmp = flag ? 1 : 0;
        // Uses the same parameter order as setFlagByUid: the flag first, then the uid.
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, uid);
        try {
            __db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            secondaryFlagStatement.release(stmt);
        }
    }

    /**
     * Returns every row whose uid equals the argument, mapped field by field into a new model. The
     * result is an empty list, never null, when nothing matches.
     */
    @Override
    public List<ConnectionInfoModel> getConnectionsByUid(final long uid) {
        final String _sql = "SELECT * From ConnectionInfoModel where uid=?";
        // One bind parameter, for the uid placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, uid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<ConnectionInfoModel> _result;
        try {
            // Column positions are looked up once by name, before the row loop.
            // getColumnIndexOrThrow throws if a column is missing, so this mapping has to change
            // together with the table schema.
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
            final int _cursorIndexOfIsMacKey = CursorUtil.getColumnIndexOrThrow(_cursor, "isMacKey");
            final int _cursorIndexOfDefaultLiveCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLiveCategoryL19");
            final int _cursorIndexOfDefaultVodCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVodCategoryL19");
            final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSeriesCategoryL19");
            final int _cursorIndexOfIsOneStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneStream");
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
            final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
            final int _cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_status");
            final int _cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_profile");
            final int _cursorIndexOfSubProfileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_enabled");
            final int _cursorIndexOfSubProfileLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_limit");
            final int _cursorIndexOfMediaUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_user_id");
            final int _cursorIndexOfActiveProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_profile_id");
            final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
            // Presized to the row count so adding rows does not regrow the list.
            _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext both visits row one and ends
            // the loop after the last row.
            while (_cursor.moveToNext()) {
                final ConnectionInfoModel _item = new ConnectionInfoModel();
                // Primitive fields are read without an isNull check. A SQL NULL in these columns
                // therefore comes back as 0 or false, not as an error.
                _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                // String columns are checked with isNull first, so a SQL NULL stays null in the
                // model.
                _item.setFriendly_name(_cursor.isNull(_cursorIndexOfFriendlyName) ? null : _cursor.getString(_cursorIndexOfFriendlyName));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                // Booleans are stored as integers, and any non-zero value reads as true.
                _item.setOnline(_cursor.getInt(_cursorIndexOfOnline) != 0);
                _item.setDomain_url(_cursor.isNull(_cursorIndexOfDomainUrl) ? null : _cursor.getString(_cursorIndexOfDomainUrl));
                _item.setEpg_url(_cursor.isNull(_cursorIndexOfEpgUrl) ? null : _cursor.getString(_cursorIndexOfEpgUrl));
                _item.setVod_url(_cursor.isNull(_cursorIndexOfVodUrl) ? null : _cursor.getString(_cursorIndexOfVodUrl));
                _item.setUsername(_cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername));
                _item.setPassword(_cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword));
                _item.setEpg_mode(_cursor.isNull(_cursorIndexOfEpgMode) ? null : _cursor.getString(_cursorIndexOfEpgMode));
                // The timestamps are read as long, and a NULL becomes 0.
                _item.setExpire_date(_cursor.getLong(_cursorIndexOfExpireDate));
                _item.setEpg_offset(_cursor.isNull(_cursorIndexOfEpgOffset) ? null : _cursor.getString(_cursorIndexOfEpgOffset));
                _item.setGroup_channel_numbering(_cursor.isNull(_cursorIndexOfGroupChannelNumbering) ? null : _cursor.getString(_cursorIndexOfGroupChannelNumbering));
                _item.setLast_live_updated_time(_cursor.getLong(_cursorIndexOfLastLiveUpdatedTime));
                _item.setLast_live_updated_time247(_cursor.getLong(_cursorIndexOfLastLiveUpdatedTime247));
                _item.setLast_vod_updated_time(_cursor.getLong(_cursorIndexOfLastVodUpdatedTime));
                _item.setLast_series_updated_time(_cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime));
                _item.setLast_login(_cursor.getInt(_cursorIndexOfLastLogin) != 0);
                _item.setUser_agent(_cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent));
                _item.setResolvebeforedomain(_cursor.isNull(_cursorIndexOfResolvebeforedomain) ? null : _cursor.getString(_cursorIndexOfResolvebeforedomain));
                _item.setCodelogindata(_cursor.isNull(_cursorIndexOfCodelogindata) ? null : _cursor.getString(_cursorIndexOfCodelogindata));
                _item.setIscodemode(_cursor.isNull(_cursorIndexOfIscodemode) ? null : _cursor.getString(_cursorIndexOfIscodemode));
                _item.setCodemodetoken(_cursor.isNull(_cursorIndexOfCodemodetoken) ? null : _cursor.getString(_cursorIndexOfCodemodetoken));
                _item.setIs_default_login_profile(_cursor.getInt(_cursorIndexOfIsDefaultLoginProfile) != 0);
                _item.setIs_main_profile(_cursor.getInt(_cursorIndexOfIsMainProfile) != 0);
                _item.setIs_sub_profile(_cursor.getInt(_cursorIndexOfIsSubProfile) != 0);
                // parent_profile_id is a primitive long, so a missing parent reads as 0 rather
                // than null.
                _item.setParent_profile_id(_cursor.getLong(_cursorIndexOfParentProfileId));
                _item.setSub_profile_id(_cursor.isNull(_cursorIndexOfSubProfileId) ? null : _cursor.getString(_cursorIndexOfSubProfileId));
                _item.setSub_profile_name(_cursor.isNull(_cursorIndexOfSubProfileName) ? null : _cursor.getString(_cursorIndexOfSubProfileName));
                _item.setIs_default_sub_login_profile(_cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile) != 0);
                _item.setLast_sub_profile_login(_cursor.getInt(_cursorIndexOfLastSubProfileLogin) != 0);
                _item.setSub_profile_ic_name(_cursor.isNull(_cursorIndexOfSubProfileIcName) ? null : _cursor.getString(_cursorIndexOfSubProfileIcName));
                _item.setDeviceActiveCode(_cursor.isNull(_cursorIndexOfDeviceActiveCode) ? null : _cursor.getString(_cursorIndexOfDeviceActiveCode));
                // The isMacKey column maps to setMacKey. The model's setter name drops the "is"
                // prefix.
                _item.setMacKey(_cursor.getInt(_cursorIndexOfIsMacKey) != 0);
                _item.setDefaultLiveCategoryL19(_cursor.isNull(_cursorIndexOfDefaultLiveCategoryL19) ? null : _cursor.getString(_cursorIndexOfDefaultLiveCategoryL19));
                _item.setDefaultVodCategoryL19(_cursor.isNull(_cursorIndexOfDefaultVodCategoryL19) ? null : _cursor.getString(_cursorIndexOfDefaultVodCategoryL19));
                _item.setDefaultSeriesCategoryL19(_cursor.isNull(_cursorIndexOfDefaultSeriesCategoryL19) ? null : _cursor.getString(_cursorIndexOfDefaultSeriesCategoryL19));
                _item.setOneStream(_cursor.getInt(_cursorIndexOfIsOneStream) != 0);
                _item.setOneStreamToken(_cursor.isNull(_cursorIndexOfOneStreamToken) ? null : _cursor.getString(_cursorIndexOfOneStreamToken));
                _item.setXstreamTimeZone(_cursor.isNull(_cursorIndexOfXstreamTimeZone) ? null : _cursor.getString(_cursorIndexOfXstreamTimeZone));
                _item.setXstreamDNSID(_cursor.isNull(_cursorIndexOfXstreamDNSID) ? null : _cursor.getString(_cursorIndexOfXstreamDNSID));
                _item.setSubDomainUrl(_cursor.isNull(_cursorIndexOfSubDomainUrl) ? null : _cursor.getString(_cursorIndexOfSubDomainUrl));
                _item.setXstreamDNSTitle(_cursor.isNull(_cursorIndexOfXstreamDNSTitle) ? null : _cursor.getString(_cursorIndexOfXstreamDNSTitle));
                _item.setLive_dns(_cursor.isNull(_cursorIndexOfLiveDns) ? null : _cursor.getString(_cursorIndexOfLiveDns));
                _item.setMovie_dns(_cursor.isNull(_cursorIndexOfMovieDns) ? null : _cursor.getString(_cursorIndexOfMovieDns));
                _item.setSeries_dns(_cursor.isNull(_cursorIndexOfSeriesDns) ? null : _cursor.getString(_cursorIndexOfSeriesDns));
                _item.setCatchup_dns(_cursor.isNull(_cursorIndexOfCatchupDns) ? null : _cursor.getString(_cursorIndexOfCatchupDns));
                _item.setEpg_dns(_cursor.isNull(_cursorIndexOfEpgDns) ? null : _cursor.getString(_cursorIndexOfEpgDns));
                _item.setSport_guide_dns(_cursor.isNull(_cursorIndexOfSportGuideDns) ? null : _cursor.getString(_cursorIndexOfSportGuideDns));
                _item.setAppCode(_cursor.isNull(_cursorIndexOfAppCode) ? null : _cursor.getString(_cursorIndexOfAppCode));
                _item.setPlaylistId(_cursor.isNull(_cursorIndexOfPlaylistId) ? null : _cursor.getString(_cursorIndexOfPlaylistId));
                _item.setCloudUserId(_cursor.isNull(_cursorIndexOfCloudUserId) ? null : _cursor.getString(_cursorIndexOfCloudUserId));
                _item.setResellerCode(_cursor.isNull(_cursorIndexOfResellerCode) ? null : _cursor.getString(_cursorIndexOfResellerCode));
                _item.setUserPlaylistType(_cursor.isNull(_cursorIndexOfUserPlaylistType) ? null : _cursor.getString(_cursorIndexOfUserPlaylistType));
                _item.setLocal(_cursor.getInt(_cursorIndexOfIsLocal) != 0);
                // The status and limit columns are read as plain ints, so NULL becomes 0.
                _item.setPlaylistStatus(_cursor.getInt(_cursorIndexOfPlaylistStatus));
                _item.setMultiProfile(_cursor.getInt(_cursorIndexOfMultiProfile) != 0);
                _item.setSubProfileEnabled(_cursor.getInt(_cursorIndexOfSubProfileEnabled) != 0);
                _item.setSubProfileLimit(_cursor.getInt(_cursorIndexOfSubProfileLimit));
                _item.setMediaUserId(_cursor.isNull(_cursorIndexOfMediaUserId) ? null : _cursor.getString(_cursorIndexOfMediaUserId));
                // active_profile_id is the only numeric column mapped to a boxed Long. This keeps
                // NULL distinct from a real id of 0.
                final Long _activeProfileId;
                if (_cursor.isNull(_cursorIndexOfActiveProfileId)) {
                    _activeProfileId = null;
                } else {
                    _activeProfileId = _cursor.getLong(_cursorIndexOfActiveProfileId);
                }
                _item.setActiveProfileId(_activeProfileId);
                _item.setLoginType(_cursor.isNull(_cursorIndexOfLoginType) ? null : _cursor.getString(_cursorIndexOfLoginType));
                _result.add(_item);
            }
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor never leaks and the query
            // always goes back to the pool.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

}
