/*
 * Shows a booking-menu carousel as one RecyclerView row, with a booking button below it that is
 * visible only when partnerMenuSize is above zero. The holder builds a ViewPager2 once, when it is
 * created. It pages over the menu list with a copy of the first menu added at the end. When the
 * pager reaches that copy, it jumps back to page 0 without animation, so paging appears to loop.
 * bindHolder hands the current fields to the pager adapter. updateBooking only replaces those
 * fields, so its values appear at the next bind.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.PoiModel

class BookingWithMenuItem(
    private var menuItems: List<BookingMenuModel>,
    private var poi: PoiModel?,
    private var date: String?,
    private var time: String?,
    private var period: Int?,
    private var seat: Int?,
    private val bookingClickListener: View.OnClickListener,
    private val partnerMenuClickLauncher: ActivityResultLauncher<Intent>?,
    private val partnerMenuSize: Int = 0,
    private val seatZoneId: String?,
    private val specialOccasionIds: ArrayList<Int>?,
    private val remark: String?
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * The SR2 overview's booking-menu row (Sr2Fragment): no partner-menu booking button (size 0),
     * no launcher (menu links are then not opened), no seat zone, occasions or remark.
     */
    constructor(menuItems: List<BookingMenuModel>, poi: PoiModel?, date: String?, time: String?, period: Int?, seat: Int?) :
            this(menuItems, poi, date, time, period, seat, View.OnClickListener { }, null, 0, null, null, null)

    override fun getLayoutId() = R.layout.layout_booking_with_menu_item

    override fun onCreateViewHolder(itemView: View) = createHolder(itemView)
    protected fun createHolder(itemView: View) = BookingHolder(itemView)

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder) {
        // Relies on the holder having come from onCreateViewHolder, which always builds a
        // BookingHolder.
        bindHolder(viewHolder as BookingHolder)
    }
    protected fun bindHolder(holder: BookingHolder) {
        holder.bookingButton.apply {
            if (partnerMenuSize > 0) {
                visibility = View.VISIBLE
                // The listener is set only in the visible case, so a hidden button keeps whatever
                // listener it had before.
                setOnClickListener(bookingClickListener)
            } else visibility = View.GONE
        }
        holder.adapter?.run {
            // Passes the extended list, not menuItems, so the last page is still the copy of the
            // first page that the wrap-around callback expects.
            updateMenuList(extendedMenu(), poi, date, time, period, seat)
            notifyDataSetChanged()
        }
    }

    /**
     * Only stores the new values; call it before the row is rebound. seatZoneId,
     * specialOccasionIds and remark cannot be changed here.
     */
    fun updateBooking(menuItems: List<BookingMenuModel>,
                                poi: PoiModel?,
                                date: String?,
                                time: String?,
                                period: Int?,
                                seat: Int?) {
        this.menuItems = menuItems
        this.poi = poi
        this.date = date
        this.time = time
        this.period = period
        this.seat = seat
    }

    // Repeats the first menu at the end so the pager can wrap around to the start
    private fun extendedMenu(): ArrayList<BookingMenuModel> {
        // For [A, B, C] this returns [A, B, C, A]. For [A] it returns [A] and for an empty list it
        // returns an empty list, so a single page never loops.
        return ArrayList<BookingMenuModel>(menuItems).also { if (menuItems.size > 1) it.add(menuItems[0]) }
    }



    inner class BookingHolder(itemView: View): NorviTixRecyclerViewHolder(itemView) {
        var viewPager: ViewPager2 = itemView.findViewById(R.id.view_pager_2_booking_with_menu_item)
        var bookingButton: Button = itemView.findViewById(R.id.booking_button)
        /**
         * The holder owns this Handler, and it is used only for the auto-scroll timer, so clearing
         * it affects nothing else.
         */
        private val handler = Handler()

        var adapter: BookingMenuPagerAdapter? = null

        init {
            // The page count is checked only once per holder, when it is created. A later bind
            // with a different number of menus does not change the padding or the page
            // transformer.
            if (extendedMenu().size > 1) {
                val screenWidth = ScreenUtils.getScreenWidth(viewPager.context)
                // Right padding lets the next page peek in. For example, with screenWidth 1000,
                // 24dp = 72px and an extra margin of d, the padding is 1000 − (900 − 72) − d = 172
                // − d pixels.
                val endMargin = (screenWidth -
                        (.9f * screenWidth - CommonUtils.dpToPx(viewPager.context, 24)) -
                        viewPager.context.resources.getDimension(R.dimen.sr2_widget_additional_margin)).toInt()
                // Keeps the neighbouring pages laid out, so the page peeking through the padding
                // is drawn.
                viewPager.offscreenPageLimit = 2
                viewPager.setPadding(0, 0, endMargin, 0)
                DensityUtils.dpToPx(itemView.resources, 1f).run {
                    viewPager.setPageTransformer(MarginPageTransformer(this))
                }
            }

            adapter = BookingMenuPagerAdapter(MutableLiveData(extendedMenu()), poi, date, time, period, seat, partnerMenuClickLauncher, seatZoneId, specialOccasionIds, remark)
            viewPager.adapter = adapter
            // The pager's first child is its internal RecyclerView. Nested scrolling is turned off
            // on it so it does not hand scrolls to the enclosing list.
            viewPager.getChildAt(0).isNestedScrollingEnabled = false
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int) {
                    val adapterCount = viewPager.adapter?.itemCount ?: 0

                    // Landing on the last index, the copy of page 0, snaps back to the real page
                    // 0. Any other scroll event restarts the 3-second timer, so auto-scroll is
                    // only ever started from here. Each scroll event pushes the next advance back.
                    if (position == adapterCount - 1) viewPager.setCurrentItem(0, false)
                    else startAutoScroll()
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            })
        }

        fun startAutoScroll() {
            // Clearing any earlier post first leaves at most one advance pending.
            stopAutoScroll()
            val adapterCount = viewPager.adapter?.itemCount ?: 0
            if (adapterCount > 1) {
                handler.postDelayed({
                    // For example, with 4 pages: current 3 gives 4, which is at least 4, so it
                    // jumps to 0 without animation; current 1 animates to page 2.
                    with(viewPager.currentItem + 1) {
                        if (this >= adapterCount) {
                            viewPager.setCurrentItem(0, false)
                        } else {
                            viewPager.setCurrentItem(this, true)
                        }
                    }
                }, 3000L)
            }
        }

        fun stopAutoScroll() {
            // Passing null removes every pending callback and message on this holder's handler.
            handler.removeCallbacksAndMessages(null)
        }

    }
}
