/*
 * Builds a modal two-button dialog from the dialog_quit layout. Builder collects a title, a
 * message, the button texts and a Listener. create() inflates the layout, fills the title view and
 * wires the cancel and confirm buttons, each of which calls the listener and then dismisses.
 * show() is create() followed by showing it. Touches outside do not close the dialog, and the back
 * key closes it without telling the listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.talnenor.ui.R

class ConfirmDialog(
    context: Context,
    theme: Int
) : Dialog(context, theme) {
    /**
     * Back dismisses without calling onCancel, then still passes the event to the default key
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
        }
        return super.onKeyDown(keyCode, event)
    }

    // 接口回调
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    class Builder(private val context: Context) {
        private var title = ""
        private var confirmText = context.getString(R.string.talnenor_common_abandon)
        private var cancelText = context.getString(R.string.talnenor_common_cancel)
        private var listener: Listener? = null
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setConfirmText(confirmText: String): Builder {
            this.confirmText = confirmText
            return this
        }

        fun setCancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }

        fun setListener(listener: Listener): Builder {
            this.listener = listener
            return this
        }

        /**
         * When the message stays empty, only the title is shown.
         */
        private var message = ""

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        // Confirm only: cancel just closes the dialog.
        fun setOnConfirmListener(listener: OnConfirmListener): Builder = setListener(object : Listener {
            override fun onConfirm() = listener.onConfirm()
            override fun onCancel() {}
        })

        /**
         * Returns the dialog that is already showing, so the caller can dismiss it later.
         */
        fun show(): ConfirmDialog = create().also { it.show() }

        fun create(): ConfirmDialog {
            val dialog = ConfirmDialog(context, R.style.Dialog)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_quit, null)

            view.bindTitle()
            dialog.bindButtons(view)

            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(view)
            val window = dialog.window
            val layoutParams: WindowManager.LayoutParams? = window?.attributes

            // The fixed size in dp is converted to pixels. If the dialog has no window, these
            // settings are skipped.
            layoutParams?.width = DisplayUtils.dp2px(275f)
            layoutParams?.height = DisplayUtils.dp2px(158f)

            window?.attributes = layoutParams
            return dialog
        }

        private fun Dialog.bindButtons(view: View) {
            // Captures the Builder so the click handlers can read its listener, while
            // this@bindButtons refers to the dialog being closed.
            val dialog = this@Builder
            view.findViewById<TextView>(R.id.cancelBtn).run {
                setOnClickListener {
                    // The listener is read at click time, so setListener called after create()
                    // still takes effect. The button texts, however, are fixed when create() runs.
                    dialog.listener?.onCancel()
                    this@bindButtons.dismiss()
                }
                text = cancelText
            }
            view.findViewById<TextView>(R.id.sureBtn).run {
                setOnClickListener {
                    // The listener runs before dismiss, so it fires while the dialog is still
                    // showing.
                    dialog.listener?.onConfirm()
                    this@bindButtons.dismiss()
                }
                text = confirmText
            }
        }

        private fun View.bindTitle() {
            // With title "Quit" and message "Sure?", the text becomes "Quit\nSure?" on two lines.
            findViewById<TextView>(R.id.titleView).text = if (message.isEmpty()) title else "$title\n$message"
        }
    }
}
