/*
 * Starts a coroutine that watches the fragment's view model UI state and copies its keyword list
 * into the keyword RecyclerView. It then shows or hides the keyword section. After each state it
 * schedules the swipe-refresh indicator to stop one second later, through stopRefreshIfActive.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.NewsFilterKeywordListAdapter

internal fun CoroutineScope.collectKeywordItems(
    fragment: NewsFilterFragment,
) = this.launch {
    // collectLatest cancels the block for an earlier state when a newer one arrives, and a null
    // item list counts as empty.
    fragment.viewModel.uiState.collectLatest { state ->
        // When data is empty, hide The UI elements
        if (state.newsFilterKeywordItemUiState?.item.isNullOrEmpty().not()) {
            val adapter = fragment.binding.keywordRecyclerView.adapter as? NewsFilterKeywordListAdapter
            // Without a NewsFilterKeywordListAdapter, a non-empty list leaves the visibility unchanged.
            if (adapter != null) {
                adapter.submitList(state.newsFilterKeywordItemUiState?.item)
                fragment.binding.keywordTitle.visibility = View.VISIBLE // Show UI
                fragment.binding.keywordRecyclerView.visibility = View.VISIBLE
            }
        } else {
            // Hide UI elements if list is empty
            fragment.binding.keywordTitle.visibility = View.GONE
            fragment.binding.keywordRecyclerView.visibility = View.GONE
        }
        // The runnable runs on the view's handler, outside the coroutine, so the launched scope
        // (this) is checked only when it fires.
        fragment.binding.root.postDelayed({ stopRefreshIfActive(this, fragment) }, 1000)
    }
}

internal fun stopRefreshIfActive(
    scope: CoroutineScope,
    fragment: NewsFilterFragment,
) {
    if (scope.isActive) {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
