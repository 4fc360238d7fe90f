/*
 * Declares the full set of operations an offer search source can be asked for: cached reads and
 * inserts, remote-key bookkeeping, a transaction wrapper and the network fetch fetchOfferSr1.
 * Results are scoped by an Int id and a String key. These appear under varying names: categoryId,
 * category and id for the Int, and searchKeywords and categories for the String.
 */
package unnamed

import androidx.paging.PagingSource
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.OfferBadgeModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferSr1Model
import retrofit2.Response

/**
 * One offer search source, kept by region (categoryId) and request hash: OfferSr1LocalDataSource (Room) and
 * OfferRemoteDataSource (the search API) implement it; OfferPagingRepositoryImpl and OfferSr1RemoteMediator use both.
 */
interface OfferSr1DataSource {
    /**
     * The return type is nullable, so callers must handle a source that provides no paging source.
     */
    fun getPagingSource(categoryId: Int, searchKeywords: String): PagingSource<Int, OfferModel>?

    suspend fun getOffers(params: Map<String, String>, category: Int, searchKeywords: String): List<OfferModel>?

    suspend fun getSearchOptions(category: Int, searchKeywords: String): List<HideAndSelectedSearchOptionModel>

    /**
     * Unlike getOffers, this takes no request params, only the Int and String scope.
     */
    suspend fun getFilterOptions(category: Int, searchKeywords: String): List<FilterBarOptionModel>

    /**
     * Remote keys are looked up by a single String, not by the Int and String pair the offer reads
     * use.
     */
    suspend fun getRemoteKey(category: String): RemoteKeyModel?

    suspend fun insertRemoteKey(remoteKey: RemoteKeyModel)

    /** The coupon's bookmark set (remote: the API call; local: the stored offers). */
    suspend fun deleteOfferByCategory(categoryId: Int, page: Int): Boolean

    /** The coupon's bookmark removed. */
    suspend fun replaceOffersTransaction(categoryId: Int, page: Int): Boolean

    /**
     * Takes a whole search response, including its options, whereas insertOffer below takes only a
     * list of offers.
     */
    suspend fun insertOfferAndSos(response: OfferSr1Model, id: Int, categories: String)

    suspend fun insertOffer(offers: List<OfferModel>)

    suspend fun deleteRemoteKey(category: String)

    suspend fun deleteOffers(id: Int, categories: String)

    /**
     * The result is nullable, so a caller may get null instead of the block's value and must
     * handle that case.
     */
    suspend fun <R> runInTransaction(block: suspend () -> R): R?

    suspend fun getPoiLights(id: Int, categories: String, page: Int): List<PoiLightModel>

    /**
     * Takes the same three arguments as getPoiLights and getOfferBadges, scope first and the
     * parent or menu id last.
     */
    suspend fun getPhotos(id: Int, categories: String, page: Int): List<PhotoModel>

    suspend fun getOfferBadges(id: Int, categories: String, page: Int): List<OfferBadgeModel>

    /**
     * A retrofit Response lets the caller check the HTTP status as well as the body. The nullable
     * return means the caller must also handle getting no Response at all.
     */
    suspend fun fetchOfferSr1(
        queryMap: Map<String, String>,
        startAt: Int,
        rows: Int,
        geo: String?,
        pageToken: String?,
        entryPoint: Int,
        searchIds: List<String>?
    ): Response<OfferSr1Model>?
}
