package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Collection conversions. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The set's elements as a list, in the set's iteration order. */
    public static List<String> toList(Set<String> set) {
        return new ArrayList<>(set);
    }
}
