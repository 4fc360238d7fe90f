/*
 * Searches restaurants through two fetchers. When usePrimary is set, the primary results are
 * tagged with the region, the keyword and tip type 11, then passed to the secondary fetcher for
 * enrichment. The secondary search then runs in every case, and its result is returned unless the
 * fallback below applies.
 */
package unnamed

import com.norvitix.android.network.models.RestaurantListResponse

class LineTop(
    private val primaryFetcher: RestaurantFetcher,
    private val secondaryFetcher: RestaurantFetcher
) : RestaurantSearchSource {
    override suspend fun search(
        usePrimary: Boolean,
        regionId: Int,
        keyword: String?,
        query: String?,
        firstOption: Boolean?,
        secondOption: Boolean?
    ): RestaurantListResponse? {

        val listResponse = if (usePrimary) {
            primaryFetcher.fetchRestaurants(
                regionId,
                keyword,
                query,
                firstOption,
                secondOption
            )
        } else {
            null
        }

        if (usePrimary && listResponse != null) {
            // takeIf turns a null or empty list into null, so tagging and enrichment are both
            // skipped.
            val restaurants = listResponse.restaurants.takeIf { it?.isNotEmpty() == true }
            restaurants?.forEach {
                it.regionId = regionId
                it.quickSearchTipType = 11
                it.keyword = keyword
            }

            restaurants?.let { secondaryFetcher.enrichRestaurants(it, regionId, keyword) }
        }

        val result = secondaryFetcher.fetchRestaurants(
            regionId,
            keyword,
            query,
            firstOption,
            secondOption
        )
        // The primary response is used only when usePrimary is set and the secondary list is null
        // or empty. Otherwise result is returned even if it is null or empty.
        return when {
            result?.restaurants.isNullOrEmpty() && usePrimary -> listResponse
            else -> result
        }
    }
}
