package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * Collect loading state changes
 * 
 * Shows/hides swipe refresh indicator based on loading flag.
 */
internal suspend fun QuickSearchFragment.collectLoading() =
    viewModel.loadingFlow().collectLatest { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
        }
