/*
 * Selects the given menu on the fragment's view model; does nothing when the view model is null.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel

internal suspend fun updateMenuModel(fragment: BookingOfferLayerFragment, model: BookingMenuModel) {
    fragment.viewModel?.selectMenu(model)
}
