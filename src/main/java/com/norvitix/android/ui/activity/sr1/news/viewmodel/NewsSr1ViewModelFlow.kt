/*
 * A cold flow that, on each collection, routes the source through a separator-inserting collector.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.NewsSr1ListItem

class NewsSr1ViewModelFlow(
    private val source: Flow<PagingData<NewsSr1ListItem>?>,
    private val model: NewsSr1ViewModel,
) : Flow<PagingData<NewsSr1ListItem>?> {

    override suspend fun collect(collector: FlowCollector<PagingData<NewsSr1ListItem>?>) {
        source.collect(NewsSr1FlowCollector(collector, model))
    }
}
