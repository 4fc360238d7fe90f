/*
 * Passes the view model's search queries to the navigation handler once they pause for 300 ms.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import unnamed.QuickSearchNavigation

suspend fun QuickSearchFragment.collectSearchQueries() {
    viewModel.queryFlow
        .debounce(300L)
        .collectLatest { query ->
            QuickSearchNavigation.handleSearchQuery(this, query)
        }
}
