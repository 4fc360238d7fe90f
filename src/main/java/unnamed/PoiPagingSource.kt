/*
 * Loads offset-keyed pages of PoiModel rows from the user service for Paging. Each successful load
 * appends its rows to poiListStateFlow; a load at offset 0 first empties that list and publishes
 * the total count to poiCount. resultEmptyShareFlow gets true only when the offset-0 page is
 * empty. A failed response or thrown exception becomes LoadResult.Error with the HTTP code or
 * "-1", while cancellation is rethrown.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.PoiRootModel
import com.norvitix.android.network.services.UserPrefService
import com.belritec.util.Log

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import retrofit2.Response

class PoiPagingSource(
    private val apiService: UserPrefService?,
    private val rows: Int = 15,
    private val entryPoint: String?,
    private val ssoUserId: String,
    private val resultEmptyShareFlow: MutableSharedFlow<Boolean>,
    private val poiCount: MutableLiveData<Int>,
    private val poiListStateFlow: MutableStateFlow<ArrayList<PoiModel>>
) : PagingSource<Int, PoiModel>() {

    companion object {
        const val PERCENT_STEP = 8
    }

    /**
     * Refresh always restarts at offset 0, which also clears the accumulated list.
     */
    override fun getRefreshKey(state: PagingState<Int, PoiModel>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PoiModel> {
        try {
            val position = params.key ?: 0
            val response: Response<PoiRootModel>? =
                apiService?.getUserRestaurantPhotoList(entryPoint, ssoUserId, position, rows)
            if (response?.isSuccessful == true && response.body() != null) {
                val responseResultData: PoiRootModel? = response.body()
                val responseResultList: List<PoiModel> =
                    responseResultData?.results.orEmpty()
                if (position == 0) {
                    poiCount.value = responseResultData?.count
                    poiListStateFlow.update { ArrayList() }
                }
                //檢查資料是否為空
                resultEmptyShareFlow.emit(position == 0 && responseResultList.isEmpty())

                //把動態資料 responseResultList 加入 mutableData
                val mutableData = ArrayList(poiListStateFlow.value)
                // The list is copied and grown, so it holds every row loaded since the last
                // first-page load.
                mutableData.addAll(responseResultList)
                //刷新
                poiListStateFlow.update { mutableData }
                // With rows 15, a full page at 0 gives next key 15, and a shorter page ends
                // paging; a null prevKey means loading only goes forward.
                return LoadResult.Page(
                    data = responseResultList,
                    prevKey = null,
                    nextKey = if (responseResultList.size == rows) position + rows else null
                )
            } else {
                // A null apiService gives a null response, so the message is "-1"; otherwise it is
                // the HTTP status code.
                return LoadResult.Error(IllegalStateException(response?.code()?.toString() ?: "-1"))
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation is not turned into a load error.
            if (e is CancellationException) throw e
            Log.d(e.message)
            return LoadResult.Error(IllegalStateException("-1", e))
        }
    }
}
