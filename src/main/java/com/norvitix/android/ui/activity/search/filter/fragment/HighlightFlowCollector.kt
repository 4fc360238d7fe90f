/*
 * Hands each UI state the view model emits to a new HighlightListUpdater tied to the caller's
 * coroutine scope.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class HighlightFlowCollector(
    private val fragment: NewsFilterFragment
) {
    suspend fun collect(scope: CoroutineScope) {
        fragment.viewModel.uiState.collectLatest { item ->
            HighlightListUpdater(fragment, scope).update(item)
        }
    }
}
