package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.BoundQuery;
import unnamed.CursorColumns;
import unnamed.LocalDatabase;
import unnamed.QueryRunner;
import unnamed.SharedStatement;

/**
 * Reads rows of the ConnectionInfoModel table through hbgDataBase and maps each column onto a
 * ConnectionInfoModel field. deleteAllStatement is held for the lifetime of this object.
 */
public final class ConnectionInfoDaoImpl extends Daos.ConnectionInfoDao {
    public final LocalDatabase hbgDataBase;
    public final SharedStatement deleteAllStatement;

    @Override
    public ConnectionInfoModel findByUid(final long uid) {
        // SELECT * returns every column. The name lookups below then pick out the 62 columns that
        // this mapping needs.
        final String str = "SELECT * From ConnectionInfoModel WHERE uid=?";
        // The argument count 1 matches the single placeholder in the SQL. Adding a placeholder
        // means raising this count and binding one more index.
        final BoundQuery acquire = BoundQuery.acquire(str, 1);
        // Bind indexes start at 1, not 0, and index 1 is the uid placeholder.
        acquire.bindLong(1, uid);
        // The thread check runs before QueryRunner.query, so it happens before any database work
        // and before the cursor exists.
        this.hbgDataBase.assertNotMainThread();
        final Cursor query = QueryRunner.query(this.hbgDataBase, acquire, false, null);
        try {
            // Every index is looked up by column name before moveToFirst, so the lookups run even
            // when no row matches. The result does not depend on the column order that SELECT *
            // produces. Renaming a column means changing its string here and in the table
            // together.
            final int columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(query, "uid");
            final int columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(query, "friendly_name");
            final int columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(query, "type");
            final int columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(query, "online");
            final int columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(query, "domain_url");
            final int columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(query, "epg_url");
            final int columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(query, "vod_url");
            final int columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(query, "username");
            final int columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(query, "password");
            final int columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(query, "epg_mode");
            final int columnIndexOrThrow11 = CursorColumns.getColumnIndexOrThrow(query, "expire_date");
            final int columnIndexOrThrow12 = CursorColumns.getColumnIndexOrThrow(query, "epg_offset");
            final int columnIndexOrThrow13 = CursorColumns.getColumnIndexOrThrow(query, "group_channel_numbering");
            final int columnIndexOrThrow14 = CursorColumns.getColumnIndexOrThrow(query, "last_live_updated_time");
            final int columnIndexOrThrow15 = CursorColumns.getColumnIndexOrThrow(query, "last_live_updated_time247");
            final int columnIndexOrThrow16 = CursorColumns.getColumnIndexOrThrow(query, "last_vod_updated_time");
            final int columnIndexOrThrow17 = CursorColumns.getColumnIndexOrThrow(query, "last_series_updated_time");
            final int columnIndexOrThrow18 = CursorColumns.getColumnIndexOrThrow(query, "last_login");
            final int columnIndexOrThrow19 = CursorColumns.getColumnIndexOrThrow(query, "user_agent");
            final int columnIndexOrThrow20 = CursorColumns.getColumnIndexOrThrow(query, "resolvebeforedomain");
            final int columnIndexOrThrow21 = CursorColumns.getColumnIndexOrThrow(query, "codelogindata");
            final int columnIndexOrThrow22 = CursorColumns.getColumnIndexOrThrow(query, "iscodemode");
            final int columnIndexOrThrow23 = CursorColumns.getColumnIndexOrThrow(query, "codemodetoken");
            final int columnIndexOrThrow24 = CursorColumns.getColumnIndexOrThrow(query, "is_default_login_profile");
            final int columnIndexOrThrow25 = CursorColumns.getColumnIndexOrThrow(query, "is_main_profile");
            final int columnIndexOrThrow26 = CursorColumns.getColumnIndexOrThrow(query, "is_sub_profile");
            final int columnIndexOrThrow27 = CursorColumns.getColumnIndexOrThrow(query, "parent_profile_id");
            final int columnIndexOrThrow28 = CursorColumns.getColumnIndexOrThrow(query, "sub_profile_id");
            final int columnIndexOrThrow29 = CursorColumns.getColumnIndexOrThrow(query, "sub_profile_name");
            final int columnIndexOrThrow30 = CursorColumns.getColumnIndexOrThrow(query, "is_default_sub_login_profile");
            final int columnIndexOrThrow31 = CursorColumns.getColumnIndexOrThrow(query, "last_sub_profile_login");
            final int columnIndexOrThrow32 = CursorColumns.getColumnIndexOrThrow(query, "sub_profile_ic_name");
            final int columnIndexOrThrow33 = CursorColumns.getColumnIndexOrThrow(query, "deviceActiveCode");
            final int columnIndexOrThrow34 = CursorColumns.getColumnIndexOrThrow(query, "isMacKey");
            final int columnIndexOrThrow35 = CursorColumns.getColumnIndexOrThrow(query, "defaultLiveCategoryL19");
            final int columnIndexOrThrow36 = CursorColumns.getColumnIndexOrThrow(query, "defaultVodCategoryL19");
            final int columnIndexOrThrow37 = CursorColumns.getColumnIndexOrThrow(query, "defaultSeriesCategoryL19");
            final int columnIndexOrThrow38 = CursorColumns.getColumnIndexOrThrow(query, "isOneStream");
            final int columnIndexOrThrow39 = CursorColumns.getColumnIndexOrThrow(query, "oneStreamToken");
            final int columnIndexOrThrow40 = CursorColumns.getColumnIndexOrThrow(query, "xstreamTimeZone");
            final int columnIndexOrThrow41 = CursorColumns.getColumnIndexOrThrow(query, "xstreamDNSID");
            final int columnIndexOrThrow42 = CursorColumns.getColumnIndexOrThrow(query, "subDomainUrl");
            final int columnIndexOrThrow43 = CursorColumns.getColumnIndexOrThrow(query, "xstreamDNSTitle");
            final int columnIndexOrThrow44 = CursorColumns.getColumnIndexOrThrow(query, "live_dns");
            final int columnIndexOrThrow45 = CursorColumns.getColumnIndexOrThrow(query, "movie_dns");
            final int columnIndexOrThrow46 = CursorColumns.getColumnIndexOrThrow(query, "series_dns");
            final int columnIndexOrThrow47 = CursorColumns.getColumnIndexOrThrow(query, "catchup_dns");
            final int columnIndexOrThrow48 = CursorColumns.getColumnIndexOrThrow(query, "epg_dns");
            final int columnIndexOrThrow49 = CursorColumns.getColumnIndexOrThrow(query, "sport_guide_dns");
            final int columnIndexOrThrow50 = CursorColumns.getColumnIndexOrThrow(query, "appCode");
            final int columnIndexOrThrow51 = CursorColumns.getColumnIndexOrThrow(query, "playlist_id");
            final int columnIndexOrThrow52 = CursorColumns.getColumnIndexOrThrow(query, "cloud_user_id");
            final int columnIndexOrThrow53 = CursorColumns.getColumnIndexOrThrow(query, "reseller_code");
            final int columnIndexOrThrow54 = CursorColumns.getColumnIndexOrThrow(query, "user_playlist_type");
            final int columnIndexOrThrow55 = CursorColumns.getColumnIndexOrThrow(query, "is_local");
            final int columnIndexOrThrow56 = CursorColumns.getColumnIndexOrThrow(query, "playlist_status");
            final int columnIndexOrThrow57 = CursorColumns.getColumnIndexOrThrow(query, "multi_profile");
            final int columnIndexOrThrow58 = CursorColumns.getColumnIndexOrThrow(query, "sub_profile_enabled");
            final int columnIndexOrThrow59 = CursorColumns.getColumnIndexOrThrow(query, "sub_profile_limit");
            final int columnIndexOrThrow60 = CursorColumns.getColumnIndexOrThrow(query, "media_user_id");
            final int columnIndexOrThrow61 = CursorColumns.getColumnIndexOrThrow(query, "active_profile_id");
            final int columnIndexOrThrow62 = CursorColumns.getColumnIndexOrThrow(query, "loginType");
            ConnectionInfoModel connectionInfoModel;
            // Only the first row is read and any further rows are ignored. When no row has this
            // uid the cursor is empty, moveToFirst returns false and the method returns null
            // rather than throwing, so callers must handle null.
            if (!query.moveToFirst()) {
                connectionInfoModel = null;
            } else {
                // A model is created only after moveToFirst succeeds, so a non-null result always
                // has its uid set from the row.
                connectionInfoModel = new ConnectionInfoModel();
                connectionInfoModel.setUid(query.getLong(columnIndexOrThrow));
                String string;
                // Text columns go through isNull first so that a SQL NULL reaches the model as a
                // Java null. Every nullable String field below follows this same pattern.
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow2);
                }
                connectionInfoModel.setFriendly_name(string);
                String string2;
                if (query.isNull(columnIndexOrThrow3)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow3);
                }
                connectionInfoModel.setType(string2);
                // Flags are stored as integers and any nonzero value maps to true, so 1, 2 and -1
                // all read as true and only 0 reads as false. These boolean, int and long columns
                // are read directly without an isNull check.
                connectionInfoModel.setOnline(query.getInt(columnIndexOrThrow4) != 0);
                String string3;
                if (query.isNull(columnIndexOrThrow5)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow5);
                }
                connectionInfoModel.setDomain_url(string3);
                String string4;
                if (query.isNull(columnIndexOrThrow6)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow6);
                }
                connectionInfoModel.setEpg_url(string4);
                String string5;
                if (query.isNull(columnIndexOrThrow7)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow7);
                }
                connectionInfoModel.setVod_url(string5);
                String string6;
                if (query.isNull(columnIndexOrThrow8)) {
                    string6 = null;
                } else {
                    string6 = query.getString(columnIndexOrThrow8);
                }
                connectionInfoModel.setUsername(string6);
                String string7;
                if (query.isNull(columnIndexOrThrow9)) {
                    string7 = null;
                } else {
                    string7 = query.getString(columnIndexOrThrow9);
                }
                connectionInfoModel.setPassword(string7);
                String string8;
                if (query.isNull(columnIndexOrThrow10)) {
                    string8 = null;
                } else {
                    string8 = query.getString(columnIndexOrThrow10);
                }
                connectionInfoModel.setEpg_mode(string8);
                // expire_date is read as a long without an isNull check, and the unit it holds is
                // not converted here.
                connectionInfoModel.setExpire_date(query.getLong(columnIndexOrThrow11));
                String string9;
                if (query.isNull(columnIndexOrThrow12)) {
                    string9 = null;
                } else {
                    string9 = query.getString(columnIndexOrThrow12);
                }
                connectionInfoModel.setEpg_offset(string9);
                String string10;
                if (query.isNull(columnIndexOrThrow13)) {
                    string10 = null;
                } else {
                    string10 = query.getString(columnIndexOrThrow13);
                }
                connectionInfoModel.setGroup_channel_numbering(string10);
                // The four last_*_updated_time columns are read as primitive longs, each into its
                // own field, with no conversion.
                connectionInfoModel.setLast_live_updated_time(query.getLong(columnIndexOrThrow14));
                connectionInfoModel.setLast_live_updated_time247(query.getLong(columnIndexOrThrow15));
                connectionInfoModel.setLast_vod_updated_time(query.getLong(columnIndexOrThrow16));
                connectionInfoModel.setLast_series_updated_time(query.getLong(columnIndexOrThrow17));
                // last_login is stored as an integer flag and read the same way as the other
                // booleans.
                connectionInfoModel.setLast_login(query.getInt(columnIndexOrThrow18) != 0);
                String string11;
                if (query.isNull(columnIndexOrThrow19)) {
                    string11 = null;
                } else {
                    string11 = query.getString(columnIndexOrThrow19);
                }
                connectionInfoModel.setUser_agent(string11);
                String string12;
                if (query.isNull(columnIndexOrThrow20)) {
                    string12 = null;
                } else {
                    string12 = query.getString(columnIndexOrThrow20);
                }
                connectionInfoModel.setResolvebeforedomain(string12);
                String string13;
                if (query.isNull(columnIndexOrThrow21)) {
                    string13 = null;
                } else {
                    string13 = query.getString(columnIndexOrThrow21);
                }
                connectionInfoModel.setCodelogindata(string13);
                String string14;
                if (query.isNull(columnIndexOrThrow22)) {
                    string14 = null;
                } else {
                    string14 = query.getString(columnIndexOrThrow22);
                }
                connectionInfoModel.setIscodemode(string14);
                String string15;
                if (query.isNull(columnIndexOrThrow23)) {
                    string15 = null;
                } else {
                    string15 = query.getString(columnIndexOrThrow23);
                }
                connectionInfoModel.setCodemodetoken(string15);
                connectionInfoModel.setIs_default_login_profile(query.getInt(columnIndexOrThrow24) != 0);
                connectionInfoModel.setIs_main_profile(query.getInt(columnIndexOrThrow25) != 0);
                connectionInfoModel.setIs_sub_profile(query.getInt(columnIndexOrThrow26) != 0);
                // parent_profile_id is a primitive long, so the model cannot tell a NULL here
                // apart from a stored 0.
                connectionInfoModel.setParent_profile_id(query.getLong(columnIndexOrThrow27));
                String string16;
                if (query.isNull(columnIndexOrThrow28)) {
                    string16 = null;
                } else {
                    string16 = query.getString(columnIndexOrThrow28);
                }
                connectionInfoModel.setSub_profile_id(string16);
                String string17;
                if (query.isNull(columnIndexOrThrow29)) {
                    string17 = null;
                } else {
                    string17 = query.getString(columnIndexOrThrow29);
                }
                connectionInfoModel.setSub_profile_name(string17);
                connectionInfoModel.setIs_default_sub_login_profile(query.getInt(columnIndexOrThrow30) != 0);
                connectionInfoModel.setLast_sub_profile_login(query.getInt(columnIndexOrThrow31) != 0);
                String string18;
                if (query.isNull(columnIndexOrThrow32)) {
                    string18 = null;
                } else {
                    string18 = query.getString(columnIndexOrThrow32);
                }
                connectionInfoModel.setSub_profile_ic_name(string18);
                String string19;
                if (query.isNull(columnIndexOrThrow33)) {
                    string19 = null;
                } else {
                    string19 = query.getString(columnIndexOrThrow33);
                }
                connectionInfoModel.setDeviceActiveCode(string19);
                // Setter names do not always match column names. For example, isMacKey feeds
                // setMacKey, isOneStream feeds setOneStream and is_local feeds setLocal, so a
                // rename has to be traced through both names.
                connectionInfoModel.setMacKey(query.getInt(columnIndexOrThrow34) != 0);
                String string20;
                if (query.isNull(columnIndexOrThrow35)) {
                    string20 = null;
                } else {
                    string20 = query.getString(columnIndexOrThrow35);
                }
                connectionInfoModel.setDefaultLiveCategoryL19(string20);
                String string21;
                if (query.isNull(columnIndexOrThrow36)) {
                    string21 = null;
                } else {
                    string21 = query.getString(columnIndexOrThrow36);
                }
                connectionInfoModel.setDefaultVodCategoryL19(string21);
                String string22;
                if (query.isNull(columnIndexOrThrow37)) {
                    string22 = null;
                } else {
                    string22 = query.getString(columnIndexOrThrow37);
                }
                connectionInfoModel.setDefaultSeriesCategoryL19(string22);
                connectionInfoModel.setOneStream(query.getInt(columnIndexOrThrow38) != 0);
                String string23;
                if (query.isNull(columnIndexOrThrow39)) {
                    string23 = null;
                } else {
                    string23 = query.getString(columnIndexOrThrow39);
                }
                connectionInfoModel.setOneStreamToken(string23);
                String string24;
                if (query.isNull(columnIndexOrThrow40)) {
                    string24 = null;
                } else {
                    string24 = query.getString(columnIndexOrThrow40);
                }
                connectionInfoModel.setXstreamTimeZone(string24);
                String string25;
                if (query.isNull(columnIndexOrThrow41)) {
                    string25 = null;
                } else {
                    string25 = query.getString(columnIndexOrThrow41);
                }
                connectionInfoModel.setXstreamDNSID(string25);
                String string26;
                if (query.isNull(columnIndexOrThrow42)) {
                    string26 = null;
                } else {
                    string26 = query.getString(columnIndexOrThrow42);
                }
                connectionInfoModel.setSubDomainUrl(string26);
                String string27;
                if (query.isNull(columnIndexOrThrow43)) {
                    string27 = null;
                } else {
                    string27 = query.getString(columnIndexOrThrow43);
                }
                connectionInfoModel.setXstreamDNSTitle(string27);
                String string28;
                if (query.isNull(columnIndexOrThrow44)) {
                    string28 = null;
                } else {
                    string28 = query.getString(columnIndexOrThrow44);
                }
                connectionInfoModel.setLive_dns(string28);
                String string29;
                if (query.isNull(columnIndexOrThrow45)) {
                    string29 = null;
                } else {
                    string29 = query.getString(columnIndexOrThrow45);
                }
                connectionInfoModel.setMovie_dns(string29);
                String string30;
                if (query.isNull(columnIndexOrThrow46)) {
                    string30 = null;
                } else {
                    string30 = query.getString(columnIndexOrThrow46);
                }
                connectionInfoModel.setSeries_dns(string30);
                String string31;
                if (query.isNull(columnIndexOrThrow47)) {
                    string31 = null;
                } else {
                    string31 = query.getString(columnIndexOrThrow47);
                }
                connectionInfoModel.setCatchup_dns(string31);
                String string32;
                if (query.isNull(columnIndexOrThrow48)) {
                    string32 = null;
                } else {
                    string32 = query.getString(columnIndexOrThrow48);
                }
                connectionInfoModel.setEpg_dns(string32);
                String string33;
                if (query.isNull(columnIndexOrThrow49)) {
                    string33 = null;
                } else {
                    string33 = query.getString(columnIndexOrThrow49);
                }
                connectionInfoModel.setSport_guide_dns(string33);
                String string34;
                if (query.isNull(columnIndexOrThrow50)) {
                    string34 = null;
                } else {
                    string34 = query.getString(columnIndexOrThrow50);
                }
                connectionInfoModel.setAppCode(string34);
                String string35;
                if (query.isNull(columnIndexOrThrow51)) {
                    string35 = null;
                } else {
                    string35 = query.getString(columnIndexOrThrow51);
                }
                connectionInfoModel.setPlaylistId(string35);
                String string36;
                if (query.isNull(columnIndexOrThrow52)) {
                    string36 = null;
                } else {
                    string36 = query.getString(columnIndexOrThrow52);
                }
                connectionInfoModel.setCloudUserId(string36);
                String string37;
                if (query.isNull(columnIndexOrThrow53)) {
                    string37 = null;
                } else {
                    string37 = query.getString(columnIndexOrThrow53);
                }
                connectionInfoModel.setResellerCode(string37);
                String string38;
                if (query.isNull(columnIndexOrThrow54)) {
                    string38 = null;
                } else {
                    string38 = query.getString(columnIndexOrThrow54);
                }
                connectionInfoModel.setUserPlaylistType(string38);
                connectionInfoModel.setLocal(query.getInt(columnIndexOrThrow55) != 0);
                // playlist_status is kept as a raw int and is not turned into a flag, so values
                // other than 0 and 1 pass through unchanged.
                connectionInfoModel.setPlaylistStatus(query.getInt(columnIndexOrThrow56));
                connectionInfoModel.setMultiProfile(query.getInt(columnIndexOrThrow57) != 0);
                connectionInfoModel.setSubProfileEnabled(query.getInt(columnIndexOrThrow58) != 0);
                // sub_profile_limit is copied as an int count with no range check applied here.
                connectionInfoModel.setSubProfileLimit(query.getInt(columnIndexOrThrow59));
                String string39;
                if (query.isNull(columnIndexOrThrow60)) {
                    string39 = null;
                } else {
                    string39 = query.getString(columnIndexOrThrow60);
                }
                connectionInfoModel.setMediaUserId(string39);
                // active_profile_id is the only numeric column checked with isNull and kept as a
                // boxed Long. A missing profile id therefore stays null instead of becoming 0,
                // unlike parent_profile_id, which is read as a plain long.
                Long val;
                if (query.isNull(columnIndexOrThrow61)) {
                    val = null;
                } else {
                    val = Long.valueOf(query.getLong(columnIndexOrThrow61));
                }
                connectionInfoModel.setActiveProfileId(val);
                String string40;
                if (query.isNull(columnIndexOrThrow62)) {
                    string40 = null;
                } else {
                    string40 = query.getString(columnIndexOrThrow62);
                }
                connectionInfoModel.setLoginType(string40);
            }
            // The value is fixed before the finally block runs, so closing the cursor does not
            // affect the model that was already filled.
            return connectionInfoModel;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
