/*
 * Loads a region's vote listing page by page for Paging 3, using Int keys that advance by rows.
 * Each load calls fetchPage with the shared pageToken and returns the POIs as a forward-only page.
 * It also reports through resultEmptyStateFlow whether the first page came back empty.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.network.services.VoteService
import com.belritec.util.Log

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow

import retrofit2.Response

@Suppress("DEPRECATION", "NewApi")
class VotePagingSource(
    private val voteService: VoteService?,
    private val rows: Int =20,
    private val regionId: Int,
    private val pageToken: MutableLiveData<String?>,
    private val resultEmptyStateFlow: MutableSharedFlow<Boolean>
) : PagingSource<Int, PoiModel>() {
    override fun getRefreshKey(state: PagingState<Int, PoiModel>): Int? {
        return refreshKey(state)
    }

    fun refreshKey(state: PagingState<Int, PoiModel>): Int? {
        // A refresh always starts over from key 0, which also makes load clear pageToken before
        // the request.
        return 0
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PoiModel> {
        return try {
            val pageNumber = params.key ?: 0
            if(pageNumber == 0) {
                pageToken.value = null
            }
            val response = fetchPage(pageNumber, rows)
            if(response?.isSuccessful == true && response.body() != null) {
                val pois = response.body()?.paginationResult?.results.orEmpty()
                resultEmptyStateFlow.emit(pageNumber == 0 && pois.isEmpty())
                // Only a full page gets a next key, equal to the current key plus rows: with rows
                // 20 the keys run 0, 20, 40. A shorter page ends the list, and there is never a
                // previous key.
                LoadResult.Page(pois, null, if(pois.size == rows)(pageNumber + rows) else null)
            } else {
                // A failed call, a null body or a null voteService becomes an error whose message
                // is the HTTP code, or -1 when there is no response.
                LoadResult.Error(IllegalStateException("${response?.code() ?: -1}"))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the paging coroutine stops instead of reporting a load
            // error.
            if (e is CancellationException) throw e
            Log.d(e.message)
            LoadResult.Error(IllegalStateException("-1", e))
        }
    }

    private suspend fun fetchPage(
        page: Int,
        rows: Int
    ): Response<Sr1ListPoiModel>? {
        return voteService?.getVoteListing(
            regionId,
            page,
            rows,
            null,
            null,
            true,
            pageToken.value,
            false)
    }
}
