/*
 * Collects suggestionRefreshes and selects each emitted menu on the view model; collectLatest
 * cancels an unfinished selection when a newer menu arrives.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.observeMenuUpdates(fragment: BookingOfferLayerFragment) {
    fragment.viewModel?.suggestionRefreshes?.collectLatest { model: BookingMenuModel ->
        updateMenuModel(fragment, model)
    }
}
