/*
 * Runs a paged list of offer vouchers and turns user actions into navigation events for the
 * screen. State setters fill fields that buildSearchKeys reads once, when searchKeys is first
 * used, so they must run before that first read. loadCoupons sets the loading LiveData, may stop
 * to show a location dialog, logs a page view, then runs searchCouponsCoroutine on the IO
 * dispatcher in a SupervisorJob scope. Results go into the adapter held in itemAdapter through
 * setBannerItems, setFilterBar and bindCouponItem. Clicks become navigationEvent or intentEvent
 * values for the observer to act on, and refresh cancels running loads, resets paging and loads
 * again.
 */
package com.norvitix.android.ui.activity.offers.voucher

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.SearchConditionObject
import com.norvitix.android.network.models.SearchCouponModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.activity.widget.nextBlock
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log
import unnamed.AVMDLTaskEventID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherMixer
import unnamed.CipherState
import unnamed.ClassResolver
import unnamed.VoucherFilterCategoryItem
import unnamed.AnalyticsTracker
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import unnamed.GoogleGpsManager
import unnamed.groupSearchKeys
import unnamed.hasSearchKeyValue
import unnamed.withoutSearchKeys
import unnamed.SearchKeyUtils
import unnamed.ListJoiner
import unnamed.OfferVoucherAdapter
import java.io.Serializable
import java.util.ArrayList
import kotlin.math.ceil
import kotlin.reflect.KClass

/**
 * ViewModel for the voucher list.
 * Holds the search keys, list state, analytics tracking and navigation events.
 * UI operations are delegated via LiveData events and View.OnClickListener callbacks.
 */
class VoucherListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Bundle keys and search values shared by the list and the screens it opens. PAGE_SIZE is a
     * String because it goes straight into the "rows" search key, and getPageCount parses it back
     * with toInt.
     */
    companion object {
        const val PAGE_SIZE = "20"
        const val COUPON_TYPE_ID = "couponTypeId"
        const val OFFER_COUPON_TYPE = "3"
        const val COUPON_SOURCE = "coupon"
        const val OFFER_SOURCE = "offer"
        const val POI_VOUCHER_LIST_SOURCE = "PoiVoucherList"
        const val POSITION = "position"
        const val VOUCHER_SR1 = "voucherSr1"
        const val IS_OFFER_SR1 = "isOfferSr1"

        /**
         * Eighteen ints, each passed through AVMDLTaskEventID.d before use: entries 0 to 15 serve
         * the sixteen rounds in decodeString, and entries 16 and 17 are applied once to the halves
         * after the rounds.
         */
        private val KEY_TABLE = intArrayOf(
            -23875432, -972311899, 639714122, -1475490105, 2075926090, -20698763, -1860954010, 2123979954,
            -612159915, -1814824249, 582820270, -474897824, 521108038, 1967187671, 2026485672, 825904881,
            -1620670630, 540404871
        )

        /**
         * Decodes an obfuscated string constant stored as pairs of ints.
         */
        private fun decodeString(length: Int, data: IntArray): String {
            // A single CipherState carries the read position and the left and right halves through
            // every block, and the same object is handed to CipherMixer.mix and nextBlock.
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two chars, so the buffer holds data.size * 2 chars, and length
            // must not exceed that or the String constructor throws.
            val output = CharArray(data.size * 2)
            // The key array is rebuilt on each call, so the shuffles made while decoding one
            // string never affect another call.
            val keys = IntArray(KEY_TABLE.size) { AVMDLTaskEventID.d(KEY_TABLE[it]) }
            state.index = 0
            // Each pass reads data[index] and data[index + 1], so data is expected as pairs of
            // ints, and the loop ends only once nextBlock moves state.index to data.size or
            // beyond.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are reordered before and after every block, so two blocks with the same
                // input do not use the same key order.
                CipherState.shuffleKeys(keys)
                // Each of the sixteen rounds XORs the left half with that round's key, mixes it,
                // then moves the old right half to the left and the mixed value to the right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherMixer.mix(state, CipherState.roundValue(state.left), state, state)
                    state.left = state.right
                    state.right = mixed
                }
                // The swap from the final round is undone here, and then the halves are XORed with
                // the two last key entries.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // The two 32-bit halves become four chars, written at index * 2 so that each pair
                // of input ints fills its own four-char slot in output.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.shuffleKeys(keys)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                nextBlock(state, state)
            }
            // Only the first length chars are kept; any chars after them in the last block are
            // dropped.
            return String(output, 0, length)
        }
    }

    /**
     * The Application context, used here for resources, GPS lookups, analytics and the filter
     * intent.
     */
    private val appContext: Application = getApplication()

    /**
     * With a SupervisorJob, one failing load does not cancel the scope. refresh and onCleared
     * cancel only the children, so later launches still run.
     */
    private val job = SupervisorJob()
    /**
     * Launches start on the main thread, so LiveData values can be set directly; only the search
     * itself moves to IO through withContext.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    // --- LiveData (Data) ---
    private val loadingLive = MutableLiveData(true)
    /**
     * True while a page request is running; getPageCount counts an extra page while this is true.
     */
    private val pageLoadingLive = MutableLiveData<Boolean>()
    private val refreshedLive = MutableLiveData<Boolean>()
    /**
     * pageLimit and pageCount hold View visibility constants and start as GONE.
     */
    private val pageLimitLive = MutableLiveData(View.GONE)
    private val pageCountLive = MutableLiveData(View.GONE)
    /**
     * The view must supply the adapter; every method that adds, updates or clears items does
     * nothing while this is null.
     */
    private val itemAdapterLive = MutableLiveData<NorviTixRecyclerViewAdapter>()

    // --- Events ---
    private val navigationEvent = SingleLiveEvent<Triple<Int, KClass<*>, Bundle?>>()
    /**
     * Carries ready-built intents, such as the one for FilterActivity, for the screen to start.
     */
    private val intentEvent = SingleLiveEvent<Intent>()
    /**
     * newUser and bizRegister are read in openCheckout with == true, so an unset value counts as
     * false.
     */
    private val newUserLive = MutableLiveData<Boolean>()
    private val bizRegisterLive = MutableLiveData<Boolean>()
    /**
     * Internal, so code in this module can post one-off text for the screen.
     */
    internal val textEvent = SingleLiveEvent<String>()

    // --- State ---
    private var couponId: Int = -1
    /**
     * -1 means no POI or coupon. Only values above 0 are sent as "PoiID" or "couponId".
     */
    private var poiId: Int = -1
    /**
     * Sent as the "regionId" search key and in every bundle opened from here; getAdTags also uses
     * it to pick ad units.
     */
    private var regionId: Int = 0
    /**
     * Offset of the next page. It is written to the "startat" key before each load, reset to 0 by
     * refresh, and divided by 20 in getPageCount.
     */
    internal var startAt: Int = 0
    /**
     * Reset to 0 by refresh together with startAt.
     */
    internal var pageIndex: Int = 0
    /**
     * Read and written only through getPreparing and setPreparing.
     */
    private var isPreparing: Boolean = false
    private var bookmarkedOnly: Boolean = false
    private var mainFlag: Boolean = false
    private var hasDetailPage: Boolean = false
    private var isPoiVoucher: Boolean = false
    /**
     * trackPageView sends one event for a label and then clears it, so each label set here
     * produces one page-view event.
     */
    private var srLabel: String? = null
    private var displayAd: Boolean = false

    /**
     * Internal so that loading code in this module can append results; refresh clears it before
     * reloading.
     */
    internal val coupons = ArrayList<CouponModel>()

    // --- Search Keys ---
    private val searchKeysLazy = lazy { buildSearchKeys() }
    /**
     * Built on first read from the field values at that moment. Setting regionId, couponId, poiId
     * or bookmarkedOnly afterwards does not change the keys already built.
     */
    val searchKeys: MutableList<SearchKeyInfo> by searchKeysLazy

    /**
     * Reads regionId when clicked, not when created, so it opens the list for the current region.
     */
    private val voucherListClickListener = View.OnClickListener { view ->
        startVoucherListActivity(view, regionId)
    }

    // --- Exposed LiveData getters ---
    val loading: MutableLiveData<Boolean> get() = loadingLive
    /**
     * These getters return the mutable holders, so the view can also write to them.
     */
    val pageLoading: MutableLiveData<Boolean> get() = pageLoadingLive
    val refreshed: MutableLiveData<Boolean> get() = refreshedLive
    val pageLimit: MutableLiveData<Int> get() = pageLimitLive
    val pageCount: MutableLiveData<Int> get() = pageCountLive
    val itemAdapter: MutableLiveData<NorviTixRecyclerViewAdapter> get() = itemAdapterLive

    /**
     * The same event object is exposed twice: once as SingleLiveEvent and once as plain LiveData
     * for observers.
     */
    val navigationSingleEvent: SingleLiveEvent<Triple<Int, KClass<*>, Bundle?>> get() = navigationEvent
    val navigationEventLive: LiveData<Triple<Int, KClass<*>, Bundle?>> get() = navigationEvent
    val intentSingleEvent: SingleLiveEvent<Intent> get() = intentEvent
    val intentEventLive: LiveData<Intent> get() = intentEvent
    val newUser: MutableLiveData<Boolean> get() = newUserLive
    val bizRegister: MutableLiveData<Boolean> get() = bizRegisterLive
    val textEventLive: LiveData<String> get() = textEvent

    /**
     * Read-only access to the private state set through the setters below.
     */
    val couponIdValue: Int get() = couponId
    val regionIdValue: Int get() = regionId
    val bookmarkedOnlyValue: Boolean get() = bookmarkedOnly
    val poiIdValue: Int get() = poiId
    val mainFlagValue: Boolean get() = mainFlag
    val hasDetailPageValue: Boolean get() = hasDetailPage
    val isPoiVoucherValue: Boolean get() = isPoiVoucher
    val displayAdValue: Boolean get() = displayAd

    // --- Setters ---
    fun setCouponId(id: Int) { couponId = id }

    fun setPoiId(id: Int) { poiId = id }

    fun setRegionId(id: Int) { regionId = id }

    fun setBookmarkedOnly(v: Boolean) { bookmarkedOnly = v }

    fun setMainFlag(v: Boolean) { mainFlag = v }

    fun setHasDetailPage(v: Boolean) { hasDetailPage = v }

    fun setIsPoiVoucher(v: Boolean) { isPoiVoucher = v }

    fun setDisplayAd(v: Boolean) { displayAd = v }

    fun setSrLabel(label: String?) { srLabel = label }
    fun getSrLabel(): String? = srLabel

    /**
     * Must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageChangeListener: (Int) -> Unit

    // --- Business Logic ---

    private fun buildSearchKeys(): MutableList<SearchKeyInfo> {
        // Each putSearchKey call returns the list, which is stored back into keys so the next call
        // builds on it.
        var keys: MutableList<SearchKeyInfo> = SearchKeyUtils.putSearchKey(
            ArrayList<SearchKeyInfo>(), "rows", PAGE_SIZE, true, ""
        )

        keys = SearchKeyUtils.putSearchKey(
            keys, "regionId", regionId.toString(), true, ""
        )

        keys = SearchKeyUtils.putSearchKey(
            keys, "bookmarkedOnly", bookmarkedOnly.toString(), true,
            appContext.getString(R.string.button_bookmarked)
        )

        keys = SearchKeyUtils.putSearchKey(
            keys, COUPON_TYPE_ID, OFFER_COUPON_TYPE, true, ""
        )

        keys = SearchKeyUtils.putSearchKey(
            keys, "apiEntryPoint", "36", true, ""
        )

        // With GPS available and a location known, the current position goes in as "geo" and
        // OfferSort takes the value from decodeString. Otherwise OfferSort is "11" and no geo key
        // is added.
        if (GoogleGpsManager.getInstance(appContext).isGpsAvailable()
            && GoogleGpsManager.getInstance(appContext).getBestLocation() != null
        ) {
            // The location is fetched again here; the ?.let skips the geo key if it became null
            // after the check above.
            GoogleGpsManager.getInstance(appContext).getBestLocation()?.let { loc ->
                SearchKeyUtils.putSearchKey(
                    keys, "geo",
                    "${loc.latitude},${loc.longitude}", true, ""
                )
            }
            SearchKeyUtils.putSearchKey(
                keys, "OfferSort",
                decodeString(-TextUtils.indexOf("", '0', 0), intArrayOf(1709561326, -471973754)).intern(),
                true, ""
            )
        } else {
            SearchKeyUtils.putSearchKey(
                keys, "OfferSort", "11", true, ""
            )
        }

        // With the default couponId of -1 no "couponId" key is added, so the search is not limited
        // to one coupon.
        if (couponId > 0) {
            SearchKeyUtils.putSearchKey(
                keys, "couponId", couponId.toString(), true, ""
            )
        }

        if (poiId > 0) {
            SearchKeyUtils.putSearchKey(
                keys, "PoiID", poiId.toString(), true, ""
            )
        }

        return keys
    }

    /**
     * Writes the fixed keys (rows, region, coupon type, entry point) into searchKeys again.
     * OfferSort and bookmarkedOnly are filled only when missing or empty, so a value the user
     * picked is kept.
     */
    private fun buildSearchParams() {
        var keys: MutableList<SearchKeyInfo> = SearchKeyUtils.putSearchKey(
            searchKeys, "rows", PAGE_SIZE, true, ""
        )
        keys = SearchKeyUtils.putSearchKey(
            keys, "regionId", regionId.toString(), true, ""
        )
        keys = SearchKeyUtils.putSearchKey(
            keys, COUPON_TYPE_ID, OFFER_COUPON_TYPE, true, ""
        )
        keys = SearchKeyUtils.putSearchKey(
            keys, "apiEntryPoint", "36", true, ""
        )

        if (couponId > 0) {
            SearchKeyUtils.putSearchKey(
                keys, "couponId", couponId.toString(), true, ""
            )
        }

        if (poiId > 0) {
            SearchKeyUtils.putSearchKey(
                keys, "PoiID", poiId.toString(), true, ""
            )
        }

        // "geo" is written only when a location is known; with none, this call adds no geo key.
        GoogleGpsManager.getInstance(appContext).getBestLocation()?.let { loc ->
            SearchKeyUtils.putSearchKey(
                keys, "geo",
                "${loc.latitude},${loc.longitude}", true, ""
            )
        }

        // The stored value is read as a CharSequence, and both null and "" count as missing, so a
        // default is written.
        var d = SearchKeyUtils.getSearchKeyValue(searchKeys, "OfferSort") as CharSequence?
        if (d.isNullOrEmpty()) {
            SearchKeyUtils.putSearchKey(
                searchKeys, "OfferSort", "11", true, ""
            )
        }

        d = SearchKeyUtils.getSearchKeyValue(searchKeys, "bookmarkedOnly") as CharSequence?
        if (d.isNullOrEmpty()) {
            SearchKeyUtils.putSearchKey(
                searchKeys, "bookmarkedOnly", bookmarkedOnly.toString(), true,
                appContext.getString(R.string.button_bookmarked)
            )
        }
    }

    /**
     * Despite its name, it first writes "startat" and "geo" into searchKeys for the coming load.
     * It returns true only when a "sortBy" key exists, GPS is unavailable, sortBy equals Distance
     * and the host is a NorviTixSuperActivity. Example: sortBy=Distance with GPS off gives a
     * dialog and true.
     */
    private fun showLocationDialogIfNeeded(fragment: Fragment?): Boolean {
        SearchKeyUtils.putSearchKey(
            searchKeys, "startat", startAt.toString(), true, ""
        )
        val loc = GoogleGpsManager
            .getInstance(appContext).getBestLocation()
        if (loc != null) {
            SearchKeyUtils.putSearchKey(
                searchKeys, "geo",
                "${loc.latitude},${loc.longitude}", true, ""
            )
        }
        // Without a sortBy key, or with GPS available, no dialog is needed and the load goes
        // ahead.
        if (!SearchKeyUtils.containsSearchKey(searchKeys, "sortBy")
            || GoogleGpsManager
                .getInstance(appContext).isGpsAvailable()) {
            return false
        }
        // A sortBy other than Distance does not need location, so the load goes ahead.
        if (!searchKeys.hasSearchKeyValue(
                "sortBy", SearchSortModeEnum.Distance.toString()
            )
        ) {
            return false
        }
        val host = fragment?.activity
        // The dialog can only be shown from an NorviTixSuperActivity host. With a null fragment or
        // another host, the load proceeds without it.
        if (host is NorviTixSuperActivity) {
            host.showLocationServiceDialog()
            return true
        }
        return false
    }

    /**
     * Sets pageLoading and clears refreshed before anything else. If the location dialog is shown
     * it turns pageLoading off and returns without a request. Otherwise it logs the page view,
     * because that uses the keys just updated, and then starts the search.
     */
    fun loadCoupons(fragment: Fragment?) {
        pageLoadingLive.value = true
        refreshedLive.value = false
        if (showLocationDialogIfNeeded(fragment)) {
            pageLoadingLive.value = false
            return
        }
        trackPageView()
        scope.launch {
            // The search runs on the IO dispatcher and gets this ViewModel, so it can call back
            // into setBannerItems, setFilterBar and bindCouponItem.
            withContext(Dispatchers.IO) {
                searchCouponsCoroutine(this@VoucherListViewModel, fragment)
            }
        }
    }

    /**
     * Adds a banner header only when the list is non-empty and an adapter is set. Spacing is 5dp,
     * plus 6dp more only when there is exactly one banner. autoScrollBanner is in seconds and
     * becomes milliseconds, e.g. 3 becomes 3000.
     */
    internal fun setBannerItems(banners: List<PhotoModel>?, fragment: Fragment?, autoScrollBanner: Long) {
        banners?.takeIf { it.isNotEmpty() }?.let { list ->
            itemAdapterLive.value?.let { adapter ->
                adapter.add(
                    BannerHeaderItemV2(
                        list,
                        View.OnClickListener { v -> onBannerClicked(fragment, v) },
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5.0f,
                            appContext.resources.displayMetrics
                        ).toInt(),
                        if (banners.size == 1) {
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 6.0f,
                                appContext.resources.displayMetrics
                            ).toInt()
                        } else 0,
                        autoScrollBanner * 1000
                    )
                )
            }
        }
    }

    internal fun setFilterBar(model: SearchCouponModel, fragment: Fragment?) {
        // The count shown is the one from the option with filterId "95_95"; when that option is
        // missing the count is 0.
        val model1 = model.filterBarOptions.find { it.filterId == "95_95" }
        val specialOfferCount = model1?.count ?: 0

        itemAdapterLive.value?.let { adapter ->
            adapter.add(
                VoucherFilterCategoryItem(
                    specialOfferCount,
                    model.filterBarOptions,
                    model.hideAndSelectedSearchOptions,
                    View.OnClickListener { v -> onFilterClick(model, v) },
                    View.OnClickListener { v -> onFilterItemClick(model, fragment, v) }
                )
            )
        }
    }

    /**
     * Puts the coupon item at [position] in the list adapter.
     */
    fun bindCouponItem(fragment: Fragment?, position: Int, model: CouponModel) {
        // Replaces the row at position, then notifies a change to the whole list, not just that
        // row. !hasDetailPage is handed to the row, and both click callbacks keep this position.
        itemAdapterLive.value?.let { adapter ->
            adapter.update(
                position,
                OfferVoucherAdapter(
                    model,
                    regionId,
                    ItemClickListener<CouponModel> { coupon, _ -> openCouponDetail(position, coupon) },
                    ItemClickListener<CouponModel> { coupon, _ -> openCheckout(coupon) },
                    OFFER_COUPON_TYPE,
                    fragment,
                    !hasDetailPage,
                    isPoiVoucher
                )
            )
        }
        itemAdapterLive.value?.notifyDataSetChanged()
    }

    internal fun openCheckout(model: CouponModel) {
        // The checkout event is logged before navigating, with the coupon's own regionId rather
        // than the list's.
        AnalyticsTracker.getInstance().trackEvent(
            appContext.applicationContext,
            GAActionGroupEnum.VoucherRelated.gaTagName,
            GAActionNameEnum.VOUCHERCHECKOUT.gaTagName,
            "CityID:${model.regionId}; VoucherID:${model.couponId}"
        )
        // The observer gets 3 together with VoucherEditCartActivity and the bundle. The coupon
        // itself also travels as a Parcelable under "COUPON_MODEL".
        navigationEvent.value = Triple(3, VoucherEditCartActivity::class,
            Bundle().apply {
                putInt("couponId", model.couponId)
                putInt("regionId", model.regionId)
                putInt("PoiID", model.poiId)
                putBoolean("isBizRegister", bizRegisterLive.value == true)
                putBoolean("isNewUser", newUserLive.value == true)
                // "poiSize" is set only when pois is non-null, so the receiver may find no such
                // key.
                if (model.pois != null) {
                    putInt("poiSize", model.pois.size)
                }
                // Picks the first door photo's full URL, then the first POI's door photo URL, and
                // otherwise "". A coupon with only POI photos gets the first POI's URL.
                val photoUrl = when {
                    model.doorPhotos != null && model.doorPhotos.isNotEmpty() && model.doorPhotos[0].urls != null ->
                        model.doorPhotos[0].urls.full ?: ""
                    model.pois != null && model.pois.isNotEmpty() && model.pois[0].doorPhoto != null
                            && model.pois[0].doorPhoto.urls != null ->
                        model.pois[0].doorPhoto.urls?.full ?: ""
                    else -> ""
                }
                putString("photo_url", photoUrl)
                putParcelable("COUPON_MODEL", model)
            }
        )
    }

    /**
     * The detail event is logged only when hasDetailPage is set. Navigation happens either way,
     * with GASource set from isPoiVoucher.
     */
    internal fun openCouponDetail(position: Int, model: CouponModel) {
        if (hasDetailPage) {
            AnalyticsTracker.getInstance().trackEvent(
                appContext.applicationContext,
                GAActionGroupEnum.VoucherRelated.gaTagName,
                GAActionNameEnum.VOUCHERDETAIL.gaTagName,
                "VoucherID:${model.couponId}; CityID:$regionId; Sr:PoiVoucherList"
            )
        }
        navigationEvent.value = Triple(2, VoucherDetailActivity::class,
            Bundle().apply {
                putParcelable(OFFER_SOURCE, model)
                putInt("couponId", model.couponId)
                putInt(POSITION, position)
                putBoolean(IS_OFFER_SR1, true)
                putString("GASource", if (isPoiVoucher) POI_VOUCHER_LIST_SOURCE else VOUCHER_SR1)
                putInt("regionId", regionId)
            }
        )
    }

    fun openMyVouchers() {
        // A failure while logging analytics is caught and logged, so navigation below still
        // happens.
        try {
            AnalyticsTracker.getInstance().trackEvent(
                getApplication<Application>().applicationContext,
                GAActionGroupEnum.MYORrelated.gaTagName,
                GAActionNameEnum.MYORVOUCHER.gaTagName,
                "cityId:$regionId;sr:vouchersr1"
            )
        } catch (e: Exception) {
            Log.d("error on GA")
        }
        // Guests get 124 with ORLoginActivity and no bundle. Signed-in users get -1 with
        // MyVoucherActivity and the countryId that RegionManager maps from regionId.
        navigationEvent.value = if (AuthStore.getIsGuest()) {
            Triple(124, ORLoginActivity::class, null)
        } else {
            Triple(-1, MyVoucherActivity::class, Bundle().apply {
                putInt(
                    "countryId",
                    RegionManager.getInstance(getApplication<Application>()).getCountryId(regionId)
                )
            })
        }
    }

    private fun openFilterPage(model: SearchCouponModel) {
        AnalyticsTracker.getInstance().trackEvent(
            appContext.applicationContext,
            GAActionGroupEnum.VoucherRelated.gaTagName,
            GAActionNameEnum.VOUCHEROPENFILTER.gaTagName,
            "CityId:$regionId;sr:vouchersr1"
        )
        // The filter screen gets the current keys minus the model's hidden or selected options;
        // hiddenOptions stays null when the model has none.
        val selectedKeys = ArrayList(
            searchKeys.withoutSearchKeys(model.hideAndSelectedSearchOptions)
        )
        val hiddenOptions = model.hideAndSelectedSearchOptions?.let { ArrayList(it) }
        val tmConfig = RegionManager.getInstance(appContext).getCountryByRegionId(regionId)?.tmConfig
        val intent = FilterActivity.buildIntent(
            appContext, selectedKeys, hiddenOptions, tmConfig, regionId,
            true, true, true, false, 4, 36, 0
        )
        // The intent is posted as an event rather than started here, so the screen starts it.
        // REORDER_TO_FRONT brings an existing FilterActivity forward.
        intent.putExtra("gaTagScreenName", GAScreenNameEnum.VoucherRefineList as Serializable)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intentEvent.value = intent
    }

    /**
     * Pages already loaded is ceil(startAt / 20), plus one while a page is loading, with a minimum
     * of 1. Example: startAt 45 gives ceil(2.25) = 3; startAt 40 while loading gives 2 + 1 = 3;
     * startAt 0 when idle gives 1.
     */
    private fun getPageCount(): Int {
        var pages = ceil(startAt / PAGE_SIZE.toInt().toDouble()).toInt()
        if (pageLoadingLive.value == true) pages++
        return maxOf(pages, 1)
    }

    /**
     * Skips logging when srLabel is null. srLabel is cleared only after a successful send, so
     * after an exception the next load tries again.
     */
    private fun trackPageView() {
        if (srLabel == null) return
        try {
            // The filter text is built by SearchKeyUtils.dispatch from searchKeys, and the result
            // is cast to a Map for formatSearchKeys; a failed cast is caught below.
            val filterLabel = AnalyticsTracker.formatSearchKeys(
                SearchKeyUtils.dispatch(
                    arrayOf(searchKeys), 2101006937, -2101006930,
                    System.currentTimeMillis().toInt()
                ) as Map<*, *>
            )
            val pageNum = GAScreenNameEnum.getPageNum(searchKeys)
            AnalyticsTracker.getInstance().trackEvent(
                appContext.applicationContext,
                GAActionGroupEnum.VoucherRelated.gaTagName,
                if (isPoiVoucher) GAActionNameEnum.POIVOUCHERLIST.gaTagName
                else GAActionNameEnum.VOUCHERLIST.gaTagName,
                "CityID:$regionId;poiId:$poiId;sr:$srLabel$filterLabel;Page:$pageNum"
            )
            srLabel = null
        } catch (e: Exception) {
            Log.d("error on GA")
        }
    }

    /**
     * A null context sends nothing. The bookmarked-only screen name wins over the POI and general
     * list names, and the page count is appended, e.g. name + ".3".
     */
    fun trackScreenView(context: Context?) {
        if (context != null) {
            try {
                val gaTagName = if (bookmarkedOnly) {
                    GAScreenNameEnum.MyBookmarkedVoucher.gaTagName
                } else if (!isPoiVoucher) {
                    GAScreenNameEnum.VoucherList.gaTagName
                } else {
                    GAScreenNameEnum.PoiVoucherList.gaTagName
                }
                AnalyticsTracker.getInstance().trackScreen(context, gaTagName + "." + getPageCount())
            } catch (e: Exception) {
                Log.d("error on GA")
            }
        }
    }

    fun getPreparing(): Boolean = isPreparing

    fun setPreparing(preparing: Boolean) { isPreparing = preparing }

    // --- Click Listeners ---

    /**
     * Listener that opens the full voucher list for the current region.
     */
    fun getBannerClickListener(): View.OnClickListener = voucherListClickListener

    /**
     * Toggles the banner's search key and reloads the list.
     */
    private fun onBannerClicked(fragment: Fragment?, view: View) {
        // Only views tagged with a PhotoModel react. A selected banner removes its search key, an
        // unselected one adds it (a null key becomes ""), and the list reloads from the first
        // page.
        val photo = view.tag as? PhotoModel ?: return
        if (photo.selected) {
            SearchKeyUtils.removeSearchKey(searchKeys, photo.searchKey ?: "")
        } else {
            SearchKeyUtils.addSearchKey(searchKeys, photo.searchKey ?: "", false, "")
        }
        refresh(fragment)
    }

    private fun onFilterClick(model: SearchCouponModel, @Suppress("UNUSED_PARAMETER") view: View) {
        // Only the model is needed to open the filter page; the clicked view plays no part.
        openFilterPage(model)
    }

    /**
     * Handles a click on a filter bar option; the clicked view carries its FilterBarOptionModel as tag.
     */
    private fun onFilterItemClick(model: SearchCouponModel, fragment: Fragment?, view: View) {
        // Only views tagged with a FilterBarOptionModel react.
        val filterOptionModel = view.tag as? FilterBarOptionModel ?: return
        // openFilter wraps SelectedOptionsCheck for this model; onSelected is the handler that
        // applies the chosen keys for this option and fragment.
        val openFilter: () -> Boolean = { SelectedOptionsCheck(model, this).invoke() }
        val onSelected: (List<SearchKeyInfo>) -> Unit = VoucherFilterSelectionHandler(this, filterOptionModel, fragment)
        // Hands the current keys, the clicked option and both callbacks to
        // SearchKeyUtils.dispatch, which decides what the click does.
        SearchKeyUtils.dispatch(
            arrayOf(
                searchKeys, appContext, filterOptionModel.searchKey, filterOptionModel.name,
                model.filterBarOptions, model.hideAndSelectedSearchOptions,
                openFilter, onSelected
            ),
            1484923472, -1484923472, System.currentTimeMillis().toInt()
        )
    }

    /**
     * Started from the view's context. FLAG_ACTIVITY_NEW_TASK allows a start from a non-Activity
     * context, and CLEAR_TOP removes activities above an existing VoucherListActivity.
     */
    private fun startVoucherListActivity(view: View, regionId: Int) {
        view.context.startActivity(
            Intent(view.context, VoucherListActivity::class.java).apply {
                putExtra("regionId", regionId)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }

    // --- Ad Tags ---
    /**
     * Ad unit paths for this list, chosen by build flavour and region.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAdTags(): ArrayList<String> {
        // Builds without is_hms get four fixed paths. With is_hms, regions 0, 1 and 2 each read a
        // String array from a static field of a class found by ClassResolver, picked by the
        // is_production flag. Any other region gets an empty list, and a field that is not a
        // String array throws ClassCastException.
        val tags = ArrayList<String>()
        val isHms = getApplication<Application>().resources.getBoolean(R.bool.is_hms)
        if (!isHms) {
            tags.add("/0000000/AD_UNIT_PLACEHOLDER_1")
            tags.add("/0000000/AD_UNIT_PLACEHOLDER_2")
            tags.add("/0000000/AD_UNIT_PLACEHOLDER_NATIVE")
            tags.add("/0000000/AD_UNIT_PLACEHOLDER_3")
        } else {
            when (regionId) {
                0 -> {
                    if (!getApplication<Application>().resources.getBoolean(R.bool.is_production)) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val values = (ClassResolver.resolve(
                            11 - TextUtils.indexOf("", '0'),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1,
                            (13489 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        ) as Class<*>).getField("setRemeasurement").get(null)
                        tags.addAll(values as Array<String>)
                    } else {
                        val values = (ClassResolver.resolve(
                            12 - (ViewConfiguration.getScrollBarSize() shr 8),
                            ViewConfiguration.getKeyRepeatTimeout() shr 16,
                            (AndroidCharacter.getMirror('0').code + 13441).toChar()
                        ) as Class<*>).getField("PointerHoverIconModifierNodefindDescendantNodeWithCursorInBounds1")
                            .get(null)
                        tags.addAll(values as Array<String>)
                    }
                }
                1 -> {
                    if (!getApplication<Application>().resources.getBoolean(R.bool.is_production)) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val values = (ClassResolver.resolve(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 12,
                            ViewConfiguration.getLongPressTimeout() shr 16,
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 13488)
                                .toChar()
                        ) as Class<*>).getField("clearName").get(null)
                        tags.addAll(values as Array<String>)
                    } else {
                        val values = (ClassResolver.resolve(
                            12 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            -1 - TextUtils.lastIndexOf("", '0'),
                            (KeyEvent.normalizeMetaState(0) + 13489).toChar()
                        ) as Class<*>).getField("shouldUsePlaceholderSurface").get(null)
                        tags.addAll(values as Array<String>)
                    }
                }
                2 -> {
                    if (!getApplication<Application>().resources.getBoolean(R.bool.is_production)) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val values = (ClassResolver.resolve(
                            TextUtils.getOffsetBefore("", 0) + 12,
                            -1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (KeyEvent.getDeadChar(0, 0) + 13489).toChar()
                        ) as Class<*>).getField("pushEmptyActionList").get(null)
                        tags.addAll(values as Array<String>)
                    } else {
                        val values = (ClassResolver.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12,
                            ExpandableListView.getPackedPositionGroup(0L),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 13489).toChar()
                        ) as Class<*>).getField("getDirName").get(null)
                        tags.addAll(values as Array<String>)
                    }
                }
            }
        }
        return tags
    }

    // --- Search condition ---
    fun getSearchConditionObject(): SearchConditionObject {
        // Groups the keys by name and joins each non-empty group with ',' into its matching field.
        // Names other than the six listed, and empty groups, leave the object unchanged, e.g. two
        // "dishId" values end up joined in DishID.
        val searchCondition = SearchConditionObject()
        searchKeys.groupSearchKeys().entries.forEach { entry ->
            if (entry.value.isNotEmpty()) {
                when (entry.key) {
                    "categoryGroupId" -> {
                        searchCondition.CategoryGroupID = ListJoiner.join(
                            entry.value,
                            ','
                        )
                    }
                    "landmarkId" -> {
                        searchCondition.LndID = ListJoiner.join(
                            entry.value,
                            ','
                        )
                    }

                    "districtId" -> {
                        searchCondition.DistID = ListJoiner.join(
                            entry.value,
                            ','
                        )
                    }

                    "cuisineId" -> {
                        searchCondition.CsnID = ListJoiner.join(
                            entry.value,
                            ','
                        )
                    }

                    "dishId" -> {
                        searchCondition.DishID = ListJoiner.join(
                            entry.value,
                            ','
                        )
                    }

                    "amenityId" -> {
                        searchCondition.AmtID = ListJoiner.join(
                            entry.value,
                            ','
                        )
                    }
                }
            }
        }
        return searchCondition
    }

    /**
     * Cancels running loads first, so an old result cannot arrive after the list is cleared. It
     * then resets the offsets, clears the coupons and the adapter, and loads again.
     */
    fun refresh(fragment: Fragment?) {
        job.cancelChildren()
        startAt = 0
        pageIndex = 0
        coupons.clear()
        itemAdapterLive.value?.clearAll()
        itemAdapterLive.value?.notifyDataSetChanged()
        loadCoupons(fragment)
    }

    /**
     * Cancels any load still running once the ViewModel is cleared, so no result is delivered to a
     * ViewModel that is gone.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
    }
}
