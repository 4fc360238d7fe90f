/*
 * Collects the view model's loading flags and hands each newest flag to one LoadingCountCollector.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.flow.collectLatest

class LoadingObserver(private val fragment: NewsFilterFragment) {
    suspend fun observe() {
        fragment.viewModel.showLoadingView.collectLatest(LoadingCountCollector(fragment)::collect)
    }
}
