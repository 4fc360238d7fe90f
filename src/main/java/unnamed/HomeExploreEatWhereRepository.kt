/*
 * Serves explore points of interest for one region and filter set by combining a Paging 3 pager
 * over stored rows with a remote mediator, plus a manual load-more path. getPagingPois must run
 * first. It normalizes the query, stores the filters, region and load-more flag that getPois and
 * getPoisPage read later, and builds the pager. Both paths key stored rows by a hash, which is the
 * string form of the normalized filters without geo, so each path reads what the other writes. The
 * pageIndex, mediatorDisabled and option state flows are handed to the mediator, so a write on
 * either side is seen by both.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel
import com.belritec.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.max

/**
 * Across the class, remoteSource serves transactions, remote keys, saved pages and their photo and
 * label lookups, while localSource is only asked for getEatWhere pages.
 */
class HomeExploreEatWhereRepository : HomeExploreRepositoryContract {

    /**
     * Builds the repository without a SearchResultListener, so keys stays null and the mediator
     * receives null.
     */
    constructor(
        remoteSource: ExploreDataSource,
        localSource: ExploreDataSource
    ) : this(remoteSource, localSource, null)

    constructor(
        remoteSource: ExploreDataSource,
        localSource: ExploreDataSource,
        keys: SearchResultListener?
    ) {
        this.remoteSource = remoteSource
        this.localSource = localSource
        this.keys = keys
    }

    /**
     * Normalized query from the last getPagingPois call. It is null until then; in that case
     * getPoisPage sends no request and getPois hashes to the string null.
     */
    private var filters: Map<String, String>? = null
    /**
     * Filled by the mediator, which holds this same flow, and read through filterOptions; it is
     * null until the mediator writes a list.
     */
    private val filterBarOptions: MutableStateFlow<List<FilterBarOptionModel>?> = MutableStateFlow(null)
    private val searchOptionsState: MutableStateFlow<List<HideAndSelectedSearchOptionModel>?> = MutableStateFlow(null)
    /**
     * Running count of rows indexed so far. getPoisPage stamps each new row with it and increments
     * it, getPois uses it as the load size for searches, and the mediator holds the same flow.
     */
    private val pageIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Passed to the mediator as is, so values set through setLoading after getPagingPois still
     * reach a pager that is already built.
     */
    private val mediatorDisabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Region of the last getPagingPois call; it keys every lookup and is stamped on every row,
     * photo and label that getPoisPage saves.
     */
    private var regionId: Int = 0
    /**
     * Copy of getPagingPois' isLoadMore, forwarded unchanged to getEatWhere.
     */
    private var mediatorDisabledSeparator: Boolean = false
    private val remoteSource: ExploreDataSource
    private val localSource: ExploreDataSource
    /**
     * Forwarded to the mediator as is and may be null.
     */
    private val keys: SearchResultListener?

    override fun setLoading(disabled: Boolean) {
        Log.d("HomeExploreEatWhereRepository", "disableMediatorLoading: $disabled")
        // The mediator reads this same flow, so the new value reaches a pager that is already
        // running.
        mediatorDisabled.value = disabled
    }

    override val filterOptions: StateFlow<List<FilterBarOptionModel>?>
        get() = filterBarOptions.asStateFlow()

    override val searchOptions: StateFlow<List<HideAndSelectedSearchOptionModel>?>
        get() = searchOptionsState.asStateFlow()

    fun disableMediatorLoading() {
        setLoading(true)
    }

    fun enableMediatorLoading() {
        setLoading(false)
    }

    override suspend fun getPois(isSearch: Boolean): List<PoiLightModel>? {
        // A search reloads as many rows as getPoisPage has indexed so far, for example three after
        // one page of three; otherwise it uses a fixed 15. With no rows indexed yet, a search
        // returns null without any query.
        val loadSize = if (isSearch) pageIndex.value else 15
        if (loadSize == 0) return null

        // filter out geo
        val filteredFilters = filters?.filter { !it.key.equals("geo", true) }?.map { it.key to it.value }?.toMap()
        // Same hash that getPagingPois builds, so this query finds the rows the pager stored.
        val hash = filteredFilters.toString()
        val pois = remoteSource.getPoisPage(regionId, hash, loadSize)
        return pois.map {
            Log.d("HomeExploreEatWhereRepository", "getPoiList: ${it.indexInResponse}")
            // Photos are looked up by parentId, which getPoisPage sets to the first photo's id,
            // while videos and both label lists are looked up by poiId.
            it.copy(
                name = it.name,
                explorePhotos = remoteSource.getPhotos(regionId, hash, it.parentId),
                exploreVideos = remoteSource.getPhotos(regionId, hash, it.poiId),
                exploreLabels = remoteSource.getExploreLabels(regionId, hash, it.poiId),
                exploreSubLabels = remoteSource.getFeaturedExploreLabels(regionId, hash, it.poiId),
            ).apply {
                // Set again on the copy so it keeps the stored row's entry point and position.
                apiEntryPoint = it.apiEntryPoint
                indexInResponse = it.indexInResponse
            }
        }
    }

    override suspend fun getPoisPage(regionIdSearch: Int, offset: Int): List<PoiLightModel>? {
        Log.d("HomeExploreEatWhereRepository", "start loadmore")
        // The counter never moves back. With pageIndex at 3 and regionIdSearch 2 it stays 3; with
        // regionIdSearch 5 it jumps to 5, so new rows are numbered from 5.
        pageIndex.value = max(regionIdSearch, pageIndex.value)
        val filteredFilters = filters?.filter { !it.key.equals("geo", true) }?.map { it.key to it.value }?.toMap()
        val hash = filteredFilters.toString()
        // A missing remote key for this hash means no first page is stored yet, so there is
        // nothing to continue from.
        val remoteKeyModel: RemoteKeyModel = remoteSource.runInTransaction { remoteSource.getRemoteKey(hash) }
            ?: return null
        // A null or blank token marks the end of the list, as written below once the last page
        // arrives.
        val pageToken = remoteKeyModel.pageToken?.takeUnless { it.isBlank() } ?: return null
        // Any failure other than cancellation ends in null, so the caller gets no page instead of
        // an exception; cancellation is rethrown so coroutine cancellation keeps working.
        try {
            val response = localSource.getEatWhere(
                filters ?: return null,
                regionIdSearch,
                offset,
                regionId,
                mediatorDisabledSeparator,
                pageToken
            ) ?: return null
            // A response without a body yields null and leaves the stored key untouched.
            val body: HomeExploreEatWhereModel = response.body() ?: return null
            val results = body.paginationResult?.results
            // An empty page is returned without touching the stored key, so the next call asks
            // with the same token again.
            if (!results.isNullOrEmpty()) {
                results.forEach {
                    // Rows are numbered consecutively across pages. Two rows arriving at pageIndex
                    // 4 get 4 and 5, which leaves pageIndex at 6.
                    it.indexInResponse = pageIndex.value
                    it.requestRegionId = regionId
                    pageIndex.value++
                    it.hash = hash
                    // The first photo's id becomes the row's parentId, which getPois and the
                    // paging flow use to find its photos; a row without photos gets 0.
                    it.parentId = it.explorePhotos?.firstOrNull()?.photoId ?: 0
                    Log.d("HomeExploreEatWhereRepository", "fetchPoiList: ${it.indexInResponse}")
                    // Flattens user fields into each photo and links it to the row's parentId.
                    // indexInResponse here is the position within this row's list, not the row
                    // counter.
                    it.explorePhotos?.forEachIndexed { index, photoModel ->
                        photoModel.priceAsFloat = photoModel.price?.toDouble() ?: 0.0
                        photoModel.username = photoModel.user?.username
                        photoModel.ssoUserId = photoModel.user?.ssoUserId
                        photoModel.avatarUrl = photoModel.user?.photo?.url
                        photoModel.requestRegionId = regionId
                        photoModel.hash = hash
                        photoModel.parentId = it.parentId
                        photoModel.indexInResponse = index
                    }

                    // Videos link to poiId instead, matching the getPhotos lookup by poiId.
                    it.exploreVideos?.forEachIndexed { index, photoModel ->
                        photoModel.priceAsFloat = photoModel.price?.toDouble() ?: 0.0
                        photoModel.username = photoModel.user?.username
                        photoModel.ssoUserId = photoModel.user?.ssoUserId
                        photoModel.avatarUrl = photoModel.user?.photo?.url
                        photoModel.hash = hash
                        photoModel.parentId = it.poiId
                        photoModel.indexInResponse = index
                        photoModel.requestRegionId = regionId
                    }

                    // Type 0 marks plain labels and type 1 featured sub labels; both are kept
                    // under the row's poiId.
                    it.exploreLabels?.forEachIndexed { index, exploreLabelModel ->
                        exploreLabelModel.requestRegionId = regionId
                        exploreLabelModel.hash = hash
                        exploreLabelModel.parentId = it.poiId
                        exploreLabelModel.indexInResponse = index
                        exploreLabelModel.type = 0
                    }

                    it.exploreSubLabels?.forEachIndexed { index, exploreLabelModel ->
                        exploreLabelModel.requestRegionId = regionId
                        exploreLabelModel.hash = hash
                        exploreLabelModel.parentId = it.poiId
                        exploreLabelModel.indexInResponse = index
                        exploreLabelModel.type = 1
                    }
                }
                // A null or blank next token means this was the last page.
                val endOfPaginationReached = body.paginationResult?.pageToken.isNullOrBlank()
                // The stored key takes the next page token (none at the end), then the page is saved.
                remoteSource.runInTransaction {
                    // The key and the page are written inside one runInTransaction block, together
                    // with the token for the page after this one.
                    remoteSource.insertRemoteKey(remoteKeyModel.copy(pageToken = if (endOfPaginationReached) null else body.paginationResult?.pageToken))
                    remoteSource.saveEatWhere(body, regionId, hash)
                }
            }
            // Returns the stamped results. The list may be empty, or null when the body has no
            // pagination result.
            return results
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.d("HomeExploreEatWhereRepository", "loadmore failed: $e")
            return null
        }
    }

    /**
     * Takes the first photo of each row from the next page; rows without photos are dropped, and
     * the result is null whenever getPoisPage returns null.
     */
    suspend fun getExplorePhotos(regionIdSearch: Int, offset: Int): List<PhotoModel>? {
        return getPoisPage(regionIdSearch, offset)?.map(PoiLightModel::toPoiModel)?.mapNotNull { it.explorePhotos.firstOrNull() }
    }

    /**
     * Besides building the pager, this call sets filters, regionId and the load-more flag that
     * later getPois and getPoisPage calls use.
     */
    @ExperimentalPagingApi
    override fun getPagingPois(
        queryMap: Map<String, String>,
        limit: Int,
        offset: Int,
        isLoadMore: Boolean,
        isRefresh: Boolean,
        queryHash: () -> String,
        regionId: Int,
        isExplore: Boolean,
        updateErrorStateError: MutableSharedFlow<Throwable>,
        encodeKey: () -> Unit,
    ): Flow<PagingData<PoiLightModel>> {
        // remove startAt, rows and regionId, sort and lowercase keys and values
        val filteredFilters = queryMap
            .filter { !it.key.equals("startat", true) && !it.key.equals("rows", true) && !it.key.equals("regionId", true) }       // filter out startAt, rows, regionId
            .toSortedMap()
            .mapKeys { f -> f.key.lowercase() }
            .mapValues { f -> f.value.lowercase() }

        // Keys were sorted before lowercasing, so mixed-case keys keep their original sort order.
        // Two keys that differ only in case collapse into one entry holding the later value.
        this.filters = filteredFilters
        this.regionId = regionId
        this.mediatorDisabledSeparator = isLoadMore

        // geo stays in filters and goes to the mediator but is left out of the hash, so queries
        // that differ only in geo share stored rows.
        val filteredFilters2 = filteredFilters.filter { !it.key.equals("geo", true)}       // filter out geo

        // For example, {Sort=Rating, geo=1,2, rows=20} gives the hash {sort=rating}.
        val hash = filteredFilters2.toString()

        // Loads one row at a time and asks for more once the view is within two rows of the end.
        val config = PagingConfig(
            pageSize = 1,
            prefetchDistance = 2,
            initialLoadSize = 1
        )
        // The paging source reads stored rows for this region and hash. Each emitted page then has
        // its child lists filled in.
        return Pager(
            config = config,
            remoteMediator = HomeExploreEatWhereRemoteMediator(
                remoteSource,
                localSource,
                filterBarOptions,
                searchOptionsState,
                filteredFilters,
                regionId,
                isLoadMore,
                isRefresh,
                queryHash,
                pageIndex,
                mediatorDisabled,
                updateErrorStateError,
                offset,
                limit,
                keys,
                isExplore,
                encodeKey,
            ),
            pagingSourceFactory = homeExplorePoiPagingSource(isExplore, this, regionId, hash)
        ).flow.homeExploreOnEachFetch(this, regionId, hash)
    }

    /** The stored rows of one region and request hash, paged from the local database. */
    @Suppress("UNUSED_PARAMETER")
    private fun homeExplorePoiPagingSource(isExplore: Boolean, repository: HomeExploreEatWhereRepository, regionId: Int, hash: String):
            () -> PagingSource<Int, PoiLightModel> = { repository.remoteSource.getPois(regionId, hash)!! }

    /** Each paged row gets its stored photos, videos and labels back, as getPois gives them. */
    private fun Flow<PagingData<PoiLightModel>>.homeExploreOnEachFetch(repository: HomeExploreEatWhereRepository, regionId: Int, hash: String) =
        map { page ->
            page.map {
                // Paged rows come from the stored table, so photos, videos and labels are fetched
                // again for each row by the same keys getPois uses.
                it.copy(
                    explorePhotos = repository.remoteSource.getPhotos(regionId, hash, it.parentId),
                    exploreVideos = repository.remoteSource.getPhotos(regionId, hash, it.poiId),
                    exploreLabels = repository.remoteSource.getExploreLabels(regionId, hash, it.poiId),
                    exploreSubLabels = repository.remoteSource.getFeaturedExploreLabels(regionId, hash, it.poiId),
                ).apply {
                    apiEntryPoint = it.apiEntryPoint
                    indexInResponse = it.indexInResponse
                }
            }
        }
}
