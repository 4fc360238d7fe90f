/*
 * Feeds each position flow value into bindEnabledData, but only when a view model exists.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BookingOfferLayerFragment.collectEnabledData() {
    val vm = viewModel ?: return
    vm.positionFlow.collectLatest { bindEnabledData(it) }
}
