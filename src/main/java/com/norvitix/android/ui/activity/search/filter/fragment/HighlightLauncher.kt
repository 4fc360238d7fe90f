/*
 * Starts a coroutine that runs HighlightFlowCollector with that coroutine's own scope, so later
 * updates see its cancellation.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HighlightLauncher(
    private val fragment: NewsFilterFragment
) {
    fun launch(scope: CoroutineScope) {
        scope.launch {
            HighlightFlowCollector(fragment).collect(this)
        }
    }
}
