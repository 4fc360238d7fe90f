/*
 * Drives a paged POI list: it keeps a mutable list of search keys, fetches a sponsored page and a
 * regular page through RestaurantManager, and turns both results into items appended to one
 * MultiTypeAdapter published through adapterData. Filter bar taps, banner taps and the time picker
 * callback all edit searchKeys first and then either call refresh directly or raise
 * refreshRequested, which only sets a flag. refresh resets the shared paging state (startAt,
 * poiList, adBannerCount) and calls loadData again, so each page after a change is fetched with
 * the new keys. UI effects leave through LiveData fields such as _activityRequests, _intentEvents
 * and locationSettingsRequested rather than through direct calls.
 */
package com.norvitix.android.ui.activity.sr1.list

import unnamed.GoogleGpsManager
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Pair
import android.util.TypedValue
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.griver.base.common.env.GriverEnv
import unnamed.GZipEncoding
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ads.ADManager
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.RestaurantManager
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.SearchConditionObject
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.jobs.rn.MpSdkRouteName
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.widget.ListItemClickListener
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker
import com.norvitix.android.ui.enums.FilterBarType
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass
import java.lang.reflect.Method
import java.util.Calendar
import unnamed.AdBannerItem
import unnamed.AdConsentSettings
import unnamed.AnalyticsTracker
import unnamed.HeaderBannerItem
import unnamed.DateTextUtils
import unnamed.NoResultItem
import unnamed.FilterBarCategoryAdapter
import unnamed.ListJoiner
import unnamed.OptionItemAdapter
import unnamed.MiniProgramLauncher
import unnamed.MultiTypeAdapter
import unnamed.PoiListItem
import unnamed.DynamicClassLoader
import unnamed.StringCipher
import unnamed.StringCipherState
import unnamed.TopAdItem
import unnamed.clearFilterBarKeys
import unnamed.containsSearchKey
import unnamed.getSearchKeyValue
import unnamed.groupSearchKeys
import unnamed.hasSearchKeyValue
import unnamed.isSearchKeySelected
import unnamed.putSearchKey
import unnamed.removeSearchKey
import unnamed.selectSearchKey
import unnamed.toSearchKeyMap
import unnamed.toSelectedSearchOptions
import unnamed.toggleSearchKey
import unnamed.unselectSearchKey

/**
 * Implements TimePicker.TimePickerCallback so a picked time arrives in timePickerOnCallback;
 * loading runs in its own coroutine scope declared below rather than the lifecycle one.
 */
class NewPoiListViewModel(application: Application) : AndroidViewModel(application),
    TimePicker.TimePickerCallback<Intent> {

    /**
     * The application, used as the Context for RegionManager and FilterActivity.buildIntent.
     */
    private val applicationContext = getApplication<Application>()
    /**
     * With a SupervisorJob a failing child coroutine does not cancel the job itself, so later
     * loads can still start; refresh and onCleared cancel only its children.
     */
    private val viewModeJob = SupervisorJob()
    /**
     * This scope shadows the lifecycle library's viewModelScope; work launched here starts on the
     * main thread and is tied to viewModeJob.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModeJob)

    /**
     * True until the first load finishes; prepareSearchKeys sets it true and loadData sets it
     * false on the main thread.
     */
    val loadingState = MutableLiveData<Boolean>(true)
    val refreshingState = MutableLiveData<Boolean>()
    /**
     * Set to true by filter bar taps, generatePageKey and the location retry hint; this class
     * never calls refresh in response to it.
     */
    val refreshRequested = MutableLiveData<Boolean>()
    /**
     * Handed to FilterBarCategoryAdapter; prepareSearchKeys resets it to false before each load.
     */
    val sr1HeaderViewState = MutableLiveData<Boolean>(false)
    val timePickerRequested = MutableLiveData<LocalTimePickerStrategy>()
    /**
     * The single adapter that every item is added to; while it holds no value, the safe calls make
     * each add do nothing.
     */
    val adapterData = MutableLiveData<MultiTypeAdapter>()

    /**
     * Triple of request code, activity class and arguments; openSr2 posts 2312 for Sr2Activity,
     * and FilterBarCategoryAdapter receives this same object.
     */
    val _activityRequests = SingleLiveEvent<Triple<Int, KClass<*>, Bundle?>>()
    val activityRequests: LiveData<Triple<Int, KClass<*>, Bundle?>>
        get() = _activityRequests

    /**
     * openFilter posts the FilterActivity intent here.
     */
    val _intentEvents = SingleLiveEvent<Intent>()
    val intentEvents: LiveData<Intent>
        get() = _intentEvents

    /**
     * Set to true by the settings hint in checkLocationAvailability and handed to NoResultItem.
     */
    val locationSettingsRequested = MutableLiveData<Boolean?>()
    /**
     * Every POI loaded since the last refresh, sponsored and regular together; addPoiItems indexes
     * it with startAt.
     */
    private val poiList = ArrayList<PoiModel>()
    /**
     * When false, addPoiItems passes over ad slots without adding banners.
     */
    var displayAd = true
    /**
     * Shared with FilterBarCategoryAdapter; resetToEmptyState reads it as the name of a search key
     * to toggle.
     */
    var poiTheme = MutableLiveData<String>()
    /**
     * Pixels once setupFilterBar has run; the initial 5.0f is not converted from dp.
     */
    var headerMargin = MutableLiveData<Float>(5.0f)
    /**
     * Starts at 8, the same value as DEFAULT_NUMBER_OF_COLUMN.
     */
    val numberOfColumn = MutableLiveData<Int>(8)

    lateinit var positionListener: (Int) -> Unit
    /**
     * Must be set before searchKeys is first read, because the lazy initializer copies it into the
     * "regionId" key only once.
     */
    var regionId = 0
    /**
     * Appended as is to the analytics label in trackEvent, so a null source appears as "null".
     */
    var srSource: String? = null

    fun trackSource(source: String?) {
        srSource = source
    }
    /**
     * Set to true after a time is picked in generatePageKey; nothing in this class resets it.
     */
    var timeSlotFilterOption = false
    /**
     * Passed unchanged to every PoiListItem.
     */
    var poiItemStyle = 0
    /** The hash code of the fragment that holds this model (NewPoiListFragment sets it). */
    var ownerId = 0

    /** The best known location as the "geo" search key that prepareSearchKeys sends, null without one. */
    val lastLocationKey: LiveData<String?>
        get() = MutableLiveData(GoogleGpsManager.getInstance(getApplication<Application>()).getBestLocation()
            ?.let { "geo=" + it.latitude + "," + it.longitude })

    /**
     * The POI last opened through openSr2, which onBookmarkClicked updates.
     */
    private var selectedMetaModel: PoiModel? = null
    /**
     * Index in poiList of the next POI to show, so 0 means no POI row has been added since the
     * last refresh; it also feeds the "startat" key and getCurrentPage.
     */
    private var startAt = 0
    /**
     * Ad banners added since the last refresh, compared with ADManager.MAX_BANNER_COUNT.
     */
    private var adBannerCount = 0
    private var pageCount = 0
    /**
     * Options from the last first-page response; onFilterBarItemClicked hands them to
     * clearFilterBarKeys.
     */
    private var filterBarOptions: List<FilterBarOptionModel>? = null
    private var hideAndSelectedSearchOptions: List<HideAndSelectedSearchOptionModel>? = null
    /**
     * Types 65 and 64 set bookingFilterSelected, type 43 and generic options clear it;
     * instantBookingSelected is set only by type 64.
     */
    private var bookingFilterSelected = false
    private var instantBookingSelected = false
    private var tmReservationSelected = false

    /**
     * Built on first access with five default keys; ROWS is both the "rows" value and the page
     * size that getCurrentPage divides by.
     */
    val searchKeys: MutableList<SearchKeyInfo> by lazy {
        ArrayList<SearchKeyInfo>()
            .putSearchKey("rows", ROWS, true, "")
            .putSearchKey("regionId", regionId.toString(), true, "")
            .putSearchKey("sortBy", SearchSortModeEnum.NewPoiRecommend.toString(), true, "")
            .putSearchKey("condition", "newpoi", true, "")
            .putSearchKey("apiEntryPoint", "23", true, "")
    }

    /**
     * One listener shared by every filter bar item; the tapped view's tag tells which option was
     * chosen.
     */
    private val filterBarItemClickListener = View.OnClickListener { view ->
        onFilterBarItemClicked(view)
    }

    /**
     * Receives the tapped POI with its redirect type, logs an SR2source event carrying the POI id
     * and city id, then opens Sr2Activity.
     */
    private val listItemClickListener: ListItemClickListener<Pair<PoiModel, Int>> =
        ListItemClickListener { pair ->
            val poi = pair.first
            val redirectType = pair.second
            if (pair != null) {
                AnalyticsTracker.getInstance().trackEvent(
                    application.applicationContext,
                    GAActionGroupEnum.SR2source.gaTagName,
                    GAActionNameEnum.SEARCHGETPOI.gaTagName,
                    "Sr:sr1; POIID:" + poi.poiId + "; CityID:" + regionId
                )
                openSr2(poi!!, redirectType!!)
            }
        }

    /**
     * Forwards the picker result to generatePageKey; the cast expects a non-null Intent.
     */
    override fun timePickerOnCallback(time: Intent?) {
        generatePageKey(time as Intent)
    }

    /**
     * Sets the loading flags and the "startat" offset on the main thread before loadData launches
     * its requests. A "geo" key is added only when fine location is granted, GPS is available and
     * a best location exists; this method never removes an earlier geo key, so one from a previous
     * load stays when a check fails.
     */
    private fun prepareSearchKeys() {
        loadingState.value = true
        refreshingState.value = true
        sr1HeaderViewState.value = false
        searchKeys.putSearchKey("startat", startAt.toString(), true, "")
        if (ActivityCompat.checkSelfPermission(
                getApplication<Application>(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Returning here skips only the geo key, since the flags and "startat" are already
            // set.
            if (!GoogleGpsManager.getInstance(getApplication<Application>()).isGpsAvailable()) {
                return
            }
            val location: NorviTixLocation? =
                GoogleGpsManager.getInstance(getApplication<Application>()).getBestLocation()
            if (location != null) {
                searchKeys.putSearchKey(
                    "geo",
                    location.latitude.toString() + "," + location.longitude,
                    true,
                    ""
                )
            }
        }
    }

    /**
     * Bridges the callback API into a suspend call; a failure resumes with null instead of
     * throwing, which loadData treats as no sponsored results. Every search key is sent, selected
     * or not, unlike getPoiList.
     */
    private suspend fun getSponsorPoiList(): Sr1ListPoiModel.ResultModel? =
        suspendCoroutine { continuation ->
            RestaurantManager.getInstance().getSR1SponsorPoiList(
                getApplication<Application>(),
                regionId.toString(),
                searchKeys,
                object : IResponseHandler<Sr1ListPoiModel.ResultModel> {
                    override fun onFailure(requestCode: Int, statusCode: Int, exception: Exception?, obj: Sr1ListPoiModel.ResultModel?) {
                        continuation.resume(null)
                    }

                    override fun onSuccess(requestCode: Int, statusCode: Int, body: ByteArray?, response: Sr1ListPoiModel.ResultModel?) {
                        continuation.resume(response)
                    }
                },
                javaClass.name
            )
        }

    /**
     * Same callback bridge as getSponsorPoiList, but only keys whose isSelect is true are sent.
     */
    private suspend fun getPoiList(): Sr1ListPoiModel? =
        suspendCoroutine { continuation ->
            RestaurantManager.getInstance().getSR1PoiList(
                getApplication<Application>(),
                RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList,
                regionId.toString(),
                searchKeys.filter { it.isSelect },
                object : IResponseHandler<Sr1ListPoiModel> {
                    override fun onFailure(requestCode: Int, statusCode: Int, exception: Exception?, obj: Sr1ListPoiModel?) {
                        continuation.resume(null)
                    }

                    override fun onSuccess(requestCode: Int, statusCode: Int, body: ByteArray?, response: Sr1ListPoiModel?) {
                        continuation.resume(response)
                    }
                },
                javaClass.name
            )
        }

    /**
     * Adds the banner header for the first page: format 1 gives a HeaderBannerItem, any other
     * format a BannerHeaderItemV2 whose taps edit search keys. The rotation time is multiplied by
     * 1000 in both, so 4 becomes 4000.
     */
    private fun showBanners(fragment: NorviTixSuperFragment, model: Sr1ListPoiModel) {
        // A null or empty banner list adds nothing.
        val banners = model.banners?.takeIf { it.size > 0 } ?: return
        if (model.bannerDisplayFormat == 1) {
            adapterData.value?.addItem(
                HeaderBannerItem(model.banners, model.bannerRotationTime * 1000, 0.0f)
            )
        } else {
            val adapter = adapterData.value ?: return
            val listener = View.OnClickListener { view -> onBannerClicked(fragment, view) }
            // At density 2.0, 5dp becomes 10 px; toInt
            // drops any fraction.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5.0f,
                getApplication<Application>().resources.displayMetrics
            ).toInt()
            adapter.addItem(
                BannerHeaderItemV2(banners, listener, padding, 0, 1000 * model.bannerRotationTime)
            )
        }
    }

    /**
     * The tapped banner's tag carries its PhotoModel: a selected photo unselects its search key,
     * an unselected one selects it, and the list reloads at once through refresh rather than
     * refreshRequested. A tag of another type does nothing.
     */
    private fun onBannerClicked(fragment: NorviTixSuperFragment, view: View) {
        val photo = view.tag as? PhotoModel
        if (photo != null) {
            if (photo.selected) {
                searchKeys.unselectSearchKey(photo.searchKey ?: "")
            } else {
                searchKeys.selectSearchKey(photo.searchKey ?: "", "")
            }
            refresh(fragment)
        }
    }

    /**
     * Keeps the options for later taps, marks each option whose search key is already selected,
     * sets the header margin and adds the filter bar as an adapter item.
     */
    private fun setupFilterBar(model: Sr1ListPoiModel) {
        filterBarOptions = model.filterBarOptions
        hideAndSelectedSearchOptions = model.hideAndSelectedSearchOptions
        filterBarOptions?.forEach { option ->
            if (searchKeys.isSearchKeySelected(option.searchKey)) {
                option.selected = true
            }
        }
        // The carousel banner sits flush with the list, other layouts keep a margin
        val hasBannerCarousel = !model.banners.isNullOrEmpty() && model.bannerDisplayFormat == 1
        headerMargin.value = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (hasBannerCarousel) 0.0f else 5.0f,
            getApplication<Application>().resources.displayMetrics
        )
        // The count shown with the bar comes from the option whose filterId is "95_95", and is 0
        // when none matches.
        val nearbyOption = model.filterBarOptions.firstOrNull { it.filterId == "95_95" }
        val nearbyCount = nearbyOption?.count ?: 0
        // The adapter gets this model's LiveData objects and _activityRequests, so state it
        // changes is seen through the same fields.
        adapterData.value?.addItem(
            FilterBarCategoryAdapter(
                nearbyCount,
                model.filterBarOptions,
                model.hideAndSelectedSearchOptions,
                View.OnClickListener { openFilter(model) },
                filterBarItemClickListener,
                sr1HeaderViewState,
                _activityRequests,
                poiTheme,
                headerMargin
            )
        )
    }

    /**
     * With permission and location services on but no last location, the hint retries through
     * refreshRequested. Without either of them, the hint opens settings instead.
     */
    private fun checkLocationAvailability() {
        if (ActivityCompat.checkSelfPermission(
                getApplication<Application>(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
            && GoogleGpsManager.getInstance(getApplication<Application>()).isGpsAvailable()
        ) {
            // When a best location exists, no hint is added at all.
            if (GoogleGpsManager.getInstance(getApplication<Application>()).getBestLocation() == null) {
                val adapter = adapterData.value
                if (adapter != null) {
                    val title = getApplication<Application>()
                        .getString(R.string.alert_location_unavailable_title)
                    val action = getApplication<Application>()
                        .getString(R.string.empty_api_connection_action)
                    adapter.addItem(
                        OptionItemAdapter(title, action, View.OnClickListener { refreshRequested.value = true })
                    )
                }
            }
        } else {
            val adapter = adapterData.value
            if (adapter != null) {
                val title = getApplication<Application>().getString(R.string.newpoi_theme_list_turnon_gps)
                val action = getApplication<Application>().getString(R.string.my_settings)
                adapter.addItem(
                    OptionItemAdapter(title, action, View.OnClickListener { locationSettingsRequested.value = true })
                )
            }
        }
    }

    /**
     * Appends a page of results and interleaves ad slots. poiList keeps every POI loaded since the
     * last refresh, and startAt is the index in poiList of the next POI to show. Sponsored and
     * regular results share both, so sponsored entries take the lower indices.
     */
    private fun addPoiItems(
        fragment: NorviTixSuperFragment,
        list: List<PoiModel>,
        isSponsored: Boolean,
        isLastItem: Boolean
    ) {
        // The new page is appended before any row is added, so poiList.size - list.size is the
        // index of the first new POI.
        poiList.addAll(list)
        val adManager = ADManager(0)
        val adUnitIds = getAdUnitIds()
        val size = poiList.size
        val adCount = adManager.itemCount
        // position runs over the mixed sequence of POI rows and ad slots, from the first new POI
        // index up to size plus adCount. For example, with 20 earlier POIs and 20 new ones,
        // positions 20 through 39 + adCount are checked, and the loop ends early once startAt
        // reaches poiList.size.
        for (position in poiList.size - list.size until size + adCount) {
            // Ad slots are filled with the next ad unit id while ads are allowed
            if (adManager.getItemType(position) == ADManager.ADITEMTYPE.ADBANNER
                && adBannerCount < ADManager.MAX_BANNER_COUNT
            ) {
                // An ad slot with no ad unit id left, or with ads turned off, is skipped with no
                // item, and adBannerCount is not raised. ADManager.MAX_BANNER_COUNT caps
                // banners across all pages because adBannerCount is only reset in refresh.
                if (adUnitIds.isNotEmpty() && displayAd) {
                    adapterData.value?.addItem(
                        AdBannerItem(
                            adUnitIds[0],
                            position,
                            getSearchConditionObject(),
                            regionId,
                            0,
                            0,
                            0,
                            6,
                            true,
                            ProfileStore.isEnableNonPersonalAds(),
                            AdConsentSettings.consentStatus
                        )
                    )
                    adUnitIds.removeAt(0)
                    adBannerCount++
                }
                continue
            }
            // Once every loaded POI has a row, the remaining positions are unused, so no ad slot
            // is filled after the last POI.
            if (startAt >= poiList.size) {
                return
            }
            adapterData.value?.addItem(
                PoiListItem(
                    GAScreenNameEnum.NewPoiSr1,
                    regionId,
                    isSponsored,
                    isLastItem,
                    poiList[startAt],
                    startAt,
                    listItemClickListener,
                    fragment,
                    searchKeys,
                    3,
                    poiItemStyle
                )
            )
            // startAt moves only for POI rows, so ad slots never consume a POI.
            startAt++
        }
    }

    /**
     * Runs both requests one after the other in a coroutine, then updates the list on the main
     * thread. When the regular result is null, no item is added, not even sponsored POIs, although
     * the loading flags are still cleared.
     */
    fun loadData(fragment: NorviTixSuperFragment) {
        prepareSearchKeys()
        viewModelScope.launch {
            // The suspend calls wait for their callbacks without blocking this thread.
            withContext(Dispatchers.IO) {
                val sponsorResult = getSponsorPoiList()
                val poiListResult = getPoiList()
                withContext(Dispatchers.Main) {
                    loadingState.value = false
                    refreshingState.value = false
                    if (poiListResult != null) {
                        // The filter bar, banners and the location hint are added only for the
                        // first page, since startAt is 0 only before any POI row has been added.
                        // The filter bar goes ahead of banners, the location hint and POI rows.
                        if (startAt == 0) {
                            setupFilterBar(poiListResult)
                            showBanners(fragment, poiListResult)
                            checkLocationAvailability()
                        }
                        // Sponsored POIs go first with isLastItem false, so they take the lower
                        // poiList indices ahead of the regular page.
                        sponsorResult?.results?.let { addPoiItems(fragment, it, true, false) }
                        poiListResult.paginationResult?.results?.let { addPoiItems(fragment, it, false, true) }
                    }
                }
            }
        }
    }

    /**
     * startAt counts sponsored rows too; for example startAt 40 gives 40 / 20 + 1 = 3.
     */
    private fun getCurrentPage(): Int {
        return startAt / ROWS.toInt() + 1
    }

    /**
     * The label joins city id, page, source and the formatted search keys; the cast throws
     * ClassCastException unless the application is a NorviTixApplication.
     */
    fun trackEvent(actionGroup: String, actionName: String) {
        val searchLabel = AnalyticsTracker.formatSearchKeys(searchKeys.toSearchKeyMap())
        val tracker = AnalyticsTracker.getInstance()
        val application = getApplication<Application>()
        tracker.trackEvent(
            (application as NorviTixApplication).applicationContext,
            actionGroup,
            actionName,
            "CityID:" + regionId + ";page:" + getCurrentPage() + ";sr:" + srSource + searchLabel
        )
    }

    /**
     * Rebuilds search keys for a tapped filter bar option, then raises refreshRequested rather than
     * reloading directly. Job options open a mini program and change no keys. Options with no
     * searchKey are ignored.
     */
    private fun onFilterBarItemClicked(view: View) {
        // A tag that is not a FilterBarOptionModel ends the method with no change.
        val option = view.tag as? FilterBarOptionModel ?: return
        if (option.type == FilterBarType.Job.type) {
            MiniProgramLauncher.getInstance().open("openjob", MpSdkRouteName.JobLanding.toString())
        } else if (option.searchKey != null) {
            val searchKey: String = option.searchKey
            // Offer, Nearby, Bookmarked and type 73 each adjust only their own keys and skip
            // clearFilterBarKeys.
            if (option.type == FilterBarType.Offer.type) {
                if (!option.selected) {
                    // When the offer option is not selected, the "offerFilter" key is toggled
                    // instead of the option's own key.
                    searchKeys.toggleSearchKey("offerFilter", displayName = "")
                } else {
                    searchKeys.toggleSearchKey(searchKey, displayName = option.name)
                }
            } else if (option.type == FilterBarType.Nearby.type) {
                if (option.selected) {
                    searchKeys.toggleSearchKey(searchKey, displayName = option.name)
                } else {
                    // Deselecting Nearby puts back the default NewPoiRecommend sort instead of
                    // toggling the option's key.
                    searchKeys.putSearchKey(
                        "sortBy",
                        SearchSortModeEnum.NewPoiRecommend.toString(),
                        displayName = ""
                    )
                }
            } else if (option.type == FilterBarType.Bookmarked.type) {
                if (option.selected) {
                    searchKeys.toggleSearchKey(searchKey, displayName = option.name)
                } else {
                    // Deselecting Bookmarked removes "bookmarkedOnly", while deselecting type 73
                    // below sets "norviTixPay" to "false" instead of removing it.
                    searchKeys.removeSearchKey("bookmarkedOnly")
                }
            } else if (option.type == 73) {
                if (option.selected) {
                    searchKeys.toggleSearchKey(searchKey, displayName = option.name)
                } else {
                    searchKeys.putSearchKey("norviTixPay", "false", displayName = "")
                }
            } else {
                // Every other type first clears the filter bar keys, except a type 43 tap while
                // "bookWithPrepaidMenu" is already present.
                if (option.type != 43 || !searchKeys.containsSearchKey("bookWithPrepaidMenu")) {
                    val options = filterBarOptions
                    if (options != null) {
                        searchKeys.clearFilterBarKeys(options)
                    }
                }
                if (option.type == 43) {
                    if (option.selected) {
                        searchKeys.toggleSearchKey(searchKey, displayName = option.name)
                        if (bookingFilterSelected) {
                            bookingFilterSelected = false
                            instantBookingSelected = false
                        }
                        // decryptString fills dateFormat[0] with the text passed to
                        // DateTextUtils.getCurrentDate, so bookingDate holds the current day in
                        // that form.
                        val dateFormat = arrayOfNulls<Any>(1)
                        decryptString(
                            29059,
                            charArrayOf(
                                '\u234d', '\u52ce', '\uc04b', '\u77c4', '\ue515',
                                '\u14f6', '\u8a6b', '\u398c', '\uaf48', '\udecb'
                            ),
                            dateFormat
                        )
                        val today = DateTextUtils.getCurrentDate((dateFormat[0] as String).intern())
                        // Unlike the other keys put in this branch, bookingDate is put with false
                        // as the third argument.
                        searchKeys.putSearchKey("bookingDate", today, false, "")
                        searchKeys.removeSearchKey("timeSlot")
                        val seatValue = arrayOfNulls<Any>(1)
                        // The seat value also comes from decryptString; the period then resets to
                        // "0", and any timeSlot was already dropped.
                        decryptString(41519, charArrayOf('\u2306'), seatValue)
                        searchKeys.putSearchKey("seat", (seatValue[0] as String).intern(), displayName = "")
                        searchKeys.putSearchKey("period", "0", displayName = "")
                    } else {
                        // Deselecting type 43 removes every booking key: tmReservation,
                        // bookingDate, seat, timeSlot and period.
                        tmReservationSelected = false
                        searchKeys.removeSearchKey("tmReservation")
                        searchKeys.removeSearchKey("bookingDate")
                        searchKeys.removeSearchKey("seat")
                        searchKeys.removeSearchKey("timeSlot")
                        searchKeys.removeSearchKey("period")
                    }
                } else if (option.type == 65) {
                    if (option.selected) {
                        // Types 65 and 64 drop bookingDate, seat, timeSlot and period before
                        // toggling their own key; deselecting them changes nothing.
                        bookingFilterSelected = true
                        tmReservationSelected = false
                        searchKeys.removeSearchKey("bookingDate")
                        searchKeys.removeSearchKey("seat")
                        searchKeys.removeSearchKey("timeSlot")
                        searchKeys.removeSearchKey("period")
                        searchKeys.toggleSearchKey(searchKey, displayName = option.name)
                    }
                } else if (option.type == 64) {
                    if (option.selected) {
                        bookingFilterSelected = true
                        instantBookingSelected = true
                        tmReservationSelected = false
                        searchKeys.removeSearchKey("bookingDate")
                        searchKeys.removeSearchKey("seat")
                        searchKeys.removeSearchKey("timeSlot")
                        searchKeys.removeSearchKey("period")
                        searchKeys.toggleSearchKey(searchKey, displayName = option.name)
                    }
                } else if (option.selected) {
                    // A generic option whose key contains "bookWithPrepaidMenu" keeps the booking
                    // keys; any other drops them.
                    if (!searchKey.contains("bookWithPrepaidMenu")) {
                        tmReservationSelected = false
                        searchKeys.removeSearchKey("bookingDate")
                        searchKeys.removeSearchKey("seat")
                        searchKeys.removeSearchKey("timeSlot")
                        searchKeys.removeSearchKey("period")
                    }
                    if (bookingFilterSelected) {
                        bookingFilterSelected = false
                        instantBookingSelected = false
                    }
                    searchKeys.toggleSearchKey(searchKey, displayName = option.name)
                }
            }
            // Cleanup after the branches: "offerFilter" is removed when it is "false" and a
            // prepaid menu option was tapped, or when it is "true" and that option is not
            // selected. The value is read once, before either removal.
            val offerFilter = searchKeys.getSearchKeyValue("offerFilter")
            if ("false" == offerFilter && searchKey.contains("bookWithPrepaidMenu")) {
                searchKeys.removeSearchKey("offerFilter")
            }
            if ("true" == offerFilter && searchKey.contains("bookWithPrepaidMenu") && !option.selected) {
                searchKeys.removeSearchKey("offerFilter")
            }
            srSource = SR_NEW_POI
            trackEvent(
                GAActionGroupEnum.SearchRelated.gaTagName,
                GAActionNameEnum.NEWPOIFILTER.gaTagName
            )
            // The reload itself is left to whoever handles refreshRequested.
            refreshRequested.value = true
        }
    }

    /**
     * Remembers the POI so onBookmarkClicked can update it later, then posts request code 2312
     * with Sr2Activity and a bundle holding the POI, its region, the "sr1" source and the redirect
     * type.
     */
    private fun openSr2(poi: PoiModel, redirectType: Int) {
        selectedMetaModel = poi
        val activityClass = Sr2Activity::class
        val bundle = Sr2Activity.buildArguments(poi)
        bundle.putInt("TEMP_REGION_ID_KEY", poi.regionId)
        bundle.putString("GASource", "sr1")
        bundle.putInt("REDIRECT_TYPE_KEY", redirectType)
        _activityRequests.value = Triple(2312, activityClass, bundle)
    }

    /**
     * cancelChildren stops running loads but leaves viewModeJob itself active.
     */
    override fun onCleared() {
        super.onCleared()
        viewModeJob.cancelChildren()
        return
    }

    /**
     * Updates the POI last opened through openSr2 and redraws the whole list; with no POI opened
     * yet it only redraws.
     */
    fun onBookmarkClicked(isBookmark: Boolean) {
        selectedMetaModel?.isBookmarked = isBookmark
        adapterData.value?.notifyDataSetChanged()
    }

    private fun sendOpenFilterGaEvent() {
        val tracker = AnalyticsTracker.getInstance()
        val application = getApplication<Application>()
        tracker.trackEvent(
            (application as NorviTixApplication).applicationContext,
            GAActionGroupEnum.SearchRelated.gaTagName,
            GAActionNameEnum.NEWPOIOPENFILTER.gaTagName,
            "sr:newpoisr1;cityId:$regionId"
        )
    }

    /**
     * Logs the open event, then builds a FilterActivity intent from the currently selected
     * options, the region's tmConfig and TM flag, and posts it through _intentEvents.
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing FilterActivity in the task to the front
     * instead of starting another one.
     */
    private fun openFilter(model: Sr1ListPoiModel) {
        sendOpenFilterGaEvent()
        val selectedOptions = ArrayList(
            searchKeys.toSelectedSearchOptions(model.hideAndSelectedSearchOptions)
        )
        val hideAndSelectedOptions = model.hideAndSelectedSearchOptions?.let { ArrayList(it) }
        val countryModel = RegionManager.getInstance(applicationContext).getCountryModel(regionId)
        val tmConfig = countryModel?.tmConfig
        val tmEnabled = RegionManager.getInstance(GriverEnv.getApplicationContext()).isTmEnabled(regionId)
        val intent = FilterActivity.buildIntent(
            applicationContext,
            selectedOptions,
            hideAndSelectedOptions,
            tmConfig,
            regionId,
            true,
            true,
            true,
            false,
            4,
            23,
            0,
            tmEnabled
        )
        intent.putExtra("gaTagScreenName", GAScreenNameEnum.NewPoiSr1)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        _intentEvents.value = intent
    }

    /**
     * Returns four ad unit ids unless the is_hms resource is true, in which case the list is empty
     * and addPoiItems adds no banners. addPoiItems takes ids from the front, so the first filled
     * ad slot gets the id resolved for "orhk_an_New_restSR1_banner_1".
     */
    fun getAdUnitIds(): ArrayList<String> {
        val list = ArrayList<String>()
        if (!getApplication<Application>().resources.getBoolean(R.bool.is_hms)) {
            list.add(getAdUnitId("orhk_an_New_restSR1_banner_1"))
            list.add(getAdUnitId("orhk_an_New_restSR1_banner_nativeAd"))
            list.add(getAdUnitId("orhk_an_New_restSR1_banner_2"))
            list.add(getAdUnitId("orhk_an_New_restSR1_banner_3"))
        }
        return list
    }

    // Resolves the ad unit id through a cached reflective static call
    private fun getAdUnitId(key: String): String {
        try {
            // The Method is looked up once, stored in DynamicClassLoader.methodCache under
            // -216900312, and reused on later calls.
            var method = DynamicClassLoader.methodCache[-216900312]
            if (method == null) {
                // The loaded class must declare a public method with this name taking one String,
                // or getMethod throws NoSuchMethodException.
                method = (DynamicClassLoader.loadClass(12, 0, 13489.toChar()) as Class<*>)
                    .getMethod("isCompatVectorFromResourcesEnabled", String::class.java)
                DynamicClassLoader.methodCache.put(-216900312, method)
            }
            // A null receiver means the method is invoked as static; its result must be a String
            // or the cast throws.
            return (method as Method).invoke(null, key) as String
        } catch (e: Throwable) {
            // Reflection wraps an exception thrown by the called method, so its cause is rethrown
            // when present and the original throwable otherwise.
            throw e.cause ?: e
        }
    }

    /**
     * Builds the condition object passed to each AdBannerItem from the grouped search keys. Keys
     * with an empty value list or a name outside the when are ignored; if the grouping yields
     * districtId ["1", "2"], DistID becomes "1,2".
     */
    fun getSearchConditionObject(): SearchConditionObject {
        val conditionObject = SearchConditionObject()
        for ((key, value) in searchKeys.groupSearchKeys()) {
            if (value.isNotEmpty()) {
                when (key) {
                    "districtId" -> conditionObject.DistID = ListJoiner.join(value, ',')
                    "dishId" -> conditionObject.DishID = ListJoiner.join(value, ',')
                    "priceRangeId" -> conditionObject.PriceRangeID = ListJoiner.join(value, ',')
                    "categoryGroupId" -> conditionObject.CategoryGroupID = ListJoiner.join(value, ',')
                    "amenityId" -> conditionObject.AmtID = ListJoiner.join(value, ',')
                    "chainId" -> conditionObject.chainID = ListJoiner.join(value, ',')
                    "promotionId" -> conditionObject.PromotionId = ListJoiner.join(value, ',')
                    "conditionId" -> conditionObject.ConditionId = ListJoiner.join(value, ',')
                    "landmarkId" -> conditionObject.LndID = ListJoiner.join(value, ',')
                    "cuisineId" -> conditionObject.CsnID = ListJoiner.join(value, ',')
                }
            }
        }
        conditionObject.BizService = getBizService()
        return conditionObject
    }

    /**
     * Precedence, from highest: bookingDate present, takeAway, dineIn, queuingEnabled,
     * norviTixPay, fpDeliverable, else an empty string. For example, norviTixPay and dineIn both
     * "true" give "dinein".
     */
    private fun getBizService(): String {
        // Each later step keeps the previous value unless its own key is "true", which is how the
        // later checks win.
        var bizService = if (isSearchKeyEnabled("fpDeliverable")) "delivery" else ""
        if (isSearchKeyEnabled("norviTixPay")) {
            bizService = "openricepay"
        }
        if (isSearchKeyEnabled("queuingEnabled")) {
            bizService = "queuing"
        }
        val dineInService = if (isSearchKeyEnabled("dineIn")) "dinein" else bizService
        val takeAwayService = if (isSearchKeyEnabled("takeAway")) "takeaway" else dineInService
        return if (searchKeys.containsSearchKey("bookingDate")) "booking" else takeAwayService
    }

    /**
     * True only when the key holds the value "true".
     */
    private fun isSearchKeyEnabled(key: String): Boolean {
        return searchKeys.hasSearchKeyValue(key, "true")
    }

    /**
     * Cancels any running load first so its results are not added to the cleared adapter, then
     * resets the paging and ad counters, empties the list and loads the first page.
     */
    fun refresh(fragment: NorviTixSuperFragment) {
        viewModeJob.cancelChildren()
        startAt = 0
        adBannerCount = 0
        pageCount = 0
        poiList.clear()
        adapterData.value?.clearItems()
        adapterData.value?.notifyDataSetChanged()
        loadData(fragment)
    }

    /**
     * Applies a time picker result: seat and period become keys, the date and optional time build
     * bookingDate and timeSlot, and refreshRequested asks for a reload. Extras that are missing
     * fall back to the defaults passed to getIntExtra.
     */
    fun generatePageKey(i: Intent) {
        searchKeys.putSearchKey("seat", i.getIntExtra("seat", 2).toString(), displayName = "")
        searchKeys.putSearchKey("period", i.getIntExtra("period", 0).toString(), displayName = "")

        val calendar = Calendar.getInstance()
        val year: Int
        val month: Int
        val day: Int
        val hour: Int
        val minute: Int
        year = i.getIntExtra("year", 2016)
        month = i.getIntExtra("month", 8)
        day = i.getIntExtra("day", 1)
        // An hour of -1 means no time was chosen: the calendar then uses hour 0 and timeSlot is
        // removed.
        hour = i.getIntExtra("hour", -1)
        minute = i.getIntExtra("minute", 0)
        // This calls Calendar.set(year, month, day, hourOfDay, minute); month is zero based, and
        // seconds and milliseconds keep the current values from getInstance.
        calendar[year, month, day, if (hour == -1) 0 else hour] = minute
        // The same decryptString input as in the type 43 branch, so bookingDate uses the same form
        // there and here.
        val dateFormat = arrayOfNulls<Any>(1)
        decryptString(
            29059,
            charArrayOf(
                '\u234d', '\u52ce', '\uc04b', '\u77c4', '\ue515',
                '\u14f6', '\u8a6b', '\u398c', '\uaf48', '\udecb'
            ),
            dateFormat
        )
        searchKeys.putSearchKey(
            "bookingDate",
            DateTextUtils.formatDate(calendar.time, (dateFormat[0] as String).intern()),
            displayName = ""
        )
        if (hour != -1) {
            val timeFormat = arrayOfNulls<Any>(1)
            // A second decoded string formats the picked time for timeSlot.
            decryptString(9719, charArrayOf('\u237c', '\u068b', '\u68e0', '\u52bc', '\ub485'), timeFormat)
            searchKeys.putSearchKey(
                "timeSlot",
                DateTextUtils.formatDate(calendar.time, (timeFormat[0] as String).intern()),
                displayName = ""
            )
        } else {
            searchKeys.removeSearchKey("timeSlot")
        }
        timeSlotFilterOption = true
        refreshRequested.value = true
    }

    /**
     * Toggles the key named by poiTheme, then rebuilds the list with only content items plus a
     * NoResultItem, drops the header margin and hides the footer. If adapterData has no value,
     * only the key toggle happens.
     */
    fun resetToEmptyState() {
        val theme = poiTheme.value
        if (theme != null) {
            searchKeys.toggleSearchKey(theme, displayName = "")
        }
        val items = adapterData.value?.adapterItems ?: return
        // Keep only content items; hints and ads are dropped
        val remainingItems = items.filter {
            it !is TopAdItem && it !is OptionItemAdapter && it !is AdBannerItem
        }
        adapterData.value?.clearItems()
        adapterData.value?.addItems(remainingItems)
        adapterData.value?.addItem(NoResultItem(false, true, locationSettingsRequested))
        headerMargin.value = 0.0f
        adapterData.value?.notifyDataSetChanged()
        adapterData.value?.setShowFooter(false)
    }

    companion object {
        /**
         * Used both as the "rows" key value and as the page size in getCurrentPage.
         */
        const val ROWS = "20"
        const val KEY_TYPE = "type"
        const val SR_NEW_POI = "newpoisr1"
        const val DEFAULT_NUMBER_OF_COLUMN = 8

        /**
         * Combined with a fixed constant in decryptString before each xor.
         */
        private const val STRING_KEY = 6656509062870463847L

        // Decodes an obfuscated string literal into out[0]
        private fun decryptString(key: Int, chars: CharArray, out: Array<Any?>) {
            // Two passes over chars share one StringCipherState: the first maps each char through
            // GZipEncoding.t and xors it with STRING_KEY xor a fixed constant, and the second
            // narrows each long to an Int and then a Char. The loops end only because
            // StringCipher.advance moves state.index.
            val state = StringCipherState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                values[state.index] = GZipEncoding.t(chars[state.index], state, state).toLong() xor
                        (STRING_KEY xor -0x1abd6e62b9d029adL)
                StringCipher.advance(state, state)
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                StringCipher.advance(state, state)
            }
            // The result goes into out[0]; callers cast it to String and intern it.
            out[0] = String(decoded)
        }
    }
}
