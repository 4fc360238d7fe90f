/*
 * Holds the display state for the rows of a booking menu screen: prepaid menus and their price
 * tiers, offer alerts, offers, filter chips, partner and selected menus, and loyalty points. Most
 * item types also have a secondary constructor that copies or derives its fields from a network
 * model, so callers can build a row straight from a response. User actions are handed back through
 * stored lambdas or the three listener interfaces, which the creator supplies when building each
 * item. The var fields (selection, error flags, quantities, expansion) can be changed in place
 * after construction. Because these are data classes, their equals and hashCode include the var
 * fields and the stored lambdas.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.norvitix.android.network.BookingMenuFilterOptionModel
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuPriceModel
import com.norvitix.android.network.models.LoyaltyPoint
import com.norvitix.android.network.models.MenuOfferAlertModel
import com.norvitix.android.network.models.OfferBadgeModel
import com.norvitix.android.network.models.TMOfferModel

/**
 * The nested classes do not extend BookingMenuItemUI, so this sealed class only groups them under
 * one name, and a when over BookingMenuItemUI cannot match them.
 */
sealed class BookingMenuItemUI {

    /**
     * One prepaid menu row together with its tier rows. priceSubMenuList can mix
     * SubPriceMenuItemUI and SubPriceGroupItemUI because both extend BookingSubPriceItemUI, and it
     * defaults to empty for a menu with no tiers.
     */
    data class BookingPrepaidMenuItemUI(
        val bookingMenuModel: BookingMenuModel,
        val priceSubMenuList: List<BookingSubPriceItemUI> = listOf(),
        var noQuotaError: Boolean = false,
        var minPurchaseQuantityError: Boolean = false,
        var subPriceExpand: Boolean = false,
        val onMenuClicked: () -> Unit,
        val onMenuNumberChanged: MenuNumberListener,
        val onMenuPriceTierClicked: () -> Unit,
        val onExpandSubPriceMenuClicked: () -> Unit
    )

    data class MenuOfferAlertItemUI(
        val alertTag: String? = null,
        val redirectType: String? = null,
        val onOfferAlertClicked: () -> Unit
    ) {
        /**
         * Copies alertTag and redirectType unchanged, so either one may stay null.
         */
        constructor(
            menuOfferAlertModel: MenuOfferAlertModel,
            onOfferAlertClicked: () -> Unit
        ) : this(
            alertTag = menuOfferAlertModel.alertTag,
            redirectType = menuOfferAlertModel.redirectType,
            onOfferAlertClicked = onOfferAlertClicked
        )
    }

    data class BookingOfferItemUI(
        var selected: Boolean = false,
        val hideCheckBox: Boolean = false,
        val offerId: Int,
        val offerTitle: String? = null,
        val offerIconUrl: String? = null,
        val onOfferClick: () -> Unit,
        val onOfferSelected: () -> Unit
    ) {
        /**
         * The icon is the thumbnail of the first door photo. An empty photo list, or a null at any
         * step of the chain, leaves offerIconUrl null rather than failing.
         */
        constructor(
            offerModel: TMOfferModel,
            hideCheckBox: Boolean,
            onOfferClick: () -> Unit,
            onOfferSelected: () -> Unit
        ) : this(
            selected = offerModel.isSelected,
            hideCheckBox = hideCheckBox,
            offerId = offerModel.offerId,
            offerTitle = offerModel.title,
            offerIconUrl = offerModel.doorPhotos?.firstOrNull()?.urls?.thumbnail,
            onOfferClick = onOfferClick,
            onOfferSelected = onOfferSelected
        )
    }

    /**
     * The title and tag are also passed up to MenuFilterOptionBase, where they are exposed as name
     * and typeTag.
     */
    data class MenuFilterOptionItemUI(
        val title: String?,
        val tag: String?,
        val bookingMenuPriceOfferType: Int = 0,
        val bookingMenuOfferTypeName: String? = null,
        val logoUrl: String? = null,
        var selected: Boolean = false,
        val isEnabled: Boolean = true,
        val width: Int? = null,
        val height: Int? = null,
        val onFilterSelected: () -> Unit
    ) : MenuFilterOptionBase(title, tag) {
        /**
         * The model's name becomes title and its typeTag becomes tag. Every other field is copied
         * under the same name.
         */
        constructor(
            filterOptionModel: BookingMenuFilterOptionModel,
            onFilterSelected: () -> Unit
        ) : this(
            title = filterOptionModel.name,
            tag = filterOptionModel.typeTag,
            bookingMenuPriceOfferType = filterOptionModel.bookingMenuPriceOfferType,
            bookingMenuOfferTypeName = filterOptionModel.bookingMenuOfferTypeName,
            logoUrl = filterOptionModel.logoUrl,
            selected = filterOptionModel.selected,
            isEnabled = filterOptionModel.isEnabled,
            width = filterOptionModel.width,
            height = filterOptionModel.height,
            onFilterSelected = onFilterSelected
        )
    }

    /**
     * A type header passes typeName as both name and typeTag, so for these items the two base
     * fields are always equal.
     */
    data class MenuFilterOptionTypeItemUI(
        val typeName: String?
    ) : MenuFilterOptionBase(typeName, typeName)

    /**
     * A common base shared by filter options and filter type headers, so both can sit in one list
     * and be read through name and typeTag.
     */
    open class MenuFilterOptionBase(
        val name: String?,
        val typeTag: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, so a base instance never equals a subclass
            // instance, even when name and typeTag match.
            if (javaClass != other?.javaClass) return false
            other as MenuFilterOptionBase
            if (name != other.name) return false
            if (typeTag != other.typeTag) return false
            return true
        }

        override fun hashCode(): Int {
            // A null field counts as 0, so an option with a null name and a null typeTag hashes to
            // 0. This matches the equals check above.
            var result = name?.hashCode() ?: 0
            result = 31 * result + (typeTag?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * One price-tier row. A null name is passed to BookingSubPriceItemUI as an empty title, so
     * title is never null.
     */
    data class SubPriceMenuItemUI(
        var noQuotaError: Boolean = false,
        var minPurchaseQuantityError: Boolean = false,
        val bookingMenuId: Int,
        val isPremiumMenu: Boolean = false,
        val promotionTag: String? = null,
        val bookingMenuPriceId: Int,
        val name: String? = null,
        val price: Double? = 0.0,
        val priceTag: String? = null,
        val originalPriceTag: String? = null,
        val quotaLeft: Int? = null,
        val minQuantity: Int? = null,
        val maxQuantity: Int = 0,
        var subQuantity: Int = 0,
        val alertString: String? = null,
        val priceTierType: String? = null,
        var selectedOtherPriceTierType: String? = null,
        var sameMenuSelectedQuantity: Int = 0,
        val onSubMenuNumberChanged: SubMenuNumberListener,
        val onOfferAlertToastClicked: () -> Unit,
        val onSubMenuClicked: () -> Unit,
        val priceTierNoConjunctionClicked: PriceTierNoConjunctionListener
    ) : BookingSubPriceItemUI(name ?: "") {
        /**
         * A worked example: with quotaLeft 0 and subQuantity 2, noQuotaError is true. With
         * quotaLeft null, maxQuantity 4 and subQuantity 5, it is also true. With minQuantity 3 and
         * subQuantity 2, minPurchaseQuantityError is true. With subQuantity 0, neither flag is set
         * unless maxQuantity is negative. The !! on minQuantity is only reached after the null
         * check earlier in the same && chain.
         */
        constructor(
            bookingMenuId: Int,
            isPremiumMenu: Boolean,
            menuPrice: BookingMenuPriceModel,
            alertString: String? = null,
            priceTierType: String? = null,
            selectedOtherPriceTierType: String? = null,
            sameMenuSelectedQuantity: Int = 0,
            onSubMenuNumberChanged: SubMenuNumberListener,
            onOfferAlertToastClicked: () -> Unit,
            onSubMenuClicked: () -> Unit,
            priceTierNoConjunctionClicked: PriceTierNoConjunctionListener
        ) : this(
            // No quota left while some are chosen, or more chosen than the maximum
            noQuotaError = (menuPrice.quotaLeft == 0 && menuPrice.subQuantity > 0) || menuPrice.subQuantity > menuPrice.maxQuantity,
            minPurchaseQuantityError = menuPrice.minQuantity != null && menuPrice.subQuantity > 0 && menuPrice.subQuantity < menuPrice.minQuantity!!,
            bookingMenuId = bookingMenuId,
            isPremiumMenu = isPremiumMenu,
            promotionTag = menuPrice.promotionTag,
            bookingMenuPriceId = menuPrice.bookingMenuPriceId,
            name = menuPrice.title,
            price = menuPrice.price,
            priceTag = menuPrice.priceTag,
            originalPriceTag = menuPrice.originalPriceTag,
            quotaLeft = menuPrice.quotaLeft,
            minQuantity = menuPrice.minQuantity,
            maxQuantity = menuPrice.maxQuantity,
            subQuantity = menuPrice.subQuantity,
            alertString = alertString,
            priceTierType = priceTierType,
            selectedOtherPriceTierType = selectedOtherPriceTierType,
            sameMenuSelectedQuantity = sameMenuSelectedQuantity,
            onSubMenuNumberChanged = onSubMenuNumberChanged,
            onOfferAlertToastClicked = onOfferAlertToastClicked,
            onSubMenuClicked = onSubMenuClicked,
            priceTierNoConjunctionClicked = priceTierNoConjunctionClicked
        )
    }

    /**
     * A shared supertype with a non-null title, so tier rows and group badges can share one list.
     */
    open class BookingSubPriceItemUI(
        val title: String
    )

    /**
     * A badge-style group header inside the tier list. Its text also serves as the inherited
     * title.
     */
    data class SubPriceGroupItemUI(
        val borderColor: Int? = null,
        val text: String = "",
        val textColor: Int? = null,
        val icon: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        val showSeparateLine: Boolean = false,
        val onSubMenuClicked: () -> Unit
    ) : BookingSubPriceItemUI(text) {
        /**
         * Both colour strings go through BindingAdapters.parseColorOrDefault with the given
         * Context. The Context is used only for that and is not stored in the item.
         */
        constructor(
            offerBadgeModel: OfferBadgeModel,
            showSeparateLine: Boolean,
            context: Context,
            onSubMenuClicked: () -> Unit
        ) : this(
            borderColor = BindingAdapters.parseColorOrDefault(offerBadgeModel.borderColor, context),
            text = offerBadgeModel.text,
            textColor = BindingAdapters.parseColorOrDefault(offerBadgeModel.textColor, context),
            icon = offerBadgeModel.icon,
            width = offerBadgeModel.width,
            height = offerBadgeModel.height,
            showSeparateLine = showSeparateLine,
            onSubMenuClicked = onSubMenuClicked
        )
    }

    /**
     * Every value here is already display-ready, and quantity is a String. There is no model
     * constructor, so the caller formats the values before building the row.
     */
    data class PartnerBookingMenuItemUI(
        val menuId: Int,
        val menuTitle: String?,
        val subTitle: String?,
        val quantity: String,
        val priceTag: String?,
        val hkSign: String?,
        val priceHKTag: String?,
        val onMenuClick: () -> Unit
    )

    /**
     * A summary row for a prepaid menu already chosen on the booking form. Like the partner row,
     * it takes pre-formatted strings and has only its click callback for interaction.
     */
    data class BookingFormSelectedPrepaidMenuItemUI(
        val isPremiumMenu: Boolean,
        val menuTitle: String?,
        val subTitle: String?,
        val priceTag: String?,
        val specialNote: String?,
        val promotionTag: String?,
        val offerBadgeName: String?,
        val quantity: String,
        val onMenuClick: () -> Unit
    )

    /**
     * pointDisabled defaults to true, so building this through the primary constructor without
     * that argument gives a disabled row.
     */
    data class LoyaltyPointItemUI(
        val isPremiumMenu: Boolean,
        val pointDrawable: Bitmap?,
        val membershipPointType: String?,
        val pointDisabled: Boolean = true,
        var isSelected: Boolean = false,
        val points: String?,
        val pointRemark: String?,
        val remark: String?,
        val onLoyaltyPointClick: () -> Unit
    ) {
        /**
         * The row is disabled if the point itself or the caller's flag says so, and a disabled row
         * is never shown as selected. For example, isSelected true, isDisable false and
         * isLoyaltyPointDisable true gives pointDisabled true and isSelected false. Only the
         * "RICE_DOLLAR" type gets the sign prefix: a sign of "$" and points of "120" become
         * "$120". Other types keep their points as given.
         */
        constructor(
            isPremiumMenu: Boolean,
            loyaltyPoint: LoyaltyPoint,
            pointDrawable: Bitmap?,
            isLoyaltyPointDisable: Boolean,
            priceDollarSign: String,
            onLoyaltyPointClick: () -> Unit
        ) : this(
            isPremiumMenu = isPremiumMenu,
            pointDrawable = pointDrawable,
            membershipPointType = loyaltyPoint.membershipPointType,
            pointDisabled = loyaltyPoint.isDisable || isLoyaltyPointDisable,
            isSelected = loyaltyPoint.isSelected && !loyaltyPoint.isDisable && !isLoyaltyPointDisable,
            points = if (loyaltyPoint.membershipPointType == "RICE_DOLLAR")
                priceDollarSign + loyaltyPoint.points
            else
                loyaltyPoint.points,
            pointRemark = loyaltyPoint.pointRemark,
            remark = loyaltyPoint.remark,
            onLoyaltyPointClick = onLoyaltyPointClick
        )
    }

    interface MenuNumberListener {
        /**
         * Receives an id and the new number for a whole-menu quantity change.
         */
        fun onNumberChanged(id: Int, number: Int)
    }

    interface PriceTierNoConjunctionListener {
        /**
         * Receives the price tier type involved, which may be null because tier rows allow a null
         * priceTierType.
         */
        fun onClicked(priceTierType: String?)
    }

    interface SubMenuNumberListener {
        /**
         * Carries both the menu id and the price id along with the tier type, so the receiver can
         * tell which tier of which menu changed.
         */
        fun onChanged(bookingMenuId: Int, bookingMenuPriceId: Int, priceTierType: String?, number: Int)
    }
}
