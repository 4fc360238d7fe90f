package com.norvitix.android.ui.activity.voting

import androidx.paging.PagingData
import unnamed.ListingRows

internal class SubmitDataLambda(
    private val fragment: VotingSr1ListingFragment
) : suspend (PagingData<ListingRows.Row>) -> Unit {
    override suspend fun invoke(pagingData: PagingData<ListingRows.Row>) {
        val adapter = fragment.listingAdapter
        // Suspends while the adapter consumes this PagingData, until a newer submission replaces
        // it.
        adapter.submitData(pagingData)
    }
}
