/*
 * Gives each grid item offsets so that the gaps between columns are equal, with the outer edges
 * optionally included, and can add bottomSpacing under the last row. An optional position lookup,
 * set through the LookupItemDecoration methods, remaps the adapter position before the column is
 * worked out.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val bottomSpacing: Int = 0
) : RecyclerView.ItemDecoration(),
    LookupItemDecoration {

    private var spanSizeLookup: LookupItemDecoration.PositionLookup? = null

    override fun setPositionLookup(mSpanSizeLookup: LookupItemDecoration.PositionLookup?) {
        spanSizeLookup = mSpanSizeLookup
    }

    override fun getPositionLookup(): LookupItemDecoration.PositionLookup? {
        return spanSizeLookup
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var position = parent.getChildAdapterPosition(view)
        //假如这是一个item占一行的占位item
        spanSizeLookup?.apply {
            position = mapPosition(position)
        }
        //与之前一样，计算出这个item在一行中的位置
        val column = position % spanCount

        if (includeEdge) {
            //减去当前列所占用的间隔后，再按比例均分间隔
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) {
                //第一行的上边间隔为spacing
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // With spanCount 3 and spacing 30, columns get 0/20, 10/10 and 20/0, so inner gaps are
            // 30 and outer edges are 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }

        if (bottomSpacing > 0) {
            parent.adapter?.also {
                // count is the size of the last row, where 0 means the row is full; with 7 items
                // and 3 spans it is 1, so only position 6 gets bottomSpacing.
                val count = it.itemCount % spanCount
                if (count == 0) {
                    if (it.itemCount - position - 1 < spanCount) {
                        outRect.bottom = bottomSpacing
                    }
                } else {
                    if (it.itemCount - position - 1 < count) {
                        outRect.bottom = bottomSpacing
                    }
                }

            }
        }
    }

}
