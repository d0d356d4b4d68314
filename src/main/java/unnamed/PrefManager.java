package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * The app's settings and saved state, in one SharedPreferences file.
 */
public class PrefManager {

    private static final String PREF_NAME = "app_prefs";
    private static final String KEY_REMOTE_CONFIG = "remote_config";
    private static final String KEY_CONFIG_RESPONSE = "config_response";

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

    // BEGIN profile prefs
    // END profile prefs
}
