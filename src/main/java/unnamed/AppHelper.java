package unnamed;

/**
 * Static helpers for the app's screens: images, sessions, devices.
 */
public final class AppHelper {

    private AppHelper() {
    }

    // BEGIN intro
    // END intro

    // BEGIN code login
    /** Shows the stored design image of the key ("app_logo", ...), or the fallback when none is stored. */
    public static void loadImage(android.content.Context context, String key, android.widget.ImageView imageView, int fallbackRes) {
        byte[] bytes = com.zalnotec.androidx.videoplayer.database.AppDatabase.getInstance(context).getAppDesignBytes(key);
        android.graphics.Bitmap bitmap = bytes != null ? android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(fallbackRes);
        }
    }
    // END code login

    // BEGIN playlist login
    /** Ends the session: no connection is active and no login counts as done. */
    public static void clearSession(android.content.Context context) {
        com.zalnotec.androidx.videoplayer.MyApplication.getInstance().getPrefManager().setActiveUid(0L);
        com.zalnotec.androidx.videoplayer.MyApplication.getInstance().getPrefManager().setLoggedIn(false, "clearSession");
    }
    // END playlist login

    // BEGIN fetch data
    // END fetch data
}
