package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short messages at the bottom of the screen. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
