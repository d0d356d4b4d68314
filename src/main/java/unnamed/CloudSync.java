package unnamed;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * Whether per-profile data (favourites, watch history, parental controls, PINs) is synced with
 * the cloud: on when the current remote config names a media-management server.
 */
public final class CloudSync {

    public static boolean isEnabled() {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        String url = config != null ? config.getPurple_mediamanagement_base_url() : null;
        return url != null && !url.trim().isEmpty();
    }
}
