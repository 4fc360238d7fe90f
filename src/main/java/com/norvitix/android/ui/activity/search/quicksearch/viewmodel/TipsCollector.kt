/*
 * Turns each incoming query string into a tips holder model. It marks loading, builds tips from
 * the user state using the current expansion, login and content type, then updates the tips state
 * and hands the model downstream.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TipsCollector(
    private val downstream: FlowCollector<QuickSearchTipsHolderModel>,
    private val viewModel: QuickSearchViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._isLoading.emit(true)
        val userState = viewModel.userState
        // Tips stay collapsed only when they were relocated last time and the query is blank, so "
        // " after a relocation gives false.
        val expanded = if (!viewModel.didRelocateTipsLastTimeFlag || value.isNotBlank()) {
            viewModel.getTipsSettings().isExpanded()
        } else {
            false
        }
        val isLoggedIn = viewModel.isLoggedIn
        // The query is trimmed and lowercased before filtering, so " Cafe " is matched as "cafe".
        val filterText = value.trim().lowercase()
        val model = userState.createTips(
            expanded = expanded,
            isLoggedIn = isLoggedIn,
            lowerCaseTrimStrInput = filterText,
            // Content type 998 is requested as 11
            contentType = if (viewModel.getContentType() == 998) 11 else viewModel.getContentType()
        )
        viewModel._tipsState.update { it.copy(first = true) }
        // Loading is cleared before the model is emitted downstream.
        viewModel._isLoading.emit(false)
        viewModel.setTipsLoaded(true)
        downstream.emit(model)
    }
}
