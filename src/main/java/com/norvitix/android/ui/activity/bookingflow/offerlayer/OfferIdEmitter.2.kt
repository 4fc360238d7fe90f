/*
 * Emits only the offerId of the held offer, not the whole model, into the stream that
 * getOfferIdEvents() returns.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.TMOfferModel

private class OfferIdEmitter(
        private val viewModel: BookingOfferLayerViewModel,
        private val offer: TMOfferModel
) {

    suspend fun send() {
        viewModel.getOfferIdEvents().emit(offer.offerId)
    }
}
