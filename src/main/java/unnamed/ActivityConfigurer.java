package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * Set-up of a screen, made before its layout: the player's screen takes the whole display; a
 * screen shows the language chosen in the intro.
 */
public final class ActivityConfigurer {

    private ActivityConfigurer() {
    }

    public static void configure(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Shows the activity in the language chosen in the intro, when one was chosen. */
    public static void setLanguage(Activity activity) {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        if (!locales.isEmpty()) {
            Configuration configuration = activity.getResources().getConfiguration();
            configuration.setLocale(locales.get(0));
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        }
    }
}
