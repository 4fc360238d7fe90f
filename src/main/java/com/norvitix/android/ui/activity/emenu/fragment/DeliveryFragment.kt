/*
 * Loads a delivery menu for a chosen address and delivery date and time, and keeps the delivery
 * basket in step with that choice. Loading starts when createMenuRoot returns null and asks the
 * time picker for a date and time instead. The picker answers through one of two callbacks. Both
 * write the raw date, time and display labels into the DeliveryBasketManager singleton and then
 * call reloadWith. reloadWith fetches the menu for the region, POI, menu id and chosen times. Its
 * handler either fills the list and shows the picker, or hides the picker and shows a no-result or
 * connection error view. setDeliveryAddress restarts the cycle, and results of the checkout
 * submitted after a slot choice come back through CheckOutListener.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.Toast
import unnamed.GZipEncoding
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.MenuCateGoryModel
import com.norvitix.android.network.models.MenuListModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.SupportedDeliveryAddressModel
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.ui.activity.takeaway.TakeAwayFragment
import com.norvitix.android.ui.activity.takeaway.TakeAwayTimePickerStrategy
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme
import com.norvitix.android.ui.activity.takeaway.itemDetail.DeliveryItemDetailActivity
import com.belritec.util.Log
import java.net.HttpURLConnection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import unnamed.CheckOutCallback
import unnamed.CipherCounter
import unnamed.CipherState
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketManager
import com.norvitix.android.ui.activity.emenu.item.Item
import unnamed.TakeAwayBasketManager
import unnamed.DateTextFormatter
import unnamed.CommonUtils

class DeliveryFragment : S2OTakeAwayFragment() {

    // True once a menu with items has loaded for a POI whose delivery is open (status 10).
    private var deliveryActive = false

    // A time picker request queued until a menu with items has loaded (nothing queues one yet).
    private var pendingTimePicker = false

    // The fragment's own add-to-basket bar, shown when opened from a theme listing.
    private val bottomBar: View
        get() = rootView.findViewById(R.id.takeaway_add_to_basket_bar)

    /**
     * Ordering stays disabled until a load with items sets deliveryActive. reloadWith resets it to
     * false at the start of every fetch, so ordering is off while a load is in flight and after it
     * fails.
     */
    fun isOrderDisabled(): Boolean = !deliveryActive

    // The chosen delivery address as the picker's address row names it (line3).
    private val addressLabel: String?
        get() = DeliveryBasketManager.getInstance().selectedAddress?.line3

    // The container showNoResult puts the no-result view in.
    private val emptyView: View
        get() = rootView.findViewById(R.id.list_container)

    // A menu loaded for an address replaces the previous rows and any no-result view of an earlier load.
    private fun setupList(label: String?) {
        Log.d("Delivery menu for address: $label")
        refreshAdapters()
        // Removing the child fragment in the list container drops a no-result view left by an
        // earlier load. commitAllowingStateLoss lets this run from a network callback even after
        // the fragment state has been saved.
        childFragmentManager.findFragmentById(R.id.list_container)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    // This screen shows no address error toast of its own (the picker reports failures in its banner).
    private fun cancelAddressErrorToast() {}

    // The host's checkout bar follows the reloaded menu (Scan2OrderActivity.refreshBottomBar).
    private fun updateCheckOutFragment() {
        (activity as? TakeAwayFragment.HostListener)?.refreshBottomBar()
    }

    /**
     * The cast succeeds only if DeliveryBasketManager is a TakeAwayBasketManager. Callers get the
     * same singleton that getDeliveryBasket returns.
     */
    override fun getCart(): TakeAwayBasketManager {
        return getDeliveryBasket() as TakeAwayBasketManager
    }

    /**
     * The old picker date and time are cleared and the loading view is shown before the new
     * address reaches the picker and the menu refreshes, so the next load runs against the new
     * address. A null address is passed to the picker as is.
     */
    fun setDeliveryAddress(addressModel: SupportedDeliveryAddressModel?) {
        clearPickerDateTime()
        showLoadingView(View.VISIBLE)
        timePicker.setAddressModel(addressModel)
        super.refreshMenu()
    }

    override fun initView() {
        super.initView()
        // The address comes only from the fragment arguments. When it is absent, onDateTimePicked
        // opens the address picker after the first time choice.
        timePicker.setAddressModel(arguments?.getParcelable<SupportedDeliveryAddressModel>("SelectedSupportedDeliveryAddress"))
        timePicker.setTakeAwayTheme(TakeAwayTheme.Delivery)
    }

    protected fun getDeliveryBasket(): DeliveryBasketManager {
        return DeliveryBasketManager.getInstance()
    }

    override fun getTakeAwayTheme(): TakeAwayTheme {
        return TakeAwayTheme.Delivery
    }

    /**
     * No root is built here; the menu is built later by reloadWith once a delivery time is known,
     * so the caller always receives null.
     */
    override fun createMenuRoot(menuId: Int, poiId: Int): Item<MenuCateGoryModel.MenuItemModel>? {
        pickDeliveryTime(menuId, poiId)
        return null
    }

    private fun pickDeliveryTime(menuId: Int, poiId: Int) {
        showLoadingView(View.VISIBLE)
        // The picker stays hidden during loading, and only a load that returns items shows it
        // again.
        timePicker.visibility = View.GONE
        timePicker.requestDateTime(norviTixSuperActivity, { dateSlot, timeSlot ->
            onDateTimeSelected(menuId, poiId, dateSlot, timeSlot)
        }, { date, time, suspended ->
            onDateTimePicked(menuId, poiId, date, time, suspended)
        })
    }

    /**
     * Handles a chosen slot: slot values become the raw date and time sent with the menu request,
     * and display names become the labels. Unlike onDateTimePicked, it also submits the basket
     * after starting the reload, so CheckOutListener can report items the new slot cannot serve.
     */
    private fun onDateTimeSelected(menuId: Int, poiId: Int, dateSlot: TakeAwayTimePickerStrategy.DateTimeInfo?, timeSlot: TakeAwayTimePickerStrategy.DateTimeInfo?) {
        startDateText = dateSlot?.mValue
        endDateText = timeSlot?.mValue
        displayDate = dateSlot?.mDisplayName
        displayTime = timeSlot?.mDisplayName
        // An ASAP slot carries no specific date or time
        if (timeSlot != null && timeSlot.mIsASAP) {
            startDateText = null
            endDateText = null
            displayDate = null
            displayTime = null
        }
        // The basket receives the same four values; for an ASAP slot all four are null.
        DeliveryBasketManager.getInstance().setPickUpDate(startDateText)
        DeliveryBasketManager.getInstance().setPickUpTime(endDateText)
        DeliveryBasketManager.getInstance().setPickUpDisplayDate(displayDate)
        DeliveryBasketManager.getInstance().setPickUpDisplayTime(displayTime)
        clearPickerDateTime()
        reloadWith(menuId, poiId)
        DeliveryBasketManager.getInstance().submitBasket(null, CheckOutListener(this), null)
    }

    /**
     * Handles a date and a time given as strings and builds the display labels itself. A value
     * that fails to parse is logged and leaves its label null, but the raw string is still stored
     * and used for the reload.
     */
    private fun onDateTimePicked(menuId: Int, poiId: Int, date: String?, time: String?, suspended: Boolean) {
        startDateText = date
        endDateText = time
        displayTime = null
        displayDate = null
        // This locale is used for every parse and format below.
        val locale = (NorviTixApplication.resolveInstance(arrayOf<Any?>(), -2146534999, 2146535001,
                System.currentTimeMillis().toInt()) as NorviTixApplication).getAppLocale()
        if (date != null) {
            val pattern = arrayOfNulls<Any>(1)
            // decodeString writes the parse pattern into pattern[0]. The same encoded array is
            // passed again below to get the source pattern for formatDate.
            decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 45481, charArrayOf('\ueab9', '\u5b10',
                    '\u89eb', '\ufe42', '\u2c49', '\u92c0', '\uc37b', '\u3172', '\u67ec', '\ud455'), pattern)
            val format = SimpleDateFormat((pattern[0] as String).intern(), locale)
            val today = Calendar.getInstance()
            val selected = Calendar.getInstance()
            try {
                val parsed = format.parse(date)!!
                selected.time = parsed
                // today takes selected's time of day, so diff counts only whole days between the
                // two dates. Example: at 09:00 today, a date of tomorrow 18:30 moves today to
                // 18:30 and gives diff 86400000.
                today.set(Calendar.HOUR_OF_DAY, selected.get(Calendar.HOUR_OF_DAY))
                today.set(Calendar.MINUTE, selected.get(Calendar.MINUTE))
                today.set(Calendar.SECOND, selected.get(Calendar.SECOND))
                today.set(Calendar.MILLISECOND, selected.get(Calendar.MILLISECOND))
                val diff = selected.timeInMillis - today.timeInMillis
                val label: String
                // diff in [0, 86400000) is today. 86400000 up to but not including 172800000 falls
                // to the last branch and reads tomorrow. A past date (diff -86400000) or one two
                // or more days ahead (259200000) gets a formatted weekday and date.
                if (diff >= 0L && diff < 86400000L) {
                    label = getString(R.string.today)
                } else if (diff < 86400000L || diff >= 172800000L) {
                    // Chinese locales put month and day before the weekday, and other locales put
                    // the weekday first.
                    val displayPattern = if (DateTextFormatter.isChineseLocale()) "MMMd\u65e5 EEE" else "EEE, MMM d"
                    val sourcePattern = arrayOfNulls<Any>(1)
                    decodeString(45481 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf('\ueab9',
                            '\u5b10', '\u89eb', '\ufe42', '\u2c49', '\u92c0', '\uc37b', '\u3172', '\u67ec', '\ud455'),
                            sourcePattern)
                    label = CommonUtils.formatDate(date, displayPattern, (sourcePattern[0] as String).intern(), locale)
                } else {
                    label = getString(R.string.tomorrow)
                }
                displayDate = label
            } catch (e: ParseException) {
                Log.e("Error", e)
            }
        }
        if (time != null) {
            try {
                val calendar = Calendar.getInstance()
                // The time is parsed as hours, minutes and seconds, then reformatted with the
                // decoded pattern for display.
                val parsed = SimpleDateFormat("HH:mm:ss", locale).parse(time)!!
                calendar.time = parsed
                val pattern = arrayOfNulls<Any>(1)
                decodeString(22037 - TextUtils.getTrimmedLength(""), charArrayOf('\uea88', '\ubc9d', '\u46d0',
                        '\ue892', '\ub2f9'), pattern)
                displayTime = SimpleDateFormat((pattern[0] as String).intern(), locale).format(calendar.time)
            } catch (e: IllegalArgumentException) {
                Log.e("Error", e)
            } catch (e: ParseException) {
                Log.e("Error", e)
            }
        }
        DeliveryBasketManager.getInstance().setPickUpDate(startDateText)
        DeliveryBasketManager.getInstance().setPickUpTime(endDateText)
        DeliveryBasketManager.getInstance().setPickUpDisplayDate(displayDate)
        DeliveryBasketManager.getInstance().setPickUpDisplayTime(displayTime)
        // The suspended argument is also true when no address is chosen yet, even if the picker
        // reported the POI as not suspended.
        arguments?.putBoolean("is_suspended", suspended || DeliveryBasketManager.getInstance().selectedAddress == null)
        clearPickerDateTime()
        reloadWith(menuId, poiId)
        this.suspended = suspended
        // A suspended POI is not selected in the basket.
        if (!suspended) {
            DeliveryBasketManager.getInstance().selectPoi(mRegionID, poiId)
        }
        // The host's bottom bar refreshes only when this fragment is visible to the user and the
        // activity implements HostListener.
        if (activity is TakeAwayFragment.HostListener && userVisibleHint) {
            (activity as TakeAwayFragment.HostListener).refreshBottomBar()
        }
        // Without an address in the arguments, the address picker opens right after the time
        // choice.
        if (arguments?.getParcelable<SupportedDeliveryAddressModel>("SelectedSupportedDeliveryAddress") == null) {
            timePicker.openDeliveryAddressPicker()
        }
    }

    /**
     * Resets itemCount and deliveryActive before fetching, so counts from an earlier load cannot
     * carry into this one. Search params from the activity intent are sent as extras and may be
     * null.
     */
    private fun reloadWith(menuId: Int, poiId: Int) {
        itemCount = 0
        @Suppress("UNCHECKED_CAST")
        val extras = activity?.intent?.getSerializableExtra("searchParams") as HashMap<String, String>?
        deliveryActive = false

        showLoadingView(View.VISIBLE)
        // poiModel is captured now and read only when the response arrives.
        val poiModel = norviTixSuperActivity?.poiModel
        val takeAwayManager = TakeAwayManager.getInstance()
        takeAwayManager.getDeliveryMenuList(mRegionID, poiId, menuId.toString(), startDateText, endDateText, extras, object : IResponseHandler<MenuListModel?> {
            private fun handleMenuSuccess(i: Int, i2: Int, bArr: ByteArray?, deliveryMenuModel: MenuListModel?) {
                // The menu is stored on the fragment and the basket even when the fragment is no
                // longer active; only the view updates below are guarded.
                menuListModel = deliveryMenuModel
                DeliveryBasketManager.getInstance().setMenuList(deliveryMenuModel)
                if (this@DeliveryFragment.isActive()) {
                    if (deliveryMenuModel != null && deliveryMenuModel.categories != null && deliveryMenuModel.categories!!.isNotEmpty()) {
                        // Null item lists count as zero. Example: categories with 3 items, null
                        // and 2 items give itemCount 5.
                        deliveryMenuModel.categories!!.forEach { menuCateGoryModel ->
                            itemCount += menuCateGoryModel?.items?.size ?: 0
                        }
                    }

                    setupList(addressLabel)
                    if (itemCount > 0) {
                        showMerchantOffers(deliveryMenuModel?.emenuOrderOffers)

                        // Only POI delivery status 10 enables ordering; a missing POI or missing
                        // delivery info leaves it disabled.
                        deliveryActive = poiModel?.deliveryInfo != null && poiModel.deliveryInfo.status == 10
                        timePicker.visibility = View.VISIBLE
                        // When the list container is visible, the picker's top margin is set from
                        // CommonUtils.dispatch, and requestLayout applies the new margin.
                        if (emptyView.visibility == View.VISIBLE) {
                            val layoutParams = (timePicker.layoutParams) as LinearLayout.LayoutParams
                            layoutParams.topMargin = CommonUtils.dispatch(arrayOf<Any?>(context, -12), -1099337556, 1099337559, -12) as Int
                            timePicker.requestLayout()
                        }
                        loadMenu(deliveryMenuModel)
                        if (arguments != null && arguments!!.getBoolean("isFromThemeListing")) {
                            bottomBar.visibility = View.VISIBLE
                        }
                        showLoadingView(View.GONE)
                        cancelAddressErrorToast()
                        if (pendingTimePicker) {
                            timePicker.openTimePicker()
                            pendingTimePicker = false
                        }
                    } else {
                        // A menu with no items hides the picker and the bar and shows the
                        // no-result view.
                        timePicker.visibility = View.GONE
                        bottomBar.visibility = View.GONE
                        showLoadingView(View.GONE)
                        showNoResult()
                    }
                    updateCheckOutFragment()
                }
            }

            private fun handleMenuFailure(i: Int, i2: Int, exc: Exception?, deliveryMenuModel: MenuListModel?) {
                if (this@DeliveryFragment.isActive) {
                    timePicker.visibility = View.GONE
                    bottomBar.visibility = View.GONE

                    showLoadingView(View.GONE)
                    // 404 is shown as no result. Any other code shows a connection error whose
                    // retry calls reloadWith again with the same menu and POI ids.
                    if (i == HttpURLConnection.HTTP_NOT_FOUND) {
                        showNoResult()
                    } else {
                        showConnectionError(i) { v ->
                            val delivery = this@DeliveryFragment
                            delivery.reloadWith(menuId, poiId)
                        }
                    }
                }
            }

            // Both callbacks delegate to the private handlers above.
            override fun onSuccess(i: Int, i2: Int, bArr: ByteArray?, deliveryMenuModel: MenuListModel?) {
                handleMenuSuccess(i, i2, bArr, deliveryMenuModel)
            }

            override fun onFailure(i: Int, i2: Int, exc: Exception?, deliveryMenuModel: MenuListModel?) {
                handleMenuFailure(i, i2, exc, deliveryMenuModel)
            }
        })
    }

    /**
     * The POI is added to the delivery basket, not kept on the fragment.
     */
    override fun setPoi(model: PoiModel?) {
        DeliveryBasketManager.getInstance().addPoi(model)
    }

    override fun createDetailIntent(): Intent {
        return Intent(activity, DeliveryItemDetailActivity::class.java)
    }

    fun openAddressPicker() {
        // The picker is seeded with the basket's current address, so it opens on that address.
        timePicker.setAddressModel(DeliveryBasketManager.getInstance().selectedAddress)
        timePicker.openDeliveryAddressPicker()
    }

    override fun showTimeUnavailableDialog() {
        // The dialog button reopens the time picker so another slot can be chosen.
        showConfirmDialog(getString(R.string.delivery_order_time_unavailable), getString(R.string.takeaway_change_time_button)) { v ->
            timePicker.openTimePicker()
        }
    }

    /**
     * Receives the result of the basket submission started by onDateTimeSelected.
     */
    class CheckOutListener internal constructor(private val deliveryFragment: DeliveryFragment) : CheckOutCallback {
        override fun onCheckOutSuccess(i: Int, takeAwayCheckOutModel: TakeAwayCheckOutModel?) {
            // A toast appears only when the fragment is active and the result lists at least one
            // failed item.
            if (deliveryFragment.isActive && takeAwayCheckOutModel != null) {
                if (takeAwayCheckOutModel.failedItems != null && takeAwayCheckOutModel.failedItems!!
                                .isNotEmpty()) {
                    Toast.makeText(deliveryFragment.activity, deliveryFragment.getString(R.string.takeaway_basket_item_unavailable), Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun onCheckOutFailure(i: Int, takeAwayCheckOutModel: TakeAwayCheckOutModel?) {
            // Only status 417 is handled, by passing the result to handleCheckOut. Other
            // failures are ignored here.
            if (i == 417) {
                deliveryFragment.handleCheckOut(takeAwayCheckOutModel)
            }
        }

        /**
         * Nothing happens when checkout finishes.
         */
        override fun onCheckOutFinished() {}
    }

    companion object {
        private var cipherKey: Long = 0L

        /**
         * cipherKey is set when the companion initializes, before any decodeString call can read
         * it.
         */
        init {
            initCipherKey()
        }

        private fun initCipherKey() {
            cipherKey = -2723258380241912685L
        }

        /**
         * Works in two passes. First, each char goes through GZipEncoding.t with the shared state
         * and is XORed with a fixed constant and cipherKey into a long. Second, each long is
         * truncated to a char, and the resulting string goes into out[0]. seed becomes the state's
         * key. Both loops rely on CipherCounter.increment to advance state.index.
         */
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CipherState()
            state.key = seed
            val length = encoded.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val index = state.index
                val value = GZipEncoding.t(encoded[state.index], state, state)
                decoded[index] = 0xe542919d462fd653uL.toLong() xor cipherKey xor value
                CipherCounter.increment(state, state)
            }
            val chars = CharArray(length)
            // The index is reset so the second pass starts at the first char.
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                CipherCounter.increment(state, state)
            }
            out[0] = String(chars)
        }
    }
}
