/*
 * Pushes a fixed list of choices into the view model's choices event flow, suspending until the
 * emit returns.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.network.models.ChoiceModel

class EmitChoicesAction(
    private val viewModel: QuickSearchViewModel,
    private val choices: List<ChoiceModel>
) {
    suspend fun run() {
        val flow = viewModel.getChoicesEvents()
        flow.emit(choices)
    }
}
