package unnamed;

/**
 * The listener interfaces of the app's dialogs (DialogHelper).
 */
public final class DialogCallbacks {

    private DialogCallbacks() {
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
