package unnamed;

import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * Checks on the remote config and the connection in use that decide what the account controls offer.
 */
public final class ConfigChecker {

    private ConfigChecker() {
    }

    /** Whether the home screen offers switching account (rather than only logging out). */
    public static boolean isSwitchAccountEnabled(RemoteConfigModel config, ConnectionInfoModel connection) {
        return connection != null
                && ((config != null && CustomLoginActivity.isEnabled(config.getMulti_profile())) || hasProfiles(connection));
    }

    /** Whether the connection has profiles to choose between. */
    public static boolean hasProfiles(ConnectionInfoModel connection) {
        return connection.isMultiProfile() || connection.isSubProfileEnabled();
    }

    /** Whether the connection was logged in with a MAC key. */
    public static boolean isMacEmailMode(ConnectionInfoModel connection) {
        return connection.isMacKey();
    }
}
