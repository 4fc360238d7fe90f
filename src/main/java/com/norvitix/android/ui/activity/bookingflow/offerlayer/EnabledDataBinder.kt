/*
 * Opens the offer detail for each non-null position; null does nothing.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

internal fun BookingOfferLayerFragment.bindEnabledData(enabled: Int?) {
    enabled?.let {
        openOfferDetail(it)
    }
}
