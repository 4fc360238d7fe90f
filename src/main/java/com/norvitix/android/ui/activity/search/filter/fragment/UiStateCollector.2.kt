package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class UiStateCollector(
    private val fragment: NewsFilterFragment
) {
    suspend fun collect(scope: CoroutineScope) {
        // With collectLatest, a newer state cancels the handling still running for the previous
        // one.
        fragment.viewModel.getUiState().collectLatest { item ->
            UiStateListUpdater(fragment, scope).update(item)
        }
    }
}
