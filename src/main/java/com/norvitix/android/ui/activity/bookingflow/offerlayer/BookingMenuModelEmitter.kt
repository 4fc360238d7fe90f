/*
 * Sends a booking menu model to the view model's suggestionEvents rather than to bookingMenuFlow,
 * where the other booking menu emitters send it.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

public suspend fun BookingMenuModelEmitter(viewModel: BookingOfferLayerViewModel, model: BookingMenuModel) {
    viewModel.suggestionEvents.emit(model)
}
