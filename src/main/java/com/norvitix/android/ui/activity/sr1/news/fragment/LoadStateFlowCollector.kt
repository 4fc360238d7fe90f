/*
 * Feeds each adapter load-state emission to a new LoadStateUiCollector; collectLatest cancels a
 * still-running update once newer states arrive.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import kotlinx.coroutines.flow.collectLatest
import unnamed.toLoadStatesFlow

internal class LoadStateFlowCollector(private val fragment: NewsSr1Fragment) {
    suspend fun collectLoadStates() {
        fragment.adapter.loadStateFlow
            .toLoadStatesFlow()
            .collectLatest { LoadStateUiCollector(fragment).update(it) }
    }
}
