/*
 * Declares the data operations behind the explore screen. Remote fetches cover photos, labels,
 * search options, filter-bar options and eat-where results. Local storage covers places,
 * placeholder entries and paging keys. Most local calls are scoped by a cuisineId and districtId
 * pair, while remote keys are addressed by a string key. getPois is the only member that does not
 * suspend, and it returns a PagingSource rather than a list, so paging drives its loading.
 */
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
 * getPois.
 */
interface ExploreDataSource {
    suspend fun clearSearchOptions(categoryId: Int, keyword: String)

    suspend fun getPhotos(categoryId: Int, keyword: String, page: Int): List<PhotoModel>
    suspend fun getExploreLabels(cuisineId: Int,
                            districtId: String,
                            page: Int): List<ExploreLabelModel>

    suspend fun getHideAndSelectedSearchOptions(cuisineId: Int,
                             districtId: String): List<HideAndSelectedSearchOptionModel>

    /**
     * pageToken, apiEntryPoint and searchIds have defaults, so callers may pass only the first
     * five arguments. The nullable return allows a call to produce no Response at all.
     */
    suspend fun getEatWhere(requestMap: Map<String, String>, startAt: Int, rows: Int, regionId: Int, shouldPersonalizedWeightRetrieval: Boolean, pageToken: String? = null, apiEntryPoint: Int = 0, searchIds: List<String>? = null): Response<HomeExploreEatWhereModel>?

    suspend fun savePois(pois: List<PoiLightModel>)
    suspend fun insertRemoteKey(remoteKey: RemoteKeyModel)
    suspend fun getRemoteKey(key: String): RemoteKeyModel?
    suspend fun getFeaturedExploreLabels(cuisineId: Int,
                                districtId: String,
                                page: Int): List<ExploreLabelModel>
    suspend fun saveEatWhere(model: HomeExploreEatWhereModel,
                           cuisineId: Int,
                           districtId: String)
    suspend fun deletePois(cuisineId: Int,
                          districtId: String)
    suspend fun getFilterBarOptions(cuisineId: Int,
                                   districtId: String): List<FilterBarOptionModel>

    suspend fun savePlaceholderPoi(cuisineId: Int,
                                 districtId: String)
    suspend fun deleteRemoteKey(key: String)
    suspend fun getPoisPage(cuisineId: Int,
                          districtId: String,
                          page: Int): List<PoiLightModel>

    /**
     * The nullable result means callers must handle getting no paging source for a cuisine and
     * district pair.
     */
    fun getPois(cuisineId: Int, districtId: String): PagingSource<Int, PoiLightModel>?

    suspend fun <R> runInTransaction(block: suspend () -> R): R?

}
