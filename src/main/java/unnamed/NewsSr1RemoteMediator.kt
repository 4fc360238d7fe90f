/*
 * Supplies a Paging RemoteMediator for news search results, backed by a local cache. Each load
 * builds a cache key from the query parameters and, on APPEND, reads the stored next offset. It
 * then calls the news source, stamps every item and filter option with region, hash and position,
 * and saves the page and a new remote key in one transaction. Mutable fields carry the page token,
 * entry point, order, running index and collected search ids between calls, and REFRESH resets
 * them. When a listing runs out, the mediator can switch to a suggestion mode (entry point 30) or
 * a "hot" order that restarts at offset 0.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import com.belritec.util.Log

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

private const val TAG = "NewsSr1RemoteMediator"

/**
 * keyApi is used for remote keys, transactions and the cached news and options; newsApi is used
 * only for the network fetch. The three MutableStateFlows are shared with callers and written from
 * inside load.
 */
@ExperimentalPagingApi
class NewsSr1RemoteMediator(
    private val keyApi: NewsSr1DataSource,
    private val newsApi: NewsSr1DataSource,
    private val filterBarState: MutableStateFlow<kotlin.collections.List<FilterBarOptionModel>>,
    private val hideSearchState: MutableStateFlow<kotlin.collections.List<HideAndSelectedSearchOptionModel>>,
    private val disableLoadingFromFirstLoadButton: MutableStateFlow<Boolean>,
    private val queryParams: Map<String, String>,
    private val regionId: Int,
    private val isSuggestion: Boolean,
    private val getSrDynAbTestSessionIdFromRamEntry: () -> String,
    private val rows: Int,
    private val tracker: NewsSr1SearchTracker,
    private val shouldStartAtFirstPage: Boolean,
    private val onFirstLoadSuccessful: () -> Unit
) : RemoteMediator<Int, NewsSr1NewsModel>() {
    
    /**
     * One-based counter sent to the tracker. It is post-incremented on each successful response
     * and reset to 1 on REFRESH.
     */
    private var numberOfCallingTrackingEvent = 1

    /**
     * Holds the token from the last response and is sent with the next request. A null or blank
     * token marks the end of the current listing and drives the mode switches and the
     * end-of-pagination decision below.
     */
    private var pageToken: String? = null
    /**
     * Starts at 0 and becomes 30 once the suggestion switch is saved. While it is 30, search ids
     * are no longer collected and a placeholder may be produced for an empty first page.
     */
    private var apiEntryPoint: Int = 0
    /**
     * Stays null until the "hot" switch sets it. From then on, every item is stamped with entry
     * point 30.
     */
    private var order: String? = null
    /**
     * Running position of items since the last refresh, used as each item's indexInResponse. A
     * value of 0 after a page is processed means no item has arrived since the refresh, this page
     * included.
     */
    private var currentItemIndex: Int = 0
    /**
     * Collects the search ids of items received while apiEntryPoint is not 30. The whole list is
     * sent with every request and cleared on REFRESH.
     */
    private val _cumulativeSearchIds: MutableList<String> = mutableListOf()

    /**
     * With shouldStartAtFirstPage false, Paging skips the startup REFRESH and shows whatever is
     * already cached.
     */
    override suspend fun initialize(): InitializeAction =
        if (shouldStartAtFirstPage) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, NewsSr1NewsModel>
    ): MediatorResult {
        try {
            /************************************************************************************
             * Step 1  Key generation is to be done with queryParams
             ************************************************************************************/
            Log.d(TAG, "loadType: $loadType")
            // Removes every "geo" key, ignoring case, and uses Map.toString as the cache key, e.g.
            // {q=tea, geo=5} gives "{q=tea}". Queries that differ only in geo therefore share
            // remote keys, news and filter options.
            val hash = queryParams.filterKeys { !it.equals("geo", ignoreCase = true) }.toString()
            
            /************************************************************************************
             * Step 2-1 Key retrieval when loadType == REFRESH :
             *          reset currentItemIndex, tracking counter, apiEntryPoint,
             *          cumulative search ids and order, then start at 0
             *
             * Step 2-2 Key retrieval when loadType == APPEND :
             *          In general case ,this step is to load cached remoteKey from db
             *          But for special case : first load button , just reset the flag and return
             *
             * Step 2-3 Get remoteKey successfully, call api to retrive news list by providing remoteKey
             **************************************************************************************/
            val nextKey = when (loadType) {
                // Resets all per-query state, so the request starts at offset 0 with entry point 0
                // and no token, order or search ids.
                LoadType.REFRESH -> {
                    currentItemIndex = 0
                    pageToken = null
                    numberOfCallingTrackingEvent = 1
                    apiEntryPoint = 0
                    _cumulativeSearchIds.clear()
                    order = null

                    null
                }
                // Only APPEND and REFRESH ever fetch data.
                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    // The flag is set by a refresh that returned real items (see below). The next
                    // APPEND is then consumed once: the flag is cleared, Success is reported with
                    // more data pending, and no request is made.
                    if (disableLoadingFromFirstLoadButton.value) {
                        disableLoadingFromFirstLoadButton.value = false
                        return MediatorResult.Success(endOfPaginationReached = false)
                    }
                    
                    // Reads the stored key for this hash, which may be null if none has been saved
                    // yet.
                    keyApi.withTransaction { keyApi.fetchRemoteKey(hash) }
                }
            }
            
            // A missing key gives offset 0; for example, a stored nextPageKey of 40 requests items
            // from offset 40.
            val startAt = nextKey?.nextPageKey ?: 0
            // A stored key with a null nextPageKey was saved when the end was reached, so loading
            // stops without a request. A missing key falls through instead and loads from 0.
            if (nextKey != null && nextKey.nextPageKey == null) {
                return MediatorResult.Success(endOfPaginationReached = true)
            } else {
                Log.d(TAG, "startAt: $startAt")
                Log.d(TAG, "apiEntryPoint: $apiEntryPoint")
                Log.d(TAG, "pageToken: $pageToken")
                
                /************************************************************************************
                 * Step 3 API call
                 ************************************************************************************/
                val response = newsApi.fetchNewsDetail(
                    queryParams, startAt, rows, regionId, isSuggestion,
                    pageToken, apiEntryPoint, _cumulativeSearchIds, order
                )
                // A null response yields an Error with message "-1". An unsuccessful response
                // yields an Error carrying the HTTP status code.
                if (response != null) {
                    if (response.isSuccessful) {
                        var newsSr1Model = response.body()
                        // The token is overwritten even when the body is null, which sets it to
                        // null.
                        pageToken = newsSr1Model?.paginationResult?.pageToken
                        
                        /************************************************************************************
                         * Step 4 Get RemoteMediator.MediatorResult.Success successfully by 'endOfPaginationReached'
                         ************************************************************************************/
                        
                        /************************************************************************************
                         * Step 5 Process data to get filterBarState
                         ************************************************************************************/
                        newsSr1Model?.let {
                            // Top-level options are numbered in response order. Each child is
                            // numbered within its parent and gets the parent's filterId as
                            // parentType, which the regrouping after the save relies on.
                            var counter = 0
                            it.filterBarOptions?.forEach {
                                it.indexInResponse = counter++
                                it.regionId = regionId
                                it.hash = hash
                                it.options?.forEachIndexed { index, filterBarOptionModel ->
                                    filterBarOptionModel.indexInResponse = index
                                    filterBarOptionModel.regionId = regionId
                                    filterBarOptionModel.hash = hash
                                    filterBarOptionModel.parentType = it.filterId ?: ""
                                }
                            }
                            
                            it.hideAndSelectedSearchOptions?.forEach {
                                it.regionId = regionId
                                it.hash = hash
                            }

                            // Every result is tagged with region, hash and position so the cached
                            // rows can be queried back by region and hash.
                            it.paginationResult?.results?.forEach { newsModel ->
                                if (apiEntryPoint != 30)
                                    newsModel.searchId?.let { searchId ->
                                        _cumulativeSearchIds.add(searchId)
                                    }
                                newsModel.relatedPois?.forEachIndexed { index, poiLightModel ->
                                    poiLightModel.indexInResponse = index
                                    poiLightModel.requestRegionId = regionId
                                    poiLightModel.parentId = newsModel.itemId
                                    poiLightModel.hash = hash
                                }
                                // The mode fields change only inside the later transaction, so the
                                // page that triggers a switch is still stamped with the old
                                // values.
                                newsModel.apiEntryPoint = if (order.equals("hot", ignoreCase = true)) 30 else apiEntryPoint
                                newsModel.regionId = regionId
                                // Keeps counting across pages; two pages of 20 items get indexes
                                // 0–19 and 20–39.
                                newsModel.indexInResponse = currentItemIndex++
                                newsModel.hash = hash
                            }
                        }

                        // Takes the value of the first header criterion named
                        // dedicatedPromotionId, ignoring case, or null if there is none.
                        val dedicatedPromotionId = newsSr1Model?.searchHeader?.criteria
                            ?.firstOrNull { it.name.equals("dedicatedPromotionId", ignoreCase = true) }
                            ?.value
                        // Reports the query's search keys plus a "startat" and a "rows" entry,
                        // each added by a nested addSearchKey call whose result is cast back to a
                        // list, along with the running counter.
                        tracker.trackSearch(
                            SearchKeyUtils.addSearchKey(
                                arrayOf<Any?>(
                                    SearchKeyUtils.addSearchKey(
                                        arrayOf<Any?>(
                                            SearchKeyFilters.searchKeysFromMap(queryParams),
                                            "startat", startAt.toString(), false, "", 4, null
                                        ),
                                        57188814, -57188804, 4
                                    ) as List<*>,
                                    "rows", rows.toString(), false, "", 4, null
                                ),
                                57188814, -57188804, 4
                            ) as List<SearchKeyInfo>,
                            dedicatedPromotionId,
                            regionId,
                            (numberOfCallingTrackingEvent++).toString(),
                            isSuggestion,
                            false,
                            getSrDynAbTestSessionIdFromRamEntry()
                        )

                        // These flags record whether this page triggers a switch to suggestion
                        // mode or to the "hot" order.
                        var isLoadSuggestion = false
                        var isLoadHottest = false
                        // Holds the raw results; loadResult may replace them with a one-item
                        // placeholder, and newsSr1Model is then rewritten so the placeholder is
                        // what gets cached.
                        val listContainingCurrentLoad = newsSr1Model?.paginationResult?.results
                        val loadResult =
                            when {
                                // Matches the first page after the suggestion switch (saved key 0,
                                // entry point 30) when nothing has arrived since the refresh and
                                // the page is empty; a placeholder built with -1 is cached.
                                startAt == 0
                                && currentItemIndex == 0
                                && (listContainingCurrentLoad.isNullOrEmpty()
                                    && apiEntryPoint == 30)-> {
                                    Log.d(TAG, "empty")
                                    // no result: placeholder item
                                    listOf(NewsSr1NewsModel(-1, regionId, hash, 0)).also { placeholder ->
                                        newsSr1Model = newsSr1Model?.let { model ->
                                            model.copy(paginationResult = model.paginationResult?.copy(results = placeholder))
                                        }
                                    }
                                }
                                // When a suggestion search is still at entry point 0 and its token
                                // is empty, the main listing is exhausted, so the mediator
                                // switches to suggestion mode; a placeholder built with -2 is
                                // cached if this page is empty.
                                isSuggestion
                                && apiEntryPoint != 30
                                && pageToken.isNullOrBlank() -> {
                                    Log.d(TAG, "loadSuggestion")
                                    isLoadSuggestion = true
                                    if (listContainingCurrentLoad.isNullOrEmpty())
                                        listOf(NewsSr1NewsModel(-2, regionId, hash, 0)).also { placeholder ->
                                            newsSr1Model = newsSr1Model?.let { model ->
                                                model.copy(paginationResult = model.paginationResult?.copy(results = placeholder))
                                            }
                                        }
                                    else listContainingCurrentLoad
                                }
                                // When a non-suggestion search has received no items since the
                                // refresh, is not yet ordered "hot" and has an empty token, it
                                // switches to the "hot" order, caching a placeholder built with -2
                                // if the page is empty.
                                !isSuggestion
                                && currentItemIndex == 0
                                && !order.equals("hot", ignoreCase = true)
                                && pageToken.isNullOrBlank() -> {
                                    Log.d(TAG, "loadHottest")
                                    isLoadHottest = true
                                    if (listContainingCurrentLoad.isNullOrEmpty())
                                        listOf(NewsSr1NewsModel(-2, regionId, hash, 0)).also { placeholder ->
                                            newsSr1Model = newsSr1Model?.let { model ->
                                                model.copy(paginationResult = model.paginationResult?.copy(results = placeholder))
                                            }
                                        }
                                    else listContainingCurrentLoad
                                }
                                else -> {
                                    // Handles an ordinary page; if no item has arrived since the
                                    // refresh, a placeholder built with -1 is cached instead.
                                    Log.d(TAG, "load count: ${listContainingCurrentLoad?.count() ?: 0}")
                                    (listContainingCurrentLoad ?: listOf()).let {
                                        // no result: placeholder item
                                        if (currentItemIndex == 0 && it.isEmpty()) {
                                            Log.d(TAG, "empty")
                                            listOf(NewsSr1NewsModel(-1, regionId, hash, 0)).also { placeholder ->
                                                newsSr1Model = newsSr1Model?.let { model ->
                                                    model.copy(paginationResult = model.paginationResult?.copy(results = placeholder))
                                                }
                                            }
                                        } else it
                                    }
                                }
                            }
                        
                        /************************************************************************************
                         * Special Step For first successful load
                         ************************************************************************************/
                        if (loadType == LoadType.REFRESH
                            && !isLoadSuggestion
                            && !isLoadHottest
                            && !listContainingCurrentLoad.isNullOrEmpty()) {
                            // Arms the flag that makes the next APPEND a no-op, but only for a
                            // refresh that returned real items without a mode switch.
                            Log.d(TAG, "disable loading for first load")
                            disableLoadingFromFirstLoadButton.value = true
                        }

                        /* step 4 */
                        val endOfPaginationReached =
                            when {
                                // Suggestion mode ends when its token runs out, and so does a
                                // plain search that is not switching to "hot". Every other case,
                                // including the page that triggers either switch, reports more
                                // data so Paging asks for another APPEND.
                                isSuggestion && apiEntryPoint == 30 -> pageToken.isNullOrEmpty()
                                !isSuggestion && !isLoadHottest -> pageToken.isNullOrEmpty()
                                else -> false
                            }

                        /* step 5 */
                        keyApi.withTransaction {
                            // clear the stored data of this query on refresh
                            if (loadType == LoadType.REFRESH) {
                                // Clearing inside the same transaction as the save replaces the
                                // old rows for this region and hash in one step on refresh.
                                keyApi.clearNews(regionId, hash)
                                keyApi.clearRemoteKeys(hash)
                            }
                            if (isLoadSuggestion) {
                                // The switch takes effect from the next request, which also sends
                                // the updated entry point or order.
                                apiEntryPoint = 30
                            }
                            if (isLoadHottest) {
                                order = "hot"
                            }

                            // The saved key is 0 after a switch, restarting the new mode at offset
                            // 0, and null at the end, which stops the next APPEND at the null-key
                            // check. Otherwise it is startAt plus the number of loaded items, e.g.
                            // 20 + 10 = 30, where a placeholder counts as one.
                            keyApi.saveRemoteKey(
                                RemoteKeyModel(
                                    hash,
                                    if (isLoadHottest || isLoadSuggestion)
                                        0
                                    else if (endOfPaginationReached)
                                        null
                                    else
                                        startAt + loadResult.count()
                                )
                            )
                            // Saves the model after any placeholder has been swapped in, so the
                            // cache holds the same list that was counted for the key.
                            newsSr1Model?.let { keyApi.saveNewsDetail(it, regionId, hash) }
                            filterBarState.update {
                                // Rebuilds the option tree from the cache: options with an empty
                                // parentType become top level, and each receives the options whose
                                // parentType equals its filterId.
                                keyApi.fetchFilterOptions(regionId, hash).let {
                                    it.filter { it.parentType.isEmpty() }.map { option ->
                                        option.copy(options = it.filter { it.parentType == option.filterId }.toMutableList())
                                    }
                                }
                            }
                            hideSearchState.update {
                                // Replaces the hide/selected options with those cached for this
                                // region and hash.
                                keyApi.fetchSearchOptions(regionId, hash)
                            }
                        }

                        // Reaching here means the page and its key are saved.
                        Log.d(TAG, "endOfPaginationReached: $endOfPaginationReached")

                        // Special Step For first successful load
                        if (loadType == LoadType.REFRESH
                            && !isLoadSuggestion
                            && !isLoadHottest
                            && loadResult.any { it.itemId > -1 }) {
                            // Fires only on a refresh without a mode switch that produced at least
                            // one item whose itemId is above -1.
                            Log.d(TAG, "enable loading for first load")
                            onFirstLoadSuccessful()
                        }
                        return MediatorResult.Success(
                            endOfPaginationReached = endOfPaginationReached
                        )
                    } else {
                        // error handling
                        return MediatorResult.Error(IllegalStateException("${response.code()}"))
                    }
                } else {
                    // error handling
                    return MediatorResult.Error(IllegalStateException("-1"))
                }
            }
        } catch (ioException: IOException) {
            // An IOException is reported the same way as a null response; other exceptions are not
            // caught here.
            return MediatorResult.Error(IllegalStateException("-1"))
        }
    }
}
