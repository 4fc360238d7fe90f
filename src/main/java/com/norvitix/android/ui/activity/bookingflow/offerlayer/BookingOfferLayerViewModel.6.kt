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
import com.norvitix.android.network.models.PoiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.OfferLayerItems
import unnamed.FormatUtils
import kotlin.coroutines.CoroutineContext

class BookingOfferLayerViewModel(application: Application) : AndroidViewModel(application) {
    var onClickListener: View.OnClickListener? = null

    private val coroutineContext: CoroutineContext = Job()
    private val isLoading = MutableLiveData<Boolean>()
    private val enabledData = MutableLiveData<Boolean>()
    private val poi = MutableLiveData<PoiModel>()
    private val titleText = MutableLiveData<String>()
    private val rootListing = MutableLiveData<BookingMenuRootListingModel>()
    private val flipData = MutableLiveData<Boolean>()
    private var confirmData = MutableLiveData<Boolean>()
    private var hasSelection = MutableLiveData<Boolean>()
    private var currencyPrefix = MutableLiveData<String>()
    private var priceText = MutableLiveData<String>()
    private var totalPrice = MutableLiveData<Double>()
    var firstSelectedIndex = 0
    private var pendingCount = 0
    private var selectedQuantities = HashMap<Int, Int>()
    private var pricePrefix: String? = null
    private val showProgress = MutableLiveData<Boolean>()
    val offerAlertEvent = MutableSharedFlow<MenuOfferAlertModel>()
    val offerAlerts = MutableLiveData<ArrayList<MenuOfferAlertModel>>()
    val filterOptionEvent = MutableSharedFlow<BookingMenuFilterOptionModel>()
    private val filterItems = MutableStateFlow<List<OfferLayerItems.FilterItem>>(
        emptyList()
    )
    private val menuCardListener = OfferLayerItems.MenuCardListener()
    private val priceRowListener = OfferLayerItems.PriceRowListener()
    private val menuEvent = MutableSharedFlow<BookingMenuModel>()
    private val menuUpdateEvent = MutableSharedFlow<BookingMenuModel>()
    private val textClickEvent = MutableSharedFlow<String>()
    private val menuCards = MutableStateFlow<List<OfferLayerItems.MenuCardItem>>(
        emptyList()
    )

    /**
     * Rebuilds the menu cards from the current listing and updates the
     * selected count and the total price.
     */
    private fun recalculateCart() {
        // With no listing or no menus, nothing below runs and the previous cards and totals stay
        // as they were.
        val v = rootListing.value ?: return
        val models = v.bookingMenuModels ?: return

        // This only ever switches enabledData on. It is never reset to false here.
        if (models.any { it.isPremiumMenu }) {
            enabledData.value = true
        }

        val contentItems = ArrayList<OfferLayerItems.MenuCardItem>()
        var finalPrice = 0.0
        var totalCount = 0

        models.forEach { model ->
            if (pricePrefix.isNullOrEmpty()) {
                model.priceTag?.let { tag ->
                    if (tag.isNotEmpty())
                        // The prefix is the tag with the price text removed. For example, tag
                        // "$120.0" with price 120.0 gives "$". It is derived only while empty, so
                        // the first non-empty result is kept for later calls.
                        pricePrefix = tag.replace(
                            model.price.toString(),
                            ""
                        )
                }
            }
            if (model.quantity > 0) {
                // The first selected position is recorded only when the field has been set to -1
                // beforehand. Its default of 0 is otherwise left unchanged.
                if (firstSelectedIndex == -1) firstSelectedIndex = models.indexOf(model)
                selectedQuantities[models.indexOf(model)] = model.quantity
            }
            totalCount += model.quantity

            val priceItems = ArrayList<OfferLayerItems.MenuChildItem>()

            val withReasons = model.bookingMenuPriceGroups
                .filter { !it.offerBadges.isNullOrEmpty() }

            // Badge of the first group that has a selected price, shown when several groups carry badges
            val alertStr = when {
                // Menu-level badge text is used only when more than one group carries badges. With
                // one badged group or none, no badge is shown.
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
                        group.offerBadges
                            ?.firstOrNull()
                            ?.let { badge ->
                                val text = badge.text
                                priceItems.add(
                                    OfferLayerItems.OfferBadgeItem(
                                        badge,
                                        index != 0,
                                        getApplication<Application>().applicationContext,
                                    ) { viewModelScope.launch { menuEvent.emit(model) } }
                                )
                                text
                            }
                    } else {
                        null
                    }
                    group.bookingMenuPrices?.forEach { priceModel ->
                        val offerAlert = offerAlerts.value
                            ?.firstOrNull { it.alertTypeTag == group.alertTypeTag }
                        priceItems.add(
                            OfferLayerItems.MenuPriceItem(
                                model.bookingMenuId,
                                model.isPremiumMenu,
                                priceModel,
                                offerAlert?.alertString,
                                badgeText,
                                alertStr?.takeIf { it.isNotEmpty() && it != badgeText },
                                model.quantity,
                                priceRowListener,
                                { viewModelScope.launch { offerAlert?.let { offerAlertEvent.emit(it) } } },
                                { viewModelScope.launch { menuUpdateEvent.emit(model) } },
                                object : OfferLayerItems.OnTextClickListener {
                                    override fun onTextClick(text: String) {
                                        viewModelScope.launch { textClickEvent.emit(text) }
                                    }
                                },
                            )
                        )
                    }
                }

            val priceChildren = priceItems.filterIsInstance<OfferLayerItems.MenuPriceItem>()
            var resolvedModel = model.copy()
            // A menu with exactly one price row is merged into its card. The row's id, quota and
            // minimum replace the menu's, and all built rows are dropped, badge items included.
            // The total then uses the menu's own quantity and price.
            if (priceChildren.size == 1) {
                // A single price row is merged into the menu card itself
                val child = priceChildren.first()
                resolvedModel = model.copy(
                    bookingMenuPriceId = child.getBookingMenuPriceId(),
                    quotaLeft = child.getQuotaLeft() ?: model.quotaLeft,
                    minQuantity = child.getMinQuantity() ?: model.minQuantity,
                )
                priceItems.clear()
                finalPrice += model.quantity * (model.price ?: 0.0)
            } else {
                // With several rows, each row adds subQuantity times price. For example, rows 2 ×
                // 50.0 and 1 × 80.0 add 180.0, and a missing price counts as 0.0.
                priceChildren.forEach { finalPrice += it.getSubQuantity() * (it.getPrice() ?: 0.0) }
            }

            // After the merge above, this list is either empty or holds two or more rows. The card
            // therefore shows child rows only for multi-row menus.
            val remainingChildren = priceItems.filterIsInstance<OfferLayerItems.MenuPriceItem>()

            val contentChildren = if (remainingChildren.size > 1) priceItems.toList() else emptyList()

            // Sold out when quota is 0 while something is selected, when quantity exceeds
            // maxQuantity, or when any separate price row has reached its maximum.
            val isSoldOut = !(model.quotaLeft.let { it != 0 || model.quantity <= 0 } &&
                model.quantity <= model.maxQuantity) || remainingChildren.any { it.isMaxReached() }

            // && binds tighter than ||, so this reads as (selected and below minQuantity) or any
            // row below its minimum. A null minQuantity counts as 0 and never triggers the box.
            val showMinBox = model.quantity > 0 &&
                model.quantity < (model.minQuantity ?: 0) ||
                remainingChildren.any { it.isBelowMinQuantity() }

            val cartItem = OfferLayerItems.MenuCardItem(
                resolvedModel,
                contentChildren,
                isSoldOut,
                showMinBox,
                remainingChildren.any { it.getSubQuantity() > 0 },
                { viewModelScope.launch { menuUpdateEvent.emit(model) } },
                menuCardListener,
                { viewModelScope.launch { menuEvent.emit(model) } },
                { viewModelScope.launch { menuEvent.emit(model) } },
            )

            contentItems.add(cartItem)
        }

        // Server flags are applied after all cards are built, matched by bookingMenuId, and only
        // to the first matching card.
        rootListing.value?.noQuotaBookingMenuModels?.forEach { nq ->
            contentItems.firstOrNull { nq.bookingMenuId == it.getBookingMenu().bookingMenuId }
                ?.setNoQuota(true)
        }
        rootListing.value?.minPurchaseQuantityErrorModels?.forEach { mq ->
            contentItems.firstOrNull { mq.bookingMenuId == it.getBookingMenu().bookingMenuId }
                ?.setMinQuantityError(true)
        }

        menuCards.value = contentItems

        totalPrice.value = finalPrice
        priceText.value = "${pricePrefix}${FormatUtils.formatDecimalAuto(finalPrice)}"

        when {
            totalCount > 0 -> {
                hasSelection.value = true
                // The selected count is published as text, and cleared to an empty string when the
                // count is 0.
                currencyPrefix.value = totalCount.toString()
                // The total is written back onto the listing so the model itself carries the
                // selection state. It is reset to 0.0 when nothing is selected.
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
}
