/*
 * Room entity recording one external player by display name and package name, with an added marker
 * stored as text. It has no foreign key, so its rows are not removed when a connection is deleted.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ExternalAppModel" )
public class ExternalAppModel {

    /**
     * If uid is left at 0 on insert, Room lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    long uid;

    @ColumnInfo(name = "player_name")
    String player_name;

    @ColumnInfo(name = "player_package_name")
    String player_package_name;

    /**
     * The marker is a String column, not a boolean, so its meaning depends on the text that
     * callers write and compare.
     */
    @ColumnInfo(name = "isadded")
    String isadded;

    public String getIsadded() {
        return isadded;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getPlayer_package_name() {
        return player_package_name;
    }

    public long getUid() {
        return uid;
    }

    public void setIsadded(String isadded) {
        this.isadded = isadded;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public void setPlayer_package_name(String player_package_name) {
        this.player_package_name = player_package_name;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
