/*
 * Declares the storage operations for a region's search metadata: bulk inserts of cuisine or dish
 * groups and items, districts, landmarks and filter options, plus reads keyed by region and
 * optionally a type, district id, food type or category group. Every read is declared nullable, so
 * callers must handle null as well as an empty list.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel

/**
 * The stored search metadata (SearchMetaDataDb's tables), as LocalSearchMetaDataSource reads and
 * writes it. The generated implementation of the first commit is lost (SearchMetaDataDb_Impl
 * builds it under the name ReactMarkerMarkerListener).
 */
interface SearchMetaDataDao {
    fun insertCuisineOrDishGroups(groups: List<SearchCuisineOrDishGroupMetaDataModel>)
    fun insertCuisinesOrDishes(items: List<SearchCuisineOrDishMetaDataModel>)
    fun insertDistricts(districts: List<SearchDistrictMetaDataModel>)
    fun insertLandmarks(landmarks: List<SearchLandmarkMetaDataModel>)
    /**
     * regionId comes separately from the model; the implementation stamps it on every option and
     * child and replaces the region's earlier options.
     */
    fun insertFilterMetaData(model: SearchFilterMetaDataHolderModel, regionId: Int)
    fun getLandmarks(regionId: Int, type: Int): List<SearchLandmarkMetaDataModel>?
    fun getLandmarksById(regionId: Int): List<SearchLandmarkMetaDataModel>?
    fun getDistrictsByMarket(regionId: Int): List<SearchDistrictMetaDataModel>?
    fun getDistrictsById(regionId: Int): List<SearchDistrictMetaDataModel>?
    fun getDistricts(regionId: Int, districtId: Int): List<SearchDistrictMetaDataModel>?
    fun getCuisineOrDishGroups(regionId: Int, foodType: Int): List<SearchCuisineOrDishGroupMetaDataModel>?
    fun getCuisinesOrDishes(regionId: Int, foodType: Int): List<SearchCuisineOrDishMetaDataModel>?
    fun getCuisinesOrDishesByType(regionId: Int, foodType: Int, categoryGroupId: Int): List<SearchCuisineOrDishMetaDataModel>?
    fun deleteMetaData(regionId: Int)
    /**
     * Reads back what insertFilterMetaData stored for the region, rebuilt into the same parent and
     * child shape.
     */
    fun getFilterMetaData(regionId: Int): SearchFilterMetaDataHolderModel?
}
