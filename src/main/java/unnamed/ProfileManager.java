package unnamed;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

/** Applies a login to the saved connections (the login profiles). */
public final class ProfileManager {

    private ProfileManager() {
    }

    /**
     * Marks the logged-in connection (saved already) as the one logged into last and, when isDefault,
     * as the default login profile in place of any other. Runs database work: not on the main thread.
     */
    public static void applyLoginResult(Context context, ConnectionInfoModel connection, boolean isDefault) {
        AppDatabase database = AppDatabase.getInstance(context);
        for (ConnectionInfoModel other : database.getConnections()) {
            if (other.getUid() != connection.getUid() && (other.isLast_login() || isDefault && other.isIs_default_login_profile())) {
                other.setLast_login(false);
                other.setIs_default_login_profile(other.isIs_default_login_profile() && !isDefault);
                database.updateConnection(other);
            }
        }
        connection.setLast_login(true);
        connection.setIs_default_login_profile(isDefault);
        database.updateConnection(connection);
    }
}
