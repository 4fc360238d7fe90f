package unnamed

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import com.facebook.widget.text.span.BetterImageSpan

/** Puts icons in place of placeholder tokens in a label (the explore cards' point and mile badges). */
object ImageSpanUtils {

    /**
     * Covers each occurrence of [token] (ignoring case) in [source] with [drawable], drawn
     * [widthDp] x [heightDp] dp and centred on the line; the text itself is kept. Returns [source].
     */
    @JvmStatic
    fun replaceWithImageSpan(
        drawable: Drawable,
        token: String,
        source: SpannableStringBuilder,
        widthDp: Int,
        heightDp: Int
    ): SpannableStringBuilder {
        val metrics = Resources.getSystem().displayMetrics
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp.toFloat(), metrics).toInt()
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp.toFloat(), metrics).toInt()
        drawable.setBounds(0, 0, width, height)
        var index = source.indexOf(token, ignoreCase = true)
        while (index >= 0 && token.isNotEmpty()) {
            source.setSpan(
                BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER),
                index,
                index + token.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            index = source.indexOf(token, index + token.length, ignoreCase = true)
        }
        return source
    }
}
