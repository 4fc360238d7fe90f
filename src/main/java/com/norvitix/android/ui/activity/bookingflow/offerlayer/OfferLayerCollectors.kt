/*
 * Starts ten separate coroutines in the given scope, one per stream of offer-layer data. Each
 * collector suspends on its own, so an idle or finished stream does not block the others. All of
 * them end when the scope is cancelled.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun BookingOfferLayerFragment.launchOfferLayerCollectors(scope: CoroutineScope) {
    scope.launch { collectPeriodModels() }
    scope.launch { collectMenuSuggestionModels() }
    scope.launch { collectResizeValues() }
    scope.launch { collectResetAlerts() }
    scope.launch { observeMenuModels(this@launchOfferLayerCollectors) }
    scope.launch { observeMenuUpdates(this@launchOfferLayerCollectors) }
    scope.launch { collectSuggestionText() }
    scope.launch { observeOfferAlerts(this@launchOfferLayerCollectors) }
    scope.launch { collectEnabledData() }
    scope.launch { observeFilterOptions(this@launchOfferLayerCollectors) }
}
