package com.norvitix.android.ui.activity.search.filter.activity

import common.updateResultCount

/**
 * Uses the count passed in; updateLoadingView reads searchCount.value instead.
 */
internal fun FilterOptionBaseActivity.showResultCount(resultCount: Int) {
    binding.bottomBar.resultText.updateResultCount(resultCount)
}
