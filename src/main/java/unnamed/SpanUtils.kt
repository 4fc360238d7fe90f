package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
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

    /**
     * A link inside a text: [span] runs on tap, drawn in [colorRes] (the terms/privacy lines), and
     * in [pressedColorRes] while the text view is pressed when that is set.
     */
    class ClickableItem(val span: ClickableSpan, val text: String, val colorRes: Int) {
        @JvmField
        var pressedColorRes: Int = 0
    }

    /** [text] with each item's first occurrence made tappable in its colour, without underline. */
    @JvmStatic
    fun setClickableText(view: TextView, text: String, items: List<ClickableItem>) {
        val builder = SpannableStringBuilder(text)
        for (item in items) {
            val start = text.indexOf(item.text)
            if (start < 0) continue
            val end = start + item.text.length
            val color = ContextCompat.getColor(view.context, item.colorRes)
            val pressedColor = if (item.pressedColorRes != 0) ContextCompat.getColor(view.context, item.pressedColorRes) else color
            builder.setSpan(item.span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(object : CharacterStyle() {
                override fun updateDrawState(tp: TextPaint) {
                    val pressed = tp.drawableState?.contains(android.R.attr.state_pressed) == true
                    tp.color = if (pressed) pressedColor else color
                    tp.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = builder
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /** The view's links (URLSpans, e.g. from Html.fromHtml) keep their colour and drop the underline. */
    @JvmStatic
    fun applyLinkStyle(view: TextView) {
        val text = SpannableString(view.text)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : URLSpan(span.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = text
    }

    /** Colour [color], typeface style [style] and size [size] px for every occurrence of [text]. */
    class StyleItem(val color: Int, val style: Int, val size: Int, val text: String)

    @JvmStatic
    fun buildStyledText(text: String, items: List<StyleItem>): CharSequence {
        val builder = SpannableStringBuilder(text)
        for (item in items) {
            if (item.text.isEmpty()) continue
            var start = text.indexOf(item.text)
            while (start >= 0) {
                val end = start + item.text.length
                builder.setSpan(ForegroundColorSpan(item.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(item.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(item.size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(item.text, end)
            }
        }
        return builder
    }
}
