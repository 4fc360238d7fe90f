/*
 * Routes vote updates from the view model to the fragment's openSr2. invoke returns immediately
 * when the view model or voteUpdates is null; otherwise it suspends until its coroutine is
 * cancelled.
 */
package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.PoiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

// Hands each latest POI emitted by the view model to the fragment.
internal class Collect4(
    private val fragment: VotingCategoryTopFragment
) {
    public suspend fun invoke(scope: CoroutineScope) {
        val viewModel: VotingCategoryTopViewModel? =
                fragment.viewModel
        if (viewModel != null) {
            val flow: SharedFlow<PoiModel>? =
                    viewModel.voteUpdates
            if (flow != null) {
                // Only the newest POI's handler is kept, because a new emission cancels one that
                // is still running.
                flow.collectLatest { poiModel ->
                    fragment.openSr2(poiModel)
                }
            }
        }
    }
}
