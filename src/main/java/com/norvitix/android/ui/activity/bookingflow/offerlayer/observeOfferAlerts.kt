/*
 * Collects offer alerts and passes each to handleOfferAlert; with collectLatest, a new alert
 * cancels handling of the previous one if suspended.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.MenuOfferAlertModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.observeOfferAlerts(fragment: BookingOfferLayerFragment) {
    fragment.viewModel?.offerAlertFlow?.collectLatest { alert: MenuOfferAlertModel ->
        handleOfferAlert(fragment, alert)
    }
}
