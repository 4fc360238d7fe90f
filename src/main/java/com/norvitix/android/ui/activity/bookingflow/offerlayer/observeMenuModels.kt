/*
 * Collects the view model's menuUpdates and hands each model to ignoreMenuModel, whose body is
 * empty; a null view model skips collection.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.BookingMenuModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.observeMenuModels(fragment: BookingOfferLayerFragment) {
    fragment.viewModel?.menuUpdates?.collectLatest { model: BookingMenuModel ->
        ignoreMenuModel(model)
    }
}
