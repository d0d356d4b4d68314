/*
 * Declares abstract DAOs for the private menu, replaced wholesale through insert, and for
 * per-stream watch progress, whose rows are created by insertAndReturnId and then addressed by the
 * returned uid.
 */
package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

import java.util.List;

/**
 * Abstract types of the private-menu and watch-progress DAOs.
 */
public class Daos {

    public abstract static class PrivateMenuDao {
        public abstract void deleteAll();

        public abstract void insertAll(List<PrivateMenuModel> appDesignModel);

        public abstract List<PrivateMenuModel> getAll();

        /** Replaces the private menu with the list. */
        public void insert(List<PrivateMenuModel> private_menu_list) {
            // Despite its name this replaces rather than appends: every row is deleted first, so
            // an empty list clears the private menu.
            deleteAll();
            insertAll(private_menu_list);
        }
    }

    public abstract static class WatchedVodSeriesHistoryTimeDao {
        /**
         * The returned id is the uid that updatePlayedLength, updateCloudIds, delete and getByUid
         * expect later.
         */
        public abstract long insertAndReturnId(WatchedVodSeriesHistoryTimeModel watchedVodSeriesHistoryTimeModel);

        public abstract void updatePlayedLength(long uid, String currentlyplayedlength);

        public abstract void delete(long uid);

        public abstract void updateCloudIds(long uid, String cloudHistoryId, String cloudSkipTime);

        public abstract WatchedVodSeriesHistoryTimeModel getByUid(long uid);

        /**
         * Returns a list because several rows can share a connection and stream, for example one
         * per profile, as the profile-aware lookup below implies.
         */
        public abstract List<WatchedVodSeriesHistoryTimeModel> getByConnectionIdAndStreamId(long connectionId, String sid);

        public abstract WatchedVodSeriesHistoryTimeModel getByConnectionProfileAndStream(long connectionId, long profileId, String streamId);

        public abstract List<WatchedVodSeriesHistoryTimeModel> getAllByConnectionId(long connectionId);
    }
}
