/*
 * Collects the view model's search counts and passes each newest count to ResultCountCollector's
 * invoke.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.flow.collectLatest

class SearchCountObserver(
    private val fragment: NewsFilterFragment,
) {
    suspend fun observe() {
        fragment.viewModel.searchCount.collectLatest(ResultCountCollector(fragment)::invoke)
    }
}
