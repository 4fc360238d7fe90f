/*
 * Redeems a promo code and reports the outcome on the add-promo-code screen. It first picks a
 * redeem API method from the order type and basket, then runs redeemCode on the view model's IO
 * context. The view model's responseCode is the failure signal: it is cleared before the call and
 * read afterwards. A non-null code is turned into an error message and the content is shown again.
 * Otherwise the code is applied to the payment methods screen.
 */
package com.norvitix.android.ui.activity.promocode

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.activity.emenu.fragment.PaymentPreviewViewModel
import com.norvitix.android.ui.enums.TakeawayTypeEnum
import kotlinx.coroutines.withContext
import unnamed.FormatUtils
import unnamed.TakeAwayBasketManager

internal suspend fun handleRedeemResult(
    type: String?,
    isDineIn: Boolean?,
    vm: AddPromoCodeViewModel,
    activity: Activity?,
    paymentPreview: PaymentPreviewViewModel?,
    currencyId: Int,
    orderId: Int,
    promotionCode: String?,
    couponCode: String?,
    userCode: TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel?,
    emonetId: String?,
) {
    // "takeaway/delivery" gets its own method. A null or unknown type falls back to the takeaway
    // method, and so does "dinein" when isDineIn is true.
    val redeemMethod = when (type) {
        "takeaway" -> {
            // The basket stores its type as an int, so it is compared against the enum ordinal.
            // Only a party-food basket uses the party-food endpoint.
            if (TakeAwayBasketManager.getInstance().takeawayType == TakeawayTypeEnum.PARTY_FOOD.ordinal) {
                TakeAwayManager.TakeAwayApiMethod.redeemPartyFoodPromoCode
            } else {
                TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode
            }
        }
        "dinein" -> {
            if (isDineIn == true) TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode
            else TakeAwayManager.TakeAwayApiMethod.redeemDineinPromoCode
        }
        "takeaway/delivery" -> TakeAwayManager.TakeAwayApiMethod.redeemDeliveryPromoCode
        else -> TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode
    }

    // Content is hidden and loading is shown for the whole request.
    vm.contentVisibility.value = View.GONE
    vm.loading.value = true
    // This is cleared so that a code left from an earlier attempt is not read as a failure of this
    // one.
    vm.responseCode.value = null

    // Redeem the code with the selected API method
    val result = withContext(vm.ioContext) {
        // redeemCode fills the Ref. element is read only after it returns and may still be null,
        // which the failure and success branches both allow for.
        Ref.ObjectRef<TakeAwayCheckOutModel>().also {
            redeemCode(type.orEmpty(), vm, currencyId, orderId, promotionCode.orEmpty(), couponCode, userCode, emonetId, redeemMethod, it)
        }.element
    }

    // A non-null result code means the request failed
    val resultCode = vm.responseCode.value
    if (resultCode != null) {
        // -1 and 504 map straight to messages. 417 is refined by the reasonCode in the response
        // body. Any other code leaves errorMessage null.
        vm.errorMessage.value = when (resultCode) {
            -1 -> activity?.getString(R.string.empty_network_unavailable_message)
            504 -> activity?.getString(R.string.alert_request_timeout)
            417 -> when (result?.reasonCode) {
                520 -> activity?.getString(R.string.promo_code_error_invalid_service)
                550 -> activity?.getString(R.string.promo_code_error_invalid_poi)
                // 540 takes the per-user quota from detail.promoCode first, then from
                // additionalInfo, and falls back to an empty message.
                540 -> {
                    if (result?.detail?.promoCode != null)
                        activity?.getString(R.string.promo_code_error_invalid_peruser_limit, result?.detail?.promoCode?.maxPerUserQuota)
                    else if (result?.additionalInfo != null)
                        activity?.getString(R.string.promo_code_error_invalid_peruser_limit, result?.additionalInfo?.maxPerUserQuota)
                    else ""
                }
                541 -> activity?.getString(R.string.takeaway_deliverycode_error_invalid_peruser_limit, result?.detail?.promoCode?.maxPerUserQuota)
                530 -> activity?.getString(R.string.promo_code_error_quota_filled)
                531 -> activity?.getString(R.string.takeaway_deliverycode_error_quota_filled)
                551 -> activity?.getString(R.string.takeaway_deliverycode_error_invalid_poi)
                561 -> activity?.getString(R.string.takeaway_deliverycode_error_invalid_ordertime, result?.detail?.promoCode?.displayTime)
                501 -> activity?.getString(R.string.takeaway_deliverycode_error_invalid)
                500, 510 -> activity?.getString(R.string.promo_code_invalid_reselect)
                // 560 builds the amount as the region's currency unit for currencyId followed by
                // the formatted minimumAmount. The additionalInfo fallback uses priceTag as it is,
                // already formatted.
                560 -> {
                    val promoCode = result?.detail?.promoCode
                    if (promoCode != null) {
                        if (activity != null)
                            activity.getString(
                                R.string.promo_code_error_invalid_amount,
                                RegionManager.getInstance(activity)
                                    .getCurrencyUnit(currencyId) +
                                    FormatUtils.formatDecimalAuto(promoCode.minimumAmount)
                            )
                        else null
                    } else if (result?.additionalInfo != null)
                        result?.additionalInfo?.priceTag?.let { activity?.getString(R.string.promo_code_error_invalid_amount, it) }
                    else ""
                }
                else -> null
            }
            else -> null
        }
        // Content and loading are restored only on failure. On success the screen is popped
        // instead.
        vm.contentVisibility.value = View.VISIBLE
        vm.loading.value = false
    } else {
        val fragment = vm.fragment
        // If result is null or the fragment is not PaymentMethodsFragment, nothing further happens
        // and loading stays on.
        if (result != null && fragment is PaymentMethodsFragment) {
            // The preview is updated and the fragment is given the code before popping back to it.
            paymentPreview?.updatePromoCode(vm.promoCode.value)
            fragment.applyPromoCode(vm.promoCode.value, true)
            vm.popToPaymentMethods()
        }
    }
}
