package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDatabase;
import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;
import unnamed.SqliteStatement;

/**
 * Maps rows of the ConnectionInfoModel table to ConnectionInfoModel objects and runs the two
 * column updates below. The prepared statements are shared by every caller of this instance, so
 * each method acquires one and must hand it back through release.
 */
public final class ConnectionInfoDaoImpl extends AppDaos.ConnectionInfoDao {
  public final AppDatabase __db;
  public final SharedSQLiteStatement __sharedStatement;
  public final SharedSQLiteStatement __preparedStmtOfUpdateDomainUrls;
  public final SharedSQLiteStatement __preparedStmtOfUpdatePlaylistInfo;

  @Override
  public List<ConnectionInfoModel> getConnectionInfos() {
    // Reads every row with no filter or ORDER BY, so the list follows whatever order the database
    // returns. An empty table gives an empty list, never null.
    final String _sql = "SELECT * From ConnectionInfoModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the blocking query starts, so a misplaced call fails at once instead of
    // running the read.
    __db.assertNotSuspendingTransaction();
    // The cursor and the acquired query are both freed only in the finally block below, so every
    // path after this line must stay inside that try.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once, before the loop, and reused for every row. If any
      // named column is missing from the result, this throws before a single row is read. A column
      // rename in the table must be matched here, or every call fails.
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
      // The capacity comes from the row count, so the list does not grow while filling. Zero rows
      // gives a zero-capacity list, which is still valid.
      final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConnectionInfoModel _item;
        _item = new ConnectionInfoModel();
        // The uid is read as a primitive with no null check. A NULL here cannot be told apart from
        // 0.
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        // Every nullable text column follows this pattern. SQL NULL becomes a Java null, and any
        // stored text, including an empty string, is passed on unchanged.
        final String _tmpFriendly_name;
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
        // Flags are stored as integers. Any nonzero value reads as true, so 1 and 2 both give true
        // and only 0 gives false. A NULL is not checked separately.
        final boolean _tmpOnline;
        final int _tmp;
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
        // Like the update-time columns below, this is read into a primitive long without an isNull
        // check. A missing value arrives as 0, and callers cannot tell that from a stored 0.
        final long _tmpExpire_date;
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
        // The parent profile id is a primitive long, so "no parent" and 0 look the same to
        // callers.
        final long _tmpParent_profile_id;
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
        final boolean _tmpMacKey;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMacKey);
        _tmpMacKey = _tmp_7 != 0;
        _item.setMacKey(_tmpMacKey);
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
        final boolean _tmpIsLocal;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_9 != 0;
        _item.setLocal(_tmpIsLocal);
        // The status and the limit below are read with getInt. A stored value outside the int
        // range does not keep its full value.
        final int _tmpPlaylistStatus;
        _tmpPlaylistStatus = _cursor.getInt(_cursorIndexOfPlaylistStatus);
        _item.setPlaylistStatus(_tmpPlaylistStatus);
        final boolean _tmpMultiProfile;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMultiProfile);
        _tmpMultiProfile = _tmp_10 != 0;
        _item.setMultiProfile(_tmpMultiProfile);
        final boolean _tmpSubProfileEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSubProfileEnabled);
        _tmpSubProfileEnabled = _tmp_11 != 0;
        _item.setSubProfileEnabled(_tmpSubProfileEnabled);
        final int _tmpSubProfileLimit;
        _tmpSubProfileLimit = _cursor.getInt(_cursorIndexOfSubProfileLimit);
        _item.setSubProfileLimit(_tmpSubProfileLimit);
        final String _tmpMediaUserId;
        if (_cursor.isNull(_cursorIndexOfMediaUserId)) {
          _tmpMediaUserId = null;
        } else {
          _tmpMediaUserId = _cursor.getString(_cursorIndexOfMediaUserId);
        }
        _item.setMediaUserId(_tmpMediaUserId);
        // Unlike the other numeric columns, this one is a boxed Long guarded by isNull. That keeps
        // "no active profile" as null, distinct from an id of 0. Changing it to a primitive would
        // merge the two.
        final Long _tmpActiveProfileId;
        if (_cursor.isNull(_cursorIndexOfActiveProfileId)) {
          _tmpActiveProfileId = null;
        } else {
          _tmpActiveProfileId = _cursor.getLong(_cursorIndexOfActiveProfileId);
        }
        _item.setActiveProfileId(_tmpActiveProfileId);
        final String _tmpLoginType;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmpLoginType = null;
        } else {
          _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
        }
        _item.setLoginType(_tmpLoginType);
        _result.add(_item);
      }
      // Returning from inside the try still runs the finally block, so the cursor is closed before
      // the caller sees the list.
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both run even when a column lookup
      // above throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateDomainUrls(final String domain, final String beforeDomain,
      final String domainURLId, final String xstreamDNSTitle, final long uid) {
    // Same guard as the read: it must run before the shared statement is taken, so a rejected call
    // never holds one.
    __db.assertNotSuspendingTransaction();
    final SqliteStatement _stmt = __preparedStmtOfUpdateDomainUrls.acquire();
    // The numbers bound here must follow the order of the placeholders in the prepared update, not
    // the order of the Java parameters. Reordering the parameters is harmless; reordering these
    // binds writes values into the wrong columns.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than skipped. Passing null writes NULL into that
    // column instead of leaving the old value.
    if (domain == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, domain);
    }
    _argIndex = 2;
    if (beforeDomain == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, beforeDomain);
    }
    _argIndex = 3;
    if (domainURLId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, domainURLId);
    }
    _argIndex = 4;
    if (xstreamDNSTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, xstreamDNSTitle);
    }
    // The uid is always bound last, fifth here. It is the only non-null argument, so the statement
    // always has a concrete row value to match.
    _argIndex = 5;
    _stmt.bindLong(_argIndex, uid);
    // The outer finally returns the shared statement even if beginTransaction itself throws.
    // Otherwise the statement would stay acquired for later callers.
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded. A uid that matches no row completes without any
        // error or signal to the caller.
        _stmt.executeUpdateDelete();
        // The transaction is marked successful only after the update returns. If it throws,
        // endTransaction runs without this mark and the change is rolled back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDomainUrls.release(_stmt);
    }
  }

  /**
   * The uid is the first Java parameter but is bound sixth, after the five values. The binding
   * order, not the signature, decides where each value lands.
   */
  @Override
  public void updatePlaylistInfo(final long uid, final String playlistId, final String cloudUserId,
      final String resellerCode, final String userPlaylistType, final int playlistStatus) {
    __db.assertNotSuspendingTransaction();
    final SqliteStatement _stmt = __preparedStmtOfUpdatePlaylistInfo.acquire();
    // As in updateDomainUrls, a null string is written as SQL NULL. Passing null clears that
    // stored field.
    int _argIndex = 1;
    if (playlistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistId);
    }
    _argIndex = 2;
    if (cloudUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cloudUserId);
    }
    _argIndex = 3;
    if (resellerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resellerCode);
    }
    _argIndex = 4;
    if (userPlaylistType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPlaylistType);
    }
    _argIndex = 5;
    // The int status is widened to long for binding, so every int value is stored unchanged. For
    // example, -1 is stored as -1.
    _stmt.bindLong(_argIndex, playlistStatus);
    _argIndex = 6;
    // As the last bind, the uid fills the final placeholder. Adding a column to the update means
    // shifting this index too.
    _stmt.bindLong(_argIndex, uid);
    // Same shape as updateDomainUrls: the update runs in its own transaction, and the statement
    // goes back to the shared pool whether or not the update succeeds.
    try {
      __db.beginTransaction();
      try {
        // As above, the row count is dropped, so an update for an unknown uid finishes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePlaylistInfo.release(_stmt);
    }
  }
}
