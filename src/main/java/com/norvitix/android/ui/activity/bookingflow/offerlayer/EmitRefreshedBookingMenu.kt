/*
 * Sends a booking menu to bookingMenuFlow, the same flow used by emitBookingMenu and
 * emitUpdatedBookingMenu.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

internal suspend fun emitRefreshedBookingMenu(viewModel: BookingOfferLayerViewModel, model: BookingMenuModel) =
viewModel.bookingMenuFlow.emit(model)
