/*
 * Starts four concurrent child coroutines in the receiver scope, one for each fragment stream.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchBeatTrackingObservers(fragment: BookingOfferLayerFragment) {
    launch { fragment.collectOfferList() }
    launch { observeOptions(fragment) }
    // Passes this child's own scope, which is checked before the delayed scroll capture.
    launch { observeTrackingNum(fragment, this) }
    launch { observeOffers(fragment) }
}
