package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * The app's settings and saved state, in one SharedPreferences file.
 */
public class PrefManager {

    private static final String PREF_NAME = "app_prefs";
    private static final String KEY_REMOTE_CONFIG = "remote_config";
    private static final String KEY_CONFIG_RESPONSE = "config_response";
    private static final String KEY_ACTIVE_UID = "active_uid";
    private static final String KEY_LOGGED_IN = "logged_in";

    private final SharedPreferences preferences;
    private RemoteConfigModel remoteConfig;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the config response as it came from the server, still encoded. */
    public void saveConfigResponse(String response) {
        preferences.edit().putString(KEY_CONFIG_RESPONSE, response).apply();
    }

    public String getConfigResponse() {
        return preferences.getString(KEY_CONFIG_RESPONSE, null);
    }

    /** Stores the decoded config JSON; getRemoteConfig reads it back. */
    public void saveRemoteConfig(String json) {
        preferences.edit().putString(KEY_REMOTE_CONFIG, json).apply();
        remoteConfig = null;
    }

    /** The saved config, or null before one was loaded. */
    public RemoteConfigModel getRemoteConfig() {
        if (remoteConfig == null) {
            String json = preferences.getString(KEY_REMOTE_CONFIG, null);
            if (json != null) {
                remoteConfig = new Gson().fromJson(json, RemoteConfigModel.class);
            }
        }
        return remoteConfig;
    }

    /** Whether a login has completed; source names who set it, for the log. */
    public void setLoggedIn(boolean loggedIn, String source) {
        Log.d("PrefManager", "logged in = " + loggedIn + " (" + source + ")");
        preferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    /** The uid of the connection in use, 0 when none is. */
    public long getActiveUid() {
        return preferences.getLong(KEY_ACTIVE_UID, 0L);
    }

    public void setActiveUid(long uid) {
        preferences.edit().putLong(KEY_ACTIVE_UID, uid).apply();
    }

    // BEGIN profile prefs
    private static final String KEY_SELECTED_PROFILE_ID = "selected_profile_id";
    private static final String KEY_PROFILE_PIN = "profile_pin";
    private static final String KEY_DEFAULT_PIN = "default_pin";

    /** The profile whose parental PIN the prefs hold (set with setPinForProfile), -1 for none. */
    public long getSelectedProfileId() {
        return preferences.getLong(KEY_SELECTED_PROFILE_ID, -1L);
    }

    /** The parental PIN of the selected profile, null when none is stored. */
    public String getPinForProfile() {
        return preferences.getString(KEY_PROFILE_PIN, null);
    }

    /** Selects the profile and stores its parental PIN; -1 with null means no profile applies. */
    public void setPinForProfile(long profileId, String pin) {
        preferences.edit().putLong(KEY_SELECTED_PROFILE_ID, profileId).putString(KEY_PROFILE_PIN, pin).apply();
    }

    /** The parental PIN used when no profile is selected, or the selected one has none; null if unset. */
    public String getDefaultPin() {
        return preferences.getString(KEY_DEFAULT_PIN, null);
    }

    public void setDefaultPin(String pin) {
        preferences.edit().putString(KEY_DEFAULT_PIN, pin).apply();
    }
    // END profile prefs

    // BEGIN intro prefs
    // END intro prefs

    // BEGIN code login prefs
    // END code login prefs

    // BEGIN playlist login prefs
    // END playlist login prefs

    // BEGIN fetch data prefs
    // END fetch data prefs
}
