package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.facebook.widget.text.span.BetterImageSpan

/**
 * Text helpers of the offer labels (written from OrPayThemeListOfferLabelGroup, its only caller):
 * the label text with its highlighted part enlarged, and keyword icons swapped in as image spans.
 */
object OfferLabelTextUtil {

    /** desc with the first occurrence of highlight set at sizeSp; an empty highlight leaves it plain. */
    @JvmStatic
    fun buildHighlightedText(desc: String, sizeSp: Int, highlight: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(desc)
        val start = if (highlight.isEmpty()) -1 else desc.indexOf(highlight)
        if (start >= 0) {
            builder.setSpan(AbsoluteSizeSpan(sizeSp, true), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * Covers the one character at index (the space the caller put in place of keyword) with the
     * icon drawable, centred on the line as PriceSpanner does for the same keyword icons.
     */
    @JvmStatic
    fun insertImageSpan(context: Context, builder: SpannableStringBuilder, iconRes: Int, keyword: String, index: Int) {
        val drawable = ContextCompat.getDrawable(context, iconRes) ?: return
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        builder.setSpan(BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
