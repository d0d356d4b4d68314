/*
 * Records per-category parental lock state in a Room table, one row per connection, optional
 * profile, content type and category. The class only carries columns. The table index keeps one
 * entry per key, and the locked flag tells whether that category is locked.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.Index;

/**
 * Each category can have one lock row per connection, profile and content type. Rows with a null
 * profile_id do not conflict with each other, because SQLite treats NULLs as distinct in a unique
 * index.
 */
@Entity(
        tableName = "ProfileParentalControlModel",
        indices = {@Index(unique = true, value = {"connection_uid", "profile_id", "content_type", "category_id"})}
)
public class ProfileParentalControlModel {

    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "connection_uid")
    private long connectionUid;

    @ColumnInfo(name = "profile_id")
    private Long profileId; // nullable

    @ColumnInfo(name = "content_type")
    private String contentType;

    @ColumnInfo(name = "category_id")
    private String categoryId;

    // The category name is not part of the key, so a changed name for the same category_id still
    // belongs to the same row.
    @ColumnInfo(name = "category_name")
    private String categoryName;

    // Room stores this boolean as the integer 1 or 0 in is_locked.
    @ColumnInfo(name = "is_locked")
    private boolean locked;

    // This is kept beside the local id; the two are independent and nothing here links them.
    @ColumnInfo(name = "cloud_control_id")
    private String cloudControlId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCloudControlId() {
        return cloudControlId;
    }

    public long getConnectionUid() {
        return connectionUid;
    }

    public String getContentType() {
        return contentType;
    }

    public long getId() {
        return id;
    }

    public Long getProfileId() {
        return profileId;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCloudControlId(String cloudControlId) {
        this.cloudControlId = cloudControlId;
    }

    public void setConnectionUid(long connectionUid) {
        this.connectionUid = connectionUid;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }
}
