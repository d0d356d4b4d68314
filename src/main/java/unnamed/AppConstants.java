package unnamed;

/**
 * Constants and process-wide state shared by the screens.
 */
public final class AppConstants {

    /** The recording plugin app's package. */
    public static final String RECORDING_PLUGIN_PACKAGE = "com.jhony.hd.mainplayer.recording";

    /** The background image handed to the recording plugin. */
    public static final String BACKGROUND_IMAGE = "default";

    /** The sub-profile themes: names and their thumbnails, index by index. */
    public static final String[] THEME_NAMES = {"Purple", "Blue", "Green", "Orange"};
    public static final String[] THEME_THUMBS = {"theme_purple", "theme_blue", "theme_green", "theme_orange"};

    /** The Cast session; no Cast framework runs here, so it stays null and cast entries stay hidden. */
    public static Object castContext;

    /** The VPN server the running connection belongs to, null while none runs. */
    public static String activeServerKey;

    private AppConstants() {
    }
}
