package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R

/**
 * Image spans of the reel's text lines: the yellow separator dot that sits between the user grade
 * and the post time (the dot the older photo viewer and the review detail page draw there).
 */
object IconSpans {

    /** The dot at its own size, with [padding] px of space on its left and right, centred on the text. */
    @JvmStatic
    fun create(padding: Int, context: Context): BetterImageSpan {
        val dot = ContextCompat.getDrawable(context, R.drawable.sr2_sub_yellow_dot)!!
        dot.setBounds(0, 0, dot.intrinsicWidth, dot.intrinsicHeight)
        return BetterImageSpan(DrawableUtil.insetDrawable(dot, padding, 0, padding, 0), BetterImageSpan.ALIGN_CENTER)
    }
}
