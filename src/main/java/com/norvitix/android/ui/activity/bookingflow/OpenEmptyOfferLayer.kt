/*
 * Sets the launch event to open the booking offer layer activity with an empty bundle, so no "url"
 * extra is passed, unlike in openBookingOfferLayer.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.os.Bundle
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerActivity
import unnamed.OpenActivityWithClassNameModel

suspend fun BookingFormViewModel.openEmptyOfferLayer() {
    this.openActivityWithClassNameEvent.value =
            OpenActivityWithClassNameModel(0, BookingOfferLayerActivity::class, Bundle())
}
