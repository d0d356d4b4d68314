package unnamed;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

/**
 * Logs this device out of the cloud account: the account user and its saved login are forgotten,
 * the playlists that came from the account are removed unless keepPlaylist, and the session ends.
 * It touches the database: call it off the main thread where the caller can.
 */
public final class LogoutHelper {

    private LogoutHelper() {
    }

    public static void logout(Context context, boolean keepPlaylist) {
        AppDatabase database = AppDatabase.getInstance(context);
        if (!keepPlaylist) {
            for (ConnectionInfoModel connection : database.getConnections()) {
                if (connection.getCloudUserId() != null) {
                    database.deleteConnection(connection.getUid());
                }
            }
        }
        database.deleteUser();
        PrefManager prefManager = MyApplication.getInstance().getPrefManager();
        prefManager.setLoginUser("");
        prefManager.setLoginPassword("");
        AppHelper.clearSession(context);
    }
}
