/*
 * Collects the view model's reset flags and hands each newest flag to a ResetVisibilityCollector.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.flow.collectLatest

class ResetObserver(private val fragment: NewsFilterFragment) {
    suspend fun observe() {
        fragment.viewModel.showReset.collectLatest(ResetVisibilityCollector(fragment)::collect)
    }
}
