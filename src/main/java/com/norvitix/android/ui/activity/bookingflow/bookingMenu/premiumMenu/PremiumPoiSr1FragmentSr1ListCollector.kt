/*
 * Collects the view model's sr1 list flow into a SearchResultHandler for the fragment.
 * collectLatest cancels an unfinished handler when a newer list arrives, and a null view model
 * skips collection.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PremiumPoiSr1FragmentSr1ListCollector(
    private val fragment: PremiumPoiSr1Fragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PremiumPoiSr1Fragment.viewModelOf(fragment)
            ?.sr1ListFlow()
            ?.collectLatest(SearchResultHandler(fragment))
    }
}
