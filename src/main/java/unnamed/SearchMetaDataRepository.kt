/*
 * Defines the suspend API for a region's search metadata, plus default methods that only forward
 * to it under other names. The abstract members do the work: loadMetaData reports success as a
 * Boolean, the getters return mutable lists or null, and searchFilters yields filter holders as a
 * Flow. Implementers override only the abstract members, and every alias follows them, returning
 * the same result typed as a read-only List.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * The search metadata of a region (districts, landmarks, cuisine and dish groups and items, the
 * filter options), as DefaultSearchMetaDataRepository keeps it: loaded from the server into the
 * local store, read back from there. A null list means the data could not be had.
 */
interface SearchMetaDataRepository {
    /**
     * sync forwards here unchanged, so the meaning of true and false is set once by the
     * implementation.
     */
    suspend fun loadMetaData(regionId: Int): Boolean
    suspend fun getCuisines(regionId: Int): MutableList<SearchCuisineOrDishMetaDataModel>?
    suspend fun getCuisineGroups(regionId: Int): MutableList<SearchCuisineOrDishGroupMetaDataModel>?
    suspend fun getCuisines(regionId: Int, foodType: Int): MutableList<SearchCuisineOrDishMetaDataModel>?
    suspend fun getDishes(regionId: Int): MutableList<SearchCuisineOrDishMetaDataModel>?
    suspend fun getDishGroups(regionId: Int): MutableList<SearchCuisineOrDishGroupMetaDataModel>?
    suspend fun getDishes(regionId: Int, foodType: Int): MutableList<SearchCuisineOrDishMetaDataModel>?
    suspend fun getDistricts(regionId: Int): MutableList<SearchDistrictMetaDataModel>?
    suspend fun getDistrictGroups(regionId: Int): MutableList<SearchDistrictMetaDataModel>?
    suspend fun getDistricts(regionId: Int, foodType: Int): MutableList<SearchDistrictMetaDataModel>?
    suspend fun getLandmarks(regionId: Int): MutableList<SearchLandmarkMetaDataModel>?
    suspend fun getLandmarks(regionId: Int, foodType: Int): MutableList<SearchLandmarkMetaDataModel>?
    suspend fun refreshFilters(regionId: Int)
    /**
     * Not a suspend function; it returns a Flow for the caller to collect. fetchFilter takes only
     * the first emission, so a Flow that completes without emitting gives null there.
     */
    fun searchFilters(isOnlineSearch: Boolean, regionId: Int, foodType: Int, mapFilters: Map<String, String?>?): Flow<SearchFilterMetaDataHolderModel>

    // The same, under the names the use cases and screens call them by.

    suspend fun sync(id: Int): Boolean = loadMetaData(id)

    /**
     * The aliases widen MutableList to List, so their callers cannot modify the result through the
     * declared type.
     */
    suspend fun fetchDistricts(regionId: Int): List<SearchDistrictMetaDataModel>? = getDistricts(regionId)

    suspend fun fetchDistrictGroups(regionId: Int): List<SearchDistrictMetaDataModel>? = getDistrictGroups(regionId)

    /**
     * The second Int is passed to the two-argument getDistricts, where it arrives as that method's
     * foodType parameter.
     */
    suspend fun fetchDistrictGroups(regionId: Int, districtId: Int): List<SearchDistrictMetaDataModel>? =
        getDistricts(regionId, districtId)

    suspend fun fetchLandmarks(regionId: Int): List<SearchLandmarkMetaDataModel>? = getLandmarks(regionId)

    suspend fun fetchCuisineGroups(regionId: Int): List<SearchCuisineOrDishGroupMetaDataModel>? = getCuisineGroups(regionId)

    /**
     * Forwards straight to getDishGroups; it does not try getCuisineGroups first.
     */
    suspend fun fetchCuisineGroupsFallback(regionId: Int): List<SearchCuisineOrDishGroupMetaDataModel>? = getDishGroups(regionId)

    /**
     * Reads cuisines through getCuisines, the same call loadCuisineItems makes.
     */
    suspend fun fetchDishes(regionId: Int): List<SearchCuisineOrDishMetaDataModel>? = getCuisines(regionId)

    /**
     * Reads dishes through getDishes, the same call loadDishItems makes.
     */
    suspend fun fetchDishesFallback(regionId: Int): List<SearchCuisineOrDishMetaDataModel>? = getDishes(regionId)

    suspend fun loadCuisineGroups(regionId: Int): List<SearchCuisineOrDishGroupMetaDataModel>? = getCuisineGroups(regionId)

    suspend fun loadDishGroups(regionId: Int): List<SearchCuisineOrDishGroupMetaDataModel>? = getDishGroups(regionId)

    suspend fun loadCuisineItems(regionId: Int): List<SearchCuisineOrDishMetaDataModel>? = getCuisines(regionId)

    suspend fun loadDishItems(regionId: Int): List<SearchCuisineOrDishMetaDataModel>? = getDishes(regionId)

    /**
     * groupId is passed to getCuisines as its foodType argument.
     */
    suspend fun loadCuisineResults(regionId: Int, groupId: Int): List<SearchCuisineOrDishMetaDataModel>? =
        getCuisines(regionId, groupId)

    /**
     * groupId is passed to getDishes as its foodType argument.
     */
    suspend fun loadDishResults(regionId: Int, groupId: Int): List<SearchCuisineOrDishMetaDataModel>? =
        getDishes(regionId, groupId)

    /** The filter options of the region for an entry point, fetched online, then read back. */
    suspend fun fetchFilter(regionId: Int, apiEntryPoint: Int, params: Map<String, String?>?): SearchFilterMetaDataHolderModel? =
        searchFilters(true, regionId, apiEntryPoint, params).firstOrNull()
}

/** TileServiceCompat's name for the repository. */
typealias SearchDataSource = SearchMetaDataRepository
