package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel

/**
 * The search metadata of a region (districts, landmarks, cuisine groups and dishes), as the
 * search-key use cases read it. A null list means the data could not be had.
 */
interface SearchMetaDataRepository {
    suspend fun fetchDistricts(regionId: Int): List<SearchDistrictMetaDataModel>?

    suspend fun fetchLandmarks(regionId: Int): List<SearchLandmarkMetaDataModel>?

    suspend fun fetchCuisineGroups(regionId: Int): List<SearchCuisineOrDishGroupMetaDataModel>?

    suspend fun fetchCuisineGroupsFallback(regionId: Int): List<SearchCuisineOrDishGroupMetaDataModel>?

    suspend fun fetchDishes(regionId: Int): List<SearchCuisineOrDishMetaDataModel>?

    suspend fun fetchDishesFallback(regionId: Int): List<SearchCuisineOrDishMetaDataModel>?
}
