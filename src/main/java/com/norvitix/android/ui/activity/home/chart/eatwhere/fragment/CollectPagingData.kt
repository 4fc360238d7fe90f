package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest paging data and submits it to the RecyclerView adapter.
 */
internal suspend fun collectPagingData(fragment: HomeExploreEatWhereFragment) {
    // submitData suspends while its data is current. collectLatest cancels it when newer
    // PagingData arrives.
    fragment.viewModel().getPagingState()
            .collectLatest { data ->
                submitPagingData(fragment, data)
            }
}
