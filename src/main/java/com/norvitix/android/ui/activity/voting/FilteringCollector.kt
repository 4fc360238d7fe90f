/*
 * Collector that applies FilterSeparatorsLambda to each PagingData it receives and forwards the
 * filtered result to the wrapped collector.
 */
package com.norvitix.android.ui.activity.voting

import androidx.paging.PagingData
import androidx.paging.filter
import kotlinx.coroutines.flow.FlowCollector
import unnamed.VotingUiModel

class FilteringCollector(
    private val collector: FlowCollector<PagingData<VotingUiModel.VotingItemUi>>,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val fragment: VotingSr1ListingFragment
) : FlowCollector<PagingData<VotingUiModel.VotingItemUi>> {
    override suspend fun emit(value: PagingData<VotingUiModel.VotingItemUi>) {
        // The predicate reads fragment.poiIds on each item check, so its contents at that moment
        // decide which rows survive.
        collector.emit(value.filter(FilterSeparatorsLambda(firstFlag, secondFlag, fragment)))
    }
}
