package unnamed

import androidx.paging.PagingSource
import com.norvitix.android.network.models.ExploreLabelModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel
import retrofit2.Response

/**
 * Explore data combining network fetches, local saves and clears; every call suspends except
 * pagingSource.
 */
interface ExploreDataSource {
    suspend fun clearPhotos(categoryId: Int, keyword: String)

    suspend fun fetchPhotos(categoryId: Int, keyword: String, page: Int): List<PhotoModel>
    suspend fun fetchLabels(cuisineId: Int,
                            districtId: String,
                            page: Int): List<ExploreLabelModel>

    suspend fun fetchOptions(cuisineId: Int,
                             districtId: String): List<HideAndSelectedSearchOptionModel>

    /**
     * Returns the raw Retrofit Response, so the caller checks the HTTP status and body itself
     * instead of getting only the parsed model.
     */
    suspend fun fetchEatWhere(body: Map<String, String>, pageSize: Int, rankType: Int, serviceId: Int, isAsc: Boolean, districtId: String, page: Int, filter: List<String>): Response<HomeExploreEatWhereModel>

    suspend fun savePois(pois: List<PoiLightModel>)
    /**
     * A null remote key is accepted here.
     */
    suspend fun saveRemoteKey(remoteKey: RemoteKeyModel?)
    suspend fun findRemoteKey(key: String): RemoteKeyModel?
    suspend fun fetchLabelsPage(cuisineId: Int,
                                districtId: String,
                                page: Int): List<ExploreLabelModel>
    suspend fun savePhotos(model: HomeExploreEatWhereModel,
                           cuisineId: Int,
                           districtId: String)
    suspend fun clearPois(cuisineId: Int,
                          districtId: String)
    suspend fun fetchFilterOptions(cuisineId: Int,
                                   districtId: String): List<FilterBarOptionModel>

    suspend fun clearLabelsPage(cuisineId: Int,
                                 districtId: String)
    suspend fun clearLabels(key: String)
    suspend fun fetchPois(cuisineId: Int,
                          districtId: String,
                          page: Int): List<PoiLightModel>

    /**
     * Pages are keyed by Int and scoped to one cuisine and district pair.
     */
    fun pagingSource(cuisineId: Int, districtId: String): PagingSource<Int, PoiLightModel>

    /**
     * Runs block and returns its result, so related clears and saves can be grouped in one call.
     */
    suspend fun <R> runInTransaction(block: suspend () -> R): R

}
