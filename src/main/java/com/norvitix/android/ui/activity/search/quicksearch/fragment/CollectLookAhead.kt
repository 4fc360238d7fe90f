package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * Collect look-ahead results
 * 
 * Uses collectLatest to cancel the previous job when a new value arrives,
 * so only the latest value is processed.
 */
internal suspend fun QuickSearchFragment.collectLookAhead() =
    viewModel.lookAheadFlow().collectLatest(lookAheadCollector())
