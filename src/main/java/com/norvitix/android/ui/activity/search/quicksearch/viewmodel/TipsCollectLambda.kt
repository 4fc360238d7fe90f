/*
 * Suspending block that collects the tips StateFlow with collectLatest and hands each holder to
 * TipsUpdateLambda; a newer value cancels an update still running, and collection never ends on
 * its own.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal class TipsCollectLambda(
    private val flow: StateFlow<QuickSearchTipsHolderModel>,
    private val model: QuickSearchViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.flow.collectLatest(TipsUpdateLambda(this.model))
    }
}
