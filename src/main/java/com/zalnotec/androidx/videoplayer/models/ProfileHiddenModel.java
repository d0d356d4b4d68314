/*
 * Stores one hidden category or channel per row in a Room table, scoped to a connection, an
 * optional profile and a content type. The class only carries columns through getters and setters.
 * The table's unique index is what keeps each hide entry single.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.Index;

/**
 * The unique index spans all five key columns, so an item can be hidden only once per connection,
 * profile, content type and kind. SQLite treats NULLs as distinct in a unique index, so rows with
 * a null profile_id do not conflict with one another.
 */
@Entity(
        tableName = "ProfileHiddenModel",
        indices = {@Index(unique = true, value = {"connection_uid", "profile_id", "content_type", "kind", "item_id"})}
)
public class ProfileHiddenModel {

    // These are the expected values for kind, but setKind accepts any string and nothing here
    // checks it.
    public static final String KIND_CATEGORY = "category";
    public static final String KIND_CHANNEL  = "channel";

    // With autoGenerate, an id of 0 at insert lets SQLite assign the next row id.
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "connection_uid")
    private long connectionUid;

    @ColumnInfo(name = "profile_id")
    private Long profileId; // nullable

    @ColumnInfo(name = "content_type")
    private String contentType;

    @ColumnInfo(name = "kind")
    private String kind; // "category" or "channel"

    @ColumnInfo(name = "item_id")
    private String itemId;

    public long getConnectionUid() {
        return connectionUid;
    }

    public String getContentType() {
        return contentType;
    }

    public long getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getKind() {
        return kind;
    }

    public Long getProfileId() {
        return profileId;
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

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }
}
