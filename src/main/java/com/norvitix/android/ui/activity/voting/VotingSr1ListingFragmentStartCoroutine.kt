package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.startCoroutine(fragment: VotingSr1ListingFragment) {
    collectFourth(fragment)
    CollectPoisLambda(fragment)
    collectSecond(fragment)
    // Launches its own coroutine and returns at once, so the calls after it still run.
    VotingSr1ListingFragmentPoiCollector(fragment)
    collectThird(fragment)
    LoadStateCollectorCoroutine(fragment)
}
