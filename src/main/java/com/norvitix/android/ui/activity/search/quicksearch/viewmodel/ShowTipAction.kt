/*
 * Asks the view model to show one given tip with the slide animation turned on, suspending while
 * showTip runs.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel

class ShowTipAction(
    private val viewModel: QuickSearchViewModel,
    private val tip: QuickSearchTipModel
) {
    suspend fun run() {
        viewModel.showTip(
            tip = tip,
            slideAnim = true
        )
    }
}
