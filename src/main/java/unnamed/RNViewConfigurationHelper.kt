package unnamed

import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView

/**
 * Multi-line title cutting (CouponOfferItem's booking-offer title): written from that caller.
 */
object RNViewConfigurationHelper {

    /**
     * Cuts text so that it fits maxLines lines of width px in textView's font with reservedWidth px
     * left free at the end of the last line, ending a cut text with ellipsis. A width of 0 or less
     * (not measured yet) returns text as it is.
     */
    @JvmStatic
    fun ellipsize(text: String, textView: TextView, maxLines: Int, reservedWidth: Int, width: Int, ellipsis: String): String {
        if (width <= 0 || fits(text, textView.paint, maxLines, reservedWidth, width)) return text
        var end = text.length
        while (end > 0 && !fits(text.substring(0, end) + ellipsis, textView.paint, maxLines, reservedWidth, width)) {
            end--
        }
        return text.substring(0, end) + ellipsis
    }

    private fun fits(text: String, paint: TextPaint, maxLines: Int, reservedWidth: Int, width: Int): Boolean {
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        return layout.lineCount < maxLines ||
            (layout.lineCount == maxLines && layout.getLineWidth(maxLines - 1) + reservedWidth <= width)
    }
}
