/*
 * Declares the contract for offer data keyed by category id and an encoded filter string. It
 * covers a paging source of offers, a cached list, page bookkeeping, and fetch/save pairs for
 * POIs, photos, badges, filter-bar options and search options. Only pagingSource and cachedOffers
 * are non-suspending; every other member is a suspend function and must be called from a
 * coroutine.
 */
package unnamed

import androidx.paging.PagingSource
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.OfferBadgeModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferSr1Model

interface OfferDataSource {
    /**
     * The paging source keys pages by Int and yields OfferModel items for the given category,
     * index flag and filter.
     */
    fun pagingSource(
        categoryId: Int,
        isV3Index: Boolean,
        encodedFilterString: String
    ): PagingSource<Int, OfferModel>

    /**
     * Returns a nullable list, so callers must handle null as well as an empty list.
     */
    fun cachedOffers(
        categoryId: Int,
        isV3Index: Boolean,
        encodedFilterString: String
    ): List<OfferModel>?

    suspend fun clearOffers(categoryId: Int, encodedFilterString: String)

    suspend fun resetPage(categoryId: Int, encodedFilterString: String)

    suspend fun loadPage(categoryId: Int, encodedFilterString: String)
    /**
     * Page size is set per category only; this call takes no filter string.
     */
    suspend fun updatePageSize(categoryId: Int, size: Int)
    suspend fun insertSeparators(cachedList: List<OfferModel>)
    suspend fun saveOffers(offers: List<OfferModel>)
    suspend fun saveOfferPage(categoryId: Int, page: Int)

    /**
     * Fetches return nullable mutable lists; lastOfferId is passed for POIs, photos and badges but
     * not for filter or search options.
     */
    suspend fun fetchPois(categoryId: Int, encodedFilterString: String, lastOfferId: Int): MutableList<PoiLightModel>?
    suspend fun savePois(pois: List<PoiLightModel>)
    suspend fun updatePois(categoryId: Int, encodedFilterString: String)

    suspend fun fetchPhotos(categoryId: Int, encodedFilterString: String, lastOfferId: Int): MutableList<PhotoModel>?
    suspend fun savePhotos(photos: List<PhotoModel>)
    suspend fun updatePhotos(categoryId: Int, encodedFilterString: String)

    suspend fun fetchBadges(categoryId: Int, encodedFilterString: String, lastOfferId: Int): MutableList<OfferBadgeModel>?
    suspend fun saveBadges(badges: List<OfferBadgeModel>)

    suspend fun fetchFilterOptions(categoryId: Int, encodedFilterString: String): MutableList<FilterBarOptionModel>?
    suspend fun saveFilterOptions(filterBarOptions: List<FilterBarOptionModel>)

    suspend fun fetchSearchOptions(categoryId: Int, encodedFilterString: String): MutableList<HideAndSelectedSearchOptionModel>?
    suspend fun saveSearchOptions(searchOptions: List<HideAndSelectedSearchOptionModel>)

    /**
     * Two overloads: this one also takes an OfferSr1Model, the next only the category and filter
     * string.
     */
    suspend fun prefetch(offer: OfferSr1Model, categoryId: Int, encodedFilterString: String)
    suspend fun prefetch(categoryId: Int, encodedFilterString: String)

    suspend fun refreshPage(categoryId: Int, encodedFilterString: String)
}
