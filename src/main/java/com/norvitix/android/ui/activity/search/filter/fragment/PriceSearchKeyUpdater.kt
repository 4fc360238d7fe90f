/*
 * Turns a price-selection flag into a view model call that either adds a price search key built
 * from the selected ranges or removes it.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import com.norvitix.android.network.models.CountryModel

/**
 * Updates the price search key in the ViewModel when the price selection changes.
 */
internal class PriceSearchKeyUpdater(
    private val fragment: FilterFragment,
    private val priceRanges: List<CountryModel.PriceRange>
) {

    suspend fun update(process: Boolean) {
        if (process) {
            // subList excludes its end index, hence the +1: with start 1, end 2 and IDs 5, 6, 7
            // the key is priceRangeId=6,7.
            val key = "priceRangeId=" + priceRanges
                .subList(fragment.selectedStartIndex, fragment.selectedEndIndex + 1)
                .joinToString(",", transform = PriceRangeIdMapper::map)
            fragment.filterViewModel.addPriceSearchKey(key, fragment.contactView.contactView.text?.toString() ?: "")
        } else {
            fragment.filterViewModel.removePriceSearchKey()
        }
    }
}
