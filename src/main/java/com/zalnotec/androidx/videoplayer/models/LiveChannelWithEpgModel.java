/*
 * Holds one live channel together with its EPG rows as a Room query result, and can be written to
 * and rebuilt from a Parcel. Room fills liveTVModel from the columns of the result row, then runs
 * a second lookup that collects every EPGModel row sharing the channel's epg_channel_id into
 * epg_list. epgModelDescriptions is never touched by Room or by the Parcel code; it is set only
 * through setEpgDes_list.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import androidx.room.Relation;
import androidx.room.Ignore;
import androidx.room.Embedded;

public class LiveChannelWithEpgModel extends BaseModel implements Parcelable {
    /**
     * The channel's columns are read straight from the result row, so the query must select them,
     * including epg_channel_id, which the relation below uses as its parent key.
     */
    @Embedded
    public LiveChannelModel liveTVModel;
    /**
     * A channel with no matching EPG rows gets an empty list here, not null.
     */
    @Relation(
            entity = EPGModel.class,
            parentColumn = "epg_channel_id",
            entityColumn = "epg_channel_id"
    )

    public List<EPGModel> epg_list;
    /**
     * Skipped by Room, so it stays null after a query until a caller sets it.
     */
    @Ignore
    public List<EPGModelDescription> epgModelDescriptions;
    public LiveChannelWithEpgModel() {
    }

    public List<EPGModelDescription> getEpgDes_list() {
        return epgModelDescriptions;
    }

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public LiveChannelModel getLiveTVModel() {
        return liveTVModel;
    }

    public void setEpgDes_list(List<EPGModelDescription> epg_list) {
        this.epgModelDescriptions = epg_list;
    }

    public void setEpg_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }

    public void setLiveTVModel(LiveChannelModel liveTVModel) {
        this.liveTVModel = liveTVModel;
    }


    @Override
    public String toString() {
        return "LiveChannelWithEpgModel{" +
                "liveTVModel=" + liveTVModel +
                ", epg_list=" + epg_list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.liveTVModel, i);
        parcel.writeTypedList(this.epg_list);
    }


    /**
     * Reads in the same order writeToParcel writes: channel first, then the typed list.
     */
    public LiveChannelWithEpgModel(Parcel in) {
        this.liveTVModel = in.readParcelable(LiveChannelModel.class.getClassLoader());
        this.epg_list = in.createTypedArrayList(EPGModel.CREATOR);
    }

    /**
     * Android looks up this public static field by name when unparcelling; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<LiveChannelWithEpgModel> CREATOR = new Creator<LiveChannelWithEpgModel>() {
        @Override
        public LiveChannelWithEpgModel createFromParcel(Parcel source) {
            return new LiveChannelWithEpgModel(source);
        }

        @Override
        public LiveChannelWithEpgModel[] newArray(int size) {
            return new LiveChannelWithEpgModel[size];
        }
    };
}
