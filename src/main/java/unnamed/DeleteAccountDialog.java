/*
 * Builds and shows the account-deletion prompt: a warning message, a password field inflated from
 * dialog_delete_account, and delete and cancel buttons. The delete button's click handler is
 * replaced once the dialog is shown, so an empty password keeps the dialog open with an error on
 * the field. A non-empty password closes the dialog and is handed to the listener set through
 * Builder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jhony.hd.mainplayer.purple.R;

/** Warns that the cloud account will be deleted and asks for its password to go on. */
public final class DeleteAccountDialog {

    private DeleteAccountDialog() {
    }

    public interface OnConfirmListener {
        void onConfirm(String password);
    }

    public static class Builder {
        private OnConfirmListener listener;

        public Builder setOnConfirm(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public void show(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_account, null);
            EditText password = view.findViewById(R.id.et_delete_password);
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.delete_account)
                    .setMessage(R.string.delete_account_warning).setView(view)
                    .setPositiveButton(R.string.delete_account, null).setNegativeButton(android.R.string.cancel, null).create();
            // The positive button gets a null handler at build time and its own click listener
            // here, after show, because AlertDialog's built-in handling would dismiss the dialog
            // on every press, even with an empty password.
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (password.getText().length() == 0) {
                    password.setError(context.getString(R.string.password_required));
                } else {
                    dialog.dismiss();
                    listener.onConfirm(password.getText().toString());
                }
            }));
            dialog.show();
        }
    }
}
