package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeOffers(fragment: BookingOfferLayerFragment) {
    val vm = fragment.viewModel ?: return
    // A null flow or null list leaves the header unchanged.
    vm.offers?.collectLatest { offers ->
        offers?.let { fragment.headerAdapter.submitList(it) }
    }
}
