package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;

/**
 * Static helpers for the app's screens: images, sessions, devices.
 */
public final class AppHelper {

    private AppHelper() {
    }

    /** Shows the stored design image of the key ("app_logo", ...), or the fallback when none is stored. */
    public static void loadImage(Context context, String key, ImageView imageView, int fallbackRes) {
        byte[] bytes = AppDatabase.getInstance(context).getAppDesignBytes(key);
        Bitmap bitmap = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(fallbackRes);
        }
    }

    /** Ends the session: no connection is active and no login counts as done. */
    public static void clearSession(Context context) {
        MyApplication.getInstance().getPrefManager().setActiveUid(0L);
        MyApplication.getInstance().getPrefManager().setLoggedIn(false, "clearSession");
    }
}
