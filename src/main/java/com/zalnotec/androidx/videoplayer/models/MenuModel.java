package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "MenuModel")
public class MenuModel  implements Parcelable {
    @ColumnInfo(name = "menuName")
    String menuName;

    @ColumnInfo(name = "menuIcon")

    int menuIcon;
    @ColumnInfo(name = "menuConstant")
    int menuConstant;

    /**
     * Inserting with uid 0 lets Room assign the next id; any other value is used as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;
    @ColumnInfo(name = "isMenuShown")
    boolean isMenuShown;

    /**
     * Passing uid 0 here leaves the key for Room to generate on insert.
     */
    public MenuModel(long uid, String menuName, int menuIcon, int menuConstant, boolean isMenuShown) {
        this.uid = uid;
        this.menuName = menuName;
        this.menuIcon = menuIcon;
        this.menuConstant = menuConstant;
        this.isMenuShown = isMenuShown;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the same static CREATOR instance used for unparcelling.
     */
    public static Creator<MenuModel> getCREATOR() {
        return CREATOR;
    }

    public int getMenuConstant() {
        return menuConstant;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuName() {

        return menuName;
    }

    public long getUid() {
        return uid;
    }

    public boolean isMenuShown() {
        return isMenuShown;
    }

    public void setMenuConstant(int menuConstant) {
        this.menuConstant = menuConstant;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuShown(boolean menuShown) {
        isMenuShown = menuShown;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * uid and isMenuShown are left out, so two entries differing only in those print identically.
     */
    @Override
   public String toString() {
      return "MenuModel{" +
              "menuName='" + menuName + '\'' +
              ", menuIcon=" + menuIcon +
              ", menuConstant=" + menuConstant +
               '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in this order: uid, menuName, menuIcon, menuConstant, isMenuShown. The Parcel
        // constructor reads them back in the same order, so both must change together. A mismatch
        // shifts every later read.
        dest.writeLong(this.uid);
        dest.writeString(this.menuName);
        dest.writeInt(this.menuIcon);
        dest.writeInt(this.menuConstant);
        // The boolean is sent as one byte; the reader treats any non-zero byte as true.
        dest.writeByte(this.isMenuShown ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves menuName null, the int fields and uid at 0 and isMenuShown false.
     */
    public MenuModel() {
    }

    /**
     * Reads must mirror writeToParcel exactly.
     */
    public MenuModel(Parcel in) {
        this.uid = in.readLong();
        this.menuName = in.readString();
        this.menuIcon = in.readInt();
        this.menuConstant = in.readInt();
        this.isMenuShown = in.readByte() != 0;
    }

    /**
     * Each createFromParcel call builds a new object from the stream's current read position.
     */
    public static final Parcelable.Creator<MenuModel> CREATOR = new Parcelable.Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel source) {
            return new MenuModel(source);
        }

        @Override
        public MenuModel[] newArray(int size) {
            // The returned array holds only nulls until the caller fills it.
            return new MenuModel[size];
        }
    };
}
