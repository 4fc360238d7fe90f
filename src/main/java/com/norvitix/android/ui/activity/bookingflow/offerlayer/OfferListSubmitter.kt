package com.norvitix.android.ui.activity.bookingflow.offerlayer

import unnamed.OfferLayerModels.OfferItem

internal fun BookingOfferLayerFragment.submitOfferList(data: List<OfferItem>) {
    // With no adapter yet, the list is dropped, not queued.
    offerAdapter()?.submitList(data)
}
