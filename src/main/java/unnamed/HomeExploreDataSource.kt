package unnamed

import androidx.paging.PagingSource

import com.norvitix.android.network.models.ExploreLabelModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel

/**
 * Defines data operations for persistence.
 */
interface HomeExploreDataSource {

    /**
     * Fetch Hide And Selected Search Options
     */
    suspend fun fetchHideAndSelectedOptions(id: Int, key: String): List<HideAndSelectedSearchOptionModel>

    /**
     * Save Hide And Selected Search Options
     */
    suspend fun saveHideAndSelectedOptions(options: List<HideAndSelectedSearchOptionModel>)

    /**
     * Clear Hide And Selected Search Options
     */
    suspend fun clearHideAndSelectedOptions(id: Int, key: String)

    /**
     * Fetch Filter Bar Options
     */
    suspend fun fetchFilterBarOptions(id: Int, key: String): List<FilterBarOptionModel>

    /**
     * Save Filter Bar Options
     */
    suspend fun saveFilterBarOptions(options: List<FilterBarOptionModel>)

    /**
     * Clear Filter Bar Options
     */
    suspend fun clearFilterBarOptions(id: Int, key: String)

    /**
     * Fetch POIs
     */
    suspend fun fetchPois(id: Int, key: String, limit: Int): List<PoiLightModel>

    /**
     * Save POIs
     */
    suspend fun savePois(pois: List<PoiLightModel>)

    /**
     * Clear POIs
     */
    suspend fun clearPois(id: Int, key: String)

    /**
     * Get Paging POIs
     */
    fun pagingPoiLightModels(id: Int, key: String): PagingSource<Int, PoiLightModel>

    /**
     * Fetch Photos
     */
    suspend fun fetchPhotos(id: Int, key: String, limit: Int): List<PhotoModel>

    /**
     * Save Photos
     */
    suspend fun savePhotos(photos: List<PhotoModel>)

    /**
     * Clear Photos
     */
    suspend fun clearPhotos(id: Int, key: String)

    /**
     * Save EatWheres
     */
    suspend fun saveEatWhereModel(eatWheres: HomeExploreEatWhereModel, id: Int, key: String)

    /**
     * Clear EatWheres
     */
    suspend fun clearEatWheres(id: Int, key: String)

    /**
     * Fetch ExploreLabelModels
     */
    suspend fun fetchExploreLabelModels(id: Int, key: String, offset: Int, limit: Int): List<ExploreLabelModel>

    /**
     * Save ExploreLabelModels
     */
    suspend fun saveExploreLabelModels(exploreLabelModels: List<ExploreLabelModel>)

    /**
     * Clear ExploreLabelModels
     */
    suspend fun clearExploreLabels(id: Int, key: String)
}
