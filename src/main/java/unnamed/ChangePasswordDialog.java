/*
 * Builds an alert dialog from the change-password layout and checks both fields before handing
 * their text to the OnConfirmListener. setOnConfirm must be called before show, because the
 * listener is called once OK passes the checks.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jhony.hd.mainplayer.purple.R;

/** Asks for the cloud account's current password and a new one. */
public final class ChangePasswordDialog {

    private ChangePasswordDialog() {
    }

    public interface OnConfirmListener {
        void onConfirm(String currentPassword, String newPassword);
    }

    public static class Builder {
        private OnConfirmListener listener;

        public Builder setOnConfirm(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        /** Both fields must be filled; the dialog closes and confirms only then. */
        public void show(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_password, null);
            EditText current = view.findViewById(R.id.et_current_password);
            EditText fresh = view.findViewById(R.id.et_new_password);
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.change_password).setView(view)
                    .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();
            // The button exists only once the dialog is shown, so its click handler is swapped in
            // here. This replaces AlertDialog's close-on-click, and an empty field keeps the
            // dialog open.
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                // The current field is checked first, so with both empty only it shows the error.
                if (current.getText().length() == 0) {
                    current.setError(context.getString(R.string.password_required));
                } else if (fresh.getText().length() == 0) {
                    fresh.setError(context.getString(R.string.password_required));
                } else {
                    dialog.dismiss();
                    // Texts go out as typed, spaces included; only emptiness is checked.
                    listener.onConfirm(current.getText().toString(), fresh.getText().toString());
                }
            }));
            dialog.show();
        }
    }
}
