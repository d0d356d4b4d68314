/*
 * Room entity for one companion-app row of the PluginsModel table, with each field mapped to its
 * named column and a generated row id. The provider's config offers the app by name, version,
 * store page or APK link and package name, and status flags it.
 */
package com.zalnotec.androidx.videoplayer.models.plugins;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A companion app that the provider's config offers: where to get it (store page or APK) and its
 * package name.
 */
@Entity(tableName = "PluginsModel")
public class PluginsModel {

    /**
     * Room assigns the row id on insert when it is still 0, so new rows can be inserted without
     * one.
     */
    @PrimaryKey(autoGenerate = true)
    private long ids;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * Boxed Long, so the version column may hold null, unlike the primitive id and status.
     */
    @ColumnInfo(name = "version")
    private Long version;

    @ColumnInfo(name = "playstore_url")
    private String playstore_url;

    @ColumnInfo(name = "apk_url")
    private String apk_url;

    /**
     * A primitive boolean, so it reads false until it is set.
     */
    @ColumnInfo(name = "status")
    private boolean status;

    @ColumnInfo(name = "pkg_name")
    private String pkg_name;

    public long getIds() {
        return ids;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public String getPlaystore_url() {
        return playstore_url;
    }

    public void setPlaystore_url(String playstore_url) {
        this.playstore_url = playstore_url;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }
}
