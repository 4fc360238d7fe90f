/*
 * Builds a dialog from a fixed layout with a title, a message, confirm and cancel buttons and a
 * close icon. The Builder only stores texts and listeners. create() then makes the dialog and
 * fills its views, hiding each part whose text was never set. Confirm and cancel each dismiss the
 * dialog before their listener runs. The close icon only dismisses.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.volcengine.ckbase.R

public class CommonDialog(context: Context) : BaseDialog(context) {
    public var titleView: TextView? = null
    public var contentView: TextView? = null
    public var cancelButton: TextView? = null
    public var confirmButton: TextView? = null
    public var closeButton: ImageView? = null

    init {
        // Clears the window background, so only the inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setupViews()
    }

    private fun setupViews() {
        // The view fields below are looked up only after this call, so they stay null until the
        // layout is set.
        setContentView(LayoutInflater.from(context).inflate(R.layout.ck_common_dialog, null))
        titleView = findViewById(R.id.ck_common_dialog_title)
        contentView = findViewById(R.id.ck_common_dialog_content)
        cancelButton = findViewById(R.id.ck_common_dialog_cancel)
        confirmButton = findViewById(R.id.ck_common_dialog_confirm)
        closeButton = findViewById(R.id.ck_common_dialog_close)
        // Closing this way calls neither listener.
        closeButton?.setOnClickListener { view ->
            dismiss()
        }
    }

    /**
     * Each setter overwrites the earlier value and returns the same builder, so calls can be
     * chained in any order. Nothing reaches a dialog until create().
     */
    public class Builder constructor(public val context: android.content.Context) {
        public var title: CharSequence? = null
        public var content: CharSequence? = null
        public var confirmText: CharSequence? = null
        public var cancelText: CharSequence? = null
        public var confirmListener: ConfirmListener? = null
        public var cancelListener: CancelListener? = null
        public fun title(title: CharSequence): CommonDialog.Builder {
            this.title = title
            return this
        }

        /**
         * The resource is resolved to text right away through the builder's context, not when the
         * dialog is created.
         */
        public fun title(resId: Int): CommonDialog.Builder {
            title = context.getText(resId)
            return this
        }

        public fun content(content: CharSequence): CommonDialog.Builder {
            this.content = content
            return this
        }

        public fun content(resId: Int): CommonDialog.Builder {
            content = context.getText(resId)
            return this
        }

        /**
         * Overloads without a listener leave any listener already set in place.
         */
        public fun confirmText(text: CharSequence): CommonDialog.Builder {
            confirmText = text
            return this
        }

        /**
         * This replaces the stored listener even when it is null, which drops one set earlier.
         */
        public fun confirmText(text: CharSequence, listener: ConfirmListener? = null): CommonDialog.Builder {
            confirmText = text
            confirmListener = listener
            return this
        }

        public fun confirmText(resId: Int): CommonDialog.Builder {
            confirmText = context.getText(resId)
            return this
        }

        public fun confirmText(resId: Int, listener: ConfirmListener? = null): CommonDialog.Builder {
            confirmText = context.getText(resId)
            confirmListener = listener
            return this
        }

        public fun confirmListener(listener: ConfirmListener): CommonDialog.Builder {
            this.confirmListener = listener
            return this
        }

        public fun cancelText(text: CharSequence): CommonDialog.Builder {
            cancelText = text
            return this
        }

        /**
         * Same rule as the confirm overloads: passing null here clears a cancel listener set
         * before.
         */
        public fun cancelText(text: CharSequence, listener: CancelListener? = null): CommonDialog.Builder {
            cancelText = text
            cancelListener = listener
            return this
        }

        public fun cancelText(resId: Int): CommonDialog.Builder {
            cancelText = context.getText(resId)
            return this
        }

        public fun cancelText(resId: Int, listener: CancelListener? = null): CommonDialog.Builder {
            cancelText = context.getText(resId)
            cancelListener = listener
            return this
        }

        public fun cancelListener(listener: CancelListener): CommonDialog.Builder {
            this.cancelListener = listener
            return this
        }

        /**
         * Each call makes a new dialog from the stored values, so one builder can produce several
         * dialogs.
         */
        public fun create(): CommonDialog {
            val dialog = CommonDialog(context)
            // The title is always assigned, even when null, while the other parts are hidden when
            // their text is null.
            dialog.titleView?.text = title
            dialog.contentView?.apply {
                if (content == null) {
                    visibility = View.GONE
                } else {
                    text = content
                }
            }
            dialog.confirmButton?.apply {
                if (confirmText == null) {
                    visibility = View.GONE
                } else {
                    text = confirmText
                    setOnClickListener {
                        // Dismissing first means the dialog is already closing when onConfirm
                        // runs.
                        dialog.dismiss()
                        confirmListener?.onConfirm()
                    }
                }
            }
            dialog.cancelButton?.apply {
                if (cancelText == null) {
                    visibility = View.GONE
                } else {
                    text = cancelText
                    setOnClickListener {
                        dialog.dismiss()
                        cancelListener?.onCancel()
                    }
                }
            }
            return dialog
        }

        /**
         * Equivalent to create() followed by show(). The shown dialog is returned so the caller
         * can dismiss it later.
         */
        public fun show(): CommonDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }

    public interface CancelListener {
        public abstract fun onCancel()
    }

    public interface ConfirmListener {
        public abstract fun onConfirm()
    }
}
