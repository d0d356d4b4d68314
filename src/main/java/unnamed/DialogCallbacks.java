package unnamed;

import android.app.Dialog;

import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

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

    /**
     * The answer to DialogHelper.showConfirmDialog; each is given the dialog to close. Only the
     * confirmation must be handled, so a lambda can stand for it.
     */
    public interface ConfirmDialogListener {
        void onConfirm(Dialog dialog);

        default void onCancel(Dialog dialog) {
        }
    }

    /** The answer to DialogHelper.showParentalControlDialog: the right PIN, or no PIN. */
    public interface ConfirmListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /** Told what a user picks in a live category list: a category, then one of its channels. */
    public interface ChannelSelectionListener {
        void onGroupSelected(String selectedGroupName);

        void onChannelSelected(LiveChannelWithEpgModel channelModel);
    }

    /** The answer to DialogHelper.showMessageDialog: the user read the message and goes on. */
    public interface MessageListener {
        void onConfirm();
    }

    /** The multi-screen layout picked in DialogHelper.showLayoutDialog, a FlowLayout.LAYOUT_ value. */
    public interface LayoutSelectionListener {
        void onLayoutSelected(int layoutType);
    }

    /** The answer to DialogHelper.showExitDialog: leave the screen, or start it again. */
    public interface ExitListener {
        void onExit();

        void onRestart();
    }
}
