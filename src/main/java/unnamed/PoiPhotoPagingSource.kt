/*
 * Loads a place's photos page by page from the restaurant service, using item offsets as paging
 * keys, and mirrors every loaded page into a shared state flow. A refresh resets that flow to the
 * new results, while other loads append to what it already holds. Each returned page's next key is
 * the offset just past it, and the refresh key is rebuilt from the page nearest the anchor
 * position.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.services.RestaurantService
import com.belritec.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.cancellation.CancellationException

class PoiPhotoPagingSource(
    private val restaurantService: RestaurantService?,
    private val poiId: Int,
    private val regionId: Int,
    private val source: String?,
    private val photoTypeId: String?,
    private val photoLisStateFlow: MutableStateFlow<ArrayList<PhotoModel>>
) : PagingSource<Int, PhotoModel>() {

    override fun getRefreshKey(state: PagingState<Int, PhotoModel>): Int? {
        return calculateRefreshKey(state)
    }

    /**
     * Because keys are offsets, a page reached by its previous key starts one page size later. For
     * example, prevKey 20 with page size 20 gives 40. Since load sets prevKey to null, its own
     * pages use the nextKey branch.
     */
    fun calculateRefreshKey(state: PagingState<Int, PhotoModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val prevKey = anchorPage?.prevKey
            val nextKey = anchorPage?.nextKey
            if (prevKey != null) {
                prevKey + state.config.pageSize
            } else if (nextKey != null) {
                nextKey - state.config.pageSize
            } else {
                null
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhotoModel> {

        try {
            val offset = params.key ?: 0
            // Loads at or beyond twice the load size request a double-sized page. With loadSize
            // 20, offset 0 requests 20 items, and offset 40 requests 40.
            val pageSize =
                if (offset >= params.loadSize * 2) params.loadSize * 2 else params.loadSize
            // A null service yields a null response, which leads to the error branch with code -1.
            val response =
                restaurantService?.getPoiPhoto(poiId, regionId, pageSize, offset, source, photoTypeId)

            return if (response != null && response.isSuccessful && response.body() != null) {

                val results = response.body()?.results ?: listOf()

                // Publishes a new list to the flow; a refresh starts it over.
                val photoList = if (params is LoadParams.Refresh) ArrayList<PhotoModel>() else ArrayList(photoLisStateFlow.value)
                photoList.addAll(results)
                photoLisStateFlow.value = photoList

                // A short page ends paging. For example, offset 40 with page size 40 and 40
                // results gives next key 80, but 39 results give null.
                LoadResult.Page(
                    data = results,

                    prevKey = null,

                    nextKey = if (results.size == pageSize) offset + pageSize else null
                )
            } else {
                // The error message carries the HTTP status code, or -1 when there was no
                // response.
                LoadResult.Error(IllegalStateException("${response?.code() ?: -1}"))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // turned into a load error.
            if (e is CancellationException) throw e
            Log.d(e.message)
            return LoadResult.Error(IllegalStateException("-1", e))
        }
    }
}
