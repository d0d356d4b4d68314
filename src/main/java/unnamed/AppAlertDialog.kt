/*
 * A fluent builder for a platform AlertDialog that cannot be cancelled. Each setter stores its
 * value and returns the same builder, and show applies the stored values, then displays the
 * dialog.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context

/** The app's alert: a title, a message and up to two buttons. */
object AppAlertDialog {

    class AlertBuilder {
        private var title: String? = null
        private var message: String? = null
        private var positive: Pair<String, () -> Unit>? = null
        private var negative: Pair<String, () -> Unit>? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(message: String) = apply { this.message = message }

        /**
         * Setting a button again keeps only the last text and action; the default action adds
         * nothing to the dialog's own dismissal.
         */
        fun setPositiveButton(text: String, onClick: () -> Unit = {}) = apply { positive = text to onClick }

        fun setNegativeButton(text: String, onClick: () -> Unit = {}) = apply { negative = text to onClick }

        fun show(context: Context): AlertDialog {
            // Title and message may stay null, which leaves that part empty; cancelling is off, so
            // Back and taps outside do not close the dialog.
            val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
            positive?.let { (text, onClick) -> builder.setPositiveButton(text) { _, _ -> onClick() } }
            negative?.let { (text, onClick) -> builder.setNegativeButton(text) { _, _ -> onClick() } }
            return builder.show()
        }
    }
}
