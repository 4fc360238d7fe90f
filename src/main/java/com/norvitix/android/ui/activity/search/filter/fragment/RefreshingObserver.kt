/*
 * Collects the view model's refreshing flags and hands each newest flag to one
 * RefreshingCollector.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.flow.collectLatest

class RefreshingObserver(private val fragment: NewsFilterFragment) {
    suspend fun observe() {
        fragment.viewModel.isRefreshing.collectLatest(RefreshingCollector(fragment)::collect)
    }
}
