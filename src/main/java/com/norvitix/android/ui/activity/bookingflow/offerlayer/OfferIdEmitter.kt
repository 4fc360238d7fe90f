/*
 * Emits only the offer's offerId, not the whole model, on the view model's positionEvents.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.TMOfferModel

public suspend fun OfferIdEmitter(viewModel: BookingOfferLayerViewModel, offer: TMOfferModel) {
    viewModel.positionEvents.emit(offer.offerId)
}
