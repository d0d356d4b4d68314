package unnamed;

import android.app.Activity;

/**
 * Knows which of the app's screens is in the foreground: a screen attaches itself when it starts
 * and detaches when it stops.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private Activity current;

    private int started;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        started++;
        current = activity;
    }

    public void detach() {
        if (started > 0) {
            started--;
        }
        if (started == 0) {
            current = null;
        }
    }
}
