/*
 * Drives a paged list of booking offers: it keeps a list of search keys built from its own fields,
 * runs coupon searches on a main-thread coroutine scope, and hands navigation requests to the host
 * through event objects. loadData checks location and sorting, then launches searchCoupons. The
 * time picker callback onTimePicked rewrites date, time, seat and period keys and calls refresh,
 * which cancels running jobs, resets paging and loads again. searchKeysList is built once, on
 * first access, from the fields at that moment, so regionId, offerType, couponId, poiId and the
 * flags must be set before anything reads it.
 */
package com.norvitix.android.ui.activity.offers

import unnamed.GoogleGpsManager
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.GZipEncoding
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.SearchConditionObject
import com.norvitix.android.network.models.SearchCouponModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum
import com.norvitix.android.ui.enums.OfferTypeEnum
import com.belritec.util.Log
import java.util.Calendar
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import unnamed.DateTextUtils
import unnamed.ListJoiner
import unnamed.DecodeState
import unnamed.DecodeSteps
import unnamed.AnalyticsTracker
import unnamed.containsSearchKey
import unnamed.groupSearchKeys
import unnamed.hasSearchKeyValue
import unnamed.putSearchKey
import unnamed.removeSearchKey
import unnamed.toSearchKeyMap
import unnamed.withoutSearchKeys

/**
 * Holds the state of one booking offer list screen, which outlives configuration changes as an
 * AndroidViewModel.
 */
class BookingListViewModel constructor(application: Application) : AndroidViewModel(application) {
    private val appContext: Application = getApplication()

    /**
     * A SupervisorJob keeps one failed search from cancelling the scope, and cancelChildren stops
     * running loads while leaving the scope usable for the next launch.
     */
    private val supervisorJob: CompletableJob = SupervisorJob()
    private val viewScope: CoroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    val isLoading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    /**
     * Starts at 8 before anything posts a seat value.
     */
    val seatLiveData = MutableLiveData<Int>(8)
    /**
     * Despite its name, this holds the list adapter; setOnPicked and refresh reach the rows
     * through it and do nothing while it is null.
     */
    val errorLiveData = MutableLiveData<NorviTixRecyclerViewAdapter>()
    val dateLiveData = MutableLiveData<String>()
    val timeLiveData = MutableLiveData<String>()

    /**
     * Each value is a request code, the activity class to open and optional extras:
     * openCouponDetail uses code 2 with OfferDetailActivity, openTableMap uses TM_REQUEST_CODE
     * with BookingListActivity.
     */
    val pickerEvent: SingleLiveEvent<Triple<Int, KClass<*>, Bundle?>> = SingleLiveEvent()
    val pickerLiveData: LiveData<Triple<Int, KClass<*>, Bundle?>>
        get() = pickerEvent
    val intentEvent: SingleLiveEvent<Intent> = SingleLiveEvent()
    val intentLiveData: LiveData<Intent>
        get() = intentEvent

    /**
     * couponId and poiId use -1 for none; only values above 0 are added as search keys.
     */
    var couponId: Int = -1
    var poiId: Int = -1
    /**
     * Sent as the apiEntryPoint key unless skipApiEntryPoint is set or the value is empty;
     * openFilter always appends it.
     */
    var dayIndex: String = "46"
    var regionId: Int = 0
    var seatCount: Int? = null
    var searchCount: Int = 0
    var periodValue: Int = 0
    var skipApiEntryPoint = false
    var bookmarkedOnly = false
    var offerType: String? = null
    var timeSlot: String? = null
    var bookingDate: String? = null
    /**
     * Result offset of the next page; getCurrentPage derives the page number from it and refresh
     * resets it to 0.
     */
    internal var startAt: Int = 0
    internal var resultCount = 0
    internal val coupons: ArrayList<CouponModel> = ArrayList<CouponModel>()

    /**
     * Keys marked true are the fixed request keys; the date, time, seat and period keys are added
     * with false and later replaced by onTimePicked.
     */
    private val searchKeys: kotlin.Lazy<MutableList<SearchKeyInfo>> = kotlin.lazy {
        val baseKeys = ArrayList<SearchKeyInfo>()
            .putSearchKey("rows", PAGE_SIZE, true, "")
            .putSearchKey("regionId", regionId.toString(), true, "")
        val bookmarked = bookmarkedOnly
        val bookmarkedLabel = appContext.getString(R.string.button_bookmarked)
        val keys = baseKeys.putSearchKey("bookmarkedOnly", bookmarked.toString(), true, bookmarkedLabel)
        val couponTypeId = offerType
        if (couponTypeId != null) {
            keys.putSearchKey("couponTypeId", couponTypeId, true, "")
        }
        // The location is read only when the list is built; showLocationDialogIfNeeded writes a
        // fresh geo key before each load.
        val location = GoogleGpsManager.getInstance(getApplication<Application>()).getBestLocation()
        if (location != null) {
            keys.putSearchKey("geo", "${location.latitude},${location.longitude}", true, "")
        }
        if (couponId > 0) {
            keys.putSearchKey("couponId", couponId.toString(), true, "")
        }
        if (poiId > 0) {
            keys.putSearchKey("PoiID", poiId.toString(), true, "")
        }
        if (!skipApiEntryPoint) {
            val apiEntryPoint = dayIndex
            if (apiEntryPoint.isNotEmpty()) {
                keys.putSearchKey("apiEntryPoint", apiEntryPoint, true, "")
            }
        }
        val date = bookingDate
        if (date != null && date.isNotEmpty()) {
            keys.putSearchKey("bookingDate", date, false, "")
        }
        val slot = timeSlot
        if (slot != null && slot.isNotEmpty()) {
            keys.putSearchKey("timeSlot", slot, false, "")
        }
        val seats = seatCount
        if (seats != null && seats > 0) {
            // A null or zero seat count adds no seat key.
            keys.putSearchKey("seat", seatCount.toString(), false, "")
        }
        if (periodValue > 0) {
            keys.putSearchKey("period", periodValue.toString(), false, "")
        }
        keys
    }

    val searchKeysList: MutableList<SearchKeyInfo>
        get() = searchKeys.value

    lateinit var onPageChanged: (Int) -> Unit

    override fun onCleared() {
        super.onCleared()
        // Stops any running search when the view model is cleared, so no result arrives after the
        // screen is gone.
        supervisorJob.cancelChildren()
    }

    /**
     * Replaces the row at position with a new OfferCouponItem whose click goes to
     * onCouponItemClick for that same position, then redraws the whole list.
     */
    fun setOnPicked(
        fragment: NorviTixSuperFragment?,
        position: Int,
        model: CouponModel
    ) {
        errorLiveData.value?.let {
            it.update(
                position,
                OfferCouponItem(
                    model,
                    regionId,
                    ItemClickListener<CouponModel> { pairModel, view ->
                        onCouponItemClick(position, pairModel, view)
                    },
                    offerType,
                    fragment
                )
            )
        }

        errorLiveData.value?.notifyDataSetChanged()
    }

    private fun onTimePicked(
        fragment: NorviTixSuperFragment?,
        model: CountryModel,
        data: Intent?
    ) {
        // A null result, as when the picker is closed with no data, changes nothing and does not
        // reload.
        if (data != null) {
            seatCount = data.getIntExtra("seat", 2)
            val yearSet = data.getIntExtra("year", 2016)
            val monthSet = data.getIntExtra("month", 8)
            val daySet = data.getIntExtra("day", 1)
            // An hour of -1 means no time was chosen: the calendar gets hour 1 so set receives a
            // valid hour, and timeSlot becomes empty, which removes the timeSlot key below.
            val hourSet = data.getIntExtra("hour", -1)
            val minuteSet = data.getIntExtra("minute", 0)
            periodValue = data.getIntExtra("period", 0)
            val time = Calendar.getInstance()
            time.set(
                yearSet,
                monthSet,
                daySet,
                if (hourSet == -1) 1 else hourSet,
                minuteSet
            )
            val date = time.time
            // decodeString writes the pattern text into datePattern[0]. For any long-press timeout
            // below 65536, shifting right by 16 gives 0, so the seed is the constant alone.
            val datePattern = arrayOfNulls<Any>(1)
            decodeString(
                1667 - (ViewConfiguration.getLongPressTimeout() shr 16),
                charArrayOf(
                    '\u331e', '\u359d', '\u3e18', '\u2097', '\u2946', '\u13a5', '\u1438', '\u1edf', '\u071b',
                    '\u0998'
                ),
                datePattern
            )
            bookingDate = DateTextUtils.formatDate(date, (datePattern[0] as String).intern())
            // The time text is built from the same Calendar as the date, so date and time always
            // describe one moment.
            timeSlot = if (hourSet != -1) {
                val dateAndTime = time.time
                val timePattern = arrayOfNulls<Any>(1)
                decodeString(
                    25237 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    charArrayOf('\u332f', '\u51ba', '\uf677', '\u14b5', '\ub95e'),
                    timePattern
                )
                DateTextUtils.formatDate(dateAndTime, (timePattern[0] as String).intern())
            } else {
                ""
            }
            // Picker values replace existing keys. timeSlot and period are removed when unset so
            // an older choice does not stay in the search, while seat is only ever added or
            // replaced.
            val pickedDate = bookingDate
            if (pickedDate != null) {
                searchKeysList.putSearchKey("bookingDate", pickedDate, displayName = "")
            }

            val pickedTime = timeSlot
            if (pickedTime != null && pickedTime.isNotEmpty()) {
                searchKeysList.putSearchKey("timeSlot", pickedTime, displayName = "")
            } else {
                searchKeysList.removeSearchKey("timeSlot")
            }
            val seats = seatCount
            if (seats != null && seats > 0) {
                searchKeysList.putSearchKey("seat", seatCount.toString(), displayName = "")
            }
            if (periodValue > 0) {
                searchKeysList.putSearchKey("period", periodValue.toString(), displayName = "")
            } else {
                searchKeysList.removeSearchKey("period")
            }

            // Logs the booking search with the region id and the key list as it stands after the
            // changes above.
            val tracker = AnalyticsTracker.getInstance()
            val context = fragment?.context
            tracker.trackEvent(
                context,
                GAActionGroupEnum.CouponRelated.getGaTagName(),
                GAActionNameEnum.COUPONBOOKING.getGaTagName(),
                "CityId: ${model.regionId} ;sr:bookingoffer_picker " +
                    AnalyticsTracker.formatSearchKeys(searchKeysList.toSearchKeyMap())
            )

            // Reloads from the first page so the new date, time and seats apply to every row.
            refresh(fragment)
        }
    }

    private fun onCouponItemClick(
        intValue: Int,
        model: CouponModel,
        view: View
    ) {
        openCouponDetail(intValue, model)
    }

    fun onClickView(view: View) {
        openTableMap(view)
    }

    internal fun openCouponDetail(
        intValue: Int,
        model: CouponModel
    ) {
        // The bundle carries the offer, its position and the list type; GASource tells the detail
        // screen whether it came from the bookmarked list or the normal list.
        val bundle = Bundle().apply {
            putParcelable("offer", model)
            putInt("couponId", model.couponId)
            putString("offerType", offerType)
            putInt("position", intValue)
            putBoolean("isOfferSr1", true)
            putString(
                "GASource",
                if (bookmarkedOnly) BOOKMARKED_SOURCE else SR1_SOURCE
            )
            putInt("regionId", regionId)
            // Transfer code and entity id are added only for retention offers, by list type or by
            // redeem method, and only when the offer has a tmOfferDetail.
            if (offerType == OfferTypeEnum.RetentionOffer.value().toString() ||
                model.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()
            ) {
                val tm = model.tmOfferDetail
                if (tm != null) {
                    putString("transferCode", tm.transferCode)
                    putInt("entityId", tm.entityId)
                }
            }
        }
        pickerEvent.value = Triple(2, OfferDetailActivity::class, bundle)
    }

    /**
     * An error from analytics is logged and does not stop the navigation below.
     */
    private fun openTableMap(view: View) {
        try {
            AnalyticsTracker.getInstance().trackEvent(
                view.context,
                GAActionGroupEnum.TableMapRelated.getGaTagName(),
                GAActionNameEnum.TMGETSR1.getGaTagName(),
                SR1_SOURCE
            )
        } catch (exception: Exception) {
            Log.d("Error on GA")
        }

        // The bookmarked list asks the host to open BookingListActivity for a result; otherwise
        // Sr1ListActivity is started directly, and nothing happens when the view has no context.
        if (bookmarkedOnly) {
            pickerEvent.setValue(
                Triple(
                    TM_REQUEST_CODE,
                    BookingListActivity::class,
                    null
                )
            )
        } else {
            view.context?.let {
                val intent = Intent(it, Sr1ListActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable(
                    "gaTagActionGroup",
                    GAActionGroupEnum.SearchRelated
                )
                bundle.putSerializable(
                    "gaTagActionName",
                    GAActionNameEnum.SEARCHTABLEMAP
                )
                bundle.putSerializable(
                    "gaTagScreenName",
                    GAScreenNameEnum.TMSR1Page
                )
                bundle.putSerializable("GASource", SR1_SOURCE)
                bundle.putBoolean("OtherGATag", false)
                intent.putExtras(bundle)
                intent.putExtra("is_show_time_picker", true)
                intent.putExtra("regionId", regionId)
                intent.putExtra("TEMP_REGION_ID_KEY", regionId)
                // A new key list is built here rather than a copy of searchKeysList: only region,
                // the picked date, time, seats and period, plus tmReservation set to true, reach
                // the next screen.
                val searchKeyInfos: List<SearchKeyInfo> = ArrayList<SearchKeyInfo>().apply {
                    putSearchKey("regionId", regionId.toString(), true, "")
                    val date = bookingDate
                    if (date != null && date.isNotEmpty()) {
                        this.putSearchKey("bookingDate", date, true, "")
                    }
                    val slot = timeSlot
                    if (slot != null && slot.isNotEmpty()) {
                        this.putSearchKey("timeSlot", slot, true, "")
                    }
                    val seats = seatCount
                    if (seats != null && seats > 0) {
                        this.putSearchKey("seat", this@BookingListViewModel.seatCount.toString(), true, "")
                    }
                    val period = periodValue
                    if (period > 0) {
                        this.putSearchKey("period", period.toString(), true, "")
                    }
                    this.putSearchKey("tmReservation", "true", true, "")
                }
                intent.putExtra("searchKey", ArrayList(searchKeyInfos))
                // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context, and
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance by clearing the activities
                // above it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                view.context.startActivity(intent)
            }
        }
    }

    // Returns true when the location service dialog was shown instead of loading.
    private fun showLocationDialogIfNeeded(fragment: Fragment?): Boolean {
        // The current offset is written on every load, so each request asks for the page that
        // startAt points to.
        searchKeysList.putSearchKey("startat", startAt.toString(), true, "")
        val location = GoogleGpsManager.getInstance(getApplication<Application>()).getBestLocation()
        if (location != null) {
            searchKeysList.putSearchKey("geo", "${location.latitude},${location.longitude}", true, "")
        }
        // Returns true only when sorting by distance, location is off and the host is an
        // NorviTixSuperActivity. With location on, loading always goes ahead.
        if (searchKeysList.containsSearchKey("sortBy")) {
            if (GoogleGpsManager.getInstance(getApplication<Application>()).isGpsAvailable()) {
                return false
            }
            if (searchKeysList.hasSearchKeyValue("sortBy", SearchSortModeEnum.Distance.toString())) {
                val activity = fragment?.activity as? NorviTixSuperActivity
                if (activity != null) {
                    activity.showLocationServiceDialog()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Both flags are set before the location check, so the screen shows loading even when the
     * dialog stops the search.
     */
    fun loadData(fragment: NorviTixSuperFragment?) {
        isLoading.value = true
        isEmpty.value = false
        if (showLocationDialogIfNeeded(fragment)) {
            return
        }
        viewScope.launch {
            searchCoupons(fragment)
        }
    }

    /**
     * Page 0 and below are not logged; an analytics error is only logged at debug level.
     */
    private fun trackPage(page: Int) {
        if (page > 0) {
            try {
                val tracker = AnalyticsTracker.getInstance()
                val context = getApplication<NorviTixApplication>().applicationContext
                tracker.trackEvent(
                    context,
                    GAActionGroupEnum.CouponRelated.getGaTagName(),
                    GAActionNameEnum.COUPONBOOKING.getGaTagName(),
                    "sr:bookingOfferSR1; page: $page"
                )
            } catch (exception: Exception) {
                Log.d("error on GA")
            }
        }
    }

    private fun showTimePicker(fragment: NorviTixSuperFragment?) {
        val country = RegionManager.getInstance(getApplication<Application>()).getCountryById(regionId)
        // Nothing is shown when the region is unknown or the host is not an NorviTixSuperActivity.
        if (country != null) {
            // The picker opens with the current date, time, seats and period; seats fall back to
            // 2, and the seat range and minute interval come from the region's tmConfig.
            val builder = LocalTimePickerStrategy.Builder()
                .setCurrentDate(bookingDate)
                .setCount(searchCount)
                .setMaxSeats(country.tmConfig.maxSeat)
                .setMinSeats(country.tmConfig.minSeat)
            val strategy = builder.setSeats(seatCount ?: 2)
                .setCurrentTime(timeSlot)
                .setPeriod(periodValue)
                .setMinInterval(country.tmConfig.timePickerIntervalInMinute)
                .setSearchKey(ArrayList(searchKeysList))
                .showSearchCount(true)
                .setmIsOffer(true)
                .setmIsOfferV7Api(false)
                .setCallback { intent -> onTimePicked(fragment, country, intent) }
                .build()
            val activity = fragment?.activity as? NorviTixSuperActivity
            if (activity != null) {
                TimePicker.newInstance(activity, strategy, false)
            }
        }
    }

    /**
     * Opens the filter screen with the current keys, minus those the search model lists as hidden
     * and selected, plus the apiEntryPoint key; the host receives the finished Intent through
     * intentEvent.
     */
    internal fun openFilter(model: SearchCouponModel) {
        val application = appContext
        val keys = ArrayList(searchKeysList.withoutSearchKeys(model.hideAndSelectedSearchOptions))
        keys.add(SearchKeyInfo("apiEntryPoint=$dayIndex", true, true))
        val hiddenOptions = model.hideAndSelectedSearchOptions?.let { ArrayList(it) }
        val tmConfig = RegionManager.getInstance(appContext).getCountryById(regionId)?.tmConfig
        val intent = FilterActivity.buildIntent(
            application, keys, hiddenOptions, tmConfig, regionId,
            true, true, true, false, 4, 46, 0
        )
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing filter screen forward instead of
        // stacking a second one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("gaTagScreenName", GAScreenNameEnum.BookingCouponList)
        intentEvent.value = intent
    }

    /**
     * Returns an empty list when R.bool.is_hms is true; otherwise the four ids, always in this
     * order.
     */
    fun getAdUnitIds(): ArrayList<String> {
        val adUnitIds = ArrayList<String>()
        if (!getApplication<Application>().resources.getBoolean(R.bool.is_hms)) {
            adUnitIds.add("YOUR_AD_UNIT_ID_BANNER_1")
            adUnitIds.add("YOUR_AD_UNIT_ID_BANNER_2")
            adUnitIds.add("YOUR_AD_UNIT_ID_NATIVE")
            adUnitIds.add("YOUR_AD_UNIT_ID_BANNER_3")
        }
        return adUnitIds
    }

    /**
     * Groups keys by name and joins each group's values with commas; for example districtId values
     * 3 and 7 give DistID "3,7". Other key names are ignored, and empty groups leave their field
     * unset.
     */
    fun getSearchCondition(): SearchConditionObject {
        val condition = SearchConditionObject()
        for ((key, values) in searchKeysList.groupSearchKeys()) {
            if (values.isNotEmpty()) {
                when (key) {
                    "districtId" -> condition.DistID = ListJoiner.join(values, ',')
                    "dishId" -> condition.DishID = ListJoiner.join(values, ',')
                    "categoryGroupId" -> condition.CategoryGroupID = ListJoiner.join(values, ',')
                    "amenityId" -> condition.AmtID = ListJoiner.join(values, ',')
                    "landmarkId" -> condition.LndID = ListJoiner.join(values, ',')
                    "cuisineId" -> condition.CsnID = ListJoiner.join(values, ',')
                }
            }
        }
        return condition
    }

    fun refresh(fragment: NorviTixSuperFragment?) {
        // Cancelling first keeps a search that is still running from adding old results after the
        // reset; counters, coupons and adapter rows are then cleared before the new load.
        supervisorJob.cancelChildren()
        startAt = 0
        resultCount = 0
        coupons.clear()
        errorLiveData.value?.clearAll()
        errorLiveData.value?.notifyDataSetChanged()
        loadData(fragment)
    }

    fun getCurrentPage(): Int {
        // With startAt 40 and PAGE_SIZE "20", this gives 40 / 20 + 1 = 3.
        return startAt / PAGE_SIZE.toInt() + 1
    }

    companion object {

        /**
         * The callers' indirect calls: the sum of the key pair selects the member, args[0] is the
         * view model and args[1] the argument.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key1: Int, key2: Int, seed: Int): Any? {
            // args[0] must be this view model, or the cast throws. For example, key1 2 and key2 4
            // sum to 6 and call loadData with args[1]; a sum with no branch returns null, and
            // branches that call a method return Unit.
            val viewModel = args[0] as BookingListViewModel
            return when (key1 + key2) {
                1 -> viewModel.intentLiveData
                3 -> viewModel.seatLiveData
                4 -> viewModel.periodValue
                5 -> viewModel.showTimePicker(args[1] as NorviTixSuperFragment?)
                6 -> viewModel.loadData(args[1] as NorviTixSuperFragment?)
                7 -> viewModel.trackPage(args[1] as Int)
                8 -> viewModel.onClickView(args[1] as View)
                9 -> viewModel.timeLiveData
                11 -> viewModel.getAdUnitIds()
                12 -> viewModel.timeSlot
                else -> null
            }
        }

        const val OFFER_TYPE: String = "offer"
        /**
         * Kept as a String because it is sent as the rows key value; getCurrentPage converts it to
         * an Int.
         */
        const val PAGE_SIZE: String = "20"
        const val BOOKMARKED_SOURCE = "BookmarkedBookingOffer"
        const val SR1_SOURCE = "bookingOfferSR1"
        const val COUPON_KEY = "coupon"
        const val COUPON_TYPE_ID_KEY = "couponTypeId"
        const val TM_REQUEST_CODE = 3321
        const val IS_OFFER_SR1_KEY = "isOfferSr1"
        const val POSITION_KEY = "position"

        /**
         * Combined by XOR with a second constant and each char's transformed value in
         * decodeString.
         */
        private val decryptKey: Long = -7661091194311285452L

        // Decodes an obfuscated string and stores it in os[0].
        private fun decodeString(
            seed: Int,
            cs: CharArray,
            os: Array<Any?>
        ) {
            // The first pass feeds each input char with the shared state through GZipEncoding.t
            // and XORs the result with two constants into a long; DecodeSteps.next moves
            // state.index forward. The second pass keeps the low 16 bits of each long as a char,
            // so the output has as many chars as the input.
            val state = DecodeState()
            state.key = seed
            val length = cs.size
            val ls = LongArray(length)
            state.index = 0
            while (state.index < cs.size) {
                val index = state.index
                val value = GZipEncoding.t(cs[state.index], state, state)
                ls[index] = -0x1abd6e62b9d029adL xor decryptKey xor value
                DecodeSteps.next(state, state)
            }
            val cs2 = CharArray(length)
            state.index = 0
            while (state.index < cs.size) {
                cs2[state.index] = ls[state.index].toInt().toChar()
                DecodeSteps.next(state, state)
            }
            os[0] = String(cs2)
        }
    }
}
