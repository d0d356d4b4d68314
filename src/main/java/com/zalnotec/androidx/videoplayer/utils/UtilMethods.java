package com.zalnotec.androidx.videoplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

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
}
