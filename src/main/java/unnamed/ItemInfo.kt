package unnamed

import android.os.Parcelable

/**
 * One offer row of a POI (table booking widget, booking menu, take-away, voucher, OrPay), made by
 * the ItemInfoFactory functions and listed by the reel's POI panel (ReelPhotoAdapter): the row shows
 * [title] after its icon (a drawable id or an image url, [iconWidth] x [iconHeight]) and a tap opens
 * the screen of [clickAction].
 */
class ItemInfo(
    val title: String?,
    val subTitle: String?,
    val buttonText: String?,
    val priceTag: String? = null,
    val originalPriceTag: String? = null,
    val soldText: String? = null,
    val type: ItemType,
    val data: Parcelable? = null,
    val icon: Any? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null
) {
    enum class ItemType { TmBooking, BookingMenu, SelectedBookingMenu, TakeAway, Coupon, OrPay }

    /** FACEBOOK_DIALOG is the booking time picker dialog (PoiTimePickerHelper). */
    enum class ClickAction { FACEBOOK_DIALOG, BOOKING_MENU_DETAIL, BOOKING_MENU_OFFER, TAKEAWAY_ORDER, VOUCHER_DETAIL, ORPAY_INFO }

    val originModel: Parcelable? get() = data

    fun text(): String? = title

    fun iconOrText(): Any? = icon

    fun leftMargin(): Int? = iconWidth

    fun rightMargin(): Int? = iconHeight

    fun clickAction(): ClickAction = when (type) {
        ItemType.TmBooking -> ClickAction.FACEBOOK_DIALOG
        ItemType.BookingMenu -> ClickAction.BOOKING_MENU_DETAIL
        // Premium menus: the factory marks them selected.
        ItemType.SelectedBookingMenu -> ClickAction.BOOKING_MENU_OFFER
        ItemType.TakeAway -> ClickAction.TAKEAWAY_ORDER
        ItemType.Coupon -> ClickAction.VOUCHER_DETAIL
        ItemType.OrPay -> ClickAction.ORPAY_INFO
    }
}
