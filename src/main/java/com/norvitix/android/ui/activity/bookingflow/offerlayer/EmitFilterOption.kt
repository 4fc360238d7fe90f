/*
 * Forwards a filter option to the view model's flow only when it is enabled.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.BookingMenuFilterOptionModel

private suspend fun emitFilterOption(it: BookingMenuFilterOptionModel, viewModel: BookingOfferLayerViewModel) {
    if (it.isEnabled) {
        viewModel.filterOptionFlow.emit(it)
    }
}
