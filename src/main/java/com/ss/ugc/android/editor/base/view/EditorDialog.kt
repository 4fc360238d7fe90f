/*
 * A modal dialog is assembled by the nested Builder: build() creates the dialog, whose init
 * inflates the layout at the requested pixel size and looks up every view. Builder then copies
 * texts, listeners and cancel flags onto those views and applies a DialogStyle that shows or hides
 * the title, buttons and close icon. In edit mode it hides the content text and shows an input box
 * with a length filter and a live "count/max" label. Every view field is nullable and every write
 * to one is null-safe.
 */
package com.ss.ugc.android.editor.base.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.ugc.android.editor.base.R
import unnamed.BaseDialog
import unnamed.DialogSettings
import unnamed.EditorViewModelProviders
import unnamed.SizeUtil

/**
 * 提供最简单的 EditorDialog
 */
internal class EditorDialog(context: Context, val width: Int, val height: Int) : BaseDialog(context) {

    /**
     * Default size in dp, converted by SizeUtil.dp2px into the Builder's default width and height
     * in pixels.
     */
    companion object {
        const val WIDTH_DP = 286f
        const val HEIGHT_DP = 160f
    }

    var titleText: TextView? = null
    var contentText: TextView? = null
    var cancelButton: TextView? = null
    var confirmButton: TextView? = null
    var closeButton: ImageView? = null

    var editTextLayout: ConstraintLayout? = null
    var editText: EditText? = null
    var limitText: TextView? = null

    /**
     * The transparent window background leaves only the inflated layout's own background visible.
     * initViews runs here so all view fields are set before Builder.build writes to them.
     */
    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        initViews()
    }

    private fun initViews() {
        // The layout params fix the dialog content to the pixel width and height given to the
        // constructor.
        setContentView(
            LayoutInflater.from(context).inflate(R.layout.editor_custom_dialog, null),
            ViewGroup.LayoutParams(width, height)
        )
        titleText = findViewById(R.id.editor_dialog_title)
        contentText = findViewById(R.id.editor_dialog_content)
        cancelButton = findViewById(R.id.editor_dialog_cancel)
        confirmButton = findViewById(R.id.editor_dialog_confirm)
        closeButton = findViewById(R.id.editor_dialog_close)
        editTextLayout = findViewById(R.id.editor_dialog_edittext_layout)
        editText = findViewById(R.id.editor_dialog_edittext)
        limitText = findViewById(R.id.editor_dialog_edittext_limit)
        // The close icon only dismisses the dialog; neither the confirm nor the cancel listener
        // runs.
        closeButton?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Adapts TextWatcher so subclasses implement only onTextChange, which receives the whole text
     * after each edit, not the changed range.
     */
    abstract class TextChangeListener : TextWatcher {
        abstract fun onTextChange(text: String?)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            onTextChange(s.toString())
        }
    }

    class Builder(val context: Context) {
        var title: String? = null
        var content: CharSequence? = null
        var confirmText: String? = null
        var cancelText: String? = null
        var confirmListener: OnConfirmListener? = null
        var cancelListener: OnCancelListener? = null
        /**
         * Evaluated once when the Builder is created: STYLE_FULL_WITH_CLOSE only if both the
         * view-model flag and DialogSettings allow a close button. A later style() call replaces
         * it.
         */
        var style: DialogStyle =
            if (EditorViewModelProviders.instance.obtain().showDialogCloseBtn &&
                DialogSettings.getInstance().isCloseButtonEnabled()
            ) DialogStyle.STYLE_FULL_WITH_CLOSE else DialogStyle.STYLE_FULL
        var width = SizeUtil.dp2px(WIDTH_DP)
        var height = SizeUtil.dp2px(HEIGHT_DP)
        var cancelable: Boolean = true
        var showEditText: Boolean = false
        var maxLines: Int = 0
        var maxLength: Int = 0
        var showLimit: Boolean = false
        var textChangeListener: TextChangeListener? = null
        var extraContext: Context? = null
        var defaultText: String? = null

        fun title(title: String) = apply { this.title = title }
        fun content(content: CharSequence) = apply { this.content = content }
        fun defaultText(defaultText: String) = apply { this.defaultText = defaultText }
        fun textChangeListener(textChangeListener: TextChangeListener? = null) =
            apply { this.textChangeListener = textChangeListener }

        fun confirmText(confirmText: String) = apply { this.confirmText = confirmText }
        fun cancelText(cancelText: String) = apply { this.cancelText = cancelText }

        fun confirmListener(listener: OnConfirmListener) =
            apply { this.confirmListener = listener }

        fun cancelListener(listener: OnCancelListener) =
            apply { this.cancelListener = listener }

        fun style(style: DialogStyle) = apply { this.style = style }
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        /**
         * The limits are copied only when show is true. Passing false hides the box but keeps any
         * earlier maxLines, maxLength and showLimit, which build then ignores.
         */
        fun editText(
            show: Boolean = false,
            maxLines: Int = 0,
            maxLength: Int = 0,
            showLimit: Boolean = false
        ) = apply {
            this.showEditText = show
            if (this.showEditText) {
                this.maxLines = maxLines
                this.maxLength = maxLength
                this.showLimit = showLimit
            }
        }

        fun build(): EditorDialog {
            val dialog = EditorDialog(context, this@Builder.width, this@Builder.height)
            // cancelable controls both outside taps and the back key. applyStyle runs later, so
            // STYLE_FULL_WITH_CLOSE still turns outside-tap cancelling off.
            dialog.setCanceledOnTouchOutside(cancelable)
            dialog.setCancelable(cancelable)
            dialog.titleText?.text = title
            dialog.contentText?.text = content
            // Spannable content gets LinkMovementMethod so ClickableSpans respond to taps. Plain
            // strings keep the default behaviour.
            when (content) {
                is Spannable -> {
                    dialog.contentText?.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            // Each button dismisses the dialog first and then calls its listener, if one was set.
            dialog.cancelButton?.let {
                it.text = cancelText
                it.setOnClickListener {
                    dialog.dismiss()
                    cancelListener?.onCancel()
                }
            }
            dialog.confirmButton?.let {
                it.text = confirmText
                it.setOnClickListener {
                    dialog.dismiss()
                    confirmListener?.onConfirm()
                }
            }
            dialog.applyStyle(style)

            if (this@Builder.showEditText) {
                dialog.contentText?.visibility = View.GONE
                dialog.editTextLayout?.visibility = View.VISIBLE
                dialog.editText?.let {
                    // The length filter uses maxLength as given. With the default 0 the box
                    // accepts no characters.
                    it.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                    it.maxLines = maxLines
                    // Only a value of exactly 1 switches to single-line mode. Any other value just
                    // caps the number of lines.
                    if (maxLines == 1) {
                        it.setSingleLine()
                    }
                    // The default text is set before the watcher is attached, so it does not reach
                    // textChangeListener. The limit label keeps its layout text until the first
                    // edit.
                    if (defaultText != null) {
                        it.text = SpannableStringBuilder(defaultText)
                    }
                    it.addTextChangedListener(object : TextChangeListener() {
                        override fun onTextChange(text: String?) {
                            textChangeListener?.onTextChange(text)
                            // The label is rewritten on every edit even when hidden. For example,
                            // typing "abc" with maxLength 20 shows "3/20".
                            dialog.limitText?.text = "${text?.length ?: 0}/$maxLength"
                        }
                    })
                }
                // showLimit only makes the label visible; its text is updated either way.
                if (showLimit) {
                    dialog.limitText?.visibility = View.VISIBLE
                }
            }
            return dialog
        }
    }

    /**
     * Each style sets visibility for the title, confirm, cancel and close views. Some styles also
     * change cancelling or the content margin.
     */
    private fun applyStyle(style: DialogStyle) {
        when (style) {
            DialogStyle.STYLE_FULL -> {
                applyFullStyle()
            }
            DialogStyle.STYLE_FULL_WITH_CLOSE -> {
                applyFullWithCloseStyle()
            }
            DialogStyle.STYLE_NO_TITLE -> {
                applyNoTitleStyle()
            }
            DialogStyle.STYLE_ONLY_CONTENT -> {
                applyOnlyContentStyle()
            }
        }

    }

    private fun applyFullStyle() {
        titleText?.visibility = View.VISIBLE
        confirmButton?.visibility = View.VISIBLE
        cancelButton?.visibility = View.VISIBLE
        closeButton?.visibility = View.GONE
    }

    private fun applyFullWithCloseStyle() {
        titleText?.visibility = View.VISIBLE
        confirmButton?.visibility = View.VISIBLE
        cancelButton?.visibility = View.VISIBLE
        closeButton?.visibility = View.VISIBLE
        // Overrides the Builder's cancelable for outside taps, so the dialog can be closed only by
        // its buttons, its close icon or the back key (if cancelable).
        setCanceledOnTouchOutside(false)
    }

    private fun applyNoTitleStyle() {
        titleText?.visibility = View.GONE
        confirmButton?.visibility = View.VISIBLE
        cancelButton?.visibility = View.VISIBLE
        closeButton?.visibility = View.VISIBLE
        // With the title hidden, the content text is pushed down 29 dp from its top constraint.
        setContentTopMargin(29f)
    }

    private fun applyOnlyContentStyle() {
        titleText?.visibility = View.GONE
        confirmButton?.visibility = View.GONE
        cancelButton?.visibility = View.GONE
        closeButton?.visibility = View.VISIBLE
        // With the title and both buttons hidden, the close icon is the only control, and the
        // content gets a larger top margin.
        setContentTopMargin(41f)
    }

    /**
     * Casts to ConstraintLayout.LayoutParams, so contentText must have a ConstraintLayout parent.
     * Reassigning layoutParams makes the view apply the new margin.
     */
    private fun setContentTopMargin(dp: Float) {
        contentText?.let { it ->
            val params = (it.layoutParams as ConstraintLayout.LayoutParams)
            params.topMargin = SizeUtil.dp2px(dp)
            it.layoutParams = params
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    interface OnCancelListener {
        fun onCancel()
    }

    enum class DialogStyle {
        STYLE_ONLY_CONTENT,
        STYLE_NO_TITLE,
        STYLE_FULL,
        STYLE_FULL_WITH_CLOSE,
    }

    /**
     * Only delegates to BaseDialog.show; all setup has already happened in build.
     */
    override fun show() {
        super.show()
    }
}
