/*
 * Keeps one text column plus a generated uid in a Room table and passes the same pair as a
 * Parcelable. The write and read of the parcel follow one fixed order.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ResponseModelFordb")
public class ResponseModelFordb extends BaseModel implements Parcelable {
    /**
     * The accessors for this column are named getRemoteconfig and setRemoteconfig rather than
     * after the field. Because the field is public, Room reads and writes it directly.
     */
    @ColumnInfo(name = "responseModelFordb")
    public String responseModelFordb;
    @PrimaryKey(autoGenerate = true)
    private long uid;

    public ResponseModelFordb(){

    }

    public String getRemoteconfig() {
        return responseModelFordb;
    }

    public long getUid() {
        return uid;
    }

    public void setRemoteconfig(String remoteconfig) {
        this.responseModelFordb = remoteconfig;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes uid first, then the text; the Parcel constructor reads them back in that order
        // and with the same types.
        dest.writeLong(uid );
        dest.writeString(responseModelFordb);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The static CREATOR is found by name when unparcelling, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ResponseModelFordb> CREATOR = new Parcelable.Creator<ResponseModelFordb>() {
        @Override
        public ResponseModelFordb createFromParcel(Parcel in) {
            return new ResponseModelFordb(in);
        }

        @Override
        public ResponseModelFordb[] newArray(int size) {
            return new ResponseModelFordb[size];
        }
    };
    public ResponseModelFordb(Parcel in) {
        uid = in.readLong();
        responseModelFordb = in.readString();
    }
}
