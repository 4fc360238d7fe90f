package com.norvitix.android.ui.activity.voting

import unnamed.ListingRows

/**
 * Keeps only the items whose id is not among the fragment's excluded ids.
 * Headers are kept only while neither flag is set.
 */
internal class FilterSeparatorsLambda(
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val fragment: VotingSr1ListingFragment
) : suspend (ListingRows.Row) -> Boolean {
    override suspend fun invoke(row: ListingRows.Row): Boolean {
        // With either flag set, headers are dropped too. excludedIds is read on each call, so ids
        // added later affect only rows filtered after that.
        return if (!firstFlag && !secondFlag) {
            row is ListingRows.Header ||
                (row is ListingRows.Item && !fragment.excludedIds.contains(row.id))
        } else {
            row is ListingRows.Item && !fragment.excludedIds.contains(row.id)
        }
    }
}
