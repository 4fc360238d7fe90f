/*
 * A flow of list-item paging data that wraps a source POI flow. Each collect subscribes to the
 * source through a new EatWherePagingCollector, which filters and maps every emission before
 * passing it to the caller.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import androidx.paging.PagingData
import com.norvitix.android.network.models.PoiLightModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.EatWherePoiItem

class EatWherePagingFlow(private val flow: Flow<PagingData<PoiLightModel>>, private val model: HomeExploreEatWhereViewModel, private val isMore: Boolean) : Flow<PagingData<EatWherePoiItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<EatWherePoiItem>>) {
        flow.collect(EatWherePagingCollector(collector, model, isMore))
    }
}
