/*
 * Passes each PoiModel straight to the fragment's handleVoteClick without changing it.
 */
package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.PoiModel

class PoiModelHandler(
    private val fragment: VotingSr1ListingFragment
) {
    operator fun invoke(value: PoiModel) {
        fragment.handleVoteClick(value)
    }
}
