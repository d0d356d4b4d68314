package com.zalnotec.androidx.videoplayer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;
import com.zalnotec.androidx.videoplayer.models.ProfileHiddenModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.ProfileParentalControlModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's Room database: one table per entity (Room creates them from the entities' annotations)
 * and the app's DAO implementations over it.
 */
@Database(entities = {
        ConnectionInfoModel.class, LiveChannelModel.class, LiveChannelModel247.class, VodModel.class,
        SeriesModel.class, EPGModel.class, EPGModelDescription.class, HistoryModel.class,
        WatchedEpisodeHistoryModel.class, WatchedVodSeriesHistoryTimeModel.class, ProfileModel.class,
        ProfileFavouriteModel.class, ProfileHiddenModel.class, ProfileParentalControlModel.class,
        PUserModel.class, AppDesignModel.class, PluginsModel.class, MenuModel.class, PrivateMenuModel.class,
        ExternalAppModel.class, ExternalPlayerModel.class, NotificationidstoreModel.class,
        RemoteConfigModelFordb.class, ResponseModelFordb.class, XstreamUserInfoModel.class,
        LiveChannelModelforsc.class, RecordingScheduleModel.class
}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "videoplayer.db";

    private static volatile AppDatabase instance;

    private ConnectionInfoDaoImpl connectionDao;
    private VodDaoImpl vodDao;
    private SeriesDaoImpl seriesDao;
    private ProfileDaoImpl profileDao;
    private ProfileFavouriteDaoImpl profileFavouriteDao;
    private ProfileHiddenDaoImpl profileHiddenDao;
    private WatchedVodSeriesHistoryTimeDao historyDao;
    private WatchedEpisodeHistoryDaoImpl episodeHistoryDao;
    private PUserDao_Impl userDao;
    private AppDesignDao_Impl appDesignDao;
    private PluginsDaoImpl pluginsDao;
    private MenuDao menuDao;
    private PrivateMenuDaoImpl privateMenuDao;
    private ExternalAppDaoImpl externalAppDao;
    private NotificationIdStoreDaoImpl notificationIdStoreDao;
    private RemoteConfigDaoImpl remoteConfigDao;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public PUserModel getLoggedInUser() {
        return userDao().getUser();
    }

    public void saveUser(PUserModel user) {
        userDao().insert(user);
    }

    /** Forgets the cloud account user logged in on this device. */
    public void deleteUser() {
        userDao().clear();
    }

    public List<ConnectionInfoModel> getConnections() {
        return connectionDao().getConnectionInfos();
    }

    public void insertConnection(ConnectionInfoModel connection) {
        connectionDao().insertConnection(connection);
    }

    public void updateConnection(ConnectionInfoModel connection) {
        connectionDao().update(connection);
    }

    public void deleteConnection(long uid) {
        connectionDao().deleteByUid(uid);
    }

    /** The sub-profiles of the playlist with this uid. */
    public List<ConnectionInfoModel> getSubProfiles(long parentUid) {
        return connectionDao().getByParentProfileId(parentUid);
    }

    /** Saves a sub-profile: a new one (uid 0) is added, an existing one updated. */
    public void updateProfile(ConnectionInfoModel subProfile) {
        if (subProfile.getUid() == 0) {
            insertConnection(subProfile);
        } else {
            updateConnection(subProfile);
        }
    }

    public void updateCloudPlaylist(long uid, String playlistId, String cloudUserId, String resellerCode,
                                    String userPlaylistType, int playlistStatus) {
        connectionDao().updatePlaylistInfo(uid, playlistId, cloudUserId, resellerCode, userPlaylistType, playlistStatus);
    }

    public synchronized ConnectionInfoDaoImpl connectionDao() {
        if (connectionDao == null) connectionDao = new ConnectionInfoDaoImpl(this);
        return connectionDao;
    }

    public synchronized VodDaoImpl vodDao() {
        if (vodDao == null) vodDao = new VodDaoImpl(this);
        return vodDao;
    }

    public synchronized SeriesDaoImpl seriesDao() {
        if (seriesDao == null) seriesDao = new SeriesDaoImpl(this);
        return seriesDao;
    }

    public synchronized ProfileDaoImpl profileDao() {
        if (profileDao == null) profileDao = new ProfileDaoImpl(this);
        return profileDao;
    }

    public synchronized ProfileFavouriteDaoImpl profileFavouriteDao() {
        if (profileFavouriteDao == null) profileFavouriteDao = new ProfileFavouriteDaoImpl(this);
        return profileFavouriteDao;
    }

    public synchronized ProfileHiddenDaoImpl profileHiddenDao() {
        if (profileHiddenDao == null) profileHiddenDao = new ProfileHiddenDaoImpl(this);
        return profileHiddenDao;
    }

    public synchronized WatchedVodSeriesHistoryTimeDao historyDao() {
        if (historyDao == null) historyDao = new WatchedVodSeriesHistoryTimeDao(this);
        return historyDao;
    }

    public synchronized WatchedEpisodeHistoryDaoImpl episodeHistoryDao() {
        if (episodeHistoryDao == null) episodeHistoryDao = new WatchedEpisodeHistoryDaoImpl(this);
        return episodeHistoryDao;
    }

    public synchronized PUserDao_Impl userDao() {
        if (userDao == null) userDao = new PUserDao_Impl(this);
        return userDao;
    }

    public synchronized AppDesignDao_Impl appDesignDao() {
        if (appDesignDao == null) appDesignDao = new AppDesignDao_Impl(this);
        return appDesignDao;
    }

    public synchronized PluginsDaoImpl pluginsDao() {
        if (pluginsDao == null) pluginsDao = new PluginsDaoImpl(this);
        return pluginsDao;
    }

    public synchronized MenuDao menuDao() {
        if (menuDao == null) menuDao = new MenuDao(this);
        return menuDao;
    }

    /** The home menus, shown or not, in stored order. */
    public List<MenuModel> getAllMenus() {
        return menuDao().getAllMenus();
    }

    /** Stores a menu: a new one (uid 0) is added; for a stored one, whether it is shown. */
    public void insert(MenuModel menu) {
        if (menu.getUid() == 0) {
            menuDao().insertMenuArray(menu);
        } else {
            menuDao().updateMenuShown(menu.isMenuShown(), menu.getUid());
        }
    }

    public synchronized PrivateMenuDaoImpl privateMenuDao() {
        if (privateMenuDao == null) privateMenuDao = new PrivateMenuDaoImpl(this);
        return privateMenuDao;
    }

    public synchronized ExternalAppDaoImpl externalAppDao() {
        if (externalAppDao == null) externalAppDao = new ExternalAppDaoImpl(this);
        return externalAppDao;
    }

    public synchronized NotificationIdStoreDaoImpl notificationIdStoreDao() {
        if (notificationIdStoreDao == null) notificationIdStoreDao = new NotificationIdStoreDaoImpl(this);
        return notificationIdStoreDao;
    }

    public synchronized RemoteConfigDaoImpl remoteConfigDao() {
        if (remoteConfigDao == null) remoteConfigDao = new RemoteConfigDaoImpl(this);
        return remoteConfigDao;
    }

    private ProfileParentalControlDaoImpl parentalControlDao;
    private LiveChannelDaoImpl liveDao;
    private LiveChannel247DaoImpl live247Dao;
    private HistoryDaoImpl liveHistoryDao;
    private final ExecutorService backgroundExecutor =
            Executors.newSingleThreadExecutor();

    public synchronized ProfileParentalControlDaoImpl parentalControlDao() {
        if (parentalControlDao == null) parentalControlDao = new ProfileParentalControlDaoImpl(this);
        return parentalControlDao;
    }

    public synchronized LiveChannelDaoImpl liveDao() {
        if (liveDao == null) liveDao = new LiveChannelDaoImpl(this);
        return liveDao;
    }

    /**
     * The live channels ("live") or radio channels ("radio_streams") of a connection in category
     * order; with categoriesOnly, one channel of each category, standing for the category.
     */
    public List<LiveChannelModel> getChannels(long connectionUid, boolean categoriesOnly, String mediaType) {
        return liveDao().getChannels(connectionUid, categoriesOnly, LiveChannelDaoImpl.RADIO_STREAM_TYPE.equals(mediaType));
    }

    /** The radio channels of the active connection. */
    public List<LiveChannelModel> getRadioChannels() {
        return liveDao().getChannels(MyApplication.getInstance().getPrefManager().getActiveUid(), false, true);
    }

    /** The channels of a category of the connection by number, with their EPG. */
    public List<LiveChannelWithEpgModel> getChannelsByCategory(long connectionUid, String categoryName) {
        return liveDao().getChannelsByCategory(connectionUid, categoryName);
    }

    /** The live channel that the connection's active profile played last, or null. */
    public LiveChannelWithEpgModel getLastWatchedChannel(long connectionUid) {
        ConnectionInfoModel connection = connectionDao().findByUid(connectionUid);
        return liveDao().getLastWatchedChannel(connectionUid, connection == null ? null : connection.getActiveProfileId(), "live");
    }

    /** The stored programmes of an EPG channel by start time, those overlapping from..to (-1: no bound). */
    public List<EPGModelDescription> getEpgDescriptions(String epgChannelId, long from, long to) {
        return epgDao().getEpgDescriptions(epgChannelId, from, to);
    }

    /** The 24/7 channels of a connection by number, with their EPG, in the form of live channels. */
    public List<LiveChannelWithEpgModel> getChannels247(long connectionUid) {
        Gson gson = new Gson();
        List<LiveChannelWithEpgModel> channels = new ArrayList<>();
        for (LiveChannel247WithEpgModel channel : live247Dao().searchLive247Channels(connectionUid, "%")) {
            channels.add(gson.fromJson(gson.toJson(channel), LiveChannelWithEpgModel.class));
        }
        return channels;
    }

    public synchronized LiveChannel247DaoImpl live247Dao() {
        if (live247Dao == null) live247Dao = new LiveChannel247DaoImpl(this);
        return live247Dao;
    }

    public synchronized HistoryDaoImpl liveHistoryDao() {
        if (liveHistoryDao == null) liveHistoryDao = new HistoryDaoImpl(this);
        return liveHistoryDao;
    }

    /** Runs the task on the database's single background thread, one task after another. */
    public void runInBackground(Runnable task) {
        backgroundExecutor.execute(task);
    }

    public void clearAppDesign() {
        appDesignDao().clear();
    }

    /** The stored image of a design type ("app_logo", "app_splash", ...), null when none is. */
    public byte[] getAppDesignBytes(String type) {
        return appDesignDao().getByteArrayByType(type);
    }

    /** The image URLs already stored, which need no new download. */
    public List<String> getBlockedUrls() {
        List<String> urls = new ArrayList<>();
        for (String url : appDesignDao().getUrls()) {
            if (url != null && !url.isEmpty()) {
                urls.add(url);
            }
        }
        return urls;
    }

    /** Stores the design, replacing the one of its type. */
    public void insertAppDesign(AppDesignModel model) {
        appDesignDao().saveModel(model);
    }

    public void clearPlugins() {
        pluginsDao().deleteAll();
    }

    public void insertPlugins(List<PluginsModel> plugins) {
        pluginsDao().insertPlugins(plugins);
    }

    private XstreamUserInfoDaoImpl xstreamUserInfoDao;

    public synchronized XstreamUserInfoDaoImpl xstreamUserInfoDao() {
        if (xstreamUserInfoDao == null) xstreamUserInfoDao = new XstreamUserInfoDaoImpl(this);
        return xstreamUserInfoDao;
    }

    /** The account facts saved at the login of the connection with this uid, or null. */
    public XstreamUserInfoModel getXstreamUserInfo(long connectionUid) {
        return xstreamUserInfoDao().getByConnectionId(connectionUid);
    }

    /** Saves the account facts of a connection, replacing earlier ones. */
    public void insertXstreamUserInfo(XstreamUserInfoModel userInfo) {
        xstreamUserInfoDao().insert(userInfo);
    }

    /** The uid of the saved connection with this name and URL, 0 when there is none. */
    public long getConnectionId(String friendlyName, String domainUrl) {
        return connectionDao().getUid(friendlyName, domainUrl);
    }

    /** Sets or clears the connection's "log in to this one by default" flag. */
    public void setDefaultLoginProfile(ConnectionInfoModel connection, boolean isDefault) {
        connection.setIs_default_login_profile(isDefault);
        connectionDao().update(connection);
    }

    /** The connection's live and 24/7 channels, movies and series whose name contains the text. */
    public List<BaseModel> search(long connectionUid, String text) {
        String pattern = "%" + text + "%";
        List<BaseModel> results = new ArrayList<>();
        results.addAll(liveDao().searchLiveChannels(connectionUid, pattern));
        results.addAll(live247Dao().searchLive247Channels(connectionUid, pattern));
        results.addAll(vodDao().searchVodsByConnectionAndName(connectionUid, pattern));
        results.addAll(seriesDao().searchSeries(connectionUid, pattern));
        return results;
    }

    /** What the connection's active profile marked as favourite: channels, 24/7 channels, movies, series. */
    public List<BaseModel> getFavourites(long connectionUid) {
        List<BaseModel> favourites = new ArrayList<>();
        for (String streamId : profileFavouriteDao().getFavouriteContentIds(connectionUid, FavouriteManager.LIVE_TYPE)) {
            addIfFound(favourites, liveDao().getLiveChannelById(connectionUid, streamId));
        }
        for (String streamId : profileFavouriteDao().getFavouriteContentIds(connectionUid, FavouriteManager.LIVE247_TYPE)) {
            addIfFound(favourites, live247Dao().getLiveChannel247ById(connectionUid, streamId));
        }
        favourites.addAll(vodDao().getFavouriteVodsByConnection(connectionUid));
        favourites.addAll(seriesDao().getFavouriteSeriesForConnection(connectionUid));
        return favourites;
    }

    /**
     * What the connection's active profile watched, newest first and each once: the channels and
     * 24/7 channels of the live history, the movies and series ("movie", "series" entries) of the
     * movie and series history.
     */
    public List<BaseModel> getHistory(long connectionUid) {
        List<BaseModel> history = new ArrayList<>();
        for (HistoryModel entry : liveHistoryDao().getHistory(connectionUid)) {
            if (!addIfFound(history, liveDao().getLiveChannelById(connectionUid, entry.getStream_id()))) {
                addIfFound(history, live247Dao().getLiveChannel247ById(connectionUid, entry.getStream_id()));
            }
        }
        List<WatchedVodSeriesHistoryTimeModel> watched = historyDao().getAllByConnectionId(connectionUid);
        Set<String> listed = new HashSet<>();
        for (int i = watched.size() - 1; i >= 0; i--) {
            WatchedVodSeriesHistoryTimeModel entry = watched.get(i);
            if (!listed.add(entry.getStream_type() + "/" + entry.getStream_id())) {
                continue;
            }
            if ("movie".equals(entry.getStream_type())) {
                history.addAll(vodDao().getVodsByConnectionAndStreamId(connectionUid, entry.getStream_id()));
            } else if ("series".equals(entry.getStream_type())) {
                history.addAll(seriesDao().getSeriesByConnectionAndSeriesId(connectionUid, entry.getStream_id()));
            }
        }
        return history;
    }

    /** Empties what the connection's active profile watched: the live and the movie and series history. */
    public void clearHistory(long connectionUid) {
        liveHistoryDao().deleteHistory(connectionUid);
        for (WatchedVodSeriesHistoryTimeModel entry : historyDao().getAllByConnectionId(connectionUid)) {
            WatchHistoryManager.getInstance(MyApplication.getContext()).deleteHistory(entry.getUid());
        }
    }

    private static boolean addIfFound(List<BaseModel> list, BaseModel item) {
        return item != null && list.add(item);
    }

    private EPGDaoImpl epgDao;

    public synchronized EPGDaoImpl epgDao() {
        if (epgDao == null) epgDao = new EPGDaoImpl(this);
        return epgDao;
    }

    /** Marks the movie a favourite of the connection's active profile, or no longer one. */
    public void setVodFavourite(long connectionUid, String streamId, boolean favourite) {
        FavouriteManager.getInstance(MyApplication.getContext()).setFavourite(connectionUid, FavouriteManager.VOD_TYPE, streamId, favourite);
    }

    /** Marks the series a favourite of the connection's active profile, or no longer one. */
    public void setSeriesFavourite(long connectionUid, String seriesId, boolean favourite) {
        FavouriteManager.getInstance(MyApplication.getContext()).setFavourite(connectionUid, FavouriteManager.SERIES_TYPE, seriesId, favourite);
    }

    /** Removes a movie or series ("movie", "series") from what the active profile watched recently. */
    public void removeFromRecentHistory(long connectionUid, String streamId, String streamType) {
        for (WatchedVodSeriesHistoryTimeModel watched : historyDao().getAllByConnectionId(connectionUid)) {
            if (streamId.equals(watched.getStream_id()) && streamType.equals(watched.getStream_type())) {
                WatchHistoryManager.getInstance(MyApplication.getContext()).deleteHistory(watched.getUid());
            }
        }
    }

    /** The external players added in the settings, in the order they were added. */
    public List<ExternalPlayerModel> getExternalPlayers() {
        List<ExternalPlayerModel> players = new ArrayList<>();
        try (Cursor cursor = query("SELECT uid, player_name, player_package_name FROM ExternalPlayerModel ORDER BY uid", null)) {
            while (cursor.moveToNext()) {
                ExternalPlayerModel player = new ExternalPlayerModel();
                player.setUid(cursor.getLong(0));
                player.setPlayer_name(cursor.getString(1));
                player.setPlayer_package_name(cursor.getString(2));
                players.add(player);
            }
        }
        return players;
    }

    public void insertExternalPlayer(ExternalPlayerModel player) {
        ContentValues values = new ContentValues();
        values.put("player_name", player.getPlayer_name());
        values.put("player_package_name", player.getPlayer_package_name());
        getOpenHelper().getWritableDatabase().insert("ExternalPlayerModel", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    public void deleteExternalPlayer(ExternalPlayerModel player) {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ExternalPlayerModel WHERE uid = ?", new Object[]{player.getUid()});
    }

    /** The reminders and scheduled recordings. */
    public abstract ScheduleDao scheduleDao();

    /** Stores what became of the reminder with this uid ("watched", "recordnow", "dismissed"). */
    public void updateStatus(long uid, String status) {
        scheduleDao().updateStatus(uid, status);
    }

    /** Deletes the reminder with this uid. */
    public void deleteById(long uid) {
        scheduleDao().deleteReminder(uid);
    }

    /** The connection's live channels (no radio) with their EPG: of a category, or of all ("All") in category order. */
    public List<LiveChannelWithEpgModel> getLiveChannelsWithEpg(long uid, String categoryName) {
        if (!"All".equals(categoryName)) {
            return getChannelsByCategory(uid, categoryName);
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id = ? AND stream_type != ?"
                + " ORDER BY default_category_index, num", 2);
        query.bindLong(1, uid);
        query.bindString(2, LiveChannelDaoImpl.RADIO_STREAM_TYPE);
        return liveDao().__queryWithEpg(query);
    }

    /** The connection's live channels (no radio) with their EPG in name order: the sorted lists' order. */
    public List<LiveChannelWithEpgModel> getLiveChannelsSecondary(long uid, String categoryName) {
        List<LiveChannelWithEpgModel> channels = new ArrayList<>(getLiveChannelsWithEpg(uid, categoryName));
        channels.sort((a, b) -> String.valueOf(a.liveTVModel.getName()).compareToIgnoreCase(String.valueOf(b.liveTVModel.getName())));
        return channels;
    }

    public long getLiveChannelCount(long uid) {
        return liveDao().countLiveChannelsByConnection(uid);
    }

    public long getMovieCount(long uid) {
        return vodDao().countVodsByConnection(uid);
    }

    public long getSeriesCount(long uid) {
        return seriesDao().countSeries(uid);
    }

    /** The connection's movies of a category ("All" for every one), in the provider's order. */
    public List<VodModel> getMovies(long uid, String categoryName) {
        return "All".equals(categoryName) ? vodDao().getVodsByConnection(uid) : vodDao().getVodsByConnectionAndCategoryName(uid, categoryName);
    }

    /** The connection's movies, the newest first: the sorted lists' order. */
    public List<VodModel> getMoviesSecondary(long uid, String categoryName) {
        return "All".equals(categoryName) ? vodDao().getVodsByConnectionOrderedByAdded(uid) : vodDao().getVodsByConnectionAndCategoryName(uid, categoryName);
    }

    /** The connection's series of a category ("All" for every one), in the provider's order. */
    public List<SeriesModel> getSeries(long uid, String categoryName) {
        return "All".equals(categoryName) ? seriesDao().getAllSeriesForConnection(uid) : seriesDao().getSeriesByCategoryName(uid, categoryName);
    }

    /** The connection's series, the latest changed first: the sorted lists' order. */
    public List<SeriesModel> getSeriesSecondary(long uid, String categoryName) {
        return "All".equals(categoryName) ? seriesDao().getSeriesByConnectionOrdered(uid) : seriesDao().getSeriesByCategoryName(uid, categoryName);
    }

    /** The apps the user put on the home screen's row. */
    public List<ExternalAppModel> getExternalApps() {
        return externalAppDao().getAll();
    }

    public void insertExternalApp(ExternalAppModel app) {
        externalAppDao().insert(app);
    }

    public void deleteExternalApp(long uid) {
        externalAppDao().deleteByUid(uid);
    }
}
