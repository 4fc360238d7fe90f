/*
 * Opens menu detail for each menu refresh value the view model emits.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.flow.collectLatest

suspend fun BookingOfferLayerFragment.collectPeriodModels()  {
        viewModel?.menuRefreshes?.collectLatest {
            openMenuDetail(it)
        }
    }
