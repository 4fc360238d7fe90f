/*
 * Feeds destination-duration lists from the fragment's view model into its list adapter:
 * DurationListCollectJob fetches the flow and collects it with DstDurationCollector, which submits
 * each non-null list.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import unnamed.DestinationDurations

/** Collects the latest item list of the fragment's view model. */
internal class DurationListCollectJob(private val fragment: PremiumPoiSr1Fragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = PremiumPoiSr1Fragment.getViewModel(fragment)
        if (viewModel != null) {
            val flow = viewModel.destinationDurations()
            if (flow != null) {
                // collectLatest cancels an unfinished handler call when a newer list arrives; a
                // null view model or flow means nothing is collected.
                flow.collectLatest(DstDurationCollector(fragment))
            }
        }
    }
}

/** Submits each non-null list to the fragment's list adapter. */
internal class DstDurationCollector(private val fragment: PremiumPoiSr1Fragment) :
    suspend (List<DestinationDurations.DestinationDurationModel>?) -> Unit {

    override suspend fun invoke(list: List<DestinationDurations.DestinationDurationModel>?) {
        // Null emissions are ignored, so the adapter keeps its current list.
        if (list != null) {
            PremiumPoiSr1Fragment.getListAdapter(fragment).submitList(list)
        }
    }
}
