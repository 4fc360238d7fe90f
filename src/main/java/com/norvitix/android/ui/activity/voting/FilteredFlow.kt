package com.norvitix.android.ui.activity.voting

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ListingRows

class FilteredFlow(
    private val source: Flow<PagingData<ListingRows.Row>>,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val fragment: VotingSr1ListingFragment
) : Flow<PagingData<ListingRows.Row>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ListingRows.Row>>) {
        // Every collect call starts a new collection of source. Each PagingData it emits is
        // filtered with the same flags and fragment.
        source.collect(
                FilteringCollector(
                    collector = collector,
                    firstFlag = firstFlag,
                    secondFlag = secondFlag,
                    fragment = fragment
                ))
    }
}
