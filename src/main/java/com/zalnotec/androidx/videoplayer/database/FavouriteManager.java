/*
 * Keeps per-profile favourites in the local database and mirrors each change to a cloud
 * media-management service when the connection and its active profile are linked to the cloud. A
 * local change writes or deletes the row first, then syncToCloud sends the add or delete and later
 * stores the cloud id that comes back. pullCloudFavourites runs the other way: it fetches the
 * profile's whole cloud list and merges it into local rows on a background thread. Cloud and local
 * content types differ, so toCloudContentType and convertCloudType map between them.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.quavetia.networking.retrofit.MediaFavouriteModel;
import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.quavetia.networking.retrofit.PSMediaManagementApiRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloudSync;

public class FavouriteManager {
    public static final String SERIES_TYPE = "series";
    /**
     * Lazily created singleton; it is only assigned inside the synchronized getInstance, so
     * concurrent first calls cannot build two managers.
     */
    public static FavouriteManager instance;
    public static final String LIVE247_TYPE = "live247";
    public static final String LIVE_TYPE = "live";
    public static final String VOD_TYPE = "vod";
    public static final String TAG = "FavouriteManager";
    public final AppDatabase database;

    public FavouriteManager(Context context) {
        this.database = AppDatabase.getInstance(context);
    }

    public static synchronized FavouriteManager getInstance(Context context) {
        if (instance == null) {
            // The application context is passed on, so the long-lived singleton does not hold on
            // to an Activity or other short-lived context.
            instance = new FavouriteManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setFavourite(long connectionUid, String contentType, String contentId, boolean favourite) {
        // The stream URL is looked up only when adding; a removal passes null because the row is
        // deleted anyway.
        String directSource = favourite ? getDirectSource(connectionUid, contentType, contentId) : null;
        updateLocalFavourite(connectionUid, contentType, contentId, directSource, null, null, favourite);
    }

    /**
     * Writes or removes the favourite row tagged with the connection's current active profile,
     * which may be null if the connection is not found, then pushes the change to the cloud.
     */
    public void updateLocalFavourite(long connectionUid, String contentType, String contentId, String contentUrl,
            String episode, String season, boolean favourite) {
        ConnectionInfoModel connection = database.connectionDao().findByUid(connectionUid);
        Long activeProfileId = connection != null ? connection.getActiveProfileId() : null;
        // Capture existing cloud ID before mutating local DB (needed for cloud delete)
        String existingCloudFavouriteId = database.profileFavouriteDao()
                .getCloudFavouriteId(connectionUid, contentType, contentId);
        if (favourite) {
            ProfileFavouriteModel row = new ProfileFavouriteModel();
            row.setConnectionUid(connectionUid);
            row.setProfileId(activeProfileId);
            row.setContentType(contentType);
            row.setContentId(contentId);
            row.setContentUrl(contentUrl);
            row.setEpisode(episode);
            row.setSeason(season);
            // The creation time comes from the device clock at the moment of the local change.
            row.setCreatedAt(System.currentTimeMillis());
            database.profileFavouriteDao().insertFavourite(row);
        } else {
            database.profileFavouriteDao().deleteFavourite(connectionUid, contentType, contentId);
        }
        syncToCloud(connection, activeProfileId, contentType, contentId, contentUrl, favourite, existingCloudFavouriteId);
    }

    public void clearFavourites(String contentType) {
        database.profileFavouriteDao().deleteByContentType(contentType);
    }

    // ── Cloud sync ────────────────────────────────────────────────────────────

    /**
     * Fetches all cloud favourites for the given profile and merges them into
     * the local favourites on a separate thread.
     */
    public void pullCloudFavourites(ConnectionInfoModel connection, ProfileModel profile) {
        // Every guard returns silently, so a disabled sync, a local-only connection or a profile
        // without a cloud id leaves local data untouched.
        if (!CloudSync.isEnabled()) return;
        if (connection == null || profile == null) return;
        if (!canSyncToCloud(connection)) return;
        final String cloudProfileId = profile.getCloudProfileId();
        if (cloudProfileId == null) return;
        final long connectionUid = connection.getUid();
        final long profileId = profile.getId();

        PSMediaManagementApiRepository.getInstance().callFetchAllFavourites(
                cloudProfileId, new PSCloudApiCallback() {
                    @Override
                    public void onSdkResponse(Object response) {
                        if (!(response instanceof List)) return;
                        // The database merge runs on a new thread rather than on the callback's
                        // own thread; any response that is not a List is ignored.
                        new Thread(() -> saveFavourites(connectionUid, profileId, response)).start();
                    }

                    @Override
                    public void onSdkError(Throwable error) {
                    }

                    public final void saveFavourites(long connectionUid, long profileId, Object response) {
                        // Local live and movie rows for this connection and profile are cleared
                        // through deleteLiveTvAndMovies before the cloud list is merged back in.
                        database.profileFavouriteDao()
                                .deleteLiveTvAndMovies(connectionUid, profileId);
                        List<String> retainedCloudIds = new ArrayList<>();
                        for (Object item : (List<?>) response) {
                            if (!(item instanceof MediaFavouriteModel)) continue;
                            MediaFavouriteModel fav = (MediaFavouriteModel) item;
                            String contentId = fav.getContentId();
                            if (fav.getCloudFavouriteId() != null) {
                                // The id is kept even if the item is skipped further down, so a
                                // row linked to that cloud favourite is not removed as stale at
                                // the end.
                                retainedCloudIds.add(fav.getCloudFavouriteId());
                            }
                            if (fav.getContentType() == null || contentId == null) continue;
                            // Cloud uses "movie"/"livetv"; local uses "vod" and "live".
                            // Resolve to local type by checking which local table has this content.
                            String localType = convertCloudType(connectionUid, fav.getContentType(), contentId);
                            // Items whose "livetv" content is in neither local channel table, or
                            // whose type is not known, are not stored.
                            if (localType == null) continue;
                            // An existing row only gets its cloud id refreshed, which keeps its
                            // local createdAt; otherwise a new row is built from the cloud data.
                            if (database.profileFavouriteDao()
                                    .countFavouriteForProfile(connectionUid, profileId, localType, contentId) > 0) {
                                database.profileFavouriteDao()
                                        .updateCloudFavouriteIdForProfile(connectionUid, profileId, localType,
                                                contentId, fav.getCloudFavouriteId());
                            } else {
                                ProfileFavouriteModel model = new ProfileFavouriteModel();
                                model.setConnectionUid(connectionUid);
                                model.setProfileId(profileId);
                                model.setContentType(localType);
                                model.setContentId(contentId);
                                model.setContentUrl(fav.getContentUrl());
                                model.setEpisode(fav.getEpisode());
                                model.setSeason(fav.getSeason());
                                model.setCloudFavouriteId(fav.getCloudFavouriteId());
                                model.setCreatedAt(System.currentTimeMillis());
                                database.profileFavouriteDao().insertFavourite(model);
                            }
                        }
                        // Runs after the loop so that the full list of cloud ids seen in this
                        // response is passed to deleteStaleCloudFavourites.
                        database.profileFavouriteDao()
                                .deleteStaleCloudFavourites(connectionUid, profileId,
                                        retainedCloudIds);
                    }
                });
    }

    // ── Internal helpers ──────────────────────────────────────────────────────

    /**
     * Sends the add/delete to the cloud and stores the returned cloud id on add.
     * Does nothing if the connection or profile isn't linked to the cloud.
     */
    public final void syncToCloud(ConnectionInfoModel connection, Long activeProfileId, String contentType,
            String contentId, String contentUrl, boolean favourite, String existingCloudFavouriteId) {
        // The cloud holds favourites per cloud profile, so with no active profile there is nothing
        // to address.
        if (connection == null || activeProfileId == null) return;
        if (!canSyncToCloud(connection)) return;

        ProfileModel activeProfileModel = database.profileDao()
                .getProfileById(activeProfileId);
        String cloudProfileId = activeProfileModel != null ? activeProfileModel.getCloudProfileId() : null;
        if (cloudProfileId == null) return;

        final long connectionUid = connection.getUid();
        PSMediaManagementApiRepository repo = PSMediaManagementApiRepository.getInstance();

        if (favourite) {
            // For example, a local "live247" add is sent as "livetv", and a local "vod" add is
            // sent as "movie".
            String cloudType = toCloudContentType(contentType);
            repo.callAddFavourite(cloudProfileId, cloudType, contentId, contentUrl,
                    new PSCloudApiCallback() {
                        @Override
                        public void onSdkResponse(Object response) {
                            if (!(response instanceof MediaFavouriteModel)) return;
                            String cloudFavouriteId = ((MediaFavouriteModel) response).getCloudFavouriteId();
                            if (cloudFavouriteId == null) return;
                            // The returned cloud id is written on a background thread to the local
                            // row matched by connection, type and content id, so a later removal
                            // can delete it from the cloud.
                            new Thread(() -> persistFavourite(
                                    connectionUid, contentType, contentId, cloudFavouriteId)).start();
                        }

                        @Override
                        public void onSdkError(Throwable error) {
                        }

                        public final void persistFavourite(long connectionUid, String contentType, String contentId, String cloudFavouriteId) {
                            database.profileFavouriteDao().updateCloudFavouriteId(connectionUid, contentType, contentId, cloudFavouriteId);
                        }
                    });
        } else {
            // Removals can only be sent when the row had a cloud id before it was deleted locally;
            // a favourite whose add never got an id back is not removed from the cloud.
            if (existingCloudFavouriteId == null) return;
            repo.callDeleteFavourite(existingCloudFavouriteId, new PSCloudApiCallback() {
                @Override
                public void onSdkResponse(Object response) {}

                @Override
                public void onSdkError(Throwable error) {
                }
            });
        }
    }

    /**
     * True only for a non-local connection with a non-empty playlist id that does not keep profile
     * data local-only; for example, a playlist id of "" gives false.
     */
    public static boolean canSyncToCloud(ConnectionInfoModel connection) {
        return connection != null
                && !connection.isLocal()
                && connection.getPlaylistId() != null
                && !connection.getPlaylistId().isEmpty()
                && !connection.isLocalOnlyProfileData();
    }

    /**
     * Returns the stored direct-source URL for the content, or null if it is not found.
     * contentType must not be null, because a switch on a null String throws NullPointerException.
     * "series" and any other type fall to default and give null.
     */
    public final String getDirectSource(long connectionUid, String contentType, String contentId) {
        switch (contentType) {
            case LIVE_TYPE:
                LiveChannelWithEpgModel live = database.liveDao()
                        .getLiveChannelById(connectionUid, contentId);
                LiveChannelModel liveTVModel = live != null ? live.liveTVModel : null;
                return liveTVModel != null ? liveTVModel.getDirect_source() : null;
            case LIVE247_TYPE:
                LiveChannel247WithEpgModel live247 = database.live247Dao()
                        .getLiveChannel247ById(connectionUid, contentId);
                return live247 != null ? live247.getLiveTVModel().getDirect_source() : null;
            case VOD_TYPE:
                List<VodModel> vods = database.vodDao()
                        .getVodsByConnectionAndStreamId(connectionUid, contentId);
                // Several VOD rows can share a stream id for one connection; the first one
                // returned is used.
                VodModel vod = vods.isEmpty() ? null : vods.get(0);
                return vod != null ? vod.getDirect_source() : null;
            default:
                return null;
        }
    }

    /** Resolves a cloud "movie"/"livetv" type to our local "vod"/"live" type using local DB lookups. */
    public final String convertCloudType(long connectionUid, String cloudType, String contentId) {
        // "movie" and "series" map straight across, but "livetv" is split into local "live" or
        // "live247" by checking which local table holds the content id.
        switch (cloudType) {
            case "movie":  return VOD_TYPE;
            case "series": return SERIES_TYPE;
            case "livetv":
                // The regular live table is checked first, so an id present in both tables
                // resolves to "live".
                if (database.liveDao()
                        .getLiveChannelById(connectionUid, contentId) != null) return LIVE_TYPE;
                if (database.live247Dao()
                        .getLiveChannel247ById(connectionUid, contentId) != null) return LIVE247_TYPE;
                return null;
            default:
                return null;
        }
    }

    /** Converts our local content type to the cloud API type string. */
    public static String toCloudContentType(String localType) {
        // Types with no cloud equivalent, such as "series", are passed through unchanged. Both
        // local live types fold into "livetv", which is why convertCloudType has to look up the
        // local tables to reverse the mapping.
        switch (localType) {
            case VOD_TYPE:   return "movie";
            case LIVE_TYPE:
            case LIVE247_TYPE:
                return "livetv";
            default:         return localType;
        }
    }
}
