/*
 * Passes POI updates to PoiLambda, cancelling work on a stale value, and exits if the view model
 * or flow is null.
 */
package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.flow.collectLatest

class ScheduleCollector(
    private val fragment: VotingSr1ListingFragment
) {
    suspend operator fun invoke() {
        val vm = fragment.viewModel ?: return
        val flow = vm.poiUpdates ?: return
        flow.collectLatest(PoiLambda(fragment))
    }
}
