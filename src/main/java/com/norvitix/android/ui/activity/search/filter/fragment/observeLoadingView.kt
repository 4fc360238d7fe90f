/*
 * Mirrors the view model's loading flag onto the footer title and the fragment's loading view.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.flow.collectLatest
import unnamed.ResultCountUpdater

internal suspend fun observeLoadingView(fragment: FilterFragment) {
    fragment.filterViewModel.showLoadingView.collectLatest {
        if (it)
            // While loading, null is passed in place of a count; once loading ends, the current
            // searchCount value is shown.
            ResultCountUpdater.updateResultCount(fragment.binding.footerBinding.titleView, null)
        else
            ResultCountUpdater.updateResultCount(fragment.binding.footerBinding.titleView, fragment.filterViewModel.searchCount.value)

        fragment.updateLoadingView(it)
    }
}
