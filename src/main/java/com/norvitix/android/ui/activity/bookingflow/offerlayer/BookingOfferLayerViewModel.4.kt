package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.BookingMenuFilterOptionModel
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuRootListingModel
import com.norvitix.android.network.models.MenuOfferAlertModel
import com.norvitix.android.network.models.TMOfferModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.OfferLayerItems.CartItem
import unnamed.OfferLayerItems.CartLine
import unnamed.OfferLayerItems.FilterItem
import unnamed.OfferLayerItems.FilterOption
import unnamed.OfferLayerItems.OfferItem
import unnamed.OfferLayerItems.PriceItem
import unnamed.OfferLayerItems.SectionHeader
import unnamed.OfferLayerItems.SectionItem
import unnamed.OfferLayerItems.SeparatorState

class BookingOfferLayerViewModel(application: Application) : AndroidViewModel(application) {

    private var clickListener: View.OnClickListener? = null
    private val offerCountData = MutableLiveData<Int>()
    private val filterOptionsData = MutableLiveData<ArrayList<BookingMenuFilterOptionModel>>()
    private val tmOffersData = MutableLiveData<ArrayList<TMOfferModel>>()
    private val rootListingData = MutableLiveData<BookingMenuRootListingModel>()
    private val dataReadyData = MutableLiveData<Boolean>()
    private val alertData = MutableLiveData<Boolean>()
    private val isDialogShown = MutableLiveData<Boolean>()
    private var confirmData = MutableLiveData<Boolean>()
    private var hasSelection = MutableLiveData<Boolean>()
    private var currencyPrefix = MutableLiveData<String>()
    private var priceText = MutableLiveData<String>()
    private val totalCountData = MutableLiveData<Int>()

    private var pendingCount = 0
    private var maxOfferCount = 0
    private var indexMap = hashMapOf<Int, Int>()
    private var obstructView = ""
    private val filterChanged = MutableLiveData<Boolean>()
    private val emptyState = MutableLiveData<Boolean>()

    val offerAlertFlow: SharedFlow<MenuOfferAlertModel> = MutableSharedFlow()
    private val offerItemsState = MutableStateFlow<List<OfferItem>>(emptyList())
    val offerItems: StateFlow<List<OfferItem>> = offerItemsState.asStateFlow()

    val menuOffersData = MutableLiveData<ArrayList<MenuOfferAlertModel>>()

    private val filterOptionFlow = MutableSharedFlow<BookingMenuFilterOptionModel>()
    val filterOptionEvents: SharedFlow<BookingMenuFilterOptionModel> = filterOptionFlow.asSharedFlow()

    private val filterItems = MutableStateFlow<List<FilterItem>>(emptyList())
    val filterItemList: StateFlow<List<FilterItem>> = filterItems.asStateFlow()

    val resetAlertFlow: SharedFlow<MenuOfferAlertModel> = MutableSharedFlow()
    private val separatorState = SeparatorState(showRightLine = true, showEnd = false)

    val menuUpdateFlow: SharedFlow<BookingMenuModel> = MutableSharedFlow()
    val periodFlow: SharedFlow<BookingMenuModel> = MutableSharedFlow()
    private val menuEvents = MutableSharedFlow<BookingMenuModel>()
    val menuSuggestionFlow: SharedFlow<BookingMenuModel> = MutableSharedFlow()
    val suggestionFlow: SharedFlow<BookingMenuModel> = MutableSharedFlow()
    val suggestionTextFlow: SharedFlow<String> = MutableSharedFlow()

    private val cartItems = MutableStateFlow<List<CartItem>>(emptyList())
    val listStateFlowPublic: StateFlow<List<CartItem>> = cartItems
    private val sectionItemsState = MutableStateFlow<List<SectionItem>>(emptyList())

    /**
     * Keeps every section but unselects it, and clears the confirm state.
     */
    private fun resetOfferItems() {
        val hierarchyList = mutableListOf<SectionItem>()
        sectionItemsState.value.forEach { it ->
            val modifiedItem = it.copy(isSelected = false)
            hierarchyList.add(modifiedItem)
        }
        sectionItemsState.update { it -> hierarchyList }
        confirmData.value = false
    }

    /**
     * Each cart item gets quantity zero. Price lines also lose their selected package, while other
     * lines are kept. isMenuDeleted is forced to false for every item.
     */
    private fun resetCartItems() {
        val hierarchyList = mutableListOf<CartItem>()
        cartItems.value.forEach { it ->
            val modifiedItem = CartItem(
                menuModel = it.menuModel.copy(quantity = 0),
                lines = run {
                    val itemList = mutableListOf<CartLine>()
                    // A null lines value becomes an empty list.
                    it.lines?.forEach { it2 ->
                        if (it2 is PriceItem) {
                            itemList.add(it2.copy(quantity = 0, selectedPackage = null))
                        } else {
                            itemList.add(it2)
                        }
                    }
                    itemList
                },
                isSelected = it.isSelected,
                isDisabled = it.isDisabled,
                isMenuDeleted = false,
                onRemoveAction = it.onRemoveAction,
                duration = it.duration,
                onIncrementAction = it.onIncrementAction,
                onDecrementAction = it.onDecrementAction
            )
            hierarchyList.add(
                modifiedItem
            )
        }
        cartItems.update { it -> hierarchyList }
        // With every quantity zeroed, the selection flag is cleared and the price texts are
        // blanked.
        hasSelection.value = false
        currencyPrefix.value = ""
        priceText.value = ""
    }

    /**
     * A null menuOffersData publishes an empty offer list. Each offer's click launches
     * onOfferClicked in viewModelScope.
     */
    private fun rebuildOfferItems() {
        val hierarchyList = mutableListOf<OfferItem>()
        menuOffersData.value?.forEach { it ->
            hierarchyList.add(OfferItem(it) { viewModelScope.launch { onOfferClicked(it) } })
        }
        offerItemsState.update { it -> hierarchyList }
    }

    /**
     * Before grouping, each incoming model takes the selected flag of the first previously stored
     * option with the same offer type name. Models with no such match keep their own flag.
     */
    private fun applyFilterOptions(list: ArrayList<BookingMenuFilterOptionModel>) {
        val hierarchyList: MutableList<FilterItem> = mutableListOf()
        // Groups keep the order in which their offer type first appears.
        val temp = linkedMapOf<String, ArrayList<FilterOption>>()

        list.forEach {
            filterOptionsData.value?.find { it1 ->
                it1.bookingMenuOfferTypeName == it.bookingMenuOfferTypeName
            }?.apply {
                it.selected = this.selected
            }

            val found = temp.containsKey(it.bookingMenuOfferTypeName)
            if (found) {
                // emit suspends, so each option's click launches it in viewModelScope.
                temp.get(it.bookingMenuOfferTypeName)?.add(FilterOption(it) { viewModelScope.launch { filterOptionFlow.emit(it) } })
            } else {
                val value =
                    arrayListOf(FilterOption(it) { viewModelScope.launch { filterOptionFlow.emit(it) } })
                temp[it.bookingMenuOfferTypeName] = value
            }
        }
        // Build list with SectionHeader then its options.
        for ((category, models) in temp) {
            // Each group becomes a header followed by its options, e.g. types [X, Y, X] give
            // Header X, X1, X2, Header Y, Y1.
            hierarchyList.add(SectionHeader(category))
            for (opt in models) { hierarchyList.add(opt) }
        }
        filterItems.update { it -> hierarchyList }
        // The list is stored only after the loop, because the lookup above reads the previous
        // list.
        filterOptionsData.value = list
    }

    /**
     * Unlike applyFilterOptions, this neither carries selection over nor stores filterOptionsData.
     * A null list publishes an empty filter list.
     */
    private fun updateFilterItems(
        filterList: List<BookingMenuFilterOptionModel>?,
        isClearError: Boolean
    ) {
        val hierarchyList: MutableList<FilterItem> = mutableListOf()
        // Groups keep the order in which their offer type first appears.
        val temp = linkedMapOf<String, ArrayList<FilterOption>>()

        filterList?.forEach { model ->
            val found = temp.containsKey(model.bookingMenuOfferTypeName)
            if (found) {
                temp.get(model.bookingMenuOfferTypeName)?.add(FilterOption(model) { viewModelScope.launch { filterOptionFlow.emit(model) } })
            } else {
                val value =
                    arrayListOf(FilterOption(model) { viewModelScope.launch { filterOptionFlow.emit(model) } })
                temp[model.bookingMenuOfferTypeName] = value
            }
        }

        for ((category, models) in temp) {
            hierarchyList.add(SectionHeader(category))
            for (opt in models) { hierarchyList.add(opt) }
        }
        filterItems.update { it -> hierarchyList }

        // Clearing also empties the no-quota and minimum-purchase error lists on the current root
        // listing before resetErrors runs.
        if (isClearError) {
            rootListingData.value?.noQuotaBookingMenuModels?.clear()
            rootListingData.value?.minPurchaseQuantityErrorModels?.clear()
            resetErrors()
        }
    }

    /**
     * Flips one filter option and publishes a rebuilt list. filterChanged is set and
     * refreshFilters runs even when no option matches.
     */
    fun toggleFilterOption(model: BookingMenuFilterOptionModel) {
        filterChanged.value = true
        val hierarchyList: MutableList<FilterItem> = mutableListOf()
        filterItems.value.forEach { it ->
            if (it is SectionHeader) {
                hierarchyList.add(it)
            } else {
                // Every item that is not a SectionHeader is cast to FilterOption, so any other
                // FilterItem type here throws ClassCastException.
                hierarchyList.add((it as FilterOption).copy())
            }
        }
        // Flip the selection of the option matching the given name and type tag.
        val matched = hierarchyList.firstOrNull { it ->
            it is FilterOption && it.name == model.name && it.typeTag == model.typeTag
        } as FilterOption?
        if (matched != null) {
            matched.selected = !matched.selected
        }
        filterItems.update { it -> hierarchyList }
        refreshFilters()
    }
}
