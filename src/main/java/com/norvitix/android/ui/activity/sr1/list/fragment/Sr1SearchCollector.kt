/*
 * Turns the showAll flag into either a filtered search or a plain refresh on the fragment's view
 * model.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import com.norvitix.android.network.models.CountryModel

/** Sr1SearchCollector — executes search from debounced queries. */
internal class Sr1SearchCollector(
	private val fragment: Sr1FilterLayerFragment,
	private val priceRanges: List<CountryModel.PriceRange>,
) {
	suspend fun search(showAll: Boolean) {
		if (showAll) {
			// subList excludes its end index, hence the +1; with ids 10,20,30,40 and indexes 1..3
			// the query is "priceRangeId=20,30,40". Out-of-range indexes throw, and missing text
			// becomes "".
			Sr1FilterLayerFragment.viewModelOf(fragment).search(
				"priceRangeId=" + priceRanges
					.subList(fragment.selectedStartIndex, fragment.selectedEndIndex + 1)
					.joinToString(",", transform = Sr1PriceRangeIdLambda),
				fragment.currentInfo?.textView?.text?.toString().orEmpty(),
			)
		} else {
			// When the flag is false, no query is built and the view model just refreshes.
			Sr1FilterLayerFragment.viewModelOf(fragment).refresh()
		}
	}
}
