package com.norvitix.android.ui.activity.offers.offersr1.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the fragment's loading coroutines in the given scope.
 *
 * The last loader is only launched when [OfferSr1Fragment.isExtraSectionEnabled] is true.
 */
internal class OfferSr1FragmentLauncher(private val fragment: OfferSr1Fragment) {

    /**
     * Each loader runs in its own coroutine, so the order of launches does not fix the order in
     * which they finish.
     */
    fun launchAll(scope: CoroutineScope) {
        scope.launch { loadSection2(fragment) }
        scope.launch { loadSection1(fragment) }
        scope.launch { loadSection5(fragment) }

        if (fragment.isExtraSectionEnabled()) {
            scope.launch { loadSection4(fragment) }
        }
    }

}
