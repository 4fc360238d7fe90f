/*
 * Passes a LoadStates value on to the wrapped collector only when its refresh state is NotLoading.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.FlowCollector

class PremiumPoiSr1FragmentNotLoadingFilter<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Loading and Error refreshes are dropped without any emission.
        if ((value as LoadStates).refresh is LoadState.NotLoading) {
            collector.emit(value)
        }
    }
}
