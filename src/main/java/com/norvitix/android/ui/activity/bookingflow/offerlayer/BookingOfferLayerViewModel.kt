/*
 * Backs a booking layer where the user picks either one offer or quantities of menus and their
 * price rows, plus filter options, and publishes each list as a StateFlow of item models for the
 * UI. updateNotice loads the current rootListing, offerList, offerAlerts and filterOptions into
 * those lists. Item callbacks launch in viewModelScope and either emit on the SharedFlows or call
 * back into updateQuantity and applyOfferQuantity. Offers and menus exclude each other:
 * toggleOffer clears menu quantities, while selectMenu, updateQuantity and applyOfferQuantity
 * clear a selected offer through updateEmptyState before they copy, edit and republish the menu
 * items. confirmSelection writes the shown choices back into offerList and rootListing before
 * calling primaryClickListener, and submitBooking turns the shown filters, offers and menu
 * quantities into a JSON request sent on the IO dispatcher.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.network.BookingMenuFilterOptionModel
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuRootListingModel
import com.norvitix.android.network.models.MenuOfferAlertModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TMOfferModel
import com.belritec.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BookingMenuItemUI
import unnamed.ClassResolver
import unnamed.CommonUtils
import unnamed.FormatUtils
import unnamed.StringUtils
import unnamed.ToastUtils

/**
 * Extends AndroidViewModel so its methods can reach the Application context for string resources,
 * screen size and toasts.
 */
class BookingOfferLayerViewModel(application: Application) :
    AndroidViewModel(application) {

    companion object {
        const val ITEM_LIMIT = 8
    }

    /**
     * Set by updateNotice from the screen height. slotCount takes this value whenever no offer is
     * selected.
     */
    var availableSlots = 0
    /**
     * Set by updateNotice. slotCount takes this value while an offer is selected, through
     * updateSelectedSummary.
     */
    var maxQuantity = 0

    /**
     * Called by confirmSelection with its view when the choice can go ahead: an offer or a priced
     * menu is chosen, or no offers exist and no menu has quota left.
     */
    var primaryClickListener: View.OnClickListener? = null

    private var priceAmount = 0.0

    /**
     * Called at the end of resetSelections with the button passed to it, after filters, menus and
     * offers have been reset.
     */
    var secondaryClickListener: View.OnClickListener? = null

    // IO dispatcher context named after this class for background work
    private val backgroundContext: CoroutineContext = Dispatchers.IO + CoroutineName(javaClass.name)

    val seatCount = MutableLiveData<Int?>()
    val loadingData = MutableLiveData<Boolean?>()
    val availableData = MutableLiveData<Boolean?>()
    val offerCountData = MutableLiveData<Int?>()
    /**
     * submitBooking sets this to true before the request and back to false in a finally block, so
     * it also drops to false when the request throws.
     */
    val loadingState = MutableLiveData<Boolean?>()
    val contentVisible = MutableLiveData<Boolean?>()
    /**
     * Set to null by submitBooking before each request.
     */
    val errorCode = MutableLiveData<Int?>()
    /**
     * Filled by updateNotice from the listing's models and assigned back to
     * rootListing.bookingMenuModels by confirmSelection before quantities are copied in.
     */
    val bookingMenuModels = ArrayList<BookingMenuModel>()
    val snapshotData = MutableLiveData<Boolean?>()
    val enabledState = MutableLiveData<Boolean?>()
    val positionData = MutableLiveData<Int>()
    val indexData = MutableLiveData<Int?>()
    val poi = MutableLiveData<PoiModel?>()
    val rawText = MutableLiveData<String>()
    /**
     * LiveData.map runs the mapper only while formattedText is observed, and only when rawText
     * changes.
     */
    val formattedText: LiveData<String> = rawText.map(contextStringMapper(application))
    val availableText = MutableLiveData<String?>()
    val seatCountText = MutableLiveData<String?>()

    // Singular or plural seat label for the seat count text
    val seatCountLabel: LiveData<String?> = seatCountText.map { text: String? ->
        if (text != null) {
            // The seat text must hold an integer; any other text makes toInt throw
            // NumberFormatException inside the mapper.
            val number = text.toInt()
            // Example: "2" gives the plural seats string, while "1" or "0" gives the singular seat
            // string, each with the number filled in.
            if (number > 1) {
                return@map StringUtils.getFormattedString(
                    this,
                    R.string.tablemap_booking_seats_number,
                    *arrayOf<Any?>(number)
                )
            } else {
                return@map StringUtils.getFormattedString(
                    this,
                    R.string.tablemap_booking_seat_number,
                    *arrayOf<Any?>(number)
                )
            }
        }
        // A null seat text maps to a null label.
        null
    }

    /**
     * Stored filter models. applyFilterOptions replaces them and reads the old ones to carry
     * selection over; confirmSelection and resetSelections write the shown selections back into
     * them.
     */
    val filterOptions = MutableLiveData<ArrayList<BookingMenuFilterOptionModel>>()
    /**
     * Offer models whose isSelected flag is written by toggleOffer, confirmSelection,
     * resetSelections and resetSelection, and read by updateOfferSelection and hasPendingChanges.
     */
    val offerList = MutableLiveData<ArrayList<TMOfferModel>>()
    /**
     * Menu listing whose models, totalPrice, isSelected and error lists are read and written by
     * most methods; many of them do nothing when it is null.
     */
    val rootListing = MutableLiveData<BookingMenuRootListingModel?>()
    /**
     * Each price row takes the first alert whose alertTypeTag equals its price group's
     * alertTypeTag.
     */
    val offerAlerts = MutableLiveData<ArrayList<MenuOfferAlertModel>>()
    val selectedIndexList = ArrayList<Int>()
    /**
     * When true, updateNotice starts the notice with the option description text.
     */
    val dataReadyData = MutableLiveData<Boolean?>()
    val flipData = MutableLiveData<Boolean?>()
    /**
     * Notice text built by updateNotice from dataReadyData and its showAlert argument.
     */
    val noticeData = MutableLiveData<String?>()
    /**
     * Holds the offer-selected text while an offer is selected, or an empty string otherwise.
     */
    val noticeTextData = MutableLiveData<String?>()
    /**
     * Switched between availableSlots and maxQuantity depending on whether an offer is selected.
     */
    val slotCount = MutableLiveData<Int>()
    val actionEnabled = MutableLiveData<Boolean>()
    val menuUpdated = MutableLiveData<Boolean>()
    val premiumData = MutableLiveData<Boolean>()
    val hasMenus = MutableLiveData<Boolean>()
    val hasOffers = MutableLiveData<Boolean>()
    val alertVisible = MutableLiveData<Boolean>()
    /**
     * Set to true by confirmSelection when it does not hand off to primaryClickListener and no
     * menu is below its minimum.
     */
    val showAlert = MutableLiveData<Boolean>()
    /**
     * Index into the current menu items of the first menu whose quantity is below its minimum, set
     * by confirmSelection.
     */
    val scrollToMenuPosition = MutableLiveData<Int>()
    private val filterChanged = MutableLiveData<Boolean>()
    private val menuCount = MutableLiveData<Int>()
    /**
     * True while an offer is selected in the offer items, as set by updateOfferSelection and
     * toggleOffer, and reset by resetOfferItems.
     */
    var confirmData = MutableLiveData<Boolean>(false)
    var cancelData = MutableLiveData<Boolean>()
    /**
     * True while any menu quantity is chosen. confirmSelection runs its minimum quantity checks
     * only when this is true.
     */
    var hasSelection = MutableLiveData(false)
    /**
     * Holds the chosen item count as text. recalculateCart and resetCartItems write an empty
     * string when nothing is chosen, while updateTotals writes "0".
     */
    var currencyPrefix = MutableLiveData<String>()
    /**
     * pricePrefix followed by the formatted total, for example prefix "$" and total 150.0 give "$"
     * plus the formatted 150.0.
     */
    var priceText = MutableLiveData<String>()
    /**
     * Total of the chosen menu and price quantities times their prices; confirmSelection treats a
     * positive value as a selection.
     */
    var totalPrice = MutableLiveData<Double>()
    /**
     * The currency part of a menu's price tag, derived from the first tag seen.
     */
    private var pricePrefix: String? = null

    // Inputs of the booking preview request
    private val quantityData = MutableLiveData<Int>()
    private val crypto = MutableLiveData<Int>()
    private val poiId = MutableLiveData<Int>()
    private val bookingDate = MutableLiveData<String>()
    private val timeSlot = MutableLiveData<String>()
    private val seat = MutableLiveData<String>()

    var pendingCount = 0
    /**
     * Copied from the listing's total price by updateNotice, or 0.0 when the listing or its total
     * is null.
     */
    var cartTotal = 0.0
    /**
     * Menu id to quantity for every menu with a positive quantity, rebuilt by each recalculateCart
     * call and compared by hasPendingChanges.
     */
    var selectedQuantities: HashMap<Int, Int> = HashMap()
    var extraInfo: String = ""
    private var obstructView = ""

    /**
     * Index in the listing's models of the first menu found with a positive quantity; kept once
     * set.
     */
    var firstSelectedIndex = -1
    /**
     * Index in offerList of the selected offer, set by updateOfferSelection.
     */
    var pendingOfferIndex = -1
    private var activeOfferIndex = -1
    /**
     * Id of the offer selected when the layer opened, or -1.
     */
    var maxOfferCount = -1
    private var focusLabelTextColors = HashMap<Int?, Int?>()
    private var defaultCurrency = "HK$"
    /**
     * Mirrors whether any menu is chosen, written through onSelectionChanged and exposed by
     * getStepState.
     */
    private val stepEnabled = MutableLiveData<Boolean>(false)
    /**
     * While true, resetSelections returns without changing anything.
     */
    private val connecting = MutableLiveData<Boolean>()
    // Section focus: menu section selected, offer section selected, menu focused, offer focused
    private val submitEnabledData = MutableLiveData<Boolean>(true)
    private val isRefreshing = MutableLiveData<Boolean?>()
    /**
     * emptyState and errorState are written as a pair: true and false by hideLoadingState and
     * updateEmptyState, false and true by showLoadingState and toggleOffer.
     */
    private val emptyState = MutableLiveData<Boolean>(true)
    private val errorState = MutableLiveData<Boolean>(false)

    /**
     * These getters hand out the MutableLiveData objects themselves, so a caller can also write to
     * them.
     */
    fun getSubmitEnabled(): MutableLiveData<Boolean> = submitEnabledData
    fun getStepState(): MutableLiveData<Boolean> = stepEnabled
    fun getEmptyState(): MutableLiveData<Boolean> = emptyState
    fun getRefreshing(): MutableLiveData<Boolean?> = isRefreshing
    fun getErrorState(): MutableLiveData<Boolean> = errorState

    /**
     * Receives an alert model when a price row's alert is clicked.
     */
    internal val offerAlertEvents = MutableSharedFlow<MenuOfferAlertModel>()

    val offerAlertFlow = offerAlertEvents.asSharedFlow()

    /**
     * StateFlow skips a new value equal to the current one, so a list that compares equal does
     * not reach collectors.
     */
    private val offerPageMutable =
        MutableStateFlow<List<BookingMenuItemUI.BookingOfferItemUI>>(emptyList())

    val offerPageState: StateFlow<List<BookingMenuItemUI.BookingOfferItemUI>> = offerPageMutable.asStateFlow()

    /**
     * Receives the filter model of an option item when that item is clicked.
     */
    internal val filterOptionFlow = MutableSharedFlow<BookingMenuFilterOptionModel>()

    val filterSharedFlow = filterOptionFlow.asSharedFlow()

    /**
     * Flat list of a type header item followed by that type's option items, for each offer type.
     */
    private val filterItemMutable =
        MutableStateFlow<List<BookingMenuItemUI.MenuFilterOptionBase>>(emptyList())

    val filterItemState: StateFlow<List<BookingMenuItemUI.MenuFilterOptionBase>> = filterItemMutable.asStateFlow()

    /**
     * Held in a field so the same listener instance always forwards quantity changes to
     * updateQuantity.
     */
    private val durationHolder = object : BookingMenuItemUI.MenuNumberListener {
        override fun onNumberChanged(id: Int, number: Int) {
            this@BookingOfferLayerViewModel.updateQuantity(id, number)
        }
    }
    internal val menuAlertEvents = MutableSharedFlow<MenuOfferAlertModel>()

    val menuAlertFlow = menuAlertEvents.asSharedFlow()

    /**
     * Held in a field so the same listener instance always forwards selections to
     * applyOfferQuantity.
     */
    private val separatorState = object : BookingMenuItemUI.SubMenuNumberListener {
        override fun onChanged(bookingMenuId: Int, bookingMenuPriceId: Int, priceTierType: String?, number: Int) {
            this@BookingOfferLayerViewModel.applyOfferQuantity(bookingMenuId, bookingMenuPriceId, priceTierType, number)
        }
    }
    /**
     * Receives a menu model from the card and price row callbacks built by recalculateCart.
     */
    internal val menuUpdateEvents = MutableSharedFlow<BookingMenuModel>()

    val menuUpdates = menuUpdateEvents.asSharedFlow()

    /**
     * Receives a menu model from badge header clicks and from the price tier and expand callbacks
     * of the menu cards.
     */
    internal val bookingMenuFlow = MutableSharedFlow<BookingMenuModel>()

    val menuRefreshes = bookingMenuFlow.asSharedFlow()

    /**
     * Receives a menu model from the card and price row callbacks built by refreshMenuItems.
     */
    internal val suggestionEvents = MutableSharedFlow<BookingMenuModel>()

    val menuSuggestionFlow = suggestionEvents.asSharedFlow()

    internal val suggestionRefreshEvents = MutableSharedFlow<BookingMenuModel>()

    val suggestionRefreshes = suggestionRefreshEvents.asSharedFlow()

    /**
     * Receives the clicked price tier type from a price row's PriceTierNoConjunctionListener.
     */
    internal val suggestionTextEvents = MutableSharedFlow<String?>()

    val suggestionTexts = suggestionTextEvents.asSharedFlow()

    /**
     * Published menu cards. buildOfferItems copies them for edits, buildRequestBody reads their
     * quantities, and confirmSelection copies them back into the listing.
     */
    private val listStateMutable =
        MutableStateFlow<List<BookingMenuItemUI.BookingPrepaidMenuItemUI>>(emptyList())

    val listStateFlowPublic: StateFlow<List<BookingMenuItemUI.BookingPrepaidMenuItemUI>> = listStateMutable.asStateFlow()

    internal val positionEvents = MutableSharedFlow<Int>()

    val positionFlow = positionEvents.asSharedFlow()

    /**
     * Receives an offer id from the second callback of each offer item built by
     * updateOfferSelection.
     */
    internal val flipEvents = MutableSharedFlow<Int>()

    val flipFlow = flipEvents.asSharedFlow()

    /**
     * Alert items built by rebuildOfferItems from offerAlerts.
     */
    private val priceMutable =
        MutableStateFlow<List<BookingMenuItemUI.MenuOfferAlertItemUI>>(emptyList())

    val priceStateFlowPublic: StateFlow<List<BookingMenuItemUI.MenuOfferAlertItemUI>> = priceMutable.asStateFlow()

    /**
     * Returns positionFlow; getSlotCountFlow below returns flipFlow.
     */
    fun getCountFlow(): SharedFlow<Int> = positionFlow

    fun getSlotCountFlow(): SharedFlow<Int> = flipFlow
    /**
     * Returns the offer item state, offerPageState; the alert items are published separately as
     * priceStateFlowPublic.
     */
    fun getPriceStateFlow(): StateFlow<List<BookingMenuItemUI.BookingOfferItemUI>> =
        offerPageState

    // Alert management
    fun updateNotice(showAlert: Boolean) {
        // Works from the current rootListing, offerList, offerAlerts and filterOptions: it builds
        // the notice, sets the slot values, then rebuilds the offer items, the menu cards, the
        // alert items and the filter items in that order.
        alertVisible.value = showAlert

        val context = getApplication<Application>().applicationContext
        val noticeBuilder = SpannableStringBuilder()

        // Build notice text based on visibility
        if (dataReadyData.value == true) {
            noticeBuilder.append(context.getString(R.string.booking_menu_option_description))
        }

        if (showAlert) {
            // Example: with dataReadyData true and showAlert true, the notice is the description,
            // a space, the joining word, a space and the compulsory alert; with only showAlert
            // true it is the compulsory alert alone; with neither it is an empty string.
            if (noticeBuilder.isNotEmpty()) {
                noticeBuilder.append(" ")
                    .append(context.getString(R.string.booking_menu_layer_alert_and))
                    .append(" ")
            }
            noticeBuilder.append(context.getString(R.string.booking_menu_compul_alert))
        }

        noticeData.value = noticeBuilder.toString()

        availableSlots = CommonUtils.getScreenHeight(context) -
            (CommonUtils.dispatch(arrayOf<Any>(context, 16), -1099337556, 1099337559, 16) as Int)
        maxQuantity = CommonUtils.dispatch(arrayOf<Any>(context, 125), -1099337556, 1099337559, 125) as Int
        // slotCount starts at availableSlots here; updateOfferSelection right below switches it to
        // maxQuantity when an offer is already selected.
        slotCount.value = availableSlots
        totalPrice.value = rootListing.value?.totalPrice
        cartTotal = rootListing.value?.totalPrice ?: 0.0

        // Add booking menu models
        rootListing.value?.bookingMenuModels?.let {
            // Appends the listing's models to bookingMenuModels, which confirmSelection later
            // assigns back to the listing.
            bookingMenuModels.addAll(it)
        }

        // Runs first so maxOfferCount, pendingOfferIndex and confirmData reflect an offer already
        // selected in offerList.
        updateOfferSelection()

        // Runs after updateOfferSelection, so when menus carry quantities, its hasSelection and
        // count text replace the cleared values set for a selected offer.
        recalculateCart()

        rebuildOfferItems()

        // Passing true clears the listing's no-quota and minimum-purchase lists and runs
        // recalculateCart a second time, so the published cards carry no flags from those lists.
        updateFilterItems(filterOptions.value, true)
    }

    // Several keys are read by reflection from a class resolved through ClassResolver
    private fun buildRequestBody(): JSONObject {
        // Reads the selections from the published item flows rather than from offerList or
        // rootListing, so choices not yet confirmed are included.
        val body = JSONObject()
        // JSONObject.put with a null value removes the key, so an unset poiId, crypto, seat,
        // timeSlot or bookingDate leaves its key out of the body.
        body.put("PoiID", poiId.value)
        body.put("regionId", crypto.value)
        body.put("seat", seat.value)
        body.put("timeSlot", timeSlot.value)
        body.put("bookingDate", bookingDate.value)

        // Add filter IDs
        val filterIds = JSONArray()
        // Only option items count; type headers are dropped by filterIsInstance, and an empty
        // selection still puts an empty array.
        filterItemMutable.value.filterIsInstance<BookingMenuItemUI.MenuFilterOptionItemUI>().filter { it.selected }.forEach { filter ->
            filterIds.put(filter.bookingMenuPriceOfferType)
        }
        val minVolume = AudioTrack.getMinVolume()
        body.put((ClassResolver.resolve(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12,
            -1 - TextUtils.lastIndexOf("", '0'),
            (13489 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        ) as Class<*>).getField("SubSequence").get(null) as String, filterIds)

        // Add offers
        val offerIds = JSONArray()
        // The offerIds key is added only when at least one offer item is selected.
        offerPageMutable.value.filter { it.selected }.forEach { offer ->
            offerIds.put(offer.offerId)
        }
        if (offerIds.length() > 0) {
            body.put("offerIds", offerIds)
        }

        // Add menu items
        val menuItems = JSONArray()
        // Only menus with a positive quantity are sent, each with its id, its quantity and, when
        // any exist, its price rows with a positive subQuantity.
        listStateMutable.value.filter { it.bookingMenuModel.quantity > 0 }.forEach { menuItem ->
            val item = JSONObject().apply {
                put("quantity", menuItem.bookingMenuModel.quantity)
                put("bookingMenuId", menuItem.bookingMenuModel.bookingMenuId)

                // Add price options
                val options = JSONArray()
                // Badge header rows are not SubPriceMenuItemUI, so they never become options.
                menuItem.priceSubMenuList.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>()
                    .filter { it.subQuantity > 0 }
                    .forEach { priceGroup ->
                        val option = JSONObject().apply {
                            put((ClassResolver.resolve(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12,
                                Color.green(0),
                                (13489 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            ) as Class<*>).getField("B").get(null) as String, priceGroup.bookingMenuPriceId)
                            put((ClassResolver.resolve(
                                11 - KeyEvent.getModifierMetaStateMask().toByte(),
                                TextUtils.getTrimmedLength(""),
                                (ExpandableListView.getPackedPositionChild(0L) + 13490).toChar()
                            ) as Class<*>).getField("getDefaultAsyncJsApiList").get(null) as String, priceGroup.subQuantity)
                        }
                        options.put(option)
                    }
                // A menu with no chosen price rows is sent without an options array.
                if (options.length() > 0) {
                    put((ClassResolver.resolve(
                        (Process.myTid() shr 22) + 12,
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 13489).toChar()
                    ) as Class<*>).getField("getCallingPid").get(null) as String, options)
                }
            }
            menuItems.put(item)
        }
        if (menuItems.length() > 0) {
            body.put("bookingMenu", menuItems)
        }

        // Skipped when unset or -1
        val deliveryId = quantityData.value
        if (deliveryId != null && deliveryId != -1) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            body.put((ClassResolver.resolve(
                View.MeasureSpec.getSize(0) + 12,
                if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1,
                (13489 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
            ) as Class<*>).getField("readMicros").get(null) as String, deliveryId)
        }

        return body
    }

    /**
     * The body is built on the calling thread before the coroutine starts, so it holds the item
     * state as of this call even if the items change during the request.
     */
    fun submitBooking() {
        val requestBody = buildRequestBody()
        val scope = viewModelScope

        scope.launch {
            // Set on the main dispatcher of viewModelScope before switching to the IO context for
            // the request.
            loadingState.value = true
            errorCode.value = null

            val dispatcher = backgroundContext
            try {
                withContext(dispatcher) {
                    sendBookingPreview(this@BookingOfferLayerViewModel, requestBody)
                }
            } finally {
                // Runs after the background request returns or fails, back on the main dispatcher.
                loadingState.value = false
            }
        }
    }

    /**
     * Writes the shown filter selections back into filterOptions, empties the listing's totals,
     * error lists and quantities, unselects every offer model, then calls secondaryClickListener
     * with the button.
     */
    fun resetSelections(button: View) {
        if (connecting.value == true) {
            return
        }

        // Restore filter selections from the filter items
        filterOptions.value?.forEach { filterModel ->
            val filterItem = filterItemMutable.value.find {
                // Matches by name only, unlike confirmSelection, which also compares typeTag; the
                // first matching option item wins.
                filterModel.name == it.name && it is BookingMenuItemUI.MenuFilterOptionItemUI
            }
            if (filterItem != null) {
                // A filter model with no matching option item keeps its selected flag.
                filterModel.selected = (filterItem as BookingMenuItemUI.MenuFilterOptionItemUI).selected
            }
        }

        // Reset menu root listing
        rootListing.value?.let { listing ->
            listing.isSelected = false
            listing.totalPrice = 0.0
            listing.noQuotaBookingMenuModels = ArrayList()
            listing.minPurchaseQuantityErrorModels = ArrayList()

            // The listing's models are replaced by the models of the current menu cards, the same
            // objects, so zeroing quantities below also changes the models those cards hold.
            val models = listing.bookingMenuModels
            if (models != null) {
                models.clear()

                // Rebuild from menu items
                listStateMutable.value.forEach { model ->
                    models.add(model.bookingMenuModel)
                }

                // Reset quantities
                models.forEach { model ->
                    model.quantity = 0
                    model.bookingMenuPriceGroups.forEach { priceGroup ->
                        priceGroup.bookingMenuPrices?.forEach { item ->
                            item.subQuantity = 0
                        }
                    }
                }
            }
        }

        // Reset offers
        offerList.value?.forEach { offer ->
            offer.isSelected = false
        }

        // Trigger reset listener
        secondaryClickListener?.onClick(button)
    }

    fun hideLoadingState(view: View) {
        // Sets the four flags opposite to showLoadingState: submit enabled, refreshing off,
        // emptyState true and errorState false.
        submitEnabledData.value = true
        isRefreshing.value = false
        emptyState.value = true
        errorState.value = false
    }

    fun showLoadingState(view: View) {
        // Sets submit disabled, refreshing on, emptyState false and errorState true.
        submitEnabledData.value = false
        isRefreshing.value = true
        emptyState.value = false
        errorState.value = true
    }

    /**
     * Copies the shown filter and offer selections into filterOptions and offerList, checks
     * minimum quantities, then calls primaryClickListener, sets showAlert, or scrolls to the first
     * menu below its minimum and shows the minimum error.
     */
    fun confirmSelection(view: View) {
        filterItemMutable.value.forEach {
            // A filter model is updated only when an option item matches both its name and its
            // typeTag.
            filterOptions.value?.find { option ->
                it is BookingMenuItemUI.MenuFilterOptionItemUI && it.name == option.name && it.typeTag == option.typeTag
            }?.apply {
                val option = it as BookingMenuItemUI.MenuFilterOptionItemUI
                this.selected = option.selected
            }
        }
        offerPageMutable.value.forEach { priceModel ->
            offerList.value?.find { offerModel ->
                priceModel.offerId == offerModel.offerId
            }?.apply {
                this.isSelected = priceModel.selected
            }
        }

        // Taken from the offer items before the menu checks; a positive menu total also sets it
        // further down.
        var hasOfferSelected = offerPageMutable.value.any { it.selected }
        var moqDescription = -1
        // Minimum checks run only while some menu quantity is chosen.
        if (hasSelection.value == true) {
            listStateMutable.value.forEachIndexed { index, menuItem ->
                if (moqDescription == -1) {
                    val model = menuItem.bookingMenuModel
                    // Example: a minimum of 3 and a quantity of 2 records this index; quantity 0
                    // is never checked, and a menu with no minimum passes.
                    if (model.minQuantity != null && model.quantity > 0 && model.quantity < model.minQuantity!!.toInt()) {
                        moqDescription = index
                    } else {
                        // The menu's price rows are checked only when the menu itself passes its
                        // minimum check.
                        menuItem.priceSubMenuList.forEach {
                            if (it is BookingMenuItemUI.SubPriceMenuItemUI) {
                                // A price option below its minimum quantity stops the confirmation
                                if (it.minQuantity != null && it.subQuantity > 0 && it.subQuantity < it.minQuantity!!.toInt()) {
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when no menu is below its minimum; a price row below its minimum has
        // already returned above.
        if (moqDescription == -1) {
            // The listing takes the list gathered by updateNotice, then each listing model with
            // the same id as a shown card takes that card's quantity and its price rows'
            // subQuantities by price id.
            rootListing.value?.bookingMenuModels = bookingMenuModels
            listStateMutable.value.forEach { menuItem ->
                rootListing.value?.bookingMenuModels?.find { model ->
                    menuItem.bookingMenuModel.bookingMenuId == model.bookingMenuId
                }?.apply {
                    this.quantity = menuItem.bookingMenuModel.quantity

                    menuItem.priceSubMenuList.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>().forEach {
                        this.bookingMenuPriceGroups.forEach { priceGroup ->
                            priceGroup.bookingMenuPrices?.find { priceModel ->
                                it.bookingMenuPriceId == priceModel.bookingMenuPriceId
                            }?.apply {
                                this.subQuantity = it.subQuantity
                            }
                        }
                    }
                }
            }
            // A positive total counts as a selection, so chosen menus also lead to
            // primaryClickListener.
            if ((totalPrice.value ?: 0.0) > 0) {
                hasOfferSelected = true
            }
            rootListing.value?.totalPrice = totalPrice.value ?: 0.0
            rootListing.value?.isSelected = totalPrice.value?:0.0 > 0

            // Three outcomes: a selection calls primaryClickListener; with no offers at all,
            // showAlert is set if some menu still has quota, else primaryClickListener is called;
            // with offers but none chosen, showAlert is set.
            if (hasOfferSelected) {
                primaryClickListener?.onClick(view)
            } else if (offerList.value.isNullOrEmpty()) {
                // A menu that is not sold out, or that still has a price with quota left
                val noPicked = if (rootListing.value != null) {
                    rootListing.value?.bookingMenuModels?.firstOrNull {
                        (it.quotaLeft != 0 || it.bookingMenuPriceGroups.firstOrNull { group ->
                            group.bookingMenuPrices?.firstOrNull { pm -> pm.quotaLeft != 0 } != null
                        } != null)
                    }
                } else {
                    null
                }
                if (noPicked != null) {
                    showAlert.value = true
                } else {
                    primaryClickListener?.onClick(view)
                }
            } else {
                showAlert.value = true
            }
        } else {
            // The index counts positions in the current menu cards, which share their order with
            // the list scanned above.
            scrollToMenuPosition.value = moqDescription
            showMinQuantityError()
        }
    }

    /**
     * Shows the minimum quantity toast, then republishes every menu card with
     * minPurchaseQuantityError recomputed on the card and its price rows; badge header rows are
     * kept as they are.
     */
    private fun showMinQuantityError() {
        ToastUtils.showIconToast(getApplication<Application>().applicationContext, Gravity.TOP, StringUtils.getString(this, R.string.booking_menu_moq_not_match_alert), R.drawable.common_toast_error)
        val invokedParams = mutableListOf<BookingMenuItemUI.BookingPrepaidMenuItemUI>()
        listStateMutable.value.forEach {
            val builder = mutableListOf<BookingMenuItemUI.BookingSubPriceItemUI>()
            it.priceSubMenuList.forEach { priceItem ->
                if (priceItem is BookingMenuItemUI.SubPriceMenuItemUI) {
                    // A row with no minimum gets false; otherwise it is flagged when its
                    // subQuantity is below the minimum, so a minimum of 2 flags subQuantities 0
                    // and 1.
                    builder.add(priceItem.copy(minPurchaseQuantityError = priceItem.minQuantity?.run { priceItem.subQuantity < this.toInt() } ?: false))
                } else {
                    builder.add(priceItem)
                }
            }
            // With no minimum the bound is 0, so a non-negative quantity is not flagged; with a
            // minimum of 2, quantities 0 and 1 are flagged.
            invokedParams.add(it.copy(minPurchaseQuantityError = it.bookingMenuModel.quantity < (it.bookingMenuModel.minQuantity?.toInt() ?: 0), priceSubMenuList = builder))
        }
        listStateMutable.update {
            invokedParams
        }
    }

    /**
     * Compares the current choice with what was chosen when the layer opened: maxOfferCount holds
     * an offer chosen then, and selectedQuantities holds the menu quantities recorded by the last
     * recalculateCart.
     */
    fun hasPendingChanges(): Boolean {
        // Starts as true, so an empty selectedQuantities with maxOfferCount at -1 always reports a
        // change.
        var hasChange = true
        if (maxOfferCount == -1) {
            if (selectedQuantities.size > 0) {
                // With menus recorded, any selected offer model counts as a change.
                hasChange = offerList.value?.any { it.isSelected } ?: false
                if (!hasChange) {
                    rootListing.value?.bookingMenuModels?.let { models ->
                        var count = selectedQuantities.size
                        // For each model with a positive quantity, a selectedQuantities entry must
                        // match its id and quantity, or a change is reported. count tracks
                        // matched entries, and any left unmatched also means a change.
                        hasChange = models.any { model ->
                            if (model.quantity > 0) {
                                // Example: selectedQuantities {5: 2} and model 5 with quantity 2
                                // brings count to 0 and gives no change; model 5 with quantity 3,
                                // or another model with a positive quantity, gives a change.
                                if (selectedQuantities[model.bookingMenuId] == model.quantity) {
                                    count--
                                } else {
                                    return@any true
                                }
                            }
                            return@any false
                        }
                        if (count > 0) {
                            hasChange = true
                        }
                    }
                }
            }
        } else {
            // With an offer chosen at open and some offer now selected, a non-null listing's
            // isSelected decides; only a null listing falls back to comparing the offer id. With
            // no offer now selected, the result stays true.
            val change = offerList.value?.find { it.isSelected }
            if (change != null) {
                hasChange = rootListing.value?.isSelected ?: (change.offerId != maxOfferCount)
            }
        }
        return hasChange
    }

    /**
     * True when an offer was chosen at open or the last recalculateCart recorded any menu
     * quantity.
     */
    fun hasSelectionState(): Boolean = maxOfferCount != -1 || selectedQuantities.size > 0

    /**
     * With an offer chosen at open, reselects only that offer and zeros the listing's totals and
     * every menu and price quantity; otherwise, when menus were recorded, only unselects every
     * offer model.
     */
    fun resetSelection() {
        if (maxOfferCount != -1) {
            offerList.value?.forEach {
                it.isSelected = maxOfferCount == it.offerId
            }
            rootListing.value?.apply {
                this.isSelected = false
                this.totalPrice = 0.0
                this.bookingMenuModels?.forEach {
                    it.quantity = 0
                    it.bookingMenuPriceGroups.forEach { group ->
                        group.bookingMenuPrices?.forEach { price ->
                            price.subQuantity = 0
                        }
                    }
                }
            }
        } else if (selectedQuantities.size > 0) {
            offerList.value?.forEach {
                it.isSelected = false
            }
        }
    }

    /**
     * Keeps every offer but unselects it, and clears the confirm state.
     */
    private fun resetOfferItems() {
        val hierarchyList = mutableListOf<BookingMenuItemUI.BookingOfferItemUI>()
        offerPageMutable.value.forEach { it ->
            val modifiedItem = it.copy(selected = false)
            hierarchyList.add(modifiedItem)
        }
        offerPageMutable.update { it -> hierarchyList }
        confirmData.value = false
    }

    /**
     * Each menu item gets quantity zero. Price rows also lose the other tier's selection, while
     * badge rows are kept. The sub-price list is collapsed for every item.
     */
    private fun resetCartItems() {
        val hierarchyList = mutableListOf<BookingMenuItemUI.BookingPrepaidMenuItemUI>()
        listStateMutable.value.forEach { it ->
            val modifiedItem = BookingMenuItemUI.BookingPrepaidMenuItemUI(
                bookingMenuModel = it.bookingMenuModel.copy(quantity = 0),
                priceSubMenuList = run {
                    val itemList = mutableListOf<BookingMenuItemUI.BookingSubPriceItemUI>()
                    it.priceSubMenuList.forEach { it2 ->
                        if (it2 is BookingMenuItemUI.SubPriceMenuItemUI) {
                            itemList.add(it2.copy(subQuantity = 0, selectedOtherPriceTierType = null))
                        } else {
                            itemList.add(it2)
                        }
                    }
                    itemList
                },
                noQuotaError = it.noQuotaError,
                minPurchaseQuantityError = it.minPurchaseQuantityError,
                subPriceExpand = false,
                onMenuClicked = it.onMenuClicked,
                onMenuNumberChanged = it.onMenuNumberChanged,
                onMenuPriceTierClicked = it.onMenuPriceTierClicked,
                onExpandSubPriceMenuClicked = it.onExpandSubPriceMenuClicked
            )
            hierarchyList.add(
                modifiedItem
            )
        }
        listStateMutable.update { it -> hierarchyList }
        hasSelection.value = false
        // currencyPrefix holds the chosen count, so an empty string here shows that nothing is
        // chosen.
        currencyPrefix.value = ""
        priceText.value = ""
    }

    /**
     * A null offerAlerts publishes an empty alert list. Each alert's click launches the alert
     * emitter in viewModelScope.
     */
    fun rebuildOfferItems() {
        val hierarchyList = mutableListOf<BookingMenuItemUI.MenuOfferAlertItemUI>()
        offerAlerts.value?.forEach { it ->
            hierarchyList.add(BookingMenuItemUI.MenuOfferAlertItemUI(it) { viewModelScope.launch { emitOfferAlert(this@BookingOfferLayerViewModel, it) } })
        }
        priceMutable.update { it -> hierarchyList }
    }

    /**
     * Before grouping, each incoming model takes the selected flag of the first previously stored
     * option with the same offer type name, name and type tag. Models with no such match keep
     * their own flag.
     */
    fun applyFilterOptions(list: ArrayList<BookingMenuFilterOptionModel>) {
        val hierarchyList: MutableList<BookingMenuItemUI.MenuFilterOptionBase> = mutableListOf()
        // Groups keep the order in which their offer type first appears.
        val temp = linkedMapOf<String?, ArrayList<BookingMenuItemUI.MenuFilterOptionItemUI>>()

        list.forEach {
            filterOptions.value?.find { it1 ->
                it1.bookingMenuOfferTypeName == it.bookingMenuOfferTypeName &&
                    it1.name == it.name && it1.typeTag == it.typeTag
            }?.apply {
                // Writes onto the incoming model itself, so the objects in the caller's list
                // change too.
                it.selected = this.selected
            }

            val found = temp.containsKey(it.bookingMenuOfferTypeName)
            if (found) {
                temp.get(it.bookingMenuOfferTypeName)?.add(BookingMenuItemUI.MenuFilterOptionItemUI(it) { viewModelScope.launch { filterOptionFlow.emit(it) } })
            } else {
                val value =
                    arrayListOf(BookingMenuItemUI.MenuFilterOptionItemUI(it) { viewModelScope.launch { filterOptionFlow.emit(it) } })
                temp[it.bookingMenuOfferTypeName] = value
            }
        }
        // Build list with the type header then its options.
        for ((category, models) in temp) {
            // Example: options a1, b1, a2 of types A, B, A give header A, a1, a2, header B, b1.
            hierarchyList.add(BookingMenuItemUI.MenuFilterOptionTypeItemUI(category))
            for (opt in models) { hierarchyList.add(opt) }
        }
        filterItemMutable.update { it -> hierarchyList }
        // Stored after the loop so the lookup above reads the previously stored options.
        filterOptions.value = list
    }

    /**
     * Unlike applyFilterOptions, this neither carries selection over nor stores filterOptions.
     * A null list publishes an empty filter list.
     */
    fun updateFilterItems(
        filterList: List<BookingMenuFilterOptionModel>?,
        isClearError: Boolean
    ) {
        val hierarchyList: MutableList<BookingMenuItemUI.MenuFilterOptionBase> = mutableListOf()
        // Groups keep the order in which their offer type first appears.
        val temp = linkedMapOf<String?, ArrayList<BookingMenuItemUI.MenuFilterOptionItemUI>>()

        filterList?.forEach { model ->
            val found = temp.containsKey(model.bookingMenuOfferTypeName)
            if (found) {
                temp.get(model.bookingMenuOfferTypeName)?.add(BookingMenuItemUI.MenuFilterOptionItemUI(model) { viewModelScope.launch { filterOptionFlow.emit(model) } })
            } else {
                val value =
                    arrayListOf(BookingMenuItemUI.MenuFilterOptionItemUI(model) { viewModelScope.launch { filterOptionFlow.emit(model) } })
                temp[model.bookingMenuOfferTypeName] = value
            }
        }

        for ((category, models) in temp) {
            hierarchyList.add(BookingMenuItemUI.MenuFilterOptionTypeItemUI(category))
            for (opt in models) { hierarchyList.add(opt) }
        }
        filterItemMutable.update { it -> hierarchyList }

        // Clearing also empties the no-quota and minimum-purchase error lists on the current root
        // listing before the menu cards are rebuilt.
        if (isClearError) {
            rootListing.value?.noQuotaBookingMenuModels?.clear()
            rootListing.value?.minPurchaseQuantityErrorModels?.clear()
            recalculateCart()
        }
    }

    /**
     * Flips one filter option and publishes a rebuilt list. filterChanged is set and the preview
     * is requested again even when no option matches.
     */
    fun toggleFilterOption(model: BookingMenuFilterOptionModel) {
        filterChanged.value = true
        // Option items are copied so the flip below changes only the new list, not the objects
        // held by the current state.
        val hierarchyList: MutableList<BookingMenuItemUI.MenuFilterOptionBase> = mutableListOf()
        filterItemMutable.value.forEach { it ->
            if (it is BookingMenuItemUI.MenuFilterOptionTypeItemUI) {
                hierarchyList.add(it)
            } else {
                // Every item that is not a type header is cast to MenuFilterOptionItemUI, so any
                // other item type here throws ClassCastException.
                hierarchyList.add((it as BookingMenuItemUI.MenuFilterOptionItemUI).copy())
            }
        }
        // Flip the selection of the option matching the given name and type tag.
        val matched = hierarchyList.firstOrNull { it ->
            it is BookingMenuItemUI.MenuFilterOptionItemUI && it.name == model.name && it.typeTag == model.typeTag
        } as BookingMenuItemUI.MenuFilterOptionItemUI?
        if (matched != null) {
            matched.selected = !matched.selected
        }
        filterItemMutable.update { it -> hierarchyList }
        // submitBooking reads filterItemMutable, so the flipped option is published first and the
        // request body includes it.
        submitBooking()
    }

    // Recomputes menu and price quantities from the current selection, then publishes
    // the rebuilt menu items together with the total quantity and total price.
    fun refreshMenuItems(noQuotaMenuList: ArrayList<BookingMenuModel>) {
        // Starts from the error lists already on the listing and adds the menus found above their
        // maximum or below their minimum during this pass.
        val remainingMenus = mutableListOf<BookingMenuModel>()
        rootListing.value?.noQuotaBookingMenuModels?.let {
            remainingMenus.addAll(it)
        }
        val minimumMenus = mutableListOf<BookingMenuModel>()
        rootListing.value?.minPurchaseQuantityErrorModels?.let {
            minimumMenus.addAll(it)
        }

        var totalQuantity = 0
        var totalPrice = 0.0
        val bookingMenuOfferLayer = mutableListOf<BookingMenuItemUI.BookingPrepaidMenuItemUI>()
        // Only menus present both in the current cards and in noQuotaMenuList are adjusted, and
        // the incoming models are changed in place.
        for (menuFilterOption in listStateMutable.value) {
            val noQuotaMenu = noQuotaMenuList.firstOrNull {
                it.bookingMenuId == menuFilterOption.bookingMenuModel.bookingMenuId
            }
            if (noQuotaMenu != null) {
                val menu = menuFilterOption.bookingMenuModel
                // Menus chosen per price start from zero; the others start from the menu's own quantity
                var subQuantity = if (menuFilterOption.priceSubMenuList.isNotEmpty()) {
                    0
                } else {
                    menuFilterOption.bookingMenuModel.quantity
                }
                // A plain menu quantity is moved onto a price when the incoming menu has price
                // groups: the price id of the card's first price, or else the first incoming price
                // with quota left.
                if (subQuantity > 0 && noQuotaMenu.bookingMenuPriceGroups.isNotEmpty()) {
                    var defaultPriceId: Int? = null
                    if (menuFilterOption.bookingMenuModel.bookingMenuPriceGroups.isNotEmpty()) {
                        menuFilterOption.bookingMenuModel.bookingMenuPriceGroups.forEach outer@ { priceGroup ->
                            if (!priceGroup.bookingMenuPrices.isNullOrEmpty()) {
                                defaultPriceId =
                                    menuFilterOption.bookingMenuModel
                                        .bookingMenuPriceGroups.firstOrNull {
                                            !it.bookingMenuPrices.isNullOrEmpty()
                                        }?.bookingMenuPrices?.firstOrNull()
                                        ?.bookingMenuPriceId
                                return@outer
                            }
                        }
                    }
                    if (defaultPriceId == null) {
                        val defaultPriceGroup = noQuotaMenu.bookingMenuPriceGroups.firstOrNull { priceGroup ->
                            !priceGroup.bookingMenuPrices.isNullOrEmpty() && priceGroup.bookingMenuPrices.any { it.quotaLeft != 0 }
                        }
                        val firstValidPrice =
                            defaultPriceGroup?.bookingMenuPrices?.firstOrNull { it.quotaLeft != 0 }
                        if (firstValidPrice != null) {
                            firstValidPrice.subQuantity =
                                subQuantity.coerceAtMost(firstValidPrice.maxQuantity)
                            subQuantity = firstValidPrice.subQuantity
                        }
                    } else {
                        // Every group is searched, so each price with that id takes the capped
                        // quantity.
                        noQuotaMenu.bookingMenuPriceGroups.forEach { priceGroup ->
                            if (!priceGroup.bookingMenuPrices.isNullOrEmpty()) {
                                val defaultPrice =
                                    priceGroup.bookingMenuPrices.firstOrNull { it.bookingMenuPriceId == defaultPriceId }
                                if (defaultPrice != null) {
                                    defaultPrice.subQuantity =
                                        subQuantity.coerceAtMost(defaultPrice.maxQuantity)
                                    subQuantity = defaultPrice.subQuantity
                                }
                            }
                        }
                    }
                }
                // For each incoming price, the card's row with the same price id and a positive
                // subQuantity is carried over, capped at the price's maxQuantity, and added to the
                // menu total.
                noQuotaMenu.bookingMenuPriceGroups.forEach {
                    it.bookingMenuPrices?.forEach { price ->
                        (menuFilterOption.priceSubMenuList
                            .firstOrNull { priceTag ->
                                priceTag is BookingMenuItemUI.SubPriceMenuItemUI && priceTag.subQuantity > 0 && priceTag.bookingMenuPriceId == price.bookingMenuPriceId
                            } as? BookingMenuItemUI.SubPriceMenuItemUI)?.apply {
                            // The minimum check uses the card row's quantity before it is capped.
                            if (this.subQuantity > 0 && price.minQuantity != null && this.subQuantity < price.minQuantity!!.toInt()) {
                                minimumMenus.add(menu)
                            }
                            price.subQuantity =
                                this.subQuantity.coerceAtMost(price.maxQuantity)
                            subQuantity += price.subQuantity
                        }
                    }
                }
                // Example: a minimum of 2 with a total of 1 flags the menu; a total of 0 is not
                // flagged.
                if (subQuantity > 0 && subQuantity < noQuotaMenu.minQuantity?.toInt() ?: 0) {
                    minimumMenus.add(noQuotaMenu)
                }
                // Example: a total of 5 over maxQuantity 4 flags the menu as out of quota, and its
                // stored quantity becomes 4.
                if (subQuantity > noQuotaMenu.maxQuantity) {
                    remainingMenus.add(noQuotaMenu)
                }
                noQuotaMenu.quantity = subQuantity.coerceAtMost(noQuotaMenu.maxQuantity)

            }
        }

        // Every incoming menu becomes a card, adjusted or not, and the totals come from these
        // incoming models.
        for (menu in noQuotaMenuList) {
            totalQuantity += menu.quantity
            val offerList = mutableListOf<BookingMenuItemUI.BookingSubPriceItemUI>()
            // The badge of the first group that has a chosen price and badges is compared with
            // each group's own badge below.
            val filterPriceGroup = menu.bookingMenuPriceGroups.firstOrNull {
                (it.bookingMenuPrices?.any { price -> price.subQuantity > 0 } == true) && !it.offerBadges.isNullOrEmpty()
            }
            val firstOfferBadge: String? = filterPriceGroup?.offerBadges?.get(0)?.text

            var badgeText: String?
            var isNeedShowOfferBadge: Boolean
            // The index counts only groups that have prices, so the first such group gets no
            // separator.
            for ((index, priceGroup) in menu.bookingMenuPriceGroups.filter { !it.bookingMenuPrices.isNullOrEmpty() }.withIndex()){
                if (priceGroup.bookingMenuPrices?.isNotEmpty()==true){
                    badgeText=null
                    // Unlike recalculateCart, a badge header is added for every group that has a
                    // badge, even when only one group has one.
                    priceGroup.offerBadges?.firstOrNull()?.apply {
                        badgeText=this.text
                        var isNeedSeparate = index != 0
                        offerList.add(BookingMenuItemUI.SubPriceGroupItemUI(this,isNeedSeparate,this@BookingOfferLayerViewModel.getApplication<Application>().applicationContext,{
                            viewModelScope.launch {
                                bookingMenuFlow.emit(menu)
                            }

                        }))
                    }
                    // Example: with a chosen group badge "X", rows of a group whose badge is "Y"
                    // or missing also show "X", while rows of a group whose badge is "X" do not.
                    isNeedShowOfferBadge = firstOfferBadge?.isNotEmpty()==true && badgeText!=firstOfferBadge
                    priceGroup.bookingMenuPrices?.forEach { price ->

                        val alertModel = offerAlerts.value?.firstOrNull { it.alertTypeTag == priceGroup.alertTypeTag }


                        offerList.add(
                            BookingMenuItemUI.SubPriceMenuItemUI(
                            menu.bookingMenuId,
                            menu.isPremiumMenu,
                            price,
                            alertModel?.alertString,
                            badgeText,
                            if (isNeedShowOfferBadge) firstOfferBadge else null,
                            menu.quantity,
                            separatorState,
                            {
                                viewModelScope.launch {
                                    alertModel?.let { offerAlertEvents.emit(it) }
                                }
                            },{
                                viewModelScope.launch {
                                    suggestionEvents.emit(menu)
                                }
                                           },object : BookingMenuItemUI.PriceTierNoConjunctionListener{
                                override fun onClicked(
                                    priceTierType: String?,

                                    ) {
                                    viewModelScope.launch {
                                        suggestionTextEvents.emit(priceTierType)
                                    }
                                }
                            }))
                    }

                }
            }

            var updatedMenu = menu.copy()
            val filterData =offerList.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>()

            // Priced as in recalculateCart: one row uses the menu quantity times the menu price,
            // several rows sum subQuantity times row price, for example rows 2 at 50.0 and 1 at
            // 80.0 add 180.0.
            if (filterData.size == 1){
                offerList.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>().first().apply {
                    updatedMenu = menu.copy( bookingMenuPriceId = this.bookingMenuPriceId, quotaLeft = this.quotaLeft?:menu.quotaLeft, minQuantity = this.minQuantity?:menu.minQuantity)
                    offerList.clear()
                    totalPrice += (menu.quantity * (menu.price?:0.0))
                }
            } else {
                offerList.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>().forEach {
                    totalPrice += (it.subQuantity * (it.price?:0.0))
                }
            }
            // The card keeps its rows only when there is more than one price row, and it starts
            // expanded when any row has a positive subQuantity.
            bookingMenuOfferLayer.add(BookingMenuItemUI.BookingPrepaidMenuItemUI(updatedMenu, priceSubMenuList = if (offerList.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>().size > 1) offerList else listOf(),
                noQuotaError = remainingMenus.any { it.bookingMenuId == menu.bookingMenuId },
                minPurchaseQuantityError = minimumMenus.any { it.bookingMenuId == menu.bookingMenuId },
                subPriceExpand
                = offerList.any { it is BookingMenuItemUI.SubPriceMenuItemUI && it.subQuantity > 0 },
                {
                    viewModelScope.launch {
                        bookingMenuFlow.emit(menu)
                    }
                },durationHolder,{
                viewModelScope.launch {
                    suggestionEvents.emit(menu)
                }
            },{
                viewModelScope.launch {
                    bookingMenuFlow.emit(menu)
                }
            }))
        }

        // The count here sums menu quantities, while updateTotals counts the chosen price rows of
        // menus that have them.
        onSelectionChanged(totalQuantity>0)
        hasSelection.value = totalQuantity > 0
        currencyPrefix.value = totalQuantity.toString()
        this.totalPrice.value = totalPrice
        priceText.value = "${pricePrefix.orEmpty()}${FormatUtils.formatDecimalAuto(totalPrice)}"

        listStateMutable.update {
            bookingMenuOfferLayer
        }
        // Cleared only after every menu item has read its out-of-quota and below-minimum flags.
        // Clearing earlier would drop those flags.
        rootListing.value?.noQuotaBookingMenuModels?.clear()
        rootListing.value?.minPurchaseQuantityErrorModels?.clear()
    }

    /**
     * Rebuilds the menu cards from the current listing and updates the
     * selected count and the total price.
     */
    private fun recalculateCart() {
        // Returns without changing the published cards when the listing or its models are null.
        val v = rootListing.value ?: return
        val models = v.bookingMenuModels ?: return

        // This only ever switches premiumData on. It is never reset to false here.
        if (models.any { it.isPremiumMenu }) {
            premiumData.value = true
        }

        val contentItems = ArrayList<BookingMenuItemUI.BookingPrepaidMenuItemUI>()
        var finalPrice = 0.0
        var totalCount = 0
        // Cleared first, so it holds only the quantities of this call's models.
        selectedQuantities.clear()

        models.forEach { model ->
            if (pricePrefix.isNullOrEmpty()) {
                model.priceTag?.let { tag ->
                    if (tag.isNotEmpty())
                        // Example: a tag "$120.0" with price 120.0 leaves "$". The prefix is taken
                        // from the first model with a non-empty tag and then kept for later calls.
                        pricePrefix = tag.replace(
                            model.price.toString(),
                            ""
                        )
                }
            }
            if (model.quantity > 0) {
                // The first selected position is recorded only while the field is still -1.
                if (firstSelectedIndex == -1) firstSelectedIndex = models.indexOf(model)
                selectedQuantities[model.bookingMenuId] = model.quantity
            }
            // Counts menu quantities; price row quantities are not added to this count.
            totalCount += model.quantity

            val priceItems = ArrayList<BookingMenuItemUI.BookingSubPriceItemUI>()

            // Groups that carry at least one badge; badge headers appear only when more than one
            // group does.
            val withReasons = model.bookingMenuPriceGroups
                .filter { !it.offerBadges.isNullOrEmpty() }

            // Badge of the first group that has a selected price, shown when several groups carry badges
            val alertStr = when {
                withReasons.size > 1 -> model.bookingMenuPriceGroups
                    .firstOrNull { group ->
                        group.bookingMenuPrices?.any { it.subQuantity > 0 } == true &&
                            !group.offerBadges.isNullOrEmpty()
                    }
                    ?.offerBadges?.get(0)?.text
                else -> null
            }

            model.bookingMenuPriceGroups
                .filter { !it.bookingMenuPrices.isNullOrEmpty() }
                .forEachIndexed { index, group ->
                    val badgeText = if (withReasons.size > 1) {
                        // With one badged group or none, rows carry no group badge and no header
                        // is added.
                        group.offerBadges
                            ?.firstOrNull()
                            ?.let { badge ->
                                val text = badge.text
                                // The index counts only groups that have prices, so the first such
                                // group gets no separator.
                                priceItems.add(
                                    BookingMenuItemUI.SubPriceGroupItemUI(
                                        badge,
                                        index != 0,
                                        getApplication<Application>().applicationContext,
                                    ) { viewModelScope.launch { bookingMenuFlow.emit(model) } }
                                )
                                text
                            }
                    } else {
                        null
                    }
                    group.bookingMenuPrices?.forEach { priceModel ->
                        val offerAlert = offerAlerts.value
                            ?.firstOrNull { it.alertTypeTag == group.alertTypeTag }
                        // Each row may also show the chosen group's badge when it is non-empty and
                        // differs from the row's own group badge.
                        priceItems.add(
                            BookingMenuItemUI.SubPriceMenuItemUI(
                                model.bookingMenuId,
                                model.isPremiumMenu,
                                priceModel,
                                offerAlert?.alertString,
                                badgeText,
                                alertStr?.takeIf { it.isNotEmpty() && it != badgeText },
                                model.quantity,
                                separatorState,
                                { viewModelScope.launch { offerAlert?.let { offerAlertEvents.emit(it) } } },
                                { viewModelScope.launch { menuUpdateEvents.emit(model) } },
                                object : BookingMenuItemUI.PriceTierNoConjunctionListener {
                                    override fun onClicked(priceTierType: String?) {
                                        viewModelScope.launch { suggestionTextEvents.emit(priceTierType) }
                                    }
                                },
                            )
                        )
                    }
                }

            val priceChildren = priceItems.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>()
            var resolvedModel = model.copy()
            if (priceChildren.size == 1) {
                // A single price row is merged into the menu card itself
                val child = priceChildren.first()
                resolvedModel = model.copy(
                    bookingMenuPriceId = child.bookingMenuPriceId,
                    quotaLeft = child.quotaLeft ?: model.quotaLeft,
                    minQuantity = child.minQuantity ?: model.minQuantity,
                )
                priceItems.clear()
                finalPrice += model.quantity * (model.price ?: 0.0)
            } else {
                priceChildren.forEach { finalPrice += it.subQuantity * (it.price ?: 0.0) }
            }

            val remainingChildren = priceItems.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>()

            // After a single row is merged the list is empty, so cards with one or no price row
            // carry no sub list.
            val contentChildren = if (remainingChildren.size > 1) priceItems.toList() else emptyList()

            // Example: quotaLeft 0 with quantity 2 is sold out, quotaLeft 0 with quantity 0 is
            // not, and quantity 5 over maxQuantity 4 is; a sub row flagged noQuotaError also marks
            // the card.
            val isSoldOut = !(model.quotaLeft.let { it != 0 || model.quantity <= 0 } &&
                model.quantity <= model.maxQuantity) || remainingChildren.any { it.noQuotaError }

            // && binds before ||: a minimum of 3 with quantity 1 shows the box, quantity 0 does
            // not, and any sub row flagged below its minimum also shows it.
            val showMinBox = model.quantity > 0 &&
                model.quantity < (model.minQuantity ?: 0) ||
                remainingChildren.any { it.minPurchaseQuantityError }

            val cartItem = BookingMenuItemUI.BookingPrepaidMenuItemUI(
                resolvedModel,
                contentChildren,
                isSoldOut,
                showMinBox,
                remainingChildren.any { it.subQuantity > 0 },
                { viewModelScope.launch { menuUpdateEvents.emit(model) } },
                durationHolder,
                { viewModelScope.launch { bookingMenuFlow.emit(model) } },
                { viewModelScope.launch { bookingMenuFlow.emit(model) } },
            )

            contentItems.add(cartItem)
        }

        // The listing's error lists then switch the flags on by menu id; they are not cleared
        // here, unlike in refreshMenuItems.
        rootListing.value?.noQuotaBookingMenuModels?.forEach { nq ->
            contentItems.firstOrNull { nq.bookingMenuId == it.bookingMenuModel.bookingMenuId }
                ?.noQuotaError = true
        }
        rootListing.value?.minPurchaseQuantityErrorModels?.forEach { mq ->
            contentItems.firstOrNull { mq.bookingMenuId == it.bookingMenuModel.bookingMenuId }
                ?.minPurchaseQuantityError = true
        }

        listStateMutable.value = contentItems

        totalPrice.value = finalPrice
        priceText.value = "${pricePrefix.orEmpty()}${FormatUtils.formatDecimalAuto(finalPrice)}"

        // hasSelection is written only when something is chosen; the empty branch clears the count
        // text and the listing's totals.
        when {
            totalCount > 0 -> {
                hasSelection.value = true
                currencyPrefix.value = totalCount.toString()
                rootListing.value?.run {
                    isSelected = true
                    totalPrice = finalPrice
                }
            }
            else -> {
                rootListing.value?.run {
                    isSelected = false
                    totalPrice = 0.0
                }
                currencyPrefix.value = ""
            }
        }
    }

    /**
     * The footer's step state follows whether any menu is chosen.
     */
    private fun onSelectionChanged(selected: Boolean) {
        stepEnabled.value = selected
    }

    private fun showClearedToast() {
        // Shown by updateEmptyState when a selected offer is dropped because a menu changed.
        ToastUtils.showCustomToast(
            getApplication<Application>().applicationContext,
            StringUtils.getString(this, R.string.booking_form_selected_offer_cleared_toast),
            48,
            R.color.bgy,
        )
    }

    private fun showMenuClearedToast() {
        // Shown by toggleOffer when menu quantities are dropped because an offer was tapped.
        ToastUtils.showCustomToast(
            getApplication<Application>().applicationContext,
            StringUtils.getString(this, R.string.booking_form_selected_menu_cleared_toast),
            48,
            R.color.bgy,
        )
    }

    private fun updateEmptyState() {
        val invalidOffers = offerPageMutable.value
        // A toast and a clear happen only when an offer is still selected; the focus flags are
        // reset either way.
        if (invalidOffers != null) {
            val hasOffers = invalidOffers
                .any { it.selected }
            if (hasOffers) {
                showClearedToast()
                resetOfferItems()
            }
        }
        emptyState.value = true
        errorState.value = false
    }

    // Copies the current items so they can be changed before a new list is emitted.
    private fun buildOfferItems(): ArrayList<BookingMenuItemUI.BookingPrepaidMenuItemUI> {
        val curMenuItemList = ArrayList<BookingMenuItemUI.BookingPrepaidMenuItemUI>()
        val offerItems = listStateMutable.value
        if (offerItems != null) {
            for (source in offerItems) {
                val isMultiSelect = source.noQuotaError
                val minQuantity = source.minPurchaseQuantityError
                // Callers set quantity on these models and subQuantity on the copied rows before
                // the list is published.
                val orderDetail =
                    source.bookingMenuModel.copy()
                val subItems = ArrayList<BookingMenuItemUI.BookingSubPriceItemUI>()
                val subItemsList = source.priceSubMenuList
                if (subItemsList != null) {
                    for (item in subItemsList) {
                        if (item is BookingMenuItemUI.SubPriceMenuItemUI) {
                            subItems.add(item.copy())
                        } else {
                            // Only menus and price rows are copied; other sub-items are shared
                            // with the current list, so mutating them also changes what collectors
                            // already hold.
                            subItems.add(item)
                        }
                    }
                }
                curMenuItemList.add(
                    BookingMenuItemUI.BookingPrepaidMenuItemUI(
                        bookingMenuModel = orderDetail,
                        priceSubMenuList = subItems,
                        noQuotaError = isMultiSelect,
                        minPurchaseQuantityError = minQuantity,
                        subPriceExpand = source.subPriceExpand,
                        onMenuClicked = source.onMenuClicked,
                        onMenuNumberChanged = source.onMenuNumberChanged,
                        onMenuPriceTierClicked = source.onMenuPriceTierClicked,
                        onExpandSubPriceMenuClicked = source.onExpandSubPriceMenuClicked,
                    ),
                )
            }
        }
        return curMenuItemList
    }

    /**
     * Counts only menus with a positive quantity: a menu with chosen price rows is counted by
     * those rows, otherwise by its own quantity. Example: rows 2 at 30.0 and 1 at 50.0 give a
     * count of 3 and a total of 110.0.
     */
    private fun updateTotals(curMenuItemList: ArrayList<BookingMenuItemUI.BookingPrepaidMenuItemUI>) {
        val activeList = curMenuItemList.filter { it.bookingMenuModel.quantity > 0 }
        var totalCount = 0
        var totalPrice = 0.0
        for (source in activeList) {
            val items = source.priceSubMenuList
            val detailSelected =
                items
                    ?.filter { it is BookingMenuItemUI.SubPriceMenuItemUI && it.subQuantity > 0 }
            if (!detailSelected.isNullOrEmpty()) {
                var i = 0
                while (i < detailSelected.size) {
                    val detail = detailSelected[i] as BookingMenuItemUI.SubPriceMenuItemUI
                    totalCount += detail.subQuantity
                    totalPrice += detail.subQuantity.toDouble() * (detail.price ?: 0.0)
                    i++
                }
            } else {
                totalCount += source.bookingMenuModel.quantity
                totalPrice +=
                    source
                        .bookingMenuModel.quantity
                        .toDouble() * (source.bookingMenuModel.price ?: 0.0)
            }
        }
        onSelectionChanged(totalCount > 0)
        hasSelection.value = totalCount > 0
        // Writes "0" rather than an empty string when nothing is chosen.
        currencyPrefix.value = totalCount.toString()
        this.totalPrice.value = totalPrice
        // An unset currency prefix gives a bare formatted number.
        priceText.value = pricePrefix.orEmpty() + FormatUtils.formatDecimalAuto(totalPrice)
    }

    /**
     * Clears any selected offer, gives quantity 1 to the first price row with quota when the menu
     * has at most one badge group, passes that row's tier to its sibling rows, then publishes the
     * totals and the cards.
     */
    fun selectMenu(menu: BookingMenuModel) {
        // Runs before the list is copied, so a selected offer is cleared, with its toast, first.
        updateEmptyState()
        val curMenuItemList = buildOfferItems()
        var selectedSubTitle: String? = null
        val selectedMenuItem = curMenuItemList.firstOrNull {
            it.bookingMenuModel.bookingMenuId == menu.bookingMenuId
        }
        if (selectedMenuItem != null) {
            // Picks the first option whose quotaLeft is null or non-zero.
            val selectedItem = selectedMenuItem.priceSubMenuList.firstOrNull {
                if (it is BookingMenuItemUI.SubPriceMenuItemUI) {
                    val alreadyTaken = it.quotaLeft
                    if (alreadyTaken == null) {
                        true
                    } else {
                        alreadyTaken != 0
                    }
                } else {
                    false
                }
            }
            // A menu with no price rows, or whose rows all have quotaLeft 0, gets no automatic
            // quantity.
            if (selectedItem != null) {
                val groups = selectedMenuItem.priceSubMenuList
                    .filterIsInstance<BookingMenuItemUI.SubPriceGroupItemUI>()
                // Quantity 1 is chosen automatically only when there is at most one option group;
                // otherwise the menu is only expanded state reset.
                if (groups.size <= 1) {
                    val detail = selectedItem as BookingMenuItemUI.SubPriceMenuItemUI
                    detail.subQuantity = 1
                    detail.sameMenuSelectedQuantity = 1
                    selectedSubTitle = detail.priceTierType
                    selectedMenuItem.bookingMenuModel.quantity = 1
                    selectedMenuItem.subPriceExpand = false
                }
            }
        }
        if (!selectedSubTitle.isNullOrEmpty()) {
            // This includes the menu just selected, so its other options also receive the chosen
            // tier.
            val sameMenuItems = curMenuItemList.filter {
                it.bookingMenuModel.bookingMenuId == menu.bookingMenuId
            }
            sameMenuItems.forEach { sameMenuItem ->
                val updateDetails = sameMenuItem.priceSubMenuList
                    .filter { it is BookingMenuItemUI.SubPriceMenuItemUI && it.priceTierType != selectedSubTitle }
                // Rows whose tier equals the chosen one keep their recorded tier.
                updateDetails.forEach { item ->
                    val detail = item as BookingMenuItemUI.SubPriceMenuItemUI
                    detail.selectedOtherPriceTierType = selectedSubTitle
                    detail.sameMenuSelectedQuantity = 1
                }
            }
        }
        // updateTotals reads the same edited list that is then published.
        updateTotals(curMenuItemList)
        listStateMutable.update { curMenuItemList }
    }

    /**
     * qty is not range-checked; 0 or a negative value leaves the menu out of the totals. An
     * unknown id still resets the focus state and recomputes the totals.
     */
    private fun updateQuantity(menuId: Int, qty: Int) {
        updateEmptyState()
        val curMenuItemList = buildOfferItems()
        val menuItem = curMenuItemList.firstOrNull { it.bookingMenuModel.bookingMenuId == menuId }
        if (menuItem != null) {
            menuItem.bookingMenuModel.quantity = qty
            menuItem.subPriceExpand = false
        }
        updateTotals(curMenuItemList)
        listStateMutable.update { curMenuItemList }
    }

    /**
     * Rebuilds the menu items, applies the chosen price quantity inside menu bookingMenuId, then
     * publishes the list. If no menu has that id, only the tier-name step and publishing run.
     */
    private fun applyOfferQuantity(
        bookingMenuId: Int,
        selectedBookingFeatureId: Int,
        selectedBookingFeatureName: String?,
        selectedQuantity: Int
    ) {
        updateEmptyState()
        val filteredMenuList = buildOfferItems()

        // Give the menu's other prices the selected tier name, or clear it when the quantity is zero
        if (selectedQuantity > 0) {
            // Every other price of the same menu records the chosen price's tier. Prices with that
            // same tier are left unchanged.
            filteredMenuList.forEach { offerItem ->
                offerItem.priceSubMenuList.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>()
                    .filter { it.priceTierType != selectedBookingFeatureName }
                    .filter { offerItem.bookingMenuModel.bookingMenuId == bookingMenuId }
                    .forEach { it.selectedOtherPriceTierType = selectedBookingFeatureName }
            }
        } else {
            // A zero or negative quantity clears the recorded tier on every price of the menu.
            filteredMenuList.forEach { offerItem ->
                offerItem.priceSubMenuList.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>()
                    .filter { offerItem.bookingMenuModel.bookingMenuId == bookingMenuId }
                    .forEach {
                        it.selectedOtherPriceTierType = null
                    }
            }
        }

        // Update the quantity of the selected price
        filteredMenuList.find { it.bookingMenuModel.bookingMenuId == bookingMenuId }
            ?.priceSubMenuList?.find { it is BookingMenuItemUI.SubPriceMenuItemUI && it.bookingMenuPriceId == selectedBookingFeatureId }?.let {
                (it as BookingMenuItemUI.SubPriceMenuItemUI).subQuantity = selectedQuantity
                // The menu collapses only when the matching price was found and updated.
                filteredMenuList.find { it.bookingMenuModel.bookingMenuId == bookingMenuId }
                    ?.subPriceExpand = false
            }

        // Calculate and update sameMenuSelectedQuantity based on the menu's price quantities
        val sameMenuSelectedQuantity = filteredMenuList.find {
            // Sums the positive price quantities, so negatives never lower the total. For
            // example, quantities 2, 0 and 1 give 3.
            it.bookingMenuModel.bookingMenuId == bookingMenuId
        }?.priceSubMenuList
            ?.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>()
            ?.filter { it.subQuantity > 0 }
            ?.sumOf { it.subQuantity } ?: 0

        // The menu quantity becomes the sum of its positive rows, so it follows the rows after
        // each change.
        filteredMenuList.find { it.bookingMenuModel.bookingMenuId == bookingMenuId }
            ?.bookingMenuModel?.quantity = sameMenuSelectedQuantity

        // Apply the menu's quantity to all of its prices
        filteredMenuList.find { it.bookingMenuModel.bookingMenuId == bookingMenuId }
            ?.let { menuItem ->
                menuItem.priceSubMenuList.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>()
                    .forEach {
                        Log.d(
                            "bookingMenuId:$bookingMenuId sameMenuSelectedQuantity",
                            menuItem.bookingMenuModel.quantity.toString()
                        )
                        // Each price gets the menu total, so it can see what its sibling prices
                        // have taken.
                        it.sameMenuSelectedQuantity = menuItem.bookingMenuModel.quantity
                    }
            }

        updateTotals(filteredMenuList)
        listStateMutable.value = filteredMenuList
    }

    // 更新所有offer item的狀態
    fun updateOfferSelection() {
        // Does nothing while offerList is null. An empty list still clears confirmData and the
        // summary but leaves the offer items as they were.
        offerList.value?.let { list ->
            var enableFlag = false
            // An empty list skips building items, so offerPageMutable keeps its previous items.
            if (list.isNotEmpty()) {
                // 找尋是否有已選中的offer
                val selectedSuggestData = list.find { it.isSelected }
                // The first selected offer is taken as the one chosen at open: maxOfferCount takes
                // its id and the menu count and selection flag are cleared.
                selectedSuggestData?.let { offer ->
                    hasSelection.value = false
                    currencyPrefix.value = ""

                    maxOfferCount = offer.offerId
                    pendingOfferIndex = list.indexOf(offer)
                    enableFlag = true
                }
                // Each item's first callback launches OfferIdEmitter with its offer, and the
                // second emits the offer id on flipEvents.
                val resultList = ArrayList<BookingMenuItemUI.BookingOfferItemUI>().apply {
                    list.forEach { offer ->
                        add(
                            BookingMenuItemUI.BookingOfferItemUI(
                                offer,
                                false,
                                { viewModelScope.launch { OfferIdEmitter(this@BookingOfferLayerViewModel, offer) } },
                                {
                                    viewModelScope.launch { this@BookingOfferLayerViewModel.flipEvents.emit(offer.offerId) }
                                }
                            )
                        )
                    }
                }

                offerPageMutable.value = resultList
            }

            confirmData.value = enableFlag
            updateSelectedSummary(enableFlag)
        }
    }

    /**
     * With an offer chosen, shows the offer-selected text and sets slotCount to maxQuantity;
     * otherwise it clears the text and sets slotCount back to availableSlots.
     */
    private fun updateSelectedSummary(enable: Boolean) {
        if (enable) {
            noticeTextData.value =
                StringUtils.getString(
                    this@BookingOfferLayerViewModel,
                    com.norvitix.android.R.string.booking_offer_layer_offer_selected
                )
            slotCount.value = maxQuantity
        } else {
            noticeTextData.value = ""
            slotCount.value = availableSlots
        }
    }

    /**
     * Drops any menu quantities with a toast, toggles the offer so that at most one stays
     * selected, mirrors the states into offerList, then updates confirmData and the summary.
     */
    fun toggleOffer(offerId: Int) {
        // Written as the same pair of values as showLoadingState.
        emptyState.value = false
        errorState.value = true

        // The menu summary and toast run only when some menu has a quantity above zero.
        listStateMutable.value.find { it.bookingMenuModel.quantity > 0 }?.let {
            resetCartItems()
            showMenuClearedToast()
        }

        // Works on copied items and assigns a new list at the end, so collectors of the offer
        // items receive the updated state.
        val currentList = offerPageMutable.value.map { it.copy() }.toMutableList()
        val selectedItem = currentList.find { it.offerId == offerId }

        // An unknown offerId leaves the items as they are, but the menu reset above has already
        // run.
        selectedItem?.let { item ->
            item.selected = !item.selected

            // Example: offers 1 and 2 with 1 selected: tapping 2 selects 2 and clears 1, and
            // tapping 1 again leaves none selected.
            if (item.selected) {
                currentList.filter { it.offerId != offerId }
                    .forEach { it.selected = false }
            }
        }

        offerList.value?.let { list ->
            currentList.forEach { state ->
                list.forEach { offer ->
                    if (state.offerId == offer.offerId) {
                        offer.isSelected = state.selected
                    }
                }
            }
        }
        offerPageMutable.value = currentList

        val hasSelection = currentList.any { it.selected }
        confirmData.value = hasSelection
        updateSelectedSummary(hasSelection)
    }

    /**
     * True when offerList or rootListing is null or empty. A null bookingMenuModels does not count
     * as empty.
     */
    fun isMenuEmpty(): Boolean =
        offerList.value == null || offerList.value?.isEmpty() == true || rootListing.value == null ||
            rootListing.value?.bookingMenuModels?.isEmpty() == true

    private fun showLoading() {
        loadingState.value = true
    }
}
