/*
 * Finds district metadata by search key on the injected dispatcher, fetching the list from the
 * data source on the first call and keeping it in a field for later calls.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchDistrictRepository @Inject constructor(
    private val serializer: SearchMetaDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private var districtModels: List<SearchDistrictMetaDataModel>? = null

    suspend fun findDistrict(searchKey: String, index: Int): SearchDistrictMetaDataModel? {
        return withContext(dispatcher) {
            if (districtModels == null) {
                districtModels = serializer.getDistricts(index)
            }
            // Matching ignores case under Locale.ROOT; a null key never matches, and no match
            // yields null.
            districtModels?.firstOrNull { it.searchKey?.lowercase(Locale.ROOT) == searchKey.lowercase(Locale.ROOT) }
        }
    }
}
