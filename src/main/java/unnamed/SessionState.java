package unnamed;

/**
 * State of the running app session, kept in memory only.
 */
public final class SessionState {

    /** Whether a user is logged in during this run; a logout clears it. */
    public static boolean isLoggedIn;

    /** Whether the fetch screen is loading the programme guide right now. */
    public static boolean isEpgLoading;

    private SessionState() {
    }
}
