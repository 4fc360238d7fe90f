package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * Stand-in for the video editor SDK's missing CommonConfirmDialog (outside code, not served by any
 * registry): a confirm/cancel dialog, built as a platform AlertDialog.
 */
class CommonConfirmDialog private constructor(private val dialog: AlertDialog) {

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    fun show() = dialog.show()

    class Builder(private val context: Context) {
        private var titleRes = 0
        private var cancelText: String? = null
        private var confirmText: String? = null
        private var listener: Listener? = null

        fun setTitle(titleRes: Int) = apply { this.titleRes = titleRes }
        fun setCancelText(text: String) = apply { cancelText = text }
        fun setConfirmText(text: String) = apply { confirmText = text }
        fun setListener(listener: Listener) = apply { this.listener = listener }

        fun build(): CommonConfirmDialog {
            val builder = AlertDialog.Builder(context)
                .setPositiveButton(confirmText) { _, _ -> listener?.onConfirm() }
                .setNegativeButton(cancelText) { _, _ -> listener?.onCancel() }
            if (titleRes != 0) builder.setTitle(titleRes)
            return CommonConfirmDialog(builder.create())
        }

        fun show(): CommonConfirmDialog = build().also { it.show() }
    }
}
