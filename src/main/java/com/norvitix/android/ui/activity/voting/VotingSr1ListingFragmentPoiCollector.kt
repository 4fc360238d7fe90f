/*
 * Starts a coroutine that hands each POI click from the fragment's view model to launchSr2, with
 * collectLatest cancelling unfinished handling when a newer click arrives.
 */
package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun CoroutineScope.VotingSr1ListingFragmentPoiCollector(fragment: VotingSr1ListingFragment) {
    launch {
        // If viewModel or poiClicks is null, nothing is collected and the coroutine ends at once.
        fragment.viewModel?.poiClicks?.collectLatest {
            fragment.launchSr2(it)
        }
    }
}
