/*
 * Finds the metadata for a cuisine or dish whose search key matches a keyword, ignoring case, and
 * runs the lookup on the given dispatcher. Each list fetched from the data source is kept in
 * memory for later calls.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchCuisineOrDishRepository @Inject constructor(
    private val dataSource: SearchCuisineOrDishDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Null until the first findDish call. The size passed on that call decides which list every
     * later call reuses.
     */
    private var cachedGroups: List<SearchCuisineOrDishGroupMetaDataModel>? = null
    private var cachedDishes: List<SearchCuisineOrDishMetaDataModel>? = null

    /** Looks the keyword up among the groups first, then among the dishes; both lists are fetched once. */
    suspend fun findDish(
        keyword: String,
        size : Int,
    ): SearchCuisineOrDishMetaDataModel? = withContext(dispatcher) {
        if (cachedGroups == null) cachedGroups = dataSource.getCuisineOrDishGroups(size)
        // Entries whose searchKey is null never match. A match whose conversion yields null falls
        // through to the dish lookup.
        cachedGroups?.firstOrNull { group ->
            group.searchKey?.lowercase() == keyword.lowercase()
        }?.toSearchCuisineOrDishMetaDataModel()?.let { return@withContext it }

        if (cachedDishes == null) cachedDishes = dataSource.getCuisinesOrDishes(size)
        cachedDishes?.firstOrNull { dish ->
            dish.searchKey?.lowercase() == keyword.lowercase()
        }?.let { return@withContext it }

        return@withContext null
    }
}
