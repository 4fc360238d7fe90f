/*
 * Refreshes the booking text on every emission. A true flag with pending options also clears
 * results and the connection error, hides the filter container and resets filter state.
 */
package com.norvitix.android.ui.activity.sr1.list

import androidx.core.view.isVisible

internal suspend fun Sr1FilterBarBaseFragment.updateVisibility(result: Boolean) {
    updateBookingText()
    if (result && filterViewModel.hasPendingOptions()) {
        clearResults()
        removeConnectionError()
        bindingValue?.filterContainer?.isVisible = false
        // The bar host is hidden too, but only in delivery mode.
        if (isDeliveryMode()) {
            bindingValue?.filterBarHost?.isVisible = false
        }
        resetFilterState()
    }
}
