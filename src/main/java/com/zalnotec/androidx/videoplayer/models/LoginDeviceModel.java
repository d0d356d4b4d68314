/*
 * Plain mutable holder for one logged-in device. It has the same id, key, name, type, platform,
 * user and package fields as LoginDeviceAccountModel, with createdAt in place of the user's name
 * and email. Every field has a getter and setter, and nothing is checked.
 */
package com.zalnotec.androidx.videoplayer.models;

/**
 * A device that is logged in to the cloud account, as the cloud API lists it.
 */
public class LoginDeviceModel {

    /**
     * Defaults to 0 when never set.
     */
    private int id;
    private String deviceKey;
    private String deviceName;
    /**
     * Integer codes stored as received; no meaning is attached to them here.
     */
    private int deviceType;
    private int platform;
    private String userId;
    private String packageName;
    /**
     * lastLogin and createdAt both stay as unparsed text, so comparing or formatting them is left
     * to callers.
     */
    private String lastLogin;
    private String createdAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
