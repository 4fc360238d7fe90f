/*
 * Local-storage side of an explore data source, backed by a Room database. Each suspend method
 * moves one DAO or remote-key call onto ioDispatcher with withContext, so callers need not pick a
 * thread themselves. Almost every call is keyed by the same type and keyword pair, which selects
 * the stored options, POIs, photos and labels to read or replace. runInTransaction lets a caller
 * group several of these writes into one Room transaction. getPois is the one read that returns a
 * PagingSource directly instead of a loaded list.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.room.withTransaction

import com.norvitix.android.network.models.ExploreLabelModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.db.HomeExploreEatWhereDb
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * ioDispatcher defaults to Dispatchers.IO, and a caller such as a test may pass another dispatcher
 * to control where the database work runs.
 */
class HomeExploreEatWhereRepositoryImpl(
    private val db: HomeExploreEatWhereDb, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    ExploreDataSource {

    /**
     * Both handles are read from db once at construction, so every method here shares the same DAO
     * and remote-key repository instances.
     */
    private val dao = db.homeExploreEatWhereDao
    private val remoteKeyRepository = db.getRemoteKeyRepository()

    override suspend fun getHideAndSelectedSearchOptions(
        type: Int,
        keyword: String
    ): List<HideAndSelectedSearchOptionModel> {
        return withContext(ioDispatcher) {
            dao.getHideAndSelectedSearchOptions(type, keyword)
        }
    }

    override suspend fun getFilterBarOptions(
        type: Int,
        keyword: String
    ): List<FilterBarOptionModel> {
        return withContext(ioDispatcher) {
            dao.getFilterBarOptions(type, keyword)
        }
    }

    /**
     * A null result from loadKey is passed through unchanged, and the nullable return type allows
     * a missing key.
     */
    override suspend fun getRemoteKey(key: String): RemoteKeyModel? {
        return withContext(ioDispatcher) {
            remoteKeyRepository.loadKey(key)
        }
    }

    override suspend fun insertRemoteKey(remoteKey: RemoteKeyModel) {
        withContext(ioDispatcher) {
            remoteKeyRepository.saveKey(remoteKey)
        }
    }

    override suspend fun deleteRemoteKey(key: String) {
        withContext(ioDispatcher) {
            remoteKeyRepository.deleteKey(key)
        }
    }

    /**
     * The block runs inside Room's withTransaction, so if it throws, the writes it made through
     * this database are rolled back together rather than left half applied.
     */
    override suspend fun <R> runInTransaction(block: suspend () -> R): R {
        return withContext(ioDispatcher) {
            db.withTransaction { block() }
        }
    }

    override suspend fun clearSearchOptions(
        type: Int,
        keyword: String
    ) {
        withContext(ioDispatcher) {
            dao.clearSearchOptions(type, keyword)
        }
    }

    override suspend fun savePois(pois: List<PoiLightModel>) {
        withContext(ioDispatcher) {
            dao.insertPois(pois)
        }
    }

    override suspend fun deletePois(
        type: Int,
        keyword: String
    ) {
        withContext(ioDispatcher) {
            dao.deletePois(type, keyword)
        }
    }

    override suspend fun getEatWhere(
        queryMap: Map<String, String>,
        type: Int, page: Int, pageSize: Int, flag: Boolean, keyword: String?, sortType: Int, ids: List<String>?
    ): Response<HomeExploreEatWhereModel>? {
        return null
    }

    override suspend fun saveEatWhere(
        model: HomeExploreEatWhereModel,
        type: Int, keyword: String
    ) {
        withContext(ioDispatcher) {
            dao.insertEatWhere(model, type, keyword)
        }
    }

    /**
     * This method is not suspend and does no dispatcher switch; it hands back the DAO's
     * PagingSource for the Paging library to load from.
     */
    override fun getPois(type: Int, keyword: String): PagingSource<Int, PoiLightModel> {
        return dao.getPagingPois(type, keyword)
    }

    override suspend fun getPoisPage(type: Int, keyword: String, page: Int): List<PoiLightModel> {
        return withContext(ioDispatcher) {
            dao.getPoisPage(type, keyword, page)
        }
    }

    override suspend fun getPhotos(type: Int, keyword: String, poiId: Int): List<PhotoModel> {
        return withContext(ioDispatcher) {
            dao.getPhotos(type, keyword, poiId)
        }
    }

    override suspend fun getExploreLabels(
        type: Int,
        keyword: String,
        poiId: Int
    ): List<ExploreLabelModel> {
        return withContext(ioDispatcher) {
            // This call and getFeaturedExploreLabels use the same DAO query and differ only in
            // this last argument, 0 here and 1 there.
            dao.getLabels(type, keyword, poiId, 0)
        }
    }

    override suspend fun savePlaceholderPoi(
        type: Int, keyword: String
    ) {
        withContext(ioDispatcher) {
            // The POI is built from the fixed value -1 plus the given type and keyword, and it is
            // stored through the same insertPois path that savePois uses.
            dao.insertPois(listOf(PoiLightModel(-1, type, keyword)))
        }
    }

    override suspend fun getFeaturedExploreLabels(
        type: Int,
        keyword: String,
        poiId: Int
    ): List<ExploreLabelModel> {
        return withContext(ioDispatcher) {
            // The only difference from getExploreLabels is the final argument, 1, passed to the
            // shared getLabels query.
            dao.getLabels(type, keyword, poiId, 1)
        }
    }


}
