/*
 * Implements NewsSr1DataSource entirely against the local Room database, without any network call.
 * Each suspend method except fetchNewsDetail switches to ioDispatcher with withContext and
 * forwards to a single call on either the news DAO or the remote-key DAO. Both DAOs are taken from
 * db once, at construction. withTransaction runs a caller's block inside one Room transaction on
 * the same database, so several of these writes can be committed together. newsPagingSource is the
 * only non-suspending read: it hands the DAO's PagingSource straight to the Paging library.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.room.withTransaction
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.sr1.news.data.db.NewsSr1Db
import com.norvitix.android.ui.activity.sr1.news.data.db.NewsSr1NewsDao
import com.norvitix.android.ui.activity.sr1.news.data.db.NewsSr1RemoteKeyDao
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1Model
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * ioDispatcher defaults to Dispatchers.IO; passing another dispatcher, such as a test dispatcher,
 * changes where every DAO call below runs.
 */
class NewsSr1RepositoryImpl constructor(
    private val db: NewsSr1Db,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : NewsSr1DataSource {

    private val newsDao: NewsSr1NewsDao = db.newsDao()
    private val remoteKeyDao: NewsSr1RemoteKeyDao = db.remoteKeyDao()

    override suspend fun fetchSearchOptions(page: Int, keyword: String): List<HideAndSelectedSearchOptionModel> {
        return withContext(ioDispatcher) {
            newsDao.getHideAndSelectedSearchOptionModels(page, keyword)
        }
    }

    override suspend fun fetchFilterOptions(page: Int, keyword: String): List<FilterBarOptionModel> {
        return withContext(ioDispatcher) {
            newsDao.getFilterBarOptionModels(page, keyword)
        }
    }

    override suspend fun fetchRemoteKey(id: String): RemoteKeyModel? {
        return withContext(ioDispatcher) {
            remoteKeyDao.getKey(id)
        }
    }

    override suspend fun saveRemoteKey(model: RemoteKeyModel) {
        return withContext(ioDispatcher) {
            remoteKeyDao.insertKey(model)
        }
    }

    override suspend fun clearRemoteKeys(id: String) {
        return withContext(ioDispatcher) {
            remoteKeyDao.deleteKey(id)
        }
    }

    /**
     * Room's withTransaction commits only if block returns normally; if block throws, the
     * transaction is rolled back and the exception propagates to the caller, and block's return
     * value is passed back as R.
     */
    override suspend fun <R> withTransaction(block: suspend () -> R): R {
        return withContext(ioDispatcher) {
            db.withTransaction {
                block()
            }
        }
    }

    override suspend fun clearNews(categoryId: Int, keyword: String) {
        return withContext(ioDispatcher) {
            newsDao.deleteNews(categoryId, keyword)
        }
    }

    override suspend fun clearPoiList(categoryId: Int, keyword: String) {
        return withContext(ioDispatcher) {
            newsDao.deleteNewsPois(categoryId, keyword)
        }
    }

    override suspend fun saveNewsList(news: List<NewsSr1NewsModel>) {
        return withContext(ioDispatcher) {
            newsDao.insertNews(news)
        }
    }

    override suspend fun savePoiList(pois: List<PoiLightModel>) {
        return withContext(ioDispatcher) {
            newsDao.insertNewsPois(pois)
        }
    }

    /**
     * Only forwards id and keyword to removeAllModel; no model is passed in, so nothing new is
     * inserted here.
     */
    override suspend fun saveNews(id: Int, keyword: String) {
        return withContext(ioDispatcher) {
            newsDao.removeAllModel(id, keyword)
        }
    }

    override suspend fun saveNewsDetail(model: NewsSr1Model, id: Int, keyword: String) {
        return withContext(ioDispatcher) {
            newsDao.setNewsSr1Model(model, id, keyword)
        }
    }

    /**
     * The whole list goes to setRelatedOfferModels in one DAO call.
     */
    override suspend fun updateNews(item: List<NewsSr1NewsModel>) {
        return withContext(ioDispatcher) {
            newsDao.setRelatedOfferModels(item)
        }
    }

    /**
     * Not wrapped in withContext because it only builds the PagingSource; Paging runs the query
     * later. It passes false for the DAO's boolean argument, where fetchNews passes true.
     */
    override fun newsPagingSource(id: Int, keyword: String): PagingSource<Int, NewsSr1NewsModel> {
        return newsDao.getNewsPagingSource(id, false, keyword)
    }

    /**
     * headers is not used; the result comes only from the DAO, read with the flag set to true.
     */
    override suspend fun fetchNews(
        headers: Map<String, String>,
        id: Int,
        keyword: String
    ): List<NewsSr1NewsModel> {
        return withContext(ioDispatcher) {
            newsDao.getRelatedNewsList(id, true, keyword)
        }
    }

    override suspend fun fetchPoiList(offerId: Int, keyword: String, page: Int): List<PoiLightModel> {
        return withContext(ioDispatcher) {
            newsDao.getNewsPois(offerId, keyword, page)
        }
    }

    /**
     * Every parameter is ignored, and callers receive null whatever they pass.
     */
    override suspend fun fetchNewsDetail(
        headers: Map<String, String>,
        id: Int,
        page: Int,
        pageSize: Int,
        cancelLastRequestTag: Boolean,
        keyword: String?,
        referencePageSize: Int,
        referenceObjectIds: List<String>?,
        objectId: String?
    ): Response<NewsSr1Model>? {
        return null
    }
}
