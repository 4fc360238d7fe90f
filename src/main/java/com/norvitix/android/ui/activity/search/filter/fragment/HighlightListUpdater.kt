/*
 * Applies one UI state to the fragment's highlight list: with no highlight items the list is
 * hidden, otherwise the items go to the list adapter and the list is shown. Every call, with or
 * without items, then schedules the refresh indicator to stop, checked against the collecting
 * scope.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.view.View
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterItemUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import unnamed.NewsFilterKeywordListAdapter

class HighlightListUpdater(
    private val fragment: NewsFilterFragment,
    private val scope: CoroutineScope
) {
    fun update(item: NewsFilterItemUiState) {
        val highlightItems = item.newsFilterHighlightItemUiState
        // Null and empty are treated alike, so an empty list hides the view instead of showing a
        // blank list.
        if (highlightItems.isNullOrEmpty()) {
            fragment.binding.historyRecyclerView.visibility = View.GONE
        } else {
            (fragment.binding.historyRecyclerView.adapter as? NewsFilterKeywordListAdapter)?.let { adapter ->
                adapter.submitList(item.newsFilterHighlightItemUiState)
                // Stays unchanged unless the adapter is a NewsFilterKeywordListAdapter.
                fragment.binding.historyRecyclerView.visibility = View.VISIBLE
            }
        }
        // Ends the pull-to-refresh indicator a second later, unless the collecting scope was cancelled meanwhile.
        fragment.binding.root.postDelayed({ stopRefreshIfActive() }, 1000L)
    }

    private fun stopRefreshIfActive() {
        if (scope.isActive) {
            fragment.binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
