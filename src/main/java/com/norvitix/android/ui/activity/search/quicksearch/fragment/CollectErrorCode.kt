package com.norvitix.android.ui.activity.search.quicksearch.fragment

import com.norvitix.android.R
import kotlinx.coroutines.flow.collectLatest

/**
 * Collect error codes
 * 
 * Stops refreshing and shows a connection error;
 * retrying sets the search text again.
 */
internal suspend fun QuickSearchFragment.collectErrorCode() =
    viewModel.errorCodeFlow().collectLatest { errorCode ->
            binding.swipeRefresh.isRefreshing = false
        // The retry reads the field when it fires, so any edits made since the failure are what
        // gets searched.
        showConnectionError(R.id.container, errorCode) {
                binding.searchText.setText(binding.searchText.text)
            }
    }
