package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.hfc;
import unnamed.kfc;
import unnamed.mhe;
import unnamed.oq0;
import unnamed.pcd;
import unnamed.ru0;

// Generated DAO implementation that reads and writes rows of the connection info table.
public final class ConnectionInfoDaoImpl extends DatabaseDaos.BaseConnectionDao {
  public final hfc __db;

  public final pcd deleteAllStatement3;

  public final pcd deleteAllStatement2;

  public final pcd deleteByUidStatement;

  @Override
  public List<ConnectionInfoModel> getMainProfiles() {
    // Only rows whose is_sub_profile column holds exactly 0 are returned. With no ORDER BY, the
    // SQL does not fix the row order. For example, three rows with is_sub_profile 0, 1 and 0 give
    // a list of two models.
    final String _sql = "SELECT * From ConnectionInfoModel WHERE is_sub_profile = 0";
    // The SQL has no ? placeholders, which matches the 0 passed here, so nothing is bound before
    // the query runs.
    final kfc _statement = kfc.ᠨᠨ᠓(_sql, 0);
    __db.ᠨᠨ᠓();
    // The cursor opened here must be closed on every path. The finally block below closes it even
    // if building a model throws.
    final Cursor _cursor = ru0.ᠧᠢᠬ(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, rather than per row. The
      // mapping therefore does not depend on the column order that SELECT * produces.
      final int _cursorIndexOfUid = oq0.ᠰᠷ᠘(_cursor, "uid");
      final int _cursorIndexOfFriendlyName = oq0.ᠰᠷ᠘(_cursor, "friendly_name");
      final int _cursorIndexOfType = oq0.ᠰᠷ᠘(_cursor, "type");
      final int _cursorIndexOfOnline = oq0.ᠰᠷ᠘(_cursor, "online");
      final int _cursorIndexOfDomainUrl = oq0.ᠰᠷ᠘(_cursor, "domain_url");
      final int _cursorIndexOfEpgUrl = oq0.ᠰᠷ᠘(_cursor, "epg_url");
      final int _cursorIndexOfVodUrl = oq0.ᠰᠷ᠘(_cursor, "vod_url");
      final int _cursorIndexOfUsername = oq0.ᠰᠷ᠘(_cursor, "username");
      final int _cursorIndexOfPassword = oq0.ᠰᠷ᠘(_cursor, "password");
      final int _cursorIndexOfEpgMode = oq0.ᠰᠷ᠘(_cursor, "epg_mode");
      final int _cursorIndexOfExpireDate = oq0.ᠰᠷ᠘(_cursor, "expire_date");
      final int _cursorIndexOfEpgOffset = oq0.ᠰᠷ᠘(_cursor, "epg_offset");
      final int _cursorIndexOfGroupChannelNumbering = oq0.ᠰᠷ᠘(_cursor, "group_channel_numbering");
      final int _cursorIndexOfLastLiveUpdatedTime = oq0.ᠰᠷ᠘(_cursor, "last_live_updated_time");
      final int _cursorIndexOfLastLiveUpdatedTime247 = oq0.ᠰᠷ᠘(_cursor, "last_live_updated_time247");
      final int _cursorIndexOfLastVodUpdatedTime = oq0.ᠰᠷ᠘(_cursor, "last_vod_updated_time");
      final int _cursorIndexOfLastSeriesUpdatedTime = oq0.ᠰᠷ᠘(_cursor, "last_series_updated_time");
      final int _cursorIndexOfLastLogin = oq0.ᠰᠷ᠘(_cursor, "last_login");
      final int _cursorIndexOfUserAgent = oq0.ᠰᠷ᠘(_cursor, "user_agent");
      final int _cursorIndexOfResolvebeforedomain = oq0.ᠰᠷ᠘(_cursor, "resolvebeforedomain");
      final int _cursorIndexOfCodelogindata = oq0.ᠰᠷ᠘(_cursor, "codelogindata");
      final int _cursorIndexOfIscodemode = oq0.ᠰᠷ᠘(_cursor, "iscodemode");
      final int _cursorIndexOfCodemodetoken = oq0.ᠰᠷ᠘(_cursor, "codemodetoken");
      final int _cursorIndexOfIsDefaultLoginProfile = oq0.ᠰᠷ᠘(_cursor, "is_default_login_profile");
      final int _cursorIndexOfIsMainProfile = oq0.ᠰᠷ᠘(_cursor, "is_main_profile");
      final int _cursorIndexOfIsSubProfile = oq0.ᠰᠷ᠘(_cursor, "is_sub_profile");
      final int _cursorIndexOfParentProfileId = oq0.ᠰᠷ᠘(_cursor, "parent_profile_id");
      final int _cursorIndexOfSubProfileId = oq0.ᠰᠷ᠘(_cursor, "sub_profile_id");
      final int _cursorIndexOfSubProfileName = oq0.ᠰᠷ᠘(_cursor, "sub_profile_name");
      final int _cursorIndexOfIsDefaultSubLoginProfile = oq0.ᠰᠷ᠘(_cursor, "is_default_sub_login_profile");
      final int _cursorIndexOfLastSubProfileLogin = oq0.ᠰᠷ᠘(_cursor, "last_sub_profile_login");
      final int _cursorIndexOfSubProfileIcName = oq0.ᠰᠷ᠘(_cursor, "sub_profile_ic_name");
      final int _cursorIndexOfDeviceActiveCode = oq0.ᠰᠷ᠘(_cursor, "deviceActiveCode");
      final int _cursorIndexOfIsMacKey = oq0.ᠰᠷ᠘(_cursor, "isMacKey");
      final int _cursorIndexOfDefaultLiveCategoryL19 = oq0.ᠰᠷ᠘(_cursor, "defaultLiveCategoryL19");
      final int _cursorIndexOfDefaultVodCategoryL19 = oq0.ᠰᠷ᠘(_cursor, "defaultVodCategoryL19");
      final int _cursorIndexOfDefaultSeriesCategoryL19 = oq0.ᠰᠷ᠘(_cursor, "defaultSeriesCategoryL19");
      final int _cursorIndexOfIsOneStream = oq0.ᠰᠷ᠘(_cursor, "isOneStream");
      final int _cursorIndexOfOneStreamToken = oq0.ᠰᠷ᠘(_cursor, "oneStreamToken");
      final int _cursorIndexOfXstreamTimeZone = oq0.ᠰᠷ᠘(_cursor, "xstreamTimeZone");
      final int _cursorIndexOfXstreamDNSID = oq0.ᠰᠷ᠘(_cursor, "xstreamDNSID");
      final int _cursorIndexOfSubDomainUrl = oq0.ᠰᠷ᠘(_cursor, "subDomainUrl");
      final int _cursorIndexOfXstreamDNSTitle = oq0.ᠰᠷ᠘(_cursor, "xstreamDNSTitle");
      final int _cursorIndexOfLiveDns = oq0.ᠰᠷ᠘(_cursor, "live_dns");
      final int _cursorIndexOfMovieDns = oq0.ᠰᠷ᠘(_cursor, "movie_dns");
      final int _cursorIndexOfSeriesDns = oq0.ᠰᠷ᠘(_cursor, "series_dns");
      final int _cursorIndexOfCatchupDns = oq0.ᠰᠷ᠘(_cursor, "catchup_dns");
      final int _cursorIndexOfEpgDns = oq0.ᠰᠷ᠘(_cursor, "epg_dns");
      final int _cursorIndexOfSportGuideDns = oq0.ᠰᠷ᠘(_cursor, "sport_guide_dns");
      final int _cursorIndexOfAppCode = oq0.ᠰᠷ᠘(_cursor, "appCode");
      final int _cursorIndexOfPlaylistId = oq0.ᠰᠷ᠘(_cursor, "playlist_id");
      final int _cursorIndexOfCloudUserId = oq0.ᠰᠷ᠘(_cursor, "cloud_user_id");
      final int _cursorIndexOfResellerCode = oq0.ᠰᠷ᠘(_cursor, "reseller_code");
      final int _cursorIndexOfUserPlaylistType = oq0.ᠰᠷ᠘(_cursor, "user_playlist_type");
      final int _cursorIndexOfIsLocal = oq0.ᠰᠷ᠘(_cursor, "is_local");
      final int _cursorIndexOfPlaylistStatus = oq0.ᠰᠷ᠘(_cursor, "playlist_status");
      final int _cursorIndexOfMultiProfile = oq0.ᠰᠷ᠘(_cursor, "multi_profile");
      final int _cursorIndexOfSubProfileEnabled = oq0.ᠰᠷ᠘(_cursor, "sub_profile_enabled");
      final int _cursorIndexOfSubProfileLimit = oq0.ᠰᠷ᠘(_cursor, "sub_profile_limit");
      final int _cursorIndexOfMediaUserId = oq0.ᠰᠷ᠘(_cursor, "media_user_id");
      final int _cursorIndexOfActiveProfileId = oq0.ᠰᠷ᠘(_cursor, "active_profile_id");
      final int _cursorIndexOfLoginType = oq0.ᠰᠷ᠘(_cursor, "loginType");
      // The list is presized to the row count. With no matching rows the method returns an empty
      // list, never null.
      final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConnectionInfoModel _item;
        _item = new ConnectionInfoModel();
        final long _tmpUid;
        // Primitive columns such as uid are read without an isNull check. For a NULL value, Cursor
        // leaves the result of getLong implementation-defined, so the model cannot tell a NULL
        // apart from a stored number.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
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
        final boolean _tmpOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnline);
        // Booleans are stored as integers, and any nonzero value reads as true. A stored 2 or -1
        // becomes true, and only 0 becomes false.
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
        // expire_date is read as a plain long with no null check, like the other timestamp columns
        // below.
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
        // last_login is mapped to a boolean, so only whether the stored integer is zero survives.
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
        // This is the same column the WHERE clause filters on. In every returned model it reads 0,
        // so the setter always receives false here.
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSubProfile);
        _tmpIs_sub_profile = _tmp_4 != 0;
        _item.setIs_sub_profile(_tmpIs_sub_profile);
        final long _tmpParent_profile_id;
        // parent_profile_id is a primitive long. A missing parent cannot be represented as null,
        // unlike active_profile_id further down.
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
        final boolean _tmpIsLocal;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_9 != 0;
        _item.setLocal(_tmpIsLocal);
        final int _tmpPlaylistStatus;
        // playlist_status is kept as a raw int, not folded to a boolean, so values other than 0
        // and 1 reach the model unchanged.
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
        // sub_profile_limit is copied as an int with no range check. A negative or zero value
        // passes through unchanged.
        _tmpSubProfileLimit = _cursor.getInt(_cursorIndexOfSubProfileLimit);
        _item.setSubProfileLimit(_tmpSubProfileLimit);
        final String _tmpMediaUserId;
        if (_cursor.isNull(_cursorIndexOfMediaUserId)) {
          _tmpMediaUserId = null;
        } else {
          _tmpMediaUserId = _cursor.getString(_cursorIndexOfMediaUserId);
        }
        _item.setMediaUserId(_tmpMediaUserId);
        // active_profile_id is the only numeric column read into a boxed Long. This keeps NULL as
        // null instead of turning it into a number.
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
        // The model is fully populated before it is added, so callers never see a partly filled
        // item.
        _result.add(_item);
      }
      // The list is built completely before the cursor is closed, so the returned models hold
      // plain values and no reference to the cursor.
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen on a normal return and
      // when an exception leaves the loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateLastLiveUpdated(final long time, final long uid) {
    // The same call comes first in each statement-based method here, before a statement is taken
    // from its holder.
    __db.ᠨᠨ᠓();
    // A statement taken from a holder must be handed back through the same holder. The outer
    // finally does this on every path through the try.
    final mhe _stmt = deleteByUidStatement.ᠳ᠑ᠦ();
    // Parameter positions are 1-based. The order time then uid must match the placeholder order in
    // this statement's SQL, or the two values land in each other's places.
    _stmt.ᠯᠺᠲ(1, time);
    _stmt.ᠯᠺᠲ(2, uid);
    try {
      __db.ᠰᠷ᠘();
      try {
        // If execution throws, the call on the next line is skipped. The call in the inner finally
        // still runs.
        _stmt.ᠿᠳᠻ();
        __db.ᠾᠪᠴ();
      } finally {
        // This runs whether or not execution succeeded, and before the statement is handed back in
        // the outer finally.
        __db.ᠵᠣᠷ();
      }
    } finally {
      // The hand-back goes to deleteByUidStatement, the same holder the statement came from.
      deleteByUidStatement.ᠷ᠗ᠦ(_stmt);
    }
  }

  @Override
  public void insertConnection(final ConnectionInfoModel connectionInfoModel) {
    // This method opens the same bracket as the statement methods, but it works through
    // insertInternal instead of a statement taken from a holder.
    __db.ᠰᠷ᠘();
    try {
      // The DAO itself is passed in, so insertInternal works against this instance and its fields.
      insertInternal(this, connectionInfoModel);
      // This is reached only when insertInternal returns normally. An exception skips it, and the
      // finally still runs.
      __db.ᠾᠪᠴ();
    } finally {
      __db.ᠵᠣᠷ();
    }
  }

  @Override
  public void deleteByUid3(final long uid) {
    __db.ᠨᠨ᠓();
    // This statement comes from deleteAllStatement3 and is returned to it in the outer finally.
    final mhe _stmt = deleteAllStatement3.ᠳ᠑ᠦ();
    // There is a single argument, bound at position 1. Any further placeholder would need
    // _argIndex to advance before the next bind.
    int _argIndex = 1;
    _stmt.ᠯᠺᠲ(_argIndex, uid);
    try {
      __db.ᠰᠷ᠘();
      try {
        // As in updateLastLiveUpdated, the call on the next line runs only when execution
        // succeeds, and the inner finally runs on every path.
        _stmt.ᠿᠳᠻ();
        __db.ᠾᠪᠴ();
      } finally {
        __db.ᠵᠣᠷ();
      }
    } finally {
      deleteAllStatement3.ᠷ᠗ᠦ(_stmt);
    }
  }

  // Call the base class implementations directly, bypassing the transactional overrides here.
  private void super$insertConnection(ConnectionInfoModel model) {
    // This reaches the base class method and skips the override in this class. The call therefore
    // does not go through the bracket used in insertConnection above.
    super.insertConnection(model);
  }

  private void super$updateConnection(ConnectionInfoModel model) {
    super.updateConnection(model);
  }

  private void super$saveConnection(ConnectionInfoModel model) {
    super.saveConnection(model);
  }
}
