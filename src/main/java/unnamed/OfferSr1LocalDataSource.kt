/*
 * Serves offer, filter, search-option, photo, badge and remote-key data from a Room database,
 * meeting the OfferSr1DataSource contract without any network access. Offer queries and writes go
 * to the offer DAO, and remote-key reads and writes go to a second DAO taken from the same
 * database. Every DAO call made from a suspend method is first moved onto ioDispatcher, which
 * defaults to Dispatchers.IO. getPagingSource is not suspend and hands back the DAO's PagingSource
 * directly. Callers can group several writes atomically with runInTransaction, while fetchOfferSr1
 * always yields null.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.room.withTransaction

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.OfferBadgeModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.offers.offersr1.data.db.OfferSr1Db
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferSr1Model

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Local data source for Offer SR1 data with Room database
 */
class OfferSr1LocalDataSource(
    private val offerSr1Db: OfferSr1Db,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : OfferSr1DataSource {

    /**
     * Both DAOs come from offerSr1Db, so a transaction opened through withTransaction on that
     * database covers writes made through either of them.
     */
    private val offerDao: OfferSr1Dao = offerSr1Db.offerSr1Dao()
    private val remoteKeyDao: RemoteKeyRepository = offerSr1Db.offerSr1SearchDao()

    // ========== Offer Operations ==========

    override fun getPagingSource(categoryId:Int,  searchKeywords: String): PagingSource<Int, OfferModel> {
        // The paging query passes false as the second DAO argument, while getOffers passes true
        // for the same category and keywords, so the two reads differ in that flag.
        return offerDao.getPagingSource(categoryId, false,  searchKeywords)
    }

    override suspend fun getOffers(params: Map<String, String>, category:Int, searchKeywords: String): List<OfferModel> =
        withContext(ioDispatcher) {
            offerDao.getOffers(category,  true, searchKeywords)
        }

    override suspend fun getSearchOptions(category:Int, searchKeywords: String): List<HideAndSelectedSearchOptionModel> =
        withContext(ioDispatcher) {
            offerDao.getSearchOptions(category, searchKeywords)
        }

    override suspend fun getFilterOptions(category:Int, searchKeywords: String): List<FilterBarOptionModel> =
        withContext(ioDispatcher) {
            offerDao.getFilterOptions(category, searchKeywords)
        }

    // ========== Remote Key Operations ==========

    override suspend fun getRemoteKey(category: String): RemoteKeyModel? =
        withContext(ioDispatcher) {
            // The result is nullable and is simply whatever the key DAO returns for this category
            // string.
            remoteKeyDao.loadKey(category)
        }

    /**
     * Stores the key through the key DAO. Use deleteRemoteKey with the same category string to
     * remove it again.
     */
    override suspend fun insertRemoteKey(remoteKey: RemoteKeyModel): Unit =
        withContext(ioDispatcher) {
            remoteKeyDao.saveKey(remoteKey)
        }


    override suspend fun deleteOfferByCategory(
        categoryId: Int,
        page:Int
    ): Boolean {
        withContext(ioDispatcher) {

            // The single delete call is wrapped in a Room transaction, so either the whole delete
            // is committed or nothing is.
            offerSr1Db.withTransaction {

                offerDao.deleteByCategory(categoryId, page)

            }
        }
        // The result does not report how many rows were removed. A delete that fails throws out of
        // withContext before this line is reached, so false is never returned.
        return true
    }

    override suspend fun replaceOffersTransaction(
        categoryId: Int,
        page: Int
    ): Boolean {
        withContext(ioDispatcher) {

            // Unlike deleteOfferByCategory, this call is not wrapped in withTransaction here. To
            // combine it with other writes, call it inside runInTransaction.
            offerDao.replaceByCategory(categoryId,page)

        }
        return true
    }

    override suspend fun insertOfferAndSos(response: OfferSr1Model, id: Int, categories: String): Unit =
        withContext(ioDispatcher) {
            // Hands the whole response model to the DAO together with the id and categories it
            // should be stored under.
            offerDao.insertOffer(response, id, categories)
        }

    override suspend fun insertOffer(offers: List<OfferModel>): Unit = withContext(ioDispatcher) {
        offerDao.insertOffers(offers)
    }

    override suspend fun deleteRemoteKey(category: String): Unit = withContext(ioDispatcher) {
        remoteKeyDao.deleteKey(category)
    }

    override suspend fun deleteOffers(id: Int, categories: String): Unit = withContext(ioDispatcher) {
        offerDao.deleteOffers(id, categories)
    }

    /**
     * Room commits when the block returns normally. If the block throws, Room rolls the
     * transaction back and rethrows the exception to the caller.
     */
    override suspend fun <R> runInTransaction(block: suspend () -> R): R =
        withContext(ioDispatcher) { offerSr1Db.withTransaction(block) }

    /**
     * getPoiLights, getPhotos and getOfferBadges all read rows by the same id, categories and page
     * values.
     */
    override suspend fun getPoiLights(id: Int, categories: String, page: Int): List<PoiLightModel> = withContext(ioDispatcher) {
        offerDao.getPoiLights(id, categories, page)
    }

    override suspend fun getPhotos(id: Int, categories: String, page: Int): List<PhotoModel> = withContext(ioDispatcher) {
        offerDao.getPhotos(id, categories, page)
    }

    override suspend fun getOfferBadges(id: Int, categories: String, page: Int): List<OfferBadgeModel> =
        withContext(ioDispatcher) {
            offerDao.getOfferBadges(id, categories, page)
        }

    // Not served by the local data source; always null.
    override suspend fun fetchOfferSr1(
        queryMap: Map<String, String>,
        categoryId: Int,
        page: Int,
        searchKeywords: String?,
        sortBy: String?,
        pageSize: Int,
        filterKeys: List<String>?
    ): Response<OfferSr1Model>? = null
}
