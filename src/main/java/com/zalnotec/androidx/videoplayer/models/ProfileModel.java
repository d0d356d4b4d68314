/*
 * Stores one viewer profile per row in a Room table, tied to a connection by connection_uid and
 * optionally to a remote record by cloudProfileId. Every member is a plain accessor. Nothing here
 * or in the table definition limits how many rows per connection are marked default.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * No index is declared, so duplicate names, or several is_default rows for one connection, are all
 * accepted by the table.
 */
@Entity(tableName = "ProfileModel")
public class ProfileModel {

    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "connection_uid")
    private long connectionUid;

    @ColumnInfo(name = "cloud_profile_id")
    private String cloudProfileId;

    @ColumnInfo(name = "profile_name")
    private String profileName;

    @ColumnInfo(name = "profile_image")
    private String profileImage;

    /**
     * Both PIN columns hold exactly the strings that were set, with null allowed.
     */
    @ColumnInfo(name = "pin")
    private String pin;

    @ColumnInfo(name = "parental_pin")
    private String parentalPin;

    /**
     * The defaultValue acts at the SQL level, filling 0 for rows inserted without this column,
     * such as rows present when a migration adds it. A new Java object already starts false.
     */
    @ColumnInfo(name = "is_kids_profile", defaultValue = "0")
    private boolean isKidsProfile;

    @ColumnInfo(name = "is_default", defaultValue = "0")
    private boolean isDefault;

    /**
     * Both timestamps are plain longs whose unit is chosen by the caller, and they stay 0 until
     * set.
     */
    @ColumnInfo(name = "created_at")
    private long createdAt;

    @ColumnInfo(name = "last_used_at")
    private long lastUsedAt;

    public String getCloudProfileId() {
        return cloudProfileId;
    }

    public long getConnectionUid() {
        return connectionUid;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public long getLastUsedAt() {
        return lastUsedAt;
    }

    public String getParentalPin() {
        return parentalPin;
    }

    public String getPin() {
        return pin;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getProfileName() {
        return profileName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isKidsProfile() {
        return isKidsProfile;
    }

    public void setCloudProfileId(String cloudProfileId) {
        this.cloudProfileId = cloudProfileId;
    }

    public void setConnectionUid(long connectionUid) {
        this.connectionUid = connectionUid;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The setter drops the is prefix, which is how Room pairs it with the isDefault field and the
     * isDefault() getter.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKidsProfile(boolean kidsProfile) {
        isKidsProfile = kidsProfile;
    }

    public void setLastUsedAt(long lastUsedAt) {
        this.lastUsedAt = lastUsedAt;
    }

    public void setParentalPin(String parentalPin) {
        this.parentalPin = parentalPin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }
}
