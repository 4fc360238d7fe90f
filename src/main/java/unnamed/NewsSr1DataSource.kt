/*
 * Declares suspend operations that clear, save, fetch and page news, POI lists, remote keys, news
 * detail, and search and filter options for one source. Many fetches return nullable results, so
 * callers have to handle null.
 */
package unnamed

import androidx.paging.PagingSource

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1Model
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel

import retrofit2.Response

/**
 * One news search source (NewsSr1RepositoryImpl: Room; NewsSr1RemoteRepository: the search API); NewsSr1RemoteMediator
 * and NewsSr1UseCaseImpl use both.
 * Remote keys and cleared data are scoped by feedType, and news and POIs also by poiId.
 */
interface NewsSr1DataSource {
    suspend fun clearNews(poiId: Int, feedType: String)
    suspend fun saveNewsList(newsList: List<NewsSr1NewsModel>)
    suspend fun updateNews(news: List<NewsSr1NewsModel>)
    suspend fun saveNews(poiId: Int, feedType: String)
    /**
     * Returns a Paging source keyed by Int pages for one POI and feed type; the declared type
     * allows null.
     */
    fun newsPagingSource(
        poiId: Int, feedType: String
    ): PagingSource<Int, NewsSr1NewsModel>?
    suspend fun fetchPoiList(poiId: Int, poiIds: String, poiNum: Int): List<PoiLightModel>?
    suspend fun savePoiList(poiList: List<PoiLightModel>)
    suspend fun clearPoiList(poiId: Int, feedType: String)
    suspend fun fetchRemoteKey(feedType: String): RemoteKeyModel?
    suspend fun saveRemoteKey(remoteKeyModel: RemoteKeyModel)
    suspend fun clearRemoteKeys(feedType: String)
    /**
     * Both the Response and its absence are possible, so callers need to check for null and then
     * check the response's success and body. Paging comes from page and pageSize, and the
     * remaining arguments narrow or label the search.
     */
    suspend fun fetchNewsDetail(params: Map<String, String>, poiId: Int, page: Int, pageSize: Int, keepPhotoRating: Boolean, poiName: String?, cuisineId: Int, cuisineNames: List<String>?, sr1FilterName: String?): Response<NewsSr1Model>?
    suspend fun fetchSearchOptions(poiId: Int, source: String): List<HideAndSelectedSearchOptionModel>
    /**
     * Stores a fetched detail model under the given poi id and feed type.
     */
    suspend fun saveNewsDetail(newsSRModel: NewsSr1Model, poiId: Int, feedType: String)
    suspend fun fetchFilterOptions(poiId: Int, source: String): List<FilterBarOptionModel>
    /**
     * The query is passed as a string map, and the result is scoped by poi id and feed type.
     */
    suspend fun fetchNews(params: Map<String, String>, poiId: Int, feedType: String): List<NewsSr1NewsModel>?
    suspend fun <R> withTransaction(body: (suspend () -> R)): R?
}
