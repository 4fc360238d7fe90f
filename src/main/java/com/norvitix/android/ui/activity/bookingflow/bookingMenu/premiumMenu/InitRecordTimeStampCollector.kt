package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import androidx.paging.PagingData
import com.norvitix.android.network.models.PoiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import unnamed.PoiPagingAdapter

/** Collects the latest POI pages of the fragment's view model. */
internal class PoiPagesCollectJob(private val fragment: PremiumPoiSr1Fragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = PremiumPoiSr1Fragment.getViewModel(fragment)
        // If the view model or its flow is null, nothing is collected and the job ends at once.
        if (viewModel != null) {
            val flow = viewModel.pagingData()
            if (flow != null) {
                // collectLatest cancels the previous block when a newer PagingData arrives, so
                // only the newest one is submitted.
                flow.collectLatest(InitRecordTimeStampCollector(fragment))
            }
        }
    }
}

/** Hands each page of POIs to the fragment's paging adapter. */
internal class InitRecordTimeStampCollector(private val fragment: PremiumPoiSr1Fragment) :
    suspend (PagingData<PoiModel>) -> Unit {

    override suspend fun invoke(data: PagingData<PoiModel>) {
        // the adapter is obtained through the fragment's static dispatcher
        val pagingAdapter = PremiumPoiSr1Fragment.dispatch(
            arrayOf<Any>(fragment), 2052502360, -2052502358, System.currentTimeMillis().toInt()
        ) as PoiPagingAdapter
        // submitData suspends while this page is in use. Cancellation by the next value lets it
        // take over.
        pagingAdapter.submitData(data)
    }
}
