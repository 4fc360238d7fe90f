/*
 * Pushes a booking menu model into the view model's bookingMenuFlow; since the function suspends,
 * callers need a coroutine.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

public suspend fun BookingMenuFlowEmitter(viewModel: BookingOfferLayerViewModel, model: BookingMenuModel) {
    viewModel.bookingMenuFlow.emit(model)
}
