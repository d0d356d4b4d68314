package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.EntityInsertionAdapter;
import unnamed.RoomDatabase;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;
import unnamed.SupportSQLiteStatement;

/**
 * Maps ConnectionInfoModel rows to and from the database. It reads rows by the is_sub_profile
 * flag, inserts batches, and updates a sub-profile flag through a shared prepared statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectionInfoDaoImpl extends Daos.BaseDao {
    public final RoomDatabase __db;

    // Insertion adapter that insertAll hands the whole varargs array to, inside one transaction.
    public final EntityInsertionAdapter<ConnectionInfoModel> __insertionAdapterOfConnectionInfoModel;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAllProfile;

    // Shared statement used by setSubProfileStatus. Each call acquires it and must release it, or
    // later callers cannot reuse it.
    public final SharedSQLiteStatement __preparedStmtOfSetSubProfileStatus;

    public final SharedSQLiteStatement __preparedStmtOfSetProfileStatus;

    @Override
    public List<ConnectionInfoModel> getProfiles(final boolean issub) {
        // Only rows that store exactly 1 or 0 in is_sub_profile can match, because the flag is
        // bound as 1 or 0. A row holding another non-zero value is read back as true elsewhere but
        // matches neither query.
        final String _sql = "SELECT * From ConnectionInfoModel where  is_sub_profile=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bind positions are 1-based. Position 1 is the single placeholder in the query above.
        int _argIndex = 1;
        final int _tmp;
        // The boolean is bound as 1 or 0, the same encoding the reader below turns back into a
        // boolean.
        _tmp = issub ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is resolved by name once, before the loop, so every row reads by
            // position without repeated name lookups. Because lookup is by name, the column order
            // produced by SELECT * does not matter. A renamed column must be renamed in this
            // string as well.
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
            final int _cursorIndexOfDefaultLiveCategoryl19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLiveCategoryL19");
            final int _cursorIndexOfDefaultVodCategoryl19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVodCategoryL19");
            final int _cursorIndexOfDefaultSeriesCategoryl19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSeriesCategoryL19");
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
            // The list is sized from the cursor's row count. When nothing matches, the loop never
            // runs and an empty list is returned, never null.
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            // moveToNext both advances and tests, so the first call lands on the first row and the
            // loop ends after the last.
            while (_cursor.moveToNext()) {
                final ConnectionInfoModel _item;
                _item = new ConnectionInfoModel();
                final long _tmpUid;
                // uid goes straight into a primitive long with no null check. The model field
                // cannot hold null, so this column is treated as always present.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpFriendly_name;
                // Text columns are checked with isNull before getString so that SQL NULL reaches
                // the model as Java null. Every nullable String field below follows this same
                // two-branch shape.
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
                final int _tmp_1;
                // Booleans are stored as integers and any non-zero value reads as true. For
                // example, 1 and 5 both give true, and only 0 gives false.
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
                // expire_date is read as a raw long with no null check and no unit conversion.
                // Whatever number was stored is handed to the model unchanged.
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
                // The four update-time columns are primitive longs with no null check, like
                // expire_date. They are copied exactly as stored.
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
                // last_login is read as an integer flag, not a time value, and follows the same
                // non-zero-is-true rule as the other booleans.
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
                // parent_profile_id is a primitive long, while sub_profile_id on the next field is
                // read as text. The two ids are not interchangeable types.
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
                final String _tmpDefaultLiveCategoryl19;
                if (_cursor.isNull(_cursorIndexOfDefaultLiveCategoryl19)) {
                    _tmpDefaultLiveCategoryl19 = null;
                } else {
                    _tmpDefaultLiveCategoryl19 = _cursor.getString(_cursorIndexOfDefaultLiveCategoryl19);
                }
                _item.setDefaultLiveCategoryL19(_tmpDefaultLiveCategoryl19);
                final String _tmpDefaultVodCategoryl19;
                if (_cursor.isNull(_cursorIndexOfDefaultVodCategoryl19)) {
                    _tmpDefaultVodCategoryl19 = null;
                } else {
                    _tmpDefaultVodCategoryl19 = _cursor.getString(_cursorIndexOfDefaultVodCategoryl19);
                }
                _item.setDefaultVodCategoryL19(_tmpDefaultVodCategoryl19);
                final String _tmpDefaultSeriesCategoryl19;
                if (_cursor.isNull(_cursorIndexOfDefaultSeriesCategoryl19)) {
                    _tmpDefaultSeriesCategoryl19 = null;
                } else {
                    _tmpDefaultSeriesCategoryl19 = _cursor.getString(_cursorIndexOfDefaultSeriesCategoryl19);
                }
                _item.setDefaultSeriesCategoryL19(_tmpDefaultSeriesCategoryl19);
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
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsLocal);
                _tmpIsLocal = _tmp_10 != 0;
                _item.setLocal(_tmpIsLocal);
                // playlist_status is copied as a plain int with no null check. No value range is
                // enforced here.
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
                // sub_profile_limit is copied as a plain int. This read does not validate it
                // against the number of existing sub-profiles.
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
                // active_profile_id is the one numeric column read into a boxed Long, so SQL NULL
                // stays null instead of collapsing to 0. Keep the isNull check if the type
                // changes, or "no active profile" becomes indistinguishable from id 0.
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
            // The cursor is closed and the statement released on every exit, including when a
            // column lookup or a row read throws. The release pairs with the acquire at the top of
            // the method, so the query object must not be touched after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(final ConnectionInfoModel... connectionInfoModels) {
        // The check runs before the transaction begins, so if it fails no transaction is left
        // open.
        __db.assertNotSuspendingTransaction();
        // The whole batch shares one transaction. If insert throws, setTransactionSuccessful is
        // skipped and endTransaction closes the transaction without marking it successful. Rows
        // from that batch are therefore not committed piecemeal.
        __db.beginTransaction();
        try {
            // An empty array still begins and ends a transaction. The adapter simply receives zero
            // models.
            __insertionAdapterOfConnectionInfoModel.insert(connectionInfoModels);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is always closed, whether the
            // insert succeeded or threw.
            __db.endTransaction();
        }
    }

    @Override
    public void setSubProfileStatus(final boolean enabled, final long uids) {
        // The check comes before the statement is acquired. A failure here leaves nothing to
        // release.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSubProfileStatus.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = enabled ? 1 : 0;
        // Position 1 takes the flag as 1 or 0 and position 2 takes uids. This order must match the
        // placeholders in the shared statement's SQL, or the flag and the id are swapped.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // uids is a single long, so one call updates only the rows that match this one value.
        _stmt.bindLong(_argIndex, uids);
        try {
            // The transaction is opened inside the outer try, so the statement is released even if
            // beginTransaction itself throws.
            __db.beginTransaction();
            try {
                // The affected-row count is discarded. Updating zero rows, for example when no row
                // matches uids, is not reported to the caller.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Release is in the outermost finally, so the shared statement is returned on every
            // path, including a failed update.
            __preparedStmtOfSetSubProfileStatus.release(_stmt);
        }
    }

}
