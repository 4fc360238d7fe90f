package com.norvitix.android.ui.activity.search.quicksearch.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import unnamed.QuickSearchHistoryAdapter
import unnamed.QuickSearchItem

/**
 * Submits a new item list to the adapter. If the search text is not blank,
 * waits 100 ms and scrolls the recycler view back to the top.
 * Finally resets the swipe-refresh loading indicator.
 */
internal suspend fun QuickSearchFragment.submitAndScroll(
    items: List<QuickSearchItem>?,
    adapter: QuickSearchHistoryAdapter,
) {
    // A null list submits nothing and skips the scroll, but the refresh indicator is still reset.
    var scroll: String? = null
    if (items != null) {
        adapter.submitList(items)
        val inputValue: CharSequence? = viewModel.searchText().value
        if (!inputValue.isNullOrBlank()) {
            scroll = "scroll"
        }
    }
    if (scroll != null) {
        delay(100L)
        // Layout managers other than LinearLayoutManager are left where they are.
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }
    binding.swipeRefreshLayout.isRefreshing = false
}
