package unnamed;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;

/**
 * The state of the cloud account on this device.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    /** Whether a cloud account is signed in on this device. */
    public static boolean isAccountLinked() {
        return AppDatabase.getInstance(MyApplication.getContext()).getLoggedInUser() != null;
    }

    /** Whether the account holder manages this device's playlists and profiles: a signed-in account. */
    public static boolean isAdmin() {
        return isAccountLinked();
    }
}
