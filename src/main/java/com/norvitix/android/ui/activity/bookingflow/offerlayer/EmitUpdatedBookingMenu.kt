/*
 * Sends a booking menu to bookingMenuFlow, so collectors cannot tell it apart from the other menu
 * emitters.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

internal suspend fun emitUpdatedBookingMenu(viewModel: BookingOfferLayerViewModel, model: BookingMenuModel) =
viewModel.bookingMenuFlow.emit(model)
