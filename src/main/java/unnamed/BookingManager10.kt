/*
 * Spaces out the items of a RecyclerView grid. Each item gets half the spacing on every side that
 * faces a neighbour and none on the grid's outer edges, so two neighbours together make the full
 * gap. Column mode is checked first, and row mode mirrors it with the axes swapped. If neither
 * limit is positive, the decoration throws.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BookingManager10(
        private val verticalSpace: Int,
        private val horizontalSpace: Int,
        private val columnCountLimit: Int = 0,
        private val rowCountLimit: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // For horizontal offsets, a position divisible by columnCountLimit is in the first column
        // and gets only a right offset, and one whose successor is divisible is in the last column
        // and gets only a left offset; with a single column both apply.
        if (columnCountLimit > 0) {
            val adapter = parent.adapter ?: return
            val position = parent.getChildLayoutPosition(view)
            if ((position + 1) % columnCountLimit == 0) {
                outRect.left = horizontalSpace / 2
            }
            if (position % columnCountLimit == 0) {
                outRect.right = horizontalSpace / 2
            }

            if ((position % columnCountLimit != 0) and ((position + 1) % columnCountLimit != 0)) {
                outRect.left = horizontalSpace / 2
                outRect.right = horizontalSpace / 2
            }

            // lastNum is the size of the final row. For example, 7 items in 3 columns leave
            // remainder 1, so only index 6 counts as the last row and gets just a top offset,
            // while indexes 3 to 5 get both top and bottom.
            val remainder = adapter.itemCount % columnCountLimit

            val lastNum = if (remainder == 0) {
                columnCountLimit
            } else {
                remainder
            }
            val index = parent.getChildAdapterPosition(view)
            if (index < columnCountLimit) {
                outRect.bottom = verticalSpace / 2
            }
            if (index >= adapter.itemCount - lastNum) {
                outRect.top = verticalSpace / 2
            }

            if ((index >= columnCountLimit) and (index < adapter.itemCount - lastNum)) {
                outRect.top = verticalSpace / 2
                outRect.bottom = verticalSpace / 2
            }
        } else if (rowCountLimit > 0) {
            val adapter = parent.adapter ?: return
            val position = parent.getChildLayoutPosition(view)
            if ((position + 1) % rowCountLimit == 0) {
                outRect.top = verticalSpace / 2
            }
            if (position % rowCountLimit == 0) {
                outRect.bottom = verticalSpace / 2
            }

            if (((position + 1) % rowCountLimit != 0) and (position % rowCountLimit != 0)) {
                outRect.top = verticalSpace / 2
                outRect.bottom = verticalSpace / 2
            }

            val remainder = adapter.itemCount % rowCountLimit

            val lastNum = if (remainder == 0) {
                rowCountLimit
            } else {
                remainder
            }
            val index = parent.getChildAdapterPosition(view)
            if (index < rowCountLimit) {
                outRect.right = horizontalSpace / 2
            }
            if (index >= adapter.itemCount - lastNum) {
                outRect.left = horizontalSpace / 2
            }

            if ((index >= rowCountLimit) and (index < adapter.itemCount - lastNum)) {
                outRect.left = horizontalSpace / 2
                outRect.right = horizontalSpace / 2
            }
        } else throw RuntimeException("Neither rowCountLimit nor horizontalSpace is larger than 0")
    }
}
