/*
 * Replaces the choices state with tips that buildTips makes from the chosen choice and the current
 * tips holder.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

internal class TipsStateUpdater(
    private val viewModel: QuickSearchViewModel,
    private val choice: Int?,
) {
    suspend operator fun invoke() {
        val choicesState = QuickSearchViewModel.getChoicesState(viewModel)
        // A null holder passes through the cast, and a value of any other type makes it throw.
        val holder = QuickSearchViewModel.getTipsHolderFlow(viewModel).value as QuickSearchTipsHolderModel?
        choicesState.value = QuickSearchViewModel.buildTips(viewModel, choice, holder)
    }
}
