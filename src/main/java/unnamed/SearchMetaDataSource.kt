/*
 * Declares a suspend-only contract for search metadata: districts, cuisines or dishes, their
 * groups, landmarks and filter metadata. Reads are keyed either by city id or by search type plus
 * search variation, and every fetch or load returns a nullable result. The save members for
 * groups, districts and landmarks take the same shapes that the matching load members return.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel

interface SearchMetaDataSource {
    /**
     * Every member is suspend, so callers must run inside a coroutine or another suspend function.
     */
    suspend fun fetchDistrictsById(cityId: Int): List<SearchDistrictMetaDataModel>?
    suspend fun fetchCuisinesOrDishes(searchType: Int, cityId: Int, searchVariation: Int): List<SearchCuisineOrDishMetaDataModel>?
    suspend fun fetchDistricts(searchType: Int, searchVariation: Int): List<SearchDistrictMetaDataModel>?
    suspend fun fetchLandmarks(cityId: Int): List<SearchLandmarkMetaDataModel>?
    suspend fun saveGroups(groups: Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>)
    /**
     * Returns the same String-keyed map shape that saveDistricts accepts, and a null result is
     * distinct from an empty map.
     */
    suspend fun loadDistrictMap(): Map<String, List<SearchDistrictMetaDataModel>>?
    suspend fun fetchGroups(searchType: Int, searchVariation: Int): List<SearchCuisineOrDishGroupMetaDataModel>?
    suspend fun fetchGroups(cityId: Int): List<SearchCuisineOrDishGroupMetaDataModel>?
    suspend fun fetchDistrictsFor(cityId: Int): List<SearchDistrictMetaDataModel>?
    suspend fun loadGroupMap(): Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>?
    suspend fun fetchFilterMetaData(searchType: Int, searchVariation: Int, extraHeaders: Map<String, String>): SearchFilterMetaDataHolderModel?
    suspend fun fetchCuisinesOrDishesFor(searchType: Int, searchVariation: Int): List<SearchCuisineOrDishMetaDataModel>?
    suspend fun resetLandmarks(cityId: Int)
    /**
     * Returns the list type that saveLandmarks takes, while resetLandmarks is keyed by a city id
     * instead.
     */
    suspend fun loadLandmarks(): List<SearchLandmarkMetaDataModel>?
    suspend fun fetchLandmarksFor(searchType: Int, searchVariation: Int): List<SearchLandmarkMetaDataModel>?
    suspend fun fetchGroupsFor(cityId: Int): List<SearchCuisineOrDishGroupMetaDataModel>?
    suspend fun saveFilterMetaData(metaDataModel: SearchFilterMetaDataHolderModel, cityId: Int)
    suspend fun saveLandmarks(landmarks: List<SearchLandmarkMetaDataModel>)
    suspend fun saveDistricts(districts: Map<String, List<SearchDistrictMetaDataModel>>)
    /**
     * Has the same return shape as loadGroupMap, and both match the map that saveGroups accepts.
     */
    suspend fun loadAllGroups(): Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>?
}
