/*
 * Starts one coroutine in the given scope that collects the fragment's UI state; collection stops
 * when that scope is cancelled.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launcher for the coroutine scope.
 */
class ScopeLauncher(private val fragment: HomeExploreEatWhereFilterLayerFragment) {
    fun start(scope: CoroutineScope) {
        scope.launch {
            val stateLauncher = StateFlowLauncher(fragment)
            stateLauncher.collect()
        }
    }
}
