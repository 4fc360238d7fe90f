/*
 * Loads pages of a user's photos or videos for Paging and mirrors the accumulated items, the total
 * count and an empty-first-page flag into the flows and LiveData that the caller passes in. load
 * gets each page through fetchPage, which uses the video endpoint only when mediaType is
 * "JOURNAL_VIDEO_TYPE" and the photo endpoint otherwise. The key is an item offset, not a page
 * index. A refresh always restarts at offset 0, and that load clears the shared list.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norvitix.android.network.models.MediaListResponse
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.services.UserPrefService
import com.belritec.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.Response

class MediaPagingSource(
    private val apiService: UserPrefService?,
    private val rows: Int = 15,
    private val entryPoint: String,
    private val ssoUserId: String,
    private val poiId: String?,
    private val mediaType: String,
    private val mediaListFlow: MutableStateFlow<ArrayList<PhotoModel>>,
    private val resultEmptyStateFlow: MutableSharedFlow<Boolean>,
    private val mediaCount: MutableLiveData<Int>,
) : PagingSource<Int, PhotoModel>() {

    /**
     * Refresh always starts again from offset 0, which makes load reset mediaCount and
     * mediaListFlow.
     */
    override fun getRefreshKey(state: PagingState<Int, PhotoModel>): Int? = 0

    private suspend fun fetchPage(page: Int, pageSize: Int): Response<MediaListResponse>? {
        return if (mediaType == "JOURNAL_VIDEO_TYPE") {
            apiService?.getUserVideoList(entryPoint, ssoUserId, page, pageSize)
        } else {
            apiService?.getUserPhotoList(entryPoint, ssoUserId, poiId, page, pageSize)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhotoModel> {
        return try {
            val currentPage = params.key ?: 0
            val pageSize = rows
            val response = fetchPage(currentPage, pageSize)

            if (response == null || !response.isSuccessful || response.body() == null) {
                // A null apiService gives a null response, which is reported as code -1.
                val code = response?.code() ?: -1
                return LoadResult.Error(IllegalStateException("$code"))
            }

            val result = response.body()

            if (currentPage == 0) {
                mediaCount.value = result?.count ?: 0
                mediaListFlow.update { arrayListOf() }
            }

            val fetchedList = result?.results ?: emptyList()
            if (fetchedList.isNotEmpty()) {
                mediaListFlow.update {
                    // Builds a new ArrayList of copies of the current items followed by the
                    // fetched ones, so collectors receive a new list instance.
                    val newState = mediaListFlow.value.map { it.copy() }
                    ArrayList<PhotoModel>().apply {
                        addAll(newState)
                        addAll(fetchedList)
                    }
                }
            }

            // Emits true only when the first page is empty. Every other load emits false.
            resultEmptyStateFlow.emit(currentPage == 0 && fetchedList.isEmpty())

            LoadResult.Page(
                data = fetchedList,
                prevKey = null,
                nextKey = if (fetchedList.size == rows) currentPage + rows else null
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so it is not turned into a load error.
            if (e is CancellationException) throw e
            Log.d(e.message)
            LoadResult.Error(IllegalStateException("-1", e))
        }
    }
}
