package com.norvitix.android.ui.activity.sr1.list.fragment

import com.norvitix.android.network.models.CountryModel

/** Sr1PriceRangeIdLambda — maps a [CountryModel.PriceRange] to its id string for [joinToString]. */
internal object Sr1PriceRangeIdLambda : (CountryModel.PriceRange) -> CharSequence {
	/**
	 * A range whose id is 3 yields "3"; joinToString adds the commas.
	 */
	override fun invoke(range: CountryModel.PriceRange): CharSequence =
		range.priceRangeId.toString()
}
