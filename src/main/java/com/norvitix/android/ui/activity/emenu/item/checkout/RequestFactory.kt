/*
 * Builds the offers adapter for a card and is used as the map function on cardInfo. It returns
 * null unless the card has a non-empty offers list.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout

import androidx.lifecycle.MutableLiveData

import com.norvitix.android.network.models.GatewayModel

import unnamed.CheckoutPaymentMethodDiscountAdapter

/**
 * CheckoutPaymentMethodDiscountAdapter factory
 */
internal class RequestFactory(
    private val type: MutableLiveData<Int>,
    private val themeMode: MutableLiveData<String>,
    private val createSource: Int?
) : (GatewayModel.CardInfoModel?) -> CheckoutPaymentMethodDiscountAdapter? {

    override fun invoke(cardInfo: GatewayModel.CardInfoModel?): CheckoutPaymentMethodDiscountAdapter? =
            cardInfo?.run {
                // Type and themeMode are passed as the LiveData objects themselves rather than
                // their current values. Each call creates a new MutableLiveData holding true.
                offers?.takeIf { it.isNotEmpty()} ?.let { offers ->
                    CheckoutPaymentMethodDiscountAdapter(
                            null,
                            cardInfo,
                            offers,
                            type,
                            themeMode,
                            MutableLiveData(true),
                            createSource
                    )
                }
            }
}
