package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CursorHelper;
import unnamed.Database;
import unnamed.DbUtils;
import unnamed.PooledQuery;
import unnamed.SharedStatement;
import unnamed.SqlStatement;

// Data access for stored connection profiles (ConnectionInfoModel rows).
@SuppressWarnings(value={"unchecked", "deprecation"})
public final class ConnectionInfoDaoImpl extends DaoBase.BaseConnectionDao {
  public final Database __db;

  // Each shared statement is acquired at the start of a method and handed back in a finally block.
  // Every acquire must be paired with a release on the same holder, even when the work in between
  // throws.
  public final SharedStatement clearStatement3;

  public final SharedStatement clearStatement4;

  public final SharedStatement connectionInfoAdapter;

  // Runs the shared statement, bound to uid, inside its own transaction. The change is kept only
  // if executeUpdateDelete returns normally; otherwise endTransaction ends the transaction without
  // committing.
  @Override
  public void deleteByUid2(final long uid) {
    // The check comes before the statement is acquired, so if it throws there is nothing to
    // release.
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = clearStatement3.acquire();
    // SQLite parameter indexes start at 1, so uid fills the first placeholder of the statement.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The transaction is marked successful only after the update returns. If the update
        // throws, this line is skipped and the finally block ends the transaction unmarked, so
        // nothing is committed.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // This outer finally returns the statement to clearStatement3 even when beginTransaction or
      // the update throws. Skipping it would leave the shared statement held after the call.
      clearStatement3.release(_stmt);
    }
  }

  // Returns every row whose parent_profile_id equals the argument, each mapped field by field into
  // a new ConnectionInfoModel. When no row matches, the result is an empty list, never null.
  @Override
  public List<ConnectionInfoModel> getByParentProfileId(final long parentProfileId) {
    final String _sql = "SELECT * From ConnectionInfoModel where parent_profile_id=?";
    // The second argument is the number of bind slots. It matches the single '?' in the query, so
    // changing the placeholders means changing this count too.
    final PooledQuery _statement = PooledQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentProfileId);
    // The check runs after binding but before the query opens a cursor, so if it throws, no cursor
    // exists yet.
    __db.assertNotSuspendingTransaction();
    // Both the cursor and the pooled query are freed in the finally block below. That covers every
    // exit, including a column lookup or a value read that throws.
    final Cursor _cursor = DbUtils.query(__db, _statement, false, null);
    try {
      // All column positions are looked up once, before any row is read. If any named column is
      // missing from the result, the call throws here and no partial list is returned.
      final int _cursorIndexOfUid = CursorHelper.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFriendlyName = CursorHelper.getColumnIndexOrThrow(_cursor, "friendly_name");
      final int _cursorIndexOfType = CursorHelper.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOnline = CursorHelper.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfDomainUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "domain_url");
      final int _cursorIndexOfEpgUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "epg_url");
      final int _cursorIndexOfVodUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "vod_url");
      final int _cursorIndexOfUsername = CursorHelper.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorHelper.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfEpgMode = CursorHelper.getColumnIndexOrThrow(_cursor, "epg_mode");
      final int _cursorIndexOfExpireDate = CursorHelper.getColumnIndexOrThrow(_cursor, "expire_date");
      final int _cursorIndexOfEpgOffset = CursorHelper.getColumnIndexOrThrow(_cursor, "epg_offset");
      final int _cursorIndexOfGroupChannelNumbering = CursorHelper.getColumnIndexOrThrow(_cursor, "group_channel_numbering");
      final int _cursorIndexOfLastLiveUpdatedTime = CursorHelper.getColumnIndexOrThrow(_cursor, "last_live_updated_time");
      final int _cursorIndexOfLastLiveUpdatedTime247 = CursorHelper.getColumnIndexOrThrow(_cursor, "last_live_updated_time247");
      final int _cursorIndexOfLastVodUpdatedTime = CursorHelper.getColumnIndexOrThrow(_cursor, "last_vod_updated_time");
      final int _cursorIndexOfLastSeriesUpdatedTime = CursorHelper.getColumnIndexOrThrow(_cursor, "last_series_updated_time");
      final int _cursorIndexOfLastLogin = CursorHelper.getColumnIndexOrThrow(_cursor, "last_login");
      final int _cursorIndexOfUserAgent = CursorHelper.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfResolvebeforedomain = CursorHelper.getColumnIndexOrThrow(_cursor, "resolvebeforedomain");
      final int _cursorIndexOfCodelogindata = CursorHelper.getColumnIndexOrThrow(_cursor, "codelogindata");
      final int _cursorIndexOfIscodemode = CursorHelper.getColumnIndexOrThrow(_cursor, "iscodemode");
      final int _cursorIndexOfCodemodetoken = CursorHelper.getColumnIndexOrThrow(_cursor, "codemodetoken");
      final int _cursorIndexOfIsDefaultLoginProfile = CursorHelper.getColumnIndexOrThrow(_cursor, "is_default_login_profile");
      final int _cursorIndexOfIsMainProfile = CursorHelper.getColumnIndexOrThrow(_cursor, "is_main_profile");
      final int _cursorIndexOfIsSubProfile = CursorHelper.getColumnIndexOrThrow(_cursor, "is_sub_profile");
      final int _cursorIndexOfParentProfileId = CursorHelper.getColumnIndexOrThrow(_cursor, "parent_profile_id");
      final int _cursorIndexOfSubProfileId = CursorHelper.getColumnIndexOrThrow(_cursor, "sub_profile_id");
      final int _cursorIndexOfSubProfileName = CursorHelper.getColumnIndexOrThrow(_cursor, "sub_profile_name");
      final int _cursorIndexOfIsDefaultSubLoginProfile = CursorHelper.getColumnIndexOrThrow(_cursor, "is_default_sub_login_profile");
      final int _cursorIndexOfLastSubProfileLogin = CursorHelper.getColumnIndexOrThrow(_cursor, "last_sub_profile_login");
      final int _cursorIndexOfSubProfileIcName = CursorHelper.getColumnIndexOrThrow(_cursor, "sub_profile_ic_name");
      final int _cursorIndexOfDeviceActiveCode = CursorHelper.getColumnIndexOrThrow(_cursor, "deviceActiveCode");
      final int _cursorIndexOfIsMacKey = CursorHelper.getColumnIndexOrThrow(_cursor, "isMacKey");
      final int _cursorIndexOfDefaultLiveCategoryL19 = CursorHelper.getColumnIndexOrThrow(_cursor, "defaultLiveCategoryL19");
      final int _cursorIndexOfDefaultVodCategoryL19 = CursorHelper.getColumnIndexOrThrow(_cursor, "defaultVodCategoryL19");
      final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorHelper.getColumnIndexOrThrow(_cursor, "defaultSeriesCategoryL19");
      final int _cursorIndexOfIsOneStream = CursorHelper.getColumnIndexOrThrow(_cursor, "isOneStream");
      final int _cursorIndexOfOneStreamToken = CursorHelper.getColumnIndexOrThrow(_cursor, "oneStreamToken");
      final int _cursorIndexOfXstreamTimeZone = CursorHelper.getColumnIndexOrThrow(_cursor, "xstreamTimeZone");
      final int _cursorIndexOfXstreamDNSID = CursorHelper.getColumnIndexOrThrow(_cursor, "xstreamDNSID");
      final int _cursorIndexOfSubDomainUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "subDomainUrl");
      final int _cursorIndexOfXstreamDNSTitle = CursorHelper.getColumnIndexOrThrow(_cursor, "xstreamDNSTitle");
      final int _cursorIndexOfLiveDns = CursorHelper.getColumnIndexOrThrow(_cursor, "live_dns");
      final int _cursorIndexOfMovieDns = CursorHelper.getColumnIndexOrThrow(_cursor, "movie_dns");
      final int _cursorIndexOfSeriesDns = CursorHelper.getColumnIndexOrThrow(_cursor, "series_dns");
      final int _cursorIndexOfCatchupDns = CursorHelper.getColumnIndexOrThrow(_cursor, "catchup_dns");
      final int _cursorIndexOfEpgDns = CursorHelper.getColumnIndexOrThrow(_cursor, "epg_dns");
      final int _cursorIndexOfSportGuideDns = CursorHelper.getColumnIndexOrThrow(_cursor, "sport_guide_dns");
      final int _cursorIndexOfAppCode = CursorHelper.getColumnIndexOrThrow(_cursor, "appCode");
      final int _cursorIndexOfPlaylistId = CursorHelper.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfCloudUserId = CursorHelper.getColumnIndexOrThrow(_cursor, "cloud_user_id");
      final int _cursorIndexOfResellerCode = CursorHelper.getColumnIndexOrThrow(_cursor, "reseller_code");
      final int _cursorIndexOfUserPlaylistType = CursorHelper.getColumnIndexOrThrow(_cursor, "user_playlist_type");
      final int _cursorIndexOfIsLocal = CursorHelper.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfPlaylistStatus = CursorHelper.getColumnIndexOrThrow(_cursor, "playlist_status");
      final int _cursorIndexOfMultiProfile = CursorHelper.getColumnIndexOrThrow(_cursor, "multi_profile");
      final int _cursorIndexOfSubProfileEnabled = CursorHelper.getColumnIndexOrThrow(_cursor, "sub_profile_enabled");
      final int _cursorIndexOfSubProfileLimit = CursorHelper.getColumnIndexOrThrow(_cursor, "sub_profile_limit");
      final int _cursorIndexOfMediaUserId = CursorHelper.getColumnIndexOrThrow(_cursor, "media_user_id");
      final int _cursorIndexOfActiveProfileId = CursorHelper.getColumnIndexOrThrow(_cursor, "active_profile_id");
      final int _cursorIndexOfLoginType = CursorHelper.getColumnIndexOrThrow(_cursor, "loginType");
      // The list is sized to the cursor's row count, so it never grows while filling. For example,
      // 3 matching rows give an initial capacity of 3.
      final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
      // moveToNext starts before the first row and returns false past the last one. A cursor with
      // zero rows therefore skips the loop entirely.
      while(_cursor.moveToNext()) {
        final ConnectionInfoModel _item;
        _item = new ConnectionInfoModel();
        final long _tmpUid;
        // Primitive long columns are read without a null check. With Android cursors a SQL NULL
        // reads as 0, so a NULL here cannot be told apart from a stored 0.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpFriendly_name;
        // Text columns are null-checked first so that a SQL NULL stays null in the model rather
        // than being read through getString.
        if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
          _tmpFriendly_name = null;
        } else {
          _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
        }
        _item.setFriendly_name(_tmpFriendly_name);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpOnline;
        final int _tmp;
        // Booleans are stored as integers, and any nonzero value reads as true. For example, 1 or
        // 5 gives true, while 0 gives false, as does a NULL, because getInt reads it as 0.
        _tmp = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp != 0;
        _item.setOnline(_tmpOnline);
        final String _tmpDomain_url;
        if (_cursor.isNull(_cursorIndexOfDomainUrl)) {
          _tmpDomain_url = null;
        } else {
          _tmpDomain_url = _cursor.getString(_cursorIndexOfDomainUrl);
        }
        _item.setDomain_url(_tmpDomain_url);
        final String _tmpEpg_url;
        if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
          _tmpEpg_url = null;
        } else {
          _tmpEpg_url = _cursor.getString(_cursorIndexOfEpgUrl);
        }
        _item.setEpg_url(_tmpEpg_url);
        final String _tmpVod_url;
        if (_cursor.isNull(_cursorIndexOfVodUrl)) {
          _tmpVod_url = null;
        } else {
          _tmpVod_url = _cursor.getString(_cursorIndexOfVodUrl);
        }
        _item.setVod_url(_tmpVod_url);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final String _tmpEpg_mode;
        if (_cursor.isNull(_cursorIndexOfEpgMode)) {
          _tmpEpg_mode = null;
        } else {
          _tmpEpg_mode = _cursor.getString(_cursorIndexOfEpgMode);
        }
        _item.setEpg_mode(_tmpEpg_mode);
        final long _tmpExpire_date;
        // expire_date has no null check, so a NULL expiry reaches the model as 0.
        _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpireDate);
        _item.setExpire_date(_tmpExpire_date);
        final String _tmpEpg_offset;
        if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
          _tmpEpg_offset = null;
        } else {
          _tmpEpg_offset = _cursor.getString(_cursorIndexOfEpgOffset);
        }
        _item.setEpg_offset(_tmpEpg_offset);
        final String _tmpGroup_channel_numbering;
        if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
          _tmpGroup_channel_numbering = null;
        } else {
          _tmpGroup_channel_numbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
        }
        _item.setGroup_channel_numbering(_tmpGroup_channel_numbering);
        final long _tmpLast_live_updated_time;
        // The four update-time columns are read as primitive longs, so an unset time arrives as 0,
        // not null.
        _tmpLast_live_updated_time = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime);
        _item.setLast_live_updated_time(_tmpLast_live_updated_time);
        final long _tmpLast_live_updated_time247;
        _tmpLast_live_updated_time247 = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime247);
        _item.setLast_live_updated_time247(_tmpLast_live_updated_time247);
        final long _tmpLast_vod_updated_time;
        _tmpLast_vod_updated_time = _cursor.getLong(_cursorIndexOfLastVodUpdatedTime);
        _item.setLast_vod_updated_time(_tmpLast_vod_updated_time);
        final long _tmpLast_series_updated_time;
        _tmpLast_series_updated_time = _cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime);
        _item.setLast_series_updated_time(_tmpLast_series_updated_time);
        final boolean _tmpLast_login;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
        _tmpLast_login = _tmp_1 != 0;
        _item.setLast_login(_tmpLast_login);
        final String _tmpUser_agent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpResolvebeforedomain;
        if (_cursor.isNull(_cursorIndexOfResolvebeforedomain)) {
          _tmpResolvebeforedomain = null;
        } else {
          _tmpResolvebeforedomain = _cursor.getString(_cursorIndexOfResolvebeforedomain);
        }
        _item.setResolvebeforedomain(_tmpResolvebeforedomain);
        final String _tmpCodelogindata;
        if (_cursor.isNull(_cursorIndexOfCodelogindata)) {
          _tmpCodelogindata = null;
        } else {
          _tmpCodelogindata = _cursor.getString(_cursorIndexOfCodelogindata);
        }
        _item.setCodelogindata(_tmpCodelogindata);
        final String _tmpIscodemode;
        if (_cursor.isNull(_cursorIndexOfIscodemode)) {
          _tmpIscodemode = null;
        } else {
          _tmpIscodemode = _cursor.getString(_cursorIndexOfIscodemode);
        }
        _item.setIscodemode(_tmpIscodemode);
        final String _tmpCodemodetoken;
        if (_cursor.isNull(_cursorIndexOfCodemodetoken)) {
          _tmpCodemodetoken = null;
        } else {
          _tmpCodemodetoken = _cursor.getString(_cursorIndexOfCodemodetoken);
        }
        _item.setCodemodetoken(_tmpCodemodetoken);
        final boolean _tmpIs_default_login_profile;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
        _tmpIs_default_login_profile = _tmp_2 != 0;
        _item.setIs_default_login_profile(_tmpIs_default_login_profile);
        final boolean _tmpIs_main_profile;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainProfile);
        _tmpIs_main_profile = _tmp_3 != 0;
        _item.setIs_main_profile(_tmpIs_main_profile);
        final boolean _tmpIs_sub_profile;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSubProfile);
        _tmpIs_sub_profile = _tmp_4 != 0;
        _item.setIs_sub_profile(_tmpIs_sub_profile);
        final long _tmpParent_profile_id;
        // Rows come only from the parent_profile_id=? match, so this value always equals the
        // method argument for every returned item.
        _tmpParent_profile_id = _cursor.getLong(_cursorIndexOfParentProfileId);
        _item.setParent_profile_id(_tmpParent_profile_id);
        final String _tmpSub_profile_id;
        if (_cursor.isNull(_cursorIndexOfSubProfileId)) {
          _tmpSub_profile_id = null;
        } else {
          _tmpSub_profile_id = _cursor.getString(_cursorIndexOfSubProfileId);
        }
        _item.setSub_profile_id(_tmpSub_profile_id);
        final String _tmpSub_profile_name;
        if (_cursor.isNull(_cursorIndexOfSubProfileName)) {
          _tmpSub_profile_name = null;
        } else {
          _tmpSub_profile_name = _cursor.getString(_cursorIndexOfSubProfileName);
        }
        _item.setSub_profile_name(_tmpSub_profile_name);
        final boolean _tmpIs_default_sub_login_profile;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
        _tmpIs_default_sub_login_profile = _tmp_5 != 0;
        _item.setIs_default_sub_login_profile(_tmpIs_default_sub_login_profile);
        final boolean _tmpLast_sub_profile_login;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastSubProfileLogin);
        _tmpLast_sub_profile_login = _tmp_6 != 0;
        _item.setLast_sub_profile_login(_tmpLast_sub_profile_login);
        final String _tmpSub_profile_ic_name;
        if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
          _tmpSub_profile_ic_name = null;
        } else {
          _tmpSub_profile_ic_name = _cursor.getString(_cursorIndexOfSubProfileIcName);
        }
        _item.setSub_profile_ic_name(_tmpSub_profile_ic_name);
        final String _tmpDeviceActiveCode;
        if (_cursor.isNull(_cursorIndexOfDeviceActiveCode)) {
          _tmpDeviceActiveCode = null;
        } else {
          _tmpDeviceActiveCode = _cursor.getString(_cursorIndexOfDeviceActiveCode);
        }
        _item.setDeviceActiveCode(_tmpDeviceActiveCode);
        final boolean _tmpIsMacKey;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMacKey);
        _tmpIsMacKey = _tmp_7 != 0;
        // The column isMacKey is passed to setMacKey. The same holds for isOneStream to
        // setOneStream and is_local to setLocal.
        _item.setMacKey(_tmpIsMacKey);
        final String _tmpDefaultLiveCategoryL19;
        if (_cursor.isNull(_cursorIndexOfDefaultLiveCategoryL19)) {
          _tmpDefaultLiveCategoryL19 = null;
        } else {
          _tmpDefaultLiveCategoryL19 = _cursor.getString(_cursorIndexOfDefaultLiveCategoryL19);
        }
        _item.setDefaultLiveCategoryL19(_tmpDefaultLiveCategoryL19);
        final String _tmpDefaultVodCategoryL19;
        if (_cursor.isNull(_cursorIndexOfDefaultVodCategoryL19)) {
          _tmpDefaultVodCategoryL19 = null;
        } else {
          _tmpDefaultVodCategoryL19 = _cursor.getString(_cursorIndexOfDefaultVodCategoryL19);
        }
        _item.setDefaultVodCategoryL19(_tmpDefaultVodCategoryL19);
        final String _tmpDefaultSeriesCategoryL19;
        if (_cursor.isNull(_cursorIndexOfDefaultSeriesCategoryL19)) {
          _tmpDefaultSeriesCategoryL19 = null;
        } else {
          _tmpDefaultSeriesCategoryL19 = _cursor.getString(_cursorIndexOfDefaultSeriesCategoryL19);
        }
        _item.setDefaultSeriesCategoryL19(_tmpDefaultSeriesCategoryL19);
        final boolean _tmpIsOneStream;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsOneStream);
        _tmpIsOneStream = _tmp_8 != 0;
        _item.setOneStream(_tmpIsOneStream);
        final String _tmpOneStreamToken;
        if (_cursor.isNull(_cursorIndexOfOneStreamToken)) {
          _tmpOneStreamToken = null;
        } else {
          _tmpOneStreamToken = _cursor.getString(_cursorIndexOfOneStreamToken);
        }
        _item.setOneStreamToken(_tmpOneStreamToken);
        final String _tmpXstreamTimeZone;
        if (_cursor.isNull(_cursorIndexOfXstreamTimeZone)) {
          _tmpXstreamTimeZone = null;
        } else {
          _tmpXstreamTimeZone = _cursor.getString(_cursorIndexOfXstreamTimeZone);
        }
        _item.setXstreamTimeZone(_tmpXstreamTimeZone);
        final String _tmpXstreamDNSID;
        if (_cursor.isNull(_cursorIndexOfXstreamDNSID)) {
          _tmpXstreamDNSID = null;
        } else {
          _tmpXstreamDNSID = _cursor.getString(_cursorIndexOfXstreamDNSID);
        }
        _item.setXstreamDNSID(_tmpXstreamDNSID);
        final String _tmpSubDomainUrl;
        if (_cursor.isNull(_cursorIndexOfSubDomainUrl)) {
          _tmpSubDomainUrl = null;
        } else {
          _tmpSubDomainUrl = _cursor.getString(_cursorIndexOfSubDomainUrl);
        }
        _item.setSubDomainUrl(_tmpSubDomainUrl);
        final String _tmpXstreamDNSTitle;
        if (_cursor.isNull(_cursorIndexOfXstreamDNSTitle)) {
          _tmpXstreamDNSTitle = null;
        } else {
          _tmpXstreamDNSTitle = _cursor.getString(_cursorIndexOfXstreamDNSTitle);
        }
        _item.setXstreamDNSTitle(_tmpXstreamDNSTitle);
        final String _tmpLive_dns;
        if (_cursor.isNull(_cursorIndexOfLiveDns)) {
          _tmpLive_dns = null;
        } else {
          _tmpLive_dns = _cursor.getString(_cursorIndexOfLiveDns);
        }
        _item.setLive_dns(_tmpLive_dns);
        final String _tmpMovie_dns;
        if (_cursor.isNull(_cursorIndexOfMovieDns)) {
          _tmpMovie_dns = null;
        } else {
          _tmpMovie_dns = _cursor.getString(_cursorIndexOfMovieDns);
        }
        _item.setMovie_dns(_tmpMovie_dns);
        final String _tmpSeries_dns;
        if (_cursor.isNull(_cursorIndexOfSeriesDns)) {
          _tmpSeries_dns = null;
        } else {
          _tmpSeries_dns = _cursor.getString(_cursorIndexOfSeriesDns);
        }
        _item.setSeries_dns(_tmpSeries_dns);
        final String _tmpCatchup_dns;
        if (_cursor.isNull(_cursorIndexOfCatchupDns)) {
          _tmpCatchup_dns = null;
        } else {
          _tmpCatchup_dns = _cursor.getString(_cursorIndexOfCatchupDns);
        }
        _item.setCatchup_dns(_tmpCatchup_dns);
        final String _tmpEpg_dns;
        if (_cursor.isNull(_cursorIndexOfEpgDns)) {
          _tmpEpg_dns = null;
        } else {
          _tmpEpg_dns = _cursor.getString(_cursorIndexOfEpgDns);
        }
        _item.setEpg_dns(_tmpEpg_dns);
        final String _tmpSport_guide_dns;
        if (_cursor.isNull(_cursorIndexOfSportGuideDns)) {
          _tmpSport_guide_dns = null;
        } else {
          _tmpSport_guide_dns = _cursor.getString(_cursorIndexOfSportGuideDns);
        }
        _item.setSport_guide_dns(_tmpSport_guide_dns);
        final String _tmpAppCode;
        if (_cursor.isNull(_cursorIndexOfAppCode)) {
          _tmpAppCode = null;
        } else {
          _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
        }
        _item.setAppCode(_tmpAppCode);
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        _item.setPlaylistId(_tmpPlaylistId);
        final String _tmpCloudUserId;
        if (_cursor.isNull(_cursorIndexOfCloudUserId)) {
          _tmpCloudUserId = null;
        } else {
          _tmpCloudUserId = _cursor.getString(_cursorIndexOfCloudUserId);
        }
        _item.setCloudUserId(_tmpCloudUserId);
        final String _tmpResellerCode;
        if (_cursor.isNull(_cursorIndexOfResellerCode)) {
          _tmpResellerCode = null;
        } else {
          _tmpResellerCode = _cursor.getString(_cursorIndexOfResellerCode);
        }
        _item.setResellerCode(_tmpResellerCode);
        final String _tmpUserPlaylistType;
        if (_cursor.isNull(_cursorIndexOfUserPlaylistType)) {
          _tmpUserPlaylistType = null;
        } else {
          _tmpUserPlaylistType = _cursor.getString(_cursorIndexOfUserPlaylistType);
        }
        _item.setUserPlaylistType(_tmpUserPlaylistType);
        final boolean _tmpIs_local;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIs_local = _tmp_9 != 0;
        _item.setLocal(_tmpIs_local);
        final int _tmpPlaylist_status;
        // playlist_status is a plain int with no null check, so NULL becomes 0.
        _tmpPlaylist_status = _cursor.getInt(_cursorIndexOfPlaylistStatus);
        _item.setPlaylistStatus(_tmpPlaylist_status);
        final boolean _tmpMulti_profile;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMultiProfile);
        _tmpMulti_profile = _tmp_10 != 0;
        _item.setMultiProfile(_tmpMulti_profile);
        final boolean _tmpSub_profile_enabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSubProfileEnabled);
        _tmpSub_profile_enabled = _tmp_11 != 0;
        _item.setSubProfileEnabled(_tmpSub_profile_enabled);
        final int _tmpSub_profile_limit;
        // sub_profile_limit is also a plain int, so a NULL limit reaches the model as 0.
        _tmpSub_profile_limit = _cursor.getInt(_cursorIndexOfSubProfileLimit);
        _item.setSubProfileLimit(_tmpSub_profile_limit);
        final String _tmpMediaUserId;
        if (_cursor.isNull(_cursorIndexOfMediaUserId)) {
          _tmpMediaUserId = null;
        } else {
          _tmpMediaUserId = _cursor.getString(_cursorIndexOfMediaUserId);
        }
        _item.setMediaUserId(_tmpMediaUserId);
        final Long _tmpActive_profile_id;
        // Unlike the other numeric columns, active_profile_id uses a boxed Long. A SQL NULL
        // therefore reaches the model as null rather than 0, and callers must handle that null.
        if (_cursor.isNull(_cursorIndexOfActiveProfileId)) {
          _tmpActive_profile_id = null;
        } else {
          _tmpActive_profile_id = _cursor.getLong(_cursorIndexOfActiveProfileId);
        }
        _item.setActiveProfileId(_tmpActive_profile_id);
        final String _tmpLoginType;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmpLoginType = null;
        } else {
          _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
        }
        _item.setLoginType(_tmpLoginType);
        // Items are added in cursor order. The query has no ORDER BY, so the order of the list is
        // whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both run on every exit path,
      // including the normal return above.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the shared statement, bound to domainUrl, in its own transaction. It follows the same
  // commit and release rules as deleteByUid2.
  @Override
  public void deleteByDomainUrl(final String domainUrl) {
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = connectionInfoAdapter.acquire();
    int _argIndex = 1;
    // A null argument is bound explicitly as SQL NULL through bindNull, instead of being passed to
    // bindString.
    if (domainUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, domainUrl);
    }
    try {
      // beginTransaction is called after binding, so a bind that throws leaves no transaction
      // open. The outer finally still releases the statement in that case.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement goes back to connectionInfoAdapter, the same holder it was acquired from on
      // entry. Pairing acquire and release on one holder keeps the shared statement usable for the
      // next call.
      connectionInfoAdapter.release(_stmt);
    }
  }
}
