/*
 * Debounces boolean signals from the shared flow and hands each settled value to a new
 * Sr1SearchCollector, so only the last value of a burst triggers a search or refresh.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import com.norvitix.android.network.models.CountryModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/** Sr1DebounceCollector — collects debounced search queries (200 ms). */
internal class Sr1DebounceCollector(
	private val queries: MutableSharedFlow<Boolean>,
	private val fragment: Sr1FilterLayerFragment,
	private val priceRanges: List<CountryModel.PriceRange>,
) {
	suspend fun collect() {
		// Values followed by another within 200 ms are dropped, and collectLatest cancels a
		// running search when a newer value arrives; emissions at 0 and 150 ms give one search at
		// about 350 ms.
		queries.debounce(200).collectLatest { showAll ->
			Sr1SearchCollector(fragment, priceRanges).search(showAll)
		}
	}
}
