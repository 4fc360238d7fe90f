/*
 * Holds a booking menu and, when send() is called from a coroutine, emits it to the view model's
 * suggestionRefreshEvents stream.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

private class BookingMenuSelectionEmitter(
        private val viewModel: BookingOfferLayerViewModel,
        private val bookingMenu: BookingMenuModel) {

    suspend fun send() {
        viewModel.suggestionRefreshEvents.emit(bookingMenu)
    }
}
