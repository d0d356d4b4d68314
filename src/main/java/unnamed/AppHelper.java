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
    // END code login

    // BEGIN playlist login
    // END playlist login

    // BEGIN fetch data
    // END fetch data
}
