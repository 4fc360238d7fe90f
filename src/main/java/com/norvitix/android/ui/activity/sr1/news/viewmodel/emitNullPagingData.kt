/*
 * Sends one null to a collector of nullable paging data and suspends until the collector accepts
 * it.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

import unnamed.NewsSr1Item

/**
 * Emits null paging data.
 */
internal suspend fun emitNullPagingData(collector: FlowCollector<PagingData<NewsSr1Item>?>) {
    collector.emit(null)
}
