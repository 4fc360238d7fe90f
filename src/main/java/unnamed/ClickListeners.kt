/*
 * Builds a debounced click listener for a view holder that reports the holder's adapter position
 * as read at click time, not at bind time.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.views.DebounceOnClickListener

fun RecyclerView.ViewHolder.createClickListener(listener: (adapterPosition: Int) -> Unit): View.OnClickListener =
    createDebouncedClickListener(listener)

private fun RecyclerView.ViewHolder.createDebouncedClickListener(
    listener: (adapterPosition: Int) -> Unit
): View.OnClickListener {
    return object : DebounceOnClickListener(400L) {
        override fun doClick(v: View?) {
            val position = adapterPosition
            // A holder that was removed, or is waiting on a full data change, reports NO_POSITION,
            // and the click is then dropped.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            listener.invoke(position)
        }
    }
}
