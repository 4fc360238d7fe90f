/*
 * Searches for a tip without adding it to history. The search is a keyword search unless the tip's
 * search key starts with whatwhere=.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel

internal class TipSearchAction(
    private val viewModel: QuickSearchViewModel,
    private val tip: QuickSearchTipModel,
) {
    suspend operator fun invoke() {
        // The check ignores case, so a key starting with WhatWhere= also counts.
        val isWhatWhere = tip.searchKey.startsWith("whatwhere=", true)
        // isEmpty and isFromSuggestion keep their default values
        QuickSearchViewModel.searchTips(
            viewModel,
            tip,
            addToHistory = false,
            isKeyword = !isWhatWhere,
        )
    }
}
