package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.AppDatabase;
import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.EntityAdapter;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;
import unnamed.SupportSQLiteStatement;

/**
 * Data access object for ConnectionInfoModel rows. Reads build a pooled RoomSQLiteQuery per call,
 * and writes reuse the pooled shared statements held below, so every acquire is paired with a
 * release in a finally block.
 */
public final class ConnectionInfoDaoImpl extends DaoBase.BaseConnectionDao {
    public final AppDatabase database;

    public final EntityAdapter<ConnectionInfoModel> connectionInfoAdapter;

    public final SharedSQLiteStatement updateStatement;

    public final SharedSQLiteStatement clearStatement;

    public final SharedSQLiteStatement clearStatement2;

    public final SharedSQLiteStatement queryStatementPool;

    @Override
    public ConnectionInfoModel getConnectionInfo(String friendly_name, String domain_url) {
        // Both arguments are bound as parameters, not pasted into the SQL. A null argument binds
        // SQL NULL, and "column = NULL" is never true in SQLite, so a null name or URL matches no
        // row and the method returns null. The second argument of acquire (2) must equal the
        // number of placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ?", 2);
        if (friendly_name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, friendly_name);
        }
        if (domain_url == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, domain_url);
        }
        // Called before the query runs, matching the check in every other method here.
        this.database.assertNotSuspendingTransaction();
        // The null argument passes no cancellation signal, so the query cannot be cancelled from
        // outside.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        // Everything after the cursor opens is inside try, so the cursor is closed and the query
        // returned to its pool even if a column lookup or a getter throws.
        try {
            // Columns are looked up by name, so the order of SELECT * does not matter. A renamed
            // or missing column makes the lookup throw rather than read the wrong slot.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int friendlyNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "friendly_name");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int onlineColumn = CursorUtil.getColumnIndexOrThrow(cursor, "online");
            int domainUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "domain_url");
            int epgUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epg_url");
            int vodUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vod_url");
            int usernameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int epgModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epg_mode");
            int expireDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expire_date");
            int epgOffsetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epg_offset");
            int groupChannelNumberingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
            int lastLiveUpdatedTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_live_updated_time");
            int lastLiveUpdatedTime247Column = CursorUtil.getColumnIndexOrThrow(cursor, "last_live_updated_time247");
            int lastVodUpdatedTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_vod_updated_time");
            int lastSeriesUpdatedTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_series_updated_time");
            int lastLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_login");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            int resolveBeforeDomainColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resolvebeforedomain");
            int codeLoginDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "codelogindata");
            int isCodeModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "iscodemode");
            int codeModeTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "codemodetoken");
            int isDefaultLoginProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_login_profile");
            int isMainProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_main_profile");
            int isSubProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_sub_profile");
            int parentProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parent_profile_id");
            int subProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sub_profile_id");
            int subProfileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sub_profile_name");
            int isDefaultSubLoginProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_sub_login_profile");
            int lastSubProfileLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_sub_profile_login");
            int subProfileIcNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sub_profile_ic_name");
            int deviceActiveCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceActiveCode");
            int isMacKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isMacKey");
            int defaultLiveCategoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLiveCategoryL19");
            int defaultVodCategoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultVodCategoryL19");
            int defaultSeriesCategoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultSeriesCategoryL19");
            int isOneStreamColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isOneStream");
            int oneStreamTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "oneStreamToken");
            int xstreamTimeZoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "xstreamTimeZone");
            int xstreamDnsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "xstreamDNSID");
            int subDomainUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subDomainUrl");
            int xstreamDnsTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "xstreamDNSTitle");
            int liveDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "live_dns");
            int movieDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "movie_dns");
            int seriesDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "series_dns");
            int catchupDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "catchup_dns");
            int epgDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epg_dns");
            int sportGuideDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sport_guide_dns");
            int appCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appCode");
            int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id");
            int cloudUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_user_id");
            int resellerCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reseller_code");
            int userPlaylistTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_playlist_type");
            int isLocalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_local");
            int playlistStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_status");
            int multiProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "multi_profile");
            int subProfileEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sub_profile_enabled");
            int subProfileLimitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sub_profile_limit");
            int mediaUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "media_user_id");
            int activeProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "active_profile_id");
            int loginTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            // Stays null when the query returns no row, and that null is the method's "not found"
            // result.
            ConnectionInfoModel connectionInfoModel = null;
            // Only the first row is read. If several rows share the same name and URL, the rest
            // are ignored, and which one comes first is not fixed because the query has no ORDER
            // BY.
            if (cursor.moveToFirst()) {
                ConnectionInfoModel connectionInfoModel2 = new ConnectionInfoModel();
                // uid is read as a primitive long with no null check, so it is treated as always
                // present.
                connectionInfoModel2.setUid(cursor.getLong(uidColumn));
                // Each nullable text column is checked with isNull first, so SQL NULL reaches the
                // model as null. An empty string stays an empty string.
                if (cursor.isNull(friendlyNameColumn)) {
                    connectionInfoModel2.setFriendly_name(null);
                } else {
                    connectionInfoModel2.setFriendly_name(cursor.getString(friendlyNameColumn));
                }
                if (cursor.isNull(typeColumn)) {
                    connectionInfoModel2.setType(null);
                } else {
                    connectionInfoModel2.setType(cursor.getString(typeColumn));
                }
                // Booleans are stored as integers and any nonzero value reads as true. For
                // example, 1 or 2 give true and 0 gives false.
                connectionInfoModel2.setOnline(cursor.getInt(onlineColumn) != 0);
                if (cursor.isNull(domainUrlColumn)) {
                    connectionInfoModel2.setDomain_url(null);
                } else {
                    connectionInfoModel2.setDomain_url(cursor.getString(domainUrlColumn));
                }
                if (cursor.isNull(epgUrlColumn)) {
                    connectionInfoModel2.setEpg_url(null);
                } else {
                    connectionInfoModel2.setEpg_url(cursor.getString(epgUrlColumn));
                }
                if (cursor.isNull(vodUrlColumn)) {
                    connectionInfoModel2.setVod_url(null);
                } else {
                    connectionInfoModel2.setVod_url(cursor.getString(vodUrlColumn));
                }
                if (cursor.isNull(usernameColumn)) {
                    connectionInfoModel2.setUsername(null);
                } else {
                    connectionInfoModel2.setUsername(cursor.getString(usernameColumn));
                }
                if (cursor.isNull(passwordColumn)) {
                    connectionInfoModel2.setPassword(null);
                } else {
                    connectionInfoModel2.setPassword(cursor.getString(passwordColumn));
                }
                if (cursor.isNull(epgModeColumn)) {
                    connectionInfoModel2.setEpg_mode(null);
                } else {
                    connectionInfoModel2.setEpg_mode(cursor.getString(epgModeColumn));
                }
                // Numeric columns such as expire_date and the last_*_updated_time values are read
                // as primitives with no isNull check. They are taken as always present, and the
                // model cannot hold null for them.
                connectionInfoModel2.setExpire_date(cursor.getLong(expireDateColumn));
                if (cursor.isNull(epgOffsetColumn)) {
                    connectionInfoModel2.setEpg_offset(null);
                } else {
                    connectionInfoModel2.setEpg_offset(cursor.getString(epgOffsetColumn));
                }
                if (cursor.isNull(groupChannelNumberingColumn)) {
                    connectionInfoModel2.setGroup_channel_numbering(null);
                } else {
                    connectionInfoModel2.setGroup_channel_numbering(cursor.getString(groupChannelNumberingColumn));
                }
                connectionInfoModel2.setLast_live_updated_time(cursor.getLong(lastLiveUpdatedTimeColumn));
                connectionInfoModel2.setLast_live_updated_time247(cursor.getLong(lastLiveUpdatedTime247Column));
                connectionInfoModel2.setLast_vod_updated_time(cursor.getLong(lastVodUpdatedTimeColumn));
                connectionInfoModel2.setLast_series_updated_time(cursor.getLong(lastSeriesUpdatedTimeColumn));
                connectionInfoModel2.setLast_login(cursor.getInt(lastLoginColumn) != 0);
                if (cursor.isNull(userAgentColumn)) {
                    connectionInfoModel2.setUser_agent(null);
                } else {
                    connectionInfoModel2.setUser_agent(cursor.getString(userAgentColumn));
                }
                if (cursor.isNull(resolveBeforeDomainColumn)) {
                    connectionInfoModel2.setResolvebeforedomain(null);
                } else {
                    connectionInfoModel2.setResolvebeforedomain(cursor.getString(resolveBeforeDomainColumn));
                }
                if (cursor.isNull(codeLoginDataColumn)) {
                    connectionInfoModel2.setCodelogindata(null);
                } else {
                    connectionInfoModel2.setCodelogindata(cursor.getString(codeLoginDataColumn));
                }
                // iscodemode is read as text, not converted to a boolean like the other is_*
                // columns, so its stored text reaches the model unchanged.
                if (cursor.isNull(isCodeModeColumn)) {
                    connectionInfoModel2.setIscodemode(null);
                } else {
                    connectionInfoModel2.setIscodemode(cursor.getString(isCodeModeColumn));
                }
                if (cursor.isNull(codeModeTokenColumn)) {
                    connectionInfoModel2.setCodemodetoken(null);
                } else {
                    connectionInfoModel2.setCodemodetoken(cursor.getString(codeModeTokenColumn));
                }
                connectionInfoModel2.setIs_default_login_profile(cursor.getInt(isDefaultLoginProfileColumn) != 0);
                connectionInfoModel2.setIs_main_profile(cursor.getInt(isMainProfileColumn) != 0);
                connectionInfoModel2.setIs_sub_profile(cursor.getInt(isSubProfileColumn) != 0);
                // parent_profile_id is a primitive long. sub_profile_id, just below, is text, so
                // the two ids are not interchangeable.
                connectionInfoModel2.setParent_profile_id(cursor.getLong(parentProfileIdColumn));
                if (cursor.isNull(subProfileIdColumn)) {
                    connectionInfoModel2.setSub_profile_id(null);
                } else {
                    connectionInfoModel2.setSub_profile_id(cursor.getString(subProfileIdColumn));
                }
                if (cursor.isNull(subProfileNameColumn)) {
                    connectionInfoModel2.setSub_profile_name(null);
                } else {
                    connectionInfoModel2.setSub_profile_name(cursor.getString(subProfileNameColumn));
                }
                connectionInfoModel2.setIs_default_sub_login_profile(cursor.getInt(isDefaultSubLoginProfileColumn) != 0);
                connectionInfoModel2.setLast_sub_profile_login(cursor.getInt(lastSubProfileLoginColumn) != 0);
                if (cursor.isNull(subProfileIcNameColumn)) {
                    connectionInfoModel2.setSub_profile_ic_name(null);
                } else {
                    connectionInfoModel2.setSub_profile_ic_name(cursor.getString(subProfileIcNameColumn));
                }
                if (cursor.isNull(deviceActiveCodeColumn)) {
                    connectionInfoModel2.setDeviceActiveCode(null);
                } else {
                    connectionInfoModel2.setDeviceActiveCode(cursor.getString(deviceActiveCodeColumn));
                }
                connectionInfoModel2.setMacKey(cursor.getInt(isMacKeyColumn) != 0);
                if (cursor.isNull(defaultLiveCategoryColumn)) {
                    connectionInfoModel2.setDefaultLiveCategoryL19(null);
                } else {
                    connectionInfoModel2.setDefaultLiveCategoryL19(cursor.getString(defaultLiveCategoryColumn));
                }
                if (cursor.isNull(defaultVodCategoryColumn)) {
                    connectionInfoModel2.setDefaultVodCategoryL19(null);
                } else {
                    connectionInfoModel2.setDefaultVodCategoryL19(cursor.getString(defaultVodCategoryColumn));
                }
                if (cursor.isNull(defaultSeriesCategoryColumn)) {
                    connectionInfoModel2.setDefaultSeriesCategoryL19(null);
                } else {
                    connectionInfoModel2.setDefaultSeriesCategoryL19(cursor.getString(defaultSeriesCategoryColumn));
                }
                connectionInfoModel2.setOneStream(cursor.getInt(isOneStreamColumn) != 0);
                if (cursor.isNull(oneStreamTokenColumn)) {
                    connectionInfoModel2.setOneStreamToken(null);
                } else {
                    connectionInfoModel2.setOneStreamToken(cursor.getString(oneStreamTokenColumn));
                }
                if (cursor.isNull(xstreamTimeZoneColumn)) {
                    connectionInfoModel2.setXstreamTimeZone(null);
                } else {
                    connectionInfoModel2.setXstreamTimeZone(cursor.getString(xstreamTimeZoneColumn));
                }
                if (cursor.isNull(xstreamDnsIdColumn)) {
                    connectionInfoModel2.setXstreamDNSID(null);
                } else {
                    connectionInfoModel2.setXstreamDNSID(cursor.getString(xstreamDnsIdColumn));
                }
                if (cursor.isNull(subDomainUrlColumn)) {
                    connectionInfoModel2.setSubDomainUrl(null);
                } else {
                    connectionInfoModel2.setSubDomainUrl(cursor.getString(subDomainUrlColumn));
                }
                if (cursor.isNull(xstreamDnsTitleColumn)) {
                    connectionInfoModel2.setXstreamDNSTitle(null);
                } else {
                    connectionInfoModel2.setXstreamDNSTitle(cursor.getString(xstreamDnsTitleColumn));
                }
                if (cursor.isNull(liveDnsColumn)) {
                    connectionInfoModel2.setLive_dns(null);
                } else {
                    connectionInfoModel2.setLive_dns(cursor.getString(liveDnsColumn));
                }
                if (cursor.isNull(movieDnsColumn)) {
                    connectionInfoModel2.setMovie_dns(null);
                } else {
                    connectionInfoModel2.setMovie_dns(cursor.getString(movieDnsColumn));
                }
                if (cursor.isNull(seriesDnsColumn)) {
                    connectionInfoModel2.setSeries_dns(null);
                } else {
                    connectionInfoModel2.setSeries_dns(cursor.getString(seriesDnsColumn));
                }
                if (cursor.isNull(catchupDnsColumn)) {
                    connectionInfoModel2.setCatchup_dns(null);
                } else {
                    connectionInfoModel2.setCatchup_dns(cursor.getString(catchupDnsColumn));
                }
                if (cursor.isNull(epgDnsColumn)) {
                    connectionInfoModel2.setEpg_dns(null);
                } else {
                    connectionInfoModel2.setEpg_dns(cursor.getString(epgDnsColumn));
                }
                if (cursor.isNull(sportGuideDnsColumn)) {
                    connectionInfoModel2.setSport_guide_dns(null);
                } else {
                    connectionInfoModel2.setSport_guide_dns(cursor.getString(sportGuideDnsColumn));
                }
                if (cursor.isNull(appCodeColumn)) {
                    connectionInfoModel2.setAppCode(null);
                } else {
                    connectionInfoModel2.setAppCode(cursor.getString(appCodeColumn));
                }
                if (cursor.isNull(playlistIdColumn)) {
                    connectionInfoModel2.setPlaylistId(null);
                } else {
                    connectionInfoModel2.setPlaylistId(cursor.getString(playlistIdColumn));
                }
                if (cursor.isNull(cloudUserIdColumn)) {
                    connectionInfoModel2.setCloudUserId(null);
                } else {
                    connectionInfoModel2.setCloudUserId(cursor.getString(cloudUserIdColumn));
                }
                if (cursor.isNull(resellerCodeColumn)) {
                    connectionInfoModel2.setResellerCode(null);
                } else {
                    connectionInfoModel2.setResellerCode(cursor.getString(resellerCodeColumn));
                }
                if (cursor.isNull(userPlaylistTypeColumn)) {
                    connectionInfoModel2.setUserPlaylistType(null);
                } else {
                    connectionInfoModel2.setUserPlaylistType(cursor.getString(userPlaylistTypeColumn));
                }
                connectionInfoModel2.setLocal(cursor.getInt(isLocalColumn) != 0);
                // playlist_status and sub_profile_limit keep their integer value rather than being
                // collapsed to a boolean.
                connectionInfoModel2.setPlaylistStatus(cursor.getInt(playlistStatusColumn));
                connectionInfoModel2.setMultiProfile(cursor.getInt(multiProfileColumn) != 0);
                connectionInfoModel2.setSubProfileEnabled(cursor.getInt(subProfileEnabledColumn) != 0);
                connectionInfoModel2.setSubProfileLimit(cursor.getInt(subProfileLimitColumn));
                if (cursor.isNull(mediaUserIdColumn)) {
                    connectionInfoModel2.setMediaUserId(null);
                } else {
                    connectionInfoModel2.setMediaUserId(cursor.getString(mediaUserIdColumn));
                }
                // active_profile_id is the one numeric column checked for null and boxed into a
                // Long, so "no active profile" (null) stays distinct from an id of 0.
                if (cursor.isNull(activeProfileIdColumn)) {
                    connectionInfoModel2.setActiveProfileId(null);
                } else {
                    connectionInfoModel2.setActiveProfileId(Long.valueOf(cursor.getLong(activeProfileIdColumn)));
                }
                if (cursor.isNull(loginTypeColumn)) {
                    connectionInfoModel2.setLoginType(null);
                } else {
                    connectionInfoModel2.setLoginType(cursor.getString(loginTypeColumn));
                }
                connectionInfoModel = connectionInfoModel2;
            }
            // Returns null when no row matched, including when either argument was null.
            return connectionInfoModel;
        } finally {
            // The cursor is closed before the query is released back to its pool, so the pooled
            // object is not reused while its cursor is still open.
            cursor.close();
            query.release();
        }
    }

    /**
     * Changes rows selected by friendly_name. Binding is by 1-based index: the name goes to
     * placeholder 1 and the URL to placeholder 2, and this order must match the placeholders in
     * the SQL of clearStatement2.
     */
    @Override
    public void updateUrl(String friendly_name, String url) {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool and must be released in the outer finally,
        // or the pool keeps handing out a statement that is still in use.
        SupportSQLiteStatement statement = this.clearStatement2.acquire();
        if (friendly_name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, friendly_name);
        }
        // A null URL binds SQL NULL rather than being skipped, so the column is set to NULL.
        if (url == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, url);
        }
        try {
            // Inside an explicit transaction, the change is committed only if executeUpdateDelete
            // returns normally and setTransactionSuccessful runs. If it throws, endTransaction
            // rolls the change back.
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                // endTransaction sits in its own finally so the transaction is always closed, even
                // if the update throws.
                this.database.endTransaction();
            }
        } finally {
            // The outer finally releases the statement even when beginTransaction itself fails.
            this.clearStatement2.release(statement);
        }
    }

    /**
     * The bind order is milli at 1, time zone at 2 and uid at 3, and it must match the
     * placeholders of clearStatement. The uid is bound last, so it is the row selector.
     */
    @Override
    public void updateTimeZone(long uid, long milli, String xstreamTimeZone) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        statement.bindLong(1, milli);
        // A null time zone writes SQL NULL into the row rather than keeping the old value.
        if (xstreamTimeZone == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, xstreamTimeZone);
        }
        statement.bindLong(3, uid);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearStatement.release(statement);
        }
    }

    /**
     * Returns the uid of the first matching row, or 0 when none matches. A null argument always
     * gives 0, for the same NULL-comparison reason as getConnectionInfo.
     */
    @Override
    public long getUid(String friendly_name, String domain_url) {
        long uid;
        // Only uid is selected, so it is column index 0 of the result, which is why getLong(0)
        // below needs no name lookup.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT uid From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ?", 2);
        if (friendly_name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, friendly_name);
        }
        if (domain_url == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, domain_url);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                // Read without an isNull check, as in getConnectionInfo.
                uid = cursor.getLong(0);
            } else {
                // 0 is the "not found" value returned to callers.
                uid = 0;
            }
            return uid;
        } finally {
            // The cursor is closed and the query released even if the read throws, keeping the
            // query pool consistent.
            cursor.close();
            query.release();
        }
    }
}
