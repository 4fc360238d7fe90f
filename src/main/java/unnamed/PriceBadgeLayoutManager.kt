/*
 * A flexbox layout manager for a card's badge row that reacts to wrapping. When the badges spill
 * onto a second line, it resubmits only the ones that fit on the first line, plus a "+more" entry.
 * items keeps the full list, so each trim starts from it, and the view holder supplies the context
 * for the label.
 */
package unnamed

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager
import com.norvitix.android.network.models.OfferBadgeModel

class PriceBadgeLayoutManager(
    val items: List<OfferBadgeModel>,
    val badgeAdapter: OfferBadgeAdapter,
    private val viewHolder: BookingMenuBannerAdapter.MenuViewHolder,
    context: Context
) : FlexboxLayoutManager(context) {

    /**
     * Set to true when the adapter's current list already holds a more entry, and it chooses
     * between the two trimming branches.
     */
    var hasMoreItem = false

    // Keeps the badges on the first line and appends a "+more" badge when they overflow.
    override fun getFlexLinesInternal(): List<FlexLine> {
        // These lines describe the current layout. A list submitted below only takes effect on a
        // later layout pass.
        val flexLines: List<FlexLine> = super.getFlexLinesInternal()
        if (flexLines.size > 1) {
            if (!hasMoreItem) {
                hasMoreItem =
                    badgeAdapter.getCurrentList().firstOrNull { !it.moreItem.isNullOrEmpty() } != null
                // One badge gives way to the more entry. For example, if 4 of 6 fit, the new list
                // is items 0 to 2 plus more. If only 1 fits, it is kept and the more entry still
                // follows.
                val listTemp = ArrayList(
                    items.subList(
                        0, if (flexLines[0].itemCount == 1) flexLines[0].itemCount else flexLines[0].itemCount - 1
                    )
                )
                listTemp.add(
                    OfferBadgeModel().apply {
                        moreItem = "+" + viewHolder.binding.root.context.getString(com.daltelor.R.string.title_more_offers)
                    }
                )
                badgeAdapter.submitList(listTemp)
            } else {
                // In this branch, a single fitting badge is submitted alone without a more entry.
                if (flexLines[0].itemCount == 1) {
                    badgeAdapter.submitList(ArrayList(items.subList(0, flexLines[0].itemCount)))
                } else {
                    val listTemp = ArrayList(
                        items.subList(
                            0, flexLines[0].itemCount - 1
                        )
                    )
                    listTemp.add(
                        OfferBadgeModel().apply {
                            moreItem = "+" + viewHolder.binding.root.context.getString(com.daltelor.R.string.title_more_offers)
                        }
                    )
                    badgeAdapter.submitList(listTemp)
                }
            }
        }
        return flexLines
    }
}
