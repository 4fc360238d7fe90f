/*
 * Collects the keyword flow with a 300 ms debounce, and collectLatest cancels any still-running
 * keyword action.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun QuickSearchFragment.quickSearchKeywordCollector() {
    this.viewModel.keywordFlow().debounce(300).collectLatest(this::quickSearchKeywordAction)
}
