/*
 * Emits true on the view model's trigger event flow each time run is called.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

class EmitTrueAction(
    private val viewModel: QuickSearchViewModel
) {
    suspend fun run() {
        val flow = viewModel.getTriggerEvents()
        flow.emit(true)
    }
}
