/*
 * Sends a booking menu to bookingMenuFlow, suspending the caller for as long as that emit
 * suspends.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

internal suspend fun emitBookingMenu(viewModel: BookingOfferLayerViewModel, model: BookingMenuModel) =
viewModel.bookingMenuFlow.emit(model)
