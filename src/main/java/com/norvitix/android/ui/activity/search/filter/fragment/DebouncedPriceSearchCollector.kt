/*
 * Feeds debounced price-selection flags from the shared flow into a PriceSearchKeyUpdater, which
 * is built once per collect call.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import com.norvitix.android.network.models.CountryModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Collects debounced price selection changes and updates the ViewModel's price search key.
 */
internal class DebouncedPriceSearchCollector(
    private val flow: MutableSharedFlow<Boolean>,
    private val fragment: FilterFragment,
    private val priceRanges: List<CountryModel.PriceRange>
) {

    suspend fun collect() {
        val updater = PriceSearchKeyUpdater(
            fragment,
            priceRanges
        )
        // A flag passes only if no newer flag follows within 200 ms, and collectLatest cancels any
        // update still running when a newer flag arrives.
        flow.debounce(200L).collectLatest(updater::update)
    }
}
