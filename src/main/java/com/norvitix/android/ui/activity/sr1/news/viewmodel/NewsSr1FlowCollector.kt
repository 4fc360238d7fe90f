/*
 * Wraps a downstream collector so that each paging snapshot gets separators inserted before it is
 * passed on.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import kotlinx.coroutines.flow.FlowCollector
import unnamed.NewsSr1ListItem

class NewsSr1FlowCollector(
    private val collector: FlowCollector<PagingData<NewsSr1ListItem>?>,
    private val model: NewsSr1ViewModel,
) : FlowCollector<PagingData<NewsSr1ListItem>?> {

    override suspend fun emit(value: PagingData<NewsSr1ListItem>?) {
        // A fresh separator is built for each snapshot, and it holds only the view model.
        val separator = NewsSr1SubtitleSeparator(model)
        // A null snapshot stays null and is still emitted downstream.
        val insertedValue = value?.insertSeparators { before, after ->
            separator.separatorFor(before, after)
        }
        collector.emit(insertedValue)
    }
}
