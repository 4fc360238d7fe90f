/*
 * Sends one fixed text to the view model's suggestionTextEvents stream each time send() is called.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

private class StatusTextEmitter(
        private val viewModel: BookingOfferLayerViewModel,
        private val text: String
) {

    suspend fun send() {
        viewModel.suggestionTextEvents.emit(text)
    }

}
