/*
 * Plain mutable holder for one device login joined with the account owner's first name, last name
 * and email. Every field has a matching getter and setter, nothing is validated, and the object
 * only stores what it is given.
 */
package com.zalnotec.androidx.videoplayer.models;

/**
 * A cloud account that has logged in on this device, with its user's name and email.
 */
public class LoginDeviceAccountModel {

    /**
     * Stays 0 until set; nothing here checks it for uniqueness.
     */
    private int id;
    private String userId;
    private String deviceKey;
    private String packageName;
    private String deviceName;
    /**
     * deviceType and platform are raw integer codes passed through unchanged; this class defines
     * no mapping for them.
     */
    private int deviceType;
    private int platform;
    /**
     * Kept as text and never parsed here, so any ordering or date arithmetic is left to the
     * caller.
     */
    private String lastLogin;
    /**
     * The name and email fields are what this class adds over LoginDeviceModel's device fields;
     * each stays null until set.
     */
    private String firstName;
    private String lastName;
    private String email;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
