/*
 * Shows a modal notice with a title, subtitle and confirm and cancel buttons, assembled through a
 * fluent Builder. The Builder's setters only record values. create() inflates the layout, writes
 * the texts, wires each button to call the listener and then dismiss, and sizes the window to one
 * of two fixed dp heights. The back key closes the dialog without reaching the listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talnenor.ui.R
import unnamed.DisplayUtils

class CommonNoticeDialog(
    context: Context,
    themeResId: Int,
) : Dialog(context, themeResId) {
    /**
     * Callbacks for the two buttons; each runs before the dialog is dismissed.
     */
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    class Builder(private val mContext: Context) {
        private var title = ""
        private var subTitle = ""
        /**
         * The button labels default to string resources, so they are read from the context when
         * the Builder is constructed.
         */
        private var sureText: String = mContext.getString(R.string.talnenor_common_abandon)
        private var cancelText: String = mContext.getString(R.string.talnenor_common_cancel)
        private var listener: Listener? = null
        /**
         * When this is true, the extra suitable button is shown and the dialog is made taller.
         */
        private var showSuitable = false

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setSubTitle(subTitle: String): Builder {
            this.subTitle = subTitle
            return this
        }

        fun setSureText(sureText: String): Builder {
            this.sureText = sureText
            return this
        }

        fun setCancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }

        fun setShowSuitable(showSuitable: Boolean): Builder {
            this.showSuitable = showSuitable
            return this
        }

        fun setListener(listener: Listener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Each call builds a new dialog that touching outside cannot close; the listener is read
         * from the Builder when a button is clicked, not when the dialog is created.
         */
        fun create(): CommonNoticeDialog {
            val dialog = CommonNoticeDialog(mContext, R.style.Dialog)
            val layoutInflater = LayoutInflater.from(mContext)
            val root = layoutInflater.inflate(R.layout.dialog_common_notice, null)
            bindTitle(root)
            bindSubTitle(root)
            bindConfirmText(root)
            bindCancelText(root)
            bindButtons(dialog, root)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(root)
            val window = dialog.window
            val attributes = window?.attributes
            // With the suitable button the window is 275x252 dp, otherwise 275x234 dp. Because the
            // flag is reset, a second create() on the same Builder gets the short layout unless
            // setShowSuitable(true) is called again.
            if (showSuitable) {
                attributes?.width = DisplayUtils.dp2px(275F)
                attributes?.height = DisplayUtils.dp2px(252F)
                root.findViewById<View>(R.id.suitableBtn).visibility = View.VISIBLE
                showSuitable = false
            } else {
                attributes?.width = DisplayUtils.dp2px(275F)
                attributes?.height = DisplayUtils.dp2px(234F)
                root.findViewById<View>(R.id.suitableBtn).visibility = View.GONE
            }
            // Reassigning the attributes is what makes the window apply the changed width and
            // height.
            window?.attributes = attributes
            return dialog
        }

        private fun bindButtons(dialog: Dialog, root: View) {
            // With no listener set, both buttons only dismiss the dialog.
            root.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
                listener?.onCancel()
                dialog.dismiss()
            }
            root.findViewById<TextView>(R.id.sureBtn).setOnClickListener {
                listener?.onConfirm()
                dialog.dismiss()
            }
        }

        private fun bindTitle(root: View) {
            root.findViewById<TextView>(R.id.titleView).text = title
        }

        private fun bindSubTitle(root: View) {
            root.findViewById<TextView>(R.id.subTitleView).text =
                this.subTitle
        }

        private fun bindConfirmText(root: View) {
            root.findViewById<TextView>(R.id.sureBtn).text = this.sureText
        }

        private fun bindCancelText(root: View) {
            root.findViewById<TextView>(R.id.cancelBtn).text = this.cancelText
        }
    }

    /**
     * Back dismisses directly, so onCancel is not called. The event is still passed to Dialog's
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                dismiss()
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
