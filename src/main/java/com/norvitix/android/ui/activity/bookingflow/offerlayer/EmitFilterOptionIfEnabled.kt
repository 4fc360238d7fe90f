/*
 * Forwards a filter option to filterOptionFlow only when isEnabled is true, so collectors never
 * see disabled options and nothing signals that one was dropped.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.BookingMenuFilterOptionModel

internal suspend fun emitFilterOptionIfEnabled(viewModel: BookingOfferLayerViewModel, model: BookingMenuFilterOptionModel) {
        if (model.isEnabled) viewModel.filterOptionFlow.emit(model)
    }
