/*
 * Fits a text into a TextView's line limit and puts a call-to-action string where the truncation
 * ellipsis would be, optionally making it a colored clickable span. At construction two
 * StaticLayouts are built from the view's paint, line spacing and measuredWidth: the full text
 * capped at maxLines, and the call-to-action on one line. updateText reads ellipsizedText, which
 * ellipsizes the text to the text layout's total line width minus the call-to-action width, swaps
 * the ellipsis for the call-to-action, then deletes characters before it until a reflowing layout
 * fits maxLines. Setters must run before updateText to affect it.
 */
package unnamed

import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

class CtaEllipsizer(private val originalText: String, private val maxLines: Int, private val textView: TextView,
                                    private val cta: String /* call to action */) {

    private val paint: TextPaint = textView.paint
    private val lineSpacingExtra: Float = textView.lineSpacingExtra
    private val lineSpacingMultiplier: Float = textView.lineSpacingMultiplier
    /**
     * Consumed by trimToLines, which resets it after one use.
     */
    private var trimExtraChar: Boolean = false
    private var clickListener: View.OnClickListener? = null
    private var colorRes: Int = com.norvitix.mpsdk.R.color.dgy
    /**
     * Only its first line width and its text are read later; padding larger than measuredWidth
     * gives a negative width, clamped to 0 in createLayout.
     */
    private val ctaLayout: StaticLayout = createLayout(1, cta, textView.measuredWidth - textView.compoundPaddingStart - textView.compoundPaddingEnd) // 1 line.

    private val textLayout: StaticLayout = createLayout(maxLines, originalText, textView.measuredWidth)

    /**
     * Any exception while ellipsizing or styling falls back to the full original text.
     */
    fun updateText() {
        try {
            val visibleText = ellipsizedText
            // With a listener the call-to-action becomes a clickable span; without one the
            // ellipsized text is set plain.
            clickListener?.let {
                applyClickableSpan(visibleText)
            } ?: run {
                textView.text = visibleText
            }
        } catch (e: Exception) {
            textView.text = originalText
        }
    }

    private fun applyClickableSpan(visibleText: CharSequence) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                clickListener?.onClick(view)
            }

            // Only the color is set, so unlike ClickableSpan's default the link is not underlined
            // and does not take the link color.
            override fun updateDrawState(drawingPaint: TextPaint) = drawingPaint.run {
                color = ContextCompat.getColor(textView.context, colorRes)
            }
        }
        val spannableString = SpannableStringBuilder(visibleText)
        // indexOf finds the first occurrence; -1 means the call-to-action is absent and no span is
        // applied.
        val startIndex = visibleText.indexOf(cta)
        val endIndex = startIndex + cta.length

        if (startIndex != -1) {
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannableString
            // LinkMovementMethod routes taps on the text to the span's onClick.
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            textView.text = visibleText
        }
    }

    private fun ellipsizeLayout(layout: StaticLayout): CharSequence {
        val text = layout.text
        // A layout text that reads the same as originalText means nothing was cut, so no
        // call-to-action is added.
        if (text.toString() == originalText) {
            return originalText
        }
        // Summing every line's width treats the wrapped text as one long line; lines of 300, 300
        // and 120 px give 720, and zero lines give 0.
        val lineWidth = 0.rangeTo(layout.lineCount - 1).fold(0) { width, index ->
            width + layout.getLineWidth(index).toInt()
        }
        val ctaWidth = ctaLayout.getLineWidth(0) // Cta is always 1 line, no need to loop like fold.
        // With a 720 px total and an 80 px call-to-action, the text is ellipsized to 640 px on a
        // single line.
        val visibleText = TextUtils.ellipsize(originalText, paint, lineWidth - ctaWidth, TextUtils.TruncateAt.END)
        val ellipsisIndex = visibleText.indexOf('\u2026')

        return when {
            // An empty ellipsize result leaves room for nothing but the call-to-action.
            visibleText == "" -> ctaLayout.text
            // No ellipsis means the text fits the reduced width, so the layout's text is returned
            // without a call-to-action.
            ellipsisIndex == -1 -> text
            else -> {
                val builder = SpannableStringBuilder()
                        .append(visibleText)
                        .replace(ellipsisIndex, ellipsisIndex + 1, ctaLayout.text)
                trimToLines(layout, builder)
            }
        }
    }

    /**
     * Summing line widths ignores word wrapping, so the combined string can wrap past maxLines;
     * the DynamicLayout over the builder reflows on every edit, letting the loop re-check the line
     * count after each deletion.
     */
    private fun trimToLines(layout: StaticLayout, builder: SpannableStringBuilder): SpannableStringBuilder {
        val width = layout.width

        val dynamicLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder.obtain(builder, paint, width).apply {
                setAlignment(Layout.Alignment.ALIGN_NORMAL)
                setIncludePad(false)
                setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            }.build()
        } else {
            @Suppress("DEPRECATION")
            DynamicLayout(builder, builder, paint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false)
        }
        // Points at the last character before the call-to-action; if it is not found this is -2
        // and nothing is trimmed.
        var index = builder.indexOf(ctaLayout.text.toString()) - 1

        // Removes three characters at once; index 50 deletes 48 to 50 and the loop continues from
        // 47.
        if (trimExtraChar && index - 2 > 0) {
            builder.replace(index - 2, index + 1, "")
            index -= 3
            trimExtraChar = false
        }
        // Stops when the layout fits maxLines or no character before the call-to-action remains.
        while (index >= 0) {
            if (dynamicLayout.lineCount <= maxLines) {
                break
            }
            builder.delete(index, index + 1)
            index--
        }
        return builder
    }

    /**
     * maxLines and END ellipsizing are applied only on M and later; the older constructor lays out
     * every line.
     */
    private fun createLayout(maxLines: Int, text: CharSequence, width: Int) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(0)).apply {
                    setIncludePad(false)
                    setMaxLines(maxLines)
                    setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    setEllipsize(TextUtils.TruncateAt.END)
                    setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                }.build()
            } else {
                @Suppress("DEPRECATION")
                StaticLayout(text, paint, width.coerceAtLeast(0), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false)
            }

    /**
     * Recomputed on each read, and a read may clear trimExtraChar, so two reads can differ.
     */
    val ellipsizedText: CharSequence
        get() = ellipsizeLayout(textLayout)

    /**
     * Each setter returns this so calls can be chained.
     */
    fun setTrimExtraChar(trimExtraChar: Boolean): CtaEllipsizer {
        this.trimExtraChar = trimExtraChar
        return this
    }

    fun setClickListener(clickListener: View.OnClickListener): CtaEllipsizer {
        this.clickListener = clickListener
        return this
    }

    fun setColorRes(colorRes: Int): CtaEllipsizer {
        this.colorRes = colorRes
        return this
    }
}
