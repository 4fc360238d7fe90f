/*
 * Derives display values for a booking's payment section from LiveData the caller passes in. Each
 * property is a map over paymentMethod, bookingModel or usedOfferAdapter, so it recomputes
 * whenever that source is set. Labels and icons come from PaymentResourceResolver, keyed by
 * gateway, card type and wallet region. The menu title picks between two string resources using
 * the booking's partner menu fields, and the click listeners are only held for binding.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.VoucherModel
import com.norvitix.android.ui.enums.PartnerMenuPaymentTypeEnum
import unnamed.BookingMenuAdapter
import unnamed.StringUtils
import unnamed.PaymentResourceResolver
import unnamed.MultiTypeAdapter

/**
 * view model for booking payment info
 */
class BookingPaymentInfoViewModel(
    application: Application,
    val bookingModel: MutableLiveData<BookingModel>,
    val paymentMethod: MutableLiveData<VoucherModel.PaymentInfoModel?>,
    val bookingMenuAdapter: MutableLiveData<BookingMenuAdapter?>,
    val usedOfferAdapter: MutableLiveData<MultiTypeAdapter?>,
    val viewPaymentRecordClickListener: View.OnClickListener,
    val resetPasswordClickListener: View.OnClickListener? = null
) : AndroidViewModel(application) {

    /**
     * Null when there is no payment and 0 when the resolver finds no label, so a binding can tell
     * the two cases apart.
     */
    val paymentMethodTextRes: LiveData<Int?> = paymentMethod.map {
        it?.let {
            PaymentResourceResolver.instance.labelRes(it.gateway, it.cardType, it.walletRegion)
                ?: 0
        }
    }

    val paymentMethodDescription: LiveData<String?> = paymentMethod.map { paymentModel ->
        paymentModel?.let { paymentInfo ->
            val method = PaymentResourceResolver.instance
                .labelRes(paymentInfo.gateway, paymentInfo.cardType, paymentInfo.walletRegion)
            // Explicit method info wins and is shown in parentheses, so "1234" becomes "(1234)";
            // otherwise the text falls back to the gateway label.
            if (paymentInfo.paymentMethodInfo.isNullOrEmpty()) {
                when (paymentInfo.gateway) {
                    PaymentGateway.ClickToPay.value() -> {
                        ""
                    }
                    else -> {
                        // A missing label or a label of 0 yields null rather than an empty string.
                        method?.takeIf { it != 0 }?.let { getApplication<NorviTixApplication>().getString(it) }
                    }
                }
            } else {
                paymentInfo.paymentMethodInfo?.let {
                    "($it)"
                }
            }
        }
    }

    /**
     * A label of 0 still counts as resolved; only a null payment or a null from the resolver gives
     * false.
     */
    val paymentMethodResolved: LiveData<Boolean> = paymentMethod.map {
        it != null && PaymentResourceResolver.instance.labelRes(it.gateway, it.cardType, it.walletRegion) != null
    }

    val bookingMenuTitle: LiveData<String?> = bookingModel.map {
        StringUtils.getString(
            this,
            if (it == null || (it.partnerBookingMenu.isNullOrEmpty() && it.paymentMethod?.totalOriCcyPriceTag.isNullOrEmpty())) {
                R.string.booking_menu_payment_details
            } else if (it.partnerMenuType == PartnerMenuPaymentTypeEnum.PREPAID_MENU.value ||
                it.partnerMenuPostPaidStatement?.isEmpty() == true
            ) {
                // Prepaid menus, and postpaid statements that are present but empty, also show
                // payment details; a null statement falls through to order details.
                R.string.booking_menu_payment_details
            } else {
                R.string.booking_menu_order_details
            }
        )
    }

    val paymentMethodRemark: LiveData<String?> = paymentMethod.map {
        it?.remark
    }

    /**
     * The payment gateway's icon for the bindings' gateway icon (as CheckoutPaymentMethodItemViewModel
     * resolves it); 0 when there is no payment or no icon resolves.
     */
    val iconRes: LiveData<Int> = paymentMethod.map {
        it?.let { PaymentResourceResolver.instance.getIconRes(it.gateway, it.cardType, it.walletRegion) } ?: 0
    }

    /**
     * True while the used-offer list has rows; the payment layer's offer header follows it.
     */
    val isOfferListVisible: LiveData<Boolean> = usedOfferAdapter.map {
        it != null && it.itemCount > 0
    }
}
