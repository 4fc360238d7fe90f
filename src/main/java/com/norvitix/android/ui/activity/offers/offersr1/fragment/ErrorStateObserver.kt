/*
 * Feeds each PagingData emitted by the offers view model to the fragment's adapter.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * PagingData 观察者
 *
 * 收集 PagingData Flow，提交到适配器。
 */
class ErrorStateObserver(private val fragment: OfferSr1Fragment) {

    /**
     * 观察 PagingData
     */
    suspend fun observe() {
        // collectLatest cancels a submit still in progress when newer paging data arrives.
        fragment.offerViewModel.offerPages.collectLatest { pagingData ->
            PagingDataSubmitter(fragment).submit(pagingData)
        }
    }
}
