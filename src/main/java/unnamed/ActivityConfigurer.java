package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up of a screen, made before its layout: the player's screen takes the whole display.
 */
public final class ActivityConfigurer {

    private ActivityConfigurer() {
    }

    public static void configure(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
