/*
 * Emits the booking menu into bookingMenuFlow, the same call BookingMenuFlowEmitter makes, with no
 * preparation step of its own.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

public suspend fun PreparedBookingMenuFlowEmitter(viewModel: BookingOfferLayerViewModel, model: BookingMenuModel) {
    viewModel.bookingMenuFlow.emit(model)
}
