/*
 * Loads pages of premium SR1 POIs by offset from BookingService and publishes each successful
 * response into shared flows as a side effect. Each successful load replaces the whole
 * Sr1ListPoiModel, the visible filter-bar options and their FilterGroupModel items. It also
 * reports through resultEmptyStateFlow whether the first page came back empty. Keys are item
 * offsets starting at 0, with no backward paging. Failures become LoadResult.Error whose message
 * is the HTTP code, or -1.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.google.gson.Gson
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.network.services.BookingService
import com.belritec.util.Log

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import unnamed.FilterGroupItems.FilterGroupModel

class PremiumSr1PagingSource(
    private val bookingService: BookingService?,
    private val apiParams: Map<String, String>?,
    private val sr1ListPoiModelStateFlow: MutableStateFlow<Sr1ListPoiModel?>,
    private val filterBarStateFlow: MutableStateFlow<List<FilterBarOptionModel>?>,
    private val filterBarStateItemUIFlow: MutableStateFlow<List<FilterGroupModel>?>,
    private val resultEmptyStateFlow: MutableSharedFlow<Boolean>
) : PagingSource<Int, PoiModel>() {

    /**
     * Turns the anchor page back into its start offset; for example, pageSize 20 and nextKey 40
     * give 20. Load never sets a prevKey, so only the nextKey branch applies to pages from this
     * source.
     */
    override fun getRefreshKey(state: PagingState<Int, PoiModel>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        anchorPage.prevKey?.let {
            return it + state.config.pageSize
        }
        anchorPage.nextKey?.let {
            return it - state.config.pageSize
        }
        return null
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PoiModel> {
        return try {
            // A null key means the initial load, which starts at offset 0.
            val position = params.key ?: 0

            val response = bookingService?.getPremiumSr1List(
                position, params.loadSize, apiParams.orEmpty()
            )
            // A null service or a missing body also ends up here, reported as -1 when there is no
            // response to take a code from.
            if (response?.isSuccessful == false || response?.body() == null) {
                LoadResult.Error(IllegalStateException((response?.code() ?: -1).toString()))
            } else {
                Log.d("premiumSr1Data", Gson().toJson(response.body()))

                val sr1PoiData = response.body()
                sr1ListPoiModelStateFlow.value = sr1PoiData

                val filterBarOptions = sr1PoiData?.filterBarOptions
                // Hidden options are dropped, and an empty list is published when the response has
                // no options.
                val visibleFilterBarOptions = sr1PoiData?.filterBarOptions?.filter { !it.hide } ?: listOf()
                // An option group counts as selected when any of its options is selected
                visibleFilterBarOptions.forEach {
                    // This only ever sets the flag and never clears it. These are the same objects
                    // held by the model already put in sr1ListPoiModelStateFlow, so they change
                    // there as well.
                    if (it.options?.any { option -> option.selected } == true) {
                        it.selected = true
                    }
                }
                filterBarStateFlow.value = visibleFilterBarOptions

                // The FilterGroupModel items wrap the same option objects whose selected flags
                // were just updated.
                filterBarStateItemUIFlow.update {
                    val filterBarOptionsItems = filterBarOptions?.filter { !it.hide }?.map {
                        FilterGroupModel(it)
                    }?.toList()
                    filterBarOptionsItems ?: emptyList()
                }

                val results = sr1PoiData?.paginationResult?.results.orEmpty()
                // True only for an empty first page; later pages always emit false, for example
                // offset 60 with no results.
                resultEmptyStateFlow.emit(position == 0 && results.isEmpty())

                // A full page means more may follow: offset 0, loadSize 60 and 60 results give
                // nextKey 60, while 45 results end paging.
                LoadResult.Page(
                    data = results,
                    prevKey = null,
                    nextKey = if (results.size == params.loadSize) position + params.loadSize else null
                )
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of reporting an error page.
            if (exception is CancellationException) throw exception
            Log.d(exception.message)
            LoadResult.Error(IllegalStateException("-1", exception))
        }
    }
}
