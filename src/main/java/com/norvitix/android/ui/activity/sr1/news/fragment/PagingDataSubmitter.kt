/*
 * Passes non-null paging data to the fragment's adapter; a null emission leaves the current data
 * in place.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import androidx.paging.PagingData
import unnamed.NewsSr1Item

internal class PagingDataSubmitter(private val fragment: NewsSr1Fragment) {
    suspend fun submit(pagingData: PagingData<NewsSr1Item>?) {
        if (pagingData != null) {
            fragment.adapter.submitData(pagingData)
        }
    }
}
