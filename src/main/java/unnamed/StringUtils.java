package unnamed;

/** Text checks. */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** True for null, "" and text of spaces only. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
