package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.BookingMenuFilterOptionModel
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuRootListingModel
import com.norvitix.android.network.models.MenuOfferAlertModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.OfferLayerItems
import unnamed.FormatUtils

class BookingOfferLayerViewModel(application: Application) : AndroidViewModel(application) {
    private val isLoading: MutableLiveData<Boolean>

    private var pendingCount: Int = 0
    private val selectedValueFlow: MutableSharedFlow<String>
    private val optionItems: MutableStateFlow<List<OfferLayerItems.OptionItem>>
    private val durationHolder: OfferLayerItems.MenuItemStyle
    private val separatorState: OfferLayerItems.PriceItemStyle
    private val titleText: MutableLiveData<String>
    private val subtitleText: MutableLiveData<String>
    private val displayText: LiveData<String>
    private val rootListing: MutableLiveData<BookingMenuRootListingModel>
    private val menuItems: MutableStateFlow<List<OfferLayerItems.MenuItem>>
    private val bookingMenuFlow: MutableSharedFlow<BookingMenuModel>
    private val menuSuggestionFlow: MutableSharedFlow<BookingMenuModel>
    private val filterOptionFlow: MutableSharedFlow<BookingMenuFilterOptionModel>
    private val offerAlerts: MutableLiveData<ArrayList<MenuOfferAlertModel>>
    private val stepEnabled: MutableLiveData<Boolean>
    private val filterSharedFlow: MutableSharedFlow<MenuOfferAlertModel>
    private val confirmData: MutableLiveData<Boolean>
    private var flipData: MutableLiveData<Boolean>
    private var hasSelection: MutableLiveData<Boolean>
    private var quantityText: MutableLiveData<String>
    private var totalPrice: MutableLiveData<Double>
    private var priceText: MutableLiveData<String>
    private var currencyPrefix: String

    // Recomputes menu and price quantities from the current selection, then publishes
    // the rebuilt menu items together with the total quantity and total price.
    private fun refreshMenuItems(noQuotaMenuList: ArrayList<BookingMenuModel>) {
        // These lists are seeded from the root listing and cleared at the end, so those flags
        // apply to one refresh only.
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
        val bookingMenuOfferLayer = mutableListOf<OfferLayerItems.MenuItem>()
        for (menuFilterOption in menuItems.value?: mutableListOf()) {
            val noQuotaMenu = noQuotaMenuList.firstOrNull {
                it.bookingMenuId == menuFilterOption.bookingMenu.bookingMenuId
            }
            if (noQuotaMenu != null) {
                val menu = menuFilterOption.bookingMenu
                // Menus chosen per price start from zero; the others start from the menu's own quantity
                var subQuantity = if (menuFilterOption.priceItems.isNotEmpty()) {
                    0
                } else {
                    menuFilterOption.bookingMenu.quantity
                }
                // A menu with a plain quantity but price groups has its whole quantity assigned to
                // one default price. This runs only when the menu has no price items, since those
                // start from 0.
                if (subQuantity > 0 && noQuotaMenu.bookingMenuPriceGroups.isNotEmpty()) {
                    var defaultPriceId: Int? = null
                    if (menuFilterOption.bookingMenu.bookingMenuPriceGroups.isNotEmpty()) {
                        menuFilterOption.bookingMenu.bookingMenuPriceGroups.forEach outer@ { priceGroup ->
                            if (!priceGroup.bookingMenuPrices.isNullOrEmpty()) {
                                defaultPriceId =
                                    menuFilterOption.bookingMenu
                                        .bookingMenuPriceGroups.firstOrNull {
                                            !it.bookingMenuPrices.isNullOrEmpty()
                                        }?.bookingMenuPrices?.firstOrNull()
                                        ?.bookingMenuPriceId
                                return@outer
                            }
                        }
                    }
                    // Without a default id, the first price whose quotaLeft is not 0 takes the
                    // quantity; a null quotaLeft counts as available. With quantity 5 and
                    // maxQuantity 3, subQuantity becomes 3.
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
                // Each selected price item adds its quantity, capped at that price's maxQuantity,
                // to the menu total. The subQuantity values are written into the passed-in models.
                noQuotaMenu.bookingMenuPriceGroups.forEach {
                    it.bookingMenuPrices?.forEach { price ->
                        (menuFilterOption.priceItems
                            .firstOrNull { priceTag ->
                                priceTag is OfferLayerItems.PriceItem && priceTag.quantity > 0 && priceTag.bookingMenuPriceId == price.bookingMenuPriceId
                            } as? OfferLayerItems.PriceItem)?.apply {
                            // Flagged per price as well as per menu; both lists are later matched
                            // by bookingMenuId only.
                            if (this.quantity > 0 && price.minQuantity != null && this.quantity < price.minQuantity!!.toInt()) {
                                minimumMenus.add(menu)
                            }
                            price.subQuantity =
                                quantity.coerceAtMost(price.maxQuantity)
                            subQuantity += price.subQuantity
                        }
                    }
                }
                // Elvis binds tighter than "<", so a null minQuantity compares against 0 and never
                // flags the menu as below its minimum.
                if (subQuantity > 0 && subQuantity < noQuotaMenu.minQuantity?.toInt() ?: 0) {
                    minimumMenus.add(noQuotaMenu)
                }
                // Over-limit is checked before the clamp on the next line, so a menu with
                // subQuantity 7 and maxQuantity 5 is flagged out of quota yet stored with quantity
                // 5.
                if (subQuantity > noQuotaMenu.maxQuantity) {
                    remainingMenus.add(noQuotaMenu)
                }
                noQuotaMenu.quantity = subQuantity.coerceAtMost(noQuotaMenu.maxQuantity)

            }
        }

        // The rebuilt list comes from noQuotaMenuList, not from the current items, so a menu
        // missing from that list drops out of the layer.
        for (menu in noQuotaMenuList) {
            totalQuantity += menu.quantity
            val offerList = mutableListOf<OfferLayerItems.OfferItem>()
            val filterPriceGroup = menu.bookingMenuPriceGroups.firstOrNull {
                (it.bookingMenuPrices?.any { price -> price.subQuantity > 0 } == true) && !it.offerBadges.isNullOrEmpty()
            }
            // The badge of the first group that has a selected price. Price items in other groups
            // show it when their own badge text differs.
            val firstOfferBadge: String? = filterPriceGroup?.offerBadges?.get(0)?.text

            var badgeText: String?
            var isNeedShowOfferBadge: Boolean
            for ((index, priceGroup) in menu.bookingMenuPriceGroups.filter { !it.bookingMenuPrices.isNullOrEmpty() }.withIndex()){
                if (priceGroup.bookingMenuPrices?.isNotEmpty()==true){
                    badgeText=null
                    priceGroup.offerBadges?.firstOrNull()?.apply {
                        badgeText=this.text
                        // Every non-empty group after the first gets a separator before its badge.
                        var isNeedSeparate = index != 0
                        offerList.add(OfferLayerItems.BadgeItem(this,isNeedSeparate,this@BookingOfferLayerViewModel.getApplication<Application>().applicationContext,{
                            // emit suspends, so each click callback launches into viewModelScope;
                            // pending emissions are dropped when the ViewModel is cleared.
                            viewModelScope.launch {
                                bookingMenuFlow.emit(menu)
                            }

                        }))
                    }
                    isNeedShowOfferBadge = firstOfferBadge?.isNotEmpty()==true && badgeText!=firstOfferBadge
                    priceGroup.bookingMenuPrices?.forEach { price ->

                        val alertModel = offerAlerts.value?.firstOrNull { it.alertTypeTag == priceGroup.alertTypeTag }


                        offerList.add(
                            OfferLayerItems.PriceItem(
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
                                    alertModel?.let { filterSharedFlow.emit(it) }
                                }
                            },{
                                viewModelScope.launch {
                                    menuSuggestionFlow.emit(menu)
                                }
                                           },object : OfferLayerItems.ValueSelectedListener{
                                override fun onValueSelected(
                                    bookingMenuPriceId: String,

                                    ) {
                                    viewModelScope.launch {
                                        selectedValueFlow.emit(bookingMenuPriceId)
                                    }
                                }
                            }))
                    }

                }
            }

            var updatedMenu = menu.copy()
            val filterData =offerList.filterIsInstance<OfferLayerItems.PriceItem>()

            // A single price collapses into the menu row: its selected id, quota and minimum move
            // onto the copy, and the price list is cleared. The total then uses menu.quantity
            // times menu.price, with a null price counted as 0.
            if (filterData.size == 1){
                offerList.filterIsInstance<OfferLayerItems.PriceItem>().first().apply {
                    updatedMenu = menu.copy( selectedPriceId = this.selectedPriceId, quotaLeft = this.quotaLeft?:menu.quotaLeft, minQuantity = this.minQuantity?:menu.minQuantity)
                    offerList.clear()
                    totalPrice += (menu.quantity * (menu.price?:0.0))
                }
            } else {
                // With several prices, each price item adds quantity times price, so 2 at 50.0
                // plus 1 at 30.0 adds 130.0.
                offerList.filterIsInstance<OfferLayerItems.PriceItem>().forEach {
                    totalPrice += (it.quantity * (it.price?:0.0))
                }
            }
            // The price rows are kept only when there are two or more; a collapsed menu always
            // passes an empty list.
            bookingMenuOfferLayer.add(OfferLayerItems.MenuItem(updatedMenu, menuList = if (offerList.filterIsInstance<OfferLayerItems.PriceItem>().size > 1) offerList else listOf(),
                isOutOfQuota = remainingMenus.any { it.bookingMenuId == menu.bookingMenuId },
                isLessThanMin = minimumMenus.any { it.bookingMenuId == menu.bookingMenuId },
                isAllowedSubmit
                = offerList.any { it is OfferLayerItems.PriceItem && it.quantity > 0 },
                {
                    viewModelScope.launch {
                        bookingMenuFlow.emit(menu)
                    }
                },durationHolder,{
                viewModelScope.launch {
                    menuSuggestionFlow.emit(menu)
                }
            },{
                viewModelScope.launch {
                    bookingMenuFlow.emit(menu)
                }
            }))
        }
        
        // Totals use the clamped menu quantities from the first loop.
        onSelectionChanged(totalQuantity>0)
        hasSelection.value = totalQuantity > 0
        quantityText.value = totalQuantity.toString()
        this.totalPrice.value = totalPrice
        // The prefix is joined straight to the formatted total with no separator.
        priceText.value = "$currencyPrefix${FormatUtils.formatDecimalAuto(totalPrice)}"

        menuItems.update {
            bookingMenuOfferLayer
        }
        // Cleared only after every MenuItem has read its out-of-quota and below-minimum flags.
        // Clearing earlier would drop those flags.
        rootListing.value?.noQuotaBookingMenuModels?.clear()
        rootListing.value?.minPurchaseQuantityErrorModels?.clear()
    }
}
