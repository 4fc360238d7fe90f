/*
 * A TextView that, when its layout ellipsizes the text, redraws it as a shortened prefix, an
 * ellipsis and a suffix whose first character is coloured. setText re-sets shorter candidates
 * until the laid-out result matches one of them.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.norvitix.android.R

class CustomEllipsizeTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    companion object {
        const val ELLIPSIS_FILLER = "\uFEFF"
        private const val ELLIPSIS_NORMAL = "\u2026"
    }

    var suffix = ""

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomEllipsizeTextViewStyle, 0, 0)
        try {
            suffix = typedArray.getString(0) ?: ""
        } finally {
            typedArray.recycle()
        }
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)

        // layout is null until the view has been measured, so text set before then is left
        // unchanged.
        layout?.let { layout ->
            val newText = layout.text.toString()
            if(newText.contains(ELLIPSIS_NORMAL)) {
                val actualText = trimBlankChar(newText)
                var ellipsizedText = actualText

                // Shorten the text one char at a time until the laid out text matches the text that was set
                var be = ""
                var numOfFiller = 1
                // The second condition limits the loop to at most actualText.length attempts, even
                // if no candidate ever fits.
                while (be != ellipsizedText && numOfFiller <= actualText.length) {
                    // For a 20-character actualText, the first pass keeps 19 characters plus the
                    // ellipsis and suffix, and the next pass keeps 18.
                    ellipsizedText = "${newText.subSequence(0, actualText.length - numOfFiller)}$ELLIPSIS_NORMAL$suffix"
                    val sb = SpannableString(ellipsizedText).apply {
                        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.g)), ellipsizedText.indexOf(suffix), ellipsizedText.indexOf(suffix) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    super.setText(sb, type)
                    be = trimBlankChar(getLayout().text.toString())
                    numOfFiller++
                }

            }
        }
    }

    /**
     * Keeps the text before the first filler character; a filler at index 0, or no filler at all,
     * leaves the string whole.
     */
    fun trimBlankChar(rawText: String): String {
        val blankCharIndex = rawText.indexOf(ELLIPSIS_FILLER)
        return if (blankCharIndex > 0) {
            rawText.substring(0, blankCharIndex)
        } else {
            rawText
        }
    }
}
