package unnamed

import androidx.viewpager2.widget.ViewPager2

/** A list row with a pager of its own (SrOfferListItem's voucher cards); null until the row is bound. */
interface ListItemCallbacks {
    val pages: ViewPager2?
}
