/*
 * Keeps the fragment's recent-items list in step with the view model's UI state. The scope
 * overload launches a coroutine that collects the state flow, passing each state and that
 * coroutine to the state overload. That overload updates the list and its views, then schedules
 * the refresh indicator to stop.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.view.View
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterItemUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.NewsFilterItemAdapter

class NewsFilterLaunchCollector(private val fragment: NewsFilterFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            val uiState = fragment.viewModel.uiState
            // collectLatest cancels handling of an older state when a newer one arrives.
            uiState.collectLatest { state -> invoke(state, this@launch) }
        }
    }

    suspend operator fun invoke(state: NewsFilterItemUiState, scope: CoroutineScope) {
        val items = state.newsFilterRecentItemUiState?.item
        // Null or empty items hide both views; otherwise the list is shown only if the adapter is
        // a NewsFilterItemAdapter.
        if (!items.isNullOrEmpty()) {
            val binding = fragment.binding
            val adapter = binding.recyclerView.getAdapter() as? NewsFilterItemAdapter
            if (adapter != null) {
                adapter.submitList(state.newsFilterRecentItemUiState?.item)
                fragment.binding.emptyView.setVisibility(View.VISIBLE)
                fragment.binding.recyclerView.setVisibility(View.VISIBLE)
            }
        } else {
            fragment.binding.emptyView.setVisibility(View.GONE)
            fragment.binding.recyclerView.setVisibility(View.GONE)
        }
        // Stop the refresh indicator a second later, unless the collecting scope has ended.
        fragment.binding.getRoot().postDelayed({
            if (scope.isActive) {
                fragment.binding.swipeRefreshLayout.setRefreshing(false)
            }
        }, 1000L)
    }
}
