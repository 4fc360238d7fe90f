/*
 * Collects the view model's look-ahead flow into an animation hider. collectLatest cancels an
 * unfinished handler when a newer value arrives, and a null view model means nothing is collected.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PremiumPoiSr1FragmentLookAheadCollector(
    private val fragment: PremiumPoiSr1Fragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PremiumPoiSr1Fragment.viewModelOf(fragment)
            ?.lookAheadFlow()
            ?.collectLatest(PremiumPoiSr1FragmentAnimationHider(fragment))
    }
}
