/*
 * Signals a refresh by emitting true on the view model's refresh trigger.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

/**
 * 向刷新 Flow 发送 true
 */
internal class QuickSearchLayoutEmitter(private val viewModel: QuickSearchViewModel) {
    suspend fun emit() {
        QuickSearchViewModel.getRefreshTrigger(viewModel).emit(true)
    }
}
