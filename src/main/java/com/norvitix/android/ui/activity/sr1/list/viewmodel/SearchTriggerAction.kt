/*
 * Runs a search for one tag, matching its key against the view model's current search keys and
 * passing results to the view model's listener, then signals that a search was triggered.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.SearchKeyMatcher

/**
 * As a Function0, it can be handed over wherever a no-argument callback is expected.
 */
internal class SearchTriggerAction(
    private val viewModel: Sr1FilterBarBaseFragmentViewModel,
    private val tagModel: Sr1ListPoiModel.TagModel
) : Function0<Unit> {
    override fun invoke() {
        triggerSearch()
    }

    fun triggerSearch() {
        // If the flow or its value is null, matching is skipped, but the trigger signal below
        // still fires.
        val currentSearchKeySet = (Sr1FilterBarBaseFragmentViewModel.resolveMember(
            arrayOf<Any?>(
                viewModel
            ),
            1800848837,
            -1800848833,
            System.currentTimeMillis().toInt()
        ) as StateFlow<*>?)?.value as List<SearchKeyInfo>?
        currentSearchKeySet?.let {
            // The tag's searchKey and name must be non-null, or !! throws; no invalid keys or
            // extra listeners are passed.
            SearchKeyMatcher.matchSearchKey(
                currentSearchKeySet = it,
                context = Sr1FilterBarBaseFragmentViewModel.applicationOf(viewModel),
                targetKey = tagModel.searchKey!!,
                targetText = tagModel.name!!,
                invalidKeySet = emptyList(),
                triggleDefeatListener = null,
                triggerContinua = null,
                resultListener = {
                    Sr1FilterBarBaseFragmentViewModel.getSearchKeyListener(viewModel).invoke(
                        it
                    )
                }
            )
        }
        // emit suspends, so it runs in viewModelScope, which cancels it once the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            Sr1FilterBarBaseFragmentViewModel.getSearchTriggerFlow(
                viewModel
            ).emit(true)
        }
    }
}
