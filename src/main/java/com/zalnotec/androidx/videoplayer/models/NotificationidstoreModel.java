package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The id of a notification that was already shown, so it is not shown again.
 */
@Entity(tableName = "NotificationidstoreModel")
public class NotificationidstoreModel {

    @PrimaryKey(autoGenerate = true)
    private long uid;

    @ColumnInfo(name = "notificationid")
    private long notificationid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getNotificationid() {
        return notificationid;
    }

    public void setNotificationid(long notificationid) {
        this.notificationid = notificationid;
    }
}
