/*
 * Presents a flow of news-model paging data as a flow of NewsSr1Item paging data. Each collect
 * call subscribes to the source and routes every emission through a new PagingMapCollector.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import androidx.paging.PagingData

import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import unnamed.NewsSr1Item

/**
 * Flow wrapper for paging data.
 */
class PagingMapFlow(
    private val source: Flow<PagingData<NewsSr1NewsModel>>,
    private val model: NewsSr1ViewModel
) : Flow<PagingData<NewsSr1Item>> {
    override suspend fun collect(collector: FlowCollector<PagingData<NewsSr1Item>>) {
        // Suspends until the source flow completes or is cancelled.
        source.collect(PagingMapCollector(collector, model))
    }
}
