/*
 * Implements the DAO with raw SQL through RoomRows. Reads run inside db.runDao and writes inside
 * db.runDao(true). Each query binds its arguments in order to the ? marks. insertOffer writes one
 * search response across seven tables, and deleteOffers deletes from those same seven tables by
 * region and hash. Child rows link to their offer through parentId and are read back in response
 * order through indexInResponse.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.OfferBadgeModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferSr1Model

/**
 * OfferSr1Db's offer DAO, written by hand over OfferSr1Db_Impl's tables (the generated one did not
 * survive): offers in offerModel, their POIs in poiLightModel and door photos in photoModel (under
 * the coupon id, else the booking menu id, as OfferSr1RemoteMediator sets parentId), their booking
 * menus in bookingMenuModel and its price badges in offerBadgeModel, and the response's filter
 * options, all by region and request hash.
 */
class OfferSr1Dao_Impl(private val db: RoomDatabase) : OfferSr1Dao {

    /**
     * The arguments in arrayOf follow the order of the marks in OFFERS (regionId, isRelated,
     * hash). The last argument names offerModel, the table OFFERS reads.
     */
    override fun getPagingSource(regionId: Int, isRelated: Boolean, hash: String): PagingSource<Int, OfferModel> =
        RoomRowsPagingSource(db, OfferModel::class.java, OFFERS, arrayOf(regionId, isRelated, hash), "offerModel")

    /**
     * Runs the same OFFERS query as the paging source but returns every matching row at once.
     */
    override suspend fun getOffers(regionId: Int, isRelated: Boolean, hash: String): List<OfferModel> =
        db.runDao { RoomRows.query(db, OfferModel::class.java, OFFERS, regionId, isRelated, hash) }

    override suspend fun getSearchOptions(regionId: Int, hash: String): List<HideAndSelectedSearchOptionModel> =
        db.runDao {
            RoomRows.query(db, HideAndSelectedSearchOptionModel::class.java,
                "SELECT * FROM hideAndSelectedSearchOptionModel WHERE regionId = ? AND hash = ?", regionId, hash)
        }

    /**
     * Sorting by indexInResponse returns the options in the order the response listed them.
     */
    override suspend fun getFilterOptions(regionId: Int, hash: String): List<FilterBarOptionModel> =
        db.runDao {
            RoomRows.query(db, FilterBarOptionModel::class.java,
                "SELECT * FROM filterBarOptionModel WHERE regionId = ? AND hash = ? ORDER BY indexInResponse ASC", regionId, hash)
        }

    /**
     * Deletes only offerModel rows of this coupon. POI, photo, menu and badge rows stored under it
     * stay in their tables.
     */
    override suspend fun deleteByCategory(regionId: Int, couponId: Int) = db.runDao(true) {
        RoomRows.exec(db, "DELETE FROM offerModel WHERE regionId = ? AND couponId = ?", regionId, couponId)
    }

    /** The rows of the coupon are cleared before the replacing ones are inserted. */
    override suspend fun replaceByCategory(regionId: Int, couponId: Int) = deleteByCategory(regionId, couponId)

    /**
     * Each nullable list in the response is replaced with an empty one, so a response with no
     * filter options or no results simply inserts nothing into those tables.
     */
    override suspend fun insertOffer(response: OfferSr1Model, regionId: Int, hash: String) = db.runDao(true) {
        val options = response.filterBarOptions.orEmpty()
        RoomRows.insert(db, "filterBarOptionModel", options)
        // Nested options are flattened one level into the same table as the top-level options.
        RoomRows.insert(db, "filterBarOptionModel", options.flatMap { it.options.orEmpty() })
        // The trailing name and value pairs give the columns and values the rows are stored under,
        // which the region and hash filters in the reads and deletes match on.
        RoomRows.insert(db, "hideAndSelectedSearchOptionModel", response.hideAndSelectedSearchOptions.orEmpty(),
            "regionId", regionId, "hash", hash)
        val offers = response.paginationResult?.results.orEmpty()
        RoomRows.insert(db, "offerModel", offers, "regionId", regionId, "hash", hash)
        for (offer in offers) {
            // Example: couponId 42 gives parentId 42. couponId 0 with bookingMenuId 7 gives
            // parentId 7.
            val parentId = if (offer.couponId > 0) offer.couponId else offer.bookingMenuId
            // POI and photo rows carry the region as requestRegionId, the column getPoiLights,
            // getPhotos and deleteOffers filter on.
            RoomRows.insert(db, "poiLightModel", offer.pois.orEmpty(),
                "requestRegionId", regionId, "hash", hash, "parentId", parentId)
            RoomRows.insert(db, "photoModel", offer.doorPhotos.orEmpty(),
                "requestRegionId", regionId, "hash", hash, "parentId", parentId)
            // An offer with no booking menu skips the menu and badge inserts but keeps the POI and
            // photo rows already written for it.
            val menu = offer.bookingMenuDetail ?: continue
            RoomRows.insert(db, "bookingMenuModel", listOf(menu), "hash", hash, "parentId", parentId)
            // Badges are keyed by the menu's own bookingMenuId, not by parentId, so getOfferBadges
            // must be queried with the menu id.
            RoomRows.insert(db, "offerBadgeModel", menu.menuPriceBadges,
                "regionId", regionId, "hash", hash, "bookingMenuId", menu.bookingMenuId)
        }
    }

    /**
     * Unlike insertOffer, no region or hash column values are added here.
     */
    override suspend fun insertOffers(offers: List<OfferModel>) = db.runDao(true) {
        RoomRows.insert(db, "offerModel", offers)
    }

    /**
     * The POI and photo deletes match on requestRegionId; the other five tables match on regionId.
     */
    override suspend fun deleteOffers(regionId: Int, hash: String) = db.runDao(true) {
        RoomRows.exec(db, "DELETE FROM offerModel WHERE regionId = ? AND hash = ?", regionId, hash)
        RoomRows.exec(db, "DELETE FROM poiLightModel WHERE requestRegionId = ? AND hash = ?", regionId, hash)
        RoomRows.exec(db, "DELETE FROM photoModel WHERE requestRegionId = ? AND hash = ?", regionId, hash)
        RoomRows.exec(db, "DELETE FROM bookingMenuModel WHERE regionId = ? AND hash = ?", regionId, hash)
        RoomRows.exec(db, "DELETE FROM offerBadgeModel WHERE regionId = ? AND hash = ?", regionId, hash)
        RoomRows.exec(db, "DELETE FROM filterBarOptionModel WHERE regionId = ? AND hash = ?", regionId, hash)
        RoomRows.exec(db, "DELETE FROM hideAndSelectedSearchOptionModel WHERE regionId = ? AND hash = ?", regionId, hash)
    }

    override suspend fun getPoiLights(regionId: Int, hash: String, parentId: Int): List<PoiLightModel> = db.runDao {
        RoomRows.query(db, PoiLightModel::class.java,
            "SELECT * FROM poiLightModel WHERE requestRegionId = ? AND hash = ? AND parentId = ? ORDER BY indexInResponse ASC",
            regionId, hash, parentId)
    }

    override suspend fun getPhotos(regionId: Int, hash: String, parentId: Int): List<PhotoModel> = db.runDao {
        RoomRows.query(db, PhotoModel::class.java,
            "SELECT * FROM photoModel WHERE requestRegionId = ? AND hash = ? AND parentId = ? ORDER BY indexInResponse ASC",
            regionId, hash, parentId)
    }

    /**
     * bookingMenuId is the menu's own id, as stored by insertOffer, not the parentId used for POIs
     * and photos.
     */
    override suspend fun getOfferBadges(regionId: Int, hash: String, bookingMenuId: Int): List<OfferBadgeModel> = db.runDao {
        RoomRows.query(db, OfferBadgeModel::class.java,
            "SELECT * FROM offerBadgeModel WHERE regionId = ? AND hash = ? AND bookingMenuId = ? ORDER BY indexInResponse ASC",
            regionId, hash, bookingMenuId)
    }

    companion object {
        /**
         * The marks bind in the order regionId, isRelated, hash. Both getPagingSource and
         * getOffers pass their values in that order.
         */
        private const val OFFERS =
            "SELECT * FROM offerModel WHERE regionId = ? AND isRelated = ? AND hash = ? ORDER BY indexInResponse ASC"

        /**
         * Returns an empty list because this DAO declares no type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
