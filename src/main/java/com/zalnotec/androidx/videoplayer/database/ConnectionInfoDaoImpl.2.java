package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.EntityDeletionOrUpdateAdapter;
import unnamed.NonNull;
import unnamed.RoomDatabase;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;
import unnamed.SqliteStatement;

/**
 * DAO for ConnectionInfoModel rows. Every method first asserts it is not running inside a
 * suspending transaction, then does blocking work on __db.
 */
public final class ConnectionInfoDaoImpl extends DatabaseDaos.ConnectionInfoDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __deletionAdapterOfConnectionInfoModel;

  public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __updateAdapterOfConnectionInfoModel;

  public final SharedSQLiteStatement __preparedStmtOfConnectionInfoModel;

  public final SharedSQLiteStatement __preparedStmtOfUpdateActiveProfileId;

  // Static bridges that let other code reach the superclass implementations.
  public static void callSuperHandleConnectionInfo(ConnectionInfoDaoImpl dao, ConnectionInfoModel model) {
    dao.superHandleConnectionInfo(model);
  }

  public static void callSuperStoreConnectionInfo(ConnectionInfoDaoImpl dao, ConnectionInfoModel model) {
    dao.superStoreConnectionInfo(model);
  }

  public static void callSuperApplyConnectionInfo(ConnectionInfoDaoImpl dao, ConnectionInfoModel model) {
    dao.superApplyConnectionInfo(model);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ConnectionInfoModel> getRemoteMainProfiles() {
    // Only remote main profiles are returned: rows with is_local = 0 and is_sub_profile = 0. The 0
    // passed to acquire is the bind-argument count, since the filter uses literals rather than
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From ConnectionInfoModel WHERE is_local = 0 AND is_sub_profile = 0", 0);
    // Throws if called from inside a suspending transaction, where this blocking query could
    // deadlock or run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<ConnectionInfoModel> _result;
    try {
      // Column indices are resolved once, before the row loop. getColumnIndexOrThrow fails fast if
      // a column is renamed or dropped, instead of mapping values into the wrong fields.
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
      // Presized to the row count. A query with no matching rows yields an empty list, never null.
      _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConnectionInfoModel _item = new ConnectionInfoModel();
        // uid is read as a primitive long with no null check. The column is expected to always
        // hold a value.
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setFriendly_name(_cursor.isNull(_cursorIndexOfFriendlyName) ? null : _cursor.getString(_cursorIndexOfFriendlyName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        // Booleans are stored as integers. Any nonzero value maps to true, so 1 and 2 both read as
        // true and 0 reads as false.
        _item.setOnline(_cursor.getInt(_cursorIndexOfOnline) != 0);
        _item.setDomain_url(_cursor.isNull(_cursorIndexOfDomainUrl) ? null : _cursor.getString(_cursorIndexOfDomainUrl));
        _item.setEpg_url(_cursor.isNull(_cursorIndexOfEpgUrl) ? null : _cursor.getString(_cursorIndexOfEpgUrl));
        _item.setVod_url(_cursor.isNull(_cursorIndexOfVodUrl) ? null : _cursor.getString(_cursorIndexOfVodUrl));
        _item.setUsername(_cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername));
        _item.setPassword(_cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword));
        _item.setEpg_mode(_cursor.isNull(_cursorIndexOfEpgMode) ? null : _cursor.getString(_cursorIndexOfEpgMode));
        // Date and time columns are read straight into primitive longs, with no null branch.
        _item.setExpire_date(_cursor.getLong(_cursorIndexOfExpireDate));
        _item.setEpg_offset(_cursor.isNull(_cursorIndexOfEpgOffset) ? null : _cursor.getString(_cursorIndexOfEpgOffset));
        _item.setGroup_channel_numbering(_cursor.isNull(_cursorIndexOfGroupChannelNumbering) ? null : _cursor.getString(_cursorIndexOfGroupChannelNumbering));
        _item.setLast_live_updated_time(_cursor.getLong(_cursorIndexOfLastLiveUpdatedTime));
        _item.setLast_live_updated_time247(_cursor.getLong(_cursorIndexOfLastLiveUpdatedTime247));
        _item.setLast_vod_updated_time(_cursor.getLong(_cursorIndexOfLastVodUpdatedTime));
        _item.setLast_series_updated_time(_cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime));
        // last_login is a flag, not a timestamp. It is decoded with the same nonzero-is-true rule.
        _item.setLast_login(_cursor.getInt(_cursorIndexOfLastLogin) != 0);
        _item.setUser_agent(_cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent));
        _item.setResolvebeforedomain(_cursor.isNull(_cursorIndexOfResolvebeforedomain) ? null : _cursor.getString(_cursorIndexOfResolvebeforedomain));
        _item.setCodelogindata(_cursor.isNull(_cursorIndexOfCodelogindata) ? null : _cursor.getString(_cursorIndexOfCodelogindata));
        _item.setIscodemode(_cursor.isNull(_cursorIndexOfIscodemode) ? null : _cursor.getString(_cursorIndexOfIscodemode));
        _item.setCodemodetoken(_cursor.isNull(_cursorIndexOfCodemodetoken) ? null : _cursor.getString(_cursorIndexOfCodemodetoken));
        _item.setIs_default_login_profile(_cursor.getInt(_cursorIndexOfIsDefaultLoginProfile) != 0);
        _item.setIs_main_profile(_cursor.getInt(_cursorIndexOfIsMainProfile) != 0);
        _item.setIs_sub_profile(_cursor.getInt(_cursorIndexOfIsSubProfile) != 0);
        _item.setParent_profile_id(_cursor.getLong(_cursorIndexOfParentProfileId));
        _item.setSub_profile_id(_cursor.isNull(_cursorIndexOfSubProfileId) ? null : _cursor.getString(_cursorIndexOfSubProfileId));
        _item.setSub_profile_name(_cursor.isNull(_cursorIndexOfSubProfileName) ? null : _cursor.getString(_cursorIndexOfSubProfileName));
        _item.setIs_default_sub_login_profile(_cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile) != 0);
        _item.setLast_sub_profile_login(_cursor.getInt(_cursorIndexOfLastSubProfileLogin) != 0);
        _item.setSub_profile_ic_name(_cursor.isNull(_cursorIndexOfSubProfileIcName) ? null : _cursor.getString(_cursorIndexOfSubProfileIcName));
        _item.setDeviceActiveCode(_cursor.isNull(_cursorIndexOfDeviceActiveCode) ? null : _cursor.getString(_cursorIndexOfDeviceActiveCode));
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
        // playlist_status and sub_profile_limit stay raw ints. No boolean conversion is applied.
        _item.setPlaylistStatus(_cursor.getInt(_cursorIndexOfPlaylistStatus));
        _item.setMultiProfile(_cursor.getInt(_cursorIndexOfMultiProfile) != 0);
        _item.setSubProfileEnabled(_cursor.getInt(_cursorIndexOfSubProfileEnabled) != 0);
        _item.setSubProfileLimit(_cursor.getInt(_cursorIndexOfSubProfileLimit));
        _item.setMediaUserId(_cursor.isNull(_cursorIndexOfMediaUserId) ? null : _cursor.getString(_cursorIndexOfMediaUserId));
        // active_profile_id is the only numeric column read into a nullable Long. That keeps a
        // NULL column (no active profile) distinct from an id of 0, which a plain getLong could
        // not do.
        final Long _tmpActiveProfileId;
        if (_cursor.isNull(_cursorIndexOfActiveProfileId)) {
          _tmpActiveProfileId = null;
        } else {
          _tmpActiveProfileId = _cursor.getLong(_cursorIndexOfActiveProfileId);
        }
        _item.setActiveProfileId(_tmpActiveProfileId);
        _item.setLoginType(_cursor.isNull(_cursorIndexOfLoginType) ? null : _cursor.getString(_cursorIndexOfLoginType));
        _result.add(_item);
      }
    } finally {
      // Runs even when a column lookup throws. The cursor is closed and the query object is
      // released back to its pool, so neither may be touched after this point.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public void update(final ConnectionInfoModel connectionInfoModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Whether any row changes depends on the adapter's statement matching an existing row. A
      // model with no matching row leaves the table unchanged and raises no error.
      __updateAdapterOfConnectionInfoModel.handle(connectionInfoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConnectionInfoModel connectionInfoModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned. Callers cannot tell from this method whether
      // the row existed.
      __deletionAdapterOfConnectionInfoModel.handle(connectionInfoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateActiveProfileId(final long profileUid, final Long activeProfileId) {
    __db.assertNotSuspendingTransaction();
    // The prepared statement is shared across calls. It is acquired here and must be released
    // exactly once, as the outer finally does.
    final SqliteStatement _stmt = __preparedStmtOfUpdateActiveProfileId.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL to clear the column. Passing it to bindLong would unbox null
    // and throw a NullPointerException.
    if (activeProfileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, activeProfileId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileUid);
    // The outer finally hands the shared statement back even when executing or committing throws.
    // Without it, the next caller could not reuse the statement.
    try {
      __db.beginTransaction();
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the change
        // back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateActiveProfileId.release(_stmt);
    }
  }
}
