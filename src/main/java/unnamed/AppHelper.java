package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.activities.StandaloneActivity;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.WatchHistoryManager;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Static helpers for the app's screens: images, sessions, devices.
 */
public final class AppHelper {

    private AppHelper() {
    }

    /** Shows the stored design image of the key ("app_logo", ...), or the fallback when none is stored. */
    public static void loadImage(Context context, String key, ImageView imageView, int fallbackRes) {
        byte[] bytes = AppDatabase.getInstance(context).getAppDesignBytes(key);
        Bitmap bitmap = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(fallbackRes);
        }
    }

    /** Ends the session: no connection is active and no login counts as done. */
    public static void clearSession(Context context) {
        MyApplication.getInstance().getPrefManager().setActiveUid(0L);
        MyApplication.getInstance().getPrefManager().setLoggedIn(false, "clearSession");
    }

    /** Whether screens take their TV layout: the device type chosen, or before a choice a TV box. */
    public static boolean isTvDevice(Context context) {
        return MyApplication.getInstance().getPrefManager().isTvLayout();
    }

    /**
     * The address of a stream in the extension ("ts" or "m3u8"; for live, the stream format chosen in
     * the settings, unless it is the default): the link stored with it for the extension, else
     * the connection's server/mediaType/user/password/streamId.extension.
     */
    public static String buildStreamUrl(Context context, ConnectionInfoModel connection, String mediaType, String streamId,
                                        String extension, String linkTS, String linkM3u8) {
        String chosenFormat = MyApplication.getInstance().getPrefManager().getStreamFormat();
        if (!RequestNames.DEFAULT_FORMAT.equals(chosenFormat) && "live".equals(mediaType)) {
            extension = chosenFormat;
        }
        String link = "m3u8".equals(extension) ? linkM3u8 : linkTS;
        if (!TextUtils.isEmpty(link)) {
            return link;
        }
        return UtilMethods.cleanUrl(connection.getDomain_url()) + "/" + mediaType + "/" + connection.getUsername() + "/"
                + connection.getPassword() + "/" + streamId + "." + extension;
    }

    /** Whether a rewarded ad has loaded, so that a locked feature can be offered for watching it. */
    public static boolean isRewardedAdLoaded(RewardedAd ad) {
        return ad != null;
    }

    /** Offers to unlock a feature by watching the rewarded ad; a yes shows the ad. */
    public static void showRewardedUnlockDialog(Activity activity, String title, String message, RewardedAd ad) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.rewarded_watch_ad, (dialog, which) -> ad.show(activity))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Formats times as the settings choose (the device's way until a choice): 24-hour or with AM/PM. */
    public static SimpleDateFormat getTimeFormat(Context context) {
        return new SimpleDateFormat(MyApplication.getInstance().getPrefManager().isTimeFormat24Hour() ? "HH:mm" : "hh:mm a", Locale.getDefault());
    }

    /** The device, as the player SDK is told it: maker, model and Android version. */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * Plays a movie or an episode (other items have nothing to play) at url, or at the URL the
     * provider gives it when url is null: an external player (a package name) is handed the URL, any
     * other choice plays it in the app's full-screen player. Unless it is played again from the
     * history, the movie or the episode's series goes into the active profile's watch history, and an
     * episode is marked watched.
     */
    public static void playMedia(Context context, ConnectionInfoModel connection, BaseModel media, String player,
                                 String url, boolean fromHistory) {
        boolean movie = media instanceof VodModel;
        if (!movie && !(media instanceof SeriesInfoModel.Episodes)) {
            return;
        }
        String id = movie ? ((VodModel) media).getStream_id() : ((SeriesInfoModel.Episodes) media).getId();
        String name = movie ? ((VodModel) media).getName() : ((SeriesInfoModel.Episodes) media).getTitle();
        String directSource = movie ? ((VodModel) media).getDirect_source() : ((SeriesInfoModel.Episodes) media).getDirect_source();
        String streamUrl = url != null ? url : buildStreamUrl(context, connection, movie ? "movie" : "series", id,
                movie ? ((VodModel) media).getContainer_extension() : ((SeriesInfoModel.Episodes) media).getContainer_extension(),
                directSource, directSource);
        if (player != null && player.contains(".")) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(streamUrl), "video/*")
                    .setPackage(player).putExtra("title", name);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, context.getString(R.string.movie_series_player_missing, player), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            playInApp(context, connection, name, streamUrl, player);
        }
        if (!fromHistory) {
            long now = System.currentTimeMillis();
            AppDatabase.getInstance(context).runInBackground(() -> {
                WatchHistoryManager history = WatchHistoryManager.getInstance(context);
                WatchedVodSeriesHistoryTimeModel watched = new WatchedVodSeriesHistoryTimeModel();
                watched.setConnection_id(connection.getUid());
                watched.setStream_id(movie ? id : ((SeriesInfoModel.Episodes) media).getSeries_id());
                watched.setStream_type(movie ? "movie" : "series");
                watched.setIsvod(String.valueOf(movie));
                watched.setIsseriesepisode(String.valueOf(!movie));
                watched.setPlayname(name);
                watched.setPlayingurl(streamUrl);
                watched.setFirstwatcheddatetime(String.valueOf(now));
                history.saveProgress(watched);
                if (!movie) {
                    WatchedEpisodeHistoryModel episode = new WatchedEpisodeHistoryModel();
                    episode.setConnection_id(connection.getUid());
                    episode.setStream_id(id);
                    episode.setStream_type("series");
                    episode.setEpisodename(name);
                    episode.setTimedate(String.valueOf(now));
                    history.saveEpisodeHistory(episode);
                }
            });
        }
    }

    /** The app's full-screen player (the built-in one chosen, "player") plays the URL as a channel of the item's name. */
    private static void playInApp(Context context, ConnectionInfoModel connection, String name, String url, String player) {
        LiveChannelModel channel = new LiveChannelModel();
        channel.setName(name);
        channel.setStream_id(url);
        LiveChannelWithEpgModel media = new LiveChannelWithEpgModel();
        media.setLiveTVModel(channel);
        Intent intent = new Intent(context, StandaloneActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("liveChannelWithEpgModel", media);
        intent.putExtra("player", player);
        context.startActivity(intent);
    }

    /** The Cast session's setup: no Cast framework runs here, so AppConstants.castContext stays null. */
    public static void initCast(Context context) {
    }

    /**
     * Casting needs a Cast session (AppConstants.castContext), which no Cast framework gives here;
     * the lists offer it only with one, so this plays the item in the app's own player.
     */
    public static void castMedia(Context context, ConnectionInfoModel connection, BaseModel media) {
        playMedia(context, connection, media, RequestNames.DEFAULT_PLAYER, null, false);
    }

    /** Shows the connection's name as the account name. */
    public static void setAccountName(TextView textView, ConnectionInfoModel connection) {
        textView.setText(connection.getFriendly_name());
    }

    /** Logs out: the session ends and the login screen for the app's mode opens in a new task. */
    public static void logout(Activity activity, ConnectionInfoModel connection, RemoteConfigModel remoteConfig) {
        clearSession(activity);
        Intent intent = new Intent(activity, CustomLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Leaves this account for the saved playlists, to choose or add another one. */
    public static void switchAccount(Activity activity, ConnectionInfoModel connection, RemoteConfigModel remoteConfig) {
        clearSession(activity);
        SubscriptionDialogs.showDialog(activity, true);
        activity.finish();
    }

    /** Whether the config lets a connection have sub-profiles. */
    public static boolean isSubProfileEnabled(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && CustomLoginActivity.isEnabled(remoteConfig.getMulti_profile());
    }

    /** Whether the config offers profiles: it names the media-management server that keeps them. */
    public static boolean isProfileEnabled(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && !TextUtils.isEmpty(remoteConfig.getPurple_mediamanagement_base_url());
    }

    /** Whether sub-profiles may be managed on this device: by the signed-in account holder. */
    public static boolean isSubprofileAllowed(RemoteConfigModel remoteConfig) {
        return AccountUtils.isAdmin();
    }

    /** A day and a time of day. */
    public static SimpleDateFormat getDateFormat(Context context) {
        return new SimpleDateFormat("dd MMM " + getTimeFormat(context).toPattern(), Locale.getDefault());
    }

    /**
     * A recording's file name from a programme title: each run of characters other than letters,
     * digits, '&' and '.' becomes one underscore, then "_", the time now as ddMMyyyyHHmm and ".mp4".
     */
    public static String formatName(String title) {
        return title.replaceAll("[^a-zA-Z0-9&.]+", "_") + "_"
                + DialogMessageActivity.createTimestampFormat().format(System.currentTimeMillis()) + ".mp4";
    }

    /** Stores a recording scheduled for later with the others of its connection. */
    public static void saveRecordingSchedule(Context context, RecordingScheduleModel schedule,
                                             ConnectionInfoModel connectionInfo, int recordingMode) {
        AppDatabase.getInstance(context).scheduleDao().insertRecordingSchedule(schedule);
    }
}
