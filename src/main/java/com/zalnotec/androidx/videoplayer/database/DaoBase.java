/*
 * Declares abstract DAO types and interfaces whose storage-backed methods are supplied by concrete
 * subclasses. The concrete methods here only combine those abstract calls into replace-style
 * writes: delete-then-insert for designs, menus, plugins and one connection's series;
 * look-up-then-delete-then-insert for external apps; update-or-insert for connections. None of
 * these types holds state of its own, so every row lives behind the abstract methods. Each
 * combined write is a sequence of separate calls, so it is all-or-nothing only when the caller
 * runs it inside a transaction, as the connection methods expect.
 */
package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;
import com.zalnotec.androidx.videoplayer.models.ProfileHiddenModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import java.util.List;

/**
 * The abstract types that the app's DAO implementations extend or implement: the queries each DAO
 * offers, and the plain logic that an implementation runs inside a transaction through super.
 */
public class DaoBase {

    /**
     * Connection rows are keyed by a long uid that most update, delete and lookup methods take.
     * Some rows are also found by name plus domain URL, optionally with username. The concrete
     * methods at the end build only on insertAll, update and findByUid.
     */
    public abstract static class BaseConnectionDao {
        // Queries and writes implemented by ConnectionInfoDaoImpl.
        public abstract List<ConnectionInfoModel> getRemoteMainProfiles();

        public abstract void update(ConnectionInfoModel connectionInfoModel);

        public abstract void delete(ConnectionInfoModel connectionInfoModel);

        public abstract void updateActiveProfileId(long profileUid, Long activeProfileId);

        public abstract void updateOnline(boolean online, long uid);

        public abstract List<ConnectionInfoModel> getConnectionsByType(String type);

        public abstract void insert2(ConnectionInfoModel connectionInfoModel);

        public abstract List<ConnectionInfoModel> getConnectionInfos();

        public abstract void updateDomainUrls(String domain, String beforeDomain, String domainURLId,
                String xstreamDNSTitle, long uid);

        public abstract void updatePlaylistInfo(long uid, String playlistId, String cloudUserId,
                String resellerCode, String userPlaylistType, int playlistStatus);

        public abstract List<ConnectionInfoModel> findByDeviceActiveCode(String deviceActiveCode);

        public abstract void deleteByUid(long uid);

        public abstract long findUidByNameAndDnsId(String friendlyName, String xstreamDnsId);

        /**
         * Overloaded with the three-argument form below, which also matches on username; pick the
         * overload that fits how unique the name and domain are.
         */
        public abstract ConnectionInfoModel getConnectionInfo(String friendly_name, String domain_url);

        public abstract void updateUrl(String friendly_name, String url);

        public abstract void updateTimeZone(long uid, long milli, String xstreamTimeZone);

        /**
         * Returns a primitive long, so how "not found" is reported depends on the implementation's
         * query, not on this signature.
         */
        public abstract long getUid(String friendly_name, String domain_url);

        public abstract ConnectionInfoModel getLiveConnectionInfo();

        public abstract void insert3(ConnectionInfoModel connectionInfoModel);

        public abstract ConnectionInfoModel findByUid(long uid);

        public abstract ConnectionInfoModel getConnectionInfo(String friendly_name, String domain_url,
                String username);

        public abstract void updateLiveTime(long time, long uid);

        public abstract void updateVodTime(long time, long uid);

        public abstract void updateSeriesTime(long time, long uid);

        public abstract void updateSubProfile(String friendly_name, String url, String subpname);

        public abstract long findUid(String friendly_name, String domain_url, String username);

        public abstract void deleteAll();

        public abstract void setFlagByUid(boolean flag, long uid);

        public abstract int countNonLocalProfiles();

        public abstract void setSecondaryFlagByUid(boolean flag, long uid);

        public abstract List<ConnectionInfoModel> getConnectionsByUid(long uid);

        public abstract void deleteByUid2(long uid);

        public abstract List<ConnectionInfoModel> getByParentProfileId(long parentProfileId);

        public abstract void deleteByDomainUrl(String domainUrl);

        public abstract List<ConnectionInfoModel> getProfiles(boolean issub);

        /**
         * Target of every insert path in this class: insertConnection, saveConnection and the
         * three static helpers all end here.
         */
        public abstract void insertAll(ConnectionInfoModel... connectionInfoModels);

        public abstract void setSubProfileStatus(boolean enabled, long uids);

        public abstract ConnectionInfoModel findByUid2(long uid);

        public abstract List<ConnectionInfoModel> getConnectionsByLastLogin(boolean lastfetched);

        public abstract void updateLastLogin(boolean lastLogin, long uid);

        public abstract void deleteConnection(long uid);

        public abstract void updateDomain(String domain, String beforeDomain, long uid);

        public abstract void runPreparedUpdate();

        public abstract List<ConnectionInfoModel> findByLoginAndSubProfile(boolean lastfetched, boolean issub);

        public abstract ConnectionInfoModel getLiveConnectionInfo2();

        public abstract List<ConnectionInfoModel> getMainProfiles();

        public abstract void updateLastLiveUpdated(long time, long uid);

        public abstract void deleteByUid3(long uid);

        // Plain logic behind the @Transaction wrappers. The implementation runs these inside its
        // own transaction, so they do no transaction handling of their own.

        /** Base of insertConnection: a plain insert through insertAll (the insert adapter). */
        public void insertConnection(ConnectionInfoModel connectionInfoModel) {
            // Goes through the static helper rather than a virtual method, so a subclass override
            // of insertConnection cannot loop back into itself through this body.
            insertInternal(this, connectionInfoModel);
        }

        /** Base of updateConnection: a plain update of the row with the model's uid. */
        public void updateConnection(ConnectionInfoModel connectionInfoModel) {
            // Takes the uid from the model itself; a model whose uid matches no row changes
            // nothing here, unlike saveConnection.
            update(connectionInfoModel);
        }

        /**
         * Base of saveConnection: updates the row when the model's uid already exists, otherwise
         * inserts it (a uid of 0 is auto-generated on insert).
         */
        public void saveConnection(ConnectionInfoModel connectionInfoModel) {
            // The uid check comes first so a new model (uid 0) skips the lookup. For example, uid
            // 0 goes straight to insertAll; uid 7 with no stored row makes findByUid return null
            // and is inserted keeping uid 7; uid 7 with a stored row is updated in place. Only
            // findByUid is consulted, not findByUid2.
            if (connectionInfoModel.getUid() != 0 && findByUid(connectionInfoModel.getUid()) != null) {
                update(connectionInfoModel);
            } else {
                insertAll(connectionInfoModel);
            }
        }

        /** Target of callSuperHandleConnectionInfo: the insertConnection logic. */
        public void superHandleConnectionInfo(ConnectionInfoModel connectionInfoModel) {
            // Calls insertInternal directly instead of insertConnection, so it runs the base
            // insert even if a subclass overrides insertConnection.
            insertInternal(this, connectionInfoModel);
        }

        /** Target of callSuperStoreConnectionInfo: the updateConnection logic. */
        public void superStoreConnectionInfo(ConnectionInfoModel connectionInfoModel) {
            // Calls update directly, so it keeps the base behaviour even if updateConnection is
            // overridden.
            update(connectionInfoModel);
        }

        /** Target of callSuperApplyConnectionInfo: the saveConnection logic. */
        public void superApplyConnectionInfo(ConnectionInfoModel connectionInfoModel) {
            // Unlike the two methods above, this call is virtual: if a subclass overrides
            // saveConnection, that override runs here instead of the base update-or-insert logic.
            saveConnection(connectionInfoModel);
        }

        /** Logic run by insertConnection: a plain insert through the insert adapter. */
        protected static void insertInternal(BaseConnectionDao dao, ConnectionInfoModel connectionInfoModel) {
            // Static, so it cannot be overridden; the dao argument supplies the insertAll
            // implementation, which is still dispatched on that instance.
            dao.insertAll(connectionInfoModel);
        }

        /** Logic run by insert2: a plain insert through the insert adapter. */
        protected static void superInsert2(BaseConnectionDao dao, ConnectionInfoModel connectionInfoModel) {
            // Same body as insertInternal; kept as its own entry point for insert2, so changing
            // one does not change the other.
            dao.insertAll(connectionInfoModel);
        }

        /** Logic run by insert3: a plain insert through the insert adapter. */
        protected static void insertRecord(BaseConnectionDao dao, ConnectionInfoModel connectionInfoModel) {
            // Same body as insertInternal, serving insert3.
            dao.insertAll(connectionInfoModel);
        }
    }

    public interface UserDao {
        void insert(PUserModel pUserModel);

        void clear();

        /**
         * Takes no key, so it returns whichever single row the implementation's query selects.
         */
        PUserModel getUser();
    }

    /**
     * Nothing here pairs clearDefaultProfile with setDefaultProfile, so how many defaults a
     * connection ends up with depends on the order in which callers make those two calls.
     */
    public interface ProfileDao {
        long insertProfile(ProfileModel profile);

        void deleteProfile(ProfileModel profile);

        void updateProfile(ProfileModel profile);

        void deleteProfilesByConnection(long connectionUid);

        List<ProfileModel> getProfilesForConnection(long connectionUid);

        ProfileModel getDefaultProfile(long connectionUid);

        ProfileModel getProfileById(long profileId);

        void clearDefaultProfile(long connectionUid);

        void setDefaultProfile(long profileId);
    }

    public interface ProfileHiddenDao {
        long insert(ProfileHiddenModel item);

        /**
         * profileId is a boxed Long and may be null; what a null matches is decided by the
         * implementation's query.
         */
        void deleteItem(long connectionUid, Long profileId, String contentType, String kind, String itemId);

        void deleteByProfile(long profileId);

        void deleteByConnectionUid(long connectionUid);

        void resetLiveArchive(long connectionUid);

        void resetLive247Archive(long connectionUid);

        void resetVodArchive(long connectionUid);

        void resetSeriesArchive(long connectionUid);

        void archiveLiveCategories(long connectionUid, Long profileId, String contentType);

        void archiveLiveChannels(long connectionUid, Long profileId, String contentType);

        void archive247Categories(long connectionUid, Long profileId, String contentType);

        void archive247Channels(long connectionUid, Long profileId, String contentType);

        void archiveVodCategories(long connectionUid, Long profileId, String contentType);

        void archiveSeriesCategories(long connectionUid, Long profileId, String contentType);

        List<ProfileHiddenModel> getHiddenItems(long connectionUid, Long profileId);
    }

    public interface RemoteConfigDao {
        /**
         * Varargs, so several configs go in one call, and a call with no arguments is also legal.
         */
        void insert(RemoteConfigModelFordb... modelfordbs);

        void deleteAll();

        List<RemoteConfigModelFordb> getAll();

        RemoteConfigModelFordb findByUid(long uid);
    }

    /**
     * Stores at most one design row per type when saveModel is used, and exposes the stored bytes
     * and URLs for lookup.
     */
    public abstract static class AppDesignModelDao_Base {
        public abstract void insertModel(AppDesignModel model);

        public abstract void deleteByType(String type);

        public abstract void clear();

        public abstract byte[] getByteArrayByType(String type);

        public abstract String[] getUrls();

        /** Replaces the stored design of the model's type with the model. */
        public void saveModel(AppDesignModel model) {
            // Deleting first leaves a single row of this type after the insert; if insertModel
            // fails outside a transaction, the type is left with no row at all.
            deleteByType(model.getType());
            insertModel(model);
        }
    }

    public abstract static class ExternalAppDao {
        public abstract void insert(ExternalAppModel externalAppModel);

        public abstract void deleteByUid(long uid);

        public abstract void deleteAll();

        public abstract List<ExternalAppModel> getAll();

        public abstract ExternalAppModel findByPackageName(String packageName);

        /** Adds the app, replacing the row of the same package if there is one. */
        public void save(ExternalAppModel externalAppModel) {
            // Matching is by player package name, not uid. If app X is stored under uid 3, that
            // row is removed by uid and the new model is inserted with its own uid. When nothing
            // matches, this is a plain insert.
            ExternalAppModel saved = findByPackageName(externalAppModel.getPlayer_package_name());
            if (saved != null) {
                deleteByUid(saved.getUid());
            }
            insert(externalAppModel);
        }
    }

    /** The dashboard menu DAO (MenuDao). */
    public abstract static class BaseDao {
        public abstract void insertMenuItems(List<MenuModel> menus);

        public abstract void insertMenuArray(MenuModel... menus);

        public abstract void updateMenuShown(boolean update, long uid);

        public abstract void deleteAll();

        public abstract List<MenuModel> getAllMenus();

        public abstract MenuModel findMenuByUid(long uid);

        public abstract List<MenuModel> findMenusByShown(boolean isShownMenu);

        /** Replaces the whole menu with the list. */
        public void saveMenuList(List<MenuModel> menus) {
            // Clears every menu row before inserting, so the stored menu ends up equal to the
            // list; an empty list leaves no menu rows.
            deleteAll();
            insertMenuItems(menus);
        }
    }

    public abstract static class PluginsDao {
        public abstract void deleteAll();

        public abstract void insertPlugins(List<PluginsModel> plugins);

        public abstract List<PluginsModel> getPluginsByStatus(boolean status);

        public abstract List<PluginsModel> getAllPlugins();

        /** Replaces the stored plugin list with the given one. */
        public void insertAllPlugins(List<PluginsModel> pluginsModels) {
            // Same whole-table replace as the menu: an empty list clears all plugins, and a failed
            // insert outside a transaction leaves the table empty.
            deleteAll();
            insertPlugins(pluginsModels);
        }
    }

    /**
     * Series rows are mostly queried per connection id. The Limit50 and Limit500 names mark capped
     * variants of the parental-control and connection queries.
     */
    public abstract static class SeriesDao {
        public abstract List<SeriesModel> getFavouriteSeriesByParentalControl(long connection_id, boolean isparent);

        public abstract void updateParentalControlByCategory(long connection_id, String category_id, boolean is_parental_control_on);

        public abstract void deleteAll();

        public abstract List<SeriesModel> getSeriesByCategoryName(long connection_id, String category_name);

        public abstract List<SeriesModel> getSeriesByConnectionOrdered(long connection_id);

        public abstract List<SeriesModel> getSeriesByParentalControlLimit500(long connection_id, boolean isparent);

        public abstract List<SeriesModel> getAllSeriesForConnection(long connection_id);

        public abstract List<SeriesModel> getSeriesByParentalControlLimit50(long connection_id, boolean isparent);

        /**
         * Both this and countSeries take a connection id and return a count; check the
         * implementation before swapping one for the other.
         */
        public abstract long countSeriesForConnection(long connectionID);

        public abstract void deleteByConnectionAndCategory(long connectionID, String categoryID);

        public abstract List<SeriesModel> getSeriesForConnectionLimit50(long connection_id);

        public abstract List<SeriesModel> getGroupedCategoriesByParentalArchive(long connection_id, boolean isaparent, boolean isarchive);

        public abstract List<SeriesModel> searchSeries(long connection_id, String search_query);

        public abstract long countSeries(long connectionID);

        public abstract List<SeriesModel> getSeriesForConnectionLimit500(long connection_id);

        public abstract List<SeriesModel> getSeriesByCategory(long connection_id, String category_id);

        public abstract void deleteByConnection(long connectionID);

        public abstract List<SeriesModel> getFavouriteSeriesForConnection(long connection_id);

        public abstract List<SeriesModel> getGroupedCategoriesByParental(long connection_id, boolean isaparent);

        public abstract void updateSeries(SeriesModel seriesModel);

        public abstract List<SeriesModel> getSeriesByConnectionAndSeriesId(long connection_id, String series_id);

        public abstract void insertSeriesList(List<SeriesModel> series_list);

        public abstract List<SeriesModel> getSeriesByParentalControl(long connection_id, boolean isparent);

        public abstract long countFavouriteSeries(long connection_id);

        public abstract List<SeriesModel> getSeriesById(String series_id);

        public abstract List<SeriesModel> getSeriesByCategoryOrdered(long connection_id, String category_id);

        public abstract long countSeriesByCategory(String category_id);

        public abstract void insertSeries(SeriesModel series_list);

        public abstract List<SeriesModel> getGroupedCategories(long connection_id);

        public abstract List<SeriesModel> getGroupedCategoriesByArchive(long connection_id, boolean isarchive);

        public abstract List<SeriesModel> getSeriesByParentalControlOrdered(long connection_id, boolean isparent);

        public abstract void updateFavourite(long connection_id, String series_id, boolean is_favourite);

        /** Replaces the series of one connection with the list. */
        public void insertSeriesForConnection(List<SeriesModel> series_list, long connectionID) {
            // Removes only the rows of connectionID, then inserts the whole list without checking
            // that each model belongs to that connection, so callers must pass a list for that
            // same connection.
            deleteByConnection(connectionID);
            insertSeriesList(series_list);
        }

        public void saveSeriesList(List<SeriesModel> series_list) {
            // Appends without deleting anything, unlike insertSeriesForConnection, so calling it
            // twice with the same list may duplicate rows, depending on the implementation's
            // conflict handling.
            insertSeriesList(series_list);
        }
    }

    public abstract static class NotificationIdStoreDao {
        public abstract void insert(NotificationidstoreModel model);

        /**
         * Returns a primitive long, so a missing id is signalled by whatever value the
         * implementation's query yields.
         */
        public abstract long findNotificationId(long notificationId);
    }

    public abstract static class WatchedEpisodeHistoryDao {
        public abstract void insertWatchedEpisode(WatchedEpisodeHistoryModel watchedEpisodeHistoryModel);

        /**
         * Episodes are read back per connection only, with no profile filter here.
         */
        public abstract List<WatchedEpisodeHistoryModel> getWatchedEpisodesByConnection(long connectionId);
    }
}
