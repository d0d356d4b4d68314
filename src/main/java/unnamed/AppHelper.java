package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.ImageView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.Locale;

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

    /** Whether screens take their TV layout: the device type chosen, or before a choice a TV box. */
    public static boolean isTvDevice(Context context) {
        return MyApplication.getInstance().getPrefManager().isTvLayout();
    }

    /**
     * The address of a stream: the link stored with it for the extension ("ts" or "m3u8"), else
     * the connection's server/mediaType/user/password/streamId.extension.
     */
    public static String buildStreamUrl(Context context, ConnectionInfoModel connection, String mediaType, String streamId,
                                        String extension, String linkTS, String linkM3u8) {
        String link = "m3u8".equals(extension) ? linkM3u8 : linkTS;
        if (!TextUtils.isEmpty(link)) {
            return link;
        }
        return UtilMethods.cleanUrl(connection.getDomain_url()) + "/" + mediaType + "/" + connection.getUsername() + "/"
                + connection.getPassword() + "/" + streamId + "." + extension;
    }

    /** Whether a rewarded ad has loaded, so that a locked feature can be offered for watching it. */
    public static boolean isRewardedAdLoaded(RewardedAd ad) {
        return ad != null;
    }

    /** Offers to unlock a feature by watching the rewarded ad; a yes shows the ad. */
    public static void showRewardedUnlockDialog(Activity activity, String title, String message, RewardedAd ad) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.rewarded_watch_ad, (dialog, which) -> ad.show(activity))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Formats times as the device does: 24-hour or with AM/PM. */
    public static SimpleDateFormat getTimeFormat(Context context) {
        return new SimpleDateFormat(DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a", Locale.getDefault());
    }

    /** The device, as the player SDK is told it: maker, model and Android version. */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
