/*
 * Auto-advances one ViewPager2 banner among the visible rows of a RecyclerView. collect finds
 * banners whose pager is visible, whose top lies above the screen bottom and which have more than
 * one page, picks the one whose top is nearest the screen middle, and posts a page advance after
 * 3000 ms. All posts go through one shared main-thread Handler, and stopRotation clears everything
 * on it, so at most one banner is scheduled at a time. register adds a callback that reschedules
 * after each page selection, pauses while dragging and jumps back to page 0 at the last page.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * 轮播控制器
 */
class BannerRotationController {

    companion object PageRotator {
        /**
         * ！！！不要修改 ！！！
         */
        const val INDEX_ZERO = 0

        /**
         * 可视区域内可轮播的 Banner 的 itemPosition 集合
         */
        private val visibleCandidates = ArrayList<Int>()

        /**
         * Shared by every banner, so removing its callbacks cancels whichever banner's advance is
         * pending.
         */
        private var mainHandler = Handler(Looper.getMainLooper())

        /**
         * 根据可视区域控制自动轮播
         */
        fun collect(
            view: RecyclerView?,
            holderProvider: ViewHolderProvider?,
            context: Context?
        ) {
            view ?: return
            holderProvider ?: return
            context ?: return
            visibleCandidates.clear()
            // The casts require a LinearLayoutManager.
            var first = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val last = (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            while (first <= last) {
                // With nothing laid out, first and last are both NO_POSITION (-1), so the loop
                // runs once and this check skips it.
                if (first >= 0) {
                    val holder = holderProvider.getHolder(first)
                    if (holder is BannerViewHolder) {
                        // Runs for every banner found, so the old schedule is cancelled even when
                        // no banner qualifies.
                        stopRotation()
                        val containerView = holder.viewPager
                        if (containerView != null) {
                            val location = IntArray(2)
                            containerView.getLocationInWindow(location)
                            // location[1] is the pager's top in window coordinates, so a banner
                            // scrolled partly above the screen (negative top) still counts.
                            val isVisible = containerView.visibility == View.VISIBLE
                                    && location[1] <= ScreenUtils.getScreenHeight(context)
                            // Single-page banners are excluded because they have nothing to rotate
                            // to.
                            if (containerView.adapter != null && isVisible
                                && containerView.adapter!!.itemCount > 1
                            ) {
                                visibleCandidates.add(first)
                            }
                        }
                    }
                }
                first++
            }
            if (visibleCandidates.size > 0) {
                // A non-empty list guarantees scrollToClosest can read index 0.
                scrollToClosest(context, holderProvider)
            }
        }


        /**
         * 可视位置判断
         * 寻找轮播 Banner 最靠近可视区域中间的尝试滑动
         */
        private fun scrollToClosest(
            context: Context,
            holderProvider: ViewHolderProvider
        ) {
            val displayMiddleWindowHeightOfCanvas =
                ScreenUtils.getScreenHeight(context) / 2
            // Candidate 0 only stores its distance; later ones replace it only when strictly
            // closer, so ties keep the earlier row. With a 2000 px screen (middle 1000) and tops
            // at 400 and 1300, the distances are 600 and 300, so the second wins. If candidate 0's
            // pager cannot be read, the distance stays 0 and no later candidate can beat it.
            var closestItemPosition = visibleCandidates[INDEX_ZERO]
            var visibleBannerDst = INDEX_ZERO
            for (i in INDEX_ZERO until visibleCandidates.size) {
                val holder = holderProvider.getHolder(visibleCandidates[i])
                if (holder is BannerViewHolder) {
                    stopRotation()
                    val containerView = holder.viewPager
                    if (containerView != null) {
                        val location = IntArray(2)
                        containerView.getLocationInWindow(location)
                        val distance = Math.abs(location[1] - displayMiddleWindowHeightOfCanvas)
                        if (i > 0) {
                            if (distance >= visibleBannerDst) {
                                continue
                            }
                            closestItemPosition = visibleCandidates[i]
                        }
                        visibleBannerDst = distance
                    }
                }
            }
            //滑动
            val lastVisibleBanner = holderProvider.getHolder(closestItemPosition)
            if (lastVisibleBanner is BannerViewHolder) {
                val containerView = lastVisibleBanner.viewPager
                if (containerView != null) {
                    // Only the chosen banner gets a scheduled advance; all others stay stopped.
                    scheduleNext(containerView)
                }
            }
        }

        /**
         * 停止可视区域内 Banner 的轮播
         * @param view 父view
         */
        fun collectVisible(
            view: RecyclerView,
            holderProvider: ViewHolderProvider,
        ) {
            // NO_POSITION falls back to 0, so position 0 is still checked when nothing is visible.
            var first = (view.layoutManager as? LinearLayoutManager)
                ?.findFirstVisibleItemPosition()
                ?.takeUnless { it == RecyclerView.NO_POSITION }
                ?: 0
            val last = (view.layoutManager as? LinearLayoutManager)
                ?.findLastVisibleItemPosition()
                ?.takeUnless { it == RecyclerView.NO_POSITION }
                ?: 0
            while (first <= last) {
                val holder = holderProvider.getHolder(first)
                if (holder is BannerViewHolder) {
                    stopRotation()
                }
                first++
            }
        }

        /**
         * Only installs the looping and rescheduling callback; rotation starts from collect or
         * from a page selection.
         */
        fun register(viewPager: ViewPager2?) {
            val viewPager = viewPager ?: return
            val pageCallback = PageCallback(viewPager)
            viewPager.registerOnPageChangeCallback(pageCallback)
        }


        private fun scheduleNext(viewPager: ViewPager2) {
            //每次需要轮播的时候都关闭掉之前的轮播
            stopRotation()
            mainHandler.postDelayed({
                advancePage(viewPager)
            }, 3000)
        }

        private fun stopRotation() {
            mainHandler.removeCallbacksAndMessages(null)
        }


        private fun advancePage(viewPager: ViewPager2) {
            // Moves one page with animation; wrapping past the end is left to PageCallback.
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }

        private class PageCallback(private val viewPager: ViewPager2) :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //当轮播滑动到最后的时候维持轮播的效果
                if (position == (viewPager.adapter?.itemCount ?: 0) - 1) {
                    // For example, with 5 pages, advancing from 3 to 4 reports position 4 here,
                    // and the pager jumps to 0 without animation.
                    viewPager.setCurrentItem(0, false)
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // A user drag cancels the pending advance; onPageSelected restarts it once a page
                // is chosen.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopRotation()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //每次选中页面以后重新开启自动轮播
                stopRotation()
                // Also fires for programmatic moves from advancePage and the jump to 0, which
                // keeps the rotation going in a loop.
                scheduleNext(viewPager)
            }
        }
    }
}
