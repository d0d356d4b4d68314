package unnamed;

/**
 * The app's dialogs: confirmations, progress and update prompts.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    // BEGIN intro
    // END intro

    // BEGIN code login
    // END code login

    // BEGIN playlist login
    // END playlist login

    // BEGIN fetch data
    // END fetch data
}
