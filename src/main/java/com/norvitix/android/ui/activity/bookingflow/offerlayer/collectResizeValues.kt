/*
 * Passes each non-null value from the view model's flip flow back to its toggleOffer.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import kotlinx.coroutines.flow.collectLatest

suspend fun BookingOfferLayerFragment.collectResizeValues() {
        viewModel?.flipFlow?.collectLatest {
            it?.let {
                viewModel?.toggleOffer(it)
            }
        }
    }
