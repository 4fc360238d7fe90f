/*
 * Writes a result count into the footer's result text through ResultCountUpdater, without changing
 * the loading state.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import unnamed.ResultCountUpdater

internal fun FilterOptionBaseActivity<*>.showResultCount(resultCount: Int) {
    ResultCountUpdater.updateResultCount(binding.footerView.resultText, resultCount)
}
