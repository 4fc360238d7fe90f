/*
 * Turns a free-text query into a search key by looking for a metadata item whose localized name
 * equals it. Each of the six metadata lists is fetched through the repository the first time it is
 * needed and kept in this instance's fields, so later queries reuse it. findSearchKey walks the
 * lists in a fixed order and stops at the first list that yields a key.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMetaSearchKeyUseCase @Inject constructor(
    private val dataSource: SearchMetaDataRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * A field stays null until its fetch returns a list, and a fetch that returns null is repeated
     * on the next query. Once set, a list is kept whatever limit later calls pass.
     */
    private var landmarks: List<SearchLandmarkMetaDataModel>? = null
    private var districts: List<SearchDistrictMetaDataModel>? = null
    private var cuisineGroups: List<SearchCuisineOrDishGroupMetaDataModel>? = null
    private var dishes: List<SearchCuisineOrDishMetaDataModel>? = null
    private var dishesFallback: List<SearchCuisineOrDishMetaDataModel>? = null
    private var cuisineGroupsFallback: List<SearchCuisineOrDishGroupMetaDataModel>? = null

    /**
     * Runs the lookup, including any first-time fetches, on the injected dispatcher, which
     * defaults to Dispatchers.IO.
     */
    suspend fun resolveSearchKey(query: String, limit: Int): String? = withContext(dispatcher) {
        findSearchKey(query, limit)
    }

    // Loads each metadata list once, in a fixed order, and returns the search key of the
    // first item that has a localized name equal to the query, ignoring case.
    private suspend fun findSearchKey(query: String, limit: Int): String? {
        val districtList = districts ?: dataSource.fetchDistricts(limit).also { districts = it }
        matchSearchKey(districtList, query, SearchDistrictMetaDataModel::nameLangDict, SearchDistrictMetaDataModel::searchKey)?.let {
            return it
        }

        val landmarkList = landmarks ?: dataSource.fetchLandmarks(limit).also { landmarks = it }
        matchSearchKey(landmarkList, query, SearchLandmarkMetaDataModel::nameLangDict, SearchLandmarkMetaDataModel::searchKey)?.let {
            return it
        }

        val groupList = cuisineGroups ?: dataSource.fetchCuisineGroups(limit).also { cuisineGroups = it }
        matchSearchKey(groupList, query, SearchCuisineOrDishGroupMetaDataModel::nameLangDict, SearchCuisineOrDishGroupMetaDataModel::searchKey)?.let {
            return it
        }

        // The fallback dishes and fallback groups are searched before the main dish list, so a
        // name found in both returns the fallback item's key.
        val dishFallbackList = dishesFallback ?: dataSource.fetchDishesFallback(limit).also { dishesFallback = it }
        matchSearchKey(dishFallbackList, query, SearchCuisineOrDishMetaDataModel::nameLangDict, SearchCuisineOrDishMetaDataModel::searchKey)?.let {
            return it
        }

        val groupFallbackList = cuisineGroupsFallback
            ?: dataSource.fetchCuisineGroupsFallback(limit).also { cuisineGroupsFallback = it }
        matchSearchKey(groupFallbackList, query, SearchCuisineOrDishGroupMetaDataModel::nameLangDict, SearchCuisineOrDishGroupMetaDataModel::searchKey)?.let {
            return it
        }

        val dishList = dishes ?: dataSource.fetchDishes(limit).also { dishes = it }
        return matchSearchKey(dishList, query, SearchCuisineOrDishMetaDataModel::nameLangDict, SearchCuisineOrDishMetaDataModel::searchKey)
    }

    private fun <T> matchSearchKey(
        items: List<T>?,
        query: String,
        nameLangDict: (T) -> Map<*, String?>?,
        searchKey: (T) -> String?
    ): String? {
        // Picks the first item that has any name equal to the query after Locale.ROOT lowercasing.
        // For example, the query "Sushi" matches a name "sushi". Items without a name map are
        // skipped.
        val match = items?.firstOrNull { item ->
            val values = nameLangDict(item)?.values ?: return@firstOrNull false
            values.map { it?.lowercase(Locale.ROOT) }.contains(query.lowercase(Locale.ROOT))
        } ?: return null
        // A blank or null key on the matched item gives null, and the caller then moves on to the
        // next list rather than trying later items of this one.
        return searchKey(match)?.takeIf { it.isNotBlank() }
    }
}
