/*
 * Draws hashtags in a read-only text view in bold and defines the hashtag pattern that
 * HashTagEditText also uses. Each text change cancels the pending UpdateRunnable and posts a new
 * one after a delay. The runnable bolds up to MAX_HASH_TAG_COUNT non-empty tags and writes the
 * result back while the watcher is detached, so the rewrite does not trigger itself.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern
import unnamed.AppConfigManager

class HashTagTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var delay: Long? = null

    private var updateRunnable: UpdateRunnable? = null

    companion object {
        const val EMOJI_JOINER = "\\u200D\\uFE0E\\uFE0F"
        const val EMOJI_ICON = "\\p{So}\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff"
        /**
         * Subtracts one because "#" counts toward the length; the default of 50 gives "{0,49}".
         */
        private val MAX_REGEX_CHARACTERS_LENGTH_REGEX = "{0,${(AppConfigManager.getInstance().getApplicationInfo()?.mediaConfig?.maxHashtagCharactersLength ?: 50) - 1}}"
        const val HASH_TAG_REGEX = "#[\\p{Pc}\\p{N}\\p{L}${EMOJI_JOINER}${EMOJI_ICON}]{0,49}"
        /**
         * Swaps the literal "{0,49}" for the configured quantifier; with the default length, REGEX
         * equals HASH_TAG_REGEX.
         */
        val REGEX = HASH_TAG_REGEX.replace("{0,49}", MAX_REGEX_CHARACTERS_LENGTH_REGEX)
        val MAX_HASH_TAG_COUNT = AppConfigManager.getInstance().getApplicationInfo()?.mediaConfig?.maxHashtagCount ?: 10
    }

    private class UpdateRunnable(
        private val textWatcher: TextWatcher,
        private val textView: AppCompatTextView,
        private val text: Editable
    ) : Runnable {
        override fun run() {
            val matcher = Pattern.compile(REGEX).matcher(text)
            val spannable = SpannableStringBuilder(text)
            var count = 0
            // A lone "#" matches with zero characters but is skipped and not counted toward the
            // limit.
            while (matcher.find() && count < MAX_HASH_TAG_COUNT) {
                val start = matcher.start()
                val end = matcher.end()
                val tag = spannable.subSequence(start, end).toString()
                if (tag != "#") {
                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    count += 1
                }
            }
            textView.removeTextChangedListener(textWatcher)
            textView.text = spannable
            textView.addTextChangedListener(textWatcher)
        }
    }

    private val textWatcher = object : TextWatcher {
        private var pText = ""
        override fun afterTextChanged(editable: Editable) {
            // A delay set through setDelay always wins. Otherwise a deletion waits 200 ms and any
            // other change restyles on the next run.
            val time = delay ?: if (pText.length > editable.length) 200L else 0L
            pText = editable.toString()
            updateRunnable?.let {
                this@HashTagTextView.removeCallbacks(it)
            }
            updateRunnable = UpdateRunnable(this, this@HashTagTextView, editable)
            updateRunnable?.let {
                this@HashTagTextView.postDelayed(it, time)
            }
        }

        override fun beforeTextChanged(text: CharSequence, start: Int, before: Int, count: Int) { }
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) { }
    }

    init {
        this.removeTextChangedListener(textWatcher)
        this.addTextChangedListener(textWatcher)
    }

    /**
     * Affects only later text changes, and once set it cannot be cleared back to the automatic
     * choice.
     */
    fun setDelay(value: Long) {
        delay = value
    }
}
