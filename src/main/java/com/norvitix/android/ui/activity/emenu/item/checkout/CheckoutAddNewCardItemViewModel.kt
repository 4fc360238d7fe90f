/*
 * Holds the state of the checkout row for adding a new card. Callers set cardInfo and rewardList,
 * and the icon, offers adapter and elevation are LiveData derived from them and from the shared
 * type and themeMode. The request and elevation values both come from cardInfo, so one update to
 * it refreshes both, while cardIcon follows type and themeMode instead. isCardTypeSupported reads
 * rewardList only when it is called and returns false until that value is set.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.RewardListRewardResponse

import unnamed.CheckoutPaymentMethodDiscountAdapter
import unnamed.combine

class CheckoutAddNewCardItemViewModel(
    application: Application,
    private val addNewCardClickListener: View.OnClickListener?,
    type: MutableLiveData<Int>,
    themeMode: MutableLiveData<String>,
    createSource: Int?
) : AndroidViewModel(application) {

    val cardInfo = MutableLiveData<GatewayModel.CardInfoModel>()

    /**
     * Only isCardTypeSupported reads this, and none of the derived LiveData here observe it.
     */
    val rewardList = MutableLiveData<RewardListRewardResponse>()

    // Card icon drawable
    val cardIcon: LiveData<Drawable?> =
            combine(type, themeMode, CardIconProvider(application, createSource))

    // offers item of the card, null when it has no offers
    val request: LiveData<CheckoutPaymentMethodDiscountAdapter?> =
            cardInfo.map(RequestFactory(type, themeMode, createSource))

    fun getClickListener(): View.OnClickListener? = addNewCardClickListener

    // elevation depends on whether the card has an empty offer list
    val elevation: LiveData<Float> = cardInfo.map(ElevationForCard(application))

    /**
     * Mastercard and Visa need the MPGS gateway and also their own id in supportCardTypes, while
     * American Express and UnionPay need only their gateway. A null list counts as absent because
     * each check compares with true. For example, a Visa type with MPGS listed but
     * supportCardTypes null returns false.
     */
    fun isCardTypeSupported(type: Int): Boolean {
        rewardList.value?.let {
            when {
                type == PaymentCardType.Mastercard.id
                        && it.supportPaymentGateways?.contains(PaymentGateway.MPGS.value()) == true
                        && it.supportCardTypes?.contains(PaymentCardType.Mastercard.id) == true -> {
                    return true
                }
                type == PaymentCardType.Visa.id
                        && it.supportPaymentGateways?.contains(PaymentGateway.MPGS.value()) == true
                        && it.supportCardTypes?.contains(PaymentCardType.Visa.id) == true -> {
                    return true
                }
                type == PaymentCardType.AmericanExpress.id
                        && it.supportPaymentGateways?.contains(PaymentGateway.Amex.value()) == true -> {
                    return true
                }
                type == PaymentCardType.UnionPay.id
                        && it.supportPaymentGateways?.contains(PaymentGateway.UnionPay.value()) == true -> {
                    return true
                }
            }
        }
        return false
    }
}
