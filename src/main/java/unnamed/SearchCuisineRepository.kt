/*
 * Looks up cuisine or dish metadata by search key on the injected dispatcher. Each list is fetched
 * from the data source on first use and cached in a field for later calls. Group entries are
 * checked first, and a group match is converted and returned.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchCuisineRepository @Inject constructor(
    private val serializer: SearchMetaDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private var groupModels: List<SearchCuisineOrDishGroupMetaDataModel>? = null
    private var dishModels: List<SearchCuisineOrDishMetaDataModel>? = null

    /**
     * Tries to find a cuisine or dish by searchKey.
     * First it looks in the group metadata, then in the cuisine or dish metadata.
     */
    suspend fun findCuisineOrDish(searchKey: String, index: Int): SearchCuisineOrDishMetaDataModel? {
        return withContext(dispatcher) {
            // Once the cache is set, later calls reuse it whatever index they pass.
            if (groupModels == null) {
                groupModels = serializer.getCuisineOrDishGroups(index)
            }
            // Keys compare case-insensitively under Locale.ROOT, and entries with a null key never
            // match; return@withContext skips the dish lookup.
            groupModels
                ?.firstOrNull { it.searchKey?.lowercase(Locale.ROOT) == searchKey.lowercase(Locale.ROOT) }
                ?.toSearchCuisineOrDishMetaDataModel()
                ?.let { return@withContext it }

            if (dishModels == null) {
                dishModels = serializer.getCuisinesOrDishes(index)
            }
            dishModels?.firstOrNull { it.searchKey?.lowercase(Locale.ROOT) == searchKey.lowercase(Locale.ROOT) }
        }
    }
}
