/*
 * Pages news items from NewsSr1Api by offset: each key is the index of the first item to fetch,
 * and a page shorter than the requested load size ends paging. Only forward paging is offered,
 * because prevKey is always null. Failed or missing responses become errors whose message is the
 * HTTP status code, or -1.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1Model
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import com.belritec.util.Log
import retrofit2.Response

class NewsSr1PagingSource(
    private val core: NewsSr1Api?,
    private val size: Int,
    private val extraHeaders: Map<String, String>
) : PagingSource<Int, NewsSr1NewsModel>() {
    override fun getRefreshKey(state: PagingState<Int, NewsSr1NewsModel>): Int? {
        // Steps one page size back from the nearest page's next key; for example, with pageSize 20
        // and nextKey 40 the refresh starts at 20.
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { page ->
                page.prevKey?.plus(state.config.pageSize) ?: page.nextKey?.minus(state.config.pageSize)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsSr1NewsModel> {
        return try {
            val nextPage = if (params.key == null) 0 else params.key ?: 0
            // A null api gives a null response, which is reported below as error -1.
            val response: Response<NewsSr1Model>? = core?.fetchNewsList(
                extraHeaders,
                nextPage,
                params.loadSize,
                size)
            if (response?.isSuccessful == true) {
                val restaurants = response.body()?.paginationResult?.results ?: emptyList()
                return LoadResult.Page(
                    data = restaurants,
                    prevKey = null,
                    nextKey = if (restaurants.size ==  params.loadSize) {
                        // For example, offset 40 with loadSize 20 and 20 results gives a next key
                        // of 60.
                        nextPage + params.loadSize
                    } else {
                        null
                    }
                )
            } else {
                val failureStatusCode = response?.code() ?: -1
                LoadResult.Error(java.lang.IllegalStateException("$failureStatusCode"))
            }
        } catch (e: Exception) {
            Log.d(e.message)
            LoadResult.Error(java.lang.IllegalStateException("-1"))
        }
    }
}
