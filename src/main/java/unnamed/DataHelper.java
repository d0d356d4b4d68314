package unnamed;

/**
 * The type of the settings screens' static dataHelper fields, which nothing fills or reads.
 */
public class DataHelper {
}
