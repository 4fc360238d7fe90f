/*
 * Transforms each incoming page of POI paging data into list-item paging data. Items that fail
 * isValidPoi are dropped, the rest are mapped, and the result is forwarded to the wrapped
 * collector.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.norvitix.android.network.models.PoiLightModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.EatWherePoiItem

class EatWherePagingCollector(private val collector: FlowCollector<PagingData<EatWherePoiItem>>, private val model: HomeExploreEatWhereViewModel, private val isMore: Boolean) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Drop invalid items, then turn each remaining POI into a list item
        val newValue = (value as PagingData<PoiLightModel>).filter {
           isValidPoi(it)
        }.map(poiToEatWhereItem(model, isMore))
        collector.emit(newValue)
    }
}
