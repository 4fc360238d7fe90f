package com.norvitix.android.ui.activity.offers.offersr1.fragment

import androidx.paging.PagingData
import unnamed.OfferSr1UiState

/**
 * PagingData 提交器
 *
 * 提交 PagingData 到适配器。
 */
class PagingDataSubmitter(private val fragment: OfferSr1Fragment) {

    /**
     * 提交 PagingData，为 null 时不处理
     */
    suspend fun submit(pagingData: PagingData<OfferSr1UiState>?) {
        // submitData suspends while this generation is active, so it must run in a cancellable
        // coroutine.
        pagingData?.run {
            fragment.getOffersAdapter().submitData(this)
        }
    }
}
