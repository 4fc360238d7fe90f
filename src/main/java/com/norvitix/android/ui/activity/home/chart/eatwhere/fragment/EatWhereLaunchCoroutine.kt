package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the fragment's flow collector coroutines in the given scope.
 * The last collector depends on the fragment's search mode.
 */
class EatWhereLaunchCoroutine(
    private val fragment: HomeExploreEatWhereFragment,
) {
    /**
     * Each collector gets its own coroutine, so one suspended collection never blocks another, and
     * all of them stop when scope is cancelled.
     */
    fun launchAll(scope: CoroutineScope) {
        scope.launch(block = ErrorFlowCollector(fragment))

        scope.launch(block = LocationFlowCollector(fragment))

        scope.launch(block = DebouncedPoiCollector(fragment))

        scope.launch(block = ResultFlowCollector(fragment))

        // Search mode picks the collector; otherwise the debounced query search runs
        if (fragment.isSearchModeEnabled()) {
            // Search mode is read once per call, so a later change does not swap collectors.
            scope.launch(block = DebouncedDurationCollector(fragment))
        } else {
            scope.launch { DebouncedSearchCollector(fragment).collect() }
        }
    }
}
