/*
 * Declares the data-access contract for VodModel rows as abstract methods, plus two concrete batch
 * methods built only from those abstract calls. The outer class only holds the nested abstract
 * base. A subclass supplies every query, insert, update, count and delete. insertAllVods and
 * replaceVodsForConnection then route through that subclass's insertVodList and
 * deleteVodsByConnection, so overriding either of those two changes the batch methods as well.
 */
package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.SortVodSeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.List;

/**
 * The movie DAO's abstract type: its queries, and the batch logic that VodDaoImpl runs in a
 * transaction through super.
 */
public class DatabaseDaos {

    /**
     * Every abstract method must be implemented by a concrete subclass. The two non-abstract
     * methods at the end call only deleteVodsByConnection and insertVodList, so their behaviour
     * follows those implementations.
     */
    public abstract static class VodDaoBase {
        public abstract void insertVod(VodModel vod_list);

        public abstract List<VodModel> getVodsByConnectionOrderedByAdded(long connection_id);

        public abstract void insertVodList(List<VodModel> vod_list);

        public abstract void deleteAllVods();

        public abstract long countVodsByCategory(String category_id);

        public abstract List<VodModel> getTop50VodsByConnection(long connection_id);

        public abstract List<VodModel> getTop500VodsByConnection(long connection_id);

        public abstract void updateParentalControlByCategory(long connection_id, String category_id, boolean is_parental_control_on);

        public abstract void updateFavouriteByStreamId(long connection_id, String stream_id, boolean is_favourite);

        public abstract List<VodModel> getVodsByConnectionDescending(long connection_id);

        public abstract List<VodModel> getVodsByConnection(long connection_id);

        public abstract List<VodModel> getFavouriteVodsByConnection(long connection_id);

        public abstract List<VodModel> getVodCategoriesByConnection(long connection_id);

        public abstract void deleteVodsByCategory(long connection_id, String category_id);

        public abstract List<VodModel> getVodsByConnectionAndStreamId(long connection_id, String stream_id);

        public abstract long countVodsByConnection(long connection_id);

        public abstract List<VodModel> getVodsByConnectionAndCategoryName(long connection_id, String category_name);

        public abstract List<VodModel> getGroupedVodsByArchiveAndParental(long connection_id, boolean is_archive_on, boolean isparent);

        public abstract List<VodModel> getAllVodsByConnection(long connection_id);

        public abstract List<VodModel> getFavouriteVodsByConnectionAndParental(long connection_id, boolean isparent);

        public abstract void deleteVodsByConnection(long connection_id);

        public abstract List<VodModel> getVodsByConnectionAndParentalOrdered(long connection_id, boolean isparent);

        public abstract List<VodModel> getVodsByConnectionAndCategoryLike(long connection_id, String category_id);

        public abstract List<VodModel> searchVodsByConnectionAndName(long connection_id, String search_query);

        public abstract List<VodModel> getTop500VodsByConnectionAndParental(long connection_id, boolean isparent);

        public abstract List<VodModel> getGroupedVodsByParental(long connection_id, boolean is_archive_on);

        public abstract List<SortVodSeriesModel> getSortVodSeriesByConnection(long connection_id);

        public abstract List<VodModel> getVodsByConnectionAndCategoryOrdered(long connection_id, String category_id);

        public abstract List<VodModel> getVodsByConnectionAndCategoryDescending(long connection_id, String category_id);

        public abstract List<VodModel> getTop50VodsByConnectionAndParental(long connection_id, boolean isparent);

        public abstract List<VodModel> getVodsByStreamId(String stream_id);

        public abstract List<VodModel> getGroupedVodsByArchive(long connection_id, boolean is_archive_on);

        public abstract long countFavouriteVodsByConnection(long connection_id);

        public abstract long countVodsByConnectionLimited(long connection_id);

        public abstract List<VodModel> getVodsByConnectionAndParental(long connection_id, boolean isparent);

        public abstract void updateVod(VodModel vodModel);

        /**
         * A plain pass-through to insertVodList. No rows are deleted first, so the rows already
         * stored for any connection stay beside the new ones.
         */
        public void insertAllVods(List<VodModel> vod_list) {
            insertVodList(vod_list);
        }

        /** Replaces the movies of one connection with the list. */
        public void replaceVodsForConnection(List<VodModel> vod_list, long connection_id) {
            // The delete must come before the insert. In the reverse order it would also remove
            // the freshly inserted rows that carry the same connection_id.
            deleteVodsByConnection(connection_id);
            // The rows are inserted as given, and nothing here sets their connection_id to the
            // argument. Only rows that already carry that connection_id end up taking the place of
            // the deleted ones.
            insertVodList(vod_list);
        }
    }
}
