/*
 * Starts UI state collection in a new coroutine of the given scope.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [UiStateCollector] in the given scope.
 */
internal class LaunchUiStateCollector(private val fragment: FilterFragment) {

    suspend fun collect(scope: CoroutineScope) {
        // collect returns as soon as the job is launched and does not wait for collection.
        scope.launch {
            UiStateCollector(fragment).collect()
        }
    }
}
