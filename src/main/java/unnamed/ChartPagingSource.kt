package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norvitix.android.network.models.ChartSR1Model
import com.belritec.util.Log

class ChartPagingSource(val repository: ChartDataSource) :
    PagingSource<Int, ChartSR1Model.ChartSR1ItemModel>() {

    companion object {
        const val PAGE_SIZE = 30
        const val STARTING_PAGE = 0
    }

    override fun getRefreshKey(state: PagingState<Int, ChartSR1Model.ChartSR1ItemModel>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return refreshKey(state)
    }

    /**
     * Derives the anchor page's key from its neighbours: prevKey 3 gives 4, otherwise nextKey 5
     * gives 4. With no anchor it yields null, so load starts at STARTING_PAGE.
     */
    fun refreshKey(
        state: PagingState<Int, ChartSR1Model.ChartSR1ItemModel>
    ): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?:
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    private val tag: String = javaClass.simpleName

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChartSR1Model.ChartSR1ItemModel> {
        // If params.key is null, it is the first load, so we start loading with STARTING_PAGE
        val page = params.key ?: STARTING_PAGE
        val response = repository.fetchChart(page)
        // The date is handed on before the items are checked, even when the response is null.
        repository.updateDate(response?.date)

        val nextKey = if (response?.items.isNullOrEmpty()) {
            null
        } else {
            page.plus(1).times(PAGE_SIZE)
        }
        return try {
            // A null response or null items list throws here and comes back as LoadResult.Error,
            // not as an empty page.
            LoadResult.Page(
                data = response?.items!!,
                prevKey = if (page == STARTING_PAGE) null else page - 1,
                nextKey = null
            )
        } catch (e: Exception) {
            Log.d("loadmore:${e.message}")
            LoadResult.Error(e)
        }
    }
}
