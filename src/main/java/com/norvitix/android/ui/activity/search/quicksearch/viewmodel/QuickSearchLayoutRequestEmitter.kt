/*
 * Does the same as the layout emitter: emits true on the view model's refresh trigger.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

internal class QuickSearchLayoutRequestEmitter(private val viewModel: QuickSearchViewModel) {
    suspend fun emit() {
        QuickSearchViewModel.getRefreshTrigger(viewModel).emit(true)
    }
}
