/*
 * Keeps hashtags in an editable field drawn in bold and reports which tag the cursor sits in. Each
 * text change cancels any pending UpdateRunnable and posts a new one; that runnable rebuilds the
 * text with bold spans and writes it back while the watcher is detached. onSelectionChanged finds
 * the tag around the cursor, stores its text and range, and notifies onTagSelectedListener.
 * updateSelectedTag then replaces that stored range, so it only acts after a tag has been
 * selected.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import java.util.regex.Pattern
import unnamed.AppConfigManager

class HashTagEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Set only in onSelectionChanged; while it is empty, updateSelectedTag does nothing.
     */
    private var selectedTag: String = ""
    private var selectedTagStart = 0
    /**
     * Inclusive end, taken from range.last, so it is the index of the tag's last character.
     */
    private var selectedTagEnd = 0
    var onTagSelectedListener: OnTagSelectedListener? = null

    /**
     * Captures the text and cursor position at the moment of the change, so a delayed run restyles
     * exactly that snapshot.
     */
    private inner class UpdateRunnable(
        private val textWatcher: TextWatcher,
        private val editText: AppCompatEditText,
        private val text: String,
        private val selectionStart: Int
    ) : Runnable {
        override fun run() {
            val matcher = Pattern.compile(REGEX).matcher(text)
            val spannable = SpannableStringBuilder(text)
            var count = 0
            // A bare "#" still matches because the pattern allows zero characters after it, but it
            // is neither bolded nor counted. With a count limit of 1, "# #a #b" bolds only "#a".
            while (matcher.find() && count < MAX_HASH_TAG_COUNT) {
                val start = matcher.start()
                val end = matcher.end()
                val tag = spannable.subSequence(start, end).toString()
                if (tag != "#") {
                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    count += 1
                }
            }
            // The watcher is detached so that assigning the styled text does not fire
            // afterTextChanged and post another run in an endless loop.
            editText.removeTextChangedListener(textWatcher)
            editText.text = spannable
            // Assigning text resets the cursor, so it is restored from the snapshot.
            editText.setSelection(selectionStart)
            editText.addTextChangedListener(textWatcher)
        }
    }

    private val textWatcher = object : TextWatcher {
        private var pText = ""
        override fun afterTextChanged(editable: Editable) {
            // Wait a little longer before re-styling when text was deleted
            val time = if (pText.length > editable.length) 500L else 0L
            pText = editable.toString()
            // Cancelling the pending run means only the last change in a quick burst gets
            // restyled.
            updateRunnable?.let {
                this@HashTagEditText.removeCallbacks(it)
            }
            updateRunnable = UpdateRunnable(this, this@HashTagEditText, editable.toString(), this@HashTagEditText.selectionStart)
            updateRunnable?.let {
                this@HashTagEditText.postDelayed(it, time)
            }
        }

        override fun beforeTextChanged(text: CharSequence, start: Int, before: Int, count: Int) { }
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) { }
    }
    private var updateRunnable: UpdateRunnable? = null

    init {
        // Removing first keeps the watcher registered only once.
        this.removeTextChangedListener(textWatcher)
        this.addTextChangedListener(textWatcher)
    }

    companion object {
        val REGEX = HashTagTextView.REGEX
        /**
         * Read once from the app configuration when the class loads; the defaults are 10 tags and
         * 50 characters.
         */
        val MAX_HASH_TAG_COUNT = AppConfigManager.getInstance().getApplicationInfo()?.mediaConfig?.maxHashtagCount ?: 10
        val MAX_HASH_TAG_LENGTH = AppConfigManager.getInstance().getApplicationInfo()?.mediaConfig?.maxHashtagCharactersLength ?: 50
    }
    /**
     * Zero leaves maxHeight untouched when a tag is selected.
     */
    var matchHashTagViewMaxHeight: Int = 0

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // With the cursor at position 0 there is no text before it, and neither listener callback
        // is made.
        if (selStart > 0) {
            val text = text.toString()
            val textBeforeSelection = text.substring(0, selStart)
            val matchResult =
                Regex(HashTagEditText.REGEX).findAll(textBeforeSelection)
                    .lastOrNull()
            if (matchResult != null) {
                val value = matchResult.value
                // A run with no space that reaches past the length limit clears the selection.
                // Example: "#" followed by 60 letters with a limit of 50: the last match starts at
                // 0, and a cursor at 61 is 61 > 50 away, so onClearTag fires.
                val selectionText = textBeforeSelection.substring(textBeforeSelection.lastIndexOf(value), selStart)
                // The tag before the cursor is longer than allowed
                if (!selectionText.contains(" ") &&
                    (selStart - textBeforeSelection.lastIndexOf(value) > HashTagEditText.MAX_HASH_TAG_LENGTH)
                ) {
                    onTagSelectedListener?.onClearTag()
                    return
                }
            }

            for (matchResult: MatchResult in Regex(HashTagEditText.REGEX).findAll(text)) {
                // Both ends are shifted by one, so every cursor position from just after "#" to
                // just after the last character counts. For "#ab" at 0 this gives 1..3, and a
                // cursor placed before "#" selects nothing.
                val groupRangeFirst = matchResult.range.first + 1
                val groupRangEnd = matchResult.range.last + 1
                Log.d("sectionPosition", "selStart:$selStart selEnd:$selEnd groupRangeFirst:$groupRangeFirst groupRangEnd:$groupRangEnd")
                // The length limit applies to both the selEnd and the selStart test.
                if ((groupRangeFirst <= selEnd && selEnd <= groupRangEnd ||
                    groupRangeFirst <= selStart && selStart <= groupRangEnd) &&
                    matchResult.value.length <= HashTagEditText.MAX_HASH_TAG_LENGTH
                ) {
                    if (matchHashTagViewMaxHeight > 0) {
                        this.maxHeight = matchHashTagViewMaxHeight
                    }
                    selectedTag = matchResult.value
                    selectedTagStart = matchResult.range.first
                    selectedTagEnd = matchResult.range.last
                    onTagSelectedListener?.onTagSelected(text, selectedTag, selectedTagStart, selectedTagEnd)
                    return
                }
            }
            // No tag contains either end of the selection.
            onTagSelectedListener?.onClearTag()
        }
    }

    interface OnTagSelectedListener {
        fun onTagSelected(original: String, tagSelected: String, start: Int, end: Int)
        fun onClearTag()
    }

    fun updateSelectedTag(newTag: String) {
        if (selectedTag.isNotEmpty() && newTag.isNotEmpty()) {
            val text = text.toString()
            // Throws if the stored range no longer fits the current text, for example after the
            // text was shortened.
            if (!(selectedTagStart >= 0 && selectedTagEnd < text.length)) {
                throw IllegalArgumentException("out of range")
            }
            val textBeforeSelection = text.substring(0, selectedTagStart)
            val textAfterSelection = text.substring(selectedTagEnd + 1)
            // setText triggers the watcher, so the new text is restyled as well.
            this.setText(textBeforeSelection + newTag + textAfterSelection)
            // Puts the cursor right after the new tag. Replacing "#ab" in "hi #ab x" with "#abc"
            // gives "hi #abc x" and a cursor at 7.
            this.post {
                this.setSelection((textBeforeSelection + newTag).length)
            }
        }
    }

    fun setMaxLength(length: Int) {
        // Replaces any filters already set with this single length filter.
        this.filters = arrayOf(InputFilter.LengthFilter(length))
    }
}
