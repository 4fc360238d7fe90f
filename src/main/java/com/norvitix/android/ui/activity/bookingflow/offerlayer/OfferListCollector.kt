/*
 * Sends each non-null price state list to submitOfferList; null emissions leave the list
 * unchanged.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BookingOfferLayerFragment.collectOfferList() {
    val vm = viewModel ?: return
    vm.priceStateFlowPublic.collectLatest { data ->
        data?.let { submitOfferList(it) }
    }
}
