/*
 * Collects the view model's duration flow, forwarding a value only after 300 ms without a newer
 * one.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun QuickSearchFragment.quickSearchDurationCollector() {
    // collectLatest cancels an action still running when a new value arrives.
    this.viewModel.durationFlow().debounce(300).collectLatest(this::quickSearchDurationAction)
}
