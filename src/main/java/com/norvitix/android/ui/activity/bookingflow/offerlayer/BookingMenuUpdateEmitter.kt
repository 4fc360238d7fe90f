/*
 * Pairs a booking menu with the view model, and send() emits that menu on menuUpdateEvents for
 * whoever collects menu updates.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

private class BookingMenuUpdateEmitter(
        private val viewModel: BookingOfferLayerViewModel,
        private val bookingMenu: BookingMenuModel
) {

    suspend fun send() {
        viewModel.menuUpdateEvents.emit(bookingMenu)
    }
}
