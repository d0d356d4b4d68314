package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileHiddenModel;

/**
 * Per-profile store of hidden categories and channels, bucketed per kind:
 * "category" and "channel". Changes stay local.
 */
public class ProfileHiddenManager {

    public static ProfileHiddenManager instance;
    public final AppDatabase database;

    public ProfileHiddenManager(Context context) {
        database = AppDatabase.getInstance(context);
    }

    /**
     * The method is synchronized so concurrent first calls create one instance. It holds the
     * application context so no Activity is retained.
     */
    public static synchronized ProfileHiddenManager getInstance(
            Context context) {
        if (instance == null)
            instance = new ProfileHiddenManager(
                    context.getApplicationContext());
        return instance;
    }

    public void hideCategory(long connectionUid, String contentType,
                             String categoryId, boolean hidden) {
        setHidden(connectionUid, contentType, "category", categoryId, hidden);
    }

    public void hideChannel(long connectionUid, String contentType,
                             String itemId, boolean hidden) {
        setHidden(connectionUid, contentType, "channel", itemId, hidden);
    }

    /**
     * Re-apply the hidden rows of {@code connectionUid} and its active
     * profile to the archive flags in the background.
     */
    public void refreshHidden(long connectionUid) {
        ConnectionInfoModel connection =
                database.connectionDao().findByUid(connectionUid);
        if (connection == null)
            return;
        Long activeProfileId = connection.getActiveProfileId();
        DaoBase.ProfileHiddenDao dao =
                database.profileHiddenDao();
        // The connection is read on the calling thread; only the flag updates run in the background.
        database.runInBackground(() ->
                clearAllHidden(dao, connectionUid, activeProfileId));
    }

    public final void setHidden(long connectionUid, String contentType,
                                String kind, String itemId, boolean hidden) {
        // A null item id is ignored and nothing is written.
        if (itemId == null)
            return;
        Long activeProfileId = null;
        ConnectionInfoModel connection =
                database.connectionDao().findByUid(connectionUid);
        if (connection != null)
            activeProfileId = connection.getActiveProfileId();
        DaoBase.ProfileHiddenDao dao =
                database.profileHiddenDao();
        // This effectively-final copy is needed because activeProfileId is reassigned above and
        // cannot be captured by the lambda.
        Long finalActiveProfileId = activeProfileId;
        // The write runs in the background, so this method returns before the change is stored.
        database.runInBackground(() ->
                storeHiddenItem(dao, connectionUid, finalActiveProfileId, contentType, kind, itemId, hidden));
    }

    /** Reset the archive flags of a connection, then set them from its active
     *  profile's hidden rows for every content type and kind. */
    public static void clearAllHidden(DaoBase.ProfileHiddenDao dao,
                                      long connectionUid, Long activeProfileId) {
        dao.resetLiveArchive(connectionUid);
        dao.resetLive247Archive(connectionUid);
        dao.resetVodArchive(connectionUid);
        dao.resetSeriesArchive(connectionUid);
        // Live and live247 each apply both channel rows and category rows; vod and series apply
        // category rows only.
        dao.archiveLiveChannels(connectionUid, activeProfileId, "live");
        dao.archiveLiveCategories(connectionUid, activeProfileId, "live");
        dao.archive247Channels(connectionUid, activeProfileId, "live247");
        dao.archive247Categories(connectionUid, activeProfileId, "live247");
        dao.archiveVodCategories(connectionUid, activeProfileId, "vod");
        dao.archiveSeriesCategories(connectionUid, activeProfileId, "series");
    }

    /** Apply one hide locally; a new row is inserted only if {@code hidden}. */
    public static void storeHiddenItem(DaoBase.ProfileHiddenDao dao, long connectionUid, Long profileId,
                                       String contentType, String kind, String itemId, boolean hidden) {
        // deleteItem runs for both hide and unhide. A new row is inserted only when hiding, so
        // unhiding never adds a row.
        dao.deleteItem(connectionUid, profileId, contentType, kind, itemId);
        if (hidden) {
            ProfileHiddenModel row = new ProfileHiddenModel();
            row.setConnectionUid(connectionUid);
            row.setProfileId(profileId);
            row.setContentType(contentType);
            row.setKind(kind);
            row.setItemId(itemId);
            dao.insert(row);
        }
    }

}
