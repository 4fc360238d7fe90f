/*
 * Collects filter options from the view model and toggles each one; a null view model or flow
 * means nothing is collected.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.BookingMenuFilterOptionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.observeFilterOptions(fragment: BookingOfferLayerFragment) {
    fragment.viewModel?.filterSharedFlow?.collectLatest { model: BookingMenuFilterOptionModel ->
        updateFilterOption(fragment, model)
    }
}
