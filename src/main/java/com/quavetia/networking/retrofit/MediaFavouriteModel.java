/*
 * Carries one favourite between the app and the media-management API as a plain bean. Every field
 * is a String, episode and season included, so their numbers travel as text, and the setters store
 * values as given, with no checks.
 */
package com.quavetia.networking.retrofit;

/**
 * A favourite of a profile as the media-management API stores it.
 */
public class MediaFavouriteModel {

    /**
     * The cloud's own id for this favourite, separate from contentId, which names the item; like
     * every field here, it starts null.
     */
    private String cloudFavouriteId;
    private String profileId;
    private String contentId;
    private String contentType;
    private String contentUrl;
    private String episode;
    private String season;

    public String getCloudFavouriteId() {
        return cloudFavouriteId;
    }

    public void setCloudFavouriteId(String cloudFavouriteId) {
        this.cloudFavouriteId = cloudFavouriteId;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}
