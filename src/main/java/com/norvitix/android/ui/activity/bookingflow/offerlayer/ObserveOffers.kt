/*
 * Feeds each non-null offer page state to the seat adapter and does nothing if the fragment has no
 * view model.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeOffers(fragment: BookingOfferLayerFragment) {
    val vm = fragment.viewModel ?: return
    vm.offerPageState.collectLatest { offers ->
        offers?.let { fragment.seatAdapter.submitList(it) }
    }
}
