/*
 * After a 500 ms pause, scrolls the staggered grid to its first item on the RecyclerView's thread.
 * It then schedules the fragment's scroll-reset runnable for 800 ms later.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits briefly, then scrolls the list back to the top on the view's thread.
 */
internal suspend fun scrollToTopAfterDelay(scope: CoroutineScope, fragment: HomeExploreEatWhereFragment) {
    delay(500L)
    val binding = fragment.eatWhereBinding
    val recycler = binding?.recyclerView
    recycler?.post {
        scrollToTop(scope, fragment)
    }
}

private fun scrollToTop(scope: CoroutineScope, fragment: HomeExploreEatWhereFragment) {
    // The scope may be cancelled while the post is queued, and then the scroll is skipped.
    if (!scope.isActive) return
    val binding = fragment.eatWhereBinding
    val recycler = binding?.recyclerView
    (recycler?.layoutManager as? StaggeredGridLayoutManager)
        ?.scrollToPositionWithOffset(0, 0)
    fragment.eatWhereBinding
        ?.recyclerView
        ?.postDelayed(fragment.resetScrollRunnable, 800L)
}
