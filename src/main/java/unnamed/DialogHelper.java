package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.CheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ParentalPinStore;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * The app's dialogs: confirmations, progress and update prompts.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** Asks where an app is installed from: the store (updateType 1) or the direct link (2). */
    public static void showUpdateDialog(Activity activity, DialogCallbacks.OnUpdateCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.intro_install_from).create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.intro_install_store), (d, which) -> callback.onUpdate(dialog, 1));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.intro_install_link), (d, which) -> callback.onUpdate(dialog, 2));
        dialog.setOnDismissListener(d -> callback.onDismiss(dialog));
        dialog.show();
    }

    private static ProgressDialog loading;

    /** Shows the one "please wait" dialog (replacing an earlier one) until hideLoading. */
    public static void showLoading(Context context) {
        showLoading(context, "Please wait…");
    }

    public static void showLoading(Context context, String message) {
        hideLoading();
        loading = ProgressDialog.show(context, null, message, true);
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    /** Asks the question with Yes and No; the listener gets the answer and closes the dialog. */
    public static void showConfirmDialog(Context context, String message, DialogCallbacks.ConfirmDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false).create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.yes), (d, which) -> listener.onConfirm(dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.no), (d, which) -> listener.onCancel(dialog));
        dialog.show();
    }

    /** Asks the question under an icon and a title; each button runs its listener and closes the dialog. */
    public static void showConfirmDialog(Context context, int icon, String title, String message, String yes, String no,
                                         View.OnClickListener onYes, View.OnClickListener onNo) {
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(yes, (d, which) -> onYes.onClick(null))
                .setNegativeButton(no, (d, which) -> onNo.onClick(null)).show();
    }

    /**
     * Asks for the parental PIN (ParentalPinStore): the right one closes the dialog and confirms,
     * a wrong one says so and asks again; with no PIN set none is right.
     */
    public static void showParentalControlDialog(Context context, DialogCallbacks.ConfirmListener listener) {
        EditText pinText = new EditText(context);
        pinText.setId(R.id.edit_parental_pin);
        pinText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinText.setHint(R.string.parental_pin_hint);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.parental_pin_title).setView(pinText)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();
        dialog.setOnCancelListener(d -> listener.onCancel(dialog));
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                String pin = ParentalPinStore.getPin();
                if (pin != null && pin.equals(pinText.getText().toString())) {
                    dialog.dismiss();
                    listener.onConfirm(dialog);
                } else {
                    pinText.setError(context.getString(R.string.parental_wrong_pin));
                }
            });
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> dialog.cancel());
        });
        dialog.show();
    }

    /** Shows the message with an OK that goes on to the listener. */
    public static void showMessageDialog(Activity activity, String message, DialogCallbacks.MessageListener listener) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onConfirm()).show();
    }

    /**
     * Asks for the multi-screen layout; with "always use" ticked, the choice is saved and the
     * question no longer asked.
     */
    public static void showLayoutDialog(Activity activity, DialogCallbacks.LayoutSelectionListener listener) {
        CheckBox remember = new CheckBox(activity);
        remember.setText(R.string.multi_layout_remember);
        new AlertDialog.Builder(activity).setTitle(R.string.multi_layout_title).setView(remember)
                .setItems(R.array.multi_screen_layouts, (d, layoutType) -> {
                    if (remember.isChecked()) {
                        PrefManager prefManager = MyApplication.getInstance().getPrefManager();
                        prefManager.setMultiScreenLayoutType(layoutType);
                        prefManager.setLayoutDialogEnabled(false);
                    }
                    listener.onLayoutSelected(layoutType);
                }).show();
    }

    /** Asks whether to leave the screen, or to start it again with another layout. */
    public static void showExitDialog(Activity activity, DialogCallbacks.ExitListener listener) {
        new AlertDialog.Builder(activity).setMessage(R.string.multi_exit_message)
                .setPositiveButton(R.string.multi_exit, (d, which) -> listener.onExit())
                .setNeutralButton(R.string.multi_restart, (d, which) -> listener.onRestart())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** How recordings are made: the app writes the stream to a file itself, the one way here. */
    public static int recordingMode;

    /**
     * The start-recording dialog for a programme on now: file name, start (now), end, duration in
     * minutes and the folder, which can be changed. Start writes the stream at url to that file
     * for the duration. The activity only hosts the dialog, so closing the dialog closes it too.
     */
    public static void scheduleRecording(Activity activity, String name, String url, int duration,
                                         ConnectionInfoModel connectionInfo, int recordingMode) {
        DialogStartRecordingBinding binding = DialogStartRecordingBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity, R.style.Theme_D1NoTitleDim);
        dialog.setContentView(binding.getRoot());
        SimpleDateFormat dateFormat = AppHelper.getDateFormat(activity);
        dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        long start = System.currentTimeMillis();
        binding.etName.setText(name);
        binding.etStartTime.setText(dateFormat.format(start));
        binding.etEndTime.setText(dateFormat.format(start + duration * 60000L));
        binding.etDuration.setText(String.valueOf(duration));
        binding.textRecordingPath.setText(MyApplication.getInstance().getPrefManager().getRecordingPath());
        binding.btnChangeDirectory.setOnClickListener(v -> {
            EditText path = new EditText(activity);
            path.setText(binding.textRecordingPath.getText());
            new AlertDialog.Builder(activity).setTitle(R.string.recording_save_to).setView(path)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        MyApplication.getInstance().getPrefManager().setRecordingPath(path.getText().toString().trim());
                        binding.textRecordingPath.setText(path.getText().toString().trim());
                    }).show();
        });
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnOk.setOnClickListener(v -> {
            String minutes = binding.etDuration.getText().toString().trim();
            long durationMillis = (minutes.isEmpty() ? duration : Integer.parseInt(minutes)) * 60000L;
            File file = new File(binding.textRecordingPath.getText().toString(), binding.etName.getText().toString().trim());
            record(activity.getApplicationContext(), url, file, durationMillis);
            Toast.makeText(activity, activity.getString(R.string.recording_started, file.getName()), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        dialog.setOnDismissListener(d -> activity.finish());
        dialog.show();
    }

    /** Writes the stream at url to file, off the main thread, until the duration has passed or the stream ends. */
    @SuppressLint("StaticFieldLeak")
    private static void record(Context context, String url, File file, long durationMillis) {
        new BackgroundTask<Void, String>() {
            @Override
            public String doInBackground(Void... voids) {
                long end = System.currentTimeMillis() + durationMillis;
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while (System.currentTimeMillis() < end && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    return null;
                } catch (IOException e) {
                    return e.toString();
                }
            }

            @Override
            public void onPostExecute(String error) {
                String message = error == null ? context.getString(R.string.recording_saved, file.getPath())
                        : context.getString(R.string.recording_failed, error);
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }.execute();
    }
}
