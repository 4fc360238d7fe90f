/*
 * Builds an inline image span that shows the dot drawable resource with horizontal padding,
 * vertically centred in spannable text.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R

object DotSpanProvider {
    const val INITIAL_OFFSET = 0

    fun createDotSpan(
        leftMarginPx: Int,
        context: Context
    ): BetterImageSpan {
        val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.sr2_sub_yellow_dot)
        // Bounds start at the origin with the intrinsic size; a missing drawable skips this and is
        // passed on as null.
        drawable?.setBounds(INITIAL_OFFSET, INITIAL_OFFSET, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // leftMarginPx pads both left and right equally; top and bottom stay 0.
        val insetDrawable = DrawableUtils.insetDrawable(
            drawable,
            leftMarginPx,
            INITIAL_OFFSET,
            leftMarginPx,
            INITIAL_OFFSET
        )
        return BetterImageSpan(insetDrawable, BetterImageSpan.ALIGN_CENTER)
    }
}
