/*
 * Builds ItemInfo display entries from the different offer, booking and payment models. Each
 * function picks the title, subtitle and button text and tags the result with an ItemType.
 * Functions that need localized labels or regional config take a Context. Optional fields fall
 * back through null-safe chains, so a missing list or entry yields null instead of throwing.
 */
@file:JvmName("ItemInfoFactory")

package unnamed

import android.content.Context
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.EarnPromotionOfferModel
import com.norvitix.android.network.models.OrPayInfo
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TmBookingWidgetModel
import com.norvitix.android.ui.enums.BookingPeriodEnum

/**
 * Title and subtitle come from the promotion itself, while the button text comes from the
 * take-away info.
 */
fun fromEarnPromotion(
    model: EarnPromotionOfferModel,
    info: PoiModel.TakeAwayInfo
): ItemInfo {
    return ItemInfo(
        model.title,
        model.subTitle,
        info.btnInfoDisplay,
        type = ItemInfo.ItemType.TakeAway
    )
}

fun fromTakeAway(
    info: PoiModel.TakeAwayInfo
): ItemInfo {
    // The title prefers the first earn-promotion subtitle and otherwise uses infoDisplay;
    // getOrNull keeps an empty list from throwing.
    return ItemInfo(
        info.earnPromotionOffers?.getOrNull(0)?.subTitle ?: info.infoDisplay,
        info.emenuOrderOffers?.getOrNull(0)?.subTitle,
        info.btnInfoDisplay,
        type = ItemInfo.ItemType.TakeAway
    )
}

fun fromTmBookingWidget(
    model: TmBookingWidgetModel,
    context: Context,
    regionId: Int
): ItemInfo {

    // Only the first available offer feeds the tag; with no offers, the discount type passed below
    // defaults to 0.
    val tmOffer = model.availableOffers?.firstOrNull()

    // The tag is the region's discount-type string with %@ replaced by the offer tag, or by an
    // empty string if there is none. It is null when the region config is missing or the string is
    // blank. For example, "%@ off" with tag "20%" gives "20% off".
    val tag = RegionManager.getInstance(context).getCountry(regionId)?.tmConfig?.offerConfig?.run {
        getDiscountTypeStringByTypeId(context, tmOffer?.discountType ?: 0)
            ?.takeIf { it.isNotBlank() }
            ?.replace(
                "%@",
                tmOffer?.tag ?: ""
            )
    }

    return ItemInfo(
        model.promotionTag,
        tag,
        context.getString(com.daltelor.R.string.button_book),
        type = ItemInfo.ItemType.TmBooking
    )
}

fun fromBookingMenu(
    model: BookingMenuModel,
    context: Context,
    hasSelect: Boolean
): ItemInfo {
    // hasSelect true selects the SelectedBookingMenu type and false selects BookingMenu; the model
    // is attached as data.
    return ItemInfo(
        model.title,
        null,
        context.getString(com.daltelor.R.string.booking_sr1_menu_reserve_button),
        model.priceTag,
        type = hasSelect.takeIf { it }?.run { ItemInfo.ItemType.SelectedBookingMenu }
            ?: ItemInfo.ItemType.BookingMenu,
        data = model,
        icon = model.takeUnless { hasSelect }?.run {
            // No icon is set when hasSelect is true. Otherwise Dinner and LateNight periods,
            // compared by enum ordinal, get the night icon and every other period gets the daytime
            // icon.
            if (model.period == BookingPeriodEnum.Dinner.ordinal ||
                model.period == BookingPeriodEnum.LateNight.ordinal
            ) com.norvitix.android.R.drawable.menu_nighttime else com.norvitix.android.R.drawable.daytime
        },
        iconWidth = 16,
        iconHeight = 16
    )
}


fun fromCoupon(
    model: CouponModel,
    context: Context
): ItemInfo {
    // Shows the discount and original price tags plus a sold-count label built from
    // CountFormatter's output.
    return ItemInfo(
        model.title,
        null,
        context.getString(com.daltelor.R.string.voucher_sr1_title),
        model.discountPriceTag,
        model.originalPriceTag,
        context.getString(com.daltelor.R.string.voucher_bought, CountFormatter.format(model.soldAmount)),
        type = ItemInfo.ItemType.Coupon,
        data = model
    )
}

fun fromOrPay(
    info: OrPayInfo,
    context: Context,
): ItemInfo {

    // Offer fields take priority and each falls back to the reminder. The width and height come
    // from the offer's icon object when it exists, so they can come from a different object than
    // the URL when that icon has no URL.
    val offer = info.orPayMerchantOffers?.firstOrNull()

    return ItemInfo(
        offer?.discountPriceTag ?: info.orPayReminder?.subTitle,
        offer?.discountDesc,
        context.getString(com.daltelor.R.string.sr1_orpay_buttonmsg),
        type = ItemInfo.ItemType.OrPay,
        data = info,
        icon = offer?.iconObj?.url ?: info.orPayReminder?.iconObj?.url,
        iconWidth = (offer?.iconObj ?: info.orPayReminder?.iconObj)?.width,
        iconHeight = (offer?.iconObj ?: info.orPayReminder?.iconObj)?.height,
    )
}
