/*
 * Forwards an offer alert to offerAlertEvents, suspending the caller for as long as that emit
 * suspends.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.MenuOfferAlertModel

internal suspend fun emitOfferAlert(viewModel: BookingOfferLayerViewModel, alert: MenuOfferAlertModel) =
        viewModel.offerAlertEvents.emit(alert)
