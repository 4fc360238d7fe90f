/*
 * Names the reads and writes of cached offer search results, each keyed by region and request
 * hash. Results of different searches can be stored side by side under different hashes. POI,
 * photo and badge rows are read separately through a parent id.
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

/** The offer search tables of OfferSr1Db, by region and request hash (OfferSr1LocalDataSource's calls). */
interface OfferSr1Dao {
    /**
     * isRelated splits the offer rows stored under one region and hash into two sets, and each set
     * is read on its own.
     */
    fun getPagingSource(regionId: Int, isRelated: Boolean, hash: String): PagingSource<Int, OfferModel>
    suspend fun getOffers(regionId: Int, isRelated: Boolean, hash: String): List<OfferModel>
    suspend fun getSearchOptions(regionId: Int, hash: String): List<HideAndSelectedSearchOptionModel>
    suspend fun getFilterOptions(regionId: Int, hash: String): List<FilterBarOptionModel>
    suspend fun deleteByCategory(regionId: Int, couponId: Int)
    suspend fun replaceByCategory(regionId: Int, couponId: Int)
    suspend fun insertOffer(response: OfferSr1Model, regionId: Int, hash: String)
    suspend fun insertOffers(offers: List<OfferModel>)
    /**
     * Takes only the region and hash, so it removes a whole stored search rather than single
     * offers.
     */
    suspend fun deleteOffers(regionId: Int, hash: String)
    /**
     * For POIs and photos, parentId must be chosen the way the writer chose it: the coupon id when
     * it is positive, otherwise the booking menu id.
     */
    suspend fun getPoiLights(regionId: Int, hash: String, parentId: Int): List<PoiLightModel>
    suspend fun getPhotos(regionId: Int, hash: String, parentId: Int): List<PhotoModel>
    suspend fun getOfferBadges(regionId: Int, hash: String, bookingMenuId: Int): List<OfferBadgeModel>
}
