package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.flow.collectLatest
import unnamed.updateResultCount

internal suspend fun observeLoadingView(fragment: FilterFragment) {
    fragment.filterViewModel.showLoadingView.collectLatest {
        if (it)
            // While loading, null clears the count; afterwards the latest searchCount value is
            // shown.
            fragment.binding.bottomBar.titleView.updateResultCount(null)
        else
            fragment.binding.bottomBar.titleView.updateResultCount(fragment.filterViewModel.searchCount.value)

        fragment.updateLoadingView(it)
    }
}
