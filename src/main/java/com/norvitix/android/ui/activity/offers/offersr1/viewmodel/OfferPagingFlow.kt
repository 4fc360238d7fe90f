/*
 * Adapts a flow of offer pages into a flow of UI-state pages. Each collection collects the source
 * again and passes every page through a PagingFlowCollector, which converts it and forwards it.
 */
package com.norvitix.android.ui.activity.offers.offersr1.viewmodel

import androidx.paging.PagingData
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.OfferSr1UiState

internal class OfferPagingFlow(
    private val source: Flow<PagingData<OfferModel>>,
    private val viewModel: OfferSr1ViewModel
) : Flow<PagingData<OfferSr1UiState>> {
    override suspend fun collect(collector: FlowCollector<PagingData<OfferSr1UiState>>) {
        source.collect(PagingFlowCollector(collector, viewModel))
    }
}
