/*
 * Shows every suggestion text the view model emits; without a view model nothing is collected.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BookingOfferLayerFragment.collectSuggestionText() {
    val vm = viewModel ?: return
    vm.suggestionTexts.collectLatest { bindSuggestionText(it) }
}
