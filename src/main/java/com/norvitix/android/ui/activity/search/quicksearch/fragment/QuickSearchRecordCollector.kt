/*
 * Collects the record flow without debounce, so a newer value cancels any unfinished record
 * action.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun QuickSearchFragment.quickSearchRecordCollector() {
    this.viewModel.recordFlow().collectLatest(this::quickSearchRecordAction)
}
