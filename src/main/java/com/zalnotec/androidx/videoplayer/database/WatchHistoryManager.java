/*
 * Keeps watch history for live channels, VOD/series items and episodes in the local database,
 * stamping each saved record with its connection's active profile. It also mirrors VOD/series
 * progress to a cloud history service. Saving or updating progress computes a played/total ratio
 * and writes the row first. pushHistoryToCloud then checks that the connection and profile may
 * sync and, when the service answers with a cloud id, stores that id on the local row from a
 * background thread. pullCloudHistory works the other way, adding missing cloud entries and
 * overwriting local ones only when the cloud is further along; cloud errors are ignored.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.quavetia.networking.retrofit.MediaHistoryModel;
import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.quavetia.networking.retrofit.PSMediaManagementApiRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

import java.util.List;

import unnamed.CloudSync;

public class WatchHistoryManager {
    public static final String TAG = "WatchHistoryManager";
    /**
     * Created lazily by getInstance and then shared through this static field.
     */
    public static WatchHistoryManager instance;
    /**
     * Local store whose DAOs back every method; the class keeps no other state.
     */
    public final AppDatabase database;

    public WatchHistoryManager(Context context) {
        database = AppDatabase.getInstance(context);
    }

    public static synchronized WatchHistoryManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is passed on, so the singleton does not retain a
            // short-lived caller context.
            instance = new WatchHistoryManager(context.getApplicationContext());
        }
        return instance;
    }

    // ──────────────────────────── PROFILE RESOLUTION ────────────────────────────

    /**
     * Returns the active profile ID for the given connection, or null if none is set.
     */
    public final Long findActiveProfileId(long connectionId) {
        ConnectionInfoModel conn = database.connectionDao().findByUid(connectionId);
        // An unknown connection yields null, as does a connection without an active profile.
        return (conn != null) ? conn.getActiveProfileId() : null;
    }

    // ──────────────────────────── CLOUD SYNC HELPERS ────────────────────────────

    /**
     * True when the connection passes {@link FavouriteManager#canSyncToCloud} and the
     * profile has a cloud profile id.
     */
    public final boolean canSyncProfile(long connectionId, Long profileId) {
        if (profileId == null) return false;
        ConnectionInfoModel conn = database.connectionDao().findByUid(connectionId);
        if (!FavouriteManager.canSyncToCloud(conn)) return false;
        ProfileModel profile = database.profileDao().getProfileById(profileId);
        return profile != null && profile.getCloudProfileId() != null;
    }

    /**
     * Pushes a watch-progress entry to the cloud when the connection and profile allow it,
     * then stores the returned cloud history id locally.
     */
    public final void pushHistoryToCloud(long connectionId, Long activeProfileId, long uid,
                                    String isVod, String isSeriesEpisode,
                                    String streamId, String contentUrl, String progressRatio) {
        // Any missing piece ends the push silently. A null ratio, which computeProgressRatio
        // returns when the total length is unknown, means nothing is sent.
        if (activeProfileId == null || streamId == null || progressRatio == null) return;
        String contentType = getContentType(isVod, isSeriesEpisode);
        // Only series episodes and movies are synced; getContentType returns null for anything
        // else.
        if (contentType == null) return;
        ConnectionInfoModel conn = database.connectionDao().findByUid(connectionId);
        if (!FavouriteManager.canSyncToCloud(conn)) return;
        ProfileModel profile = database.profileDao().getProfileById(activeProfileId);
        String cloudProfileId = (profile != null) ? profile.getCloudProfileId() : null;
        if (cloudProfileId == null) return;

        float ratio = parseFloatOrZero(progressRatio);
        // This is a percent for the API, sent alongside the raw string. A ratio of "0.456" gives
        // round(45.6) = 46, and an unparsable ratio gives 0.
        int progressInt = Math.round(ratio * 100f);

        PSMediaManagementApiRepository.getInstance().callAddHistory(
                cloudProfileId, contentType, streamId, contentUrl,
                progressRatio, progressInt, null, null, null,
                System.currentTimeMillis(),
                new PSCloudApiCallback() {
                    @Override
                    public void onSdkResponse(Object response) {
                        // Only a MediaHistoryModel that carries a cloud id is stored; any other
                        // response leaves the local row unchanged.
                        if (!(response instanceof MediaHistoryModel)) return;
                        String cloudId = ((MediaHistoryModel) response).getCloudHistoryId();
                        if (cloudId == null) return;
                        // The database write runs on a new thread, off whichever thread delivers
                        // the callback. It saves the cloud id and the ratio that was pushed on row
                        // uid.
                        new Thread(() -> database.historyDao()
                                .updateCloudIds(uid, cloudId, progressRatio)).start();
                    }

                    @Override
                    public void onSdkError(Throwable throwable) {
                    }
                });
    }

    // ──────────────────────────── PULL ────────────────────────────

    /**
     * Fetches the profile's cloud history and merges it into local storage on a background thread.
     */
    public void pullCloudHistory(ConnectionInfoModel connection, ProfileModel activeProfile) {
        // Sync must be enabled globally and for this connection, and the profile must already have
        // a cloud id.
        if (!CloudSync.isEnabled()) return;
        if (connection == null || activeProfile == null) return;
        if (!FavouriteManager.canSyncToCloud(connection)) return;
        String cloudProfileId = activeProfile.getCloudProfileId();
        if (cloudProfileId == null) return;

        // The ids are read here, before the asynchronous call, and captured by the merge thread.
        long connectionId = connection.getUid();
        long profileId = activeProfile.getId();

        PSMediaManagementApiRepository.getInstance()
                .callFetchHistory(cloudProfileId, new PSCloudApiCallback() {
                    @Override
                    public void onSdkResponse(Object response) {
                        if (!(response instanceof List)) return;
                        // The whole merge runs on one new thread, with one DAO lookup and at most
                        // one write per entry.
                        new Thread(() -> {
                            for (Object obj : (List<?>) response) {
                                if (!(obj instanceof MediaHistoryModel)) continue;
                                MediaHistoryModel ch = (MediaHistoryModel) obj;
                                String contentId = ch.getContentId();
                                String skipTime = ch.getSkipTime();
                                String contentType = ch.getContentType();
                                // Entries are skipped when they lack a content id or skip time, or
                                // when their type is not movie or series.
                                if (contentId == null || skipTime == null) continue;
                                if (!"movie".equals(contentType) && !"series".equals(contentType)) continue;

                                WatchedVodSeriesHistoryTimeModel existing = database.historyDao()
                                        .getByConnectionProfileAndStream(connectionId, profileId, contentId);
                                if (existing != null) {
                                    // The cloud wins only when strictly further along. With local
                                    // progress 0.30, a cloud skip time of "0.55" overwrites the
                                    // row's cloud id and skip time, while "0.2" or an unparsable
                                    // value (read as 0) leaves the row as is.
                                    if (parseSkipTime(skipTime) > getProgress(existing)) {
                                        database.historyDao().updateCloudIds(
                                                existing.getUid(), ch.getCloudHistoryId(), skipTime);
                                    }
                                } else {
                                    // The entry is missing locally, so a new row is built from it.
                                    // isvod and isseriesepisode are stored as the strings "true"
                                    // or "false" that getContentType later reads.
                                    WatchedVodSeriesHistoryTimeModel model = new WatchedVodSeriesHistoryTimeModel();
                                    model.setConnection_id(connectionId);
                                    model.setProfileId(profileId);
                                    model.setStream_id(contentId);
                                    model.setStream_type(contentType);
                                    model.setIsvod(String.valueOf("movie".equals(contentType)));
                                    model.setIsseriesepisode(String.valueOf("series".equals(contentType)));
                                    model.setPlayingurl(ch.getContentUrl());
                                    // The first-watched time is the moment of the merge, not a
                                    // time reported by the cloud.
                                    model.setFirstwatcheddatetime(String.valueOf(System.currentTimeMillis()));
                                    model.setCloudSkipTime(skipTime);
                                    model.setCloudHistoryId(ch.getCloudHistoryId());
                                    // totallength stays null, so progress falls back to cloud_skip_time
                                    database.historyDao().insertAndReturnId(model);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onSdkError(Throwable throwable) {
                    }
                });
    }

    // ──────────────────────────── UTILITY ────────────────────────────

    public static float getProgress(WatchedVodSeriesHistoryTimeModel item) {
        return computeProgress(item);
    }

    /** Parses the cloud skip_time string to float, returns 0 on null or parse error. */
    public static float parseSkipTime(String skipTime) {
        return parseFloatOrZero(skipTime);
    }

    /**
     * Prefers the played/total ratio and falls back to the stored cloud skip time only when that
     * cannot be computed, then to 0. Example: played "300" of total "1200" gives 0.25 even if the
     * cloud skip time says 0.9.
     */
    public static float computeProgress(WatchedVodSeriesHistoryTimeModel item) {
        String currentFromTotal = computeProgressRatio(item.getCurrentlyplayedlength(), item.getTotallength());
        if (currentFromTotal != null) {
            return parseFloatOrZero(currentFromTotal);
        }
        return parseFloatOrZero(item.getCloudSkipTime());
    }

    /**
     * Returns currently played / total as a string, or null when either value is missing,
     * not a number, or the total is not positive.
     */
    public static String computeProgressRatio(String currentlyPlayed, String totalLength) {
        // Lengths are parsed as whole numbers, so a value such as "12.5" makes the ratio null.
        if (currentlyPlayed == null || totalLength == null) return null;
        try {
            long cur = Long.parseLong(currentlyPlayed);
            long tot = Long.parseLong(totalLength);
            if (tot <= 0) return null;
            // Float division: "300" over "1200" gives "0.25". The played value is not capped, so a
            // played length above the total yields a ratio above 1.
            return String.valueOf((float) cur / (float) tot);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Lenient parser shared by the progress code: null or text that is not a float becomes 0, so
     * callers never see an exception.
     */
    public static float parseFloatOrZero(String value) {
        if (value == null) return 0f;
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Content-type resolver for cloud history entries.
     * isseriesepisode == "true" → "series", isvod == "true" → "movie", else null.
     */
    public static String getContentType(String isVod, String isSeriesEpisode) {
        // Series is checked first, so a row flagged as both becomes "series". Matching ignores
        // case, so "TRUE" also counts.
        if ("true".equalsIgnoreCase(isSeriesEpisode)) return "series";
        if ("true".equalsIgnoreCase(isVod)) return "movie";
        return null;
    }

    // ──────────────────────────── LIVE HISTORY ────────────────────────────

    public void saveHistory(long connectionId, HistoryModel historyModel) {
        // The profile id may be null when the connection has none active; this method does not
        // push anything to the cloud.
        historyModel.setProfileId(findActiveProfileId(connectionId));
        database.liveHistoryDao().insertHistory(connectionId, historyModel);
    }

    // ──────────────────────────── VOD/SERIES HISTORY ────────────────────────────

    public void saveProgress(WatchedVodSeriesHistoryTimeModel item) {
        Long activeProfileId = findActiveProfileId(item.getConnection_id());
        item.setProfileId(activeProfileId);

        // The local progress ratio is stored as the cloud skip time.
        String ratio = computeProgressRatio(item.getCurrentlyplayedlength(), item.getTotallength());
        // When the total length is missing, not a number or not positive, the ratio is null and
        // the push below is skipped.
        item.setCloudSkipTime(ratio);

        // The row id returned here is what the cloud callback later uses to attach the cloud id.
        long uid = database.historyDao().insertAndReturnId(item);

        pushHistoryToCloud(item.getConnection_id(), activeProfileId, uid,
                item.getIsvod(), item.getIsseriesepisode(), item.getStream_id(),
                item.getPlayingurl(), ratio);
    }

    public void updateProgress(long uid, String currentlyPlayedLength) {
        // The row is read before the update so its total length and flags are still available. The
        // update is issued even when no row is found, and the method then stops.
        WatchedVodSeriesHistoryTimeModel existing = database.historyDao().getByUid(uid);
        database.historyDao().updatePlayedLength(uid, currentlyPlayedLength);

        if (existing == null) return;

        String ratio = computeProgressRatio(currentlyPlayedLength, existing.getTotallength());
        // Uses the profile stored on the row, not the connection's current active profile, so
        // progress goes to the profile that saved it.
        pushHistoryToCloud(existing.getConnection_id(), existing.getProfileId(), uid,
                existing.getIsvod(), existing.getIsseriesepisode(), existing.getStream_id(),
                existing.getPlayingurl(), ratio);
    }

    public void deleteHistory(long uid) {
        // The row is fetched before deleting so its cloud id is still known. The local row is
        // removed whether or not the cloud delete happens.
        WatchedVodSeriesHistoryTimeModel model = database.historyDao().getByUid(uid);
        database.historyDao().delete(uid);
        if (model == null || model.getCloudHistoryId() == null) return;
        if (!canSyncProfile(model.getConnection_id(), model.getProfileId())) return;

        String cloudHistoryId = model.getCloudHistoryId();
        // Neither the response nor any error is acted on.
        PSMediaManagementApiRepository.getInstance().callDeleteHistory(cloudHistoryId,
                new PSCloudApiCallback() {
                    @Override public void onSdkResponse(Object response) {}
                    @Override public void onSdkError(Throwable throwable) {
                    }
                });
    }

    // ──────────────────────────── EPISODE HISTORY ────────────────────────────

    public void saveEpisodeHistory(WatchedEpisodeHistoryModel model) {
        // Episode history only gets the profile stamp; this method sends nothing to the cloud.
        model.setProfileId(findActiveProfileId(model.getConnection_id()));
        database.episodeHistoryDao().insertWatchedEpisode(model);
    }
}
