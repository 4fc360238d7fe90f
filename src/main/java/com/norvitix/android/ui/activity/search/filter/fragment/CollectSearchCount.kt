/*
 * Passes each search count the view model emits to searchCountAction; collectLatest cancels
 * handling that a newer count supersedes.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectSearchCount(fragment: FilterFragment) {
    fragment.viewModel.searchCount.collectLatest { it: Int ->
        searchCountAction(fragment, it)
    }
}
