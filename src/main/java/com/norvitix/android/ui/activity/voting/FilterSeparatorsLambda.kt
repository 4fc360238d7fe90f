package com.norvitix.android.ui.activity.voting

import unnamed.VotingUiModel

/**
 * Keeps only the items whose id is not among the fragment's excluded ids.
 * Headers are kept only while neither flag is set.
 */
internal class FilterSeparatorsLambda(
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val fragment: VotingSr1ListingFragment
) : suspend (VotingUiModel.VotingItemUi) -> Boolean {
    override suspend fun invoke(row: VotingUiModel.VotingItemUi): Boolean {
        // With either flag set, headers are dropped too. excludedIds is read on each call, so ids
        // added later affect only rows filtered after that.
        return if (!firstFlag && !secondFlag) {
            row is VotingUiModel.VotingTopTagUi ||
                (row is VotingUiModel.VotingSr1ListingItemUi && !fragment.poiIds.contains(row.poiId))
        } else {
            row is VotingUiModel.VotingSr1ListingItemUi && !fragment.poiIds.contains(row.poiId)
        }
    }
}
