/*
 * Hands non-null paging data to the adapter; a null value is ignored and leaves the current list
 * in place.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.paging.PagingData
import unnamed.EatWherePoiItem

/**
 * Submits paging data to the fragment's adapter.
 */
internal suspend fun submitPagingData(
    fragment: HomeExploreEatWhereFragment,
    data: PagingData<EatWherePoiItem>?
) {
    if (data != null) {
        fragment.pagingAdapter.submitData(data)
    }
}
