/*
 * Forwards the given string unchanged to suggestionTextEvents, suspending while that emit
 * suspends.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

internal suspend fun emitSelectedDate(viewModel: BookingOfferLayerViewModel, s: String) {
    viewModel.suggestionTextEvents.emit(s)
}
