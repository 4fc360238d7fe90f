/*
 * Hands each emitted offer list to an OfferDetailHandler bound to this fragment.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OfferSr1Fragment.collectOfferList() {
    with(viewModel) {
        offerListFlow
            .collectLatest(OfferDetailHandler(this@collectOfferList))
    }
}
