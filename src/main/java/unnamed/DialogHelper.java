package unnamed;

/**
 * The app's dialogs: confirmations, progress and update prompts.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    // BEGIN intro
    /** Asks where an app is installed from: the store (updateType 1) or the direct link (2). */
    public static void showUpdateDialog(android.app.Activity activity, DialogCallbacks.OnUpdateCallback callback) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity)
                .setMessage(com.jhony.hd.mainplayer.purple.R.string.intro_install_from).create();
        dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, activity.getString(com.jhony.hd.mainplayer.purple.R.string.intro_install_store), (d, which) -> callback.onUpdate(dialog, 1));
        dialog.setButton(android.content.DialogInterface.BUTTON_NEUTRAL, activity.getString(com.jhony.hd.mainplayer.purple.R.string.intro_install_link), (d, which) -> callback.onUpdate(dialog, 2));
        dialog.setOnDismissListener(d -> callback.onDismiss(dialog));
        dialog.show();
    }
    // END intro

    // BEGIN code login
    private static android.app.ProgressDialog loading;

    /** Shows the one "please wait" dialog (replacing an earlier one) until hideLoading. */
    public static void showLoading(android.content.Context context) {
        hideLoading();
        loading = android.app.ProgressDialog.show(context, null, "Please wait…", true);
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
    // END code login

    // BEGIN playlist login
    /** Asks the question with Yes and No; the listener gets the answer and closes the dialog. */
    public static void showConfirmDialog(android.content.Context context, String message, DialogCallbacks.ConfirmDialogListener listener) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).setMessage(message).setCancelable(false).create();
        dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.yes), (d, which) -> listener.onConfirm(dialog));
        dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.no), (d, which) -> listener.onCancel(dialog));
        dialog.show();
    }
    // END playlist login

    // BEGIN fetch data
    // END fetch data
}
