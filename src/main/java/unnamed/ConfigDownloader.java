package unnamed;

import android.content.Context;

/**
 * Downloads a config file (the remote config's main config, with the provider's DNS list) and
 * hands its text to the callback.
 */
public class ConfigDownloader {

    public void download(Context context, String url, ApiCallback callback, Object tag) {
        new ApiRequest(context, ApiRequest.GET, url, tag, callback).execute();
    }
}
