/*
 * Wires an input dialog's text field to its confirm button. A filter strips whitespace from typed
 * or pasted text, and a watcher enables the button only while the field holds text. A click passes
 * the text to the listener. bind must run first because it stores the holder that the watcher and
 * clear read.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher

class InputFieldBinder {
    private var holder: InputDialogHolder? = null
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // The holder is null until bind runs, so the watcher does nothing before that.
            holder?.confirmButton?.isEnabled =
                !(StringUtils.isEmpty(s.toString()))
        }
    }

    fun bind(holder: InputDialogHolder?, listener: ConfirmListener?) {
        this.holder = holder

        holder?.editText?.apply {
            // This replaces any filters already on the field. For example, pasting "a b" inserts
            // "ab".
            filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
                filterWhitespace(source, start, end)
            })
            // Removing the watcher before adding it keeps repeated bind calls from registering it
            // twice.
            removeTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
            // Clearing the field after the watcher is attached fires afterTextChanged, so the
            // button starts out disabled.
            setText("")
            requestFocus()
        }

        holder?.confirmButton?.setOnClickListener {
            onConfirmClick(holder, listener)
        }
    }

    // Drops every whitespace character from the entered text
    private fun filterWhitespace(
        source: CharSequence,
        start: Int,
        end: Int
    ): CharSequence {
        val filtered = buildString {
            for (i in start until end) {
                if (!source[i].isWhitespace()) {
                    append(source[i])
                }
            }
        }
        // A replacement is always returned, even when nothing was removed, so spans on the source
        // are not kept.
        return SpannableStringBuilder(filtered)
    }

    private fun onConfirmClick(
        holder: InputDialogHolder,
        listener: ConfirmListener?
    ) {
        val text = holder.editText.text?.toString()

        // Empty text never reaches the listener, even if the button was left enabled.
        if (!StringUtils.isEmpty(text)) {
            listener?.onConfirm(holder.editText.text?.toString())
        }
    }

    fun clear() {
        holder?.editText?.setText("")
        holder?.editText?.requestFocus()
    }

    interface ConfirmListener {
        fun onConfirm(text: String?)
    }

    companion object {
        const val DEFAULT_VALUE = 8
    }

}
