/*
 * Emits a menu offer alert on the view model's offerAlertEvents; MenuOfferAlertStateEmitter sends
 * the same model type to menuAlertEvents instead.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.MenuOfferAlertModel

public suspend fun MenuOfferAlertEmitter(viewModel: BookingOfferLayerViewModel, alert: MenuOfferAlertModel) {
    viewModel.offerAlertEvents.emit(alert)
}
