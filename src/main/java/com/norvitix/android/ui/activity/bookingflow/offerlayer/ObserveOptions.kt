/*
 * Feeds each non-null filter item state to the filter adapter when one exists, and returns at once
 * without a view model.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeOptions(fragment: BookingOfferLayerFragment) {
    val vm = fragment.viewModel ?: return
    vm.filterItemState.collectLatest { opts ->
        opts?.let { fragment.filterAdapter?.submitList(it) }
    }
}
