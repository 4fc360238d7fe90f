/*
 * Forwards a filter option to the view model's filterOptionFlow; because the function suspends, it
 * must be called from a coroutine.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.BookingMenuFilterOptionModel

public suspend fun BookingMenuFilterOptionEmitter(viewModel: BookingOfferLayerViewModel, filter: BookingMenuFilterOptionModel) {
    // Disabled filter options are not emitted
    if (filter.isEnabled) {
        viewModel.filterOptionFlow.emit(filter)
    }
}
