/*
 * Opens each emitted offer detail, cancelling an unfinished showOfferDetail when a newer value
 * arrives.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OfferSr1Fragment.collectOfferDetail() {
    with(viewModel) {
        offerDetailFlow
            .collectLatest { showOfferDetail(it) }
    }
}
