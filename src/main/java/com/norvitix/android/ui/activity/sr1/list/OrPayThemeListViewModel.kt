/*
 * Runs a restaurant list screen for OrPay. It keeps the search keys, asks RestaurantManager for
 * pages of POIs, and exposes the results and screen state as LiveData. searchWithKeys resets the
 * paging counters and installs a key list, then calls requestSearch. requestSearch writes the
 * offset and any searchArgs into the keys and sends the selected ones. On success it merges the
 * options the server reports as selected back into searchKeys, posts searchResult and appends the
 * page to loadedPages. Filter and banner clicks edit a copy of the keys and restart through
 * searchWithKeys, and bookmark and unbookmark change the shared poi, which must be assigned first.
 */
package com.norvitix.android.ui.activity.sr1.list

import unnamed.GoogleGpsManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.BookmarkManager
import com.norvitix.android.network.manager.RestaurantManager
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.belritec.util.Log
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsTracker
import unnamed.addMultiSearchKey
import unnamed.addSearchKey
import unnamed.hasSearchKeyValue
import unnamed.isContains
import unnamed.mergeSelectedOptions
import unnamed.putSearchKey
import unnamed.removeSearchKey
import unnamed.toParamMap
import unnamed.valueOf
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil

class OrPayThemeListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The application context serves the network calls, the GPS lookups and the string resources,
     * so the view model never holds an activity.
     */
    private val appContext: Context = application.applicationContext

    val progressVisibility = MutableLiveData(View.GONE)
    val listVisibility = MutableLiveData(View.GONE)
    val errorMessage = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val emptyStateMessage = MutableLiveData<String>()
    val resultCount = MutableLiveData(0)
    /**
     * Both emptyViewVisibility and hasItems follow this value through the maps in init. Nothing in
     * this class writes it.
     */
    val rowCount = MutableLiveData(0)
    val emptyViewVisibility: LiveData<Int>
    val hasItems: LiveData<Boolean>
    init {
        // A rowCount of 3 gives GONE and hasItems true, while 0 gives VISIBLE and false.
        emptyViewVisibility = rowCount.map {
            if (it > 0) View.GONE else View.VISIBLE
        }
        hasItems = rowCount.map { it > 0 }
    }
    val pageCountLive: MutableLiveData<Int> = MutableLiveData(0)
    /** The screen title, and the link-card button's visibility and label, as the fragment sets them. */
    val title = MutableLiveData<String>()
    private val buttonVisibility = MutableLiveData(View.GONE)
    private val buttonText = MutableLiveData<String>()
    /**
     * These return the mutable holders themselves, so the fragment can write the button state
     * through them.
     */
    fun getButtonVisibility(): MutableLiveData<Int> = buttonVisibility
    fun getButtonText(): MutableLiveData<String> = buttonText
    // The activity's bar: the icon shows once the list scrolls past its first row (the fragment's scroll listener sets
    // buttonVisibility), the subtitle while the connect-card label is set (at the top; emptied when scrolled). CHECK
    fun getImageViewVisibility(): LiveData<Int> = buttonVisibility
    /**
     * A null or empty label gives GONE, and a label such as "Connect" gives VISIBLE.
     */
    fun getTextViewVisibility(): LiveData<Int> = buttonText.map { if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
    /**
     * This is false while a bookmark or unbookmark call is pending. Both methods clear it at the
     * start and set it back to true in either callback.
     */
    var bookmarkProgress: MutableLiveData<Boolean> = MutableLiveData(true)
        private set
    /**
     * Only a successful bookmark call sets this, to true. unbookmark never changes it.
     */
    var bookmarkedState: MutableLiveData<Boolean> = MutableLiveData(false)
        private set
    /**
     * Receives the status code passed to the search request's onFailure.
     */
    var errorCode: MutableLiveData<Int> = MutableLiveData()
        private set
    /**
     * Every requestSearch copies these entries into searchKeys as strings. A nested Bundle under
     * "searchParams" is flattened into top-level keys.
     */
    var searchArgs: Bundle? = null
    var bookmarkCategoryRoot: PoiBookmarkCategoryRootModel? = null
    /**
     * bookmark and unbookmark read and change this object. Calling either before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var poi: PoiModel
    lateinit var bookmarkCategories: ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>

    // --- Data model state ---
    val filterOptions = MutableLiveData<List<FilterBarOptionModel>?>(null)
    /**
     * This is true when any non-null option has filterId "95_95". A null option list gives false.
     */
    val hasSpecialFilter: LiveData<Boolean> = filterOptions.map { options ->
        options?.filterNotNull()?.any { it.filterId == "95_95" } ?: false
    }
    /**
     * Name of the first option with filterId "95_95", or null if the list is null or has no such
     * option.
     */
    val specialFilterName: LiveData<String?> = filterOptions.map { options ->
        options?.filterNotNull()?.firstOrNull { it.filterId == "95_95" }?.name
    }
    /**
     * Icon of the same first matching option, or null under the same conditions.
     */
    val specialFilterIcon: LiveData<String?> = filterOptions.map { options ->
        options?.filterNotNull()?.firstOrNull { it.filterId == "95_95" }?.icon
    }

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the other coroutines
     * launched in this scope.
     */
    private val job = SupervisorJob()
    /**
     * Coroutines start on the main thread, and each request moves to the IO dispatcher through
     * withContext.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * The latest page from the server, posted from the success callback. The click handlers and
     * buildSearchResultArgs read its current value.
     */
    val searchResult = MutableLiveData<Sr1ListPoiModel?>()
    /**
     * This runs during construction, before regionId's initializer, so the default "regionId" key
     * holds "0". searchWithKeys(null) rebuilds the defaults with the regionId current at that
     * time.
     */
    var searchKeys: MutableList<SearchKeyInfo> = defaultSearchKeys()
    var pageNumber = 0
    /**
     * Each successful page with a non-null result is appended here, in arrival order.
     * searchWithKeys replaces it with an empty list.
     */
    var loadedPages: ArrayList<Sr1ListPoiModel> = arrayListOf()
    /**
     * requestSearch clears this. The success callback sets it only when a search from offset 0
     * reports a pagination count of 0.
     */
    var isLoading = false
    var forInit = false
    var gaSearchKey: String? = null
    /**
     * The offset sent as "startat" and the base of pageCount. searchWithKeys sets it to 0, and
     * this class never raises it.
     */
    var itemCount = 0
    /** Ad banners placed in the list so far (the fragment puts one after every second POI, at most three). */
    var adsBannerCount = 0
    /** When set, the fragment skips the next search result (and clears the flag). */
    var ignoreResultUpdate = false
    var regionId = 0
    // --- List state ---
    var listState: Parcelable? = null

    /**
     * Setting loadingState with .value requires the main thread, so this must be called from
     * there. The order matters: the offset and the arguments go into searchKeys before the request
     * filters them.
     */
    fun requestSearch() {
        loadingState.value = true
        isLoading = false

        // applySearchArgs has to run before the filter below, so that startat and the passed
        // arguments are part of the keys sent.
        if (applySearchArgs()) {
            return
        }

        // This sends at most one event for each value of gaSearchKey, because trackSearchGa clears
        // the value after sending.
        trackSearchGa()

        viewModelScope.launch() {
            withContext(Dispatchers.IO) {
                // The continuation is never resumed; results arrive through the handler.
                suspendCoroutine<Unit> {
                    // Only keys whose isSelect is true are sent. The last argument passes this
                    // class's name.
                    RestaurantManager.getInstance().getSR1PoiList(
                        appContext, RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList, "0",
                        searchKeys.filter { it.isSelect },
                        object : IResponseHandler<Sr1ListPoiModel> {
                            override fun onFailure(
                                statusCode: Int,
                                requestId: Int,
                                exception: Exception?,
                                sr1Result: Sr1ListPoiModel?
                            ) {
                                // loadingState drops to false in both callbacks, so the spinner
                                // ends whatever the outcome.
                                loadingState.postValue(false)
                                errorCode.postValue(statusCode)
                            }

                            override fun onSuccess(
                                statusCode: Int,
                                requestId: Int,
                                response: ByteArray?,
                                sr1Result: Sr1ListPoiModel?
                            ) {
                                loadingState.postValue(false)
                                if (sr1Result != null) {
                                    // The merge runs before clear, because it reads searchKeys as
                                    // its receiver. The contents are then replaced in place, so
                                    // the list object searchKeys refers to stays the same.
                                    val newSearchKeys =
                                        searchKeys.mergeSelectedOptions(sr1Result.hideAndSelectedSearchOptions)
                                    searchKeys.clear()
                                    searchKeys.addAll(newSearchKeys)
                                    searchResult.postValue(sr1Result)
                                    loadedPages.add(sr1Result)
                                }
                                // With count 0 and itemCount 0, isLoading becomes true. A count of
                                // 0 when itemCount is 15 leaves it false. A null result or a null
                                // paginationResult skips the check.
                                if (sr1Result != null && sr1Result.paginationResult != null && sr1Result.paginationResult.count == 0 && itemCount == 0) {
                                    isLoading = true
                                }
                            }
                        },
                        javaClass.name
                    )
                }
            }
        }
    }

    /**
     * This does nothing until gaSearchKey is set. For example, regionId 5 and key "abc" give a
     * label of "CityID:5;sr:abc" followed by the formatted search keys.
     */
    private fun trackSearchGa() {
        val key = gaSearchKey ?: return
        val sr = AnalyticsTracker.formatSearchKeys(searchKeys.toParamMap())
        AnalyticsTracker.getInstance().trackEvent(
            getApplication<Application>().applicationContext,
            GAActionGroupEnum.OrPay.gaTagName,
            GAActionNameEnum.SEARCHORPAY.gaTagName,
            "CityID:" + regionId + ";sr:" + key + sr
        )
        gaSearchKey = null
    }

    /**
     * The screen name is the page tag followed by pageCount. Any exception is logged at debug
     * level and never reaches the caller.
     */
    fun trackScreenGa(context: Context) {
        try {
            val pageNum = pageCount
            AnalyticsTracker.getInstance()
                .trackScreen(
                    context,
                    GAScreenNameEnum.ORPAYTHEMELIST.getGaTagName() + pageNum
                )
        } catch (err: Exception) {
            Log.d("error on GA")
        }
    }

    /**
     * The result is the number of pages loaded, plus one while a request runs, and never less than
     * 1. For example, itemCount 31 gives ceil(31/15) = 3, or 4 while loading. itemCount 0 when
     * idle gives 0, raised to 1.
     */
    private val pageCount: Int
        get() {
            var base = ceil(
                itemCount.toDouble() / PAGE_SIZE.toInt()
            ).toInt()
            if (loadingState.value ?: false) base += 1
            return base.coerceAtLeast(1)
        }

    /**
     * Resetting itemCount makes the next request start at offset 0, and resetting adsBannerCount
     * lets the fragment place banners again from the start. The old list is cleared before updated
     * is read, so callers must not pass searchKeys itself.
     */
    fun searchWithKeys(updated: List<SearchKeyInfo>?) {
        itemCount = 0
        adsBannerCount = 0
        pageNumber = 0
        searchKeys.clear()
        // A null argument rebuilds the defaults, using the current regionId and the current GPS
        // location.
        searchKeys = updated?.toMutableList() ?: defaultSearchKeys()
        loadedPages = ArrayList()
        requestSearch()
    }

    /**
     * There are three paths. An ad hoc tag removes its own key. A multi-select option is added
     * through addMultiSearchKey. A single-select option first removes the key of every
     * single-select option in the current result, then adds its own, so only one of them stays
     * active. With a null model, the single-select path still removes those keys and adds none.
     */
    fun onFilterOptionClick(model: FilterBarOptionModel?, isFromAdhocTag: Boolean) {
        // The copy matters. searchWithKeys clears searchKeys before it reads its argument, so
        // passing searchKeys itself would reload with an empty key list.
        val newKeys = ArrayList(searchKeys)
        if (isFromAdhocTag) {
            if (model?.searchKey != null) {
                newKeys.removeSearchKey(model.searchKey)
            }
        } else {
            if (model != null && model.allowMultiSelect) {
                newKeys.addMultiSearchKey(
                    model.searchKey,
                    name = model.name
                )
            } else {
                if (searchResult.value?.filterBarOptions != null) {
                    for (nodeInfo in searchResult.value!!.filterBarOptions) {
                        if (nodeInfo != null && !nodeInfo.allowMultiSelect && nodeInfo.searchKey != null) {
                            newKeys.removeSearchKey(nodeInfo.searchKey)
                        }
                    }
                }
                if (model?.searchKey != null) {
                    newKeys.addSearchKey(model.searchKey, model.name)
                }
            }
        }
        // Analytics reads the edited keys before the reload replaces searchKeys with them.
        trackFilterGa(newKeys)
        searchWithKeys(newKeys)
    }

    /**
     * A click toggles the banner. A selected banner removes its key. An unselected one removes the
     * keys of every banner in the current result and then adds its own, so it becomes the only
     * banner key. A photo with a null searchKey changes nothing but still reloads.
     */
    fun onBannerClick(photo: PhotoModel) {
        val newKeys = ArrayList(searchKeys)
        if (photo.searchKey != null) {
            if (photo.selected) {
                newKeys.removeSearchKey(photo.searchKey)
            } else {
                if (searchResult.value?.banners != null) {
                    for (banner in searchResult.value!!.banners) {
                        // A banner with no key is passed to removeSearchKey as an empty string.
                        val nodeId = if (banner.searchKey == null) "" else banner.searchKey
                        newKeys.removeSearchKey(nodeId)
                    }
                }
                newKeys.addSearchKey(photo.searchKey, "")
            }
        }
        searchWithKeys(newKeys)
    }

    /**
     * loadingState is set with .value, so this must run on the main thread. On success, poi is
     * marked as bookmarked, its user count goes up by one, and bookmarkedState becomes true. On
     * failure, poi is only marked as not bookmarked.
     */
    fun bookmark(category: String = "6") {
        loadingState.value = true
        bookmarkProgress.postValue(false)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The continuation is never resumed; results arrive through the handler.
                suspendCoroutine<Unit> {
                    BookmarkManager.getInstance().bookmark(regionId, poi.poiId, category,false,false, object : IResponseHandler<PoiBookmarkCategoryRootModel> {
                        override fun onSuccess(statusCode: Int, requestId: Int, response: ByteArray?, result: PoiBookmarkCategoryRootModel?) {
                            loadingState.postValue(false)
                            bookmarkProgress.postValue(true)
                            poi.isBookmarked =true
                            poi.bookmarkedUserCount++
                            bookmarkedState.postValue(true)

                        }

                        override fun onFailure(statusCode: Int, requestId: Int, exception: Exception?, result: PoiBookmarkCategoryRootModel?) {
                            loadingState.postValue(false)
                            bookmarkProgress.postValue(true)
                            poi.isBookmarked =false
                        }

                    })
                }

            }
        }


    }

    /**
     * The request uses the poiId argument, but both callbacks change poi, so pass poi.poiId to
     * keep the two in step. Success marks poi as not bookmarked and lowers its user count by one,
     * and failure marks it as bookmarked again. loadingState and bookmarkedState are left alone.
     */
    fun unbookmark(poiId: Int) {
        bookmarkProgress.postValue(false)

        BookmarkManager.getInstance().unBookmark(regionId, poiId, object : IResponseHandler<Boolean> {
            override fun onSuccess(statusCode: Int, requestId: Int, response: ByteArray?, result: Boolean?) {
                bookmarkProgress.postValue(true)
                poi.isBookmarked =false
                poi.bookmarkedUserCount--
            }

            override fun onFailure(statusCode: Int, requestId: Int, exception: Exception?, result: Boolean?) {
                bookmarkProgress.postValue(true)
                poi.isBookmarked =true

            }

        })
    }

    /**
     * Every value is stored through toString, and null values are skipped. For example,
     * {"regionId": 3, "searchParams": {"cuisineId": "1004"}} puts regionId "3" and cuisineId
     * "1004" into searchKeys.
     */
    private fun applySearchArgs(): Boolean {
        // startat carries the offset taken from itemCount, which searchWithKeys resets to 0 for a
        // fresh search.
        searchKeys.putSearchKey("startat", itemCount.toString(), true, "")

        if (searchArgs != null) {
            for (key in searchArgs!!.keySet()) {
                val value = searchArgs!![key] ?: continue
                if ("searchParams" == key && value is Bundle) {
                    for (subKey in value.keySet()) {
                        val subValue = value[subKey] ?: continue
                        searchKeys.putSearchKey(subKey, subValue.toString(), true, "")
                    }
                } else {
                    searchKeys.putSearchKey(key, value.toString(), true, "")
                }
            }
        }
        return false
    }

    /**
     * Builds the starting key set: 20 rows, the entry point, the pay flag, bookmarkedOnly false
     * (with its display label), regionId and sortBy. sortBy is Distance only when GPS is available
     * and a best location exists; otherwise it is ORScoreDesc.
     */
    private fun defaultSearchKeys(): MutableList<SearchKeyInfo> {
        var keys: MutableList<SearchKeyInfo> = mutableListOf()
        keys = keys.putSearchKey("rows", "20", true, "")
        keys = keys.putSearchKey("apiEntryPoint", "22", true, "")
        keys = keys.putSearchKey("norviTixPay".lowercase(Locale.ROOT), "true", true, "")
        keys = keys.putSearchKey(
            "bookmarkedOnly",
            "false",
            true,
            appContext.getString(R.string.button_bookmarked)
        )
        keys = keys.putSearchKey("regionId", regionId.toString(), true, "")
        val sortMode: String =
            if (GoogleGpsManager.getInstance(getApplication<Application>()).isGpsAvailable && GoogleGpsManager
                    .getInstance(getApplication<Application>()).bestLocation != null
            ) {
                SearchSortModeEnum.Distance.toString()
            } else {
                SearchSortModeEnum.ORScoreDesc.toString()
            }
        keys = keys.putSearchKey("sortBy", sortMode, true, "")
        // When a best location exists, the geo value is formatted as "latitude,longitude".
        val location = GoogleGpsManager.getInstance(getApplication<Application>()).bestLocation
        if (location != null) {
            keys.putSearchKey(
                "geo",
                location.latitude.toString() + "," + location.longitude,
                true,
                ""
            )
        }
        return keys
    }

    /**
     * Fills each of six keys whose value is null or empty, using the same defaults as
     * defaultSearchKeys. Keys that already have a value keep it.
     */
    private fun ensureDefaultKeys() {
        if (TextUtils.isEmpty(searchKeys.valueOf("regionId"))) {
            searchKeys.putSearchKey("regionId", regionId.toString(), true, "")
        }
        if (TextUtils.isEmpty(searchKeys.valueOf("apiEntryPoint"))) {
            searchKeys.putSearchKey("apiEntryPoint", "22", true, "")
        }
        if (TextUtils.isEmpty(searchKeys.valueOf("norviTixPay".lowercase(Locale.ROOT)))) {
            searchKeys.putSearchKey("norviTixPay".lowercase(Locale.ROOT), "true", true, "")
        }
        if (TextUtils.isEmpty(searchKeys.valueOf("geo"))) {
            val location = GoogleGpsManager.getInstance(getApplication<Application>().applicationContext).bestLocation
            if (location != null) {
                searchKeys.putSearchKey(
                    "geo",
                    location.latitude.toString() + "," + location.longitude,
                    true,
                    ""
                )
            }
        }
        if (TextUtils.isEmpty(searchKeys.valueOf("rows"))) {
            searchKeys.putSearchKey("rows", "20", true, "")
        }
        if (TextUtils.isEmpty(searchKeys.valueOf("sortBy"))) {
            val sortMode: String =
                if (GoogleGpsManager.getInstance(getApplication<Application>()).isGpsAvailable && GoogleGpsManager
                        .getInstance(getApplication<Application>()).bestLocation != null
                ) {
                    SearchSortModeEnum.Distance.toString()
                } else {
                    SearchSortModeEnum.ORScoreDesc.toString()
                }
            searchKeys.putSearchKey("sortBy", sortMode, true, "")
        }
    }

    /**
     * Packs the current sort, the keys and parts of the latest result into a Bundle for the next
     * screen. As a side effect, the first call that finds a "sortBy" criterion in the search
     * header adds "defaultSortBy" to searchKeys. The bundle's key list already includes it.
     */
    fun buildSearchResultArgs(): Bundle {
        val args = Bundle()
        var sortBy = searchKeys.valueOf("sortBy")
        // A missing sortBy is stored as an empty string, never as null.
        if (sortBy == null) sortBy = ""
        args.putString("sortBy", sortBy)
        args.putBoolean("isFromOrPayThemeList", true)
        if (searchResult.value != null && searchResult.value!!.hideAndSelectedSearchOptions != null) {
            args.putParcelableArrayList(
                "PARAM_HIDE_SELECT_MODEL",
                ArrayList(searchResult.value!!.hideAndSelectedSearchOptions)
            )
        }
        // "count" goes into the bundle only when the latest result has pagination data.
        if (searchResult.value != null && searchResult.value!!.paginationResult != null) {
            args.putInt("count", searchResult.value!!.paginationResult.count)
        }
        // Once "defaultSortBy" is present, later calls keep its first value and never overwrite
        // it.
        if (!searchKeys.isContains("defaultSortBy")
            && searchResult.value?.searchHeader != null
            && searchResult.value!!.searchHeader.criteria != null
        ) {
            val searchHeader = searchResult.value!!.searchHeader
            val criterion = searchHeader.criteria.firstOrNull { it.name == "sortBy" }
            if (criterion != null) {
                val defaultSortBy = criterion.value
                searchKeys.putSearchKey("defaultSortBy", defaultSortBy, displayName = "")
            }
        }
        if (searchResult.value?.searchHeader != null) {
            val criteria = searchResult.value!!.searchHeader.criteria
            if (criteria != null) {
                if (!searchKeys.isContains("defaultSortBy")) {
                    val criterion = criteria.firstOrNull { "sortBy" == it.name }
                    if (criterion != null) {
                        val defaultSortBy = criterion.value
                        searchKeys.putSearchKey("defaultSortBy", defaultSortBy, displayName = "")
                    }
                }
            }
        }
        // A new ArrayList goes in, so later adds and removes on searchKeys do not change the
        // bundle's list. The SearchKeyInfo items themselves are shared.
        args.putParcelableArrayList("searchKey", ArrayList(searchKeys))
        args.putBoolean(
            "hasNameSort",
            searchResult.value?.hasNameSort == true
        )
        return args
    }

    /**
     * Builds one analytics label from the edited keys. A key that is absent leaves its segment
     * empty; for example, only cuisineId "1004" gives "CsnID:1004;" with the other ID segments
     * blank.
     */
    private fun trackFilterGa(newKeys: List<SearchKeyInfo>) {
        try {
            val geoSuffix =
                if (newKeys.isContains("geo")) newKeys.valueOf("geo") ?: "" else ""
            val amenitySuffix =
                if (newKeys.isContains("amenityId")) newKeys.valueOf("amenityId") ?: "" else ""
            val cuisineSuffix =
                if (newKeys.isContains("cuisineId")) newKeys.valueOf("cuisineId") ?: "" else ""
            val dishSuffix =
                if (newKeys.isContains("dishId")) newKeys.valueOf("dishId") ?: "" else ""
            val districtSuffix =
                if (newKeys.isContains("districtId")) newKeys.valueOf("districtId") ?: "" else ""
            val landmarkSuffix =
                if (newKeys.isContains("landmarkId")) newKeys.valueOf("landmarkId") ?: "" else ""
            val priceRangeSuffix =
                if (newKeys.isContains("priceRangeId")) newKeys.valueOf("priceRangeId") ?: "" else ""
            val categoryGroupSuffix =
                if (newKeys.isContains("categoryGroupId")) newKeys.valueOf("categoryGroupId") ?: "" else ""
            val conditionSuffix =
                if (newKeys.isContains("conditionId")) newKeys.valueOf("conditionId") ?: "" else ""
            val promotionSuffix =
                if (newKeys.isContains("promotionId")) newKeys.valueOf("promotionId") ?: "" else ""
            val mainListingSuffix =
                if (newKeys.isContains("listingCategoryId")) newKeys.valueOf("listingCategoryId") ?: "" else ""
            val subListingSuffix =
                if (newKeys.isContains("subListingCategoryId")) newKeys.valueOf(
                    "subListingCategoryId"
                ) ?: "" else ""
            // This local value shadows the gaSearchKey property, which stays untouched here.
            val gaSearchKey = "Sr:OrPaySr1"

            val newKeysRestaurantCoupon =
                newKeys.hasSearchKeyValue("haveRestaurantCoupon", "true")
            val bookingOffTrackSuffix = newKeys.hasSearchKeyValue("haveBookingOffer", "true")
            val voucherTrackSuffix = newKeys.hasSearchKeyValue("haveVoucher", "true")
            val needBookmark = newKeys.hasSearchKeyValue("bookmarkedOnly", "true")
            val haveCashVoucher = newKeys.hasSearchKeyValue("cashVoucher", "true")

            // Each optional flag adds its segment only when its key holds "true". For example,
            // only takeAway set gives ";takeaway:true".
            val booleanPrefix =
                if (newKeys.hasSearchKeyValue("tmReservation", "true")) ";tmReservation:true" else ""
            var booleanTrack =
                if (newKeys.hasSearchKeyValue("offerFilter", "true")) ";offerFilter:true" else ""
            booleanTrack +=
                if (newKeys.hasSearchKeyValue("queuingEnabled", "true")) ";queuingEnabled:true" else ""
            booleanTrack += if (newKeys.hasSearchKeyValue(
                    "fpDeliverable",
                    "true"
                )
            ) ";Delivery:true" else ""
            booleanTrack += if (newKeys.hasSearchKeyValue("takeAway", "true")) ";takeaway:true" else ""
            booleanTrack += if (newKeys.hasSearchKeyValue("dineIn", "true")) ";dineIn:true" else ""

            val newKeysValue = newKeys.valueOf("sortBy")
            val newKeysBookingDate = newKeys.valueOf("bookingDate")
            var strBookingDateEventTrack = ""
            // The booking segment appears only when a bookingDate is set, and it uses timeSlot
            // when present and period otherwise. For example, bookingDate d, seat 2 and timeSlot t
            // give ";bookingDate:d; seat:2; timeSlot:t".
            if (newKeysBookingDate != null) {
                val newKeysValueTimeSlot = newKeys.valueOf("timeSlot")
                val newKeysValuePeriod = newKeys.valueOf("period")
                val newKeysValueSeat = newKeys.valueOf("seat")
                val strTimeSlot =
                    if (newKeysValueTimeSlot != null) "; timeSlot:" + newKeysValueTimeSlot else "; period:" + newKeysValuePeriod
                strBookingDateEventTrack =
                    ";bookingDate:$newKeysBookingDate; seat:$newKeysValueSeat$strTimeSlot"
            }

            // The segments always appear in this fixed order, with the optional flag and booking
            // parts at the end.
            val gaString = "$gaSearchKey;" +
                    "CityID:$regionId;" +
                    "geo:$geoSuffix;" +
                    "AmtID:$amenitySuffix;" +
                    "CsnID:$cuisineSuffix;" +
                    "DishID:$dishSuffix;" +
                    "DistID:$districtSuffix;" +
                    "Price:$priceRangeSuffix;" +
                    "LndID:$landmarkSuffix;" +
                    "GroupID:$categoryGroupSuffix;" +
                    " Page:" + GAScreenNameEnum.getPageNum(newKeys) +
                    ";haveRestaurantCoupon:$newKeysRestaurantCoupon" +
                    ";haveBookingOffer:$bookingOffTrackSuffix" +
                    ";haveVoucher:$voucherTrackSuffix" +
                    ";openricepay:true" +
                    ";SortFlt:$newKeysValue" +
                    ";promotionId:$promotionSuffix" +
                    ";FeatureFlt:$conditionSuffix" +
                    ";MainFlt:$mainListingSuffix" +
                    ";subListingCategoryId:$subListingSuffix" +
                    ";bookmarked:$needBookmark" +
                    ";cashvoucher:$haveCashVoucher" +
                    booleanPrefix +
                    booleanTrack +
                    strBookingDateEventTrack

            val gaManager = AnalyticsTracker.getInstance()
            val context: Context = getApplication<Application>()

            gaManager.trackEvent(
                context, GAActionGroupEnum.OrPay.gaTagName,
                GAActionNameEnum.ORPAYFILTER.gaTagName, gaString
            )
        } catch (e: Exception) {
            // Any failure here is logged and swallowed, so analytics never stops the reload that
            // follows in onFilterOptionClick.
            Log.e("Error", e)
        }
    }

    companion object {
        /**
         * PAGE_SIZE is a string, and pageCount parses it with toInt before dividing.
         */
        const val PAGE_SIZE = "15"
        const val GONE = View.GONE
    }
}
