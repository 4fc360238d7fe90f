/*
 * Switches user input on a controller (found through the fragment) off while the list is dragged
 * and back on when it stops, and runs the banner pagers. When scrolling stops, it picks one
 * visible child and turns on auto scroll for its BannerViewPager2 with id menu_list. It stops the
 * pagers in every other attached child. If the picked child has no pager with more than one page,
 * it starts the first other one that qualifies, so at most one pager ends up running.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.util.Log
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.ui.activity.widget.autoLoopViewPager2.BannerViewPager2
import unnamed.UserInputController

class PremiumPoiSr1ScrollListener(private val fragment: PremiumPoiSr1Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {

            // Only IDLE and DRAGGING are handled here; SETTLING leaves input as it was, so a fling
            // that settles keeps input off until the list goes idle.
            RecyclerView.SCROLL_STATE_IDLE ->
                (PremiumPoiSr1Fragment.findUserInputController(arrayOf<Any>(fragment), 2052502360, -2052502358, System.currentTimeMillis().toInt()) as UserInputController).setUserInputEnabled(true)


            RecyclerView.SCROLL_STATE_DRAGGING ->
                (PremiumPoiSr1Fragment.findUserInputController(arrayOf<Any>(fragment), 2052502360, -2052502358, System.currentTimeMillis().toInt()) as UserInputController).setUserInputEnabled(false)

        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            Log.d("firstVisibleItemPosition:$firstVisibleItemPosition", "lastVisibleItemPosition:$lastVisibleItemPosition")
            // This picks a child index among the attached views, not an adapter position. With
            // positions 3 to 5 visible, 5 - 3 = 2 > 1, so the second child is picked; with 3 to 4
            // visible, child 0 is picked. An empty list reports -1, which also falls back to 0.
            val autoScrollViewItemPosition = if (firstVisibleItemPosition < 0) {
                0
            } else if (lastVisibleItemPosition - firstVisibleItemPosition > 1) {
                1
            } else {
                0
            }
            Log.d("childCount:$recyclerView.childCount", "autoScrollViewItemPosition$autoScrollViewItemPosition")
            var hasScrolled = false
            // getChildAt gives null when there are fewer children than the index, so the safe
            // calls below just skip the start.
            val itemView = recyclerView.getChildAt(autoScrollViewItemPosition)
            val itemBtn = itemView?.findViewById<BannerViewPager2>(R.id.menu_list)
            // A pager with one page or no adapter is left alone, since auto scrolling it would
            // show nothing new.
            if (itemBtn != null &&
                itemBtn.isVisible &&
                itemBtn.adapter != null &&
                itemBtn.adapter!!.itemCount > 1
            ) {
                itemBtn.setCanAutoScroll(true)
                itemBtn.startTimer()
                hasScrolled = true
            }
            // The others are stopped before the fallback runs, so the fallback below restarts only
            // the single pager it picks.
            for (i in 0 until recyclerView.childCount) {
                if (autoScrollViewItemPosition != i) {
                    val otherItemView = recyclerView.getChildAt(i)
                    otherItemView?.findViewById<BannerViewPager2>(R.id.menu_list)?.let { otherItemBtn ->
                        otherItemBtn.setCanAutoScroll(false)
                        otherItemBtn.stopTimer()
                    }
                }
            }

            // Fall back to the first other visible pager that has more than one page
            if (!hasScrolled) {
                for (i in 0 until recyclerView.childCount) {
                    if (autoScrollViewItemPosition != i) {
                        val otherItemView = recyclerView.getChildAt(i)
                        otherItemView?.findViewById<BannerViewPager2>(R.id.menu_list)?.let { otherItemBtn ->
                            if (otherItemBtn.isVisible && otherItemBtn.adapter != null && otherItemBtn.adapter!!.itemCount > 1
                            ) {
                                otherItemBtn.setCanAutoScroll(true)
                                otherItemBtn.startTimer()
                                // This return leaves the whole callback at the first match, so
                                // later children are not checked.
                                return
                            }
                        }
                    }
                }
            }
        }
    }

}
