package com.norvitix.android.ui.activity.voting

import unnamed.VotingUiModel

// Keeps headers and only those POI items whose id is not excluded.
class DownloadFilter(
    private val fragment: VotingSr1ListingFragment
) {
    operator fun invoke(item: VotingUiModel.VotingItemUi): Boolean {
        if (item is VotingUiModel.VotingTopTagUi) return true
        // Items that are neither headers nor POI items are dropped.
        val poiItem = item as? VotingUiModel.VotingSr1ListingItemUi ?: return false
        val excludedIds = fragment.poiIds
        return poiItem.poiId !in excludedIds
    }
}
