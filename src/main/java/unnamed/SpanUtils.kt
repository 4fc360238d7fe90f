package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Text followed by a tappable link (the short-review seat-count appeal line).
 */
object SpanUtils {

    /**
     * Shows [text] in [textColorRes] followed by [linkText] in [linkColorRes], which runs [span] when
     * tapped and is underlined only when [underline] is true.
     */
    @JvmStatic
    fun setTextWithLink(
        view: TextView,
        text: String,
        linkText: String,
        textColorRes: Int,
        linkColorRes: Int,
        span: ClickableSpan,
        underline: Boolean
    ) {
        val context = view.context
        val builder = SpannableStringBuilder(text).append(linkText)
        val linkColor = ContextCompat.getColor(context, linkColorRes)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, textColorRes)),
            0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(span, text.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Set after the clickable span, so its colour and underline win over the span's defaults.
        builder.setSpan(object : CharacterStyle() {
            override fun updateDrawState(tp: TextPaint) {
                tp.color = linkColor
                tp.isUnderlineText = underline
            }
        }, text.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = builder
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
