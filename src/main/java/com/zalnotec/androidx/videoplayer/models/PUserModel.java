/*
 * Room row for one user account, keyed by userId, holding contact details, a token, credit and
 * trial data, an int status and type, and three flags. The class only carries data: every getter
 * returns its field and every setter overwrites it, with no checks. Dates are kept as strings
 * exactly as set, so nothing here parses or orders them.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.annotation.NonNull;

@Entity(tableName = "PUserModel")
public class PUserModel {
    /**
     * Initialised so a freshly built object never has a null key; because the column is NOT NULL,
     * setting it to null makes an insert fail.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "userId")
    private String userId = "";
    @ColumnInfo(name = "token")
    private String token ;
    @ColumnInfo(name = "addedBy")
    private String addedBy;
    /**
     * This and the other date-like string columns are stored verbatim; a caller that compares them
     * as times must parse them first.
     */
    @ColumnInfo(name = "createdAt")
    private String createdAt;
    @ColumnInfo(name = "creditExpireDate")
    private String creditExpireDate;
    @ColumnInfo(name = "customerId")
    private String customerId;
    @ColumnInfo(name = "deletedAt")
    private String deletedAt;
    @ColumnInfo(name = "email")
    private String email;
    @ColumnInfo(name = "firstName")
    private String firstName;
    @ColumnInfo(name = "lastLogin")
    private String lastLogin;
    @ColumnInfo(name = "lastName")
    private String lastName;
    @ColumnInfo(name = "phoneNo")
    private String phoneNo;
    @ColumnInfo(name = "profilePicture")
    private String profilePicture;
    @ColumnInfo(name = "trialExpire")
    private String trialExpire;
    @ColumnInfo(name = "updatedAt")
    private String updatedAt;
    /**
     * Unset int columns are stored as 0.
     */
    @ColumnInfo(name = "credits")
    private int credits;
    @ColumnInfo(name = "status")
    private int status;
    /**
     * This int column and the boolean unlimitedCredit below are separate columns; nothing in this
     * class keeps them in step.
     */
    @ColumnInfo(name = "unlimitedCredits")
    private int unlimitedCredits;
    @ColumnInfo(name = "userType")
    private int userType;
    /**
     * Field name and column name differ here and in the next two fields, so SQL queries must use
     * isVerified, isUnlimitedCredit and isMultiDns; Room stores each boolean as 0 or 1.
     */
    @ColumnInfo(name = "isVerified")
    private boolean verified;
    @ColumnInfo(name = "isUnlimitedCredit")
    private boolean unlimitedCredit;
    @ColumnInfo(name = "isMultiDns")
    private boolean multiDns;

    public String getAddedBy() {
        return addedBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreditExpireDate() {
        return creditExpireDate;
    }

    public int getCredits() {
        return credits;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns whatever string was last set or loaded; it may be null.
     */
    public String getToken() {
        return token;
    }

    public String getTrialExpire() {
        return trialExpire;
    }

    public int getUnlimitedCredits() {
        return unlimitedCredits;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns the primary key used to find or replace this row.
     */
    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isMultiDns() {
        return multiDns;
    }

    public boolean isUnlimitedCredit() {
        return unlimitedCredit;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreditExpireDate(String creditExpireDate) {
        this.creditExpireDate = creditExpireDate;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMultiDns(boolean multiDns) {
        this.multiDns = multiDns;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrialExpire(String trialExpire) {
        this.trialExpire = trialExpire;
    }

    /**
     * Changes only the boolean column; unlimitedCredits is left as it was.
     */
    public void setUnlimitedCredit(boolean unlimitedCredit) {
        this.unlimitedCredit = unlimitedCredit;
    }

    /**
     * Changes only the int column; unlimitedCredit is left as it was.
     */
    public void setUnlimitedCredits(int unlimitedCredits) {
        this.unlimitedCredits = unlimitedCredits;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Changing this on a loaded object and saving it addresses a different row, since this is the
     * key.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
