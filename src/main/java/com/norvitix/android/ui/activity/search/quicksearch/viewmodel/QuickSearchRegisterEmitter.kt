/*
 * Signals a reload by emitting true on the view model's reload trigger, not the refresh one.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

internal class QuickSearchRegisterEmitter(private val viewModel: QuickSearchViewModel) {
    suspend fun emit() {
        QuickSearchViewModel.getReloadTrigger(viewModel).emit(true)
    }
}
