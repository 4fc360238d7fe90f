/*
 * Suspending contract that returns one restaurant list response from a refresh flag, lastId, and
 * nullable keyword, sort and filter values.
 */
package unnamed

import com.norvitix.android.network.models.RestaurantListResponse

interface RestaurantListService {
    suspend fun fetchRestaurantList(
        isRefresh: Boolean,
        lastId: Int,
        keyword: String?,
        sortBy: String?,
        isOpenNow: Boolean?,
        hasPromotion: Boolean?
    ): RestaurantListResponse

}
