package unnamed;

/**
 * The type of the device-type screen's static cachedLayoutOption field, which nothing fills or
 * reads.
 */
public class LayoutOption {
}
