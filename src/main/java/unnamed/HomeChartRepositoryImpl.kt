/*
 * Implements the explore data source over a remote HomeChartService. Only getEatWhere does real
 * work: it picks a request by the photo flag and the entry point, and the caller receives the
 * Retrofit response or null. Every local-storage member is a no-op or returns an empty list or
 * null. As a result, nothing this class is asked to save can be read back from it.
 */
package unnamed

import androidx.paging.PagingSource
import com.google.gson.Gson
import com.norvitix.android.network.models.ExploreLabelModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * apiService may be null; in that case each remote call below yields null rather than throwing.
 */
class HomeChartRepositoryImpl(
    private val apiService: HomeChartService?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ExploreDataSource {

    /**
     * Runs wholly on ioDispatcher, so callers may invoke it from the main thread.
     */
    override suspend fun getEatWhere(
        data: Map<String, String>,
        startAt: Int,
        rows: Int,
        numOfAds: Int,
        isPhoto: Boolean,
        pageToken: String?,
        apiEntryPoint: Int,
        excludedIds: List<String>?
    ): Response<HomeExploreEatWhereModel>? = withContext(ioDispatcher) {
        if (isPhoto) {
            // Entry point 999 takes a JSON-body path; any other value takes the photo-list query
            // path.
            return@withContext if (apiEntryPoint == 999) {
                // The incoming query map, passed twice, goes to MapUtils.dispatch, and the result
                // is cast to a mutable map so that paging fields can be added to it.
                val migrationParams = MapUtils.dispatch(
                    arrayOf<Any>(data, data),
                    666502985,
                    -666502982,
                    System.currentTimeMillis().toInt()
                ) as MutableMap<String, Any>
                migrationParams["startat"] = startAt
                migrationParams["rows"] = rows
                // A null or empty token is left out of the body entirely rather than sent as a
                // blank value.
                if (!pageToken.isNullOrEmpty()) migrationParams["pageToken"] = pageToken
                migrationParams["apiEntryPoint"] = apiEntryPoint
                // An empty exclusion list is omitted the same way, so the key appears only when at
                // least one id is present.
                if (!excludedIds.isNullOrEmpty()) migrationParams["excludedIds"] = excludedIds
                // The JSON body is built, but no request is sent and no response is returned here
                val body = Gson().toJson(migrationParams).toRequestBody("application/json; charset=utf-8".toMediaType())
                return@withContext null
            } else {
                // Note the argument order: rows comes before startAt here, unlike this method's
                // own signature.
                apiService?.getExplorePhotoList(rows, startAt, numOfAds, pageToken, data)
            }
        } else {
            // Non-photo requests ignore apiEntryPoint and excludedIds entirely.
            return@withContext apiService?.getExploreList(rows, startAt, numOfAds, pageToken, data)
        }
    }

    override suspend fun getHideAndSelectedSearchOptions(
        page: Int,
        strategy: String
    ): List<HideAndSelectedSearchOptionModel> = emptyList()

    override suspend fun getFilterBarOptions(
        page: Int,
        strategy: String
    ): List<FilterBarOptionModel> = emptyList()

    /**
     * These writes are discarded, so later reads such as getRemoteKey still return null.
     */
    override suspend fun insertRemoteKey(model: RemoteKeyModel) {}
    override suspend fun deleteRemoteKey(type: String) {}
    override suspend fun clearSearchOptions(page: Int, startPoint: String) {}
    override suspend fun savePois(pois: List<PoiLightModel>) {}
    override suspend fun deletePois(page: Int, startPoint: String) {}
    override suspend fun saveEatWhere(data: HomeExploreEatWhereModel, page: Int, startPoint: String) {}

    override suspend fun getPoisPage(page: Int, startPoint: String, rows: Int): List<PoiLightModel> = emptyList()
    override suspend fun getPhotos(page: Int, startPoint: String, rows: Int): List<PhotoModel> = emptyList()
    override suspend fun getExploreLabels(page: Int, startPoint: String, rows: Int): List<ExploreLabelModel> = emptyList()
    override suspend fun getFeaturedExploreLabels(page: Int, startPoint: String, rows: Int): List<ExploreLabelModel> = emptyList()
    override suspend fun savePlaceholderPoi(page: Int, startPoint: String) {}
    override fun getPois(page: Int, startPoint: String): PagingSource<Int, PoiLightModel>? = null
    override suspend fun getRemoteKey(type: String): RemoteKeyModel? = null
    /**
     * The block is never run, and callers always get null.
     */
    override suspend fun <R> runInTransaction(block: suspend () -> R): R? = null
}
