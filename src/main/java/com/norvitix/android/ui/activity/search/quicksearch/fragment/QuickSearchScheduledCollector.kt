/*
 * Collects the scheduled flow with a 300 ms debounce, and collectLatest cancels any still-running
 * scheduled action.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun QuickSearchFragment.quickSearchScheduledCollector() {
    this.viewModel.scheduledFlow().debounce(300).collectLatest(this::quickSearchScheduledAction)
}
