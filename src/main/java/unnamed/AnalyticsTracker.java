package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * The app's usage analytics: screens, clicks and events. No analytics service is set up in this
 * build, so they go to the log.
 */
public final class AnalyticsTracker {

    private static final String TAG = "Analytics";
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private String provider;
    private long trackingSince;

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void trackScreen(String category, String screen) {
        Log.i(TAG, "screen " + category + " " + screen + (provider != null ? " [" + provider + "]" : ""));
    }

    public void trackEvent(String event, String detail) {
        Log.i(TAG, "event " + event + ": " + detail);
    }

    public void trackClick(Object source, String what) {
        Log.i(TAG, "click " + what + " on " + (source != null ? source.getClass().getSimpleName() : "-"));
    }

    public void trackLoginType(String loginType) {
        trackEvent("login type", loginType);
    }

    public void startSession() {
        Log.i(TAG, "session start");
    }

    /** How a visit to the premium plans ended. */
    public void logPurchaseState(boolean restored, boolean purchased, boolean billingError, String selectedPlan, String plan) {
        trackEvent("purchase", "restored=" + restored + " purchased=" + purchased + " billingError=" + billingError
                + " selected=" + selectedPlan + " plan=" + plan);
    }

    public static void logMessage(String message, Context context) {
        Log.i(TAG, message);
    }

    /** Starts timing a playback screen; stopTracking logs how long it played. */
    public void startTracking() {
        trackingSince = SystemClock.elapsedRealtime();
    }

    public void stopTracking(String screen, String player) {
        if (trackingSince > 0) {
            Log.i(TAG, "played " + screen + " with " + player + " for " + (SystemClock.elapsedRealtime() - trackingSince) / 1000 + " s");
            trackingSince = 0;
        }
    }
}
