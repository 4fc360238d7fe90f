package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.BookingMenuFilterOptionModel
import com.norvitix.android.network.models.BookingMenuRootListingModel
import com.norvitix.android.network.models.MenuOfferAlertModel
import com.norvitix.android.network.models.TMOfferModel
import com.belritec.util.Log
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.BookingOfferItems
import unnamed.ViewModelStrings

class BookingOfferLayerViewModel(application: Application) : AndroidViewModel(application) {

    // LiveData
    private val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val enabledData: MutableLiveData<Boolean> = MutableLiveData()
    private val positionData: MutableLiveData<Int> = MutableLiveData()
    private val offerList: MutableLiveData<ArrayList<TMOfferModel>> = MutableLiveData()
    private val menuListing: MutableLiveData<BookingMenuRootListingModel?> = MutableLiveData()
    private val offerSummary: MutableLiveData<String> = MutableLiveData()
    private val availableSlotCount: MutableLiveData<Int> = MutableLiveData()

    private var confirmData: MutableLiveData<Boolean> = MutableLiveData()
    private var hasSelection: MutableLiveData<Boolean> = MutableLiveData()
    private var currencyPrefix: MutableLiveData<String> = MutableLiveData()
    /**
     * Stays -1 until a selected offer's index is recorded.
     */
    private var pendingCount: Int = -1
    private var availableSlots: Int = 0
    private var maxOfferCount: Int = 0
    private var maxQuantity: Int = 0
    private lateinit var obstructViewText: String

    private val emptyState: MutableLiveData<Boolean> = MutableLiveData()
    private val dataReady: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * MutableSharedFlow() has no replay, so values emitted before a collector subscribes are not
     * delivered to it.
     */
    private val offerAlertFlow: SharedFlow<MenuOfferAlertModel> = MutableSharedFlow()
    private val filterSharedFlow: SharedFlow<BookingMenuFilterOptionModel> = MutableSharedFlow()
    private val separatorState: BookingOfferItems.OfferLayerState = BookingOfferItems.OfferLayerState()
    private val suggestionTextFlow: SharedFlow<String> = MutableSharedFlow()
    private val offerItems: MutableStateFlow<List<BookingOfferItems.MenuItem>> =
        MutableStateFlow(
            emptyList()
        )

    private val countFlow: SharedFlow<Int> = MutableSharedFlow()

    private val slotCountFlow: SharedFlow<Int> = MutableSharedFlow()
    private val selectionItems: MutableStateFlow<List<BookingOfferItems.OfferItem>> =
        MutableStateFlow(emptyList())
    private val selectionState: StateFlow<List<BookingOfferItems.OfferItem>> = selectionItems.asStateFlow()

    /**
     * Rebuilds the menu items, applies the chosen feature quantity inside menu bookingMenuId, then
     * publishes the list. If no menu has that id, only the feature-name step and publishing run.
     */
    private fun applyOfferQuantity(
        bookingMenuId: Int,
        selectedBookingFeatureId: Int,
        selectedBookingFeatureName: String?,
        selectedQuantity: Int
    ) {
        resetSuggestionText()
        val filteredMenuList = buildOfferItems()

        // Give the menu's other features the selected feature name, or clear it when the quantity is zero
        if (selectedQuantity > 0) {
            // Every other feature of the same menu records the chosen feature's name. Features
            // with that same name are left unchanged.
            filteredMenuList.forEach { offerItem ->
                offerItem.features().filterIsInstance<BookingOfferItems.FeatureItem>()
                    .filter { it.getName() != selectedBookingFeatureName }
                    .filter { offerItem.menu().getBookingMenuId() == bookingMenuId }
                    .forEach { it.setSelectedName(selectedBookingFeatureName) }
            }
        } else {
            // A zero or negative quantity clears the recorded name on every feature of the menu.
            filteredMenuList.forEach { offerItem ->
                offerItem.features().filterIsInstance<BookingOfferItems.FeatureItem>()
                    .filter { offerItem.menu().getBookingMenuId() == bookingMenuId }
                    .forEach {
                        it.setSelectedName(null)
                    }
            }
        }

        // Update the quantity of the selected bookingFeatureId
        filteredMenuList.find { it.menu().getBookingMenuId() == bookingMenuId }
            ?.features()?.find { it is BookingOfferItems.FeatureItem && it.getFeatureId() == selectedBookingFeatureId }?.let {
                (it as BookingOfferItems.FeatureItem).setQuantity(selectedQuantity)
                it.setEditing(false)
                // The menu collapses only when the matching feature was found and updated.
                filteredMenuList.find { it.menu().getBookingMenuId() == bookingMenuId }
                    ?.setExpanded(false)
            }

        // Calculate and update sameMenuSelectedQuantity based on the menu's feature quantities
        val sameMenuSelectedQuantity = filteredMenuList.find {
            // Sums the positive feature quantities, so negatives never lower the total. For
            // example, quantities 2, 0 and 1 give 3.
            it.menu().getBookingMenuId() == bookingMenuId
        }?.features()
            ?.filterIsInstance<BookingOfferItems.FeatureItem>()
            ?.filter { it.getQuantity() > 0 }
            ?.sumOf { it.getQuantity() } ?: 0

        filteredMenuList.find { it.menu().getBookingMenuId() == bookingMenuId }
            ?.menu()?.setQuantity(sameMenuSelectedQuantity)

        // Apply the menu's quantity to all of its features
        filteredMenuList.find { it.menu().getBookingMenuId() == bookingMenuId }
            ?.let { menuItem ->
                menuItem.features().filterIsInstance<BookingOfferItems.FeatureItem>()
                    .forEach {
                        Log.d(
                            "bookingMenuId:$bookingMenuId sameMenuSelectedQuantity",
                            menuItem.menu().getQuantity().toString()
                        )
                        // Each feature gets the menu total, so it can see what its sibling
                        // features have taken.
                        it.setSameMenuSelectedQuantity(menuItem.menu().getQuantity())
                    }
            }

        updateOfferItems(filteredMenuList)
        offerItems.value = filteredMenuList
    }

    // 更新所有offer item的狀態
    private fun updateOfferSelection() {
        // Does nothing while offerList is null. An empty list still clears confirmData and the
        // summary but leaves selectionItems as they were.
        offerList.value?.let { list ->
            var enableFlag = false
            if (list.isNotEmpty()) {
                // 找尋是否有已選中的offer
                val selectedSuggestData = list.find { it.isSelected() }
                // Only the first selected offer is used. Its id and list index are stored.
                selectedSuggestData?.let { offer ->
                    hasSelection.value = false
                    currencyPrefix.value = ""

                    maxOfferCount = offer.getOfferId()
                    pendingCount = list.indexOf(offer)
                    enableFlag = true
                }
                val resultList = ArrayList<BookingOfferItems.OfferItem>().apply {
                    list.forEach { offer ->
                        add(
                            BookingOfferItems.OfferItem(
                                offer,
                                false,
                                { viewModelScope.launch { this@BookingOfferLayerViewModel.separatorAction(offer) } },
                                {
                                    // Both callbacks run in viewModelScope, so they are cancelled
                                    // when the ViewModel is cleared.
                                    viewModelScope.launch { this@BookingOfferLayerViewModel.resizeAction(offer) }
                                }
                            )
                        )
                    }
                }

                selectionItems.value = resultList
            }

            confirmData.value = enableFlag
            updateSelectedSummary(enableFlag)
        }
    }

    /**
     * With a selection, shows the selected text and maxQuantity. Otherwise it clears the text and
     * shows availableSlots.
     */
    private fun updateSelectedSummary(enable: Boolean) {
        if (enable) {
            offerSummary.value =
                ViewModelStrings.getString(
                    this@BookingOfferLayerViewModel,
                    com.norvitix.android.R.string.booking_offer_layer_offer_selected
                )
            availableSlotCount.value = maxQuantity
        } else {
            offerSummary.value = ""
            availableSlotCount.value = availableSlots
        }
    }

    fun getCountFlow(): SharedFlow<Int> = countFlow

    fun getSlotCountFlow(): SharedFlow<Int> = slotCountFlow
    fun getPriceStateFlow(): StateFlow<List<BookingOfferItems.OfferItem>> =
        selectionState

    fun toggleOffer(offerId: Int) {
        emptyState.value = false
        dataReady.value = true

        // The menu summary and suggestion refresh only when some menu has a quantity above zero.
        offerItems.value?.find { it.menu().getQuantity() > 0 }?.let {
            updateMenuSummary()
            updateSuggestion()
        }

        // Works on copied items and assigns a new list at the end, so collectors of selectionItems
        // receive the updated state.
        val currentList = selectionItems.value?.map { it.copy() }?.toMutableList() ?: mutableListOf()
        val selectedItem = currentList.find { it.offerId() == offerId }

        selectedItem?.let { item ->
            item.setChecked(!item.isChecked())

            // Checking an offer unchecks all others, which keeps at most one checked. Unchecking
            // leaves the rest alone. An unknown offerId toggles nothing, but the steps below still
            // run.
            if (item.isChecked()) {
                currentList.filter { it.offerId() != offerId }
                    .forEach { it.setChecked(false) }
            }
        }

        // Copies each checked state back onto the TMOfferModel with the same offer id.
        offerList.value?.let { list ->
            currentList.forEach { state ->
                list.forEach { offer ->
                    if (state.offerId() == offer.getOfferId()) {
                        offer.setSelected(state.isChecked())
                    }
                }
            }
        }
        selectionItems.value = currentList

        val hasSelection = currentList.any { it.isChecked() }
        confirmData.value = hasSelection
        updateSelectedSummary(hasSelection)
    }

    /**
     * True when offerList or menuListing is null or empty. A null bookingMenuModels does not count
     * as empty.
     */
    fun isMenuEmpty(): Boolean =
        offerList.value == null || offerList.value?.isEmpty() == true || menuListing.value == null ||
            menuListing.value?.bookingMenuModels?.isEmpty() == true

    private fun showLoading() {
        isLoading.value = true
    }
}
