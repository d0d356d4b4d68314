package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

/**
 * Applies a provider's answer to the config model: each key of the answer that names a config
 * field replaces that field's value; the other fields keep the remote config's values.
 */
public final class ConfigSaver {

    private ConfigSaver() {
    }

    public static void save(JSONObject json, RemoteConfigModel config, Activity activity) {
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
