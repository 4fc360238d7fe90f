/*
 * Wraps a LoadStates flow so each collector receives only states whose refresh is NotLoading, by
 * wrapping that collector in a filter on every collect call.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumPoiSr1FragmentLoadStatesFlow(
    private val source: Flow<LoadStates>,
) : Flow<LoadStates> {

    override suspend fun collect(collector: FlowCollector<LoadStates>) {
        source.collect(PremiumPoiSr1FragmentNotLoadingFilter(collector))
    }
}
