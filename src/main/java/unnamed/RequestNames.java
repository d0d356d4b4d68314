package unnamed;

/**
 * Names that screens pass on: the settings screen's title for each setting it opens ("req_name",
 * beside its "req_tag"), the built-in players and stream format stored as choices, and how live
 * playback was started.
 */
public final class RequestNames {

    /** req_tag 1 */
    public static final String ACCOUNT = "Account Info";
    /** req_tag 6 */
    public static final String REMOTE_SUPPORT = "Remote Support";
    /** req_tag 12 */
    public static final String RECORDING_PLUGIN = "Recordings";
    /** req_tag 17 */
    public static final String REFRESH = "Refresh Data";
    /** req_tag 19 */
    public static final String VPN = "VPN";
    /** req_tag 20 */
    public static final String UPGRADE_PREMIUM = "Upgrade to Premium";
    /** req_tag 22 */
    public static final String APP_LIST = "App List";
    /** req_tag 23 */
    public static final String LOCK_APP_LIST = "Locked Apps";
    /** req_tag 5, opened from the player selection */
    public static final String PLAYER_SELECTION_REQUEST = "External Players";

    /** The built-in players; any other stored player is an external player's package name. */
    public static final String DEFAULT_PLAYER = "Default Player";
    public static final String OPTION_TWO = "VLC Player";
    public static final String OPTION_THREE = "Exo Player";

    /** The stream format of the provider's own choice. */
    public static final String DEFAULT_FORMAT = "Default";

    /** Live playback started from the channel list. */
    public static final String CHANNEL_PLAY = "channel_play";

    /** Whether the live list opens on the 24/7 channels. */
    public static boolean is247;

    private RequestNames() {
    }
}
