/*
 * Emits a menu offer alert on the view model's menuAlertEvents; MenuOfferAlertEmitter sends the
 * same model type to offerAlertEvents instead.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.MenuOfferAlertModel

public suspend fun MenuOfferAlertStateEmitter(viewModel: BookingOfferLayerViewModel, alert: MenuOfferAlertModel) {
    viewModel.menuAlertEvents.emit(alert)
}
