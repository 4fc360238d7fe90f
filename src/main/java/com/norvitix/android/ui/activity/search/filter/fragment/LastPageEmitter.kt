package com.norvitix.android.ui.activity.search.filter.fragment

import com.norvitix.android.network.models.CountryModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Emits whether the selected range is narrower than the full list of price ranges.
 */
internal class LastPageEmitter(
    private val flow: MutableSharedFlow<Boolean>,
    private val fragment: FilterFragment,
    private val priceRanges: List<CountryModel.PriceRange>
) {

    suspend fun emitLastPage() {
        // True unless the selection spans index 0 to lastIndex; with four ranges, 0..3 gives false
        // and 1..3 true.
        val isLastPage = fragment.selectedStartIndex != 0 || fragment.selectedEndIndex != priceRanges.lastIndex
        flow.emit(isLastPage)
    }
}
