/*
 * Room row for one favourite item, tied to a connection, an optional profile, a content type and a
 * content id, with extra url, season, episode, a cloud id and a creation time. A unique index over
 * those four key columns rejects a second row with the same values, and the DAO's conflict
 * strategy decides what happens then.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.Index;

/**
 * SQLite counts NULLs as distinct in a unique index, so two rows (connection 1, profile null, type
 * "movie", id "42") are both accepted; only fully non-null tuples are deduplicated.
 */
@Entity(
        tableName = "ProfileFavouriteModel",
        indices = {
                @Index(
                        value = {"connection_uid", "profile_id", "content_type", "content_id"},
                        unique = true
                )
        }
)

public class ProfileFavouriteModel {
    // Row id, generated by Room when inserted as 0.
    @PrimaryKey(autoGenerate = true)
    private long id;
    // Primitive long, so the column is NOT NULL and reads 0 if never set.
    @ColumnInfo(name = "connection_uid")
    private long connectionUid;
    // Boxed Long, so the column accepts null, which the unique index then does not match against
    // other nulls.
    @ColumnInfo(name = "profile_id")
    private Long profileId;
    @ColumnInfo(name = "content_type")
    private String contentType;
    @ColumnInfo(name = "content_id")
    private String contentId;
    @ColumnInfo(name = "content_url")
    private String contentUrl;
    // Season and episode are not part of the unique index, so two rows differing only in these two
    // fields collide.
    @ColumnInfo(name = "season")
    private String season;
    @ColumnInfo(name = "episode")
    private String episode;
    @ColumnInfo(name = "cloud_favourite_id")
    private String cloudFavouriteId;
    // Stays 0 unless set; this class fixes no time unit for it.
    @ColumnInfo(name = "created_at")
    private long createdAt;

    public String getCloudFavouriteId() {
        return cloudFavouriteId;
    }

    public long getConnectionUid() {
        return connectionUid;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getEpisode() {
        return episode;
    }

    public long getId() {
        return id;
    }

    public Long getProfileId() {
        return profileId;
    }

    public String getSeason() {
        return season;
    }

    public void setCloudFavouriteId(String cloudFavouriteId) {
        this.cloudFavouriteId = cloudFavouriteId;
    }

    public void setConnectionUid(long connectionUid) {
        this.connectionUid = connectionUid;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public void setId(long id) {
        this.id = id;
    }

    // Accepts null, which writes NULL to profile_id.
    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}
