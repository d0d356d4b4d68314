package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;

/**
 * Where the app goes after an account login: the playlists (PlaylistLoginActivity opens on the saved
 * ones when there are any, on the login form otherwise).
 */
public final class SubscriptionDialogs {

    private SubscriptionDialogs() {
    }

    /** The saved playlists to choose from; newTask starts them in a task of their own. */
    public static void showDialog(Context context, boolean newTask) {
        Intent intent = new Intent(context, PlaylistLoginActivity.class);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /** No playlist saved yet: the form to add the first one. */
    public static void showDefaultDialog(Context context) {
        context.startActivity(new Intent(context, PlaylistLoginActivity.class));
    }
}
