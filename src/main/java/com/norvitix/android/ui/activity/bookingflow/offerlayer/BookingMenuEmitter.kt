/*
 * Wraps one booking menu with the view model so that send() pushes that menu into the view model's
 * bookingMenuFlow.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

private class BookingMenuEmitter(
        private val viewModel: BookingOfferLayerViewModel,
        private val bookingMenu: BookingMenuModel
) {

    suspend fun send() {
        viewModel.bookingMenuFlow.emit(bookingMenu)
    }

}
