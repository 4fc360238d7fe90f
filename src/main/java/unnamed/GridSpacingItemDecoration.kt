/*
 * Adds pixel gaps around the items of a grid RecyclerView, splitting each gap between neighbouring
 * columns so every column gives up the same width; includeEdge also pads the outer edges.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val columnIndex = position % spanCount

        // Share the spacing between neighbouring columns so all columns keep the same width
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
            // right 10, 20, 30, so each column gives up 40 and neighbours meet at 10 + 20 = 30.
            outRect.left = spacing - columnIndex * spacing / spanCount
            outRect.right = (columnIndex + 1) * spacing / spanCount

            // Only the first row gets a top gap, and every row gets a bottom gap, so the vertical
            // spacing is never doubled.
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Same example without edges: left 0, 10, 20 and right 20, 10, 0, so each column gives
            // up 20 and the outer columns stay flush.
            outRect.left = spacing * columnIndex / spanCount
            outRect.right = spacing - (columnIndex + 1) * spacing / spanCount

            if (position >= spanCount) outRect.top = spacing
        }
    }
}
