/*
 * Suspending handler that replaces the choices state with the result of the view model's loadTips,
 * called with a null first argument and the latest tips holder.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

internal class TipsUpdateLambda(
    private val model: QuickSearchViewModel,
) : suspend (QuickSearchTipsHolderModel) -> Unit {

    override suspend fun invoke(holder: QuickSearchTipsHolderModel) {
        val state = QuickSearchViewModel.getChoicesState(this.model)
        state.value = QuickSearchViewModel.loadTips(this.model, null, holder)
    }
}
