/*
 * Runs each paging snapshot through DownloadFilter and submits the filtered result to the
 * fragment's adapter.
 */
package com.norvitix.android.ui.activity.voting

import androidx.paging.PagingData
import androidx.paging.filter

import unnamed.VotingUiModel

class FilteredPagingCollector(
    private val fragment: VotingSr1ListingFragment
) {
    suspend operator fun invoke(pagingData: PagingData<VotingUiModel.VotingItemUi>) {
        val filter = DownloadFilter(fragment)
        // poiIds is read again for every item, not captured once here.
        val filtered = pagingData.filter { filter(it) }
        val adapter = fragment.adapter
        adapter.submitData(filtered)
    }
}
