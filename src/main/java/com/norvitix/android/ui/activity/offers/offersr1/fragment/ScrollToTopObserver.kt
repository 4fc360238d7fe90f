/*
 * After waiting 100 ms, scrolls the offers list back to its first item, unless the fragment holds
 * a filterView, in which case this scroll is skipped and filterView is reset.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import androidx.paging.LoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay

/**
 * 滚动到顶部观察者
 *
 * 当筛选视图为null时将RecyclerView滚动到顶部，否则清空筛选视图。
 */
class ScrollToTopObserver(private val fragment: OfferSr1Fragment) {

    /**
     * 延迟100ms后处理加载状态变化
     */
    suspend fun observe(loadStates: LoadStates) {
        delay(100)
        if (fragment.filterView == null) {
            // Posting defers the scroll to the list's message queue, and scrollToTop rechecks
            // isActive when it finally runs.
            fragment.offerBinding?.recyclerView?.post {
                scrollToTop(fragment)
            }
        } else {
            fragment.filterView = null
        }
    }

    /**
     * 滚动到列表顶部
     */
    private fun scrollToTop(fragment: OfferSr1Fragment) {
        if (fragment.isActive) {
            fragment.offerBinding?.recyclerView?.let { rvOffersList ->
                val layoutManager = rvOffersList.layoutManager as? LinearLayoutManager
                layoutManager?.scrollToPositionWithOffset(0, 0)
            }
        }
    }
}
