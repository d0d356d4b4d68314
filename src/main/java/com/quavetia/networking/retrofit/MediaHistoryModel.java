/*
 * Plain data holder for one watch-history entry, filled and read only through its getters and
 * setters. It ties a profile to a piece of content and keeps where playback stood. @Keep stops
 * code shrinking from removing or renaming the members, so tools that match fields by name still
 * find them. No setter checks its input, so any string or number is stored as given.
 */
package com.quavetia.networking.retrofit;

import androidx.annotation.Keep;

@Keep
public class MediaHistoryModel {
    /**
     * All nine strings stay null until set; episode, season and skipTime are kept as text, not
     * numbers.
     */
    private String cloudHistoryId,profileId,contentId,contentUrl,contentType,
            contentImageUrl,episode,season,skipTime;

    /**
     * Starts at 0; setProgress accepts any int, including negative values.
     */
    private int progress;
    /**
     * Starts at 0 until setLastWatchTime is called; a long holds values too large for an int.
     */
    private long lastWatchTime;

    public String getCloudHistoryId() {
        return cloudHistoryId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentImageUrl() {
        return contentImageUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getEpisode() {
        return episode;
    }

    public long getLastWatchTime() {
        return lastWatchTime;
    }

    public String getProfileId() {
        return profileId;
    }

    public int getProgress() {
        return progress;
    }

    public String getSeason() {
        return season;
    }

    public String getSkipTime() {
        return skipTime;
    }


    public void setCloudHistoryId(String cloudHistoryId) {
        this.cloudHistoryId = cloudHistoryId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentImageUrl(String contentImageUrl) {
        this.contentImageUrl = contentImageUrl;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public void setLastWatchTime(long lastWatchTime) {
        this.lastWatchTime = lastWatchTime;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSkipTime(String skipTime) {
        this.skipTime = skipTime;
    }
}
