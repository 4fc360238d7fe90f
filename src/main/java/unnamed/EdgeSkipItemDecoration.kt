/*
 * Passes item offsets through to the wrapped decoration, except that the first or last item gets
 * no offsets when both of its hidden flags report true. The flag lambdas run again on every offset
 * pass, so their current values apply each time.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSkipItemDecoration(private val color: DecorationDelegate,
                             private val isTopPrimaryHidden: () -> Boolean = { false },
                             private val isTopSecondaryHidden: () -> Boolean = { false },
                             private val isBottomPrimaryHidden: () -> Boolean = { false },
                             private val isBottomSecondaryHidden: () -> Boolean = { false }) : RecyclerView.ItemDecoration(), ItemDecorationOwner {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter attached, this returns early and leaves outRect as the caller passed it.
        val itemCount = parent.adapter?.itemCount ?: return

        // The first and last items get no offsets when both of their flags are set
        if (position == 0 && isTopPrimaryHidden() && isTopSecondaryHidden()) return
        // With a single item, position 0 is also the last position, so either pair of flags can
        // skip it.
        if (position == itemCount - 1 && isBottomPrimaryHidden() && isBottomSecondaryHidden()) return

        color.asItemDecoration().getItemOffsets(outRect, view, parent, state)
    }

    // Owners get this wrapper rather than the wrapped decoration, so the edge skipping stays in
    // effect.
    override fun asItemDecoration(): RecyclerView.ItemDecoration = this

}
