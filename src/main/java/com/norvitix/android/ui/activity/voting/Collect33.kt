/*
 * Keeps the fragment's category adapter in step with the view model's tags. invoke returns at once
 * when the view model or the flow is null.
 */
package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

import unnamed.VotingUiModel

// Submits each latest list from the view model to the fragment's adapter.
internal class Collect33(
    private val fragment: VotingCategoryTopFragment
) {
    public suspend fun invoke(scope: CoroutineScope) {
        val viewModel: VotingCategoryTopViewModel? =
                fragment.viewModel
        if (viewModel != null) {
            val flow: StateFlow<List<VotingUiModel.VotingCategoryListItemUI>?>? =
                    viewModel.tags
            if (flow != null) {
                // A StateFlow gives its current value first, so the adapter gets a list straight
                // away, and a null list is passed on unchanged.
                flow.collectLatest { items ->
                    fragment.categoryAdapter.submitList(items)
                }
            }
        }
    }
}
