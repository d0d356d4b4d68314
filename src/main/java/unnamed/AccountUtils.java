package unnamed;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;

/**
 * The state of the cloud account on this device.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    /** Whether the app is signed in to an online account (PrefManager.getOnlineUser), not the cloud one. */
    public static boolean isAccountLinked() {
        return MyApplication.getInstance().getPrefManager().getOnlineUser() != null;
    }

    /** Whether the account holder manages this device's playlists and profiles: a signed-in cloud account. */
    public static boolean isAdmin() {
        return AppDatabase.getInstance(MyApplication.getContext()).getLoggedInUser() != null;
    }
}
