package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.network.BookingMenuFilterOptionModel
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuRootListingModel
import com.norvitix.android.network.models.MenuOfferAlertModel
import com.norvitix.android.network.models.TMOfferModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ClassDecoder
import unnamed.DisplayUtils
import unnamed.OfferLayerItems

class BookingOfferLayerViewModel(application: Application) : AndroidViewModel(application) {
    
    // LiveData for various UI states
    private val quantityData = MutableLiveData<Int>()
    private val isLoading = MutableLiveData<Boolean>()
    private val isBusy = MutableLiveData<Boolean>()
    private val cartMenuModels = ArrayList<BookingMenuModel>()
    private val alertVisible = MutableLiveData<Boolean>()
    private val crypto = MutableLiveData<Int>()
    private val poiId = MutableLiveData<Int>()
    private val bookingDate = MutableLiveData<String>()
    private val noticeText: LiveData<String> = MutableLiveData<String>()

    private val timeSlot = MutableLiveData<String>()
    private val seat = MutableLiveData<String>()
    private val filterOptions = MutableLiveData<ArrayList<BookingMenuFilterOptionModel>>()
    private val offerList = MutableLiveData<ArrayList<TMOfferModel>>()
    private val menuRootListing = MutableLiveData<BookingMenuRootListingModel>()
    private val dataReadyData = MutableLiveData<Boolean>()
    private val noticeData = MutableLiveData<String>()
    private val availableSlotCount = MutableLiveData<Int>()

    private var currencyPrefix = MutableLiveData<String>()
    private var totalPrice = MutableLiveData<Double>()

    var pendingCount = 0
    var maxOfferCount = 0
    var cartTotal = 0.0
    
    companion object {
        const val ITEM_LIMIT = 8
    }
    
    var selectedQuantities: HashMap<Int, Int> = HashMap()

    var extraInfo: String = ""
    
    private val stepStateData = MutableLiveData<Boolean>()
    private val submitEnabledData = MutableLiveData<Boolean>()
    private val isRefreshing = MutableLiveData<Boolean>()
    private val emptyState = MutableLiveData<Boolean>()

    private val menuOfferAlerts = MutableLiveData<ArrayList<MenuOfferAlertModel>>()

    fun getSubmitEnabled(): MutableLiveData<Boolean> = submitEnabledData
    fun getStepState(): MutableLiveData<Boolean> = stepStateData
    fun getEmptyState(): MutableLiveData<Boolean> = emptyState
    fun getRefreshing(): MutableLiveData<Boolean> = isRefreshing
    
    // Alert management
    fun updateNotice(showAlert: Boolean) {
        alertVisible.value = showAlert
        
        val context = getApplication<Application>().applicationContext
        val noticeBuilder = SpannableStringBuilder()
        
        // Build notice text based on visibility
        if (dataReadyData.value == true) {
            noticeBuilder.append(context.getString(R.string.booking_menu_option_description))
        }
        
        if (showAlert) {
            // The joining phrase goes in only when the option description was already appended, so
            // an alert on its own carries no leading connector.
            if (noticeBuilder.isNotEmpty()) {
                noticeBuilder.append(" ")
                    .append(context.getString(R.string.booking_menu_layer_alert_and))
                    .append(" ")
            }
            noticeBuilder.append(context.getString(R.string.booking_menu_compul_alert))
        }
        
        // When the data is not ready and no alert is shown, the notice becomes an empty string
        // rather than keeping its old text.
        noticeData.value = noticeBuilder.toString()
        
        availableSlots = DisplayUtils.getScreenHeight(context) -
            (DisplayUtils.dpToPx(arrayOf<Any>(context, 16), -1099337556, 1099337559, 16) as Int)
        maxQuantity = DisplayUtils.dpToPx(arrayOf<Any>(context, 125), -1099337556, 1099337559, 125) as Int
        // Observers see the same pixel value that availableSlots holds.
        availableSlotCount.value = availableSlots
        totalPrice.value = menuRootListing.value?.totalPrice
        // If the listing or its price is missing, the LiveData receives null but cartTotal falls
        // back to 0.0.
        cartTotal = menuRootListing.value?.totalPrice ?: 0.0
        
        // Add booking menu models
        menuRootListing.value?.bookingMenuModels?.let {
            cartMenuModels.addAll(it)
        }
        
        buildOfferItems2()
        
        recalculateCart()
        
        updateOfferAlerts()
        
        updateFilterOptions(filterOptions.value, true)
    }
    
    private var resetListener: View.OnClickListener? = null

    private var availableSlots = 0
    private var maxQuantity = 0

    private val filterItemsFlow =
        MutableStateFlow<List<OfferLayerItems.FilterItem>>(emptyList())
    private val bookingMenuFlow: SharedFlow<BookingMenuModel>
    private val menuSuggestionFlow: SharedFlow<BookingMenuModel>

    private val menuItemsFlow =
        MutableStateFlow<List<OfferLayerItems.MenuItem>>(emptyList())

    private val offerItemsFlow =
        MutableStateFlow<List<OfferLayerItems.OfferItem>>(
            emptyList()
        )
    private val priceStateFlowPublic: StateFlow<List<OfferLayerItems.OfferItem>> = offerItemsFlow


    // Several keys are read by reflection from a class resolved through ClassDecoder
    private fun buildRequestBody(): JSONObject {
        val body = JSONObject()
        // org.json drops a key when put with a null value, so any of these five LiveData fields
        // that is still unset is left out of the body rather than sent as null.
        body.put("PoiID", poiId.value)
        body.put("regionId", crypto.value)
        body.put("seat", seat.value)
        body.put("timeSlot", timeSlot.value)
        body.put("bookingDate", bookingDate.value)
        
        // Add filter IDs
        val filterIds = JSONArray()
        // Only selectable filter items that are currently selected contribute an ID.
        filterItemsFlow.value?.filterIsInstance<OfferLayerItems.SelectableFilterItem>()?.filter { it.isSelected() }?.forEach { filter ->
            filterIds.put(filter.getFilterId())
        }
        val minVolume = AudioTrack.getMinVolume()
        // The filter list is always added, even when empty. Offers and menus, by contrast, are
        // added only when they have entries.
        body.put((ClassDecoder.decode(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12,
            -1 - TextUtils.lastIndexOf("", '0'),
            (13489 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        ) as Class<*>).getField("SubSequence").get(null) as String, filterIds)
        
        // Add offers
        val offerIds = JSONArray()
        offerItemsFlow.value?.filter { it.isSelected() }?.forEach { offer ->
            offerIds.put(offer.getOfferId())
        }
        // When no offer is selected, the offer key is omitted altogether.
        if (offerIds.length() > 0) {
            body.put("offerIds", offerIds)
        }
        
        // Add menu items
        val menuItems = JSONArray()
        // Only menus with a positive quantity are sent, and within each only price options with a
        // positive sub-quantity. The options array is attached only if at least one remains.
        menuItemsFlow.value?.filter { it.getBookingMenu().getQuantity() > 0 }?.forEach { menuItem ->
            val item = JSONObject().apply {
                put("quantity", menuItem.getBookingMenu().getQuantity())
                put("bookingMenuId", menuItem.getBookingMenu().getBookingMenuId())
                
                // Add price options
                val options = JSONArray()
                menuItem.getPriceItems().filterIsInstance<OfferLayerItems.PriceOptionItem>()
                    .filter { it.getSubQuantity() > 0 }
                    .forEach { priceGroup ->
                        val option = JSONObject().apply {
                            put((ClassDecoder.decode(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12,
                                Color.green(0),
                                (13489 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            ) as Class<*>).getField("B").get(null) as String, priceGroup.getPriceId())
                            put((ClassDecoder.decode(
                                11 - KeyEvent.getModifierMetaStateMask().toByte(),
                                TextUtils.getTrimmedLength(""),
                                (ExpandableListView.getPackedPositionChild(0L) + 13490).toChar()
                            ) as Class<*>).getField("getDefaultAsyncJsApiList").get(null) as String, priceGroup.getSubQuantity())
                        }
                        options.put(option)
                    }
                if (options.length() > 0) {
                    put((ClassDecoder.decode(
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
            body.put((ClassDecoder.decode(
                View.MeasureSpec.getSize(0) + 12,
                if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1,
                (13489 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
            ) as Class<*>).getField("readMicros").get(null) as String, deliveryId)
        }
        
        return body
    }
    
    fun submitBooking() {
        // The body is built before launching, so it reflects the selections at the moment of the
        // call, not after the coroutine starts.
        val requestBody = buildRequestBody()
        val scope = CoroutineScope(Dispatchers.Main)
        
        scope.launch {
            // Loading is raised and the previous error cleared on the main dispatcher before the
            // request moves to the background context.
            getLoadingState().value = true
            getErrorCode().value = null
            
            val dispatcher = backgroundContext
            withContext(dispatcher) {
                sendBookingRequest(this@BookingOfferLayerViewModel, requestBody)
            }
            
            // Runs only after the background request returns, back on the main dispatcher.
            getLoadingState().value = false
        }
    }
    
    fun resetSelections(button: View) {
        // A reset is ignored while busy, leaving every selection untouched.
        if (isBusy.value == true) {
            return
        }
        
        // Restore filter selections from the filter items
        filterOptions.value?.forEach { filterModel ->
            val filterItem = filterItemsFlow.value?.find { 
                // Filters are matched by name, and only selectable items count. A filter model
                // with no match keeps its current selection.
                filterModel.getName() == it.getName() && it is OfferLayerItems.SelectableFilterItem 
            }
            if (filterItem != null) {
                filterModel.setSelected((filterItem as OfferLayerItems.SelectableFilterItem).isSelected())
            }
        }
        
        // Reset menu root listing
        menuRootListing.value?.let { listing ->
            listing.isSelected = false
            // The price and the no-quota and minimum-purchase error lists are reset along with the
            // selection flag.
            listing.totalPrice = 0.0
            listing.noQuotaBookingMenuModels = ArrayList()
            listing.minPurchaseQuantityErrorModels = ArrayList()
            
            val models = listing.bookingMenuModels
            if (models != null) {
                // The list is emptied and refilled from the current menu items, then every
                // quantity and price sub-quantity in it is zeroed.
                models.clear()
                
                // Rebuild from menu items
                menuItemsFlow.value?.forEach { model ->
                    models.add(model.getBookingMenu())
                }
                
                // Reset quantities
                models.forEach { model ->
                    model.setQuantity(0)
                    model.getBookingMenuPriceGroups().forEach { priceGroup ->
                        priceGroup.getBookingMenuPrices()?.forEach { item ->
                            item.setSubQuantity(0)
                        }
                    }
                }
            }
        }
        
        // Reset offers
        offerList.value?.forEach { offer ->
            offer.setSelected(false)
        }
        
        // Trigger reset listener
        resetListener?.onClick(button)
    }

}
