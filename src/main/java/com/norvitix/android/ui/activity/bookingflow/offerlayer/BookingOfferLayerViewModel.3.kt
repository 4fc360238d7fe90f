package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import android.view.Gravity
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.network.BookingMenuFilterOptionModel
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuRootListingModel
import com.norvitix.android.network.models.TMOfferModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import unnamed.OfferLayerItem
import unnamed.ResourceHelper
import unnamed.ToastUtils

/**
 * Keeps the offer layer's edit state in flows, and writes it back onto the offers, filter options
 * and rootListing models when the user confirms.
 */
class BookingOfferLayerViewModel(
    application: Application
    ) : AndroidViewModel(application) {
    private var confirmClickListener: View.OnClickListener? = null
    private val showAlert = MutableLiveData<Boolean>()
    private val updateFlow: SharedFlow<BookingMenuModel> = MutableSharedFlow()
    private val filterSharedFlow: SharedFlow<BookingMenuModel> = MutableSharedFlow()
    private val menuFlow = MutableStateFlow<List<OfferLayerItem.BookingMenuDataModel>?>(value = null)
    private val priceFlow = MutableStateFlow<List<OfferLayerItem.BookingMenuPriceDataModel>?>(value = null)
    private val filterSelectionFlow = MutableStateFlow<List<OfferLayerItem.BookingMenuFilterSelectionModel>?>(value = null)
    private val bookingMenuModels = ArrayList<BookingMenuModel>()
    private val filterOptions = MutableLiveData<ArrayList<BookingMenuFilterOptionModel>>()
    private val offers = MutableLiveData<ArrayList<TMOfferModel>>()
    private val rootListing = MutableLiveData<BookingMenuRootListingModel?>()
    private var hasSelection = MutableLiveData(false)
    private var totalPrice = MutableLiveData(0.0)
    private val createPeriod = MutableLiveData<Int>()
    private var maxOfferCount = -1
    private var selectedMap = HashMap<Int, Int>()
    private val isLoading = MutableLiveData(true)
    private val isRefreshing = MutableLiveData<Boolean>()
    private val emptyState = MutableLiveData(true)
    private val errorState = MutableLiveData(false)
    private val availableData = MutableLiveData<Int>()

    fun getErrorState(): MutableLiveData<Boolean> = errorState
    fun hideLoadingState(view: View) {
        isLoading.value = true
        isRefreshing.value = false
        emptyState.value = true
        errorState.value = false
    }

    fun showLoadingState(view: View) {
        isLoading.value = false
        isRefreshing.value = true
        emptyState.value = false
        errorState.value = true
    }

    fun confirmSelection(view: View) {
        // Copies each filter item's selected flag onto the option with the same name and typeTag.
        // Options with no matching item keep their old state.
        filterSelectionFlow.value?.forEach {
            filterOptions.value?.find { option ->
                it is OfferLayerItem.FilterOptionItem && it.name == option.name && it.typeTag == option.typeTag
            }?.apply {
                val option = it as OfferLayerItem.FilterOptionItem
                this.setSelected(option.isSelected)
            }
        }
        priceFlow.value?.forEach { priceModel ->
            offers.value?.find { offerModel ->
                priceModel.offerId == offerModel.offerId
            }?.apply {
                this.isSelected = priceModel.isSelected
            }
        }

        // A positive totalPrice also counts as a selection further down, even when no price item
        // is selected.
        var hasOfferSelected = priceFlow.value?.any { it.isSelected } ?: false
        // Index of the first menu whose quantity is above zero but below its minQuantity, or -1 if
        // none. With minQuantity 3, a quantity of 2 is flagged and 0 is not.
        var moqDescription = -1
        if (hasSelection.value == true) {
            menuFlow.value?.forEachIndexed { index, menuItem ->
                if (moqDescription == -1) {
                    val model = menuItem.bookingMenu
                    if (model.minQuantity != null && model.quantity > 0 && model.quantity < model.minQuantity!!.toInt()) {
                        moqDescription = index
                    } else {
                        // The inline forEach lets the return below leave confirmSelection itself.
                        // Nothing is written back, no toast is shown, and the listener is not
                        // called.
                        menuItem.priceItems.forEach {
                            if (it is OfferLayerItem.PriceOptionItem) {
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

        if (moqDescription == -1) {
            // The list is attached first so the quantity copy below updates the models that
            // rootListing exposes.
            rootListing.value?.bookingMenuModels = bookingMenuModels
            menuFlow.value?.forEach { menuItem ->
                rootListing.value?.bookingMenuModels?.find { model ->
                    menuItem.bookingMenu.getBookingMenuId() == model.bookingMenuId
                }?.apply {
                    this.setQuantity(menuItem.bookingMenu.getQuantity())

                    menuItem.priceItems.filterIsInstance<OfferLayerItem.PriceOptionItem>().forEach {
                        this.getBookingMenuPriceGroups().forEach { priceGroup ->
                            priceGroup.getBookingMenuPrices()?.find { priceModel ->
                                it.bookingMenuPriceId == priceModel.bookingMenuPriceId
                            }?.apply {
                                this.setSubQuantity(it.subQuantity)
                            }
                        }
                    }
                }
            }
            if ((totalPrice.value ?: 0.0) > 0) {
                hasOfferSelected = true
            }
            rootListing.value?.totalPrice = totalPrice.value ?: 0.0
            rootListing.value?.isSelected = totalPrice.value?:0.0 > 0

            // With nothing selected and no offers, the alert appears only while some menu or price
            // still has a quota other than 0. Otherwise the listener proceeds as if confirmed.
            if (hasOfferSelected) {
                confirmClickListener?.onClick(view)
            } else if (offers.value.isNullOrEmpty()) {
                // A menu that is not sold out, or that still has a price with quota left
                val noPicked = if (rootListing.value != null) {
                    rootListing.value?.bookingMenuModels?.firstOrNull {
                        (it.getQuotaLeft() != 0 || it.getBookingMenuPriceGroups().firstOrNull { group ->
                            group.getBookingMenuPrices()?.firstOrNull { pm -> pm.getQuotaLeft() != 0 } != null
                        } != null)
                    }
                } else {
                    null
                }
                if (noPicked != null) {
                    showAlert.value = true
                } else {
                    confirmClickListener?.onClick(view)
                }
            } else {
                showAlert.value = true
            }
        } else {
            // Receives the index of the first menu that fails its minimum quantity.
            createPeriod.value = moqDescription
            showMinQuantityError()
        }
    }

    private fun showMinQuantityError() {
        ToastUtils.showIconToast(getApplication<Application>().applicationContext, Gravity.TOP, ResourceHelper.Companion.getString(this, R.string.booking_menu_moq_not_match_alert), R.drawable.common_toast_error)
        val invokedParams = mutableListOf<OfferLayerItem.BookingMenuDataModel>()
        menuFlow.value?.forEach {
            val builder = mutableListOf<OfferLayerItem.PriceItem>()
            it.priceItems.forEach { priceItem ->
                if (priceItem is OfferLayerItem.PriceOptionItem) {
                    // Flags every option below its minQuantity, including a subQuantity of 0,
                    // unlike the check in confirmSelection.
                    builder.add(priceItem.copy(clientValueExceedLimit = priceItem.minQuantity?.run { priceItem.subQuantity < this.toInt() } ?: false))
                } else {
                    builder.add(priceItem)
                }
            }
            // A menu with minQuantity 3 and quantity 0 is shown in error here, since 0 < 3.
            invokedParams.add(it.copy(errorShown = it.bookingMenu.getQuantity() < (it.bookingMenu.getMinQuantity()?.toInt() ?: 0), expandGroup = builder))
        }
        // New copies are pushed so the StateFlow sees a changed value and emits.
        menuFlow.update {
            invokedParams
        }
    }

    fun hasPendingChanges(): Boolean {
        // Starts as true, so an empty selectedMap with maxOfferCount at -1 always reports a
        // change.
        var hasChange = true
        if (maxOfferCount == -1) {
            if (selectedMap.size > 0) {
                hasChange = offers.value?.any { it.isSelected } ?: false
                if (!hasChange) {
                    rootListing.value?.bookingMenuModels?.let { models ->
                        var count = selectedMap.size
                        // For each model with a positive quantity, every selectedMap entry must
                        // match its id and quantity, or a change is reported. count tracks matched
                        // entries, and any left unmatched also means a change.
                        hasChange = models.any { model ->
                            selectedMap.entries.forEach { item ->
                                if (model.getQuantity() > 0) {
                                    if (item.key == model.getBookingMenuId() && item.value == model.getQuantity()) {
                                        count--
                                    } else {
                                        return@any true
                                    }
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
            val change = offers.value?.find { it.isSelected }
            if (change != null) {
                // If rootListing is set, its isSelected decides the result. Otherwise a change
                // means the selected offer's id differs from maxOfferCount.
                hasChange = rootListing.value?.isSelected ?: (change.offerId != maxOfferCount)
            }
        }
        return hasChange
    }

    fun hasSelectionState(): Boolean = maxOfferCount != -1 || selectedMap.size > 0

    fun resetSelection() {
        // Reselects only the offer whose offerId equals maxOfferCount, and zeroes every menu
        // quantity, price subQuantity and the total.
        if (maxOfferCount != -1) {
            offers.value?.forEach {
                it.setSelected(maxOfferCount == it.offerId)
            }
            rootListing.value?.apply {
                this.isSelected = false
                this.totalPrice = 0.0
                this.bookingMenuModels?.forEach {
                    it.setQuantity(0)
                    it.getBookingMenuPriceGroups().forEach { group ->
                        group.getBookingMenuPrices()?.forEach { price ->
                            price.setSubQuantity(0)
                        }
                    }
                }
            }
        } else if (selectedMap.size > 0) {
            // This branch only clears the offer selection. Menu quantities on rootListing stay as
            // they are.
            offers.value?.forEach {
                it.setSelected(false)
            }
        }
    }

}
