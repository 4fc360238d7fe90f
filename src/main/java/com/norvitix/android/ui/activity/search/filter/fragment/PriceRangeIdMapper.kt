package com.norvitix.android.ui.activity.search.filter.fragment

import com.norvitix.android.network.models.CountryModel

/**
 * Maps a [CountryModel.PriceRange] to its price range ID string representation.
 *
 * Used as the transform when joining price range IDs into the price search key.
 */
internal object PriceRangeIdMapper {
    fun map(range: CountryModel.PriceRange): String {
        // Uses the ID's toString form, so the key holds the raw ID values.
        return range.priceRangeId.toString()
    }
}
