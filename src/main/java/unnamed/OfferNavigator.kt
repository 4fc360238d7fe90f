package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailActivity
import com.norvitix.android.ui.activity.offers.OfferDetailActivity
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity

/**
 * Opens what an offer row of a result list leads to: a voucher's detail, an offer's detail, or the
 * booking menu of an offer that has no offer detail. The extras are the ones those screens read,
 * as the MMS promotions, the inbox and the booking offer layer send them.
 */
class OfferNavigator {

    companion object {

        /** A voucher (coupon type 3) opens the voucher detail by its coupon id; extras, when given, go along. */
        fun openCoupon(fragment: Fragment, extras: Bundle?, model: OfferModel) {
            val context = fragment.context ?: return
            val intent = Intent(context, VoucherDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("couponId", model.couponId)
            bundle.putString("offerType", model.couponType.toString())
            bundle.putInt("regionId", model.regionId)
            if (extras != null) {
                bundle.putAll(extras)
            }
            intent.putExtras(bundle)
            fragment.startActivity(intent)
        }

        /**
         * An offer with a transfer code opens by transfer code and entity id, any other by coupon
         * id. gaSource names the list it was opened from.
         */
        fun openOfferDetail(fragment: Fragment, model: OfferModel, gaSource: String) {
            val context = fragment.context ?: return
            val intent = Intent(context, OfferDetailActivity::class.java)
            val transferCode = model.tmOfferDetail?.transferCode
            if (transferCode.isNullOrEmpty()) {
                intent.putExtra("couponId", model.couponId)
            } else {
                intent.putExtra("transferCode", transferCode)
                intent.putExtra("entityId", model.tmOfferDetail?.entityId ?: 0)
            }
            intent.putExtra("GASource", gaSource)
            intent.putExtra("TEMP_REGION_ID_KEY", model.regionId)
            fragment.startActivity(intent)
        }

        /** A null menu opens nothing; a premium menu opens its own detail screen. */
        fun openBookingMenu(
            fragment: Fragment,
            bookingMenu: BookingMenuModel?,
            bookingMenuDate: String?,
            bookingMenuTime: String?,
            selectedPeople: Int,
            period: Int
        ) {
            val context = fragment.context ?: return
            if (bookingMenu == null) return
            val intent = if (bookingMenu.isPremiumMenu) {
                Intent(context, PremiumMenuDetailActivity::class.java)
            } else {
                Intent(context, BookingMenuDetailActivity::class.java)
            }
            intent.putExtra(BookingMenuDetailActivity.BOOKING_MENU_OFFER_MODEL_KEY, bookingMenu)
            intent.putExtra("menuId", bookingMenu.bookingMenuId)
            intent.putExtra("bookingDate", bookingMenuDate)
            intent.putExtra("timeSlot", bookingMenuTime)
            intent.putExtra("seat", selectedPeople)
            intent.putExtra("period", period)
            fragment.startActivityForResult(intent, BookingMenuDetailActivity.REQUEST_CODE_BOOKING_MENU)
        }
    }
}
