/*
 * Suspending block that emits true into the view model's marker events flow; RefreshLaunchLambda
 * is what launches it.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class RefreshEmitLambda(
    private val model: QuickSearchViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuickSearchViewModel.getMarkerEventsOf(this.model).emit(true)
    }
}
