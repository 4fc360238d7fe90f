/*
 * Runs calls on a nullable PoiInfoApi, switching to the injected dispatcher (IO by default). Only
 * the two bookmark methods, getOffers and fetchOfferSr1 reach the API. The other
 * OfferSr1DataSource members return an empty list or null, or do nothing. When core is null, the
 * bookmark methods return false and the fetches return null.
 */
package unnamed

import androidx.paging.PagingSource

import com.google.gson.Gson
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.OfferBadgeModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferSr1Model

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

class OfferRemoteDataSource(
    private val core: PoiInfoApi?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : OfferSr1DataSource {

    /**
     * Passes fkp before id to putCouponBookmark. The result is true only when a body is present
     * and its isSuccess() is true.
     */
    override suspend fun deleteOfferByCategory(id: Int, fkp: Int): Boolean = withContext(dispatcher) {
        val fList = core?.putCouponBookmark(fkp, id) ?: return@withContext false
        fList.body()?.isSuccess() == true
    }

    /**
     * Passes fkp before id to deleteCouponBookmark. It has the same true-only-on-successful-body
     * rule as the method above.
     */
    override suspend fun replaceOffersTransaction(id: Int, fkp: Int): Boolean = withContext(dispatcher) {
        val fList = core?.deleteCouponBookmark(fkp, id) ?: return@withContext false
        fList.body()?.isSuccess() == true
    }

    override suspend fun getFilterOptions(id: Int, text: String): List<FilterBarOptionModel> {
        return emptyList()
    }

    override suspend fun getSearchOptions(id: Int, text: String): List<HideAndSelectedSearchOptionModel> {
        return emptyList()
    }

    override suspend fun getOfferBadges(id: Int, text: String, startAt: Int): List<OfferBadgeModel> {
        return emptyList()
    }

    override suspend fun getPhotos(id: Int, text: String, startAt: Int): List<PhotoModel> {
        return emptyList()
    }

    override suspend fun deleteRemoteKey(text: String) { }

    override suspend fun deleteOffers(id: Int, text: String) {

    }

    override suspend fun insertOfferAndSos(model: OfferSr1Model, id: Int, text: String) { }

    /**
     * The block is never run, and every caller gets null back.
     */
    override suspend fun <R> runInTransaction(block: suspend () -> R): R? {
        return null
    }

    override suspend  fun insertOffer(keys: List<OfferModel>) {

    }

    override suspend fun getOffers(
        map: Map<String, String>,
        sizePerPanel: Int,
        rootPoiId: String
    ): List<OfferModel>? = withContext(dispatcher) {
        // startAt is fixed at 0, so only the first sizePerPanel results come back. Any thrown
        // Exception, a missing core or a missing body all give null.
        try {
            core?.searchRelatedOffers(map, 0, sizePerPanel)?.body()?.results
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getPoiLights(id: Int, text: String, startAt: Int): List<PoiLightModel> {
        return emptyList()
    }

    override suspend fun insertRemoteKey(keys: RemoteKeyModel) {

    }

    override suspend fun getRemoteKey(text: String): RemoteKeyModel? {
        return null
    }

    override fun getPagingSource(id: Int, text: String): PagingSource<Int, OfferModel>? {
        return null
    }

    override suspend fun fetchOfferSr1(
        filterMap: Map<String, String>,
        startAt: Int,
        rows: Int,
        geo: String?,
        pageToken: String?,
        apiVersion: Int,
        excludedIds: List<String>?
    ): Response<OfferSr1Model>? = withContext(dispatcher) {
        // When apiVersion is 0, the call uses searchOffersByToken and never sends geo or
        // excludedIds.
        if (apiVersion == 0) {
            core?.searchOffersByToken(
                filterMap,
                startAt,
                rows,
                pageToken
            )
        } else {
            // Other entry points send the filters as a JSON request body
            val internalFilterMap = MapUtils.dispatch(
                arrayOf<Any>(filterMap, filterMap),
                666502985,
                -666502982,
                System.currentTimeMillis().toInt()
            ) as MutableMap<String, Any>
            // geo is dropped when blank, but pageToken is dropped only when empty. So a geo of " "
            // is omitted, while a pageToken of " " is sent.
            geo?.takeIf { it.isNotBlank() }?.let { internalFilterMap["geo"] = it }
            // startat, rows and apiEntryPoint are always written, and they replace any filter
            // entries with the same keys.
            internalFilterMap["startat"] = startAt
            internalFilterMap["rows"] = rows
            pageToken?.takeIf { it.isNotEmpty() }?.let { internalFilterMap["pageToken"] = it }
            internalFilterMap["apiEntryPoint"] = apiVersion
            excludedIds?.takeIf { it.isNotEmpty() }?.let { internalFilterMap["excludedIds"] = it }
            // Gson writes the Int values as JSON numbers and excludedIds as a JSON array.
            val body = Gson().toJson(internalFilterMap)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            // A null core makes fetchOfferSr1 return null on this path too.
            core?.searchPopularOffers(body)
        }
    }
}
