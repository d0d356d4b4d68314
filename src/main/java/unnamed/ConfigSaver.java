package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

/**
 * Applies a provider's answer to the config model: each key of the answer that names a config
 * field replaces that field's value; the other fields keep the remote config's values. The answer
 * is kept, so that it applies again over the config that the next start loads (restore).
 */
public final class ConfigSaver {

    private ConfigSaver() {
    }

    public static void save(JSONObject json, RemoteConfigModel config, Activity activity) {
        MyApplication.getInstance().getPrefManager().saveProviderConfig(json.toString());
        apply(json, config);
    }

    /**
     * Puts the provider's values back over a freshly served config: the kept answer, and the server
     * list that was loaded from the provider's main config (saved is the config stored until now).
     */
    public static void restore(RemoteConfigModel config, RemoteConfigModel saved) {
        String answer = MyApplication.getInstance().getPrefManager().getProviderConfig();
        try {
            if (answer != null) {
                apply(new JSONObject(answer), config);
            }
        } catch (Exception e) {
            UtilMethods.log("ConfigSaver", "provider config not restored: " + e);
        }
        if (config.getDnsArray() == null && saved != null) {
            config.setDnsArray(saved.getDnsArray());
        }
    }

    private static void apply(JSONObject json, RemoteConfigModel config) {
        Gson gson = new Gson();
        try {
            JSONObject merged = new JSONObject(gson.toJson(config));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                merged.put(key, json.get(key));
            }
            RemoteConfigModel answer = gson.fromJson(merged.toString(), RemoteConfigModel.class);
            for (Field field : RemoteConfigModel.class.getDeclaredFields()) {
                field.setAccessible(true);
                field.set(config, field.get(answer));
            }
        } catch (Exception e) {
            UtilMethods.log("ConfigSaver", "provider config not applied: " + e);
        }
    }
}
