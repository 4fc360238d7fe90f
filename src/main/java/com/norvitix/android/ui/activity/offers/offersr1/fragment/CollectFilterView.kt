/*
 * Shows each emitted filter view; a newer emission cancels a still-running showFilterBar call.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OfferSr1Fragment.collectFilterView() {
    with(viewModel) {
        filterViewFlow.collectLatest { showFilterBar(it) }
    }
}
