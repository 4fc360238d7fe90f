/*
 * Toggles an emitted filter option on the fragment's view model, doing nothing if it is null.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.BookingMenuFilterOptionModel

internal suspend fun updateFilterOption(fragment: BookingOfferLayerFragment, model: BookingMenuFilterOptionModel) {
    fragment.viewModel?.toggleFilterOption(model)
}
