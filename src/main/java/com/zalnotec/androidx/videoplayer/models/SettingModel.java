/*
 * Holds one settings-list row, made of a label, an icon value, an integer key and an optional
 * profile image URL, and it can be passed through a Parcel. Only the name and the two ints are
 * written and read back, so a copy rebuilt from a Parcel has a null profileImageUrl.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingModel implements Parcelable {
    String settingname;
    int setingic;
    int settingconst;
    String profileImageUrl;
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public SettingModel()
    {

    }
    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * A row counts as a profile item exactly when profileImageUrl is non-null, so a copy made
     * through the Parcel constructor always reports false here.
     */
    public boolean isProfileItem() { return profileImageUrl != null; }

    public int getSetingic() {
        return setingic;
    }

    public void setSetingic(int setingic) {
        this.setingic = setingic;
    }
    public int getSettingconst() {
        return settingconst;
    }

    public void setSettingconst(int settingconst) {
        this.settingconst = settingconst;
    }
    public String getSettingname() {
        return settingname;
    }

    public void setSettingname(String settingname) {
        this.settingname = settingname;
    }

    @Override
    public String toString() {
        return "SettingModel{" +
                "settingname='" + settingname + '\'' +
                ", setingic=" + setingic +
                ", settingconst=" + settingconst +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(settingname);
        parcel.writeInt(setingic);
        parcel.writeInt(settingconst);
    }

    public static Creator<SettingModel> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<SettingModel> CREATOR = new Creator<SettingModel>() {
        public SettingModel createFromParcel(Parcel in) {
            return new SettingModel(in);
        }
        public SettingModel[] newArray(int size) {
            return new SettingModel[size];
        }
    };
    /**
     * Reads in the same order writeToParcel writes, which is the string and then the two ints.
     * Changing one side without the other shifts every later value.
     */
    public SettingModel(Parcel in) {
        settingname = in.readString();
        setingic = in.readInt();
        settingconst = in.readInt();
    }

}
