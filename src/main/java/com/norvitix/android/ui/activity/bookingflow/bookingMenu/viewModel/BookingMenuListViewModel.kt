/*
 * Holds the state behind a booking menu list for one place: the chosen date, time slot, seats,
 * period, seat zone, special occasions and remark, plus loading, failure and empty flags exposed
 * as LiveData. loadBookingMenus asks BookingManager for the menus on a coroutine, stores the
 * result, and publishes a new MultiTypeAdapter that starts with a hint row followed by one row per
 * menu. Tapping a row opens a menu detail screen. openTimePicker shows a time picker seeded with
 * the current selections; the picker's result intent overwrites those fields and then starts
 * BookingFlowActivity. The static dispatch routes a few setters and openTimePicker by a key sum.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.BookingManager
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TmBookingWidgetModel
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.KClasses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MultiTypeAdapter
import unnamed.BookingMenuHintDelegate
import unnamed.BookingMenuItem
import unnamed.CipherState
import unnamed.DateTextUtils
import unnamed.RNLocalizeModule

class BookingMenuListViewModel: ViewModel() {

    companion object {
        private const val CIPHER_KEY = -4395549300376032428L

        // Decodes an encoded string constant
        private fun decodeString(seed: Int, encoded: CharArray): String {
            val state = CipherState()
            val chars = CipherState.decode(CIPHER_KEY xor 0x54430540fa96a16L, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                chars[state.index] = PremiumMenuSubPoiFragment.CharCipher.mixChar(
                    chars[state.index].code xor chars[state.index % 4].code,
                    state.offset,
                    CIPHER_KEY
                )
                KClasses.x(state, state)
            }
            // The first four decoded chars serve only as the repeating XOR mask for the later
            // chars, so they are dropped from the returned string.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * The router the fragment calls with a key pair: their sum picks the member (7 booking
         * date, 4 time slot, 5 seat, 3 region, 0 the empty result's button, which opens the time
         * picker).
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key1: Int, key2: Int, seed: Int): Any? {
            // args[0] must be this view model and args[1] the argument for the chosen member. For
            // example, key1 = 3 and key2 = 4 sum to 7, which calls setBookingDate(args[1]). Any
            // other sum does nothing, and null is returned in every case.
            val viewModel = args[0] as BookingMenuListViewModel
            when (key1 + key2) {
                7 -> viewModel.setBookingDate(args[1] as String?)
                4 -> viewModel.setTimeSlot(args[1] as String?)
                5 -> viewModel.setSeat(args[1] as Int?)
                3 -> viewModel.setRegionId(args[1] as Int)
                0 -> viewModel.openTimePicker(args[1] as View)
            }
            return null
        }
    }
    private var poiModel: PoiModel? = null
    private var remark: String? = null
    private var period: Int? = null
    private var specialOccasionIds: ArrayList<Int>? = null
    private var bookingDate: String? = null
    /**
     * Written only by the failure callback, so a later successful load keeps the last failure
     * code.
     */
    private var statusCode: Int = 0
    private var seatZoneId: String? = null
    private var selectedPosition: Int = 0
    private var seat: Int? = null
    private var bookingMenus: List<BookingMenuModel>? = null
    private var timeSlot: String? = null
    private var bookingMenuId: Int = -1

    /**
     * The SupervisorJob keeps one failed load from cancelling the scope, so later loads can still
     * launch on the main thread.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val isLoadFailed: MutableLiveData<Boolean> = MutableLiveData()
    private val isEmptyResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * -1 means no explicit region. requestBookingMenus and openTimePicker then fall back to the
     * place's region, or to 0 when there is no place.
     */
    private var regionId: Int = -1
    private val adapter = MutableLiveData<MultiTypeAdapter>()
    /**
     * Built once, so every BookingMenuItem row shares this one listener, which forwards to
     * onMenuItemClicked.
     */
    private val menuItemClickListener: ItemClickListener<BookingMenuModel> = ItemClickListener { menu, view ->
        onMenuItemClicked(menu, view)
    }

    init {
        // Starting in the loading state makes refresh a no-op until the first request has
        // finished.
        isLoading.value = true
    }

    private val bookingMenuList: MutableLiveData<List<BookingMenuModel>?> = MutableLiveData()
    /**
     * LiveData.map only recomputes while the result has an active observer. Without one, the value
     * stays null and openTimePicker treats it as false.
     */
    private val hasPremiumMenu: LiveData<Boolean> = bookingMenuList.map { menus ->
        //check if premium menu exists
        menus?.firstOrNull { it.isPremiumMenu } != null
    }

    fun setPoiModel(model: PoiModel?) {
        poiModel = model
    }

    fun getPoiModel(): PoiModel? {
        return poiModel
    }

    fun getBookingDate(): String? {
        return bookingDate
    }

    fun setBookingDate(bookingDate: String?) {
        this.bookingDate = bookingDate
    }

    fun getTimeSlot(): String? {
        return timeSlot
    }

    fun setTimeSlot(timeSlot: String?) {
        this.timeSlot = timeSlot
    }

    fun getPeriod(): Int? {
        return period
    }

    fun setPeriod(period: Int?) {
        this.period = period
    }

    fun getSeat(): Int? {
        return seat
    }

    fun setSeat(seat: Int?) {
        this.seat = seat
    }

    fun getSeatZoneId(): String? {
        return seatZoneId
    }

    fun setSeatZoneId(seatZoneId: String?) {
        this.seatZoneId = seatZoneId
    }

    fun getSpecialOccasionIds(): ArrayList<Int>? {
        return specialOccasionIds
    }

    fun setSpecialOccasionIds(specialOccasionIds: ArrayList<Int>?) {
        this.specialOccasionIds = specialOccasionIds
    }

    fun getRemark(): String? {
        return remark
    }

    fun setBookingMenuId(bookingMenuId: Int) {
        this.bookingMenuId = bookingMenuId
    }

    fun setRemark(remark: String?) {
        this.remark = remark
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun getLoadFailed(): MutableLiveData<Boolean> {
        return isLoadFailed
    }

    fun getEmptyResult(): MutableLiveData<Boolean> {
        return isEmptyResult
    }

    fun getStatusCode(): Int {
        return statusCode
    }

    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getRegionId(): Int {
        return regionId
    }

    fun setRegionId(regionId: Int) {
        this.regionId = regionId
    }

    fun getAdapter(): MutableLiveData<MultiTypeAdapter> {
        return adapter
    }

    fun getMenuItemClickListener(): ItemClickListener<BookingMenuModel> {
        return menuItemClickListener
    }

    fun refresh() {
        // Reloads only when loading is exactly false. Both null and true skip the reload, so
        // overlapping requests are not started.
        val shouldRefresh = isLoading.value == false

        if (shouldRefresh) {
            isLoading.value = true
            // Clearing the cached menus first lets loadBookingMenus report a failure when this
            // request fails, instead of keeping the old list.
            bookingMenus = null
            bookingMenuList.value = null
            adapter.value?.clearItems()
            adapter.value?.notifyDataSetChanged()
            //load here
            loadBookingMenus()
        }
    }

    // Loads the booking menus, then updates the result states and rebuilds the list adapter
    fun loadBookingMenus() {
        mainScope.launch {
            requestBookingMenus()
            // A null list means the request failed or returned nothing. A non-null empty list
            // counts as an empty result and not as a failure.
            isLoadFailed.value = bookingMenus == null
            isEmptyResult.value = bookingMenus?.isEmpty() == true
            val newAdapter = MultiTypeAdapter()
            // For three menus, the new adapter holds four rows: the hint first, then the three
            // menu rows in response order. An empty or null list leaves the adapter with no rows.
            if (!bookingMenus.isNullOrEmpty()) {
                newAdapter.addItem(BookingMenuHintDelegate())
                bookingMenus?.forEach { menu ->
                    newAdapter.addItem(BookingMenuItem(menu, getMenuItemClickListener()))
                }
            }
            adapter.value = newAdapter
        }
    }

    private suspend fun requestBookingMenus() {
        isLoading.value = true
        // Example: with regionId still -1 and a place whose regionId is 5, the request uses 5.
        val regionId = if (this.regionId != -1) {
            this.regionId
        } else poiModel?.regionId ?: 0

        val params = HashMap<String,String>().apply {
            this["regionId"] = regionId.toString()
            this[""] = poiModel?.poiId.toString()
            // A null date is sent as an empty value. A null period becomes the text "null" through
            // toString.
            this["bookingDate"] = bookingDate?: ""
            this["period"] = period.toString()
        }

        withContext(Dispatchers.IO) {
            // The coroutine stays suspended until one of the two callbacks resumes it. If neither
            // runs, loadBookingMenus never reaches its state updates.
            suspendCoroutine<Unit> { continuation ->
                BookingManager.getInstance().getBookingMenuList(
                    params,
                    regionId,
                    object : IResponseHandler<List<BookingMenuModel>> {
                        override fun onSuccess(statusCode: Int, requestCode: Int, data: ByteArray?, result: List<BookingMenuModel>?) {
                            isLoading.value = false
                            // Both the plain cache and the LiveData get the result. The cache
                            // feeds the adapter and the booking flow, and the LiveData feeds
                            // hasPremiumMenu.
                            bookingMenus = result
                            bookingMenuList.value = result
                            continuation.resume(Unit)
                        }

                        override fun onFailure(statusCode: Int, requestCode: Int, exception: Exception?, result: List<BookingMenuModel>?) {
                            // On failure bookingMenus is left unchanged. After a refresh it is
                            // null, which the caller reports as a failed load.
                            isLoading.value = false
                            setStatusCode(statusCode)
                            continuation.resume(Unit)
                        }
                    },
                    this.javaClass.name
                )
            }
        }
    }


    //MenuItemOnClickListner
    private fun onMenuItemClicked(menu: BookingMenuModel?, view: View?) {
        // Passes the current selections, so the detail screen opens with the date, time, period
        // and seat last picked in the time picker.
        openMenuDetail(view?.context, menu, poiModel?.tmBookingWidget, bookingDate, timeSlot, period, seat)
    }

    /**
     * open menu detail for both normal menu and premium menu
     */
    private fun openMenuDetail(
        context: Context?,
        model: BookingMenuModel?,
        tmBookingWidgetModel: TmBookingWidgetModel?,
        bookingDate: String?,
        timeSlot: String?,
        period: Int?,
        seat: Int?
    ) {
        // Nothing opens when the clicked view has no context. Premium menus go through
        // RNLocalizeModule with a Bundle, and all other types start BookingMenuDetailActivity.
        context?.let {context ->
            if (model!!.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
                RNLocalizeModule.openPremiumMenu(context, Bundle().also { bundle ->
                    bundle.putInt("menuId",model.bookingMenuId)
                    bundle.putString("bookingDate",bookingDate)
                    bundle.putString("timeSlot",timeSlot)
                    // Missing period and seat are sent as 0 here, while the detail-activity branch
                    // passes them as nullable Serializable extras.
                    bundle.putInt("period", period?: 0)
                    bundle.putInt("seat", seat?: 0)
                    poiModel?.let { poiModel->
                        bundle.putInt("", poiModel.poiId)
                    }
                    bundle.putParcelable("EXTRA_POI_MODEL", poiModel as Parcelable?)
                })
            } else {
                val intent =
                    Intent(context, BookingMenuDetailActivity::class.java)
                intent.putExtra("menuId", model.bookingMenuId)
                intent.putExtra(
                    "booking_menu_offer_model",
                    model as Parcelable
                )
                poiModel?.let { poiModel->
                    intent.putExtra("", poiModel.poiId)
                }
                intent.putExtra("EXTRA_POI_MODEL", poiModel as Parcelable?)
                intent.putExtra("bookingDate", bookingDate)
                intent.putExtra("timeSlot", timeSlot)
                intent.putExtra("period", period as Serializable?)
                intent.putExtra("seat", seat as Serializable?)
                context.startActivity(intent)
            }
        }

    }

    private fun findActivity(view: View): AppCompatActivity? {
        var context = view.context
        // AppCompatActivity is itself a framework ContextThemeWrapper, so it must be tested first.
        // The appcompat ContextThemeWrapper is a separate class, so it needs its own branch. Only
        // one wrapper level is unwrapped, and deeper nesting yields null.
        return when (context) {
            is AppCompatActivity -> {
                context
            }
            is ContextThemeWrapper -> {
                if (context.baseContext is AppCompatActivity) {
                    context.baseContext as AppCompatActivity
                } else
                    null
            }
            is androidx.appcompat.view.ContextThemeWrapper -> {
                if (context.baseContext is AppCompatActivity) {
                    context.baseContext as AppCompatActivity
                } else
                    null
            }
            else -> null
        }
    }

    //booking menu start booking flow
    private fun startBookingFlow(view: View) {
        val intent = Intent(view.context, BookingFlowActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("", poiModel?.poiId ?: 0)
        // Region and menu id are taken from the first menu only. When the menu list is null or
        // empty, neither key is written.
        bookingMenus?.let { seletedItems->
            seletedItems.firstOrNull()?.let { booking ->
                bundle.putInt("bookingMenuId", 0)
                bundle.putString("regionId", booking.regionId.toString())
            }
        }
        bookingMenus?.let { seletedItems->
            val builder = StringBuilder()
            // Joins all menu ids with commas. For example, menus 12 and 15 give "12,15".
            for (booking in seletedItems) {
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }


                builder.append(booking.bookingMenuId)
            }
            bundle.putString("booking_menu_ids", builder.toString())
        }

        bundle.putParcelable(
            "PARAM_POI_MODEL_KEY",
            poiModel as Parcelable?
        )
        bundle.putString("booking_date", bookingDate)
        bundle.putString("timeSlot", timeSlot)
        bundle.putInt("seat", seat ?: 0)
        // A missing period is sent as -1 here, unlike the 0 used in the time picker and in the
        // premium bundle.
        bundle.putInt("period", period ?: -1)
        bundle.putString("seatZoneId", seatZoneId)
        bundle.putIntegerArrayList("specialOccasionIds", specialOccasionIds)
        bundle.putString("remark", remark)

        // Looks up the place's widget time slot whose text equals the chosen timeSlot. When
        // nothing matches, null is stored.
        val timeSlotModel = poiModel?.tmBookingWidget?.timeSlots?.firstOrNull { slot ->
            slot.timeSlot == timeSlot
        }
        bundle.putParcelable("time_slot_model", timeSlotModel as Parcelable?)

        intent.putExtras(bundle)
        view.context.startActivity(intent)
    }

    private fun onViewClicked(view: View, data: Intent) {
        // Each value read from the picker result falls back to the default shown when its extra is
        // absent.
        seat = data.getIntExtra("seat", 2)
        val year = data.getIntExtra("year", 2016)
        val month = data.getIntExtra("month", 8)
        val day = data.getIntExtra("day", 1)
        val hour = data.getIntExtra("hour", -1)
        val minute = data.getIntExtra("minute", 0)
        val calendar = Calendar.getInstance()
        // An hour of -1 means the picker sent no time. The calendar then uses hour 1, and the time
        // slot below is formatted from the current time instead.
        calendar[year, month, day, if (hour == -1) 1 else hour] = minute
        bookingDate = DateTextUtils.formatDate(
            calendar.time,
            decodeString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf())
        )
        timeSlot =
            if (hour != -1) DateTextUtils.formatDate(
                calendar.time,
                decodeString(ViewConfiguration.getTapTimeout() shr 16, charArrayOf())
            ) else DateTextUtils.formatDate(
                Date(),
                decodeString(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf())
            )
        seatZoneId =
            data.getStringExtra("seatZoneId")

        specialOccasionIds =
            data.getIntegerArrayListExtra("specialOccasionIds")

        remark =
            data.getStringExtra("remark")

        // Every picker result goes straight into the booking flow with the fields just stored.
        startBookingFlow(view)
    }

    fun openTimePicker(view: View) {
        // The result is null when menus were never loaded and empty when the list is empty.
        // Otherwise it holds the ids without a trailing comma, for example [12, 15] builds
        // "12,15," and is cut to "12,15".
        var bookingMenuIds: String? = ""
        val menus = bookingMenus
        if (menus != null) {
            val builder = StringBuilder()
            for (menu in menus) {
                builder.append(menu.bookingMenuId)
                builder.append(',')
            }
            if (builder.isNotEmpty()) {
                bookingMenuIds = builder.substring(0, builder.length - 1)
            }
        } else {
            bookingMenuIds = null
        }
        val regionId = if (this.regionId != -1) {
            this.regionId
        } else poiModel?.regionId ?: 0
        // The dispatch result is cast to NorviTixApplication, which supplies the RegionManager
        // instance used to map the region id to a code.
        val regionCode = RegionManager.getInstance(
            NorviTixApplication.dispatch(
                arrayOfNulls<Any>(0),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication
        ).getRegionCode(regionId)
        // The region code, the screen's GA tag name and the place id are joined as one string. A
        // missing place adds the text "null".
        val gaScreenName = "$regionCode${GAScreenNameEnum.BookingMenuList.gaTagName}${poiModel?.poiId}"
        val strategy = ApiTimePickerStrategy.Builder()
            .setDate(bookingDate)
            .setTime(timeSlot)
            .setSeats(seat ?: 0)
            .setPeriod(period ?: 0)
            .setBookingMenuId(bookingMenuIds)
            .setRegionId(regionId)
            .setPoiId(poiModel?.poiId ?: 0)
            .setSeatZoneId(seatZoneId)
            .setSpecialOccasionIds(specialOccasionIds)
            .setSpecialOccasionRemark(remark)
            .setGASn(gaScreenName)
            .setBoostId(poiModel?.let { poi -> poi.boostId.takeIf { poiModel?.isBoosted == true } } ?: -1)
            .setCallback { intent ->
                onViewClicked(view, intent)
            }
            .setPremiumMenu(hasPremiumMenu.value ?: false)
            .build()
        // The picker is only shown when findActivity can reach an AppCompatActivity from the view.
        findActivity(view)?.let { activity ->
            TimePicker.newInstance(activity, strategy)
        }
    }

    fun getHasPremiumMenu(): LiveData<Boolean> = hasPremiumMenu


}
