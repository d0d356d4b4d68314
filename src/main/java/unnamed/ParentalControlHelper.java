package unnamed;

/**
 * Whether an item's parental-control flag locks it where it is shown: a screen that had the
 * parental PIN given keeps the state UNLOCKED, other screens pass null.
 */
public final class ParentalControlHelper {

    public static final String UNLOCKED = "unlocked";

    private ParentalControlHelper() {
    }

    public static boolean isLocked(boolean parentalControl, String state) {
        return parentalControl && !UNLOCKED.equals(state);
    }
}
