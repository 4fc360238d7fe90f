/*
 * Starts six collectors for the fragment in the receiving scope, each in its own coroutine
 * launched here or by the called extension, so they run concurrently and stop when that scope is
 * cancelled.
 */
package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.startCoroutine(fragment: VotingSr1ListingFragment) {
    launch { ScheduleCollector(fragment)() }
    // CollectPoisLambda(fragment) itself serves as the coroutine body instead of being invoked
    // inside a lambda.
    launch(block = CollectPoisLambda(fragment))
    launch { TintModeCollector(fragment)() }
    VotingSr1ListingFragmentPoiCollector(fragment)
    launch { ContainerColorCollector(fragment)() }
    LoadStateCollectorCoroutine(fragment)
}
