/*
 * Suspend callback that hands each PagingData to the fragment's adapter through submitData.
 */
package com.norvitix.android.ui.activity.voting

import androidx.paging.PagingData
import unnamed.VotingUiModel

internal class SubmitDataLambda(
    private val fragment: VotingSr1ListingFragment
) : suspend (PagingData<VotingUiModel.VotingItemUi>) -> Unit {
    override suspend fun invoke(pagingData: PagingData<VotingUiModel.VotingItemUi>) {
        // The adapter is read on every call, so whichever adapter the fragment holds at that
        // moment receives the data.
        val adapter = fragment.adapter
        adapter.submitData(pagingData)
    }
}
