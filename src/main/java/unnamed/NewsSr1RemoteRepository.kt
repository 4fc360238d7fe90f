/*
 * Fetches news from a NewsSearchService on the given dispatcher, which defaults to Dispatchers.IO.
 * Every paging, caching and remote-key operation of the data source does nothing and returns
 * nothing, an empty list or null. Only fetchNewsDetail and fetchNews call the service, and both
 * return null when it is absent. fetchNewsDetail picks one of three endpoints from hotType,
 * apiEntryPoint and searchMode, while fetchNews reads related news.
 */
package unnamed

import androidx.paging.PagingSource
import com.google.gson.Gson
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1Model
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1RelatedNewsModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class NewsSr1RemoteRepository(private val api: NewsSearchService?, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : NewsSr1DataSource {

    override suspend fun fetchSearchOptions(page: Int, query: String): List<HideAndSelectedSearchOptionModel> {
        return emptyList()
    }

    override suspend fun fetchFilterOptions(page: Int, query: String): List<FilterBarOptionModel> {
        return emptyList()
    }

    override suspend fun saveRemoteKey(remoteKeys: RemoteKeyModel) {
        return
    }

    override fun newsPagingSource(page: Int, query: String): PagingSource<Int, NewsSr1NewsModel>? {
        return null
    }

    override suspend fun clearRemoteKeys(query: String) {
        return
    }

    override suspend fun fetchRemoteKey(query: String): RemoteKeyModel? {
        return null
    }

    override suspend fun clearNews(page: Int, query: String) {
        return
    }

    override suspend fun clearPoiList(page: Int, query: String) {
        return
    }

    override suspend fun saveNewsList(list: List<NewsSr1NewsModel>) {
        return
    }

    override suspend fun savePoiList(list: List<PoiLightModel>) {
        return
    }

    override suspend fun fetchPoiList(page: Int, query: String, size: Int): List<PoiLightModel> {
        return emptyList()
    }

    override suspend fun saveNews(page: Int, query: String) {
        return
    }

    override suspend fun <R> withTransaction(block: suspend () -> R): R? {
        return null
    }

    override suspend fun saveNewsDetail(model: NewsSr1Model, page: Int, query: String) {
        return
    }

    override suspend fun updateNews(list: List<NewsSr1NewsModel>) {
        return
    }

    override suspend fun fetchNewsDetail(
            locale: Map<String, String>,
            startAt: Int, rows: Int,
            types: Int, hotType: Boolean,
            pageToken: String?, apiEntryPoint: Int,
            refreshStrategy: List<String>?,
            searchMode: String?
    ): Response<NewsSr1Model>? {
        // The request runs inside withContext, so the caller suspends on the dispatcher until the
        // service answers; unlike fetchNews, exceptions here are not caught and reach the caller.
        return withContext(dispatcher) {
            var response: Response<NewsSr1Model>? = null
            // With a null api the let block is skipped and response stays null.
            api?.let { api ->
                if (hotType) {
                    if (apiEntryPoint == 30) {
                        // Entry point 30 sends the parameters as a JSON body.
                        val temp = MapUtils.dispatch(arrayOf<Any?>(locale, locale), 666502985, -666502982, System.currentTimeMillis().toInt()) as MutableMap<String, Any>
                        temp["startat"] = startAt
                        temp["rows"] = rows
                        // Optional fields are added only when non-empty, so a null or empty
                        // pageToken or refreshStrategy is left out of the JSON rather than sent as
                        // null or an empty array.
                        if (!pageToken.isNullOrEmpty()) temp["pageToken"] = pageToken
                        temp["apiEntryPoint"] = apiEntryPoint
                        if (!refreshStrategy.isNullOrEmpty()) {
                            temp["excludedIds"] = refreshStrategy
                        }
                        // Gson serialises the map; for example startAt 0 and rows 20 produce the
                        // keys startat and rows in the UTF-8 JSON body.
                        val body = Gson().toJson(temp).toRequestBody("application/json; charset=utf-8".toMediaType())
                        response = api.searchPoiNewsPopular(body)
                    } else {
                        // Other hot entry points send locale, paging and page token as separate
                        // arguments instead of a body.
                        response = api.searchPoiNews(locale, startAt, rows, types, pageToken)
                    }
                } else {
                    var query = locale
                    // The match ignores case, so "HOT" or "Hot" also clears the locale map, while
                    // a null searchMode never matches and keeps the locale.
                    if (searchMode.equals("hot", ignoreCase = true)) {
                        query = emptyMap<String, String>()
                    }
                    response = api.searchNews(query, startAt, rows, types, pageToken, searchMode)
                }
            }
            return@withContext response
        }
    }

    override suspend fun fetchNews(
            locale: Map<String, String>,
            page: Int, query: String
    ): List<NewsSr1NewsModel>? {
        return withContext(dispatcher) {
            try {
                api?.let { api ->
                    val response = api.searchRelatedNews(locale)
                    // A null response or a null body also fails this check, so only a
                    // NewsSr1RelatedNewsModel body yields its results list.
                    if (response?.body() is NewsSr1RelatedNewsModel) {
                        return@withContext (response?.body() as NewsSr1RelatedNewsModel).results
                    } else {
                        return@withContext null
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call is swallowed and reported as null, the same as a
                // body of the wrong type.
                return@withContext null
            }
        }


    }
}
