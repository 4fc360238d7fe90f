package com.norvitix.android.ui.activity.offers.offersr1.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the three load state observers of the fragment in the given scope.
 */
class LoadStateLauncher(private val fragment: OfferSr1Fragment) {

    /**
     * Each observer gets its own coroutine, so they run concurrently and one suspending never
     * holds up the others. Cancelling the scope stops all three.
     */
    fun launchObservers(scope: CoroutineScope) {
        // Launch 1: ErrorStateObserver.observe()
        scope.launch {
            ErrorStateObserver(fragment).observe()
        }
        // Launch 2: RefreshStateCollector.collect()
        scope.launch {
            RefreshStateCollector(fragment).collect()
        }
        // Launch 3: LoadStateObserver.observe()
        scope.launch {
            LoadStateObserver(fragment).observe()
        }
    }
}
