/*
 * Loads pages of eating-place search results from a remote call into local storage for Paging 3,
 * keyed by a hash of the request parameters. Each load reads the stored remote key to get the next
 * offset and page token, then calls getEatWhere. It tags every result, photo, video, label and
 * filter option with region, hash and position. In one transaction it then replaces or adds to the
 * stored rows and the remote key, rebuilds the filter-option tree from storage and pushes it, with
 * the hide-and-selected options, into shared state flows. State that spans pages (loaded count,
 * search ids, search counter, entry point) is reset on each REFRESH.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import com.norvitix.android.network.models.ExploreLabelModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.belritec.util.Log
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.IOException

/**
 * RemoteMediator whose exploreDataSource holds stored POIs, remote keys and filter options, while
 * homeExploreEatWhereService makes the network request. loadedCount, endOfPagination and errorFlow
 * are shared with the caller and written here. pageNumber caps how far loading goes; at zero or
 * below, loading goes on as long as a page token comes back.
 */
@ExperimentalPagingApi
class HomeExploreEatWhereRemoteMediator(
    private val exploreDataSource: ExploreDataSource,
    private val homeExploreEatWhereService: ExploreDataSource,
    private val filterBarOptionsFlow: MutableStateFlow<List<FilterBarOptionModel>?>,
    private val hideAndSelectedFlow: MutableStateFlow<List<HideAndSelectedSearchOptionModel>?>,
    private val requestParams: Map<String, String>,
    private val regionId: Int,
    private val isNewSearch: Boolean,
    private val isMapView: Boolean,
    private val sessionIdProvider: () -> String,
    private val loadedCount: MutableStateFlow<Int>,
    private val endOfPagination: MutableStateFlow<Boolean>,
    private val errorFlow: MutableSharedFlow<Throwable>,
    private val rows: Int,
    private val pageNumber: Int,
    private val searchTracker: SearchResultListener?,
    /**
     * Whether to launch initial refresh.
     */
    private val launchInitialRefresh: Boolean,
    private val onFirstLoadEnable: () -> Unit
) : RemoteMediator<Int, PoiLightModel>() {

    // 999 marks the entry point used for an empty result
    private var apiEntryPoint = 0
    /**
     * One-based count of searches reported to searchTracker since the last REFRESH; it is passed
     * as text and then incremented.
     */
    private var searchCounter = 1
    /**
     * Search ids gathered from results while apiEntryPoint is not 999; sent with every request and
     * cleared on REFRESH.
     */
    private val searchIds: MutableList<String> = mutableListOf()

    /**
     * Lets the caller choose whether Paging starts with a REFRESH or shows stored rows until a
     * load is requested.
     */
    override suspend fun initialize(): InitializeAction {
       return if (launchInitialRefresh) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    /**
     * PREPEND returns Success at once; REFRESH and APPEND each make one request and store its
     * page. Only IOException is caught here. A missing or failed response also ends in Error,
     * after the exception is emitted on errorFlow.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PoiLightModel>
    ): MediatorResult {

        // Request hash, used as the key of the stored records; geo is left out
        val hash = requestParams.filterNot { (key) ->
            key.equals("geo", true)
        }.toString()

        // These stay null and 0 on REFRESH, or when no remote key is stored, so the request starts
        // from the first page.
        var pageToken: String? = null
        var startAt = 0
        var drainRemaining = false

        try {
            Log.d("HomeExploreEatWhereRemoteMediator", "loadType: $loadType")

            when (loadType) {
                LoadType.REFRESH -> {
                    // Resets all cross-page state so result indexes, search ids and the search
                    // counter restart for the new result set.
                    loadedCount.value = 0
                    searchCounter = 1
                    apiEntryPoint = 0
                    searchIds.clear()
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    // With pageNumber 0 and endOfPagination already set, this returns without a
                    // request, and endOfPaginationReached false leaves appending open.
                    var isLastPage =
                        (pageNumber == 0 && this@HomeExploreEatWhereRemoteMediator.endOfPagination.value)
                    if (isLastPage) {
                        return MediatorResult.Success(endOfPaginationReached = false)
                    } else {
                        // Reads the key the previous load stored under the same hash; if there is
                        // none, startAt stays 0 and pageToken stays null.
                        val remoteKey = exploreDataSource.runInTransaction {
                            exploreDataSource.getRemoteKey(hash)
                        }

                        if (remoteKey != null) {
                            pageToken = remoteKey.pageToken
                            startAt = remoteKey.nextPageKey ?: run {
                                // if load append, next page key is null, this is end of pagination
                                return MediatorResult.Success(endOfPaginationReached = true)
                            }
                        }
                    }
                }
            }

            Log.d("HomeExploreEatWhereRemoteMediator", "startAt: $startAt")
            Log.d("HomeExploreEatWhereRemoteMediator", "apiEntryPoint: $apiEntryPoint")
            Log.d("HomeExploreEatWhereRemoteMediator", "pageToken: $pageToken")
            // searchIds and apiEntryPoint carry state from earlier pages of this result set;
            // isNewSearch is sent as the personalized-retrieval flag.
            val response = homeExploreEatWhereService.getEatWhere(
                requestMap = requestParams,
                startAt = startAt,
                rows = rows,
                regionId = regionId,
                shouldPersonalizedWeightRetrieval = isNewSearch,
                pageToken = pageToken,
                apiEntryPoint = apiEntryPoint,
                searchIds = searchIds
            )

            if (response == null || !response.isSuccessful) {
                // The message holds the HTTP status code, or -1 when there is no response at all.
                val exception = IllegalStateException((response?.code() ?: -1).toString())
                errorFlow.emit(exception)
                return MediatorResult.Error(exception)
            }

            var eatWhereModel = response.body()
            // The returned token replaces the one used for this request and is the one stored in
            // the remote key.
            pageToken = eatWhereModel?.paginationResult?.pageToken

            // Tag filter options with their position, region and request hash
            var rootFilterIndex = 0
            // Roots get a running index across the response, while children and grandchildren get
            // an index within their parent. A child links to its parent by filterId and name,
            // which the rebuild below relies on. A child of a filter without a filterId gets an
            // empty parentType, so the rebuild treats it as a root.
            eatWhereModel?.filterBarOptions?.forEach { parentFilter: FilterBarOptionModel ->
                parentFilter.indexInResponse = rootFilterIndex++
                parentFilter.regionId = regionId
                parentFilter.hash = hash
                parentFilter.options?.forEachIndexed { subIndex, subFilter: FilterBarOptionModel ->
                    subFilter.indexInResponse = subIndex
                    subFilter.regionId = regionId
                    subFilter.hash = hash
                    subFilter.parentType = parentFilter.filterId ?: ""
                    subFilter.parentName = parentFilter.name
                    subFilter.options?.forEachIndexed { nestedIndex, nestedFilter: FilterBarOptionModel ->
                        nestedFilter.indexInResponse = nestedIndex
                        nestedFilter.regionId = regionId
                        nestedFilter.hash = hash
                        nestedFilter.parentType = subFilter.filterId ?: ""
                        nestedFilter.parentName = subFilter.name
                    }
                }
            }

            eatWhereModel?.hideAndSelectedSearchOptions?.forEach { model: HideAndSelectedSearchOptionModel ->
                model.regionId = regionId
                model.hash = hash
            }

            // indexInResponse comes from loadedCount, which keeps counting across pages since the
            // last REFRESH: a first page of 8 gets 0 to 7 and the next page starts at 8.
            val poiList = eatWhereModel?.paginationResult?.results?.onEach model@{
                // While apiEntryPoint is 999, the search ids of results are not added to
                // searchIds.
                if (apiEntryPoint != 999) {
                    // Don't track empty Poi
                    it.searchId?.let { id ->
                        searchIds.add(id)
                    }
                }

                it.apiEntryPoint = apiEntryPoint

                it.indexInResponse = loadedCount.value
                it.requestRegionId = regionId

                loadedCount.value = loadedCount.value + 1
                Log.d("HomeExploreEatWhereRepository", "fetchPoiList from mediator: ${it.indexInResponse}")
                it.hash = hash

                // A POI's parentId is its first photo's id, or 0 when it has no photos. Photos
                // link to that value, while videos and labels link to poiId.
                val firstPhotoId = it.explorePhotos?.firstOrNull()?.photoId ?: 0
                it.parentId = firstPhotoId
                it.explorePhotos?.forEachIndexed { index: Int, photo: PhotoModel ->
                    photo.priceAsFloat = photo.price?.toDouble() ?: 0.0
                    photo.username = photo.user?.username
                    photo.ssoUserId = photo.user?.ssoUserId
                    photo.avatarUrl = photo.user?.photo?.url
                    photo.hash = hash
                    photo.parentId = it.parentId
                    photo.indexInResponse = index
                    photo.requestRegionId = regionId
                }
                it.exploreVideos?.forEachIndexed { index: Int, video: PhotoModel ->
                    video.priceAsFloat = video.price?.toDouble() ?: 0.0
                    video.username = video.user?.username
                    video.ssoUserId = video.user?.ssoUserId
                    video.avatarUrl = video.user?.photo?.url
                    video.hash = hash
                    video.parentId = it.poiId
                    video.indexInResponse = index
                    video.requestRegionId = regionId
                }
                // Labels and sub-labels share ExploreLabelModel and are told apart by type 0 and
                // type 1.
                it.exploreLabels?.forEachIndexed { index: Int, label: ExploreLabelModel ->
                    label.requestRegionId = regionId
                    label.hash = hash
                    label.parentId = it.poiId
                    label.indexInResponse = index
                    label.type = 0
                }
                it.exploreSubLabels?.forEachIndexed { index: Int, label: ExploreLabelModel ->
                    label.requestRegionId = regionId
                    label.hash = hash
                    label.parentId = it.poiId
                    label.indexInResponse = index
                    label.type = 1
                }
            }
            var mergedList: List<PoiLightModel>? = poiList

            // Value of the first criterion named dedicatedPromotionId, matched ignoring case, or
            // null.
            val campaignLabel = eatWhereModel?.searchHeader?.criteria?.firstOrNull {
                it.name.equals("dedicatedPromotionId", true)
            }?.value

            // Reports the request as key=value entries, with startat and rows set to this page's
            // values. searchCounter is passed before it is incremented, so the first search after
            // a REFRESH is reported as "1".
            searchTracker?.onSearch(
                SearchKeyUtils.updateSearchKey(SearchKeyUtils.updateSearchKey(
                    requestParams.map { SearchKeyInfo(it.key + "=" + it.value, true) }.toMutableList(),
                    "startat", startAt.toString()), "rows", rows.toString()),
                campaignLabel,
                regionId,
                (searchCounter++).toString(),
                isNewSearch,
                isMapView,
                sessionIdProvider.invoke()
            )

            // Results increment loadedCount, so an empty response leaves it at 0. This branch
            // therefore fires only when nothing has been loaded since the last REFRESH, at offset
            // 0, with entry point 999.
            if (startAt == 0 && loadedCount.value == 0 &&
                (mergedList.isNullOrEmpty() && apiEntryPoint == 999)
            ) {
                // Empty result: store a placeholder Poi instead
                Log.d("HomeExploreEatWhereRemoteMediator", "empty")

                // poiId -1 marks the placeholder; the poiId > -1 check before onFirstLoadEnable
                // leaves it out.
                val emptyPoi = PoiLightModel(
                    poiId = -1,
                    regionId = regionId,
                    hash = hash
                )
                mergedList = listOf(emptyPoi)

                // The results in the model are replaced so that saveEatWhere stores the
                // placeholder instead of an empty list.
                eatWhereModel = eatWhereModel?.copy(
                    paginationResult = eatWhereModel.paginationResult?.copy(
                        results = mergedList
                    )
                )
            } else {
                val mergedSize = mergedList?.size ?: 0
                Log.d("HomeExploreEatWhereRemoteMediator", "load count: $mergedSize")

                // Same placeholder whenever nothing has been loaded since the last REFRESH and
                // this response is empty, whatever apiEntryPoint is.
                if (loadedCount.value == 0 && mergedList.isNullOrEmpty()) {
                    Log.d("HomeExploreEatWhereRemoteMediator", "empty")
                    val emptyPoi = PoiLightModel(
                        poiId = -1,
                        regionId = regionId,
                        hash = hash
                    )
                    mergedList = listOf(emptyPoi)

                    eatWhereModel = eatWhereModel?.copy(
                        paginationResult = eatWhereModel.paginationResult?.copy(
                            results = mergedList
                        )
                    )
                }

                // After a REFRESH that returned results, endOfPagination is set; with pageNumber
                // 0, this makes later APPENDs return without a request.
                if (loadType == LoadType.REFRESH &&
                    !poiList.isNullOrEmpty()
                ) {
                    Log.d("HomeExploreEatWhereRemoteMediator", "disable loading for first load")
                    this@HomeExploreEatWhereRemoteMediator.endOfPagination.value = true
                }
            }

            val endOfPaginationReached = when {
                // Loading goes on only while a page token came back and pageNumber lies outside
                // 1..loadedCount+1. For example, pageNumber 20 with loadedCount 8 gives the range
                // 1..9, so loading continues; once loadedCount reaches 19, the range 1..20 holds
                // 20 and loading stops. pageNumber 0 is never in the range, so only the token
                // decides.
                pageNumber !in 1..loadedCount.value + 1 && !pageToken.isNullOrEmpty() -> {
                    false
                }
                else -> {
                    true
                }
            }

            val finalNextKey = when {
                drainRemaining -> 0
                endOfPaginationReached -> null
                else -> {
                    // The next offset is this page's offset plus its item count: startAt 8 with 8
                    // results stores 16, and a placeholder counts as one.
                    startAt + (mergedList?.size ?: 0)
                }
            }

            if (drainRemaining) {
                apiEntryPoint = 999
            }

            val finalEatWhereModel = eatWhereModel
            // Clearing old rows, writing the remote key, saving the page and reading back the
            // filter options all happen in one transaction.
            exploreDataSource.runInTransaction {
                if (loadType == LoadType.REFRESH) {
                    // Delete old records
                    exploreDataSource.deletePois(regionId, hash)
                    exploreDataSource.deleteRemoteKey(hash)
                }

                exploreDataSource.insertRemoteKey(
                    RemoteKeyModel(
                        hash = hash,
                        nextPageKey = finalNextKey,
                        pageToken = pageToken
                    )
                )

                if (finalEatWhereModel != null) {
                    exploreDataSource.saveEatWhere(finalEatWhereModel, regionId, hash)
                }

                // Extract filter options from DB, nest them under their parents and update to flow
                var currentValue = filterBarOptionsFlow.value
                // The tree is rebuilt from all stored options for this region and hash. Roots have
                // an empty parentType, children match a root's filterId and name, and
                // grandchildren match a child's, giving three levels.
                var allOptions = exploreDataSource.getFilterBarOptions(regionId, hash)
                var newValue = allOptions
                    .filter { it.parentType.isEmpty() }
                    .map {
                        it.copy(
                            options = allOptions.filter { nestedModel ->
                                nestedModel.parentType == it.filterId && nestedModel.parentName == it.name
                            }.map { subModel ->
                                subModel.copy(
                                    options = allOptions.filter { nestedModel ->
                                        nestedModel.parentType == subModel.filterId && nestedModel.parentName == subModel.name
                                    }.toMutableList()
                                )
                            }.toMutableList()
                        )
                    }

                // If the flow changed after currentValue was read, storage is read again and the
                // tree rebuilt, and the swap is retried until it succeeds.
                while (!filterBarOptionsFlow.compareAndSet(currentValue, newValue)) {
                    currentValue = filterBarOptionsFlow.value
                    allOptions = exploreDataSource.getFilterBarOptions(regionId, hash)
                    newValue = allOptions
                        .filter { it.parentType.isEmpty() }
                        .map {
                            it.copy(
                                options = allOptions.filter { nestedModel ->
                                    nestedModel.parentType == it.filterId && nestedModel.parentName == it.name
                                }.map { subModel ->
                                    subModel.copy(
                                        options = allOptions.filter { nestedModel ->
                                            nestedModel.parentType == subModel.filterId && nestedModel.parentName == subModel.name
                                        }.toMutableList()
                                    )
                                }.toMutableList()
                            )
                        }
                }

                // Hide and Selected
                var currentHASOption = hideAndSelectedFlow.value
                var newHASOption = exploreDataSource.getHideAndSelectedSearchOptions(regionId, hash)
                // The same read-and-retry swap is used for the hide-and-selected options.
                while (!hideAndSelectedFlow.compareAndSet(currentHASOption, newHASOption)) {
                    currentHASOption = hideAndSelectedFlow.value
                    newHASOption = exploreDataSource.getHideAndSelectedSearchOptions(regionId, hash)
                }
            }

            Log.d("HomeExploreEatWhereRemoteMediator", "endOfPaginationReached: $endOfPaginationReached")

            // The callback runs only on a REFRESH that stored at least one real POI, because the
            // placeholder has poiId -1.
            if (loadType == LoadType.REFRESH &&
                !drainRemaining &&
                (mergedList?.any { poi -> poi.poiId > -1 } == true)
            ) {
                Log.d("HomeExploreEatWhereRemoteMediator", "enable loading for first load")
                onFirstLoadEnable.invoke()
            }

            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: IOException) {
            // Network failures are reported with message -1, the same as a missing response.
            val exception = IllegalStateException("-1")
            errorFlow.emit(exception)
            return MediatorResult.Error(exception)
        }
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
