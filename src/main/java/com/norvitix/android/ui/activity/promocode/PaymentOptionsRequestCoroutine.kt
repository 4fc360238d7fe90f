/*
 * Sends the view model's current promo code for an order and POI to the payment service's
 * addORPayPromoCode call and returns its Retrofit response. The request fills only the order id,
 * the POI id, the promo code and the app ids from ThirdPartyPaymentHelper; every other field is
 * null.
 */
package com.norvitix.android.ui.activity.promocode

import android.app.Activity
import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.ORPaymentOptionsRequest
import com.norvitix.android.network.services.ORPaymentService
import com.norvitix.android.network.services.module.RetrofitModule
import retrofit2.Response
import unnamed.ThirdPartyPaymentHelper

internal class PaymentOptionsRequestCoroutine(
    private val activity: Activity?,
    private val viewModel: AddPromoCodeViewModel,
    private val orderId: String,
    private val poiId: Int
) {
    suspend fun run(): Response<ApiErrorModel>? {
        RetrofitModule().createApiService(activity, ORPaymentService::class.java)?.let {
            val promo = viewModel.promoCode.value
            return it.addORPayPromoCode(
                ORPaymentOptionsRequest(
                    orderId, poiId, null, promo, null, null, null,
                    ThirdPartyPaymentHelper.getAvailableAppIds(),
                    null, null, null, null, null, null, null, null
                )
            )
        }
        // Reached only when createApiService gives null, so a null result means no request was
        // sent.
        return null
    }
}
