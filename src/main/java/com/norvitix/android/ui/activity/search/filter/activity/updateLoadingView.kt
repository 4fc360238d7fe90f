package com.norvitix.android.ui.activity.search.filter.activity

import common.updateResultCount

internal fun FilterOptionBaseActivity.updateLoadingView(isLoading: Boolean) {
    when {
        // While loading, the count is passed as null so an old number is not left showing.
        isLoading -> binding.bottomBar.resultText.updateResultCount(null)
        else -> binding.bottomBar.resultText.updateResultCount(viewModel.searchCount.value)
    }
    setLoading(isLoading)
}
