/*
 * Wraps a flow of paging data so that each emitted PagingData is filtered through
 * FilteringCollector before it reaches the downstream collector, with filterPagingFlow as the
 * extension entry point.
 */
package com.norvitix.android.ui.activity.voting

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.VotingUiModel

class FilteredFlow(
    private val source: Flow<PagingData<VotingUiModel.VotingItemUi>>,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val fragment: VotingSr1ListingFragment
) : Flow<PagingData<VotingUiModel.VotingItemUi>> {
    /**
     * Each call to collect starts a new collection of source, using the two flags and the fragment
     * fixed at construction.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<VotingUiModel.VotingItemUi>>) {
        source.collect(
                FilteringCollector(
                    collector = collector,
                    firstFlag = firstFlag,
                    secondFlag = secondFlag,
                    fragment = fragment
                ))
    }
}

internal fun Flow<PagingData<VotingUiModel.VotingItemUi>>.filterPagingFlow(
    firstFlag: Boolean,
    secondFlag: Boolean,
    fragment: VotingSr1ListingFragment
): Flow<PagingData<VotingUiModel.VotingItemUi>> = FilteredFlow(this, firstFlag, secondFlag, fragment)
