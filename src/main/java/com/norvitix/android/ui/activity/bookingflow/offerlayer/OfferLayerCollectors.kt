package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each collector needs its own coroutine because collecting suspends; cancelling the scope stops
 * them all.
 */
fun BookingOfferLayerFragment.launchOfferLayerCollectors(scope: CoroutineScope) {
    scope.launch { collectOfferStep3() }
    scope.launch { collectOfferStep1() }
    scope.launch { collectOfferStep4() }
    scope.launch { collectOfferStep2() }
    scope.launch { collectOfferStep10() }
    scope.launch { collectOfferStep7() }
    scope.launch { collectSuggestionText() }
    scope.launch { collectOfferStep6() }
    scope.launch { collectEnabledData() }
    scope.launch { collectOfferStep5() }
}
