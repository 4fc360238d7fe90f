/*
 * Builds the display state for a booking layer that shows menu items and offers together. The
 * constructor receives shared LiveData for offers and the menu listing, plus click listeners.
 * Calling updateMenuState fills the description, item sizes, selection indices, total price, count
 * and booking flag from the current LiveData values. Menus are scanned before offers, so a
 * selected offer overrides the menu count and menu-selection flag. The state holders it creates
 * reuse the same LiveData and listeners.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuRootListingModel
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.belritec.util.Log
import unnamed.FormatUtils
import unnamed.CommonUtils
import unnamed.BookingMenuState
import unnamed.OfferListState
import unnamed.MenuChangeListener

class BookingOfferAndMenuViewModel(
    application: Application,
    val offersLiveData: MutableLiveData<ArrayList<TMOfferModel>>,
    val bookingMenuLiveData: MutableLiveData<BookingMenuRootListingModel>,
    val showMenuDescription: Boolean,
    private val menuItemClickListener: ItemClickListener<BookingMenuModel>,
    private val pageDestroy: MenuChangeListener,
    private val offerSelectListener: ItemClickListener<TMOfferModel>,
    private val offerInfoListener: ItemClickListener<TMOfferModel>,
    private val onBookClickListener: View.OnClickListener,
    private val onOfferInfoClickListener: View.OnClickListener
) : AndroidViewModel(application) {

    /**
     * True when any model in the listing is premium; a null listing or null model list gives
     * false.
     */
    val hasPremiumMenu: LiveData<Boolean> = bookingMenuLiveData.map {
        it?.bookingMenuModels?.any { model -> model.isPremiumMenu } ?: false
    }

    var itemWidth = 0
    var itemHeight = 0
    var hasMenuItems = false
    var hasOffers = false
    var offerSelectedLiveData = MutableLiveData(false)
    var offerListState: OfferListState? = null
    var bookingMenuState: BookingMenuState? = null
    /**
     * These stay -1 until updateMenuState finds a selected menu item or offer.
     */
    var selectedMenuIndex = -1
    var selectedOfferIndex = -1
    var selectedOfferId = -1
    var totalPrice = 0.0
    /**
     * Maps a model's list position to its quantity, filled only for positive quantities in a
     * selected listing.
     */
    var menuQuantities = HashMap<Int, Int>()
    var currencyPrefix = "HK$"

    val descriptionLiveData = MutableLiveData<String?>()
    val availableLiveData = MutableLiveData<Boolean?>()
    val bookEnabledLiveData = MutableLiveData<Boolean?>()
    val summaryLiveData = MutableLiveData<String?>()
    val itemWidthLiveData = MutableLiveData<Int?>()
    val selectedLiveData = MutableLiveData<Boolean>()
    var hasMenuSelectionLiveData = MutableLiveData<Boolean?>()
    var countLiveData = MutableLiveData<String?>()
    var priceLiveData = MutableLiveData<String?>()
    var compulsoryLiveData = MutableLiveData<Boolean?>()
    // A compulsory menu leaves no room for an offer: the layer's offer note says so.
    val isNoConjunction: Boolean
        get() = compulsoryLiveData.value == true

    /**
     * The description joins the optional-menu text, a connective and the compulsory alert. With
     * both flags set it reads "<option> <and> <alert>"; with only the compulsory flag set it is
     * the alert alone.
     */
    fun updateMenuState(compulsoryMenu: Boolean) {
        val context = getApplication<Application>().applicationContext
        val descriptionBuilder = SpannableStringBuilder()
        if (showMenuDescription) {
            descriptionBuilder.append(context.getString(R.string.booking_menu_option_description))
        }

        if (compulsoryMenu) {
            if (descriptionBuilder.isNotEmpty()) {
                descriptionBuilder
                    .append(" ")
                    .append(context.getString(R.string.booking_menu_layer_alert_and))
                    .append(" ")
            }
            descriptionBuilder
                .append(context.getString(R.string.booking_menu_compul_alert))
        }
        descriptionLiveData.value = descriptionBuilder.toString()
        compulsoryLiveData.value = compulsoryMenu
        // The item width is the screen width less the value returned for 16, and the height uses
        // the same call with 125.
        val screenWidth = CommonUtils.getScreenWidth(context)
        itemWidth = screenWidth -
                CommonUtils.dispatch(arrayOf<Any?>(context, 16), -1099337556, 1099337559, 16) as Int
        itemHeight = CommonUtils.dispatch(arrayOf<Any?>(context, 125), -1099337556, 1099337559, 125) as Int
        itemWidthLiveData.value = itemWidth
        // The sum of quantities of selected menu items, shown as the count.
        var bookingMenuCount = 0
        bookingMenuLiveData.value?.let {
            Log.d("viewModelInit")
            selectedLiveData.value = it.isSelected

            if (it.bookingMenuModels.size > 0) {
                hasMenuItems = true
                totalPrice = it.totalPrice
                // Every model has its error flag recomputed and its error display hidden. A
                // selected item is in error when its quantity is below minQuantity (null counts as
                // 0) or above maxQuantity. For example, with min 2 and max 5, quantities 1 and 6
                // are flagged but 3 is not.
                it.bookingMenuModels.forEach { model ->
                    model.isErrorShown = false
                    if (model.quantity > 0 && it.isSelected) {
                        model.isError =
                            model.quantity < (model.minQuantity ?: 0) ||
                                    model.quantity > model.maxQuantity
                        hasMenuSelectionLiveData.value = true
                        bookingMenuCount += model.quantity

                        // Only the first selected model sets the index.
                        if (selectedMenuIndex == -1) {
                            selectedMenuIndex = it.bookingMenuModels.indexOf(model)
                        }
                        menuQuantities[it.bookingMenuModels.indexOf(model)] = model.quantity
                    } else {
                        model.isError = false
                    }

                    // Only when no prefix is set is it derived, by deleting the price's text form
                    // from the price tag.
                    if (currencyPrefix.isEmpty() && !model.priceTag.isNullOrEmpty()) {
                        currencyPrefix = model.priceTag.replace(
                            model.price.toString(), ""
                        )
                    }
                }
                priceLiveData.value = currencyPrefix + FormatUtils.formatDecimalAuto(totalPrice)
                bookingMenuState = BookingMenuState(
                    selectedLiveData,
                    bookingMenuLiveData,
                    menuItemClickListener,
                    pageDestroy
                )
            }
        }
        // The scan stops at the first selected offer. With a null or empty list, hasOffers stays
        // false and no offer state is built.
        offersLiveData.value.let { offers ->
            if (offers != null && offers.size > 0) {
                hasOffers = true
                loop@ for (offer in offers) {
                    if (offer.isSelected) {
                        // Marking the menu as unselected leaves the book button to depend on the
                        // offer flag.
                        hasMenuSelectionLiveData.value = false
                        // A selected offer clears the menu item count
                        bookingMenuCount = 0
                        selectedOfferId = offer.offerId
                        selectedOfferIndex = offers.indexOf(offer)
                        offerSelectedLiveData.value = true
                        break@loop
                    }
                }
                offerListState = OfferListState(
                    offers,
                    offerInfoListener,
                    offerSelectListener
                )
            }
        }

        // For example, selected quantities 2 and 3 show "5", and a selected offer shows an empty
        // count.
        countLiveData.value = if (bookingMenuCount > 0) bookingMenuCount.toString() else ""
        // The button is only ever enabled here; with nothing selected it keeps its previous value.
        if (hasMenuSelectionLiveData.value == true || offerSelectedLiveData.value == true) {
            bookEnabledLiveData.value = true
        }
    }

    fun onBookClick(view: View) {
        onBookClickListener.onClick(view)
    }

    fun onOfferInfoClick(view: View) {
        onOfferInfoClickListener.onClick(view)
    }
}
