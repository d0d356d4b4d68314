package unnamed;

import android.app.Activity;

import com.zalnotec.androidx.videoplayer.MyApplication;

/** Keeps the provider's licence key that a code login brought. */
public final class LicenceHelper {

    private LicenceHelper() {
    }

    public static void saveLicence(Activity activity, String licenceKey) {
        MyApplication.getInstance().getPrefManager().setLicenceKey(licenceKey);
    }
}
