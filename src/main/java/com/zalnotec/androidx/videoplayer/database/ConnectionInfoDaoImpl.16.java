package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.AppDatabase;
import unnamed.ConnectionInfoStatement;
import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.RoomSQLiteQuery;

public final class ConnectionInfoDaoImpl extends ConnectionInfoDao.BaseConnectionDao {

  public final AppDatabase database;

  public final ConnectionInfoStatement connectionInfoAdapter2;

  // Loads the first connection whose live update time is not -1 and maps each
  // database column onto the matching field of the model; null when none matches.
  @Override
  public ConnectionInfoModel getLiveConnectionInfo2() {
    // The query has no ORDER BY, so if several connections match, which one comes first is up to
    // SQLite. Only that first row is returned.
    final String _sql = "SELECT * From ConnectionInfoModel WHERE last_live_updated_time != '-1'";
    // Zero bind arguments because the filter is written into the SQL text. The statement is taken
    // from a shared pool and must be handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called on the main thread. It runs before the query, so no cursor is opened on a
    // call that is refused.
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Every column index is resolved once, before any row is read. If any named column is
      // missing from the result, the method throws here and never returns a partly filled model.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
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
      final int _cursorIndexOfIsLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_login");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfResolvebeforedomain = CursorUtil.getColumnIndexOrThrow(_cursor, "resolvebeforedomain");
      final int _cursorIndexOfCodelogindata = CursorUtil.getColumnIndexOrThrow(_cursor, "codelogindata");
      final int _cursorIndexOfIscodemode = CursorUtil.getColumnIndexOrThrow(_cursor, "iscodemode");
      final int _cursorIndexOfCodemodetoken = CursorUtil.getColumnIndexOrThrow(_cursor, "codemodetoken");
      // The profile flags that follow are stored as integers and turned into booleans further
      // down.
      final int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_login_profile");
      final int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main_profile");
      final int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sub_profile");
      final int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_profile_id");
      final int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_id");
      final int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_name");
      final int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_sub_login_profile");
      final int _cursorIndexOfIsLastSubProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sub_profile_login");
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
      final int _cursorIndexOfIsMultiProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_profile");
      final int _cursorIndexOfIsSubProfileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_enabled");
      final int _cursorIndexOfSubProfileLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_limit");
      final int _cursorIndexOfMediaUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_user_id");
      final int _cursorIndexOfActiveProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_profile_id");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      
      final ConnectionInfoModel _result;
      // An empty result gives null rather than an empty model. Rows after the first are never
      // read.
      if (_cursor.moveToFirst()) {
        _result = new ConnectionInfoModel();
        // uid is read without a null check, so the column is expected never to hold NULL.
        _result.setUid(_cursor.getLong(_cursorIndexOfUid));
        // String columns are checked with isNull first so that a NULL in the database stays null
        // on the model.
        if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
          _result.setFriendly_name(null);
        } else {
          _result.setFriendly_name(_cursor.getString(_cursorIndexOfFriendlyName));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.setType(null);
        } else {
          _result.setType(_cursor.getString(_cursorIndexOfType));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
        // Booleans are stored as integers. Zero maps to false and any other value maps to true, so
        // 1 and 2 both read as true.
        _result.setOnline(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfDomainUrl)) {
          _result.setDomain_url(null);
        } else {
          _result.setDomain_url(_cursor.getString(_cursorIndexOfDomainUrl));
        }
        if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
          _result.setEpg_url(null);
        } else {
          _result.setEpg_url(_cursor.getString(_cursorIndexOfEpgUrl));
        }
        if (_cursor.isNull(_cursorIndexOfVodUrl)) {
          _result.setVod_url(null);
        } else {
          _result.setVod_url(_cursor.getString(_cursorIndexOfVodUrl));
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.setUsername(null);
        } else {
          _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        }
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.setPassword(null);
        } else {
          _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        }
        if (_cursor.isNull(_cursorIndexOfEpgMode)) {
          _result.setEpg_mode(null);
        } else {
          _result.setEpg_mode(_cursor.getString(_cursorIndexOfEpgMode));
        }
        // expire_date is read as a plain long with no null check, unlike the nullable string
        // columns around it.
        _result.setExpire_date(_cursor.getLong(_cursorIndexOfExpireDate));
        if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
          _result.setEpg_offset(null);
        } else {
          _result.setEpg_offset(_cursor.getString(_cursorIndexOfEpgOffset));
        }
        if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
          _result.setGroup_channel_numbering(null);
        } else {
          _result.setGroup_channel_numbering(_cursor.getString(_cursorIndexOfGroupChannelNumbering));
        }
        // All four update-time columns are read as primitive longs with no null check.
        _result.setLast_live_updated_time(_cursor.getLong(_cursorIndexOfLastLiveUpdatedTime));
        _result.setLast_live_updated_time247(_cursor.getLong(_cursorIndexOfLastLiveUpdatedTime247));
        _result.setLast_vod_updated_time(_cursor.getLong(_cursorIndexOfLastVodUpdatedTime));
        _result.setLast_series_updated_time(_cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLastLogin);
        // Same integer-to-boolean rule as online: only 0 gives false.
        _result.setLast_login(_tmp_1 != 0);
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _result.setUser_agent(null);
        } else {
          _result.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
        }
        if (_cursor.isNull(_cursorIndexOfResolvebeforedomain)) {
          _result.setResolvebeforedomain(null);
        } else {
          _result.setResolvebeforedomain(_cursor.getString(_cursorIndexOfResolvebeforedomain));
        }
        if (_cursor.isNull(_cursorIndexOfCodelogindata)) {
          _result.setCodelogindata(null);
        } else {
          _result.setCodelogindata(_cursor.getString(_cursorIndexOfCodelogindata));
        }
        // iscodemode is kept as a nullable string, not a boolean. It must not be run through the
        // != 0 conversion the integer flags use.
        if (_cursor.isNull(_cursorIndexOfIscodemode)) {
          _result.setIscodemode(null);
        } else {
          _result.setIscodemode(_cursor.getString(_cursorIndexOfIscodemode));
        }
        if (_cursor.isNull(_cursorIndexOfCodemodetoken)) {
          _result.setCodemodetoken(null);
        } else {
          _result.setCodemodetoken(_cursor.getString(_cursorIndexOfCodemodetoken));
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
        // The default, main and sub profile flags are three separate columns. Nothing here stops
        // more than one of them from being true on the same row.
        _result.setIs_default_login_profile(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainProfile);
        _result.setIs_main_profile(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSubProfile);
        _result.setIs_sub_profile(_tmp_4 != 0);
        // parent_profile_id is read as a primitive long with no null check. active_profile_id
        // below keeps its NULL.
        _result.setParent_profile_id(_cursor.getLong(_cursorIndexOfParentProfileId));
        if (_cursor.isNull(_cursorIndexOfSubProfileId)) {
          _result.setSub_profile_id(null);
        } else {
          _result.setSub_profile_id(_cursor.getString(_cursorIndexOfSubProfileId));
        }
        if (_cursor.isNull(_cursorIndexOfSubProfileName)) {
          _result.setSub_profile_name(null);
        } else {
          _result.setSub_profile_name(_cursor.getString(_cursorIndexOfSubProfileName));
        }
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
        _result.setIs_default_sub_login_profile(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLastSubProfile);
        // The column name last_sub_profile_login differs from the index variable name. The column
        // name string is what must match the schema.
        _result.setLast_sub_profile_login(_tmp_6 != 0);
        if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
          _result.setSub_profile_ic_name(null);
        } else {
          _result.setSub_profile_ic_name(_cursor.getString(_cursorIndexOfSubProfileIcName));
        }
        if (_cursor.isNull(_cursorIndexOfDeviceActiveCode)) {
          _result.setDeviceActiveCode(null);
        } else {
          _result.setDeviceActiveCode(_cursor.getString(_cursorIndexOfDeviceActiveCode));
        }
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMacKey);
        // isMacKey is an integer flag like the others, so any non-zero value gives true.
        _result.setMacKey(_tmp_7 != 0);
        if (_cursor.isNull(_cursorIndexOfDefaultLiveCategoryL19)) {
          _result.setDefaultLiveCategoryL19(null);
        } else {
          _result.setDefaultLiveCategoryL19(_cursor.getString(_cursorIndexOfDefaultLiveCategoryL19));
        }
        if (_cursor.isNull(_cursorIndexOfDefaultVodCategoryL19)) {
          _result.setDefaultVodCategoryL19(null);
        } else {
          _result.setDefaultVodCategoryL19(_cursor.getString(_cursorIndexOfDefaultVodCategoryL19));
        }
        if (_cursor.isNull(_cursorIndexOfDefaultSeriesCategoryL19)) {
          _result.setDefaultSeriesCategoryL19(null);
        } else {
          _result.setDefaultSeriesCategoryL19(_cursor.getString(_cursorIndexOfDefaultSeriesCategoryL19));
        }
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsOneStream);
        // isOneStream follows the same rule: 0 gives false and any other value gives true.
        _result.setOneStream(_tmp_8 != 0);
        if (_cursor.isNull(_cursorIndexOfOneStreamToken)) {
          _result.setOneStreamToken(null);
        } else {
          _result.setOneStreamToken(_cursor.getString(_cursorIndexOfOneStreamToken));
        }
        if (_cursor.isNull(_cursorIndexOfXstreamTimeZone)) {
          _result.setXstreamTimeZone(null);
        } else {
          _result.setXstreamTimeZone(_cursor.getString(_cursorIndexOfXstreamTimeZone));
        }
        if (_cursor.isNull(_cursorIndexOfXstreamDNSID)) {
          _result.setXstreamDNSID(null);
        } else {
          _result.setXstreamDNSID(_cursor.getString(_cursorIndexOfXstreamDNSID));
        }
        if (_cursor.isNull(_cursorIndexOfSubDomainUrl)) {
          _result.setSubDomainUrl(null);
        } else {
          _result.setSubDomainUrl(_cursor.getString(_cursorIndexOfSubDomainUrl));
        }
        if (_cursor.isNull(_cursorIndexOfXstreamDNSTitle)) {
          _result.setXstreamDNSTitle(null);
        } else {
          _result.setXstreamDNSTitle(_cursor.getString(_cursorIndexOfXstreamDNSTitle));
        }
        if (_cursor.isNull(_cursorIndexOfLiveDns)) {
          _result.setLive_dns(null);
        } else {
          _result.setLive_dns(_cursor.getString(_cursorIndexOfLiveDns));
        }
        if (_cursor.isNull(_cursorIndexOfMovieDns)) {
          _result.setMovie_dns(null);
        } else {
          _result.setMovie_dns(_cursor.getString(_cursorIndexOfMovieDns));
        }
        if (_cursor.isNull(_cursorIndexOfSeriesDns)) {
          _result.setSeries_dns(null);
        } else {
          _result.setSeries_dns(_cursor.getString(_cursorIndexOfSeriesDns));
        }
        if (_cursor.isNull(_cursorIndexOfCatchupDns)) {
          _result.setCatchup_dns(null);
        } else {
          _result.setCatchup_dns(_cursor.getString(_cursorIndexOfCatchupDns));
        }
        if (_cursor.isNull(_cursorIndexOfEpgDns)) {
          _result.setEpg_dns(null);
        } else {
          _result.setEpg_dns(_cursor.getString(_cursorIndexOfEpgDns));
        }
        if (_cursor.isNull(_cursorIndexOfSportGuideDns)) {
          _result.setSport_guide_dns(null);
        } else {
          _result.setSport_guide_dns(_cursor.getString(_cursorIndexOfSportGuideDns));
        }
        if (_cursor.isNull(_cursorIndexOfAppCode)) {
          _result.setAppCode(null);
        } else {
          _result.setAppCode(_cursor.getString(_cursorIndexOfAppCode));
        }
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _result.setPlaylistId(null);
        } else {
          _result.setPlaylistId(_cursor.getString(_cursorIndexOfPlaylistId));
        }
        if (_cursor.isNull(_cursorIndexOfCloudUserId)) {
          _result.setCloudUserId(null);
        } else {
          _result.setCloudUserId(_cursor.getString(_cursorIndexOfCloudUserId));
        }
        if (_cursor.isNull(_cursorIndexOfResellerCode)) {
          _result.setResellerCode(null);
        } else {
          _result.setResellerCode(_cursor.getString(_cursorIndexOfResellerCode));
        }
        if (_cursor.isNull(_cursorIndexOfUserPlaylistType)) {
          _result.setUserPlaylistType(null);
        } else {
          _result.setUserPlaylistType(_cursor.getString(_cursorIndexOfUserPlaylistType));
        }
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocal);
        // is_local and the two profile flags below use the same zero/non-zero rule.
        _result.setLocal(_tmp_9 != 0);
        // playlist_status is copied as a plain int, not converted to a boolean, so values other
        // than 0 and 1 survive unchanged.
        _result.setPlaylistStatus(_cursor.getInt(_cursorIndexOfPlaylistStatus));
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsMultiProfile);
        _result.setMultiProfile(_tmp_10 != 0);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsSubProfileEnabled);
        _result.setSubProfileEnabled(_tmp_11 != 0);
        // sub_profile_limit is copied as a plain int with no null check or range check.
        _result.setSubProfileLimit(_cursor.getInt(_cursorIndexOfSubProfileLimit));
        if (_cursor.isNull(_cursorIndexOfMediaUserId)) {
          _result.setMediaUserId(null);
        } else {
          _result.setMediaUserId(_cursor.getString(_cursorIndexOfMediaUserId));
        }
        // active_profile_id is the only numeric column that keeps SQL NULL as a null Long instead
        // of a primitive value. The temporary holds null or the boxed long before the single
        // setter call.
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfActiveProfileId)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfActiveProfileId);
        }
        _result.setActiveProfileId(_tmp_12);
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _result.setLoginType(null);
        } else {
          _result.setLoginType(_cursor.getString(_cursorIndexOfLoginType));
        }
      } else {
        // The variable is final and assigned on both branches, so the return below always has a
        // defined value.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether the mapping finishes or a column lookup throws. The cursor is closed first,
      // then the pooled statement is released, so neither leaks on the error path.
      _cursor.close();
      _statement.release();
    }
  }
}
