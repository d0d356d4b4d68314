package unnamed;

/**
 * The type of the account screen's static settingsHelper field, which nothing fills or reads.
 */
public class SettingsHelper {
}
