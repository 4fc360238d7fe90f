/*
 * Coroutine body that collects the fragment's view model shortlist and passes each emitted list to
 * PoiListCollector.
 */
package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CollectPoisLambda(
    private val fragment: VotingSr1ListingFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // collectLatest cancels an unfinished handler when a newer list arrives, and a null view
        // model skips collection entirely.
        viewModel?.shortlist?.collectLatest(PoiListCollector(fragment = fragment))
    }
}
