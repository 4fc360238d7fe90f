/*
 * Backs a paged coupon list screen. It keeps the search keys in searchParams, asks CouponManager
 * for one page at a time and turns each response into adapter items. loadCoupons first writes the
 * paging offset and location into the keys, may stop to show a location dialog, and logs an
 * analytics event. It then waits for the network callback on IO and builds items on Main. On the
 * first page outside bookmarked mode it also adds a header and a banner item; later pages come
 * from the adapter's load-more item and are appended with ad items mixed in by an ADManager.
 * startAt, adCount and coupons carry the paging state between calls, reload resets them before
 * loading again, and navigation goes to the host as one-shot LiveData events.
 */
package com.norvitix.android.ui.activity.offers

import unnamed.GoogleGpsManager
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvitix.android.R
import com.norvitix.android.ads.ADManager
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.CouponManager
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.SearchConditionObject
import com.norvitix.android.network.models.SearchCouponModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AdConsentSettings
import unnamed.AnalyticsTracker
import unnamed.AdBannerItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem
import unnamed.ClassResolver
import unnamed.CouponListHeaderAdapter
import unnamed.ListJoiner
import unnamed.SearchKeyHelper
import unnamed.SearchKeyUtils
import unnamed.mergeSelectedOptions
import unnamed.selectSearchKey

class CouponListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Used in the request, in the choice of ad unit ids and in every item; searchParams reads it
     * only once, on its first access.
     */
    var regionId = 0
    /**
     * Number of coupons placed into the adapter so far; it is also sent as the "startat" offset of
     * the next request and drives currentPage.
     */
    private var startAt = 0
    private val app = getApplication<Application>()
    /**
     * Ad items added since the last reload; the insert loop stops adding them once this reaches
     * ADManager.MAX_BANNER_COUNT, across pages.
     */
    private var adCount = 0
    /**
     * Ad items are inserted only while this is true; this class only reads it.
     */
    var hasMore: Boolean = false
    /**
     * couponId and poiId default to -1, and only positive values are added to the search keys.
     */
    var couponId: Int = -1
    var poiId: Int = -1
    var gaSource: String? = null
    var bookmarkedOnly: Boolean = false

    /**
     * A SupervisorJob keeps a failed load from cancelling the scope; reload and onCleared cancel
     * only its children, so the scope can still launch later loads.
     */
    private val job = SupervisorJob()
    private val jobScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Starts true and is set false by either network callback.
     */
    val isLoading = MutableLiveData(true)
    val isRefreshing = MutableLiveData<Boolean>()
    /**
     * Reset to false at the start of each load and set true only in the final startAt == 0 step of
     * loadCoupons.
     */
    val isRequesting= MutableLiveData<Boolean>()
    val footerVisibility = MutableLiveData(View.GONE)
    val adapterLiveData = MutableLiveData<NorviTixRecyclerViewAdapter>()
    /**
     * SingleLiveEvent carries the request code, target activity class and extras for the host to
     * start the detail screen.
     */
    val openDetailEvent = SingleLiveEvent<Triple<Int, KClass<*>, Bundle>>()
    val openDetail: LiveData<Triple<Int, KClass<*>, Bundle>>
        get() = openDetailEvent
    val filterIntentEvent = SingleLiveEvent<Intent>()
    val filterIntent: LiveData<Intent>
        get() = filterIntentEvent
    /**
     * Holds the results of every page; the index startAt points at the first coupon not yet placed
     * in the adapter.
     */
    private val coupons = ArrayList<CouponModel>()
    private var filterModel: SearchCouponModel.SearchFilterModel? = null
    /**
     * Called with the status code when a request fails; it is lateinit, so it must be assigned
     * before any load can fail, or that access throws.
     */
    lateinit var pageCallback: (Int) -> Unit

    /**
     * Built on first read from the current regionId, bookmarkedOnly, couponId and poiId; later
     * changes to those fields don't reach it. After that it is changed in place and never
     * replaced.
     */
    val searchParams: MutableList<SearchKeyInfo> by lazy { buildSearchParams() }

    // Opens the full coupon list for the current region
    val viewAllClickListener = View.OnClickListener { view ->
        val intent = Intent(view.context, CouponListActivity::class.java)
        // The started activity reads the region from this extra.
        intent.putExtra("regionId", regionId)
        // NEW_TASK allows starting from a non-activity context; CLEAR_TOP closes any activities
        // above an existing CouponListActivity in the task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        view.context.startActivity(intent)
    }

    /**
     * Builds a new key list; "rows" of 20 matches the page size that setShowLoadMore checks
     * against.
     */
    private fun buildSearchParams(): MutableList<SearchKeyInfo> {
        var params = SearchKeyUtils.putSearchKey(
            ArrayList<SearchKeyInfo>(),
            "rows",
            "20", true, ""
        )
        params = SearchKeyUtils.putSearchKey(params, "regionId", regionId.toString(), true, "")
        // The bookmarked key carries the localized button text as its last argument, while the
        // other keys pass "".
        val qCondition: String = app.getString(R.string.button_bookmarked)
        params = SearchKeyUtils.putSearchKey(
            params,
            "bookmarkedOnly",
            bookmarkedOnly.toString(), true, qCondition
        )
        params = SearchKeyUtils.putSearchKey(params,
            "couponTypeId",
            ONE, true, "")
        params = SearchKeyUtils.putSearchKey(
            params,
            "apiEntryPoint",
            "37", true, ""
        )
        if (couponId > 0) {
            SearchKeyUtils.putSearchKey(params, "couponId", couponId.toString(), true, "")
        }
        if (poiId > 0) {
            SearchKeyUtils.putSearchKey(params, "PoiID", poiId.toString(), true, "")
        }

        // The geo key is added only when a location is known, as "latitude,longitude", for example
        // "22.3,114.1".
        GoogleGpsManager.getInstance(app).getBestLocation()?.let {
            val geo = "${it.latitude},${it.longitude}"
            SearchKeyUtils.putSearchKey(params, "geo", geo, true, "")
        }
        return params
    }

    /**
     * Writes the same defaults into the existing searchParams instead of a new list.
     */
    private fun prepareDefaultSearchParams() {
        var params = SearchKeyUtils.putSearchKey(
            searchParams,
            "rows",
            "20", true, ""
        )
        params = SearchKeyUtils.putSearchKey(params, "regionId", regionId.toString(), true, "")
        val qCondition: String = app.getString(R.string.button_bookmarked)
        params = SearchKeyUtils.putSearchKey(
            params,
            "bookmarkedOnly",
            bookmarkedOnly.toString(), true, qCondition
        )
        params = SearchKeyUtils.putSearchKey(params,
            "couponTypeId",
            ONE, true, "")
        params = SearchKeyUtils.putSearchKey(
            params,
            "apiEntryPoint",
            "37", true, ""
        )
        if (couponId > 0) {
            SearchKeyUtils.putSearchKey(params, "couponId", couponId.toString(), true, "")
        }
        if (poiId > 0) {
            SearchKeyUtils.putSearchKey(params, "PoiID", poiId.toString(), true, "")
        }

        GoogleGpsManager.getInstance(app).getBestLocation()?.let {
            val geo = "${it.latitude},${it.longitude}"
            SearchKeyUtils.putSearchKey(params, "geo", geo, true, "")
        }
        // OfferSort is added only when it is missing or empty, so a sort that is already set
        // stays.
        val offerSort: CharSequence? = SearchKeyHelper.getValue(searchParams, "OfferSort")
        if (offerSort.isNullOrEmpty()) {
            SearchKeyUtils.putSearchKey(searchParams, "OfferSort", "11", true, "")
        }
    }

    /**
     * Besides the dialog check, this writes the current startAt as "startat" and refreshes "geo"
     * before each load, so loadCoupons relies on it for paging. For example, startAt 20 sends
     * "startat" = "20".
     */
    private fun showLocationDialogIfNeeded(fragment: Fragment?): Boolean {
        SearchKeyUtils.putSearchKey(searchParams, "startat", "$startAt", true, "")
        GoogleGpsManager.getInstance(app).getBestLocation()?.let {
            val geo = "${it.latitude},${it.longitude}"
            SearchKeyUtils.putSearchKey(searchParams, "geo", geo, true, "")
        }
        // The request is held back only when sorting by distance while location is off and the
        // host is an NorviTixSuperActivity. In that case the dialog is shown and true is returned.
        if (SearchKeyHelper.containsKey(searchParams, "sortBy")
            && !GoogleGpsManager.getInstance(app).isGpsAvailable()
            && SearchKeyHelper.hasValue(
                searchParams,
                "sortBy",
                SearchSortModeEnum.Distance.toString()
            )
        ) {
            (fragment?.activity as? NorviTixSuperActivity)?.run {
                showLocationServiceDialog()
                return true
            }
        }
        return false
    }

    fun loadCoupons(fragment: NorviTixSuperFragment?) {
        // Stays true until a callback posts false; the load-more listener checks it so a second
        // request is not started while one is running.
        isRefreshing.value = true
        isRequesting.value = false
        if (showLocationDialogIfNeeded(fragment)) {
            // In the dialog case nothing is requested and isLoading is left as it was.
            isRefreshing.value = false
            return
        }
        // The event is logged before the request, so its page number comes from startAt before
        // this page is added.
        trackPage(fragment)
        jobScope.launch {
            withContext(Dispatchers.IO) {
                // Turns the callback API into a suspended value: the response on success, null on
                // failure.
                val couponModel = suspendCoroutine<SearchCouponModel?> { continuation ->
                    CouponManager.getInstance().getSearchCoupons(
                        CouponManager.OffersCouponManagerApiMethod.SearchCoupon,
                        searchParams.filter { it.isSelect },
                        regionId,
                        object : IResponseHandler<SearchCouponModel> {
                            // Reports the status through pageCallback and resumes with null, so
                            // the Main block below skips item building but still runs its startAt
                            // == 0 step.
                            override fun onFailure(
                                statusCode: Int,
                                errorCode: Int,
                                e: Exception?,
                                data: SearchCouponModel?
                            ) {
                                pageCallback(statusCode)
                                continuation.resume(null)
                                // postValue is used because the callback thread is not known to be
                                // the main thread.
                                isRefreshing.postValue(false)
                                isLoading.postValue(false)
                            }

                            override fun onSuccess(
                                statusCode: Int,
                                rawCode: Int,
                                rawData: ByteArray?,
                                data: SearchCouponModel?
                            ) {
                                continuation.resume(data)
                                isRefreshing.postValue(false)
                                isLoading.postValue(false)
                            }
                        },
                        javaClass.name
                    )
                }
                // LiveData.value and adapter changes must happen on the main thread.
                withContext(Dispatchers.Main) {
                    // A null model, or null or empty results, skips all item building, header
                    // included.
                    couponModel?.takeUnless { it.paginationResult?.results.isNullOrEmpty() }?.let {
                        // The server's hidden and selected options are merged into a copy, which
                        // is then copied back in place so the lazy list keeps its identity.
                        val mergedParams = this@CouponListViewModel.searchParams.toMutableList().mergeSelectedOptions(it.hideAndSelectedSearchOptions)
                        searchParams.clear()
                        searchParams.addAll(mergedParams)
                        // The first response keeps its whole refine filter; later responses only
                        // refresh that model's conditions.
                        if(filterModel == null) {
                            filterModel = it.refineSearchFilter
                        } else {
                            filterModel?.let { model ->
                                it.refineSearchFilter?.let {
                                    model.conditions = it.conditions
                                }
                            }
                        }
                        // The adapter is created once; its load-more item calls loadCoupons again
                        // only when isRefreshing is false.
                        if(adapterLiveData.value == null) {
                            adapterLiveData.value = NorviTixRecyclerViewAdapter().apply {
                                val observer = NorviTixRecyclerViewLoadMoreItem.OnLoadingListener {
                                    if (isRefreshing.value == false) {
                                        loadCoupons(fragment)
                                    }
                                }
                                loadingViewItem = NorviTixRecyclerViewLoadMoreItem(observer)
                            }
                        }
                        // Header and banner items are added only for the first page and only
                        // outside bookmarked mode.
                        if (startAt == 0 && !bookmarkedOnly) {
                            val filterPosition =
                                if ((it.banners?.size ?: 0) > 0) 0 else 10
                            // Count of the filter bar option with this id, or 0 when it is absent.
                            val soushuFilterCount = it.filterBarOptions.firstOrNull { it.filterId == "95_95" }?.count ?: 0
                            // Clicking the header opens the filter screen built from this
                            // first-page response.
                            adapterLiveData.value?.add(CouponListHeaderAdapter(soushuFilterCount, { _ ->
                                applyFilter(it)
                            }, filterPosition))

                            // Both spacing arguments are 5dp converted to pixels, for example 10
                            // px at density 2, and the rotation time is multiplied by 1000, so 5
                            // becomes 5000.
                            it.banners?.let { photos ->
                                adapterLiveData.value?.add(BannerHeaderItemV2(
                                    photos, { view ->
                                        (view.tag as? PhotoModel)?.run {
                                            // A banner click toggles the search key carried by the
                                            // PhotoModel tag, removing it when selected and
                                            // selecting it otherwise; reload then restarts from
                                            // the first page with the new keys.
                                            if (selected) {
                                                SearchKeyHelper.removeSearchKey(
                                                    this@CouponListViewModel.searchParams,
                                                    searchKey ?: ""
                                                )
                                            } else {
                                                this@CouponListViewModel.searchParams.selectSearchKey(
                                                    searchKey ?: "",
                                                    ""
                                                )
                                            }
                                            reload(fragment)
                                        }
                                    }, TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        5f,
                                        app.resources.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        5f,
                                        app.resources.displayMetrics
                                    ).toInt(), it.bannerRotationTime * 1000
                                ))
                            }
                        }
                        it.paginationResult?.results?.let {
                            coupons.addAll(it)
                            val adUnitIds = adUnitIds()
                            val ad = if (app.resources.getBoolean(R.bool.is_hms)) ADManager(4) else ADManager(0)
                            // startIndex begins at the list size before this page, so with 20 old
                            // and 20 new coupons the loop runs from 20 toward 40 plus
                            // ad.itemCount.
                            var startIndex = coupons.size - it.size
                            val endIndex = coupons.size + ad.itemCount
                            // Each index is either an ad slot or the next coupon. An ad slot uses
                            // up an index without placing a coupon, and the loop ends at endIndex
                            // or when no coupon is left. If index 5 is a banner on a first page of
                            // 20, indices 0–4 place coupons 0–4 and index 6 places coupon 5.
                            while (startIndex < endIndex) {
                                val type = ad.getItemType(startIndex)
                                // Once adCount reaches the cap, banner slots fall through and
                                // place a coupon instead.
                                if (type == ADManager.ADITEMTYPE.ADBANNER && adCount < ADManager.MAX_BANNER_COUNT) {
                                    // With no ids left or hasMore false, the banner slot is
                                    // skipped and the next coupon moves to the following index.
                                    if (adUnitIds.isNotEmpty() && hasMore) {
                                        adCount++
                                        adapterLiveData.value?.add(
                                            AdBannerItem(
                                                adUnitIds.first(),
                                                startIndex,
                                                searchConditions(),
                                                regionId, 0, 4, 0, 16, true,
                                                ProfileStore.isEnableNonPersonalAds(),
                                                AdConsentSettings.consentStatus
                                            )
                                        )
                                        // Each id is used at most once per page; the list is
                                        // rebuilt by adUnitIds() on the next page.
                                        adUnitIds.remove(adUnitIds.first())
                                    }
                                } else {
                                    if (startAt < coupons.size) {
                                        // The adapter's dataCount just before the item is added;
                                        // it is passed to the detail screen as the item's
                                        // position.
                                        val range = adapterLiveData.value?.dataCount ?: -1
                                        adapterLiveData.value?.add(
                                            OfferCouponItem(
                                                coupons[startAt],
                                                regionId, { item, _ ->
                                                    openOfferDetail(range, item)
                                                },
                                                "1",
                                                fragment
                                            )
                                        )
                                        startAt++
                                    } else break
                                }
                                startIndex++
                            }

                            adapterLiveData.value?.notifyDataSetChanged()
                            // Load-more shows only after a full page of 20; for example, 12
                            // results hide it.
                            adapterLiveData.value?.setShowLoadMore(it.size >= 20)
                        }
                    }
                    // startAt is still 0 here after a failed or empty first response.
                    if(startAt == 0) {
                        footerVisibility.value = if(!bookmarkedOnly) View.VISIBLE else View.GONE
                        isRequesting.value = true
                    }
                }
            }
        }
    }

    //GA Tracking
    private fun trackPage(fragment: NorviTixSuperFragment?) {
        // The dispatch result is cast to a map and formatted into the event label.
        val analyticMap = SearchKeyHelper.dispatch(
            arrayOf<Any>(searchParams),
            2101006937,
            -2101006930,
            System.currentTimeMillis().toInt()
        ) as Map<*, *>
        val builder = AnalyticsTracker.formatSearchKeys(analyticMap)
        // Bookmarked mode uses a fixed source; otherwise ";sr:" plus gaSource is used, or nothing
        // when gaSource is null.
        val source = if(bookmarkedOnly) ";sr:couponSR1" else gaSource?.let { ";sr:$it"} ?: ""
        val action = if(bookmarkedOnly) GAActionNameEnum.MYORBKMOFFER else GAActionNameEnum.OFFERGETLIST
        // For example, regionId 3 on page 2 with gaSource "home" gives "cityId:3; page:2;sr:home"
        // followed by the formatted keys.
        AnalyticsTracker.getInstance().trackEvent(fragment?.context, GAActionGroupEnum.CouponRelated.gaTagName,
            action.gaTagName, "cityId:$regionId; page:${currentPage()}$source$builder")
    }

    /**
     * Cancels running loads so their callbacks don't update a cleared model.
     */
    public override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
    }

    /**
     * For example, startAt 0 gives page 1 and startAt 40 gives page 3.
     */
    fun currentPage(): Int {
        return startAt / "20".toInt() + 1
    }

    /**
     * Replaces the item at position with a new one whose click opens the detail screen with that
     * same position.
     */
    fun bindCouponItem(fragment: NorviTixSuperFragment?, position: Int, item: CouponModel) {
        adapterLiveData.value?.update(
            position,
            OfferCouponItem(item, regionId, { couponModel, _ ->
                openOfferDetail(position, couponModel)
            }, "1", fragment)
        )
        adapterLiveData.value?.notifyDataSetChanged()
    }

    /**
     * Builds the filter screen's keys from a merged copy; searchParams itself is not changed here.
     */
    private fun applyFilter(model: SearchCouponModel) {
        val srcKeys = ArrayList(
            searchParams.toMutableList().mergeSelectedOptions(
                model.hideAndSelectedSearchOptions
            )
        )
        val filterKeys = model.hideAndSelectedSearchOptions?.let { ArrayList(it) }
        val configStr = RegionManager.getInstance(app).getCountry(regionId)?.tmConfig
        val intent = FilterActivity.buildIntent(
            app,
            srcKeys,
            filterKeys,
            configStr,
            regionId,
            true,
            true,
            true,
            false,
            4,
            37,
            0
        )
        // REORDER_TO_FRONT brings an existing FilterActivity forward instead of stacking a new
        // one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // Sent as a one-shot event so the observer starts the filter screen once.
        filterIntentEvent.value = intent
    }

    /**
     * The GASource extra depends on bookmarkedOnly, and the position lets the result be matched to
     * a list item.
     */
    private fun openOfferDetail(position: Int, item: CouponModel) {
        openDetailEvent.value = Triple(2,
            OfferDetailActivity::class, Bundle().apply {
                putParcelable(OFFER, item)
                putString("offerType", "1")
                putInt(POSITION, position)
                putBoolean(IS_OFFER_SR1, true)
                putInt("regionId", regionId)
                putString("GASource", if(bookmarkedOnly) BOOKMARKED_COUPON else COUPON_SR1)
                putInt("regionId", regionId)
            })
    }

    /**
     * Builds a new list on each call. Non-HMS builds get four fixed ids in a fixed order; HMS
     * builds read a static String array from a class resolved per region and production flag.
     */
    fun adUnitIds(): ArrayList<String> {
        val adUnitIds = ArrayList<String>()
        if(!app.resources.getBoolean(R.bool.is_hms)) {
            adUnitIds.add("/AD_NETWORK_CODE/AD_UNIT_BANNER_1")
            adUnitIds.add("/AD_NETWORK_CODE/AD_UNIT_BANNER_2")
            adUnitIds.add("/AD_NETWORK_CODE/AD_UNIT_NATIVE_AD")
            adUnitIds.add("/AD_NETWORK_CODE/AD_UNIT_BANNER_3")
        } else {
            // HMS builds read the ad unit ids per region and build type from a resolved class
            if (regionId == 0) {
                if (!app.resources.getBoolean(R.bool.is_production)) {
                    adUnitIds.addAll((ClassResolver.resolve(
                        12 - Color.red(0),
                        Color.red(0),
                        (13488 - TextUtils.lastIndexOf("", '0')).toChar()
                    ) as Class<*>).getField("setAppBackground").get(null) as Array<String>)
                } else {
                    adUnitIds.addAll((ClassResolver.resolve(
                        60 - AndroidCharacter.getMirror('0').code,
                        Process.myPid() shr 22,
                        (13490 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
                    ) as Class<*>).getField("ViewDataBinding8").get(null) as Array<String>)
                }
            } else if (regionId == 1) {
                if (!app.resources.getBoolean(R.bool.is_production)) {
                    adUnitIds.addAll((ClassResolver.resolve(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 12,
                        TextUtils.getOffsetAfter("", 0),
                        (13488 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    ) as Class<*>).getField("getImageAssetsFolder").get(null) as Array<String>)
                } else {
                    adUnitIds.addAll((ClassResolver.resolve(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 12,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                        (13489 - TextUtils.indexOf("", "", 0)).toChar()
                    ) as Class<*>).getField("NLESegmentMask").get(null) as Array<String>)
                }
            } else if (regionId == 2) {
                if (!app.resources.getBoolean(R.bool.is_production)) {
                    adUnitIds.addAll((ClassResolver.resolve(
                        Gravity.getAbsoluteGravity(0, 0) + 12,
                        1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        (13488 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    ) as Class<*>).getField("detectDownAndDragGesturesWithObserver").get(null) as Array<String>)
                } else {
                    adUnitIds.addAll((ClassResolver.resolve(
                        ExpandableListView.getPackedPositionType(0L) + 12,
                        1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 13488).toChar()
                    ) as Class<*>).getField("initialiseDecoder").get(null) as Array<String>)
                }
            }
        }
        // Region ids other than 0, 1 and 2 on HMS builds return an empty list, so loadCoupons adds
        // no ad items.
        return adUnitIds
    }

    /**
     * Copies six search keys into the ad condition object; keys with no values and all other keys
     * are skipped.
     */
    fun searchConditions(): SearchConditionObject {
        val condition = SearchConditionObject()
        SearchKeyHelper.toValueMap(searchParams, false)
            .entries.forEach { entry ->
                if(entry.value.isNotEmpty()) {
                    // Multiple values are joined with commas, so districtId values 3 and 7 become
                    // "3,7".
                    when(entry.key) {
                        "districtId" -> condition.DistID =
                            ListJoiner.join(entry.value, ',')
                        "dishId" -> condition.DishID =
                            ListJoiner.join(entry.value, ',')
                        "categoryGroupId" -> condition.CategoryGroupID =
                            ListJoiner.join(entry.value, ',')
                        "amenityId" -> condition.AmtID =
                            ListJoiner.join(entry.value, ',')
                        "landmarkId" -> condition.LndID =
                            ListJoiner.join(entry.value, ',')
                        "cuisineId" -> condition.CsnID =
                            ListJoiner.join(entry.value, ',')
                    }
                }
            }
        return condition
    }

    /**
     * Children are cancelled first so a pending response can't append to the cleared list; paging
     * state and items are then reset before a new first-page load.
     */
    fun reload(fragment: NorviTixSuperFragment?) {
        job.cancelChildren()
        startAt = 0
        adCount = 0
        coupons.clear()
        adapterLiveData.value?.clearAll()
        adapterLiveData.value?.notifyDataSetChanged()
        loadCoupons(fragment)
    }

    /**
     * Keys and values shared by the detail extras and the search keys.
     */
    companion object {
        const val OFFER = "offer"
        const val IS_OFFER_SR1 = "isOfferSr1"
        const val POSITION = "position"
        const val BOOKMARKED_COUPON = "BookmarkedCoupon"
        const val COUPON_TYPE_ID = "couponTypeId"
        const val COUPON = "coupon"
        const val COUPON_SR1 = "CouponSr1"
        const val ONE = "1"
        const val FOOTER_GONE = View.GONE
    }
}
