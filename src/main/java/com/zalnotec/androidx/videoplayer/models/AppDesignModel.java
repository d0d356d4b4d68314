/*
 * Room entity for the AppDesignModel table: each row holds a type string, a raw byte payload, a
 * URL string and a media type, exposed through plain getters and setters.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "AppDesignModel")
public class AppDesignModel {
    /**
     * Left at 0 on a new object, Room treats the key as unset and assigns a generated one on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    long uid;
    String type;
    /**
     * Room stores this byte array as a BLOB column.
     */
    byte[] byteArray;
    String urls;
    String media_type;

    public byte[] getByteArray() {
        return byteArray;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getUrls() {
        return urls;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
