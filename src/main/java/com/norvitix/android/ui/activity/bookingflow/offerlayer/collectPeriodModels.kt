package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.flow.collectLatest

suspend fun BookingOfferLayerFragment.collectPeriodModels()  {
        // Suspends until the menu flow completes; returns at once when there is no view model.
        getViewModel()?.bookingMenuFlow()?.collectLatest {
            applyMenuModel(it)
        }
    }
