package unnamed

import android.content.res.Resources
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The localized names (language key to name) of a search key, looked up in the region's metadata:
 * districts, landmarks, cuisine groups, then dishes. The reverse of GetMetaSearchKeyUseCase.
 */
class GetMetaNameUseCase @Inject constructor(
    private val dataSource: SearchMetaDataRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend operator fun invoke(searchKey: String, regionId: Int, resources: Resources): Map<String, String>? =
        getLocalizedFilterNames(searchKey, regionId, resources)

    /** Null when no metadata item carries the search key (keys compare without case). */
    suspend fun getLocalizedFilterNames(searchKey: String, regionId: Int, resources: Resources): Map<String, String>? =
        withContext(dispatcher) {
            val key = searchKey.lowercase()
            when (key.substringBefore('=')) {
                "districtid" -> dataSource.fetchDistricts(regionId)
                    ?.firstOrNull { it.searchKey?.lowercase() == key }
                    ?.let { districtNames(it) }
                "landmarkid" -> dataSource.fetchLandmarks(regionId)
                    ?.firstOrNull { it.searchKey?.lowercase() == key }?.nameLangDict
                else -> findGroup(dataSource.fetchCuisineGroups(regionId), key)
                    ?: findDish(dataSource.fetchDishes(regionId), key)
                    ?: findGroup(dataSource.fetchCuisineGroupsFallback(regionId), key)
                    ?: findDish(dataSource.fetchDishesFallback(regionId), key)
            }
        }

    /** The SR1 filter bar's name for getLocalizedFilterNames. */
    suspend fun localizeLabel(searchKey: String, regionId: Int, resources: Resources): Map<String, String>? =
        getLocalizedFilterNames(searchKey, regionId, resources)

    private fun findGroup(groups: List<SearchCuisineOrDishGroupMetaDataModel>?, key: String): Map<String, String>? =
        groups?.firstOrNull { it.searchKey?.lowercase() == key }?.nameLangDict
            ?: groups?.flatMap { it.categories.orEmpty() }?.let { findDish(it, key) }

    private fun findDish(dishes: List<SearchCuisineOrDishMetaDataModel>?, key: String): Map<String, String>? =
        dishes?.firstOrNull { it.searchKey?.lowercase() == key }?.nameLangDict

    // District names may hold null entries; those are left out.
    private fun districtNames(district: SearchDistrictMetaDataModel): Map<String, String>? =
        district.nameLangDict?.entries
            ?.filter { it.key != null && it.value != null }
            ?.associate { it.key!! to it.value!! }
}

/** The SR1 filter bar's name for this use case. */
typealias SearchKeyLocalizer = GetMetaNameUseCase
