/*
 * Does the same as openEmptyOfferLayer: it sets the launch event to open the offer layer activity
 * with an empty bundle.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.os.Bundle
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerActivity
import unnamed.OpenActivityWithClassNameModel

suspend fun BookingFormViewModel.openEmptyOfferLayerAlt() {
    this.openActivityWithClassNameEvent.value =
            OpenActivityWithClassNameModel(0, BookingOfferLayerActivity::class, Bundle())
}
