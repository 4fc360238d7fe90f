/*
 * Sends each view-model paging emission to a new PagingDataSubmitter, cancelling the previous
 * submission when newer data arrives.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import kotlinx.coroutines.flow.collectLatest

internal class PagingFlowCollector(private val fragment: NewsSr1Fragment) {
    suspend fun collectPagingData() {
        fragment.viewModel.pagingData
            .collectLatest { PagingDataSubmitter(fragment).submit(it) }
    }
}
