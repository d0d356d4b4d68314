/*
 * Carries one parental-control rule between the app and the media-management API as a plain bean.
 * It has fields for a category (id and title) and for a single item (id, type and url) of a
 * profile, plus two flags, lock and hide, which are set apart from each other.
 */
package com.quavetia.networking.retrofit;

/**
 * A parental-control rule of a profile (a locked or hidden category or item) as the media-management API stores it.
 */
public class MediaParentalControlModel {

    /**
     * The rule's id on the cloud side, separate from the category and content ids that the rule
     * applies to.
     */
    private String cloudControlId;
    private String profileId;
    private String categoryId;
    private String categoryTitle;
    private String contentId;
    private String contentType;
    private String contentUrl;
    /**
     * Starts false, like hide; the two flags are independent, so a rule may have both set or
     * neither.
     */
    private boolean lock;
    private boolean hide;

    public String getCloudControlId() {
        return cloudControlId;
    }

    public void setCloudControlId(String cloudControlId) {
        this.cloudControlId = cloudControlId;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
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

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
