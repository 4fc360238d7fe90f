/*
 * Fetches a page of restaurants on an injected dispatcher, IO by default, and turns any failure
 * into a fresh response carrying an error code rather than throwing.
 */
package unnamed

import com.norvitix.android.network.models.RestaurantListResponse
import com.norvitix.android.network.services.SearchService
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestaurantListRepository(
    private val api: SearchService?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RestaurantDataSource {

    override suspend fun getRestaurants(
        page: Int,
        keyword: String?,
        currentTab: String?,
        filterJson: Boolean?,
        latLng: Boolean?
    ): RestaurantListResponse? {
        return withContext(ioDispatcher) {
            try {
                // A null api leaves response null, so the else branch sets errorCode to -1.
                val response = api?.getRestaurants(page, keyword, currentTab, filterJson, latLng)
                if (response != null && response.isSuccessful) {
                    response.body()
                } else {
                    // An unsuccessful call keeps its status code, for example 500, as errorCode.
                    RestaurantListResponse().apply { errorCode = response?.code() ?: -1 }
                }
            } catch (e: Exception) {
                // A thrown exception maps to -1, the same code as a missing api.
                RestaurantListResponse().apply { errorCode = -1 }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 8
    }

    override suspend fun savePreTab(preTipList: List<QuickSearchTipModel>?, step: Int, tab: String?) {
        // Nothing is stored by this repository
    }
}
