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

/**
 * Reads and writes ConnectionInfoModel rows through database. Each write method borrows a
 * statement, binds its arguments by 1-based index, and runs it between ᠰᠷ᠘() and ᠵᠣᠷ(). It then
 * hands the statement back in a finally block.
 */
public final class ConnectionInfoDaoImpl extends DaoBase.BaseConnectionDao {
  public final hfc database;

  /**
   * Backs deleteConnection and takes one argument, the uid.
   */
  public final pcd clearStatement4;

  /**
   * Backs updateDomain rather than any delete method in this class. It takes three arguments in
   * order: domain, beforeDomain, uid.
   */
  public final pcd deleteStatement2;

  /**
   * Backs updateLastLogin and takes the flag as 1 or 0, then the uid.
   */
  public final pcd updateLastLoginStatement;

  /**
   * Returns every row whose last_login matches the flag, one new ConnectionInfoModel per row in
   * cursor order. When no row matches, the list is empty, never null.
   */
  @Override
  public List<ConnectionInfoModel> getConnectionsByLastLogin(final boolean lastfetched) {
    final String sql = "SELECT * From ConnectionInfoModel where last_login=? ";
    final kfc statement = kfc.ᠨᠨ᠓(sql, 1);
    int _argIndex = 1;
    // The flag is bound as exactly 1 or 0, so only rows holding that exact value match. The reader
    // below treats any non-zero value as true, so a stored 2 is read as true yet is not found when
    // lastfetched is true.
    final int _tmp = lastfetched ? 1 : 0;
    // Index 1 binds the single ? in sql.
    statement.ᠯᠺᠲ(_argIndex, _tmp);
    database.ᠨᠨ᠓();
    final Cursor _cursor = ru0.ᠧᠢᠬ(database, statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop, and reused for every row.
      // This means the result does not depend on the column order of SELECT *.
      final int _cursorIndexOfUid = oq0.ᠰᠷ᠘(_cursor, "uid");
      final int _cursorIndexOfFriendlyName1 = oq0.ᠰᠷ᠘(_cursor, "friendly_name");
      final int _cursorIndexOfType1 = oq0.ᠰᠷ᠘(_cursor, "type");
      final int _cursorIndexOfOnline = oq0.ᠰᠷ᠘(_cursor, "online");
      final int _cursorIndexOfDomainUrl = oq0.ᠰᠷ᠘(_cursor, "domain_url");
      final int _cursorIndexOfEpgUrl = oq0.ᠰᠷ᠘(_cursor, "epg_url");
      final int _cursorIndexOfVodUrl = oq0.ᠰᠷ᠘(_cursor, "vod_url");
      final int _cursorIndexOfUsername1 = oq0.ᠰᠷ᠘(_cursor, "username");
      final int _cursorIndexOfPassword1 = oq0.ᠰᠷ᠘(_cursor, "password");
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
      final int _cursorIndexOfMacKey = oq0.ᠰᠷ᠘(_cursor, "isMacKey");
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
      final int _cursorIndexOfLocal = oq0.ᠰᠷ᠘(_cursor, "is_local");
      final int _cursorIndexOfPlaylistStatus = oq0.ᠰᠷ᠘(_cursor, "playlist_status");
      final int _cursorIndexOfMultiProfile = oq0.ᠰᠷ᠘(_cursor, "multi_profile");
      final int _cursorIndexOfSubProfileEnabled = oq0.ᠰᠷ᠘(_cursor, "sub_profile_enabled");
      final int _cursorIndexOfSubProfileLimit = oq0.ᠰᠷ᠘(_cursor, "sub_profile_limit");
      final int _cursorIndexOfMediaUserId = oq0.ᠰᠷ᠘(_cursor, "media_user_id");
      final int _cursorIndexOfActiveProfileId = oq0.ᠰᠷ᠘(_cursor, "active_profile_id");
      final int _cursorIndexOfLoginType = oq0.ᠰᠷ᠘(_cursor, "loginType");
      // Sized to the row count so the list does not grow while filling. With zero rows it stays
      // empty and the loop body never runs.
      final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConnectionInfoModel _item;
        _item = new ConnectionInfoModel();
        final long _tmpUid;
        // Columns read with getLong or getInt have no isNull check, so a NULL in them does not
        // reach the model as null. Of the numeric columns, only active_profile_id keeps NULL as
        // null.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpFriendly_name;
        // Text columns are checked with isNull first, so a NULL column becomes a null field
        // instead of passing through getString.
        if (_cursor.isNull(_cursorIndexOfFriendlyName1)) {
          _tmpFriendly_name = null;
        } else {
          _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName1);
        }
        _item.setFriendly_name(_tmpFriendly_name);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType1)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType1);
        }
        _item.setType(_tmpType);
        final boolean _tmpOnline;
        final int _tmp_1;
        // Booleans are stored as integers: 0 gives false, and any other value gives true, for
        // example 1 or -1.
        _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_1 != 0;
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
        if (_cursor.isNull(_cursorIndexOfUsername1)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername1);
        }
        _item.setUsername(_tmpUsername);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword1)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword1);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLastLogin);
        _tmpLast_login = _tmp_2 != 0;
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
        _tmpIs_default_login_profile = _tmp_3 != 0;
        _item.setIs_default_login_profile(_tmpIs_default_login_profile);
        final boolean _tmpIs_main_profile;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMainProfile);
        _tmpIs_main_profile = _tmp_4 != 0;
        _item.setIs_main_profile(_tmpIs_main_profile);
        final boolean _tmpIs_sub_profile;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSubProfile);
        _tmpIs_sub_profile = _tmp_5 != 0;
        _item.setIs_sub_profile(_tmpIs_sub_profile);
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
        _tmpIs_default_sub_login_profile = _tmp_6 != 0;
        _item.setIs_default_sub_login_profile(_tmpIs_default_sub_login_profile);
        final boolean _tmpLast_sub_profile_login;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLastSubProfileLogin);
        _tmpLast_sub_profile_login = _tmp_7 != 0;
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
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMacKey);
        _tmpIsMacKey = _tmp_8 != 0;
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
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsOneStream);
        _tmpIsOneStream = _tmp_9 != 0;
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
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpIsLocal = _tmp_10 != 0;
        _item.setLocal(_tmpIsLocal);
        // Read with getInt, so a stored value outside the int range does not come back unchanged.
        final int _tmpPlaylistStatus;
        _tmpPlaylistStatus = _cursor.getInt(_cursorIndexOfPlaylistStatus);
        _item.setPlaylistStatus(_tmpPlaylistStatus);
        final boolean _tmpMultiProfile;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMultiProfile);
        _tmpMultiProfile = _tmp_11 != 0;
        _item.setMultiProfile(_tmpMultiProfile);
        final boolean _tmpSubProfileEnabled;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfSubProfileEnabled);
        _tmpSubProfileEnabled = _tmp_12 != 0;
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
        // Boxed Long so that a NULL active_profile_id stays null. Every other numeric column here
        // uses a primitive.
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
      return _result;
    } finally {
      // Runs on normal return and on any exception thrown while reading rows. The cursor is closed
      // and the query statement released once per call either way.
      _cursor.close();
      statement.release();
    }
  }

  /**
   * Binds lastLogin as 1 or 0 and then the uid, and runs updateLastLoginStatement once.
   */
  @Override
  public void updateLastLogin(final boolean lastLogin, final long uid) {
    database.ᠨᠨ᠓();
    // Borrowed here and returned only in the outer finally below. Binding happens before that try,
    // so it must not throw.
    final mhe _stmt = updateLastLoginStatement.ᠳ᠑ᠦ();
    // Indexes are 1-based and must follow the order of the ? placeholders in the borrowed
    // statement. Swapping 1 and 2 would bind the uid as the flag.
    int _argIndex = 1;
    final int _tmp = lastLogin ? 1 : 0;
    _stmt.ᠯᠺᠲ(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.ᠯᠺᠲ(_argIndex, uid);
    try {
      database.ᠰᠷ᠘();
      try {
        // ᠾᠪᠴ() is reached only when ᠿᠳᠻ() returns normally. If ᠿᠳᠻ() throws, the inner finally
        // still calls ᠵᠣᠷ() and the exception propagates to the caller.
        _stmt.ᠿᠳᠻ();
        database.ᠾᠪᠴ();
      } finally {
        database.ᠵᠣᠷ();
      }
    } finally {
      // Hands the statement back whether execution succeeded or threw, so the next call can borrow
      // it again.
      updateLastLoginStatement.ᠷ᠗ᠦ(_stmt);
    }
  }

  /**
   * Runs clearStatement4 with the uid as its only argument. A uid that matches no row is not
   * treated specially here.
   */
  @Override
  public void deleteConnection(final long uid) {
    database.ᠨᠨ᠓();
    final mhe _stmt = clearStatement4.ᠳ᠑ᠦ();
    int _argIndex = 1;
    _stmt.ᠯᠺᠲ(_argIndex, uid);
    try {
      database.ᠰᠷ᠘();
      try {
        // Same pairing as updateLastLogin: ᠾᠪᠴ() follows only a normal return from ᠿᠳᠻ(), while
        // ᠵᠣᠷ() always runs.
        _stmt.ᠿᠳᠻ();
        database.ᠾᠪᠴ();
      } finally {
        database.ᠵᠣᠷ();
      }
    } finally {
      clearStatement4.ᠷ᠗ᠦ(_stmt);
    }
  }

  /**
   * Runs deleteStatement2 with domain, beforeDomain and uid in that order. Either string may be
   * null.
   */
  @Override
  public void updateDomain(final String domain, final String beforeDomain, final long uid) {
    database.ᠨᠨ᠓();
    final mhe _stmt = deleteStatement2.ᠳ᠑ᠦ();
    int _argIndex = 1;
    // A null string goes through the separate call ᠢᠣᠦ. Only non-null strings are passed to ᠷᠾᠰ.
    if (domain == null) {
      _stmt.ᠢᠣᠦ(_argIndex);
    } else {
      _stmt.ᠷᠾᠰ(_argIndex, domain);
    }
    _argIndex = 2;
    if (beforeDomain == null) {
      _stmt.ᠢᠣᠦ(_argIndex);
    } else {
      _stmt.ᠷᠾᠰ(_argIndex, beforeDomain);
    }
    // The uid must stay last, at index 3. Placing it earlier would shift the two strings onto the
    // wrong placeholders.
    _argIndex = 3;
    _stmt.ᠯᠺᠲ(_argIndex, uid);
    try {
      database.ᠰᠷ᠘();
      try {
        _stmt.ᠿᠳᠻ();
        database.ᠾᠪᠴ();
      } finally {
        database.ᠵᠣᠷ();
      }
    } finally {
      // Returned in the outer finally so that a failed execution still gives the statement back
      // for reuse.
      deleteStatement2.ᠷ᠗ᠦ(_stmt);
    }
  }
}
