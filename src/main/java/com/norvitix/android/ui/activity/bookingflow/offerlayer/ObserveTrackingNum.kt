package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive

internal suspend fun observeTrackingNum(
    fragment: BookingOfferLayerFragment,
    scope: CoroutineScope,
) {
    // Nothing is collected when viewModel or availableSlots is null.
    val vm = fragment.viewModel ?: return
    vm.listStateFlowPublic.collectLatest { slots ->
        slots?.let {
            fragment.menuAdapter.submitList(it)
            // Refresh after the list update, only while the collecting scope is still active
            fragment.binding.root.postDelayed({
                if (scope.isActive) fragment.captureScrollOffset()
            }, 100L)
        }
    }
}
