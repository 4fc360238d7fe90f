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
        scope.launch { ErrorFlowCollector(fragment).collect() }

        scope.launch(block = LocationFlowCollector(fragment))

        scope.launch { DebouncedPoiCollector(fragment).collect() }

        scope.launch { EatWhereMediaFlowCollector(fragment).run(this) }

        // Search mode picks the collector; otherwise the debounced query search runs
        if (fragment.isSearchModeEnabled()) {
            // Search mode is read once per call, so a later change does not swap collectors.
            scope.launch { DebouncedDurationCollector(fragment).collect() }
        } else {
            scope.launch { DebouncedSearchCollector(fragment).collect() }
        }
    }
}
