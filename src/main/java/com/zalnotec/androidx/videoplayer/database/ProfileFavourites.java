/*
 * Declares, inside an otherwise empty class, the data-access contract for per-profile favourites:
 * counting, inserting and deleting entries keyed by connection uid, content type and content id,
 * and reading, setting and pruning the cloud favourite ids attached to them.
 */
package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;

import java.util.List;

/**
 * The per-profile favourites DAO.
 */
public class ProfileFavourites {

    public interface ProfileFavouriteDao {
        void deleteByContentType(String contentType);

        int countFavourite(long connectionUid, String contentType, String contentId);

        void deleteFavourite(long connectionUid, String contentType, String contentId);

        long insertFavourite(ProfileFavouriteModel favourite);

        List<String> getCloudFavouriteIds(long connectionUid, String contentType);

        void deleteStaleCloudFavourites(long connectionUid, long profileId, List<String> currentCloudFavouriteIds);

        void updateCloudFavouriteId(long connectionUid, String contentType, String contentId, String cloudFavouriteId);

        /**
         * Unlike updateCloudFavouriteId, this variant also takes a profile id, in the same way
         * that countFavouriteForProfile extends countFavourite.
         */
        void updateCloudFavouriteIdForProfile(long connectionUid, long profileId, String contentType, String contentId, String cloudFavouriteId);

        void deleteLiveTvAndMovies(long connectionUid, long profileId);

        String getCloudFavouriteId(long connectionUid, String contentType, String contentId);

        int countFavouriteForProfile(long connectionUid, long profileId, String contentType, String contentId);
    }
}
