package com.zalnotec.androidx.videoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Static helpers shared by the app's screens and clients.
 */
public class UtilMethods {

    private static final String PREF_NAME = "app_prefs";
    private static final String KEY_MEDIA_ACCESS_TOKEN = "media_access_token";
    private static final String KEY_MEDIA_USER_ID = "media_user_id";

    private UtilMethods() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The media-management API token of the current media user, or null. */
    public static String getAccessToken(Context context) {
        return prefs(context).getString(KEY_MEDIA_ACCESS_TOKEN, null);
    }

    /** Stores the media-management API token; null clears it. */
    public static void setAccessToken(Context context, String token) {
        prefs(context).edit().putString(KEY_MEDIA_ACCESS_TOKEN, token).apply();
    }

    /** The media-management user name (the user id the app logs in with), or null. */
    public static String getUserId(Context context) {
        return prefs(context).getString(KEY_MEDIA_USER_ID, null);
    }

    public static void saveUserId(Context context, String userId) {
        prefs(context).edit().putString(KEY_MEDIA_USER_ID, userId).apply();
    }

    /**
     * What every screen of the app sets up: the screen stays on while it shows, and it takes the app
     * background chosen in the general settings, unless that is the default.
     */
    public static void applyActivitySettings(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int background = MyApplication.getInstance().getPrefManager().getAppBackground();
        if (background == 0) {
            return;
        }
        TypedArray colors = activity.getResources().obtainTypedArray(R.array.app_background_colors);
        int color = colors.getColor(background, 0);
        colors.recycle();
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setBackgroundColor(color);
        }
    }

    /** Stores a string in the app's preferences under key. */
    public static void saveString(String key, String value) {
        prefs(MyApplication.getContext()).edit().putString(key, value).apply();
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** True when the device has a connected network. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Whether the provider's config lets the catch-up (archive) lists open. */
    public static boolean isCatchUpEnabled(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && remoteConfig.isIs_catchup_on();
    }

    /** Whether channels can be reported: the provider's config names a support address to send reports to. */
    public static boolean isReportEnabled(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && !TextUtils.isEmpty(remoteConfig.getSupport_email());
    }

    /** The player settings the player SDK is told: the chosen live player. */
    public static String getPlayerConfig(Context context) {
        return MyApplication.getInstance().getPrefManager().getLiveTvPlayer();
    }

    /** The URL as typed, without surrounding spaces and trailing slashes. */
    public static String cleanUrl(String url) {
        String cleaned = url == null ? "" : url.trim();
        while (cleaned.endsWith("/")) {
            cleaned = cleaned.substring(0, cleaned.length() - 1);
        }
        return cleaned;
    }

    /** An Xtream-codes API URL with the credentials in its query. */
    public static String buildLoginUrl(String apiUrl, String username, String password) {
        return Uri.parse(apiUrl).buildUpon()
                .appendQueryParameter("username", username)
                .appendQueryParameter("password", password)
                .build().toString();
    }

    /** Milliseconds of a UTC date in the given pattern, 0 when it doesn't parse. */
    public static long parseDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A provider's time (seconds since 1970, as text) as "dd-MMM-yyyy HH:mm:ss", "" when it isn't one. */
    public static String toDateString(String seconds) {
        try {
            return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The time in milliseconds as a date in the given pattern, in the device's time zone. */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Opens a content area of the connection: "live" and "24_7" in the live TV screen, "movie" and
     * "series" in the movies and series screen; the type goes along as media_type.
     */
    public static void openStreams(Context context, ConnectionInfoModel connection, String mediaType) {
        Class<?> screen = "movie".equals(mediaType) || "series".equals(mediaType) ? MovieSeriesActivity.class : LiveTVActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_type", mediaType);
        context.startActivity(intent);
    }

    /** Opens the app's settings grid for the connection. */
    public static void openSettings(RemoteConfigModel remoteConfig, Context context, ConnectionInfoModel connection) {
        Intent intent = new Intent(context, SettingListActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        context.startActivity(intent);
    }

    /**
     * Whether the app runs on playlists (Xtream codes or M3U) rather than on universal codes; the
     * home screen then offers logout instead of switching accounts.
     */
    public static boolean isXstreamMode(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && !"Universal".equalsIgnoreCase(remoteConfig.getApp_mode());
    }

    /** Whether an app with this package name is installed. */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The URL with the parameters added to its query, in their order. */
    public static String buildUrl(String url, HashMap<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    /** Whether the offer to remove the ads (buy premium) is shown: subscriptions are sold and none is held. */
    public static boolean isShowRemoveAds() {
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        return remoteConfig != null && remoteConfig.getSub_in_app_status() && !remoteConfig.isIs_subscribed();
    }

    /** The name of a player choice: an installed app's name for a package, else the choice itself. */
    public static String getDisplayName(Context context, String player) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(player, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return player;
        }
    }

    /** Whether the settings offer the general settings: whenever a config is loaded. */
    public static boolean isGeneralSettingsEnabled(RemoteConfigModel remoteConfig) {
        return remoteConfig != null;
    }

    /** Whether the consent form's privacy options must be offered here. */
    public static boolean isPrivacyConsentNeeded(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /** Whether P2P streaming is kept off: on a metered network, where it would share the user's data. */
    public static boolean isP2pBlocked() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null || manager.isActiveNetworkMetered();
    }
}
