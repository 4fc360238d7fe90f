/*
 * Forwards each emitted value to the wrapped collector after casting it to paging data of news
 * models, dropping some items and mapping the rest with the mapper that separatorStateFor builds
 * from the view model.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel

import kotlinx.coroutines.flow.FlowCollector

import unnamed.NewsSr1Item

/**
 * Collector that filters and maps PagingData.
 */
class PagingMapCollector<T>(
    private val collector: FlowCollector<PagingData<NewsSr1Item>>,
    private val model: NewsSr1ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only items with itemId below -1 are dropped, so -1 itself passes the filter.
        return collector.emit(
            (value as PagingData<NewsSr1NewsModel>)
                .filter { it.itemId >= -1 }
                .map(separatorStateFor(model))
        )
    }
}
