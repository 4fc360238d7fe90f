package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import unnamed.OfferLayerUiModel
import unnamed.FormatUtils
import unnamed.ResourceStringHelper
import unnamed.ToastUtils

class BookingOfferLayerViewModel(application: Application) :
    AndroidViewModel(application) {
    private val offerCount = MutableLiveData<Int>()
    private val menuCount = MutableLiveData<Int>()
    private var hasSelection = MutableLiveData<Boolean>()
    private var selectedCount = MutableLiveData<String>()
    var totalPriceText = MutableLiveData<String>()
    var totalAmount = MutableLiveData<Double>()
    var currencySymbol: String = ""
    private val emptyState = MutableLiveData(true)
    private val isLoading = MutableLiveData(false)
    private val _offerSectionsFlow = MutableStateFlow<List<OfferLayerUiModel.OfferSection>>(
        emptyList(),
    )
    val toastMessageFlow: SharedFlow<String>
    private val _offerItemsFlow = MutableStateFlow<List<OfferLayerUiModel.MenuItem>>(
        emptyList(),
    )
    private val _invalidOffersFlow = MutableStateFlow<List<OfferLayerUiModel.OfferItem>>(
        emptyList(),
    )

    private fun showClearedToast() {
        ToastUtils.showCustomToast(
            getApplication<Application>().applicationContext,
            ResourceStringHelper.getString(this, R.string.booking_form_selected_offer_cleared_toast),
            48,
            R.color.bgy,
        )
    }

    private fun updateEmptyState() {
        val invalidOffers = _invalidOffersFlow.value
        // A toast and a clear happen only when an invalid offer is still selected; the empty and
        // loading flags are reset either way.
        if (invalidOffers != null) {
            val hasOffers = invalidOffers
                .any { it.isSelected }
            if (hasOffers) {
                showClearedToast()
                clearSelectedOffer()
            }
        }
        emptyState.value = true
        isLoading.value = false
    }

    // Copies the current items so they can be changed before a new list is emitted.
    private fun buildOfferItems(): ArrayList<OfferLayerUiModel.MenuItem> {
        val curMenuItemList = ArrayList<OfferLayerUiModel.MenuItem>()
        val offerItems = _offerItemsFlow.value
        if (offerItems != null) {
            for (source in offerItems) {
                val isMultiSelect = source.isMultiSelect
                val minQuantity = source.hasMinQuantity
                val orderDetail =
                    source.menu.copy()
                val subItems = ArrayList<OfferLayerUiModel.MenuSubItem>()
                val subItemsList = source.subItems
                if (subItemsList != null) {
                    for (item in subItemsList) {
                        if (item is OfferLayerUiModel.MenuOption) {
                            subItems.add(item.copy())
                        } else {
                            // Only menus and MenuOption entries are copied; other sub-items are
                            // shared with the current list, so mutating them also changes what
                            // collectors already hold.
                            subItems.add(item)
                        }
                    }
                }
                curMenuItemList.add(
                    OfferLayerUiModel.MenuItem(
                        menu = orderDetail,
                        subItems = subItems,
                        isMultiSelect = isMultiSelect,
                        hasMinQuantity = minQuantity,
                        isAvailable = source.isAvailable,
                        onClick = source.onClick,
                        label = source.label,
                        onIncrease = source.onIncrease,
                        onDecrease = source.onDecrease,
                    ),
                )
            }
        }
        return curMenuItemList
    }

    private fun updateTotals(curMenuItemList: ArrayList<OfferLayerUiModel.MenuItem>) {
        // A menu with quantity 0 or less is skipped entirely, even if its options have quantities.
        val activeList = curMenuItemList.filter { it.menu.quantity > 0 }
        var totalCount = 0
        var totalPrice = 0.0
        for (source in activeList) {
            val items = source.subItems
            val detailSelected =
                items
                    ?.filter { it is OfferLayerUiModel.MenuOption && it.quantity > 0 }
            // Options with a quantity replace the menu's own quantity and price. For example, a
            // menu with quantity 2 and options 1 × 50 and 3 × 10 gives a count of 4 and a price of
            // 80.
            if (!detailSelected.isNullOrEmpty()) {
                var i = 0
                while (i < detailSelected.size) {
                    val detail = detailSelected[i] as OfferLayerUiModel.MenuOption
                    totalCount += detail.quantity
                    // A null price counts as 0, so the item still adds to the count.
                    totalPrice += detail.quantity.toDouble() * (detail.price ?: 0.0)
                    i++
                }
            } else {
                totalCount += source.menu.quantity
                totalPrice +=
                    source
                        .menu.quantity
                        .toDouble() * (source.menu.price ?: 0.0)
            }
        }
        onSelectionChanged(totalCount > 0)
        hasSelection.value = totalCount > 0
        selectedCount.value = totalCount.toString()
        totalAmount.value = totalPrice
        // The currency symbol is empty until set, which gives a bare formatted number.
        totalPriceText.value = currencySymbol + FormatUtils.formatDecimalAuto(totalPrice)
    }

    fun selectMenu(menu: BookingMenuModel) {
        // Runs before the list is copied, so a selected invalid offer is cleared, with its toast,
        // first.
        updateEmptyState()
        val curMenuItemList = buildOfferItems()
        var selectedSubTitle: String? = null
        val selectedMenuItem = curMenuItemList.firstOrNull {
            it.menu.bookingMenuId == menu.bookingMenuId
        }
        if (selectedMenuItem != null) {
            // Picks the first option whose alreadyTaken is null or non-zero.
            val selectedItem = selectedMenuItem.subItems.firstOrNull {
                if (it is OfferLayerUiModel.MenuOption) {
                    val alreadyTaken = it.alreadyTaken
                    if (alreadyTaken == null) {
                        true
                    } else {
                        alreadyTaken != 0
                    }
                } else {
                    false
                }
            }
            if (selectedItem != null) {
                val groups = selectedMenuItem.subItems
                    .filterIsInstance<OfferLayerUiModel.MenuOptionGroup>()
                // Quantity 1 is chosen automatically only when there is at most one option group;
                // otherwise the menu is only marked selected.
                if (groups.size <= 1) {
                    val detail = selectedItem as OfferLayerUiModel.MenuOption
                    detail.selectedQuantity = 1
                    detail.updateFlag = 1
                    selectedSubTitle = detail.subTitle
                    selectedMenuItem.menu.quantity = 1
                    selectedMenuItem.isExpanded = false
                }
                selectedMenuItem.isSelected = true
            }
        }
        if (!selectedSubTitle.isNullOrEmpty()) {
            // This includes the menu just selected, so its other options also receive the chosen
            // subtitle.
            val sameMenuItems = curMenuItemList.filter {
                it.menu.bookingMenuId == menu.bookingMenuId
            }
            sameMenuItems.forEach { sameMenuItem ->
                val updateDetails = sameMenuItem.subItems
                    .filter { it is OfferLayerUiModel.MenuOption && it.subTitle != selectedSubTitle }
                updateDetails.forEach { item ->
                    val detail = item as OfferLayerUiModel.MenuOption
                    detail.selectedTitle = selectedSubTitle
                    detail.updateFlag = 1
                }
            }
        }
        updateTotals(curMenuItemList)
        // The whole list is emitted only after all changes and totals are done.
        _offerItemsFlow.update { curMenuItemList }
    }

    /**
     * qty is not range-checked; 0 or a negative value leaves the menu out of the totals. An
     * unknown id still resets the empty state and recomputes the totals.
     */
    private fun updateQuantity(menuId: Int, qty: Int) {
        updateEmptyState()
        val curMenuItemList = buildOfferItems()
        val menuItem = curMenuItemList.firstOrNull { it.menu.bookingMenuId == menuId }
        if (menuItem != null) {
            menuItem.menu.quantity = qty
            menuItem.isExpanded = false
        }
        updateTotals(curMenuItemList)
        _offerItemsFlow.update { curMenuItemList }
    }
}
