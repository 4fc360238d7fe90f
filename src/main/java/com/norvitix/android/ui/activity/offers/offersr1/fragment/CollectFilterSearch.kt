/*
 * Feeds the view model's combined filters into the filter bar once they have held still for 300
 * milliseconds.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun OfferSr1Fragment.collectFilterSearch() {
    with(offerViewModel) {
        combinedFilters
            .debounce(300)
            .collectLatest {
                updateFilterBar(it)
            }
    }
}
