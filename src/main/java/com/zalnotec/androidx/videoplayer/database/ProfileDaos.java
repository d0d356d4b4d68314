/*
 * Holds the parental-control data-access contract as an interface nested in an otherwise empty
 * class. The contract covers lock rows (find, insert, update, list, linking to cloud ids and
 * pruning them), category-name lookups in four content tables, and paired reset and lock calls
 * that rewrite a parental_control flag per connection. ProfileParentalControlDaoImpl in this
 * package supplies the SQL.
 */
package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.ProfileParentalControlModel;

import java.util.List;

/**
 * The per-profile parental-control DAO.
 */
public class ProfileDaos {

    public interface ProfileParentalControlDao {
        ProfileParentalControlModel findControl(long connectionUid, Long profileId, String contentType, String categoryId);

        long insertControl(ProfileParentalControlModel control);

        void updateControl(ProfileParentalControlModel control);

        List<ProfileParentalControlModel> findByConnectionAndProfile(long connectionUid, long profileId);

        void updateCloudControlId(long id, String cloudControlId);

        void deleteCloudControlsNotIn(long connectionUid, long profileId, List<String> currentCloudControlIds);

        String findLiveCategory(long connectionUid, String categoryId);

        String findLive247Category(long connectionUid, String categoryId);

        String findVodCategory(long connectionUid, String categoryId);

        String findSeriesCategory(long connectionUid, String categoryId);

        /**
         * In the implementation the reset calls clear the flag and the lock calls set it from
         * locked rows, so each reset must run before its matching lock.
         */
        void resetLiveParentalControl(long connectionUid);

        void resetLive247ParentalControl(long connectionUid);

        void resetVodParentalControl(long connectionUid);

        void resetSeriesParentalControl(long connectionUid);

        void lockLiveCategories(long connectionUid, Long profileId, String contentType);

        void lockLive247Categories(long connectionUid, Long profileId, String contentType);

        void lockVodCategories(long connectionUid, Long profileId, String contentType);

        void lockSeriesCategories(long connectionUid, Long profileId, String contentType);
    }
}
