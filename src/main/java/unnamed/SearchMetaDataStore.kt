/*
 * Declares load, save, clear and selection-update operations for search filter metadata: filter
 * bar options, a filter holder, districts, landmarks, cuisine groups and dishes. Every member is
 * suspend, so each call must come from a coroutine.
 */
package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel

interface SearchMetaDataStore {
    suspend fun loadFilterBarOptions(bitrate: Int): List<FilterBarOptionModel>
    /**
     * This is the only nullable result here, so callers must handle a missing holder.
     */
    suspend fun loadFilterMetaData(reason: Int): SearchFilterMetaDataHolderModel?
    suspend fun loadDistricts(bitrate: Int): List<SearchDistrictMetaDataModel>
    suspend fun loadDistrictsByRegion(position: Int): List<SearchDistrictMetaDataModel>
    /**
     * Selection updates return Unit, so the call itself tells the caller nothing about the
     * outcome.
     */
    suspend fun updateDistrictSelection(districtId: Int)
    /**
     * Keyed by the same districtId that clearLandmarks takes.
     */
    suspend fun loadLandmarks(districtId: Int, preloadedLimit: Int): List<SearchLandmarkMetaDataModel>
    suspend fun clearLandmarks(districtId: Int)
    /**
     * Unlike the other save methods, this one takes an Int duration along with the data.
     */
    suspend fun saveFilterMetaData(metaData: SearchFilterMetaDataHolderModel, duration: Int)
    suspend fun saveCuisineGroups(metaData: List<SearchCuisineOrDishGroupMetaDataModel>)
    suspend fun updateCuisineSelection(cuisineId: Int)
    suspend fun saveCuisineDishes(metaData: List<SearchCuisineOrDishMetaDataModel>)
    suspend fun loadCuisineDishes(cuisineId: Int, bitrate: Int): List<SearchCuisineOrDishMetaDataModel>
    suspend fun updateDishSelection(dishId: Int)
    suspend fun saveDistricts(metaData: List<SearchDistrictMetaDataModel>)
    suspend fun loadCuisineGroups(excludeCuisine: Int, offset: Int): List<SearchCuisineOrDishGroupMetaDataModel>
    suspend fun updateCuisineGroupSelection(cuisineGroupId: Int)
    suspend fun saveFilterBarOptions(options: List<FilterBarOptionModel>)
    suspend fun loadLandmark(landmarkId: Int): List<SearchLandmarkMetaDataModel>
    /**
     * Paged counterpart of loadCuisineDishes, keyed by cuisineGroupId rather than cuisineId.
     */
    suspend fun loadCuisineDishesPaged(cuisineGroupId: Int, excludeID: Int, preloadedLimit: Int): List<SearchCuisineOrDishMetaDataModel>
    suspend fun loadDistrictsPaged(reason: Int, bitrate: Int): List<SearchDistrictMetaDataModel>

    /**
     * Uses the same cuisineId key as loadCuisineDishes and updateCuisineSelection.
     */
    suspend fun clearCuisineDishes(cuisineId: Int)
    suspend fun saveLandmarks(metaData: List<SearchLandmarkMetaDataModel>)
}
