/*
 * Feeds each search key from the view model's keySelections back into the same view model. invoke
 * returns at once if the view model or the flow is null; otherwise it suspends until its coroutine
 * is cancelled.
 */
package com.norvitix.android.ui.activity.voting

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

// Forwards each latest search key to the fragment's view model.
internal class Collect31(
    private val fragment: VotingCategoryTopFragment
) {
    public suspend fun invoke(scope: CoroutineScope) {
        val viewModel: VotingCategoryTopViewModel? =
                fragment.viewModel
        if (viewModel != null) {
            val flow: SharedFlow<SearchKeyInfo>? = viewModel.keySelections
            if (flow != null) {
                // The view model is looked up again for each key, so keys that arrive after it has
                // become null are dropped.
                flow.collectLatest { filterQueryObj ->
                    fragment.viewModel
                            ?.selectKey(filterQueryObj)
                }
            }
        }
    }
}
