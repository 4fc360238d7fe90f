/*
 * Every call is scoped by a region id and a request hash, so rows kept for different pairs are
 * read and cleared separately. All calls but one suspend; getPagingPois returns a PagingSource for
 * paged display, while getPoisPage, getPhotos and getLabels return whole lists narrowed further by
 * a parent id.
 */
package unnamed

import androidx.paging.PagingSource
import com.norvitix.android.network.models.ExploreLabelModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel

/**
 * The explore tables of HomeExploreEatWhereDb, by region and request hash (the calls of
 * HomeExploreEatWhereRepositoryImpl; HomeExploreEatWhereDb_Impl builds HomeExploreEatWhereDao_Impl).
 */
interface HomeExploreEatWhereDao {
    suspend fun getHideAndSelectedSearchOptions(regionId: Int, hash: String): List<HideAndSelectedSearchOptionModel>
    suspend fun getFilterBarOptions(regionId: Int, hash: String): List<FilterBarOptionModel>
    /**
     * Clears only the two option tables; POIs, photos and labels for the same pair are removed by
     * deletePois.
     */
    suspend fun clearSearchOptions(regionId: Int, hash: String)
    suspend fun insertPois(pois: List<PoiLightModel>)
    suspend fun deletePois(regionId: Int, hash: String)
    suspend fun insertEatWhere(response: HomeExploreEatWhereModel, regionId: Int, hash: String)
    /**
     * Not suspending: it builds and returns a source, and the rows are read later as pages are
     * requested.
     */
    fun getPagingPois(regionId: Int, hash: String): PagingSource<Int, PoiLightModel>
    suspend fun getPoisPage(regionId: Int, hash: String, parentId: Int): List<PoiLightModel>
    suspend fun getPhotos(regionId: Int, hash: String, parentId: Int): List<PhotoModel>
    suspend fun getLabels(regionId: Int, hash: String, parentId: Int, type: Int): List<ExploreLabelModel>
}
