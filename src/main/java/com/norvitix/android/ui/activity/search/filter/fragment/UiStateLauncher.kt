/*
 * Launches the UI state collection in a child coroutine and passes that coroutine's scope on, so
 * its cancellation stops the refresh reset.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UiStateLauncher(
    private val fragment: NewsFilterFragment
) {
    fun launch(scope: CoroutineScope) {
        scope.launch {
            HighlightFlowCollector(fragment).collect(this)
        }
    }
}
