package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.EatWhereItem

/**
 * Emits one null into the nullable stream; no PagingData is sent.
 */
internal suspend fun emitNullPagingData(collector: FlowCollector<PagingData<EatWhereItem>?>) =
        collector.emit(null)
