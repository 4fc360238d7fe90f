/*
 * Routes vote events from the view model to the fragment's onVoteClick. invoke returns immediately
 * when the view model or voteEvents is null; otherwise it suspends, because a SharedFlow never
 * completes.
 */
package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.PoiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

// Hands each latest POI emitted by the view model to the fragment.
internal class Collect32(
    private val fragment: VotingCategoryTopFragment
) {
    public suspend fun invoke(scope: CoroutineScope) {
        val viewModel: VotingCategoryTopViewModel? =
                fragment.viewModel
        if (viewModel != null) {
            val flow: SharedFlow<PoiModel>? =
                    viewModel.voteEvents
            if (flow != null) {
                // collectLatest cancels the handling of an older POI if a newer one arrives before
                // it finishes.
                flow.collectLatest { poiModel ->
                    fragment.onVoteClick(poiModel)
                }
            }
        }
    }
}
