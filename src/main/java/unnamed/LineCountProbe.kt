/*
 * Callable suspend probe returning the view's awaitEllipsisCount for fixed maxLines.
 */
package unnamed

import android.widget.TextView

internal class LineCountProbe(
    private val view: TextView,
    private val maxLines: Int
) {
    suspend operator fun invoke () = view.awaitEllipsisCount(maxLines)
}
