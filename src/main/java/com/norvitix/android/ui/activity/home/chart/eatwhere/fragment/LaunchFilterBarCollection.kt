/*
 * Starts collectFilterBarOptions in a new coroutine of the given scope, so it returns immediately
 * instead of suspending while the flow is collected.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun HomeExploreEatWhereFragment.launchFilterBarCollection(scope: CoroutineScope) {
    scope.launch {
        collectFilterBarOptions()
    }
}
