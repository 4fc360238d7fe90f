/*
 * Forwards one filter option to the view model's filterOptionFlow when send() runs from a
 * coroutine.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.BookingMenuFilterOptionModel

private class FilterOptionEmitter(
        private val filterOption: BookingMenuFilterOptionModel,
        private val viewModel: BookingOfferLayerViewModel
) {

    suspend fun send() {
        // A disabled option is dropped without emitting, so collectors only ever receive enabled
        // ones.
        if (filterOption.isEnabled) {
            viewModel.filterOptionFlow.emit(filterOption)
        }
    }
}
