package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// DAO implementation for ConnectionInfoModel: holds the database reference, the insert, delete and
// update adapters and the shared SQL statements for connection info records.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectionInfoDaoImpl extends DaoBase.BaseConnectionDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ConnectionInfoModel> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> deleteAdapter;

    public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> updateAdapter;

    public final SharedSQLiteStatement resetLiveUpdatedTimeStatement;

    public final SharedSQLiteStatement updateLiveUpdatedTimeStatement;

    public final SharedSQLiteStatement updateLiveUpdatedTime247Statement;

    public final SharedSQLiteStatement resetVodUpdatedTimeStatement;

    public final SharedSQLiteStatement updateVodUpdatedTimeStatement;

    public final SharedSQLiteStatement resetSeriesUpdatedTimeStatement;

    public final SharedSQLiteStatement updateSeriesUpdatedTimeStatement;

    public final SharedSQLiteStatement updateDefaultLoginProfileStatement;

    public final SharedSQLiteStatement updateLastLoginStatement;

    public final SharedSQLiteStatement updateActiveProfileIdStatement;

    public final SharedSQLiteStatement updateDomainStatement;

    public final SharedSQLiteStatement updateSubDomainStatement;

    public final SharedSQLiteStatement updateLastSubProfileLoginStatement;

    public final SharedSQLiteStatement updateLiveUpdatedTimeAndTimeZoneByUidStatement;

    public final SharedSQLiteStatement updateLastLoginByUidStatement;

    public final SharedSQLiteStatement updateLastSubProfileLoginByUidStatement;

    public final SharedSQLiteStatement resetAllLiveUpdatedTimeStatement;

    public final SharedSQLiteStatement deleteByDomainStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public final SharedSQLiteStatement deleteByNameAndDomainStatement;

    public final SharedSQLiteStatement deleteByNameDomainAndSubProfileStatement;

    public final SharedSQLiteStatement updatePlaylistInfoStatement;

    public final SharedSQLiteStatement deleteByUidStatement;



    /**
     * Every adapter and statement is built once here against the same database object and kept in
     * a final field. Each anonymous class only supplies its SQL and, for the three adapters, the
     * binding of an entity.
     */
    public ConnectionInfoDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        // The bind order in bind follows the column list in createQuery: index n fills the nth column.
        this.insertAdapter = new EntityInsertionAdapter<ConnectionInfoModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so an entity whose uid is still 0 is
                // inserted with a NULL key rather than 0; any other uid is written as given.
                // INSERT OR ABORT makes a constraint conflict, such as a repeated key, fail the
                // statement instead of replacing the row. The 62 columns listed here must stay in
                // the same order as the bind indices used in bind below.
                return "INSERT OR ABORT INTO `ConnectionInfoModel` (`uid`,`friendly_name`,`type`,`online`,`domain_url`,`epg_url`,`vod_url`,`username`,`password`,`epg_mode`,`expire_date`,`epg_offset`,`group_channel_numbering`,`last_live_updated_time`,`last_live_updated_time247`,`last_vod_updated_time`,`last_series_updated_time`,`last_login`,`user_agent`,`resolvebeforedomain`,`codelogindata`,`iscodemode`,`codemodetoken`,`is_default_login_profile`,`is_main_profile`,`is_sub_profile`,`parent_profile_id`,`sub_profile_id`,`sub_profile_name`,`is_default_sub_login_profile`,`last_sub_profile_login`,`sub_profile_ic_name`,`deviceActiveCode`,`isMacKey`,`defaultLiveCategoryL19`,`defaultVodCategoryL19`,`defaultSeriesCategoryL19`,`isOneStream`,`oneStreamToken`,`xstreamTimeZone`,`xstreamDNSID`,`subDomainUrl`,`xstreamDNSTitle`,`live_dns`,`movie_dns`,`series_dns`,`catchup_dns`,`epg_dns`,`sport_guide_dns`,`appCode`,`playlist_id`,`cloud_user_id`,`reseller_code`,`user_playlist_type`,`is_local`,`playlist_status`,`multi_profile`,`sub_profile_enabled`,`sub_profile_limit`,`media_user_id`,`active_profile_id`,`loginType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ConnectionInfoModel entity) {
                statement.bindLong(1, entity.getUid());
                // Each nullable string takes the bindNull branch on null instead of bindString, so every index
                // from 1 to 62 is filled on every path.
                if (entity.getFriendly_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFriendly_name());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                final int _tmp;
                // Booleans are written as 1 or 0. The update adapter uses the same encoding, so a
                // row written by either adapter holds the same integer for the same flag.
                _tmp = entity.isOnline() ? 1 : 0;
                statement.bindLong(4, _tmp);
                if (entity.getDomain_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDomain_url());
                }
                if (entity.getEpg_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEpg_url());
                }
                if (entity.getVod_url() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getVod_url());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPassword());
                }
                if (entity.getEpg_mode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEpg_mode());
                }
                // Expire date, like the updated times at indices 14 to 17, has no null branch and
                // goes straight to bindLong.
                statement.bindLong(11, entity.getExpire_date());
                if (entity.getEpg_offset() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEpg_offset());
                }
                if (entity.getGroup_channel_numbering() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getGroup_channel_numbering());
                }
                statement.bindLong(14, entity.getLast_live_updated_time());
                statement.bindLong(15, entity.getLast_live_updated_time247());
                statement.bindLong(16, entity.getLast_vod_updated_time());
                statement.bindLong(17, entity.getLast_series_updated_time());
                final int _tmp_1;
                _tmp_1 = entity.isLast_login() ? 1 : 0;
                statement.bindLong(18, _tmp_1);
                if (entity.getUser_agent() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getUser_agent());
                }
                if (entity.getResolvebeforedomain() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getResolvebeforedomain());
                }
                if (entity.getCodelogindata() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getCodelogindata());
                }
                if (entity.getIscodemode() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getIscodemode());
                }
                if (entity.getCodemodetoken() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getCodemodetoken());
                }
                final int _tmp_2;
                _tmp_2 = entity.isIs_default_login_profile() ? 1 : 0;
                statement.bindLong(24, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.isIs_main_profile() ? 1 : 0;
                statement.bindLong(25, _tmp_3);
                final int _tmp_4;
                _tmp_4 = entity.isIs_sub_profile() ? 1 : 0;
                statement.bindLong(26, _tmp_4);
                statement.bindLong(27, entity.getParent_profile_id());
                if (entity.getSub_profile_id() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getSub_profile_id());
                }
                if (entity.getSub_profile_name() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getSub_profile_name());
                }
                final int _tmp_5;
                _tmp_5 = entity.isIs_default_sub_login_profile() ? 1 : 0;
                statement.bindLong(30, _tmp_5);
                final int _tmp_6;
                _tmp_6 = entity.isLast_sub_profile_login() ? 1 : 0;
                statement.bindLong(31, _tmp_6);
                if (entity.getSub_profile_ic_name() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getSub_profile_ic_name());
                }
                if (entity.getDeviceActiveCode() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getDeviceActiveCode());
                }
                final int _tmp_7;
                _tmp_7 = entity.isMacKey() ? 1 : 0;
                statement.bindLong(34, _tmp_7);
                if (entity.getDefaultLiveCategoryL19() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getDefaultLiveCategoryL19());
                }
                if (entity.getDefaultVodCategoryL19() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getDefaultVodCategoryL19());
                }
                if (entity.getDefaultSeriesCategoryL19() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getDefaultSeriesCategoryL19());
                }
                final int _tmp_8;
                _tmp_8 = entity.isOneStream() ? 1 : 0;
                statement.bindLong(38, _tmp_8);
                if (entity.getOneStreamToken() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getOneStreamToken());
                }
                if (entity.getXstreamTimeZone() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getXstreamTimeZone());
                }
                if (entity.getXstreamDNSID() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getXstreamDNSID());
                }
                if (entity.getSubDomainUrl() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity.getSubDomainUrl());
                }
                if (entity.getXstreamDNSTitle() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getXstreamDNSTitle());
                }
                if (entity.getLive_dns() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, entity.getLive_dns());
                }
                if (entity.getMovie_dns() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getMovie_dns());
                }
                if (entity.getSeries_dns() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, entity.getSeries_dns());
                }
                if (entity.getCatchup_dns() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity.getCatchup_dns());
                }
                if (entity.getEpg_dns() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, entity.getEpg_dns());
                }
                if (entity.getSport_guide_dns() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, entity.getSport_guide_dns());
                }
                if (entity.getAppCode() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, entity.getAppCode());
                }
                if (entity.getPlaylistId() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, entity.getPlaylistId());
                }
                if (entity.getCloudUserId() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity.getCloudUserId());
                }
                if (entity.getResellerCode() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindString(53, entity.getResellerCode());
                }
                if (entity.getUserPlaylistType() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, entity.getUserPlaylistType());
                }
                final int _tmp_9;
                _tmp_9 = entity.isLocal() ? 1 : 0;
                statement.bindLong(55, _tmp_9);
                // Playlist status and, at 59, sub profile limit are bound through bindLong with no null
                // branch.
                statement.bindLong(56, entity.getPlaylistStatus());
                final int _tmp_10;
                _tmp_10 = entity.isMultiProfile() ? 1 : 0;
                statement.bindLong(57, _tmp_10);
                final int _tmp_11;
                _tmp_11 = entity.isSubProfileEnabled() ? 1 : 0;
                statement.bindLong(58, _tmp_11);
                statement.bindLong(59, entity.getSubProfileLimit());
                if (entity.getMediaUserId() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindString(60, entity.getMediaUserId());
                }
                // Active profile id is the one nullable value that goes through bindLong rather than
                // bindString. Null still takes the bindNull branch, so the column can hold NULL.
                if (entity.getActiveProfileId() == null) {
                    statement.bindNull(61);
                } else {
                    statement.bindLong(61, entity.getActiveProfileId());
                }
                if (entity.getLoginType() == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindString(62, entity.getLoginType());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Only the uid picks the row; every other field of the entity is ignored, and an
                // entity whose uid matches no row deletes nothing.
                return "DELETE FROM `ConnectionInfoModel` WHERE `uid` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ConnectionInfoModel entity) {
                statement.bindLong(1, entity.getUid());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The SET list takes 62 values and the WHERE clause a 63rd. The row is found by
                // its uid, and uid is also rewritten with the same value from the same entity, so
                // this adapter cannot move a row to a new uid. UPDATE OR ABORT fails the statement
                // on a constraint conflict instead of skipping the row.
                return "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`friendly_name` = ?,`type` = ?,`online` = ?,`domain_url` = ?,`epg_url` = ?,`vod_url` = ?,`username` = ?,`password` = ?,`epg_mode` = ?,`expire_date` = ?,`epg_offset` = ?,`group_channel_numbering` = ?,`last_live_updated_time` = ?,`last_live_updated_time247` = ?,`last_vod_updated_time` = ?,`last_series_updated_time` = ?,`last_login` = ?,`user_agent` = ?,`resolvebeforedomain` = ?,`codelogindata` = ?,`iscodemode` = ?,`codemodetoken` = ?,`is_default_login_profile` = ?,`is_main_profile` = ?,`is_sub_profile` = ?,`parent_profile_id` = ?,`sub_profile_id` = ?,`sub_profile_name` = ?,`is_default_sub_login_profile` = ?,`last_sub_profile_login` = ?,`sub_profile_ic_name` = ?,`deviceActiveCode` = ?,`isMacKey` = ?,`defaultLiveCategoryL19` = ?,`defaultVodCategoryL19` = ?,`defaultSeriesCategoryL19` = ?,`isOneStream` = ?,`oneStreamToken` = ?,`xstreamTimeZone` = ?,`xstreamDNSID` = ?,`subDomainUrl` = ?,`xstreamDNSTitle` = ?,`live_dns` = ?,`movie_dns` = ?,`series_dns` = ?,`catchup_dns` = ?,`epg_dns` = ?,`sport_guide_dns` = ?,`appCode` = ?,`playlist_id` = ?,`cloud_user_id` = ?,`reseller_code` = ?,`user_playlist_type` = ?,`is_local` = ?,`playlist_status` = ?,`multi_profile` = ?,`sub_profile_enabled` = ?,`sub_profile_limit` = ?,`media_user_id` = ?,`active_profile_id` = ?,`loginType` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ConnectionInfoModel entity) {
                // Binding here follows the insert adapter index for index, so any column added to
                // one adapter needs the same index in the other, with uid moving to the last
                // position here.
                statement.bindLong(1, entity.getUid());
                if (entity.getFriendly_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFriendly_name());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                final int _tmp;
                _tmp = entity.isOnline() ? 1 : 0;
                statement.bindLong(4, _tmp);
                if (entity.getDomain_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDomain_url());
                }
                if (entity.getEpg_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEpg_url());
                }
                if (entity.getVod_url() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getVod_url());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPassword());
                }
                if (entity.getEpg_mode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEpg_mode());
                }
                statement.bindLong(11, entity.getExpire_date());
                if (entity.getEpg_offset() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEpg_offset());
                }
                if (entity.getGroup_channel_numbering() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getGroup_channel_numbering());
                }
                statement.bindLong(14, entity.getLast_live_updated_time());
                statement.bindLong(15, entity.getLast_live_updated_time247());
                statement.bindLong(16, entity.getLast_vod_updated_time());
                statement.bindLong(17, entity.getLast_series_updated_time());
                final int _tmp_1;
                _tmp_1 = entity.isLast_login() ? 1 : 0;
                statement.bindLong(18, _tmp_1);
                if (entity.getUser_agent() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getUser_agent());
                }
                if (entity.getResolvebeforedomain() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getResolvebeforedomain());
                }
                if (entity.getCodelogindata() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getCodelogindata());
                }
                if (entity.getIscodemode() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getIscodemode());
                }
                if (entity.getCodemodetoken() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getCodemodetoken());
                }
                final int _tmp_2;
                _tmp_2 = entity.isIs_default_login_profile() ? 1 : 0;
                statement.bindLong(24, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.isIs_main_profile() ? 1 : 0;
                statement.bindLong(25, _tmp_3);
                final int _tmp_4;
                _tmp_4 = entity.isIs_sub_profile() ? 1 : 0;
                statement.bindLong(26, _tmp_4);
                statement.bindLong(27, entity.getParent_profile_id());
                if (entity.getSub_profile_id() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getSub_profile_id());
                }
                if (entity.getSub_profile_name() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getSub_profile_name());
                }
                final int _tmp_5;
                _tmp_5 = entity.isIs_default_sub_login_profile() ? 1 : 0;
                statement.bindLong(30, _tmp_5);
                final int _tmp_6;
                _tmp_6 = entity.isLast_sub_profile_login() ? 1 : 0;
                statement.bindLong(31, _tmp_6);
                if (entity.getSub_profile_ic_name() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getSub_profile_ic_name());
                }
                if (entity.getDeviceActiveCode() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getDeviceActiveCode());
                }
                final int _tmp_7;
                _tmp_7 = entity.isMacKey() ? 1 : 0;
                statement.bindLong(34, _tmp_7);
                if (entity.getDefaultLiveCategoryL19() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getDefaultLiveCategoryL19());
                }
                if (entity.getDefaultVodCategoryL19() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getDefaultVodCategoryL19());
                }
                if (entity.getDefaultSeriesCategoryL19() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getDefaultSeriesCategoryL19());
                }
                final int _tmp_8;
                _tmp_8 = entity.isOneStream() ? 1 : 0;
                statement.bindLong(38, _tmp_8);
                if (entity.getOneStreamToken() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getOneStreamToken());
                }
                if (entity.getXstreamTimeZone() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getXstreamTimeZone());
                }
                if (entity.getXstreamDNSID() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getXstreamDNSID());
                }
                if (entity.getSubDomainUrl() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity.getSubDomainUrl());
                }
                if (entity.getXstreamDNSTitle() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getXstreamDNSTitle());
                }
                if (entity.getLive_dns() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, entity.getLive_dns());
                }
                if (entity.getMovie_dns() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getMovie_dns());
                }
                if (entity.getSeries_dns() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, entity.getSeries_dns());
                }
                if (entity.getCatchup_dns() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity.getCatchup_dns());
                }
                if (entity.getEpg_dns() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, entity.getEpg_dns());
                }
                if (entity.getSport_guide_dns() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, entity.getSport_guide_dns());
                }
                if (entity.getAppCode() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, entity.getAppCode());
                }
                if (entity.getPlaylistId() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, entity.getPlaylistId());
                }
                if (entity.getCloudUserId() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity.getCloudUserId());
                }
                if (entity.getResellerCode() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindString(53, entity.getResellerCode());
                }
                if (entity.getUserPlaylistType() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, entity.getUserPlaylistType());
                }
                final int _tmp_9;
                _tmp_9 = entity.isLocal() ? 1 : 0;
                statement.bindLong(55, _tmp_9);
                statement.bindLong(56, entity.getPlaylistStatus());
                final int _tmp_10;
                _tmp_10 = entity.isMultiProfile() ? 1 : 0;
                statement.bindLong(57, _tmp_10);
                final int _tmp_11;
                _tmp_11 = entity.isSubProfileEnabled() ? 1 : 0;
                statement.bindLong(58, _tmp_11);
                statement.bindLong(59, entity.getSubProfileLimit());
                if (entity.getMediaUserId() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindString(60, entity.getMediaUserId());
                }
                if (entity.getActiveProfileId() == null) {
                    statement.bindNull(61);
                } else {
                    statement.bindLong(61, entity.getActiveProfileId());
                }
                if (entity.getLoginType() == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindString(62, entity.getLoginType());
                }
                // Index 63 fills the WHERE uid = ? placeholder. It must stay after the 62 SET
                // values, or the update looks up the wrong row.
                statement.bindLong(63, entity.getUid());
            }
        };
        // Writes -1 into the live updated time for the matched uid, leaving the 24/7 time
        // unchanged.
        this.resetLiveUpdatedTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The uid is matched with LIKE rather than =, so the comparison is done on text,
                // and a bound value holding % or _ matches every uid that fits the pattern, not
                // just one row. The same holds for every statement below that uses uid LIKE ?.
                // This one writes -1 with no value bound, so only the uid goes in at index 1.
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time = -1 WHERE uid LIKE ?";
                return _query;
            }
        };
        // Every single-column update from here through the sub profile login statement binds the
        // new value at index 1 and the uid at index 2.
        this.updateLiveUpdatedTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        // Updates the 24/7 time separately from last_live_updated_time; neither statement touches
        // the other column.
        this.updateLiveUpdatedTime247Statement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time247 = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        // Same -1 reset as the live statement, but for the VOD updated time.
        this.resetVodUpdatedTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET last_vod_updated_time = -1 WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateVodUpdatedTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET last_vod_updated_time = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        // Same -1 reset as the live statement, but for the series updated time.
        this.resetSeriesUpdatedTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET last_series_updated_time = -1 WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateSeriesUpdatedTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET last_series_updated_time = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateDefaultLoginProfileStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET is_default_login_profile = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateLastLoginStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET last_login = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateActiveProfileIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET active_profile_id = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateDomainStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Bind order: domain_url 1, resolvebeforedomain 2, xstreamDNSID 3, xstreamDNSTitle
                // 4, uid 5. All four columns are written together, so a caller that changes only
                // the domain must pass the current values of the other three or they are
                // overwritten.
                final String _query = "UPDATE ConnectionInfoModel SET domain_url = ?,resolvebeforedomain=?,xstreamDNSID=?, xstreamDNSTitle=? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateSubDomainStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Bind order: subDomainUrl 1, resolvebeforedomain 2, uid 3. This shares
                // resolvebeforedomain with the domain statement above, so whichever of the two
                // runs last decides its value.
                final String _query = "UPDATE ConnectionInfoModel SET subDomainUrl = ? ,resolvebeforedomain=? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateLastSubProfileLoginStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET last_sub_profile_login = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateLiveUpdatedTimeAndTimeZoneByUidStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches uid with = instead of LIKE, so only rows whose uid equals the bound
                // value change. Bind order: last_live_updated_time 1, xstreamTimeZone 2, uid 3.
                // The 24/7 time is left alone.
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time=?,xstreamTimeZone=? WHERE uid =?";
                return _query;
            }
        };
        // Same column as the LIKE-based last_login statement, but matched with =. Bind order:
        // value 1, uid 2.
        this.updateLastLoginByUidStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET last_login=? WHERE uid =?";
                return _query;
            }
        };
        // Same column as the LIKE-based sub profile login statement, but matched with =. Bind
        // order: value 1, uid 2.
        this.updateLastSubProfileLoginByUidStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE ConnectionInfoModel SET last_sub_profile_login=? WHERE uid =?";
                return _query;
            }
        };
        this.resetAllLiveUpdatedTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Has no WHERE clause, so it hits every row, unlike the single-uid reset above.
                // The -1 is a quoted text literal; SQLite stores it as the integer -1 only where
                // the column has numeric affinity.
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time='-1'";
                return _query;
            }
        };
        this.deleteByDomainStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // In SQL, = never matches NULL, so binding null here deletes nothing, even rows
                // whose domain_url is NULL.
                final String _query = "DELETE From ConnectionInfoModel WHERE domain_url=?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Has no WHERE clause and empties the whole table.
                final String _query = "DELETE From ConnectionInfoModel";
                return _query;
            }
        };
        this.deleteByNameAndDomainStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Both values must be non-null to match any row, because = never matches NULL.
                // Rows are removed for every sub profile under that name and domain.
                final String _query = "DELETE From ConnectionInfoModel WHERE friendly_name =? AND domain_url =?";
                return _query;
            }
        };
        this.deleteByNameDomainAndSubProfileStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // All three values must be non-null to match, because = never matches NULL. Unlike
                // the statement above, only the row for this sub_profile_name is removed.
                final String _query = "DELETE From ConnectionInfoModel WHERE friendly_name =? AND domain_url =? AND sub_profile_name=?";
                return _query;
            }
        };
        this.updatePlaylistInfoStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // is_local is set to 0 inside the SQL, not bound, so every row this touches ends
                // with is_local = 0 whatever the caller holds. Bind order: playlist_id 1,
                // cloud_user_id 2, reseller_code 3, user_playlist_type 4, playlist_status 5, uid
                // 6.
                final String _query = "UPDATE ConnectionInfoModel SET playlist_id=?, cloud_user_id=?, reseller_code=?, user_playlist_type=?, is_local=0, playlist_status=? WHERE uid=?";
                return _query;
            }
        };
        this.deleteByUidStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches uid with =, like the delete adapter, but takes the uid directly instead
                // of a whole entity.
                final String _query = "DELETE From ConnectionInfoModel WHERE uid=?";
                return _query;
            }
        };
    }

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
    database.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal and without copying the cursor.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Whether any row changes depends on the adapter's statement matching an existing row. A
      // model with no matching row leaves the table unchanged and raises no error.
      updateAdapter.handle(connectionInfoModel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final ConnectionInfoModel connectionInfoModel) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The number of deleted rows is not returned. Callers cannot tell from this method whether
      // the row existed.
      deleteAdapter.handle(connectionInfoModel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateActiveProfileId(final long profileUid, final Long activeProfileId) {
    database.assertNotSuspendingTransaction();
    // The prepared statement is shared across calls. It is acquired here and must be released
    // exactly once, as the outer finally does.
    final SupportSQLiteStatement _stmt = updateActiveProfileIdStatement.acquire();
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
      database.beginTransaction();
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the change
        // back.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateActiveProfileIdStatement.release(_stmt);
    }
  }

/**
 * Sets the online flag for the row identified by uid. A uid that matches no row changes nothing
 * and raises no error.
 */
@Override
public void updateOnline(final boolean online, final long uid) {
    // This check runs before the statement is acquired, so a call made from the wrong context
    // fails before it holds any shared resource.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDefaultLoginProfileStatement.acquire();
    int _argIndex = 1;
    // The flag is stored as an integer. Reads treat any nonzero value as true, so 1 and 0 are the
    // only values written here.
    final int _tmp = online ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Bind indexes start at 1 and must follow the order of the placeholders in the statement's
    // SQL: online first, uid second.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    try {
        // The single update runs in its own transaction, so it commits or rolls back as one step.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls the update back, even when
            // executeUpdateDelete returned normally.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    } finally {
        // This is in the outer finally, so the shared statement is released even if
        // beginTransaction or the update throws.
        updateDefaultLoginProfileStatement.release(_stmt);
    }
}

    /**
     * Returns every row whose type matches the argument under SQL LIKE. % and _ in the argument
     * act as wildcards, and SQLite compares ASCII letters without regard to case. No match gives
     * an empty list, never null.
     */
    @Override
  public List<ConnectionInfoModel> getConnectionsByType(final String type) {
    final String _sql = "SELECT * From ConnectionInfoModel WHERE type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL. "type LIKE NULL" is never true, so a null argument always
    // returns an empty list rather than the rows with a null type.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    database.assertNotSuspendingTransaction();
    // The cursor and the acquired query must both be freed, which the finally block at the end
    // does.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each index is looked up once, before the loop. Every lookup throws if its column is
      // missing from the result, so renaming or dropping any of these columns makes this whole
      // method fail.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      // The strings are the column names that count. Several variables differ from their column,
      // for example this one reads domain_url and XstreamServerStatus reads playlist_status.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_url");
      final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_url");
      final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_url");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_mode");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
      final int _cursorIndexOfEPGOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_offset");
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
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamTimeZone");
      final int _cursorIndexOfDnsID = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamDNSID");
      final int _cursorIndexOfSubDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subDomainUrl");
      final int _cursorIndexOfXstreamDNSTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamDNSTitle");
      final int _cursorIndexOfLiveDns = CursorUtil.getColumnIndexOrThrow(_cursor, "live_dns");
      final int _cursorIndexOfMovieDns = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_dns");
      final int _cursorIndexOfSeriesDns = CursorUtil.getColumnIndexOrThrow(_cursor, "series_dns");
      final int _cursorIndexOfCatchupDns = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_dns");
      final int _cursorIndexOfEpgDns = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_dns");
      final int _cursorIndexOfSportsDns = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_guide_dns");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appCode");
      final int _cursorIndexOfPlaylistid = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfCloudUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_user_id");
      final int _cursorIndexOfResellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reseller_code");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_playlist_type");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfXstreamServerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_status");
      final int _cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_profile");
      final int _cursorIndexOfSubProfileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_enabled");
      final int _cursorIndexOfSubProfileLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_limit");
      final int _cursorIndexOfXStreamMediaUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "media_user_id");
      final int _cursorIndexOfActiveProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_profile_id");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      // The list is sized from the row count up front. An empty result leaves it empty, and it is
      // still returned.
      final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConnectionInfoModel _item;
        _item = new ConnectionInfoModel();
        final long _tmpUid;
        // uid and the other primitive long and int columns are read without a null check, because
        // their setters take primitive values.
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
        // Any nonzero value, not just 1, reads as true. Every boolean column below follows the
        // same rule.
        _tmpOnline = _tmp_1 != 0;
        _item.setOnline(_tmpOnline);
        final String _tmpDomain_url;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpDomain_url = null;
        } else {
          _tmpDomain_url = _cursor.getString(_cursorIndexOfUrl);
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
        // expire_date is read as a long, with the unit left to the model. It has no null check,
        // like the other primitive columns.
        _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpire);
        _item.setExpire_date(_tmpExpire_date);
        final String _tmpEpg_offset;
        if (_cursor.isNull(_cursorIndexOfEPGOffset)) {
          _tmpEpg_offset = null;
        } else {
          _tmpEpg_offset = _cursor.getString(_cursorIndexOfEPGOffset);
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
        // last_login is read as a flag, not as a time, even though the update-time columns just
        // above it are longs.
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
        // iscodemode is read as text and kept as it is. It is not converted like the 0/nonzero
        // flag columns around it.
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
        // parent_profile_id is read as a primitive long, so a row cannot report it as absent.
        // active_profile_id, below, can.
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
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsMacKey);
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
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpXstreamTimeZone = null;
        } else {
          _tmpXstreamTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _item.setXstreamTimeZone(_tmpXstreamTimeZone);
        final String _tmpXstreamDNSID;
        if (_cursor.isNull(_cursorIndexOfDnsID)) {
          _tmpXstreamDNSID = null;
        } else {
          _tmpXstreamDNSID = _cursor.getString(_cursorIndexOfDnsID);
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
        if (_cursor.isNull(_cursorIndexOfSportsDns)) {
          _tmpSport_guide_dns = null;
        } else {
          _tmpSport_guide_dns = _cursor.getString(_cursorIndexOfSportsDns);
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
        if (_cursor.isNull(_cursorIndexOfPlaylistid)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistid);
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
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserPlaylistType = null;
        } else {
          _tmpUserPlaylistType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserPlaylistType(_tmpUserPlaylistType);
        final boolean _tmpIs_local;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIs_local = _tmp_10 != 0;
        _item.setLocal(_tmpIs_local);
        final int _tmpPlaylistStatus;
        // playlist_status is kept as the raw int. No mapping happens in this method.
        _tmpPlaylistStatus = _cursor.getInt(_cursorIndexOfXstreamServerStatus);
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
        if (_cursor.isNull(_cursorIndexOfXStreamMediaUserID)) {
          _tmpMediaUserId = null;
        } else {
          _tmpMediaUserId = _cursor.getString(_cursorIndexOfXStreamMediaUserID);
        }
        _item.setMediaUserId(_tmpMediaUserId);
        // This is the only boxed numeric column here, so a database NULL reaches the model as null
        // instead of a number.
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
      // Returning from inside the try still runs the finally block, so the caller gets a plain
      // list with nothing left open.
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both run even when a column lookup or a
      // read throws part way through.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Wraps superInsert2 so that every write it makes commits together or rolls back together.
     */
    @Override
  public void insert2(final ConnectionInfoModel connectionInfoModel) {
    database.beginTransaction();
    try {
      // Runs the inherited implementation inside this transaction.
      superInsert2(this, connectionInfoModel);
      // This is reached only if superInsert2 returns normally. If it throws, endTransaction rolls
      // back any of its writes, and the exception passes on to the caller.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<ConnectionInfoModel> getConnectionInfos() {
    // Reads every row with no filter or ORDER BY, so the list follows whatever order the database
    // returns. An empty table gives an empty list, never null.
    final String _sql = "SELECT * From ConnectionInfoModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the blocking query starts, so a misplaced call fails at once instead of
    // running the read.
    database.assertNotSuspendingTransaction();
    // The cursor and the acquired query are both freed only in the finally block below, so every
    // path after this line must stay inside that try.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDomainStatement.acquire();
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
      database.beginTransaction();
      try {
        // The affected-row count is discarded. A uid that matches no row completes without any
        // error or signal to the caller.
        _stmt.executeUpdateDelete();
        // The transaction is marked successful only after the update returns. If it throws,
        // endTransaction runs without this mark and the change is rolled back.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateDomainStatement.release(_stmt);
    }
  }

  /**
   * The uid is the first Java parameter but is bound sixth, after the five values. The binding
   * order, not the signature, decides where each value lands.
   */
  @Override
  public void updatePlaylistInfo(final long uid, final String playlistId, final String cloudUserId,
      final String resellerCode, final String userPlaylistType, final int playlistStatus) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updatePlaylistInfoStatement.acquire();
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
      database.beginTransaction();
      try {
        // As above, the row count is dropped, so an update for an unknown uid finishes silently.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updatePlaylistInfoStatement.release(_stmt);
    }
  }

    /**
     * Returns every stored connection whose deviceActiveCode equals the given code, fully
     * populated from all columns. Returns an empty list when none match.
     */
    @Override
    public List<ConnectionInfoModel> findByDeviceActiveCode(final String DeviceActiveCode) {
        final String _sql = "SELECT * From ConnectionInfoModel where deviceActiveCode= ?";
        // The argument count given here must match the number of ? placeholders in the SQL. This
        // one has one.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding NULL makes the clause read "deviceActiveCode = NULL", which is never true in
        // SQL, so a null code always yields an empty list and never the rows whose code is NULL.
        // Matching those rows would need an IS NULL query.
        if (DeviceActiveCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, DeviceActiveCode);
        }
        // This is a blocking call. The check fails fast when it is made on a thread that holds a
        // coroutine-based (suspending) transaction, where a blocking query could deadlock.
        database.assertNotSuspendingTransaction();
        // The cursor is used directly, not copied, and no cancellation signal is passed, so the
        // query runs to completion once started.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // These lookups run once, before the loop, so each row is read by position. Because
            // the query is SELECT *, renaming or dropping any of these columns in the table makes
            // the lookup throw here before a single row is read.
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
            // The list is pre-sized to the cursor's row count. With no match the loop never runs
            // and an empty list is returned, never null.
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            // Rows come back in whatever order SQLite returns them, since the query has no ORDER
            // BY.
            while (_cursor.moveToNext()) {
                final ConnectionInfoModel _item;
                _item = new ConnectionInfoModel();
                // uid is read as a primitive long without an isNull check, unlike the text columns
                // that follow.
                final long _tmpUid;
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
                // Flags are stored as integers and read back as true for any non-zero value, not
                // only 1. Writers may store any non-zero integer; readers only test against zero.
                final boolean _tmpOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOnline);
                // The same zero test applies to every boolean column below.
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
                // Like the other long and int columns without an isNull check, this goes straight
                // into a primitive, so the model never sees a null here.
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
                // playlist_status and sub_profile_limit are plain ints, read the same way as the
                // long columns, with no null check.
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
                // active_profile_id is read into a boxed Long behind an isNull check, so a stored
                // NULL reaches the model as null. Every other numeric column here goes into a
                // primitive with no null check.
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
            // The list is returned before the finally block runs, but every value has already been
            // copied out of the cursor. Closing the cursor does not affect the result.
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when a
            // column lookup throws. Releasing returns the query object for reuse, so it must not
            // be touched after this point.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the connection row with the given uid inside its own transaction. An unknown uid is
     * not an error.
     */
    @Override
    public void deleteByUid(final long uid) {
        // The suspending-transaction check runs before the statement is acquired, so a failing
        // check never leaves a pooled statement checked out.
        database.assertNotSuspendingTransaction();
        // The delete statement is shared and pooled. It is taken here and handed back in the outer
        // finally, so it is never held past this call.
        final SupportSQLiteStatement stmt = deleteByUidStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, uid);
        // The outer try starts right after the statement is acquired. This way the statement is
        // released even if beginTransaction itself fails.
        try {
            database.beginTransaction();
            try {
                // The number of deleted rows is discarded. Deleting a uid that does not exist is
                // not reported and simply changes nothing.
                stmt.executeUpdateDelete();
                // Only when the delete completes is the transaction marked successful. If
                // executeUpdateDelete throws, endTransaction rolls it back and the exception
                // propagates to the caller.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByUidStatement.release(stmt);
        }
    }

    /**
     * Looks up the uid of a connection by its friendly name and DNS id. Both must match exactly,
     * since the comparison is plain equality.
     */
    @Override
    public long findUidByNameAndDnsId(final String friendlyName, final String xstreamDnsId) {
        final String _sql = "SELECT uid From ConnectionInfoModel WHERE friendly_name = ? AND xstreamDNSID = ?";
        // There are two placeholders, bound in order: friendly name first, then DNS id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null friendly name binds NULL, and "friendly_name = NULL" never matches. The lookup
        // then falls through to the 0 result.
        if (friendlyName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendlyName);
        }
        _argIndex = 2;
        // As with the name, a null DNS id binds NULL and so never matches. Rows saved with a NULL
        // xstreamDNSID cannot be found here and the method returns 0.
        if (xstreamDnsId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, xstreamDnsId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Only the first row is read. With no ORDER BY, which uid comes back is undefined when
            // several rows share the same name and DNS id.
            if (_cursor.moveToFirst()) {
                // Column 0 is uid, the only column selected, so it is read by position without a
                // name lookup.
                return _cursor.getLong(0);
            } else {
                // With no matching row the result is 0, so callers have to treat 0 as "not found"
                // rather than as a real uid.
                return 0L;
            }
        } finally {
            // As in the list query, the cursor is closed and the pooled query released whether a
            // row was found or not.
            _cursor.close();
            _statement.release();
        }
    }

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
     * the SQL of deleteByNameAndDomainStatement.
     */
    @Override
    public void updateUrl(String friendly_name, String url) {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool and must be released in the outer finally,
        // or the pool keeps handing out a statement that is still in use.
        SupportSQLiteStatement statement = this.deleteByNameAndDomainStatement.acquire();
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
            this.deleteByNameAndDomainStatement.release(statement);
        }
    }

    /**
     * The bind order is milli at 1, time zone at 2 and uid at 3, and it must match the
     * placeholders of updateLiveUpdatedTimeAndTimeZoneByUidStatement. The uid is bound last, so it is the row selector.
     */
    @Override
    public void updateTimeZone(long uid, long milli, String xstreamTimeZone) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateLiveUpdatedTimeAndTimeZoneByUidStatement.acquire();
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
            this.updateLiveUpdatedTimeAndTimeZoneByUidStatement.release(statement);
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

    /**
     * Returns the first row whose last_live_updated_time is set and not -1, as a new model, or
     * null when no row matches.
     */
    @Override
    public ConnectionInfoModel getLiveConnectionInfo() {
        // Rows whose last_live_updated_time is NULL are excluded as well. In SQL, NULL != -1
        // yields NULL rather than true, so only rows holding an actual value other than -1 match.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE last_live_updated_time != -1";
        // The second argument is the number of bind arguments, which is zero because the SQL has
        // no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indices are looked up by column name, so the column order produced by SELECT * does
            // not matter. A column that is renamed or dropped in the table throws here, before any
            // row is read.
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
            final int _cursorIndexOfOneStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneStream");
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
            final int _cursorIndexOfSubProfileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_enabled");
            final int _cursorIndexOfSubProfileLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_limit");
            final int _cursorIndexOfMediaUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_user_id");
            final int _cursorIndexOfActiveProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_profile_id");
            final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
            final ConnectionInfoModel _result;
            // Only the first row is mapped. The query has no ORDER BY, so when several rows match,
            // SQLite decides which comes first. With no matching row the method returns null, not
            // an empty model.
            if (_cursor.moveToFirst()) {
                _result = new ConnectionInfoModel();
                final long _tmpUid;
                // Long and int columns are read without an isNull check, so a NULL in uid or any
                // other primitive column is not mapped to null. What getLong or getInt returns for
                // such a cell depends on the Cursor implementation.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpFriendly_name;
                // The isNull check keeps an SQL NULL as a Java null instead of relying on what
                // getString returns for a NULL cell. Every text column below follows the same
                // pattern.
                if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
                    _tmpFriendly_name = null;
                } else {
                    _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
                }
                _result.setFriendly_name(_tmpFriendly_name);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final boolean _tmpOnline;
                // Flags are stored as integers and any non-zero value maps to true. For example, 1
                // or -1 gives true, and only 0 gives false.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOnline);
                _tmpOnline = _tmp != 0;
                _result.setOnline(_tmpOnline);
                final String _tmpDomain_url;
                if (_cursor.isNull(_cursorIndexOfDomainUrl)) {
                    _tmpDomain_url = null;
                } else {
                    _tmpDomain_url = _cursor.getString(_cursorIndexOfDomainUrl);
                }
                _result.setDomain_url(_tmpDomain_url);
                final String _tmpEpg_url;
                if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
                    _tmpEpg_url = null;
                } else {
                    _tmpEpg_url = _cursor.getString(_cursorIndexOfEpgUrl);
                }
                _result.setEpg_url(_tmpEpg_url);
                final String _tmpVod_url;
                if (_cursor.isNull(_cursorIndexOfVodUrl)) {
                    _tmpVod_url = null;
                } else {
                    _tmpVod_url = _cursor.getString(_cursorIndexOfVodUrl);
                }
                _result.setVod_url(_tmpVod_url);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                _result.setUsername(_tmpUsername);
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                _result.setPassword(_tmpPassword);
                final String _tmpEpg_mode;
                if (_cursor.isNull(_cursorIndexOfEpgMode)) {
                    _tmpEpg_mode = null;
                } else {
                    _tmpEpg_mode = _cursor.getString(_cursorIndexOfEpgMode);
                }
                _result.setEpg_mode(_tmpEpg_mode);
                final long _tmpExpire_date;
                _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpireDate);
                _result.setExpire_date(_tmpExpire_date);
                final String _tmpEpg_offset;
                if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
                    _tmpEpg_offset = null;
                } else {
                    _tmpEpg_offset = _cursor.getString(_cursorIndexOfEpgOffset);
                }
                _result.setEpg_offset(_tmpEpg_offset);
                final String _tmpGroup_channel_numbering;
                if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
                    _tmpGroup_channel_numbering = null;
                } else {
                    _tmpGroup_channel_numbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
                }
                _result.setGroup_channel_numbering(_tmpGroup_channel_numbering);
                final long _tmpLast_live_updated_time;
                _tmpLast_live_updated_time = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime);
                _result.setLast_live_updated_time(_tmpLast_live_updated_time);
                final long _tmpLast_live_updated_time247;
                _tmpLast_live_updated_time247 = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime247);
                _result.setLast_live_updated_time247(_tmpLast_live_updated_time247);
                final long _tmpLast_vod_updated_time;
                _tmpLast_vod_updated_time = _cursor.getLong(_cursorIndexOfLastVodUpdatedTime);
                _result.setLast_vod_updated_time(_tmpLast_vod_updated_time);
                final long _tmpLast_series_updated_time;
                _tmpLast_series_updated_time = _cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime);
                _result.setLast_series_updated_time(_tmpLast_series_updated_time);
                final boolean _tmpLast_login;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
                _tmpLast_login = _tmp_1 != 0;
                _result.setLast_login(_tmpLast_login);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _result.setUser_agent(_tmpUser_agent);
                final String _tmpResolvebeforedomain;
                if (_cursor.isNull(_cursorIndexOfResolvebeforedomain)) {
                    _tmpResolvebeforedomain = null;
                } else {
                    _tmpResolvebeforedomain = _cursor.getString(_cursorIndexOfResolvebeforedomain);
                }
                _result.setResolvebeforedomain(_tmpResolvebeforedomain);
                final String _tmpCodelogindata;
                if (_cursor.isNull(_cursorIndexOfCodelogindata)) {
                    _tmpCodelogindata = null;
                } else {
                    _tmpCodelogindata = _cursor.getString(_cursorIndexOfCodelogindata);
                }
                _result.setCodelogindata(_tmpCodelogindata);
                // iscodemode is read as text, unlike the integer flags converted with != 0, so its
                // setter receives the stored string or null.
                final String _tmpIscodemode;
                if (_cursor.isNull(_cursorIndexOfIscodemode)) {
                    _tmpIscodemode = null;
                } else {
                    _tmpIscodemode = _cursor.getString(_cursorIndexOfIscodemode);
                }
                _result.setIscodemode(_tmpIscodemode);
                final String _tmpCodemodetoken;
                if (_cursor.isNull(_cursorIndexOfCodemodetoken)) {
                    _tmpCodemodetoken = null;
                } else {
                    _tmpCodemodetoken = _cursor.getString(_cursorIndexOfCodemodetoken);
                }
                _result.setCodemodetoken(_tmpCodemodetoken);
                final boolean _tmpIs_default_login_profile;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
                _tmpIs_default_login_profile = _tmp_2 != 0;
                _result.setIs_default_login_profile(_tmpIs_default_login_profile);
                final boolean _tmpIs_main_profile;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainProfile);
                _tmpIs_main_profile = _tmp_3 != 0;
                _result.setIs_main_profile(_tmpIs_main_profile);
                final boolean _tmpIs_sub_profile;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSubProfile);
                _tmpIs_sub_profile = _tmp_4 != 0;
                _result.setIs_sub_profile(_tmpIs_sub_profile);
                final long _tmpParent_profile_id;
                _tmpParent_profile_id = _cursor.getLong(_cursorIndexOfParentProfileId);
                _result.setParent_profile_id(_tmpParent_profile_id);
                final String _tmpSub_profile_id;
                if (_cursor.isNull(_cursorIndexOfSubProfileId)) {
                    _tmpSub_profile_id = null;
                } else {
                    _tmpSub_profile_id = _cursor.getString(_cursorIndexOfSubProfileId);
                }
                _result.setSub_profile_id(_tmpSub_profile_id);
                final String _tmpSub_profile_name;
                if (_cursor.isNull(_cursorIndexOfSubProfileName)) {
                    _tmpSub_profile_name = null;
                } else {
                    _tmpSub_profile_name = _cursor.getString(_cursorIndexOfSubProfileName);
                }
                _result.setSub_profile_name(_tmpSub_profile_name);
                final boolean _tmpIs_default_sub_login_profile;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
                _tmpIs_default_sub_login_profile = _tmp_5 != 0;
                _result.setIs_default_sub_login_profile(_tmpIs_default_sub_login_profile);
                final boolean _tmpLast_sub_profile_login;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfLastSubProfileLogin);
                _tmpLast_sub_profile_login = _tmp_6 != 0;
                _result.setLast_sub_profile_login(_tmpLast_sub_profile_login);
                final String _tmpSub_profile_ic_name;
                if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
                    _tmpSub_profile_ic_name = null;
                } else {
                    _tmpSub_profile_ic_name = _cursor.getString(_cursorIndexOfSubProfileIcName);
                }
                _result.setSub_profile_ic_name(_tmpSub_profile_ic_name);
                final String _tmpDeviceActiveCode;
                if (_cursor.isNull(_cursorIndexOfDeviceActiveCode)) {
                    _tmpDeviceActiveCode = null;
                } else {
                    _tmpDeviceActiveCode = _cursor.getString(_cursorIndexOfDeviceActiveCode);
                }
                _result.setDeviceActiveCode(_tmpDeviceActiveCode);
                final boolean _tmpMacKey;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMacKey);
                _tmpMacKey = _tmp_7 != 0;
                _result.setMacKey(_tmpMacKey);
                final String _tmpDefaultLiveCategoryL19;
                if (_cursor.isNull(_cursorIndexOfDefaultLiveCategoryL19)) {
                    _tmpDefaultLiveCategoryL19 = null;
                } else {
                    _tmpDefaultLiveCategoryL19 = _cursor.getString(_cursorIndexOfDefaultLiveCategoryL19);
                }
                _result.setDefaultLiveCategoryL19(_tmpDefaultLiveCategoryL19);
                final String _tmpDefaultVodCategoryL19;
                if (_cursor.isNull(_cursorIndexOfDefaultVodCategoryL19)) {
                    _tmpDefaultVodCategoryL19 = null;
                } else {
                    _tmpDefaultVodCategoryL19 = _cursor.getString(_cursorIndexOfDefaultVodCategoryL19);
                }
                _result.setDefaultVodCategoryL19(_tmpDefaultVodCategoryL19);
                final String _tmpDefaultSeriesCategoryL19;
                if (_cursor.isNull(_cursorIndexOfDefaultSeriesCategoryL19)) {
                    _tmpDefaultSeriesCategoryL19 = null;
                } else {
                    _tmpDefaultSeriesCategoryL19 = _cursor.getString(_cursorIndexOfDefaultSeriesCategoryL19);
                }
                _result.setDefaultSeriesCategoryL19(_tmpDefaultSeriesCategoryL19);
                final boolean _tmpIsOneStream;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfOneStream);
                _tmpIsOneStream = _tmp_8 != 0;
                _result.setOneStream(_tmpIsOneStream);
                final String _tmpOneStreamToken;
                if (_cursor.isNull(_cursorIndexOfOneStreamToken)) {
                    _tmpOneStreamToken = null;
                } else {
                    _tmpOneStreamToken = _cursor.getString(_cursorIndexOfOneStreamToken);
                }
                _result.setOneStreamToken(_tmpOneStreamToken);
                final String _tmpXstreamTimeZone;
                if (_cursor.isNull(_cursorIndexOfXstreamTimeZone)) {
                    _tmpXstreamTimeZone = null;
                } else {
                    _tmpXstreamTimeZone = _cursor.getString(_cursorIndexOfXstreamTimeZone);
                }
                _result.setXstreamTimeZone(_tmpXstreamTimeZone);
                final String _tmpXstreamDNSID;
                if (_cursor.isNull(_cursorIndexOfXstreamDNSID)) {
                    _tmpXstreamDNSID = null;
                } else {
                    _tmpXstreamDNSID = _cursor.getString(_cursorIndexOfXstreamDNSID);
                }
                _result.setXstreamDNSID(_tmpXstreamDNSID);
                final String _tmpSubDomainUrl;
                if (_cursor.isNull(_cursorIndexOfSubDomainUrl)) {
                    _tmpSubDomainUrl = null;
                } else {
                    _tmpSubDomainUrl = _cursor.getString(_cursorIndexOfSubDomainUrl);
                }
                _result.setSubDomainUrl(_tmpSubDomainUrl);
                final String _tmpXstreamDNSTitle;
                if (_cursor.isNull(_cursorIndexOfXstreamDNSTitle)) {
                    _tmpXstreamDNSTitle = null;
                } else {
                    _tmpXstreamDNSTitle = _cursor.getString(_cursorIndexOfXstreamDNSTitle);
                }
                _result.setXstreamDNSTitle(_tmpXstreamDNSTitle);
                final String _tmpLive_dns;
                if (_cursor.isNull(_cursorIndexOfLiveDns)) {
                    _tmpLive_dns = null;
                } else {
                    _tmpLive_dns = _cursor.getString(_cursorIndexOfLiveDns);
                }
                _result.setLive_dns(_tmpLive_dns);
                final String _tmpMovie_dns;
                if (_cursor.isNull(_cursorIndexOfMovieDns)) {
                    _tmpMovie_dns = null;
                } else {
                    _tmpMovie_dns = _cursor.getString(_cursorIndexOfMovieDns);
                }
                _result.setMovie_dns(_tmpMovie_dns);
                final String _tmpSeries_dns;
                if (_cursor.isNull(_cursorIndexOfSeriesDns)) {
                    _tmpSeries_dns = null;
                } else {
                    _tmpSeries_dns = _cursor.getString(_cursorIndexOfSeriesDns);
                }
                _result.setSeries_dns(_tmpSeries_dns);
                final String _tmpCatchup_dns;
                if (_cursor.isNull(_cursorIndexOfCatchupDns)) {
                    _tmpCatchup_dns = null;
                } else {
                    _tmpCatchup_dns = _cursor.getString(_cursorIndexOfCatchupDns);
                }
                _result.setCatchup_dns(_tmpCatchup_dns);
                final String _tmpEpg_dns;
                if (_cursor.isNull(_cursorIndexOfEpgDns)) {
                    _tmpEpg_dns = null;
                } else {
                    _tmpEpg_dns = _cursor.getString(_cursorIndexOfEpgDns);
                }
                _result.setEpg_dns(_tmpEpg_dns);
                final String _tmpSport_guide_dns;
                if (_cursor.isNull(_cursorIndexOfSportGuideDns)) {
                    _tmpSport_guide_dns = null;
                } else {
                    _tmpSport_guide_dns = _cursor.getString(_cursorIndexOfSportGuideDns);
                }
                _result.setSport_guide_dns(_tmpSport_guide_dns);
                final String _tmpAppCode;
                if (_cursor.isNull(_cursorIndexOfAppCode)) {
                    _tmpAppCode = null;
                } else {
                    _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
                }
                _result.setAppCode(_tmpAppCode);
                final String _tmpPlaylistId;
                if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
                    _tmpPlaylistId = null;
                } else {
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                }
                _result.setPlaylistId(_tmpPlaylistId);
                final String _tmpCloudUserId;
                if (_cursor.isNull(_cursorIndexOfCloudUserId)) {
                    _tmpCloudUserId = null;
                } else {
                    _tmpCloudUserId = _cursor.getString(_cursorIndexOfCloudUserId);
                }
                _result.setCloudUserId(_tmpCloudUserId);
                final String _tmpResellerCode;
                if (_cursor.isNull(_cursorIndexOfResellerCode)) {
                    _tmpResellerCode = null;
                } else {
                    _tmpResellerCode = _cursor.getString(_cursorIndexOfResellerCode);
                }
                _result.setResellerCode(_tmpResellerCode);
                final String _tmpUserPlaylistType;
                if (_cursor.isNull(_cursorIndexOfUserPlaylistType)) {
                    _tmpUserPlaylistType = null;
                } else {
                    _tmpUserPlaylistType = _cursor.getString(_cursorIndexOfUserPlaylistType);
                }
                _result.setUserPlaylistType(_tmpUserPlaylistType);
                final boolean _tmpIsLocal;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfLocal);
                _tmpIsLocal = _tmp_9 != 0;
                _result.setLocal(_tmpIsLocal);
                final int _tmpPlaylistStatus;
                _tmpPlaylistStatus = _cursor.getInt(_cursorIndexOfPlaylistStatus);
                _result.setPlaylistStatus(_tmpPlaylistStatus);
                final boolean _tmpMultiProfile;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMultiProfile);
                _tmpMultiProfile = _tmp_10 != 0;
                _result.setMultiProfile(_tmpMultiProfile);
                final boolean _tmpSubProfileEnabled;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfSubProfileEnabled);
                _tmpSubProfileEnabled = _tmp_11 != 0;
                _result.setSubProfileEnabled(_tmpSubProfileEnabled);
                final int _tmpSubProfileLimit;
                _tmpSubProfileLimit = _cursor.getInt(_cursorIndexOfSubProfileLimit);
                _result.setSubProfileLimit(_tmpSubProfileLimit);
                final String _tmpMediaUserId;
                if (_cursor.isNull(_cursorIndexOfMediaUserId)) {
                    _tmpMediaUserId = null;
                } else {
                    _tmpMediaUserId = _cursor.getString(_cursorIndexOfMediaUserId);
                }
                _result.setMediaUserId(_tmpMediaUserId);
                // active_profile_id is read into a boxed Long behind an isNull check, so a NULL
                // stays distinct from 0. parent_profile_id, by contrast, is read as a primitive.
                final Long _tmpActive_profile_id;
                if (_cursor.isNull(_cursorIndexOfActiveProfileId)) {
                    _tmpActive_profile_id = null;
                } else {
                    _tmpActive_profile_id = _cursor.getLong(_cursorIndexOfActiveProfileId);
                }
                _result.setActiveProfileId(_tmpActive_profile_id);
                final String _tmpLoginType;
                if (_cursor.isNull(_cursorIndexOfLoginType)) {
                    _tmpLoginType = null;
                } else {
                    _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
                }
                _result.setLoginType(_tmpLoginType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // This runs on every exit, including a throw from getColumnIndexOrThrow or from a
            // setter. The cursor is closed and the acquired query is released once per call either
            // way.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one model so that either all of insertRecord's writes take effect or none do.
     */
    @Override
    public void insert3(final ConnectionInfoModel connectionInfoModel) {
        // If insertRecord throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back whatever had been written.
        database.beginTransaction();
        try {
            insertRecord(this, connectionInfoModel);
            // This must stay the last statement in the try block. Once the transaction is marked
            // successful, endTransaction commits it, even if later code in the block throws.
            database.setTransactionSuccessful();
        } finally {
            // This is in finally so the transaction is always ended. It commits only when it was
            // marked successful above.
            database.endTransaction();
        }
    }

    @Override
    public ConnectionInfoModel findByUid(final long uid) {
        // SELECT * returns every column. The name lookups below then pick out the 62 columns that
        // this mapping needs.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE uid=?";
        // The argument count 1 matches the single placeholder in the SQL. Adding a placeholder
        // means raising this count and binding one more index.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bind indexes start at 1, not 0, and index 1 is the uid placeholder.
        _statement.bindLong(1, uid);
        // The thread check runs before DBUtil.query, so it happens before any database work
        // and before the cursor exists.
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Every index is looked up by column name before moveToFirst, so the lookups run even
            // when no row matches. The result does not depend on the column order that SELECT *
            // produces. Renaming a column means changing its string here and in the table
            // together.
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
            ConnectionInfoModel connectionInfoModel;
            // Only the first row is read and any further rows are ignored. When no row has this
            // uid the cursor is empty, moveToFirst returns false and the method returns null
            // rather than throwing, so callers must handle null.
            if (!_cursor.moveToFirst()) {
                connectionInfoModel = null;
            } else {
                // A model is created only after moveToFirst succeeds, so a non-null result always
                // has its uid set from the row.
                connectionInfoModel = new ConnectionInfoModel();
                connectionInfoModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                String string;
                // Text columns go through isNull first so that a SQL NULL reaches the model as a
                // Java null. Every nullable String field below follows this same pattern.
                if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
                    string = null;
                } else {
                    string = _cursor.getString(_cursorIndexOfFriendlyName);
                }
                connectionInfoModel.setFriendly_name(string);
                String string2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    string2 = null;
                } else {
                    string2 = _cursor.getString(_cursorIndexOfType);
                }
                connectionInfoModel.setType(string2);
                // Flags are stored as integers and any nonzero value maps to true, so 1, 2 and -1
                // all read as true and only 0 reads as false. These boolean, int and long columns
                // are read directly without an isNull check.
                connectionInfoModel.setOnline(_cursor.getInt(_cursorIndexOfOnline) != 0);
                String string3;
                if (_cursor.isNull(_cursorIndexOfDomainUrl)) {
                    string3 = null;
                } else {
                    string3 = _cursor.getString(_cursorIndexOfDomainUrl);
                }
                connectionInfoModel.setDomain_url(string3);
                String string4;
                if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
                    string4 = null;
                } else {
                    string4 = _cursor.getString(_cursorIndexOfEpgUrl);
                }
                connectionInfoModel.setEpg_url(string4);
                String string5;
                if (_cursor.isNull(_cursorIndexOfVodUrl)) {
                    string5 = null;
                } else {
                    string5 = _cursor.getString(_cursorIndexOfVodUrl);
                }
                connectionInfoModel.setVod_url(string5);
                String string6;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    string6 = null;
                } else {
                    string6 = _cursor.getString(_cursorIndexOfUsername);
                }
                connectionInfoModel.setUsername(string6);
                String string7;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    string7 = null;
                } else {
                    string7 = _cursor.getString(_cursorIndexOfPassword);
                }
                connectionInfoModel.setPassword(string7);
                String string8;
                if (_cursor.isNull(_cursorIndexOfEpgMode)) {
                    string8 = null;
                } else {
                    string8 = _cursor.getString(_cursorIndexOfEpgMode);
                }
                connectionInfoModel.setEpg_mode(string8);
                // expire_date is read as a long without an isNull check, and the unit it holds is
                // not converted here.
                connectionInfoModel.setExpire_date(_cursor.getLong(_cursorIndexOfExpireDate));
                String string9;
                if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
                    string9 = null;
                } else {
                    string9 = _cursor.getString(_cursorIndexOfEpgOffset);
                }
                connectionInfoModel.setEpg_offset(string9);
                String string10;
                if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
                    string10 = null;
                } else {
                    string10 = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
                }
                connectionInfoModel.setGroup_channel_numbering(string10);
                // The four last_*_updated_time columns are read as primitive longs, each into its
                // own field, with no conversion.
                connectionInfoModel.setLast_live_updated_time(_cursor.getLong(_cursorIndexOfLastLiveUpdatedTime));
                connectionInfoModel.setLast_live_updated_time247(_cursor.getLong(_cursorIndexOfLastLiveUpdatedTime247));
                connectionInfoModel.setLast_vod_updated_time(_cursor.getLong(_cursorIndexOfLastVodUpdatedTime));
                connectionInfoModel.setLast_series_updated_time(_cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime));
                // last_login is stored as an integer flag and read the same way as the other
                // booleans.
                connectionInfoModel.setLast_login(_cursor.getInt(_cursorIndexOfLastLogin) != 0);
                String string11;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    string11 = null;
                } else {
                    string11 = _cursor.getString(_cursorIndexOfUserAgent);
                }
                connectionInfoModel.setUser_agent(string11);
                String string12;
                if (_cursor.isNull(_cursorIndexOfResolvebeforedomain)) {
                    string12 = null;
                } else {
                    string12 = _cursor.getString(_cursorIndexOfResolvebeforedomain);
                }
                connectionInfoModel.setResolvebeforedomain(string12);
                String string13;
                if (_cursor.isNull(_cursorIndexOfCodelogindata)) {
                    string13 = null;
                } else {
                    string13 = _cursor.getString(_cursorIndexOfCodelogindata);
                }
                connectionInfoModel.setCodelogindata(string13);
                String string14;
                if (_cursor.isNull(_cursorIndexOfIscodemode)) {
                    string14 = null;
                } else {
                    string14 = _cursor.getString(_cursorIndexOfIscodemode);
                }
                connectionInfoModel.setIscodemode(string14);
                String string15;
                if (_cursor.isNull(_cursorIndexOfCodemodetoken)) {
                    string15 = null;
                } else {
                    string15 = _cursor.getString(_cursorIndexOfCodemodetoken);
                }
                connectionInfoModel.setCodemodetoken(string15);
                connectionInfoModel.setIs_default_login_profile(_cursor.getInt(_cursorIndexOfIsDefaultLoginProfile) != 0);
                connectionInfoModel.setIs_main_profile(_cursor.getInt(_cursorIndexOfIsMainProfile) != 0);
                connectionInfoModel.setIs_sub_profile(_cursor.getInt(_cursorIndexOfIsSubProfile) != 0);
                // parent_profile_id is a primitive long, so the model cannot tell a NULL here
                // apart from a stored 0.
                connectionInfoModel.setParent_profile_id(_cursor.getLong(_cursorIndexOfParentProfileId));
                String string16;
                if (_cursor.isNull(_cursorIndexOfSubProfileId)) {
                    string16 = null;
                } else {
                    string16 = _cursor.getString(_cursorIndexOfSubProfileId);
                }
                connectionInfoModel.setSub_profile_id(string16);
                String string17;
                if (_cursor.isNull(_cursorIndexOfSubProfileName)) {
                    string17 = null;
                } else {
                    string17 = _cursor.getString(_cursorIndexOfSubProfileName);
                }
                connectionInfoModel.setSub_profile_name(string17);
                connectionInfoModel.setIs_default_sub_login_profile(_cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile) != 0);
                connectionInfoModel.setLast_sub_profile_login(_cursor.getInt(_cursorIndexOfLastSubProfileLogin) != 0);
                String string18;
                if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
                    string18 = null;
                } else {
                    string18 = _cursor.getString(_cursorIndexOfSubProfileIcName);
                }
                connectionInfoModel.setSub_profile_ic_name(string18);
                String string19;
                if (_cursor.isNull(_cursorIndexOfDeviceActiveCode)) {
                    string19 = null;
                } else {
                    string19 = _cursor.getString(_cursorIndexOfDeviceActiveCode);
                }
                connectionInfoModel.setDeviceActiveCode(string19);
                // Setter names do not always match column names. For example, isMacKey feeds
                // setMacKey, isOneStream feeds setOneStream and is_local feeds setLocal, so a
                // rename has to be traced through both names.
                connectionInfoModel.setMacKey(_cursor.getInt(_cursorIndexOfIsMacKey) != 0);
                String string20;
                if (_cursor.isNull(_cursorIndexOfDefaultLiveCategoryL19)) {
                    string20 = null;
                } else {
                    string20 = _cursor.getString(_cursorIndexOfDefaultLiveCategoryL19);
                }
                connectionInfoModel.setDefaultLiveCategoryL19(string20);
                String string21;
                if (_cursor.isNull(_cursorIndexOfDefaultVodCategoryL19)) {
                    string21 = null;
                } else {
                    string21 = _cursor.getString(_cursorIndexOfDefaultVodCategoryL19);
                }
                connectionInfoModel.setDefaultVodCategoryL19(string21);
                String string22;
                if (_cursor.isNull(_cursorIndexOfDefaultSeriesCategoryL19)) {
                    string22 = null;
                } else {
                    string22 = _cursor.getString(_cursorIndexOfDefaultSeriesCategoryL19);
                }
                connectionInfoModel.setDefaultSeriesCategoryL19(string22);
                connectionInfoModel.setOneStream(_cursor.getInt(_cursorIndexOfIsOneStream) != 0);
                String string23;
                if (_cursor.isNull(_cursorIndexOfOneStreamToken)) {
                    string23 = null;
                } else {
                    string23 = _cursor.getString(_cursorIndexOfOneStreamToken);
                }
                connectionInfoModel.setOneStreamToken(string23);
                String string24;
                if (_cursor.isNull(_cursorIndexOfXstreamTimeZone)) {
                    string24 = null;
                } else {
                    string24 = _cursor.getString(_cursorIndexOfXstreamTimeZone);
                }
                connectionInfoModel.setXstreamTimeZone(string24);
                String string25;
                if (_cursor.isNull(_cursorIndexOfXstreamDNSID)) {
                    string25 = null;
                } else {
                    string25 = _cursor.getString(_cursorIndexOfXstreamDNSID);
                }
                connectionInfoModel.setXstreamDNSID(string25);
                String string26;
                if (_cursor.isNull(_cursorIndexOfSubDomainUrl)) {
                    string26 = null;
                } else {
                    string26 = _cursor.getString(_cursorIndexOfSubDomainUrl);
                }
                connectionInfoModel.setSubDomainUrl(string26);
                String string27;
                if (_cursor.isNull(_cursorIndexOfXstreamDNSTitle)) {
                    string27 = null;
                } else {
                    string27 = _cursor.getString(_cursorIndexOfXstreamDNSTitle);
                }
                connectionInfoModel.setXstreamDNSTitle(string27);
                String string28;
                if (_cursor.isNull(_cursorIndexOfLiveDns)) {
                    string28 = null;
                } else {
                    string28 = _cursor.getString(_cursorIndexOfLiveDns);
                }
                connectionInfoModel.setLive_dns(string28);
                String string29;
                if (_cursor.isNull(_cursorIndexOfMovieDns)) {
                    string29 = null;
                } else {
                    string29 = _cursor.getString(_cursorIndexOfMovieDns);
                }
                connectionInfoModel.setMovie_dns(string29);
                String string30;
                if (_cursor.isNull(_cursorIndexOfSeriesDns)) {
                    string30 = null;
                } else {
                    string30 = _cursor.getString(_cursorIndexOfSeriesDns);
                }
                connectionInfoModel.setSeries_dns(string30);
                String string31;
                if (_cursor.isNull(_cursorIndexOfCatchupDns)) {
                    string31 = null;
                } else {
                    string31 = _cursor.getString(_cursorIndexOfCatchupDns);
                }
                connectionInfoModel.setCatchup_dns(string31);
                String string32;
                if (_cursor.isNull(_cursorIndexOfEpgDns)) {
                    string32 = null;
                } else {
                    string32 = _cursor.getString(_cursorIndexOfEpgDns);
                }
                connectionInfoModel.setEpg_dns(string32);
                String string33;
                if (_cursor.isNull(_cursorIndexOfSportGuideDns)) {
                    string33 = null;
                } else {
                    string33 = _cursor.getString(_cursorIndexOfSportGuideDns);
                }
                connectionInfoModel.setSport_guide_dns(string33);
                String string34;
                if (_cursor.isNull(_cursorIndexOfAppCode)) {
                    string34 = null;
                } else {
                    string34 = _cursor.getString(_cursorIndexOfAppCode);
                }
                connectionInfoModel.setAppCode(string34);
                String string35;
                if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
                    string35 = null;
                } else {
                    string35 = _cursor.getString(_cursorIndexOfPlaylistId);
                }
                connectionInfoModel.setPlaylistId(string35);
                String string36;
                if (_cursor.isNull(_cursorIndexOfCloudUserId)) {
                    string36 = null;
                } else {
                    string36 = _cursor.getString(_cursorIndexOfCloudUserId);
                }
                connectionInfoModel.setCloudUserId(string36);
                String string37;
                if (_cursor.isNull(_cursorIndexOfResellerCode)) {
                    string37 = null;
                } else {
                    string37 = _cursor.getString(_cursorIndexOfResellerCode);
                }
                connectionInfoModel.setResellerCode(string37);
                String string38;
                if (_cursor.isNull(_cursorIndexOfUserPlaylistType)) {
                    string38 = null;
                } else {
                    string38 = _cursor.getString(_cursorIndexOfUserPlaylistType);
                }
                connectionInfoModel.setUserPlaylistType(string38);
                connectionInfoModel.setLocal(_cursor.getInt(_cursorIndexOfIsLocal) != 0);
                // playlist_status is kept as a raw int and is not turned into a flag, so values
                // other than 0 and 1 pass through unchanged.
                connectionInfoModel.setPlaylistStatus(_cursor.getInt(_cursorIndexOfPlaylistStatus));
                connectionInfoModel.setMultiProfile(_cursor.getInt(_cursorIndexOfMultiProfile) != 0);
                connectionInfoModel.setSubProfileEnabled(_cursor.getInt(_cursorIndexOfSubProfileEnabled) != 0);
                // sub_profile_limit is copied as an int count with no range check applied here.
                connectionInfoModel.setSubProfileLimit(_cursor.getInt(_cursorIndexOfSubProfileLimit));
                String string39;
                if (_cursor.isNull(_cursorIndexOfMediaUserId)) {
                    string39 = null;
                } else {
                    string39 = _cursor.getString(_cursorIndexOfMediaUserId);
                }
                connectionInfoModel.setMediaUserId(string39);
                // active_profile_id is the only numeric column checked with isNull and kept as a
                // boxed Long. A missing profile id therefore stays null instead of becoming 0,
                // unlike parent_profile_id, which is read as a plain long.
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfActiveProfileId)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfActiveProfileId));
                }
                connectionInfoModel.setActiveProfileId(_tmp);
                String string40;
                if (_cursor.isNull(_cursorIndexOfLoginType)) {
                    string40 = null;
                } else {
                    string40 = _cursor.getString(_cursorIndexOfLoginType);
                }
                connectionInfoModel.setLoginType(string40);
            }
            // The value is fixed before the finally block runs, so closing the cursor does not
            // affect the model that was already filled.
            return connectionInfoModel;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose friendly_name, domain_url and username all equal the arguments,
     * or null if none does.
     */
    @Override
    public ConnectionInfoModel getConnectionInfo(final String friendly_name, final String domain_url, final String username) {
        // A plain "=" never matches SQL NULL, so a null argument finds no row, even for a row
        // whose column is NULL.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ? AND username=?";
        // The argument count of 3 must match the number of ? placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL rather than passed to bindString.
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex = 2;
        if (domain_url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain_url);
        }
        _argIndex = 3;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // Blocking read. It must not run while a suspending transaction is open on this database.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        // The cursor and the pooled query are freed in finally, so they are freed even if a column
        // lookup or read throws.
        try {
            // Column positions are looked up once by name, so the row reads below do not depend on
            // the table's column order. All of these columns must exist in the result set.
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
            final int _cursorIndexOfIsMackey = CursorUtil.getColumnIndexOrThrow(_cursor, "isMacKey");
            final int _cursorIndexOfDefaultLiveCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLiveCategoryL19");
            final int _cursorIndexOfDefaultVodCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVodCategoryL19");
            final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSeriesCategoryL19");
            final int _cursorIndexOfIsOneStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneStream");
            final int _cursorIndexOfOneStreamToken = CursorUtil.getColumnIndexOrThrow(_cursor, "oneStreamToken");
            final int _cursorIndexOfXstreamTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamTimeZone");
            final int _cursorIndexOfXstreamDnsid = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamDNSID");
            final int _cursorIndexOfSubDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subDomainUrl");
            final int _cursorIndexOfXstreamDnsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamDNSTitle");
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
            // Assigned exactly once in each branch below, so it can stay final.
            final ConnectionInfoModel _result;
            // Only the first row is read. If several rows share the same three key values, which
            // one comes back is not fixed, because the query has no ORDER BY.
            if(_cursor.moveToFirst()) {
                _result = new ConnectionInfoModel();
                final long _tmpUid;
                // uid is read without a null check. It is stored straight into a primitive long.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpFriendly_name;
                if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
                    _tmpFriendly_name = null;
                } else {
                    _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
                }
                _result.setFriendly_name(_tmpFriendly_name);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final boolean _tmpOnline;
                // Boolean fields are stored as integers. Any nonzero value reads as true, so 0 is
                // false and 1 or 2 are true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOnline);
                _tmpOnline = _tmp != 0;
                _result.setOnline(_tmpOnline);
                final String _tmpDomain_url;
                if (_cursor.isNull(_cursorIndexOfDomainUrl)) {
                    _tmpDomain_url = null;
                } else {
                    _tmpDomain_url = _cursor.getString(_cursorIndexOfDomainUrl);
                }
                _result.setDomain_url(_tmpDomain_url);
                final String _tmpEpg_url;
                if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
                    _tmpEpg_url = null;
                } else {
                    _tmpEpg_url = _cursor.getString(_cursorIndexOfEpgUrl);
                }
                _result.setEpg_url(_tmpEpg_url);
                final String _tmpVod_url;
                if (_cursor.isNull(_cursorIndexOfVodUrl)) {
                    _tmpVod_url = null;
                } else {
                    _tmpVod_url = _cursor.getString(_cursorIndexOfVodUrl);
                }
                _result.setVod_url(_tmpVod_url);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                _result.setUsername(_tmpUsername);
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                _result.setPassword(_tmpPassword);
                final String _tmpEpg_mode;
                if (_cursor.isNull(_cursorIndexOfEpgMode)) {
                    _tmpEpg_mode = null;
                } else {
                    _tmpEpg_mode = _cursor.getString(_cursorIndexOfEpgMode);
                }
                _result.setEpg_mode(_tmpEpg_mode);
                // Primitive long and int columns like this one skip the isNull check that the
                // String columns get.
                final long _tmpExpire_date;
                _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpireDate);
                _result.setExpire_date(_tmpExpire_date);
                final String _tmpEpg_offset;
                if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
                    _tmpEpg_offset = null;
                } else {
                    _tmpEpg_offset = _cursor.getString(_cursorIndexOfEpgOffset);
                }
                _result.setEpg_offset(_tmpEpg_offset);
                final String _tmpGroup_channel_numbering;
                if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
                    _tmpGroup_channel_numbering = null;
                } else {
                    _tmpGroup_channel_numbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
                }
                _result.setGroup_channel_numbering(_tmpGroup_channel_numbering);
                final long _tmpLast_live_updated_time;
                _tmpLast_live_updated_time = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime);
                _result.setLast_live_updated_time(_tmpLast_live_updated_time);
                final long _tmpLast_live_updated_time247;
                _tmpLast_live_updated_time247 = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime247);
                _result.setLast_live_updated_time247(_tmpLast_live_updated_time247);
                final long _tmpLast_vod_updated_time;
                _tmpLast_vod_updated_time = _cursor.getLong(_cursorIndexOfLastVodUpdatedTime);
                _result.setLast_vod_updated_time(_tmpLast_vod_updated_time);
                final long _tmpLast_series_updated_time;
                _tmpLast_series_updated_time = _cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime);
                _result.setLast_series_updated_time(_tmpLast_series_updated_time);
                // last_login is read as a boolean flag (nonzero means true), not as a timestamp.
                final boolean _tmpLast_login;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
                _tmpLast_login = _tmp_1 != 0;
                _result.setLast_login(_tmpLast_login);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _result.setUser_agent(_tmpUser_agent);
                final String _tmpResolvebeforedomain;
                if (_cursor.isNull(_cursorIndexOfResolvebeforedomain)) {
                    _tmpResolvebeforedomain = null;
                } else {
                    _tmpResolvebeforedomain = _cursor.getString(_cursorIndexOfResolvebeforedomain);
                }
                _result.setResolvebeforedomain(_tmpResolvebeforedomain);
                final String _tmpCodelogindata;
                if (_cursor.isNull(_cursorIndexOfCodelogindata)) {
                    _tmpCodelogindata = null;
                } else {
                    _tmpCodelogindata = _cursor.getString(_cursorIndexOfCodelogindata);
                }
                _result.setCodelogindata(_tmpCodelogindata);
                final String _tmpIscodemode;
                if (_cursor.isNull(_cursorIndexOfIscodemode)) {
                    _tmpIscodemode = null;
                } else {
                    _tmpIscodemode = _cursor.getString(_cursorIndexOfIscodemode);
                }
                _result.setIscodemode(_tmpIscodemode);
                final String _tmpCodemodetoken;
                if (_cursor.isNull(_cursorIndexOfCodemodetoken)) {
                    _tmpCodemodetoken = null;
                } else {
                    _tmpCodemodetoken = _cursor.getString(_cursorIndexOfCodemodetoken);
                }
                _result.setCodemodetoken(_tmpCodemodetoken);
                final boolean _tmpIs_default_login_profile;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
                _tmpIs_default_login_profile = _tmp_2 != 0;
                _result.setIs_default_login_profile(_tmpIs_default_login_profile);
                final boolean _tmpIs_main_profile;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainProfile);
                _tmpIs_main_profile = _tmp_3 != 0;
                _result.setIs_main_profile(_tmpIs_main_profile);
                final boolean _tmpIs_sub_profile;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSubProfile);
                _tmpIs_sub_profile = _tmp_4 != 0;
                _result.setIs_sub_profile(_tmpIs_sub_profile);
                // parent_profile_id goes into a primitive long, unlike active_profile_id further
                // down, which keeps NULL as null.
                final long _tmpParent_profile_id;
                _tmpParent_profile_id = _cursor.getLong(_cursorIndexOfParentProfileId);
                _result.setParent_profile_id(_tmpParent_profile_id);
                final String _tmpSub_profile_id;
                if (_cursor.isNull(_cursorIndexOfSubProfileId)) {
                    _tmpSub_profile_id = null;
                } else {
                    _tmpSub_profile_id = _cursor.getString(_cursorIndexOfSubProfileId);
                }
                _result.setSub_profile_id(_tmpSub_profile_id);
                final String _tmpSub_profile_name;
                if (_cursor.isNull(_cursorIndexOfSubProfileName)) {
                    _tmpSub_profile_name = null;
                } else {
                    _tmpSub_profile_name = _cursor.getString(_cursorIndexOfSubProfileName);
                }
                _result.setSub_profile_name(_tmpSub_profile_name);
                final boolean _tmpIs_default_sub_login_profile;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
                _tmpIs_default_sub_login_profile = _tmp_5 != 0;
                _result.setIs_default_sub_login_profile(_tmpIs_default_sub_login_profile);
                final boolean _tmpLast_sub_profile_login;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfLastSubProfileLogin);
                _tmpLast_sub_profile_login = _tmp_6 != 0;
                _result.setLast_sub_profile_login(_tmpLast_sub_profile_login);
                final String _tmpSub_profile_ic_name;
                if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
                    _tmpSub_profile_ic_name = null;
                } else {
                    _tmpSub_profile_ic_name = _cursor.getString(_cursorIndexOfSubProfileIcName);
                }
                _result.setSub_profile_ic_name(_tmpSub_profile_ic_name);
                final String _tmpDeviceActiveCode;
                if (_cursor.isNull(_cursorIndexOfDeviceActiveCode)) {
                    _tmpDeviceActiveCode = null;
                } else {
                    _tmpDeviceActiveCode = _cursor.getString(_cursorIndexOfDeviceActiveCode);
                }
                _result.setDeviceActiveCode(_tmpDeviceActiveCode);
                final boolean _tmpIsMacKey;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsMackey);
                _tmpIsMacKey = _tmp_7 != 0;
                _result.setMacKey(_tmpIsMacKey);
                final String _tmpDefaultLiveCategoryL19;
                if (_cursor.isNull(_cursorIndexOfDefaultLiveCategoryL19)) {
                    _tmpDefaultLiveCategoryL19 = null;
                } else {
                    _tmpDefaultLiveCategoryL19 = _cursor.getString(_cursorIndexOfDefaultLiveCategoryL19);
                }
                _result.setDefaultLiveCategoryL19(_tmpDefaultLiveCategoryL19);
                final String _tmpDefaultVodCategoryL19;
                if (_cursor.isNull(_cursorIndexOfDefaultVodCategoryL19)) {
                    _tmpDefaultVodCategoryL19 = null;
                } else {
                    _tmpDefaultVodCategoryL19 = _cursor.getString(_cursorIndexOfDefaultVodCategoryL19);
                }
                _result.setDefaultVodCategoryL19(_tmpDefaultVodCategoryL19);
                final String _tmpDefaultSeriesCategoryL19;
                if (_cursor.isNull(_cursorIndexOfDefaultSeriesCategoryL19)) {
                    _tmpDefaultSeriesCategoryL19 = null;
                } else {
                    _tmpDefaultSeriesCategoryL19 = _cursor.getString(_cursorIndexOfDefaultSeriesCategoryL19);
                }
                _result.setDefaultSeriesCategoryL19(_tmpDefaultSeriesCategoryL19);
                final boolean _tmpIsOneStream;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsOneStream);
                _tmpIsOneStream = _tmp_8 != 0;
                _result.setOneStream(_tmpIsOneStream);
                final String _tmpOneStreamToken;
                if (_cursor.isNull(_cursorIndexOfOneStreamToken)) {
                    _tmpOneStreamToken = null;
                } else {
                    _tmpOneStreamToken = _cursor.getString(_cursorIndexOfOneStreamToken);
                }
                _result.setOneStreamToken(_tmpOneStreamToken);
                final String _tmpXstreamTimeZone;
                if (_cursor.isNull(_cursorIndexOfXstreamTimeZone)) {
                    _tmpXstreamTimeZone = null;
                } else {
                    _tmpXstreamTimeZone = _cursor.getString(_cursorIndexOfXstreamTimeZone);
                }
                _result.setXstreamTimeZone(_tmpXstreamTimeZone);
                final String _tmpXstreamDNSID;
                if (_cursor.isNull(_cursorIndexOfXstreamDnsid)) {
                    _tmpXstreamDNSID = null;
                } else {
                    _tmpXstreamDNSID = _cursor.getString(_cursorIndexOfXstreamDnsid);
                }
                _result.setXstreamDNSID(_tmpXstreamDNSID);
                final String _tmpSubDomainUrl;
                if (_cursor.isNull(_cursorIndexOfSubDomainUrl)) {
                    _tmpSubDomainUrl = null;
                } else {
                    _tmpSubDomainUrl = _cursor.getString(_cursorIndexOfSubDomainUrl);
                }
                _result.setSubDomainUrl(_tmpSubDomainUrl);
                final String _tmpXstreamDNSTitle;
                if (_cursor.isNull(_cursorIndexOfXstreamDnsTitle)) {
                    _tmpXstreamDNSTitle = null;
                } else {
                    _tmpXstreamDNSTitle = _cursor.getString(_cursorIndexOfXstreamDnsTitle);
                }
                _result.setXstreamDNSTitle(_tmpXstreamDNSTitle);
                final String _tmpLive_dns;
                if (_cursor.isNull(_cursorIndexOfLiveDns)) {
                    _tmpLive_dns = null;
                } else {
                    _tmpLive_dns = _cursor.getString(_cursorIndexOfLiveDns);
                }
                _result.setLive_dns(_tmpLive_dns);
                final String _tmpMovie_dns;
                if (_cursor.isNull(_cursorIndexOfMovieDns)) {
                    _tmpMovie_dns = null;
                } else {
                    _tmpMovie_dns = _cursor.getString(_cursorIndexOfMovieDns);
                }
                _result.setMovie_dns(_tmpMovie_dns);
                final String _tmpSeries_dns;
                if (_cursor.isNull(_cursorIndexOfSeriesDns)) {
                    _tmpSeries_dns = null;
                } else {
                    _tmpSeries_dns = _cursor.getString(_cursorIndexOfSeriesDns);
                }
                _result.setSeries_dns(_tmpSeries_dns);
                final String _tmpCatchup_dns;
                if (_cursor.isNull(_cursorIndexOfCatchupDns)) {
                    _tmpCatchup_dns = null;
                } else {
                    _tmpCatchup_dns = _cursor.getString(_cursorIndexOfCatchupDns);
                }
                _result.setCatchup_dns(_tmpCatchup_dns);
                final String _tmpEpg_dns;
                if (_cursor.isNull(_cursorIndexOfEpgDns)) {
                    _tmpEpg_dns = null;
                } else {
                    _tmpEpg_dns = _cursor.getString(_cursorIndexOfEpgDns);
                }
                _result.setEpg_dns(_tmpEpg_dns);
                final String _tmpSport_guide_dns;
                if (_cursor.isNull(_cursorIndexOfSportGuideDns)) {
                    _tmpSport_guide_dns = null;
                } else {
                    _tmpSport_guide_dns = _cursor.getString(_cursorIndexOfSportGuideDns);
                }
                _result.setSport_guide_dns(_tmpSport_guide_dns);
                final String _tmpAppCode;
                if (_cursor.isNull(_cursorIndexOfAppCode)) {
                    _tmpAppCode = null;
                } else {
                    _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
                }
                _result.setAppCode(_tmpAppCode);
                final String _tmpPlaylistId;
                if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
                    _tmpPlaylistId = null;
                } else {
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                }
                _result.setPlaylistId(_tmpPlaylistId);
                final String _tmpCloudUserId;
                if (_cursor.isNull(_cursorIndexOfCloudUserId)) {
                    _tmpCloudUserId = null;
                } else {
                    _tmpCloudUserId = _cursor.getString(_cursorIndexOfCloudUserId);
                }
                _result.setCloudUserId(_tmpCloudUserId);
                final String _tmpResellerCode;
                if (_cursor.isNull(_cursorIndexOfResellerCode)) {
                    _tmpResellerCode = null;
                } else {
                    _tmpResellerCode = _cursor.getString(_cursorIndexOfResellerCode);
                }
                _result.setResellerCode(_tmpResellerCode);
                final String _tmpUserPlaylistType;
                if (_cursor.isNull(_cursorIndexOfUserPlaylistType)) {
                    _tmpUserPlaylistType = null;
                } else {
                    _tmpUserPlaylistType = _cursor.getString(_cursorIndexOfUserPlaylistType);
                }
                _result.setUserPlaylistType(_tmpUserPlaylistType);
                final boolean _tmpIsLocal;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocal);
                _tmpIsLocal = _tmp_9 != 0;
                _result.setLocal(_tmpIsLocal);
                // playlist_status and sub_profile_limit are passed through as raw ints, with no
                // range check.
                final int _tmpPlaylistStatus;
                _tmpPlaylistStatus = _cursor.getInt(_cursorIndexOfPlaylistStatus);
                _result.setPlaylistStatus(_tmpPlaylistStatus);
                final boolean _tmpMultiProfile;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMultiProfile);
                _tmpMultiProfile = _tmp_10 != 0;
                _result.setMultiProfile(_tmpMultiProfile);
                final boolean _tmpSubProfileEnabled;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfSubProfileEnabled);
                _tmpSubProfileEnabled = _tmp_11 != 0;
                _result.setSubProfileEnabled(_tmpSubProfileEnabled);
                final int _tmpSubProfileLimit;
                _tmpSubProfileLimit = _cursor.getInt(_cursorIndexOfSubProfileLimit);
                _result.setSubProfileLimit(_tmpSubProfileLimit);
                final String _tmpMediaUserId;
                if (_cursor.isNull(_cursorIndexOfMediaUserId)) {
                    _tmpMediaUserId = null;
                } else {
                    _tmpMediaUserId = _cursor.getString(_cursorIndexOfMediaUserId);
                }
                _result.setMediaUserId(_tmpMediaUserId);
                // A boxed Long, so a NULL active_profile_id reaches the model as null instead of a
                // number.
                final Long _tmpActive_profile_id;
                if (_cursor.isNull(_cursorIndexOfActiveProfileId)) {
                    _tmpActive_profile_id = null;
                } else {
                    _tmpActive_profile_id = _cursor.getLong(_cursorIndexOfActiveProfileId);
                }
                _result.setActiveProfileId(_tmpActive_profile_id);
                final String _tmpLoginType;
                if (_cursor.isNull(_cursorIndexOfLoginType)) {
                    _tmpLoginType = null;
                } else {
                    _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
                }
                _result.setLoginType(_tmpLoginType);
            } else {
                // No matching row gives null, not an empty model.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to its pool. _statement must
            // not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds time and uid to the shared statement held in updateLiveUpdatedTimeStatement and runs it
     * once, in its own transaction.
     */
    @Override
    public void updateLiveTime(final long time, final long uid) {
        // Blocking write. It must not run while a suspending transaction is open on this database.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateLiveUpdatedTimeStatement.acquire();
        int _argIndex = 1;
        // Bind order matters: time goes to parameter 1 and uid to parameter 2, matching the
        // statement's placeholders.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        // The outer finally returns the shared statement even if beginTransaction or the update
        // throws.
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Marked successful only after the update returns. If executeUpdateDelete throws,
                // this is skipped and endTransaction rolls the change back.
                database.setTransactionSuccessful();
            } finally {
                // Commits or rolls back, depending on whether setTransactionSuccessful was
                // reached.
                database.endTransaction();
            }
        } finally {
            updateLiveUpdatedTimeStatement.release(_stmt);
        }
    }

    /**
     * Same pattern as updateLiveTime, but on the statement held in updateVodUpdatedTimeStatement:
     * time is parameter 1, uid is parameter 2, one update per transaction.
     */
    @Override
    public void updateVodTime(final long time, final long uid) {
        database.assertNotSuspendingTransaction();
        // Each method has its own shared statement. Swapping in another field's statement would
        // run different SQL with the same bindings.
        final SupportSQLiteStatement _stmt = updateVodUpdatedTimeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released to the same shared statement it was acquired from.
            updateVodUpdatedTimeStatement.release(_stmt);
        }
    }

    /**
     * Same pattern as updateLiveTime, but on the statement held in updateSeriesUpdatedTimeStatement: time
     * is parameter 1, uid is parameter 2.
     */
    @Override
    public void updateSeriesTime(final long time, final long uid) {
        database.assertNotSuspendingTransaction();
        // This statement must not be acquired twice without a release in between, or concurrent
        // callers could share the same bindings.
        final SupportSQLiteStatement _stmt = updateSeriesUpdatedTimeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateSeriesUpdatedTimeStatement.release(_stmt);
        }
    }

    /**
     * Runs the statement held in deleteByNameDomainAndSubProfileStatement with friendly_name, url and subpname as
     * parameters 1, 2 and 3, inside one transaction.
     */
    @Override
    public void updateSubProfile(final String friendly_name, final String url, final String subpname) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByNameDomainAndSubProfileStatement.acquire();
        int _argIndex = 1;
        // Nulls are bound as SQL NULL. Any null that ends up in an "=" comparison matches no row,
        // so that update changes nothing.
        if (friendly_name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, friendly_name);
        }
        _argIndex = 2;
        if (url == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, url);
        }
        _argIndex = 3;
        if (subpname == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, subpname);
        }
        try {
            // The transaction opens only after all three parameters are bound, so a failure while
            // binding never leaves a transaction open.
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByNameDomainAndSubProfileStatement.release(_stmt);
        }
    }

    /**
     * Looks up the uid for the exact friendly_name, domain_url and username. Returns 0 when no row
     * matches.
     */
    @Override
    public long findUid(final String friendly_name, final String domain_url, final String username) {
        // Only uid is selected, so the cursor has a single column, at index 0.
        final String _sql = "SELECT uid From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ? AND  username=?";
        // Pooled query with 3 arguments. It is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // As in getConnectionInfo, a null key is bound as NULL and can never match.
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex = 2;
        if (domain_url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain_url);
        }
        _argIndex = 3;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // Blocking read. It must not run while a suspending transaction is open on this database.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // With several matching rows, only the first uid is returned, and which row comes
            // first is not fixed.
            if(_cursor.moveToFirst()) {
                // Read by position rather than by name, which works only because uid is the sole
                // selected column.
                _result = _cursor.getLong(0);
            } else {
                // 0 is the "not found" result. It is also what comes back when a key argument is
                // null.
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to its pool on every path, including
            // exceptions.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        // Fails fast when a suspending transaction is active on this thread, because this method
        // opens a blocking transaction of its own.
        database.assertNotSuspendingTransaction();
        // The statement is released in the outer finally, so it goes back to the shared pool even
        // when beginTransaction or the update throws. Otherwise it would stay marked as in use.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // This is reached only if the update did not throw. Without it, endTransaction
                // rolls the delete back.
                database.setTransactionSuccessful();
            } finally {
                // endTransaction commits only when the transaction was marked successful, and
                // rolls back otherwise.
                database.endTransaction();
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
        database.assertNotSuspendingTransaction();
        // Bind indices are 1-based and must follow the order of the placeholders in this
        // statement's SQL: the flag first, then the uid.
        final SupportSQLiteStatement stmt = updateLastLoginByUidStatement.acquire();
        final int _tmp = flag ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, uid);
        try {
            database.beginTransaction();
            try {
                // Affects every row the statement's WHERE clause matches for this uid. A uid with
                // no row changes nothing and does not throw.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateLastLoginByUidStatement.release(stmt);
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
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = updateLastSubProfileLoginByUidStatement.acquire();
        final int _tmp = flag ? 1 : 0;
        // Uses the same parameter order as setFlagByUid: the flag first, then the uid.
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, uid);
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateLastSubProfileLoginByUidStatement.release(stmt);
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
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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

  // Runs the shared statement, bound to uid, inside its own transaction. The change is kept only
  // if executeUpdateDelete returns normally; otherwise endTransaction ends the transaction without
  // committing.
  @Override
  public void deleteByUid2(final long uid) {
    // The check comes before the statement is acquired, so if it throws there is nothing to
    // release.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = resetLiveUpdatedTimeStatement.acquire();
    // SQLite parameter indexes start at 1, so uid fills the first placeholder of the statement.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The transaction is marked successful only after the update returns. If the update
        // throws, this line is skipped and the finally block ends the transaction unmarked, so
        // nothing is committed.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // This outer finally returns the statement to resetLiveUpdatedTimeStatement even when beginTransaction or
      // the update throws. Skipping it would leave the shared statement held after the call.
      resetLiveUpdatedTimeStatement.release(_stmt);
    }
  }

  // Returns every row whose parent_profile_id equals the argument, each mapped field by field into
  // a new ConnectionInfoModel. When no row matches, the result is an empty list, never null.
  @Override
  public List<ConnectionInfoModel> getByParentProfileId(final long parentProfileId) {
    final String _sql = "SELECT * From ConnectionInfoModel where parent_profile_id=?";
    // The second argument is the number of bind slots. It matches the single '?' in the query, so
    // changing the placeholders means changing this count too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentProfileId);
    // The check runs after binding but before the query opens a cursor, so if it throws, no cursor
    // exists yet.
    database.assertNotSuspendingTransaction();
    // Both the cursor and the pooled query are freed in the finally block below. That covers every
    // exit, including a column lookup or a value read that throws.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // All column positions are looked up once, before any row is read. If any named column is
      // missing from the result, the call throws here and no partial list is returned.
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
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByDomainStatement.acquire();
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
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // The statement goes back to deleteByDomainStatement, the same holder it was acquired from on
      // entry. Pairing acquire and release on one holder keeps the shared statement usable for the
      // next call.
      deleteByDomainStatement.release(_stmt);
    }
  }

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
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        database.assertNotSuspendingTransaction();
        // The whole batch shares one transaction. If insert throws, setTransactionSuccessful is
        // skipped and endTransaction closes the transaction without marking it successful. Rows
        // from that batch are therefore not committed piecemeal.
        database.beginTransaction();
        try {
            // An empty array still begins and ends a transaction. The adapter simply receives zero
            // models.
            insertAdapter.insert(connectionInfoModels);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is always closed, whether the
            // insert succeeded or threw.
            database.endTransaction();
        }
    }

    @Override
    public void setSubProfileStatus(final boolean enabled, final long uids) {
        // The check comes before the statement is acquired. A failure here leaves nothing to
        // release.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateLastSubProfileLoginStatement.acquire();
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
            database.beginTransaction();
            try {
                // The affected-row count is discarded. Updating zero rows, for example when no row
                // matches uids, is not reported to the caller.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release is in the outermost finally, so the shared statement is returned on every
            // path, including a failed update.
            updateLastSubProfileLoginStatement.release(_stmt);
        }
    }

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
    database.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null means the query cannot be cancelled. The
    // cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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

  /**
   * Returns every row whose last_login matches the flag, one new ConnectionInfoModel per row in
   * cursor order. When no row matches, the list is empty, never null.
   */
  @Override
  public List<ConnectionInfoModel> getConnectionsByLastLogin(final boolean lastfetched) {
    final String sql = "SELECT * From ConnectionInfoModel where last_login=? ";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // The flag is bound as exactly 1 or 0, so only rows holding that exact value match. The reader
    // below treats any non-zero value as true, so a stored 2 is read as true yet is not found when
    // lastfetched is true.
    final int _tmp = lastfetched ? 1 : 0;
    // Index 1 binds the single ? in sql.
    statement.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop, and reused for every row.
      // This means the result does not depend on the column order of SELECT *.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFriendlyName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
      final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_url");
      final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_url");
      final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_url");
      final int _cursorIndexOfUsername1 = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword1 = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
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
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_status");
      final int _cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_profile");
      final int _cursorIndexOfSubProfileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_enabled");
      final int _cursorIndexOfSubProfileLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_limit");
      final int _cursorIndexOfMediaUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_user_id");
      final int _cursorIndexOfActiveProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_profile_id");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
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
    database.assertNotSuspendingTransaction();
    // Borrowed here and returned only in the outer finally below. Binding happens before that try,
    // so it must not throw.
    final SupportSQLiteStatement _stmt = updateLastLoginStatement.acquire();
    // Indexes are 1-based and must follow the order of the ? placeholders in the borrowed
    // statement. Swapping 1 and 2 would bind the uid as the flag.
    int _argIndex = 1;
    final int _tmp = lastLogin ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    try {
      database.beginTransaction();
      try {
        // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally. If executeUpdateDelete() throws, the inner finally
        // still calls endTransaction() and the exception propagates to the caller.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Hands the statement back whether execution succeeded or threw, so the next call can borrow
      // it again.
      updateLastLoginStatement.release(_stmt);
    }
  }

  /**
   * Runs resetVodUpdatedTimeStatement with the uid as its only argument. A uid that matches no row is not
   * treated specially here.
   */
  @Override
  public void deleteConnection(final long uid) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = resetVodUpdatedTimeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    try {
      database.beginTransaction();
      try {
        // Same pairing as updateLastLogin: setTransactionSuccessful() follows only a normal return from executeUpdateDelete(), while
        // endTransaction() always runs.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      resetVodUpdatedTimeStatement.release(_stmt);
    }
  }

  /**
   * Runs updateSubDomainStatement with domain, beforeDomain and uid in that order. Either string may be
   * null.
   */
  @Override
  public void updateDomain(final String domain, final String beforeDomain, final long uid) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateSubDomainStatement.acquire();
    int _argIndex = 1;
    // A null string goes through the separate call bindNull. Only non-null strings are passed to bindString.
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
    // The uid must stay last, at index 3. Placing it earlier would shift the two strings onto the
    // wrong placeholders.
    _argIndex = 3;
    _stmt.bindLong(_argIndex, uid);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Returned in the outer finally so that a failed execution still gives the statement back
      // for reuse.
      updateSubDomainStatement.release(_stmt);
    }
  }

  // Runs the prepared update statement inside a transaction.
  @Override
  public void runPreparedUpdate() {
    // This check runs before the statement is acquired, so if it throws there is nothing to
    // release and no transaction has been opened.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = resetAllLiveUpdatedTimeStatement.acquire();
    try {
      database.beginTransaction();
      try {
        // The affected-row count is discarded. An update that matches no rows is not treated as an
        // error.
        _stmt.executeUpdateDelete();
        // This is reached only if the update did not throw. On an exception endTransaction rolls
        // the whole update back instead of committing it.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // The statement is released in the outer finally, after the transaction has ended, so it
      // goes back to the shared holder whether the update succeeds, fails or rolls back. Don't use
      // _stmt after this line.
      resetAllLiveUpdatedTimeStatement.release(_stmt);
    }
  }

  @Override
  public List<ConnectionInfoModel> findByLoginAndSubProfile(boolean lastfetched, boolean issub) {
    // SELECT * is safe against column reordering because every column is looked up by name below.
    // A column renamed or dropped in the table makes the lookup fail before any row is read.
    final String _sql = "SELECT * From ConnectionInfoModel where last_login=? AND is_sub_profile=?";
    // The 2 must equal the number of '?' placeholders in _sql. Binding an index above it, or
    // leaving one unbound, changes what the query receives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indices are 1-based and follow the placeholders from left to right: last_login first,
    // is_sub_profile second.
    int _argIndex = 1;
    // SQLite has no boolean type, so flags are bound as 1 or 0. The reader below treats any
    // non-zero value as true. A row whose last_login holds 2 would load as true, but it is never
    // matched here, because 2 is not equal to 1.
    _statement.bindLong(_argIndex, lastfetched ? 1 : 0);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issub ? 1 : 0);
    // As in runPreparedUpdate, this check comes before the cursor exists, so a failure here leaves
    // nothing open.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // All column positions are resolved once, before the loop, so each row costs only positional
      // reads. A lookup failure still reaches the finally block, which closes the cursor.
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
      // The column is named "isMacKey" but is read into the model through setMacKey. The name used
      // in this lookup must match the table column, not the setter.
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
      // The list is presized to the cursor's row count. For zero matching rows the loop never runs
      // and this empty list is returned.
      final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. It
      // returns false when the rows are used up or there are none.
      while (_cursor.moveToNext()) {
        final ConnectionInfoModel _item;
        _item = new ConnectionInfoModel();
        final long _tmpUid;
        // Numeric columns are read without a null check, unlike the text columns, so the model
        // always receives a primitive value for them.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpFriendly_name;
        // Text columns are checked for NULL first, so an absent value reaches the model as null
        // rather than as a string.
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
        // Any non-zero stored integer becomes true. Only 0 becomes false.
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
        // expire_date is read as a plain long, so the model cannot tell a missing expiry from a
        // stored number.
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
        final long _tmpParent_profile_id;
        // parent_profile_id is a primitive long with no null check. Compare active_profile_id
        // below, which keeps NULL distinct.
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
        final boolean _tmpIs_last_sub_profile_login;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastSubProfileLogin);
        _tmpIs_last_sub_profile_login = _tmp_6 != 0;
        // The column last_sub_profile_login is decoded like the other flags, any non-zero value
        // meaning true.
        _item.setLast_sub_profile_login(_tmpIs_last_sub_profile_login);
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
        final boolean _tmpIs_local;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIs_local = _tmp_9 != 0;
        _item.setLocal(_tmpIs_local);
        final int _tmpPlaylistStatus;
        // playlist_status is carried through as a raw int with no range check. Any stored value
        // reaches the model unchanged.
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
        // sub_profile_limit is copied as stored. Zero or negative values are not rejected here.
        _tmpSubProfileLimit = _cursor.getInt(_cursorIndexOfSubProfileLimit);
        _item.setSubProfileLimit(_tmpSubProfileLimit);
        final String _tmpMediaUserId;
        if (_cursor.isNull(_cursorIndexOfMediaUserId)) {
          _tmpMediaUserId = null;
        } else {
          _tmpMediaUserId = _cursor.getString(_cursorIndexOfMediaUserId);
        }
        _item.setMediaUserId(_tmpMediaUserId);
        final Long _tmpActiveProfileId;
        // active_profile_id uses a boxed Long so a NULL column stays null in the model instead of
        // collapsing to 0. Callers must handle null before unboxing.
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
      // The cursor is closed and the statement released on every exit path, including exceptions
      // thrown while mapping a row. _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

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

  @Override
  public List<ConnectionInfoModel> getMainProfiles() {
    // Only rows whose is_sub_profile column holds exactly 0 are returned. With no ORDER BY, the
    // SQL does not fix the row order. For example, three rows with is_sub_profile 0, 1 and 0 give
    // a list of two models.
    final String _sql = "SELECT * From ConnectionInfoModel WHERE is_sub_profile = 0";
    // The SQL has no ? placeholders, which matches the 0 passed here, so nothing is bound before
    // the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The cursor opened here must be closed on every path. The finally block below closes it even
    // if building a model throws.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, rather than per row. The
      // mapping therefore does not depend on the column order that SELECT * produces.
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
    database.assertNotSuspendingTransaction();
    // A statement taken from a holder must be handed back through the same holder. The outer
    // finally does this on every path through the try.
    final SupportSQLiteStatement _stmt = updateLiveUpdatedTime247Statement.acquire();
    // Parameter positions are 1-based. The order time then uid must match the placeholder order in
    // this statement's SQL, or the two values land in each other's places.
    _stmt.bindLong(1, time);
    _stmt.bindLong(2, uid);
    try {
      database.beginTransaction();
      try {
        // If execution throws, the call on the next line is skipped. The call in the inner finally
        // still runs.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        // This runs whether or not execution succeeded, and before the statement is handed back in
        // the outer finally.
        database.endTransaction();
      }
    } finally {
      // The hand-back goes to updateLiveUpdatedTime247Statement, the same holder the statement came from.
      updateLiveUpdatedTime247Statement.release(_stmt);
    }
  }

  @Override
  public void insertConnection(final ConnectionInfoModel connectionInfoModel) {
    // This method opens the same bracket as the statement methods, but it works through
    // insertInternal instead of a statement taken from a holder.
    database.beginTransaction();
    try {
      // The DAO itself is passed in, so insertInternal works against this instance and its fields.
      insertInternal(this, connectionInfoModel);
      // This is reached only when insertInternal returns normally. An exception skips it, and the
      // finally still runs.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByUid3(final long uid) {
    database.assertNotSuspendingTransaction();
    // This statement comes from resetSeriesUpdatedTimeStatement and is returned to it in the outer finally.
    final SupportSQLiteStatement _stmt = resetSeriesUpdatedTimeStatement.acquire();
    // There is a single argument, bound at position 1. Any further placeholder would need
    // _argIndex to advance before the next bind.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    try {
      database.beginTransaction();
      try {
        // As in updateLastLiveUpdated, the call on the next line runs only when execution
        // succeeds, and the inner finally runs on every path.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      resetSeriesUpdatedTimeStatement.release(_stmt);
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
