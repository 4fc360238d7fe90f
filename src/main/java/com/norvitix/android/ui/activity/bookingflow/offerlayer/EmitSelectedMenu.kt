/*
 * Sends a booking menu to suggestionRefreshEvents instead of bookingMenuFlow, so only that flow's
 * collectors receive it.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

internal suspend fun emitSelectedMenu(viewModel: BookingOfferLayerViewModel, model: BookingMenuModel) =
        viewModel.suggestionRefreshEvents.emit(model)
