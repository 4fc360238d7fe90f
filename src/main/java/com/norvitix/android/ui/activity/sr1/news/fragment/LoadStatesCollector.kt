/*
 * Starts three concurrent collectors for a NewsSr1Fragment: paging data, load states, and a
 * watcher that scrolls both lists back to the top once a refresh has settled.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import unnamed.toLoadStatesFlow

internal suspend fun CoroutineScope.collectLoadStates(fragment: NewsSr1Fragment) {
    launch { PagingFlowCollector(fragment).collectPagingData() }
    launch {
        // collectLatest cancels a pending delay when a newer refresh result arrives, so only the
        // last result within 200 ms scrolls; a null binding or footerView schedules nothing.
        fragment.adapter
            .loadStateFlow
            .toLoadStatesFlow()
            .distinctUntilChangedBy(LoadStatesRefreshMapper)
            .filter { loadStates -> loadStates.refresh is LoadState.NotLoading }
            .collectLatest {
                // Once a refresh has finished, wait briefly and then scroll both lists back to the top
                delay(200)
                fragment.binding?.footerView?.post { fragment.scrollToTop() }
            }
    }
    launch { LoadStateFlowCollector(fragment).collectLoadStates() }
}

/**
 * Does nothing unless isActive() holds; a list whose layout manager is not a LinearLayoutManager
 * is left where it is.
 */
private fun NewsSr1Fragment.scrollToTop() {
    if (!isActive()) return

    val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager
    layoutManager?.scrollToPositionWithOffset(0, 0)

    (binding?.footerView?.layoutManager as? LinearLayoutManager)
        ?.scrollToPositionWithOffset(0, 0)
}
