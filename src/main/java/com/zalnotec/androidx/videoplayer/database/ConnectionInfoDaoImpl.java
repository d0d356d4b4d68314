package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.hfc;
import unnamed.mhe;
import unnamed.pcd;
import unnamed.rq2;
import unnamed.uq2;
import unnamed.y89;

// DAO implementation for ConnectionInfoModel: holds the database reference, the insert, delete and
// update adapters and the shared SQL statements for connection info records.
public final class ConnectionInfoDaoImpl extends DaoBase.BaseConnectionDao {
    public final hfc database;

    public final uq2<ConnectionInfoModel> insertAdapter;

    public final rq2<ConnectionInfoModel> deleteAdapter;

    public final rq2<ConnectionInfoModel> updateAdapter;

    public final pcd resetLiveUpdatedTimeStatement;

    public final pcd updateLiveUpdatedTimeStatement;

    public final pcd updateLiveUpdatedTime247Statement;

    public final pcd resetVodUpdatedTimeStatement;

    public final pcd updateVodUpdatedTimeStatement;

    public final pcd resetSeriesUpdatedTimeStatement;

    public final pcd updateSeriesUpdatedTimeStatement;

    public final pcd updateDefaultLoginProfileStatement;

    public final pcd updateLastLoginStatement;

    public final pcd updateActiveProfileIdStatement;

    public final pcd updateDomainStatement;

    public final pcd updateSubDomainStatement;

    public final pcd updateLastSubProfileLoginStatement;

    public final pcd updateLiveUpdatedTimeAndTimeZoneByUidStatement;

    public final pcd updateLastLoginByUidStatement;

    public final pcd updateLastSubProfileLoginByUidStatement;

    public final pcd resetAllLiveUpdatedTimeStatement;

    public final pcd deleteByDomainStatement;

    public final pcd deleteAllStatement;

    public final pcd deleteByNameAndDomainStatement;

    public final pcd deleteByNameDomainAndSubProfileStatement;

    public final pcd updatePlaylistInfoStatement;

    public final pcd deleteByUidStatement;

    /**
     * Every adapter and statement is built once here against the same database object and kept in
     * a final field. Each anonymous class only supplies its SQL and, for the three adapters, the
     * binding of an entity.
     */
    public ConnectionInfoDaoImpl(@y89 final hfc __db) {
        this.database = __db;
        // The bind order in ᠾ᠕ᠵ follows the column list in ᠰᠷ᠘: index n fills the nth column.
        this.insertAdapter = new uq2<ConnectionInfoModel>(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // nullif(?, 0) turns a uid of 0 into NULL, so an entity whose uid is still 0 is
                // inserted with a NULL key rather than 0; any other uid is written as given.
                // INSERT OR ABORT makes a constraint conflict, such as a repeated key, fail the
                // statement instead of replacing the row. The 62 columns listed here must stay in
                // the same order as the bind indices used in ᠾ᠕ᠵ below.
                return "INSERT OR ABORT INTO `ConnectionInfoModel` (`uid`,`friendly_name`,`type`,`online`,`domain_url`,`epg_url`,`vod_url`,`username`,`password`,`epg_mode`,`expire_date`,`epg_offset`,`group_channel_numbering`,`last_live_updated_time`,`last_live_updated_time247`,`last_vod_updated_time`,`last_series_updated_time`,`last_login`,`user_agent`,`resolvebeforedomain`,`codelogindata`,`iscodemode`,`codemodetoken`,`is_default_login_profile`,`is_main_profile`,`is_sub_profile`,`parent_profile_id`,`sub_profile_id`,`sub_profile_name`,`is_default_sub_login_profile`,`last_sub_profile_login`,`sub_profile_ic_name`,`deviceActiveCode`,`isMacKey`,`defaultLiveCategoryL19`,`defaultVodCategoryL19`,`defaultSeriesCategoryL19`,`isOneStream`,`oneStreamToken`,`xstreamTimeZone`,`xstreamDNSID`,`subDomainUrl`,`xstreamDNSTitle`,`live_dns`,`movie_dns`,`series_dns`,`catchup_dns`,`epg_dns`,`sport_guide_dns`,`appCode`,`playlist_id`,`cloud_user_id`,`reseller_code`,`user_playlist_type`,`is_local`,`playlist_status`,`multi_profile`,`sub_profile_enabled`,`sub_profile_limit`,`media_user_id`,`active_profile_id`,`loginType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void ᠾ᠕ᠵ(@y89 final mhe statement, final ConnectionInfoModel entity) {
                statement.ᠯᠺᠲ(1, entity.getUid());
                // Each nullable string takes the ᠢᠣᠦ branch on null instead of ᠷᠾᠰ, so every index
                // from 1 to 62 is filled on every path.
                if (entity.getFriendly_name() == null) {
                    statement.ᠢᠣᠦ(2);
                } else {
                    statement.ᠷᠾᠰ(2, entity.getFriendly_name());
                }
                if (entity.getType() == null) {
                    statement.ᠢᠣᠦ(3);
                } else {
                    statement.ᠷᠾᠰ(3, entity.getType());
                }
                final int _tmp;
                // Booleans are written as 1 or 0. The update adapter uses the same encoding, so a
                // row written by either adapter holds the same integer for the same flag.
                _tmp = entity.isOnline() ? 1 : 0;
                statement.ᠯᠺᠲ(4, _tmp);
                if (entity.getDomain_url() == null) {
                    statement.ᠢᠣᠦ(5);
                } else {
                    statement.ᠷᠾᠰ(5, entity.getDomain_url());
                }
                if (entity.getEpg_url() == null) {
                    statement.ᠢᠣᠦ(6);
                } else {
                    statement.ᠷᠾᠰ(6, entity.getEpg_url());
                }
                if (entity.getVod_url() == null) {
                    statement.ᠢᠣᠦ(7);
                } else {
                    statement.ᠷᠾᠰ(7, entity.getVod_url());
                }
                if (entity.getUsername() == null) {
                    statement.ᠢᠣᠦ(8);
                } else {
                    statement.ᠷᠾᠰ(8, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.ᠢᠣᠦ(9);
                } else {
                    statement.ᠷᠾᠰ(9, entity.getPassword());
                }
                if (entity.getEpg_mode() == null) {
                    statement.ᠢᠣᠦ(10);
                } else {
                    statement.ᠷᠾᠰ(10, entity.getEpg_mode());
                }
                // Expire date, like the updated times at indices 14 to 17, has no null branch and
                // goes straight to ᠯᠺᠲ.
                statement.ᠯᠺᠲ(11, entity.getExpire_date());
                if (entity.getEpg_offset() == null) {
                    statement.ᠢᠣᠦ(12);
                } else {
                    statement.ᠷᠾᠰ(12, entity.getEpg_offset());
                }
                if (entity.getGroup_channel_numbering() == null) {
                    statement.ᠢᠣᠦ(13);
                } else {
                    statement.ᠷᠾᠰ(13, entity.getGroup_channel_numbering());
                }
                statement.ᠯᠺᠲ(14, entity.getLast_live_updated_time());
                statement.ᠯᠺᠲ(15, entity.getLast_live_updated_time247());
                statement.ᠯᠺᠲ(16, entity.getLast_vod_updated_time());
                statement.ᠯᠺᠲ(17, entity.getLast_series_updated_time());
                final int _tmp_1;
                _tmp_1 = entity.isLast_login() ? 1 : 0;
                statement.ᠯᠺᠲ(18, _tmp_1);
                if (entity.getUser_agent() == null) {
                    statement.ᠢᠣᠦ(19);
                } else {
                    statement.ᠷᠾᠰ(19, entity.getUser_agent());
                }
                if (entity.getResolvebeforedomain() == null) {
                    statement.ᠢᠣᠦ(20);
                } else {
                    statement.ᠷᠾᠰ(20, entity.getResolvebeforedomain());
                }
                if (entity.getCodelogindata() == null) {
                    statement.ᠢᠣᠦ(21);
                } else {
                    statement.ᠷᠾᠰ(21, entity.getCodelogindata());
                }
                if (entity.getIscodemode() == null) {
                    statement.ᠢᠣᠦ(22);
                } else {
                    statement.ᠷᠾᠰ(22, entity.getIscodemode());
                }
                if (entity.getCodemodetoken() == null) {
                    statement.ᠢᠣᠦ(23);
                } else {
                    statement.ᠷᠾᠰ(23, entity.getCodemodetoken());
                }
                final int _tmp_2;
                _tmp_2 = entity.isIs_default_login_profile() ? 1 : 0;
                statement.ᠯᠺᠲ(24, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.isIs_main_profile() ? 1 : 0;
                statement.ᠯᠺᠲ(25, _tmp_3);
                final int _tmp_4;
                _tmp_4 = entity.isIs_sub_profile() ? 1 : 0;
                statement.ᠯᠺᠲ(26, _tmp_4);
                statement.ᠯᠺᠲ(27, entity.getParent_profile_id());
                if (entity.getSub_profile_id() == null) {
                    statement.ᠢᠣᠦ(28);
                } else {
                    statement.ᠷᠾᠰ(28, entity.getSub_profile_id());
                }
                if (entity.getSub_profile_name() == null) {
                    statement.ᠢᠣᠦ(29);
                } else {
                    statement.ᠷᠾᠰ(29, entity.getSub_profile_name());
                }
                final int _tmp_5;
                _tmp_5 = entity.isIs_default_sub_login_profile() ? 1 : 0;
                statement.ᠯᠺᠲ(30, _tmp_5);
                final int _tmp_6;
                _tmp_6 = entity.isLast_sub_profile_login() ? 1 : 0;
                statement.ᠯᠺᠲ(31, _tmp_6);
                if (entity.getSub_profile_ic_name() == null) {
                    statement.ᠢᠣᠦ(32);
                } else {
                    statement.ᠷᠾᠰ(32, entity.getSub_profile_ic_name());
                }
                if (entity.getDeviceActiveCode() == null) {
                    statement.ᠢᠣᠦ(33);
                } else {
                    statement.ᠷᠾᠰ(33, entity.getDeviceActiveCode());
                }
                final int _tmp_7;
                _tmp_7 = entity.isMacKey() ? 1 : 0;
                statement.ᠯᠺᠲ(34, _tmp_7);
                if (entity.getDefaultLiveCategoryL19() == null) {
                    statement.ᠢᠣᠦ(35);
                } else {
                    statement.ᠷᠾᠰ(35, entity.getDefaultLiveCategoryL19());
                }
                if (entity.getDefaultVodCategoryL19() == null) {
                    statement.ᠢᠣᠦ(36);
                } else {
                    statement.ᠷᠾᠰ(36, entity.getDefaultVodCategoryL19());
                }
                if (entity.getDefaultSeriesCategoryL19() == null) {
                    statement.ᠢᠣᠦ(37);
                } else {
                    statement.ᠷᠾᠰ(37, entity.getDefaultSeriesCategoryL19());
                }
                final int _tmp_8;
                _tmp_8 = entity.isOneStream() ? 1 : 0;
                statement.ᠯᠺᠲ(38, _tmp_8);
                if (entity.getOneStreamToken() == null) {
                    statement.ᠢᠣᠦ(39);
                } else {
                    statement.ᠷᠾᠰ(39, entity.getOneStreamToken());
                }
                if (entity.getXstreamTimeZone() == null) {
                    statement.ᠢᠣᠦ(40);
                } else {
                    statement.ᠷᠾᠰ(40, entity.getXstreamTimeZone());
                }
                if (entity.getXstreamDNSID() == null) {
                    statement.ᠢᠣᠦ(41);
                } else {
                    statement.ᠷᠾᠰ(41, entity.getXstreamDNSID());
                }
                if (entity.getSubDomainUrl() == null) {
                    statement.ᠢᠣᠦ(42);
                } else {
                    statement.ᠷᠾᠰ(42, entity.getSubDomainUrl());
                }
                if (entity.getXstreamDNSTitle() == null) {
                    statement.ᠢᠣᠦ(43);
                } else {
                    statement.ᠷᠾᠰ(43, entity.getXstreamDNSTitle());
                }
                if (entity.getLive_dns() == null) {
                    statement.ᠢᠣᠦ(44);
                } else {
                    statement.ᠷᠾᠰ(44, entity.getLive_dns());
                }
                if (entity.getMovie_dns() == null) {
                    statement.ᠢᠣᠦ(45);
                } else {
                    statement.ᠷᠾᠰ(45, entity.getMovie_dns());
                }
                if (entity.getSeries_dns() == null) {
                    statement.ᠢᠣᠦ(46);
                } else {
                    statement.ᠷᠾᠰ(46, entity.getSeries_dns());
                }
                if (entity.getCatchup_dns() == null) {
                    statement.ᠢᠣᠦ(47);
                } else {
                    statement.ᠷᠾᠰ(47, entity.getCatchup_dns());
                }
                if (entity.getEpg_dns() == null) {
                    statement.ᠢᠣᠦ(48);
                } else {
                    statement.ᠷᠾᠰ(48, entity.getEpg_dns());
                }
                if (entity.getSport_guide_dns() == null) {
                    statement.ᠢᠣᠦ(49);
                } else {
                    statement.ᠷᠾᠰ(49, entity.getSport_guide_dns());
                }
                if (entity.getAppCode() == null) {
                    statement.ᠢᠣᠦ(50);
                } else {
                    statement.ᠷᠾᠰ(50, entity.getAppCode());
                }
                if (entity.getPlaylistId() == null) {
                    statement.ᠢᠣᠦ(51);
                } else {
                    statement.ᠷᠾᠰ(51, entity.getPlaylistId());
                }
                if (entity.getCloudUserId() == null) {
                    statement.ᠢᠣᠦ(52);
                } else {
                    statement.ᠷᠾᠰ(52, entity.getCloudUserId());
                }
                if (entity.getResellerCode() == null) {
                    statement.ᠢᠣᠦ(53);
                } else {
                    statement.ᠷᠾᠰ(53, entity.getResellerCode());
                }
                if (entity.getUserPlaylistType() == null) {
                    statement.ᠢᠣᠦ(54);
                } else {
                    statement.ᠷᠾᠰ(54, entity.getUserPlaylistType());
                }
                final int _tmp_9;
                _tmp_9 = entity.isLocal() ? 1 : 0;
                statement.ᠯᠺᠲ(55, _tmp_9);
                // Playlist status and, at 59, sub profile limit are bound through ᠯᠺᠲ with no null
                // branch.
                statement.ᠯᠺᠲ(56, entity.getPlaylistStatus());
                final int _tmp_10;
                _tmp_10 = entity.isMultiProfile() ? 1 : 0;
                statement.ᠯᠺᠲ(57, _tmp_10);
                final int _tmp_11;
                _tmp_11 = entity.isSubProfileEnabled() ? 1 : 0;
                statement.ᠯᠺᠲ(58, _tmp_11);
                statement.ᠯᠺᠲ(59, entity.getSubProfileLimit());
                if (entity.getMediaUserId() == null) {
                    statement.ᠢᠣᠦ(60);
                } else {
                    statement.ᠷᠾᠰ(60, entity.getMediaUserId());
                }
                // Active profile id is the one nullable value that goes through ᠯᠺᠲ rather than
                // ᠷᠾᠰ. Null still takes the ᠢᠣᠦ branch, so the column can hold NULL.
                if (entity.getActiveProfileId() == null) {
                    statement.ᠢᠣᠦ(61);
                } else {
                    statement.ᠯᠺᠲ(61, entity.getActiveProfileId());
                }
                if (entity.getLoginType() == null) {
                    statement.ᠢᠣᠦ(62);
                } else {
                    statement.ᠷᠾᠰ(62, entity.getLoginType());
                }
            }
        };
        this.deleteAdapter = new rq2<ConnectionInfoModel>(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // Only the uid picks the row; every other field of the entity is ignored, and an
                // entity whose uid matches no row deletes nothing.
                return "DELETE FROM `ConnectionInfoModel` WHERE `uid` = ?";
            }

            @Override
            public void ᠾ᠕ᠵ(@y89 final mhe statement, final ConnectionInfoModel entity) {
                statement.ᠯᠺᠲ(1, entity.getUid());
            }
        };
        this.updateAdapter = new rq2<ConnectionInfoModel>(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // The SET list takes 62 values and the WHERE clause a 63rd. The row is found by
                // its uid, and uid is also rewritten with the same value from the same entity, so
                // this adapter cannot move a row to a new uid. UPDATE OR ABORT fails the statement
                // on a constraint conflict instead of skipping the row.
                return "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`friendly_name` = ?,`type` = ?,`online` = ?,`domain_url` = ?,`epg_url` = ?,`vod_url` = ?,`username` = ?,`password` = ?,`epg_mode` = ?,`expire_date` = ?,`epg_offset` = ?,`group_channel_numbering` = ?,`last_live_updated_time` = ?,`last_live_updated_time247` = ?,`last_vod_updated_time` = ?,`last_series_updated_time` = ?,`last_login` = ?,`user_agent` = ?,`resolvebeforedomain` = ?,`codelogindata` = ?,`iscodemode` = ?,`codemodetoken` = ?,`is_default_login_profile` = ?,`is_main_profile` = ?,`is_sub_profile` = ?,`parent_profile_id` = ?,`sub_profile_id` = ?,`sub_profile_name` = ?,`is_default_sub_login_profile` = ?,`last_sub_profile_login` = ?,`sub_profile_ic_name` = ?,`deviceActiveCode` = ?,`isMacKey` = ?,`defaultLiveCategoryL19` = ?,`defaultVodCategoryL19` = ?,`defaultSeriesCategoryL19` = ?,`isOneStream` = ?,`oneStreamToken` = ?,`xstreamTimeZone` = ?,`xstreamDNSID` = ?,`subDomainUrl` = ?,`xstreamDNSTitle` = ?,`live_dns` = ?,`movie_dns` = ?,`series_dns` = ?,`catchup_dns` = ?,`epg_dns` = ?,`sport_guide_dns` = ?,`appCode` = ?,`playlist_id` = ?,`cloud_user_id` = ?,`reseller_code` = ?,`user_playlist_type` = ?,`is_local` = ?,`playlist_status` = ?,`multi_profile` = ?,`sub_profile_enabled` = ?,`sub_profile_limit` = ?,`media_user_id` = ?,`active_profile_id` = ?,`loginType` = ? WHERE `uid` = ?";
            }

            @Override
            public void ᠾ᠕ᠵ(@y89 final mhe statement, final ConnectionInfoModel entity) {
                // Binding here follows the insert adapter index for index, so any column added to
                // one adapter needs the same index in the other, with uid moving to the last
                // position here.
                statement.ᠯᠺᠲ(1, entity.getUid());
                if (entity.getFriendly_name() == null) {
                    statement.ᠢᠣᠦ(2);
                } else {
                    statement.ᠷᠾᠰ(2, entity.getFriendly_name());
                }
                if (entity.getType() == null) {
                    statement.ᠢᠣᠦ(3);
                } else {
                    statement.ᠷᠾᠰ(3, entity.getType());
                }
                final int _tmp;
                _tmp = entity.isOnline() ? 1 : 0;
                statement.ᠯᠺᠲ(4, _tmp);
                if (entity.getDomain_url() == null) {
                    statement.ᠢᠣᠦ(5);
                } else {
                    statement.ᠷᠾᠰ(5, entity.getDomain_url());
                }
                if (entity.getEpg_url() == null) {
                    statement.ᠢᠣᠦ(6);
                } else {
                    statement.ᠷᠾᠰ(6, entity.getEpg_url());
                }
                if (entity.getVod_url() == null) {
                    statement.ᠢᠣᠦ(7);
                } else {
                    statement.ᠷᠾᠰ(7, entity.getVod_url());
                }
                if (entity.getUsername() == null) {
                    statement.ᠢᠣᠦ(8);
                } else {
                    statement.ᠷᠾᠰ(8, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.ᠢᠣᠦ(9);
                } else {
                    statement.ᠷᠾᠰ(9, entity.getPassword());
                }
                if (entity.getEpg_mode() == null) {
                    statement.ᠢᠣᠦ(10);
                } else {
                    statement.ᠷᠾᠰ(10, entity.getEpg_mode());
                }
                statement.ᠯᠺᠲ(11, entity.getExpire_date());
                if (entity.getEpg_offset() == null) {
                    statement.ᠢᠣᠦ(12);
                } else {
                    statement.ᠷᠾᠰ(12, entity.getEpg_offset());
                }
                if (entity.getGroup_channel_numbering() == null) {
                    statement.ᠢᠣᠦ(13);
                } else {
                    statement.ᠷᠾᠰ(13, entity.getGroup_channel_numbering());
                }
                statement.ᠯᠺᠲ(14, entity.getLast_live_updated_time());
                statement.ᠯᠺᠲ(15, entity.getLast_live_updated_time247());
                statement.ᠯᠺᠲ(16, entity.getLast_vod_updated_time());
                statement.ᠯᠺᠲ(17, entity.getLast_series_updated_time());
                final int _tmp_1;
                _tmp_1 = entity.isLast_login() ? 1 : 0;
                statement.ᠯᠺᠲ(18, _tmp_1);
                if (entity.getUser_agent() == null) {
                    statement.ᠢᠣᠦ(19);
                } else {
                    statement.ᠷᠾᠰ(19, entity.getUser_agent());
                }
                if (entity.getResolvebeforedomain() == null) {
                    statement.ᠢᠣᠦ(20);
                } else {
                    statement.ᠷᠾᠰ(20, entity.getResolvebeforedomain());
                }
                if (entity.getCodelogindata() == null) {
                    statement.ᠢᠣᠦ(21);
                } else {
                    statement.ᠷᠾᠰ(21, entity.getCodelogindata());
                }
                if (entity.getIscodemode() == null) {
                    statement.ᠢᠣᠦ(22);
                } else {
                    statement.ᠷᠾᠰ(22, entity.getIscodemode());
                }
                if (entity.getCodemodetoken() == null) {
                    statement.ᠢᠣᠦ(23);
                } else {
                    statement.ᠷᠾᠰ(23, entity.getCodemodetoken());
                }
                final int _tmp_2;
                _tmp_2 = entity.isIs_default_login_profile() ? 1 : 0;
                statement.ᠯᠺᠲ(24, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.isIs_main_profile() ? 1 : 0;
                statement.ᠯᠺᠲ(25, _tmp_3);
                final int _tmp_4;
                _tmp_4 = entity.isIs_sub_profile() ? 1 : 0;
                statement.ᠯᠺᠲ(26, _tmp_4);
                statement.ᠯᠺᠲ(27, entity.getParent_profile_id());
                if (entity.getSub_profile_id() == null) {
                    statement.ᠢᠣᠦ(28);
                } else {
                    statement.ᠷᠾᠰ(28, entity.getSub_profile_id());
                }
                if (entity.getSub_profile_name() == null) {
                    statement.ᠢᠣᠦ(29);
                } else {
                    statement.ᠷᠾᠰ(29, entity.getSub_profile_name());
                }
                final int _tmp_5;
                _tmp_5 = entity.isIs_default_sub_login_profile() ? 1 : 0;
                statement.ᠯᠺᠲ(30, _tmp_5);
                final int _tmp_6;
                _tmp_6 = entity.isLast_sub_profile_login() ? 1 : 0;
                statement.ᠯᠺᠲ(31, _tmp_6);
                if (entity.getSub_profile_ic_name() == null) {
                    statement.ᠢᠣᠦ(32);
                } else {
                    statement.ᠷᠾᠰ(32, entity.getSub_profile_ic_name());
                }
                if (entity.getDeviceActiveCode() == null) {
                    statement.ᠢᠣᠦ(33);
                } else {
                    statement.ᠷᠾᠰ(33, entity.getDeviceActiveCode());
                }
                final int _tmp_7;
                _tmp_7 = entity.isMacKey() ? 1 : 0;
                statement.ᠯᠺᠲ(34, _tmp_7);
                if (entity.getDefaultLiveCategoryL19() == null) {
                    statement.ᠢᠣᠦ(35);
                } else {
                    statement.ᠷᠾᠰ(35, entity.getDefaultLiveCategoryL19());
                }
                if (entity.getDefaultVodCategoryL19() == null) {
                    statement.ᠢᠣᠦ(36);
                } else {
                    statement.ᠷᠾᠰ(36, entity.getDefaultVodCategoryL19());
                }
                if (entity.getDefaultSeriesCategoryL19() == null) {
                    statement.ᠢᠣᠦ(37);
                } else {
                    statement.ᠷᠾᠰ(37, entity.getDefaultSeriesCategoryL19());
                }
                final int _tmp_8;
                _tmp_8 = entity.isOneStream() ? 1 : 0;
                statement.ᠯᠺᠲ(38, _tmp_8);
                if (entity.getOneStreamToken() == null) {
                    statement.ᠢᠣᠦ(39);
                } else {
                    statement.ᠷᠾᠰ(39, entity.getOneStreamToken());
                }
                if (entity.getXstreamTimeZone() == null) {
                    statement.ᠢᠣᠦ(40);
                } else {
                    statement.ᠷᠾᠰ(40, entity.getXstreamTimeZone());
                }
                if (entity.getXstreamDNSID() == null) {
                    statement.ᠢᠣᠦ(41);
                } else {
                    statement.ᠷᠾᠰ(41, entity.getXstreamDNSID());
                }
                if (entity.getSubDomainUrl() == null) {
                    statement.ᠢᠣᠦ(42);
                } else {
                    statement.ᠷᠾᠰ(42, entity.getSubDomainUrl());
                }
                if (entity.getXstreamDNSTitle() == null) {
                    statement.ᠢᠣᠦ(43);
                } else {
                    statement.ᠷᠾᠰ(43, entity.getXstreamDNSTitle());
                }
                if (entity.getLive_dns() == null) {
                    statement.ᠢᠣᠦ(44);
                } else {
                    statement.ᠷᠾᠰ(44, entity.getLive_dns());
                }
                if (entity.getMovie_dns() == null) {
                    statement.ᠢᠣᠦ(45);
                } else {
                    statement.ᠷᠾᠰ(45, entity.getMovie_dns());
                }
                if (entity.getSeries_dns() == null) {
                    statement.ᠢᠣᠦ(46);
                } else {
                    statement.ᠷᠾᠰ(46, entity.getSeries_dns());
                }
                if (entity.getCatchup_dns() == null) {
                    statement.ᠢᠣᠦ(47);
                } else {
                    statement.ᠷᠾᠰ(47, entity.getCatchup_dns());
                }
                if (entity.getEpg_dns() == null) {
                    statement.ᠢᠣᠦ(48);
                } else {
                    statement.ᠷᠾᠰ(48, entity.getEpg_dns());
                }
                if (entity.getSport_guide_dns() == null) {
                    statement.ᠢᠣᠦ(49);
                } else {
                    statement.ᠷᠾᠰ(49, entity.getSport_guide_dns());
                }
                if (entity.getAppCode() == null) {
                    statement.ᠢᠣᠦ(50);
                } else {
                    statement.ᠷᠾᠰ(50, entity.getAppCode());
                }
                if (entity.getPlaylistId() == null) {
                    statement.ᠢᠣᠦ(51);
                } else {
                    statement.ᠷᠾᠰ(51, entity.getPlaylistId());
                }
                if (entity.getCloudUserId() == null) {
                    statement.ᠢᠣᠦ(52);
                } else {
                    statement.ᠷᠾᠰ(52, entity.getCloudUserId());
                }
                if (entity.getResellerCode() == null) {
                    statement.ᠢᠣᠦ(53);
                } else {
                    statement.ᠷᠾᠰ(53, entity.getResellerCode());
                }
                if (entity.getUserPlaylistType() == null) {
                    statement.ᠢᠣᠦ(54);
                } else {
                    statement.ᠷᠾᠰ(54, entity.getUserPlaylistType());
                }
                final int _tmp_9;
                _tmp_9 = entity.isLocal() ? 1 : 0;
                statement.ᠯᠺᠲ(55, _tmp_9);
                statement.ᠯᠺᠲ(56, entity.getPlaylistStatus());
                final int _tmp_10;
                _tmp_10 = entity.isMultiProfile() ? 1 : 0;
                statement.ᠯᠺᠲ(57, _tmp_10);
                final int _tmp_11;
                _tmp_11 = entity.isSubProfileEnabled() ? 1 : 0;
                statement.ᠯᠺᠲ(58, _tmp_11);
                statement.ᠯᠺᠲ(59, entity.getSubProfileLimit());
                if (entity.getMediaUserId() == null) {
                    statement.ᠢᠣᠦ(60);
                } else {
                    statement.ᠷᠾᠰ(60, entity.getMediaUserId());
                }
                if (entity.getActiveProfileId() == null) {
                    statement.ᠢᠣᠦ(61);
                } else {
                    statement.ᠯᠺᠲ(61, entity.getActiveProfileId());
                }
                if (entity.getLoginType() == null) {
                    statement.ᠢᠣᠦ(62);
                } else {
                    statement.ᠷᠾᠰ(62, entity.getLoginType());
                }
                // Index 63 fills the WHERE uid = ? placeholder. It must stay after the 62 SET
                // values, or the update looks up the wrong row.
                statement.ᠯᠺᠲ(63, entity.getUid());
            }
        };
        // Writes -1 into the live updated time for the matched uid, leaving the 24/7 time
        // unchanged.
        this.resetLiveUpdatedTimeStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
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
        this.updateLiveUpdatedTimeStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        // Updates the 24/7 time separately from last_live_updated_time; neither statement touches
        // the other column.
        this.updateLiveUpdatedTime247Statement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time247 = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        // Same -1 reset as the live statement, but for the VOD updated time.
        this.resetVodUpdatedTimeStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET last_vod_updated_time = -1 WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateVodUpdatedTimeStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET last_vod_updated_time = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        // Same -1 reset as the live statement, but for the series updated time.
        this.resetSeriesUpdatedTimeStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET last_series_updated_time = -1 WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateSeriesUpdatedTimeStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET last_series_updated_time = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateDefaultLoginProfileStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET is_default_login_profile = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateLastLoginStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET last_login = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateActiveProfileIdStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET active_profile_id = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateDomainStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // Bind order: domain_url 1, resolvebeforedomain 2, xstreamDNSID 3, xstreamDNSTitle
                // 4, uid 5. All four columns are written together, so a caller that changes only
                // the domain must pass the current values of the other three or they are
                // overwritten.
                final String _query = "UPDATE ConnectionInfoModel SET domain_url = ?,resolvebeforedomain=?,xstreamDNSID=?, xstreamDNSTitle=? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateSubDomainStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // Bind order: subDomainUrl 1, resolvebeforedomain 2, uid 3. This shares
                // resolvebeforedomain with the domain statement above, so whichever of the two
                // runs last decides its value.
                final String _query = "UPDATE ConnectionInfoModel SET subDomainUrl = ? ,resolvebeforedomain=? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateLastSubProfileLoginStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET last_sub_profile_login = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.updateLiveUpdatedTimeAndTimeZoneByUidStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // Matches uid with = instead of LIKE, so only rows whose uid equals the bound
                // value change. Bind order: last_live_updated_time 1, xstreamTimeZone 2, uid 3.
                // The 24/7 time is left alone.
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time=?,xstreamTimeZone=? WHERE uid =?";
                return _query;
            }
        };
        // Same column as the LIKE-based last_login statement, but matched with =. Bind order:
        // value 1, uid 2.
        this.updateLastLoginByUidStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET last_login=? WHERE uid =?";
                return _query;
            }
        };
        // Same column as the LIKE-based sub profile login statement, but matched with =. Bind
        // order: value 1, uid 2.
        this.updateLastSubProfileLoginByUidStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                final String _query = "UPDATE ConnectionInfoModel SET last_sub_profile_login=? WHERE uid =?";
                return _query;
            }
        };
        this.resetAllLiveUpdatedTimeStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // Has no WHERE clause, so it hits every row, unlike the single-uid reset above.
                // The -1 is a quoted text literal; SQLite stores it as the integer -1 only where
                // the column has numeric affinity.
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time='-1'";
                return _query;
            }
        };
        this.deleteByDomainStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // In SQL, = never matches NULL, so binding null here deletes nothing, even rows
                // whose domain_url is NULL.
                final String _query = "DELETE From ConnectionInfoModel WHERE domain_url=?";
                return _query;
            }
        };
        this.deleteAllStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // Has no WHERE clause and empties the whole table.
                final String _query = "DELETE From ConnectionInfoModel";
                return _query;
            }
        };
        this.deleteByNameAndDomainStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // Both values must be non-null to match any row, because = never matches NULL.
                // Rows are removed for every sub profile under that name and domain.
                final String _query = "DELETE From ConnectionInfoModel WHERE friendly_name =? AND domain_url =?";
                return _query;
            }
        };
        this.deleteByNameDomainAndSubProfileStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // All three values must be non-null to match, because = never matches NULL. Unlike
                // the statement above, only the row for this sub_profile_name is removed.
                final String _query = "DELETE From ConnectionInfoModel WHERE friendly_name =? AND domain_url =? AND sub_profile_name=?";
                return _query;
            }
        };
        this.updatePlaylistInfoStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // is_local is set to 0 inside the SQL, not bound, so every row this touches ends
                // with is_local = 0 whatever the caller holds. Bind order: playlist_id 1,
                // cloud_user_id 2, reseller_code 3, user_playlist_type 4, playlist_status 5, uid
                // 6.
                final String _query = "UPDATE ConnectionInfoModel SET playlist_id=?, cloud_user_id=?, reseller_code=?, user_playlist_type=?, is_local=0, playlist_status=? WHERE uid=?";
                return _query;
            }
        };
        this.deleteByUidStatement = new pcd(__db) {
            @Override
            @y89
            public String ᠰᠷ᠘() {
                // Matches uid with =, like the delete adapter, but takes the uid directly instead
                // of a whole entity.
                final String _query = "DELETE From ConnectionInfoModel WHERE uid=?";
                return _query;
            }
        };
    }

}
