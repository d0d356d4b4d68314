package unnamed;

/**
 * The listener interfaces of the app's dialogs (DialogHelper).
 */
public final class DialogCallbacks {

    private DialogCallbacks() {
    }

    // BEGIN intro
    /** The answer to DialogHelper.showUpdateDialog: updateType 1 = from the store, 2 = from the direct link. */
    public interface OnUpdateCallback {
        void onUpdate(android.app.Dialog dialog, int updateType);

        void onDismiss(android.app.Dialog dialog);
    }

    /** Told when the user cancels a running task. */
    public interface OnCancelCallback {
        void onCancel();
    }
    // END intro

    // BEGIN code login
    // END code login

    // BEGIN playlist login
    /** The answer to DialogHelper.showConfirmDialog; each is given the dialog to close. */
    public interface ConfirmDialogListener {
        void onConfirm(android.app.Dialog dialog);

        void onCancel(android.app.Dialog dialog);
    }
    // END playlist login

    // BEGIN fetch data
    // END fetch data
}
