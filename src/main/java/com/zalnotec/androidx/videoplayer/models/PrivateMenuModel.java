package com.zalnotec.androidx.videoplayer.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "PrivateMenuModel")
public class PrivateMenuModel {
    /**
     * A uid of 0 on insert makes Room generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    long uid;
    String addition_app_name;
    String addition_app_pkg;
    /**
     * Kept as a free string; nothing here checks or parses its value.
     */
    String addition_app_status;
    String addition_app_url;
    String addition_app_icon;

    public String getAddition_app_icon() {
        return addition_app_icon;
    }

    public String getAddition_app_name() {
        return addition_app_name;
    }

    public String getAddition_app_pkg() {
        return addition_app_pkg;
    }

    public String getAddition_app_status() {
        return addition_app_status;
    }

    public String getAddition_app_url() {
        return addition_app_url;
    }

    /**
     * Holds 0 until the row has been inserted and read back or set by hand.
     */
    public long getUid() {
        return uid;
    }

    public void setAddition_app_icon(String addition_app_icon) {
        this.addition_app_icon = addition_app_icon;
    }

    public void setAddition_app_name(String addition_app_name) {
        this.addition_app_name = addition_app_name;
    }

    public void setAddition_app_pkg(String addition_app_pkg) {
        this.addition_app_pkg = addition_app_pkg;
    }

    public void setAddition_app_status(String addition_app_status) {
        this.addition_app_status = addition_app_status;
    }

    public void setAddition_app_url(String addition_app_url) {
        this.addition_app_url = addition_app_url;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
