package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel

/**
 * Plain forward to [QuickSearchViewModel.showQuickSearchTip] with the first
 * two flags set to `false` and the remaining flags left at their defaults.
 */
internal suspend fun QuickSearchViewModel.showTipSequence(tip: QuickSearchTipModel) {
    // Both false values bind positionally to the first two flags after tip.
    this.showQuickSearchTip(tip, false, false)
}
