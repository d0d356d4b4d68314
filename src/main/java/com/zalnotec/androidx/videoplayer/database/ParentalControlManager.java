package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.quavetia.networking.retrofit.MediaParentalControlModel;
import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.quavetia.networking.retrofit.PSMediaManagementApiRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.ProfileParentalControlModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloudSync;

/**
 * Per-profile parental-control (category lock) store.
 *
 * <p>Lock changes are applied to the local store at once. They are mirrored
 * to the cloud only when the active profile has a cloud profile id and the
 * connection may sync to the cloud.</p>
 */
public class ParentalControlManager {

    public static final String TAG = "ParentalControlManager";
    public static ParentalControlManager instance;
    public final AppDatabase database;

    public ParentalControlManager(Context context) {
        this.database = AppDatabase.getInstance(context);
    }

    /**
     * The method is synchronized so concurrent first calls create one instance. It holds the
     * application context so no Activity is retained.
     */
    public static synchronized ParentalControlManager getInstance(Context context) {
        if (instance == null)
            instance = new ParentalControlManager(
                    context.getApplicationContext());
        return instance;
    }

    /**
     * Lock/unlock a category: upsert the local lock row for the active
     * profile, flip the category's lock flag in its table and push the row
     * to the cloud when sync is enabled.
     */
    public void setCategoryLocked(long connectionUid, String contentType,
                                  String categoryId, boolean locked) {
        if (categoryId == null)
            return;
        // If the connection is missing, the profile id stays null, and the row is looked up and
        // written with a null profile.
        Long activeProfileId = null;
        ConnectionInfoModel connection =
                database.connectionDao().findByUid(connectionUid);
        if (connection != null)
            activeProfileId = connection.getActiveProfileId();
        ProfileDaos.ProfileParentalControlDao dao =
                database.parentalControlDao();
        ProfileParentalControlModel existing =
                dao.findControl(connectionUid, activeProfileId,
                        contentType, categoryId);
        ProfileParentalControlModel model;
        if (existing == null) {
            model = new ProfileParentalControlModel();
            model.setConnectionUid(connectionUid);
            model.setProfileId(activeProfileId);
            model.setContentType(contentType);
            model.setCategoryId(categoryId);
            model.setCategoryName(
                    resolveCategoryName(connectionUid, contentType,
                            categoryId));
            model.setLocked(locked);
            // The generated row id is stored on the model so that pushToCloud can later save the
            // cloud id to this same row.
            model.setId(dao.insertControl(model));
        } else {
            existing.setLocked(locked);
            // An existing name, such as one taken from a cloud title, is kept; the name is looked
            // up only when it is missing.
            if (existing.getCategoryName() == null)
                existing.setCategoryName(
                        resolveCategoryName(connectionUid, contentType,
                                categoryId));
            dao.updateControl(existing);
            model = existing;
        }
        updateLocalLock(connectionUid, contentType, categoryId,
                locked);
        ProfileModel activeProfile =
                activeProfileId != null
                        ? database.profileDao()
                        .getProfileById(activeProfileId)
                        : null;
        // isCloudSyncEnabled returns true only for a non-null profile with a cloud id, so the
        // dereference below cannot throw.
        if (isCloudSyncEnabled(connection, activeProfile))
            pushToCloud(activeProfile.getCloudProfileId(), model);
    }

    /**
     * Re-apply the lock rows of {@code connectionUid} and its active
     * profile to the parental_control flags in the background.
     */
    public void refreshControls(long connectionUid) {
        ConnectionInfoModel connection =
                database.connectionDao().findByUid(connectionUid);
        if (connection == null)
            return;
        Long activeProfileId = connection.getActiveProfileId();
        ProfileDaos.ProfileParentalControlDao dao =
                database.parentalControlDao();
        // The connection and profile are read on the calling thread; only the flag updates run in the
        // background.
        database.runInBackground(() ->
                clearAllControls(dao, connectionUid,
                        activeProfileId));
    }

    /**
     * A lock rule is content-scoped when both content id and category id are
     * present and different. Otherwise it is treated as a category-wide rule.
     */
    public static boolean isContentScoped(MediaParentalControlModel c) {
        // Example: category "12" with content "12" is category-wide, content "900" is
        // content-scoped, and a null or empty content id is category-wide.
        return c.getCategoryId() != null
                && c.getContentId() != null
                && !c.getContentId().isEmpty()
                && !c.getCategoryId().equals(c.getContentId());
    }

    /** Reset the parental_control flags of a connection, then set them from
     *  its active profile's locked rows for every content type. */
    public static void clearAllControls(ProfileDaos.ProfileParentalControlDao dao,
                                        long connectionUid, Long activeProfileId) {
        dao.resetLiveParentalControl(connectionUid);
        dao.resetLive247ParentalControl(connectionUid);
        dao.resetVodParentalControl(connectionUid);
        dao.resetSeriesParentalControl(connectionUid);
        dao.lockLiveCategories(connectionUid, activeProfileId, "live");
        dao.lockLive247Categories(connectionUid, activeProfileId, "live247");
        dao.lockVodCategories(connectionUid, activeProfileId, "vod");
        dao.lockSeriesCategories(connectionUid, activeProfileId, "series");
    }

    /**
     * Map a cloud content type to the local content types it affects.
     * "livetv" maps to "live" and/or "live247", depending on which provider
     * holds the category, and falls back to "live"; "series" and "movie" map
     * 1:1. Any other type gives an empty list.
     */
    public final List<String> resolveContentTypes(long connectionUid, String type, String categoryId) {
        List<String> out = new ArrayList<>();
        // A null type throws NullPointerException here, so callers must pass a non-null type.
        switch (type) {
            case "livetv":
                ProfileDaos.ProfileParentalControlDao liveCheckDao =
                        database.parentalControlDao();
                // A category found in both live tables yields ["live", "live247"], so one cloud
                // record can update two local rows.
                if (liveCheckDao.findLiveCategory(connectionUid, categoryId) != null)
                    out.add("live");
                if (liveCheckDao.findLive247Category(connectionUid, categoryId) != null)
                    out.add("live247");
                // If neither live table holds the category, "live" is still returned so the record
                // is not dropped.
                if (out.isEmpty())
                    out.add("live");
                break;
            case "series":
                out.add("series");
                break;
            case "movie":
                out.add("vod");          // movies
                break;
            default:
                break;
        }
        return out;
    }

    /** Cloud sync needs an active profile with a cloud profile id and a
     *  connection that may sync to the cloud. Without both, just stay local. */
    public static boolean isCloudSyncEnabled(ConnectionInfoModel connection,
                                             ProfileModel activeProfile) {
        return activeProfile != null
                && activeProfile.getCloudProfileId() != null
                && FavouriteManager.canSyncToCloud(connection);
    }

    public final void pushToCloud(String cloudProfileId, ProfileParentalControlModel model) {
        PSMediaManagementApiRepository api = PSMediaManagementApiRepository.getInstance();
        String categoryId = model.getCategoryId();
        // A row that already has a cloud id is sent as an update, whether it is being locked or
        // unlocked. A row with no cloud id and locked false sends nothing, because there is no
        // cloud row to clear.
        if (model.getCloudControlId() != null) {
            // Already on the cloud → update in place.
            api.callUpdateParentalControl(model.getCloudControlId(),"", categoryId, model.getCategoryName(), model.isLocked(), null, new PSCloudApiCallback() {
                @Override
                public void onSdkResponse(Object entity) {
                }

                @Override
                public void onSdkError(Throwable error) {
                    // Failure is ignored; the local state stays as set.
                }
            });
        } else {
            // Only create a cloud row when the category is locked.
            if (!model.isLocked())
                return;
            // The row id is captured before the asynchronous call because the callback runs later.
            // It is 0 if the row was never inserted with its id set.
            long localRowId = model.getId();
            api.callAddParentalControl(cloudProfileId, FavouriteManager.toCloudContentType(model.getContentType()), categoryId, "", categoryId, model.getCategoryName(), true, false, new PSCloudApiCallback() {
                @Override
                public void onSdkResponse(Object entity) {
                    if(!(entity instanceof MediaParentalControlModel)){
                        return;
                    }
                    String serverId = ((MediaParentalControlModel) entity).getCloudControlId();
                    if (serverId == null)
                        return;
                    // The cloud id is written on a new thread rather than inside the callback.
                    new Thread(() -> saveCloudControlId(localRowId, serverId)).start();
                }

                @Override
                public void onSdkError(Throwable error) {
                    // Failure is ignored; the local state stays as set.
                }

                public final void saveCloudControlId(long localRowId, String serverId) {
                    ProfileDaos.ProfileParentalControlDao dao = database.parentalControlDao();
                    dao.updateCloudControlId(localRowId, serverId);
                }
            });
        }
    }

    public final String resolveCategoryName(long connectionUid, String contentType, String categoryId) {
        ProfileDaos.ProfileParentalControlDao dao = database.parentalControlDao();
        // A null content type throws NullPointerException. An unknown type gives a null name.
        switch (contentType) {
            case "live": return dao.findLiveCategory(connectionUid, categoryId);
            case "live247": return dao.findLive247Category(connectionUid, categoryId);
            case "vod": return dao.findVodCategory(connectionUid, categoryId);
            case "series": return dao.findSeriesCategory(connectionUid, categoryId);
            default: return null;
        }
    }

    public final void updateLocalLock(long connectionUid, String contentType, String categoryId, boolean locked) {
        // An unknown content type leaves every category table unchanged.
        switch (contentType) {
            case "live":    database.liveDao().updateParentalControlByCategory(connectionUid, categoryId, locked); break;
            case "live247": database.live247Dao().updateParentalControlByCategory(connectionUid, categoryId, locked); break;
            case "vod":     database.vodDao().updateParentalControlByCategory(connectionUid, categoryId, locked); break;
            case "series":  database.seriesDao().updateParentalControlByCategory(connectionUid, categoryId, locked); break;
        }
    }

    // ── Cloud pull (seed the local store from the cloud) ──────────────────
    /**
     * Fetch the cloud parental-control rules for the active profile and merge
     * them into the local store. Does nothing while the cloud is disabled or
     * when cloud sync is not enabled for this connection and profile.
     */
    public void pullCloudControls(ConnectionInfoModel connection, ProfileModel activeProfile) {
        // Nothing is fetched while the cloud is disabled.
        if (!CloudSync.isEnabled())
            return;
        // Fetching requires a linked cloud profile; otherwise stay local.
        if (!isCloudSyncEnabled(connection, activeProfile))
            return;
        String cloudProfileId = activeProfile.getCloudProfileId();
        long connectionUid = connection.getUid();
        long profileId = activeProfile.getId();
        PSMediaManagementApiRepository.getInstance().callFetchParentalControl(cloudProfileId, new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object entity) {
                if (!(entity instanceof List))
                    return;
                // The merge runs on a new thread, away from the callback. Values are captured
                // before the call because the callback runs later.
                new Thread(() -> applyPulledControls(connectionUid, profileId, entity, cloudProfileId)).start();
            }

            @Override
            public void onSdkError(Throwable error) {
                // Failure is ignored; the local store stays as it is.
            }

            // Runs on a worker thread: merge the cloud rules in, push the
            // profile's rows back to the cloud and refresh the connection if
            // this profile is still the active one.
            public final void applyPulledControls(long connectionUid, long profileId, Object entity, String cloudProfileId) {
                storeCloudControls(connectionUid, profileId, (List<?>) entity);
                // Every row of the profile is pushed, including rows just merged. Rows with a
                // cloud id are updated, locked rows without one are created, and unlocked rows
                // without one are skipped.
                for (ProfileParentalControlModel local
                        : database.parentalControlDao()
                        .findByConnectionAndProfile(connectionUid, profileId))
                    pushToCloud(cloudProfileId, local);
                ConnectionInfoModel connection = database.connectionDao().findByUid(connectionUid);
                // getActiveProfileId returns a Long, and comparing it to a long unboxes it. The
                // null check comes first so the unboxing cannot throw.
                if (connection != null && connection.getActiveProfileId() != null
                        && connection.getActiveProfileId() == profileId)
                    refreshControls(connectionUid);
            }
        });
    }

    /** Upsert one local lock row per category-wide cloud record, then pass
     *  the cloud ids seen to {@code deleteCloudControlsNotIn}. */
    public final void storeCloudControls(long connectionUid, long profileId, List<?> entity) {
        ProfileDaos.ProfileParentalControlDao dao = database.parentalControlDao();
        List<String> activeIds = new ArrayList<>();
        for (Object obj : entity) {
            if (!(obj instanceof MediaParentalControlModel))
                continue;
            MediaParentalControlModel c = (MediaParentalControlModel) obj;
            // Cloud ids are collected before the scope and type filters, so skipped records still
            // appear in the list passed to deleteCloudControlsNotIn.
            if (c.getCloudControlId() != null)
                activeIds.add(c.getCloudControlId());
            // Records with no content type are skipped before resolveContentTypes is called,
            // because a switch on a null String throws NullPointerException. Content-scoped
            // records are skipped too, since this store holds category-wide rows only.
            if (isContentScoped(c)||c.getContentType()==null)continue;
            // When contentId is set it is used as the category id; otherwise categoryId is used.
            String typeId = c.getContentId()!=null?c.getContentId(): c.getCategoryId();
            if (typeId == null)
                continue;
            // Expand LiveTV to whichever type tables actually hold this category.
            for (String type : resolveContentTypes(connectionUid,
                    c.getContentType(), typeId)) {
                ProfileParentalControlModel row =
                        dao.findControl(connectionUid, profileId, type, typeId);
                if (row == null) {
                    ProfileParentalControlModel fresh =
                            new ProfileParentalControlModel();
                    fresh.setConnectionUid(connectionUid);
                    fresh.setProfileId(profileId);
                    fresh.setContentType(type);
                    fresh.setCategoryId(typeId);
                    fresh.setCategoryName(c.getCategoryTitle());
                    fresh.setLocked(c.isLock());
                    fresh.setCloudControlId(c.getCloudControlId());
                    dao.insertControl(fresh);
                } else {
                    row.setLocked(c.isLock());
                    row.setCloudControlId(c.getCloudControlId());
                    // A null cloud title keeps the stored name.
                    if (c.getCategoryTitle() != null)
                        row.setCategoryName(c.getCategoryTitle());
                    dao.updateControl(row);
                }
            }
        }
        // This runs even when the list is empty or no record matched, and then passes an empty id
        // list.
        dao.deleteCloudControlsNotIn(connectionUid, profileId, activeIds);
    }
}
