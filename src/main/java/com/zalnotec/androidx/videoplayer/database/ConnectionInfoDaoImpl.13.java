package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.RoomDatabase;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedStatement;

/**
 * Maps rows of ConnectionInfoModel to model objects, reading every column by name and setting each
 * field in the same order the columns were looked up.
 */
public final class ConnectionInfoDaoImpl extends DaoBase.BaseConnectionDao {
  public final RoomDatabase __db;
  public final SharedStatement __sharedStatement;

  @Override
  public ConnectionInfoModel findByUid2(final long uid) {
    // The uid is bound as the LIKE pattern. A number's text form holds no % or _ wildcards, so
    // this matches only rows whose uid reads as exactly the same digits.
    final String _sql = "SELECT * From ConnectionInfoModel WHERE uid LIKE ?";
    // The argument count must equal the number of ? placeholders in _sql. The statement comes from
    // a shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // This throws if called inside a suspending transaction, where this blocking read on the
    // calling thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null means the query cannot be cancelled. The
    // cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column positions are looked up by name once, before any row is read. A column missing
      // from the result throws here, so every name below must match the table exactly, including
      // mixed-case names such as deviceActiveCode and loginType.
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
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_status");
      final int _cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_profile");
      final int _cursorIndexOfIsSubProfileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_enabled");
      final int _cursorIndexOfSubProfileLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_limit");
      final int _cursorIndexOfMediaUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_user_id");
      final int _cursorIndexOfActiveProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_profile_id");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      // Assigned exactly once on each branch, so it is either a fully filled model or null.
      final ConnectionInfoModel _result;
      // Only the first row is mapped; any further matching rows are ignored. An empty result skips
      // to the else branch and returns null.
      if (_cursor.moveToFirst()) {
        _result = new ConnectionInfoModel();
        // uid is read as a primitive with no NULL check.
        _result.setUid(_cursor.getLong(_cursorIndexOfUid));
        // Text columns test isNull first so that SQL NULL reaches the model as a Java null.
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
        // Flags are stored as integers and any non-zero value counts as true. For example, 1 or 2
        // gives true, and 0 or NULL gives false.
        _tmp = _cursor.getInt(_cursorIndexOfOnline);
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
        // expire_date is a long with no NULL check, so a missing value reads as 0.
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
        // The update times are longs read with no NULL check, so a missing time reads as 0, not
        // null.
        _result.setLast_live_updated_time(_cursor.getLong(_cursorIndexOfLastLiveUpdatedTime));
        _result.setLast_live_updated_time247(_cursor.getLong(_cursorIndexOfLastLiveUpdatedTime247));
        _result.setLast_vod_updated_time(_cursor.getLong(_cursorIndexOfLastVodUpdatedTime));
        _result.setLast_series_updated_time(_cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime));
        final int _tmp_1;
        // last_login is an integer flag, handled like online: non-zero means true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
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
        // iscodemode is a text column and is copied as a string, not turned into a boolean like
        // the integer flags.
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
        // The profile flags use the non-zero rule: is_default_login_profile, is_main_profile and
        // is_sub_profile each become true for any non-zero value.
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
        _result.setIs_default_login_profile(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainProfile);
        _result.setIs_main_profile(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSubProfile);
        _result.setIs_sub_profile(_tmp_4 != 0);
        // Read with no NULL check, so a NULL parent_profile_id arrives as 0.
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
        // The sub-profile flags follow the same non-zero rule.
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
        _result.setIs_default_sub_login_profile(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastSubProfileLogin);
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
        // isMacKey is stored as an integer and maps to setMacKey; non-zero means true.
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMacKey);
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
        // isOneStream is an integer flag; non-zero means true.
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsOneStream);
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
        // is_local maps to setLocal through the same non-zero rule as the other flags.
        _tmp_9 = _cursor.getInt(_cursorIndexOfLocal);
        _result.setLocal(_tmp_9 != 0);
        // playlist_status is kept as a plain int rather than a flag, so values other than 0 and 1
        // pass through unchanged. NULL reads as 0.
        _result.setPlaylistStatus(_cursor.getInt(_cursorIndexOfPlaylistStatus));
        // multi_profile and sub_profile_enabled are integer flags read with the non-zero rule.
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMultiProfile);
        _result.setMultiProfile(_tmp_10 != 0);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsSubProfileEnabled);
        _result.setSubProfileEnabled(_tmp_11 != 0);
        // sub_profile_limit is a plain int, and NULL reads as 0.
        _result.setSubProfileLimit(_cursor.getInt(_cursorIndexOfSubProfileLimit));
        if (_cursor.isNull(_cursorIndexOfMediaUserId)) {
          _result.setMediaUserId(null);
        } else {
          _result.setMediaUserId(_cursor.getString(_cursorIndexOfMediaUserId));
        }
        // active_profile_id keeps SQL NULL as a Java null, unlike parent_profile_id above, so "no
        // active profile" stays distinct from an id of 0.
        if (_cursor.isNull(_cursorIndexOfActiveProfileId)) {
          _result.setActiveProfileId(null);
        } else {
          _result.setActiveProfileId(_cursor.getLong(_cursorIndexOfActiveProfileId));
        }
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _result.setLoginType(null);
        } else {
          _result.setLoginType(_cursor.getString(_cursorIndexOfLoginType));
        }
      } else {
        // Callers get null when no row matches and must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the shared pool after the cursor built from it is closed. It
      // must not be touched after this line.
      _statement.release();
    }
  }

}
