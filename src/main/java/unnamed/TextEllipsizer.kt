/*
 * Shortens text to fit maxLines while keeping a trailing suffix after an ellipsis. It measures
 * overflow with awaitEllipsisCount on the main dispatcher, cuts that much at once, then drops one
 * character per pass and re-measures until nothing is ellipsized, trimming the suffix from the
 * front once the body is empty.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.widget.TextView

import com.belritec.util.Log
import unnamed.TextViewBindingAdapters.awaitEllipsisCount

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

internal class TextEllipsizer(
    private val text: CharSequence,
    private val suffix: String,
    private val view: TextView,
    private val maxLines: Int
) {
    suspend fun ellipsize() {
        val ellipsisCount = withContext (Dispatchers.Main) {
            view.awaitEllipsisCount(maxLines)
        } ?: 0
        // A null or zero count means the text already fits, so it is left unchanged.
        if (ellipsisCount == 0) return

        // Keeps the text's own suffix from its last occurrence; otherwise appends the bare suffix.
        var myMore = text.lastIndexOf (suffix).let { if (it >= 0) text.subSequence (it, text.length) else suffix }
        // For example, with length 50, 10 overflowing characters and a 5-character suffix, 34
        // characters are kept; the extra 1 makes room for the ellipsis.
        var newEndText = text.subSequence (0, max (text.length - ellipsisCount - 1 - myMore.length, 0)).trim ()
        do {
            view.text = SpannableStringBuilder (newEndText).append("…").append (myMore)
            if (newEndText.isEmpty ())
                if (myMore.isEmpty ()) {
                    Log.i ("ellipsizeSuffix too long. Show ellipsis only.")
                    view.text = "…"
                    break
                } else {
                    myMore = myMore.removeRange (0..0).trim ()
                    Log.i ("ellipsizeSuffix too long. Keep suffix only: $myMore")
                }
            else newEndText = newEndText.subSequence (0, newEndText.lastIndex).trim ()
            view.requestLayout ()
        } while (withContext (Dispatchers.Main) { view.awaitEllipsisCount(maxLines) } ?: 0 > 0)
    }
}
