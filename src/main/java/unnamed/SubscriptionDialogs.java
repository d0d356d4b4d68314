package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalnotec.androidx.videoplayer.activities.CloudAuthActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;

/**
 * Where the app goes for an account: the playlists (PlaylistLoginActivity opens on the saved ones
 * when there are any, on the login form otherwise), the cloud account's login and registration, the
 * login screens, and the premium plans. Each newTask starts the screen in a task of its own.
 */
public final class SubscriptionDialogs {

    private SubscriptionDialogs() {
    }

    /** The saved playlists to choose from; newTask starts them in a task of their own. */
    public static void showDialog(Context context, boolean newTask) {
        start(context, new Intent(context, PlaylistLoginActivity.class), newTask);
    }

    /** No playlist saved yet: the form to add the first one. */
    public static void showDefaultDialog(Context context) {
        context.startActivity(new Intent(context, PlaylistLoginActivity.class));
    }

    /** The cloud account's login (screen CloudAuthActivity.LOGIN) or registration (REGISTER). */
    public static void openAuth(Activity activity, boolean newTask, int screen) {
        start(activity, new Intent(activity, CloudAuthActivity.class).putExtra(CloudAuthActivity.EXTRA_SCREEN, screen), newTask);
    }

    /** The login screens, by way of the launcher screen that routes to them. */
    public static void openLogin(Context context, boolean newTask) {
        start(context, new Intent(context, SplashActivity.class), newTask);
    }

    /** Leaves the connection in use for the saved playlists, to choose or add another one. */
    public static void switchPlaylist(Context context, boolean newTask) {
        AppHelper.clearSession(context);
        showDialog(context, newTask);
    }

    /** The premium plans (settings screen 26). */
    public static void showSubscriptionDialog(Activity activity, boolean newTask) {
        start(activity, new Intent(activity, SettingsFragmentActivity.class).putExtra("req_tag", 26)
                .putExtra("req_name", RequestNames.UPGRADE_PREMIUM), newTask);
    }

    private static void start(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }
}
