package com.norvitix.android.network.models

/** A country of the travel list (MetaDataService.getAllcountries) with its bookable regions. */
data class TravelCountryModel(
    val countryCode: String? = null,
    val iconUrl: String? = null,
    val bookingCount: Int? = null,
    val regions: List<Region>? = null
) {
    data class Region(
        val regionId: Int = 0,
        val bookingCount: Int? = null
    )
}
