/*
 * Persists a single text value in a Room table keyed by a generated uid. It also crosses Android
 * component boundaries as a Parcelable. writeToParcel and the Parcel constructor must handle uid
 * and then the string, in the same order.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "RemoteConfigModelFordb")
public class RemoteConfigModelFordb extends BaseModel implements Parcelable {
    /**
     * The field is public and also exposed through a getter and setter, so either path changes the
     * same column value.
     */
    @ColumnInfo(name = "remoteconfig")
    public String remoteconfig;
    @PrimaryKey(autoGenerate = true)
    private long uid;

    public RemoteConfigModelFordb(){

    }

    public String getRemoteconfig() {
        return remoteconfig;
    }

    public long getUid() {
        return uid;
    }

    public void setRemoteconfig(String remoteconfig) {
        this.remoteconfig = remoteconfig;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid );
        dest.writeString(remoteconfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, and
     * it hands the Parcel to the constructor below.
     */
    public static final Parcelable.Creator<RemoteConfigModelFordb> CREATOR = new Parcelable.Creator<RemoteConfigModelFordb>() {
        @Override
        public RemoteConfigModelFordb createFromParcel(Parcel in) {
            return new RemoteConfigModelFordb(in);
        }

        @Override
        public RemoteConfigModelFordb[] newArray(int size) {
            return new RemoteConfigModelFordb[size];
        }
    };
    /**
     * Reads uid before the string, mirroring writeToParcel; swapping either side misreads the
     * stream.
     */
    public RemoteConfigModelFordb(Parcel in) {
        uid = in.readLong();
        remoteconfig = in.readString();
    }
}
