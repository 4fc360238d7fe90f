/*
 * While loading, clears the footer's result count by passing null. When loading ends, it restores
 * the view model's current searchCount.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import unnamed.ResultCountUpdater

internal fun FilterOptionBaseActivity<*>.updateLoadingView(isLoading: Boolean) {
    when {
        isLoading -> ResultCountUpdater.updateResultCount(binding.footerView.resultText, null)
        else -> ResultCountUpdater.updateResultCount(binding.footerView.resultText, viewModel.searchCount.value)
    }
    // setLoading runs after the count text is updated, whether the flag is true or false.
    setLoading(isLoading)
}
