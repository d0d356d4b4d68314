/*
 * A read-only shape for Room queries that joins one 24/7 channel row with its guide entries,
 * rather than a table of its own. Room fills the embedded channel from the query's columns, then
 * runs a second lookup for the EPGModel rows that share its channel key. The object can also be
 * carried in a Parcel, which holds the channel and then the list.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class LiveChannel247WithEpgModel extends BaseModel implements Parcelable {
    @Embedded
    public LiveChannelModel247 liveTVModel;

    /**
     * Rows are matched on epg_channel_id alone, with no connection_id condition, so the list holds
     * every EPGModel row whose key equals the channel's key.
     */
    @Relation(parentColumn = "epg_channel_id", entityColumn = "epg_channel_id", entity = EPGModel.class)
    public List<EPGModel> epg_list;

    public LiveChannel247WithEpgModel() {
    }

    /**
     * The reads must follow the write order in writeToParcel: the channel first, then the list.
     */
    public LiveChannel247WithEpgModel(Parcel in) {
        liveTVModel = in.readParcelable(LiveChannelModel247.class.getClassLoader());
        epg_list = in.createTypedArrayList(EPGModel.CREATOR);
    }

    public static final Creator<LiveChannel247WithEpgModel> CREATOR = new Creator<LiveChannel247WithEpgModel>() {
        @Override
        public LiveChannel247WithEpgModel createFromParcel(Parcel in) {
            return new LiveChannel247WithEpgModel(in);
        }

        @Override
        public LiveChannel247WithEpgModel[] newArray(int size) {
            return new LiveChannel247WithEpgModel[size];
        }
    };

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public LiveChannelModel247 getLiveTVModel() {
        return liveTVModel;
    }

    public void setEpg_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }

    public void setLiveTVModel(LiveChannelModel247 liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(liveTVModel, i);
        // writeTypedList writes a count before the items, so createTypedArrayList can rebuild the
        // list; a null list is written as -1 and read back as null.
        parcel.writeTypedList(epg_list);
    }
}
