/*
 * Supplies a Paging source of OfferModel rows from a paged offer search API and caches each page,
 * with its filter and search options, in a local store keyed by a hash of the request parameters.
 * Each load reads the stored next key, calls the API with that offset, the running page token and
 * the search ids seen so far, and tags every item with region, hash and position. One transaction
 * then writes the items and next key and republishes stored options into the two state flows. Once
 * regular results stop returning a page token, later loads switch to a suggestion entry point, the
 * only mode that can end pagination.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.LoadType.APPEND
import androidx.paging.LoadType.PREPEND
import androidx.paging.LoadType.REFRESH
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.belritec.util.Log
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps mutable paging state (page token, item counter, entry point, keyframe counter, search ids)
 * across loads; REFRESH is the only load type that resets it.
 */
@ExperimentalPagingApi
class OfferSr1RemoteMediator(
    private val database: OfferSr1DataSource, private val api: OfferSr1DataSource,
    private val filterBarOptions: MutableStateFlow<List<FilterBarOptionModel>>,
    private val hideAndSelectedOptions: MutableStateFlow<List<HideAndSelectedSearchOptionModel>>,
    private val loadingDisabled: MutableStateFlow<Boolean>,
    private val requestParams: Map<String, String>,
    private val regionId: Int,
    private val rows: Int, //每次分頁量
    private val hashProvider: () -> String,
    private val keys: OfferSearchListener,
    private val refreshOnInit: Boolean,
    private val onFirstLoadEnd: () -> Unit
) : RemoteMediator<Int, OfferModel>() {

    companion object {
        const val ENTRY_POINT_DEFAULT = 8
        /**
         * Entry point used after the regular search runs out. Results fetched with it are not
         * added to searchIds, and only in this mode can endOfPaginationReached become true.
         */
        private const val ENTRY_POINT_CATEGORY_SUGGESTION = 29
    }

    //nextPageToken
    private var pageToken: String? = null

    override suspend fun initialize(): InitializeAction {
        return if (refreshOnInit) InitializeAction.LAUNCH_INITIAL_REFRESH
        else InitializeAction.SKIP_INITIAL_REFRESH
    }

    /**
     * Running position across every page since the last refresh. It is incremented while results
     * are tagged, so it is still 0 after tagging only if no item has arrived yet.
     */
    private var itemIndex = 0

    private var apiEntryPoint = 0


    override suspend fun load(loadType: LoadType, state: PagingState<Int, OfferModel>): MediatorResult { return try {

        Log.d("OfferSr1RemoteMediator","loadType: $loadType")
        // Drops the geo entry, matched case-insensitively, so the cache key stays the same when
        // only the location changes. For example, {geo=x, q=a} gives the hash "{q=a}".
        val filteredParams: Map<String, String> = mutableMapOf<String,String>().apply {
            requestParams.forEach(action = {
                if (!it.key.equals("geo", true)) this[it.key] = it.value
            })
        }
        val hash = filteredParams.toString()


        val loadKey: Int = when (loadType) {
            REFRESH -> {

                // Restores the first-page state, so a refresh starts again in regular mode at
                // offset 0 with no token and an empty id list.
                itemIndex = 0
                pageToken = null
                keyframeIndex = 1
                this.apiEntryPoint = 0
                searchIds.clear()
                0
            }
            PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            APPEND ->{

                // Set by the previous non-empty REFRESH. The first APPEND after it clears the flag
                // and reports more data without fetching, and the next APPEND fetches normally.
                if(loadingDisabled.value){
                    loadingDisabled.value = false
                    return MediatorResult.Success(endOfPaginationReached = false)
                }

                val response = database.runInTransaction {
                    database.getRemoteKey(hash)

                }


                // A stored key with a null nextPageKey means an earlier load ended pagination. A
                // missing key row falls back to offset 0.
                if (response != null) {
                    response.nextPageKey
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                } else {

                    0
                }
                }
        }//不是第0頁 但也沒有下個key


        Log.d("OfferSr1RemoteMediator", "startAt: $loadKey")
        Log.d("OfferSr1RemoteMediator", "apiEntryPoint: $apiEntryPoint")
        Log.d("OfferSr1RemoteMediator", "pageToken: $pageToken")

        //開始請求
        val response = api.fetchOfferSr1(
            queryMap = requestParams,
            startAt = loadKey,
            rows = rows,
            geo = requestParams["geo"],
            pageToken = pageToken,
            entryPoint = apiEntryPoint,
            searchIds = searchIds
        )


        // A failed or missing response becomes an error whose message is the HTTP code, or "-1"
        // when there is no response.
        if (response == null || !response.isSuccessful) return MediatorResult.Error(
            IllegalStateException((response?.code() ?: -1).toString()))


        var data = response.body()
        pageToken = data?.paginationResult?.pageToken



        var index = 0
        // Parents are numbered in response order, and each child is numbered within its parent.
        // The child's parentType holds the parent's filterId; later, options whose parentType is
        // empty are treated as parents when they are regrouped.
        data?.filterBarOptions?.forEach(action = { parentOption ->
            parentOption.indexInResponse = index++
            parentOption.regionId = regionId
            parentOption.hash = hash
            parentOption.options?.apply{ forEachIndexed { index, childOption ->
                childOption.indexInResponse = index
                childOption.regionId = regionId
                childOption.hash = hash
                childOption.parentType = parentOption.filterId?:""
            } }
        })
        data?.hideAndSelectedSearchOptions?.forEach(action = {
            it.regionId = regionId
            it.hash = hash
        })


        var isOfferSuggestionResponse = false
        val dataList = data?.paginationResult?.results?.onEach { result->
            if(apiEntryPoint != ENTRY_POINT_CATEGORY_SUGGESTION) result.searchId?.apply { searchIds.add(this) }
            // A missing booking menu is stored as id 0.
            result.bookingMenuId = result.bookingMenuDetail?.bookingMenuId ?: 0
            result.apiEntryPoint = apiEntryPoint
            result.indexInResponse = itemIndex++
            result.hash = hash
            result.pois?.forEachIndexed{ index,poi ->
                poi.indexInResponse = index
                poi.requestRegionId = regionId
                poi.hash = hash
                // Pois and door photos are attached to the coupon when couponId is positive,
                // otherwise to the booking menu id.
                poi.parentId = if(result.couponId > 0) result.couponId else result.bookingMenuId 

            }
            result.doorPhotos?.forEachIndexed { index, photo ->
                photo.indexInResponse = index
                photo.requestRegionId = regionId
                photo.hash = hash
                photo.parentId = if(result.couponId > 0) result.couponId else result.bookingMenuId 

            }
            result.bookingMenuDetail?.menuPriceBadges?.forEachIndexed { index, priceBadge ->
                priceBadge.indexInResponse = index
                priceBadge.regionId = regionId
                priceBadge.hash = hash
                priceBadge.bookingMenuId = result.bookingMenuDetail!!.bookingMenuId
            }
        }


        val dedicatedPromotionId = data?.searchHeader?.criteria?.firstOrNull { it.name.equals("dedicatedPromotionId", ignoreCase = true) }?.value
        // The reported search keys are requestParams with startat and rows overwritten by this
        // request's offset and page size. keyframeIndex is passed and then incremented, so the
        // first load after a refresh reports "1".
        keys.onSearch(
            SearchKeyUtils.updateSearchKey(SearchKeyUtils.updateSearchKey(SearchKeyFilters.searchKeysFromMap(requestParams), "startat", loadKey.toString()), "rows", rows.toString()),
            dedicatedPromotionId,
            regionId,
            (keyframeIndex++).toString(),
            true,
            false,
            hashProvider()
        )

        // In regular mode this is always false, because a missing token there triggers the switch
        // to suggestions rather than the end.
        var endOfPaginationReached = apiEntryPoint == ENTRY_POINT_CATEGORY_SUGGESTION && (pageToken.isNullOrEmpty())
        // list actually stored; placeholder items (couponId -1 / -2) replace an empty result
        val resultList: List<OfferModel>
        // An empty first suggestion page, with nothing loaded since the refresh, is stored as one
        // placeholder with couponId -1.
        if(loadKey == 0 && itemIndex == 0&& (dataList.isNullOrEmpty())&& apiEntryPoint == ENTRY_POINT_CATEGORY_SUGGESTION){
            Log.d("OfferSr1RemoteMediator", "empty")
            resultList = listOf(OfferModel(-1,regionId,hash,0))
            data = data?.copy(paginationResult = data.paginationResult?.copy(results = resultList))
        }else{
            // A blank token in regular mode marks the last regular page. Its results are kept, or
            // an empty page becomes a -2 placeholder, and the switch takes effect in the
            // transaction below.
            if(apiEntryPoint != ENTRY_POINT_CATEGORY_SUGGESTION && (pageToken.isNullOrBlank())){
                Log.d("OfferSr1RemoteMediator", "loadSuggestion")
                isOfferSuggestionResponse = true
                if (dataList.isNullOrEmpty()) {
                    resultList = listOf(OfferModel(-2,regionId,hash,0))
                    data = data?.copy(paginationResult = data.paginationResult?.copy(results = resultList))
                } else resultList = dataList
            }else{
                Log.d("OfferSr1RemoteMediator", "load count: ${dataList?.size ?: 0}")
                // An empty page with no earlier items becomes a -1 placeholder. Later empty pages
                // are stored as empty lists.
                if (itemIndex == 0 && dataList.isNullOrEmpty()) {
                    Log.d("OfferSr1RemoteMediator", "empty")
                    resultList = listOf(OfferModel(-1,regionId,hash,0))
                    data = data?.copy(paginationResult = data.paginationResult?.copy(results = resultList))
                } else resultList = dataList ?: emptyList()
            }
            // Arms the one-time append skip only when a regular refresh returned items.
            if(loadType == REFRESH && !isOfferSuggestionResponse){
                if(!dataList.isNullOrEmpty()){
                    Log.d("OfferSr1RemoteMediator", "disable loading for first load")
                    loadingDisabled.value = true
                }
            }
        }

        database.runInTransaction {
            // A refresh replaces the cached offers and key for this hash instead of adding to
            // them.
            if (loadType == REFRESH) {
                database.deleteOffers(regionId, hash)
                database.deleteRemoteKey(hash)
            }
            if(isOfferSuggestionResponse) apiEntryPoint = ENTRY_POINT_CATEGORY_SUGGESTION
            // After the switch the next APPEND restarts at 0 in suggestion mode. Otherwise the
            // offset advances by the stored count: loadKey 20 with 20 results gives 40, and a
            // placeholder page advances it by 1.
            val nextKey = if(isOfferSuggestionResponse) 0
            else if (endOfPaginationReached) null
            else loadKey + resultList.size


            database.insertRemoteKey(RemoteKeyModel(hash, nextKey))

            data?.let { database.insertOfferAndSos(it, regionId, hash) }



            // Rebuilds the option tree from what is stored for this region and hash. Each parent
            // receives the options whose parentType equals its filterId.
            filterBarOptions.update {
                val options = database.getFilterOptions(regionId, hash)
                options.filter { it.parentType.isEmpty() }.map { parent ->
                    parent.copy(options = options.filter { it.parentType == parent.filterId }.toMutableList())
                }
            }
            hideAndSelectedOptions.update { database.getSearchOptions(regionId, hash) }

        }



        Log.d("OfferSr1RemoteMediator", "endOfPaginationReached: $endOfPaginationReached")
        if(loadType == REFRESH && !isOfferSuggestionResponse) {
            // Placeholders use couponId -1 or -2, so the callback runs only when the refresh
            // produced at least one real item.
            if (resultList.any {it.couponId > -1}) {
                Log.d("OfferSr1RemoteMediator", "enable loading for first load")
                onFirstLoadEnd.invoke()
            }

        }


        MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
    } catch (e: IOException) {
        // Network I/O failures use the same "-1" message as a missing response.
        MediatorResult.Error(IllegalStateException("-1"))
    }
    }


    /**
     * Reset to 1 on each refresh and advanced once per completed fetch.
     */
    private var keyframeIndex:Int = 1
    /**
     * Ids from regular-mode results since the last refresh. Every request sends them, and REFRESH
     * clears them.
     */
    private val searchIds: MutableList<String> = ArrayList()
}
