/*
 * Suspend function object that passes each PoiModel to the fragment's handleVoteClick.
 */
package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.PoiModel

internal class PoiLambda(
    private val fragment: VotingSr1ListingFragment
) : suspend (PoiModel) -> Unit {
    override suspend fun invoke(poi: PoiModel) {
        fragment.handleVoteClick(poi = poi)
    }
}
