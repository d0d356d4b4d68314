package unnamed;

import android.app.Dialog;

/**
 * The listener interfaces of the app's dialogs (DialogHelper).
 */
public final class DialogCallbacks {

    private DialogCallbacks() {
    }

    /** The answer to DialogHelper.showUpdateDialog: updateType 1 = from the store, 2 = from the direct link. */
    public interface OnUpdateCallback {
        void onUpdate(Dialog dialog, int updateType);

        void onDismiss(Dialog dialog);
    }

    /** Told when the user cancels a running task. */
    public interface OnCancelCallback {
        void onCancel();
    }

    /** The answer to DialogHelper.showConfirmDialog; each is given the dialog to close. */
    public interface ConfirmDialogListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
