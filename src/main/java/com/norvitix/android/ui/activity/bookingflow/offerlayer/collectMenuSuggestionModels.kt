/*
 * Opens the price tier list for each menu suggestion the view model emits.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.flow.collectLatest

suspend fun BookingOfferLayerFragment.collectMenuSuggestionModels() {
        viewModel?.menuSuggestionFlow?.collectLatest {
            openPriceTierList(it)
        }
    }
