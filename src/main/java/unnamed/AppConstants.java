package unnamed;

/**
 * Constants and process-wide state shared by the screens.
 */
public final class AppConstants {

    /** The recording plugin app's package. */
    public static final String RECORDING_PLUGIN_PACKAGE = "com.jhony.hd.mainplayer.recording";

    /** The background image handed to the recording plugin. */
    public static final String BACKGROUND_IMAGE = "default";

    /**
     * The home screen's layouts, which a sub-profile or the settings choose (DashBoardActivity maps
     * each to its dashboard), and their thumbnails, index by index; the first is the default.
     */
    public static final String[] THEME_NAMES = {"Purple", "Mastermind", "TeqIQ", "Four", "Five", "Six", "Seven", "Eight",
            "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Seventeen", "Eighteen", "Nineteen"};
    public static final String[] THEME_THUMBS = {"theme_purple", "theme_mastermind", "theme_teqiq", "theme_four", "theme_five",
            "theme_six", "theme_seven", "theme_eight", "theme_nine", "theme_ten", "theme_eleven", "theme_twelve",
            "theme_thirteen", "theme_fourteen", "theme_fifteen", "theme_seventeen", "theme_eighteen", "theme_nineteen"};

    /** The Cast session; no Cast framework runs here, so it stays null and cast entries stay hidden. */
    public static Object castContext;

    /** The VPN server the running connection belongs to, null while none runs. */
    public static String activeServerKey;

    private AppConstants() {
    }
}
