package unnamed;

/**
 * State shared by the search screen and its result pages.
 */
public final class SharedState {

    /** The position of the result last opened, which a page focuses again when it returns; -1 for none. */
    public static int selectedIndex = -1;

    private SharedState() {
    }
}
