/*
 * Emits a single null into a collector that accepts nullable list-item paging data.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.EatWherePoiItem

internal suspend fun emitNullPagingData(collector: FlowCollector<PagingData<EatWherePoiItem>?>) =
        collector.emit(null)
