/*
 * Tells whether a payment went through the ClickToPay gateway by comparing its gateway field with
 * that gateway's value.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.PaymentGateway

internal data object IsClickToPay : (ORPaymentResponse?) -> Boolean {
    override fun invoke(payment: ORPaymentResponse?) =
        payment?.paymentGateway == PaymentGateway.ClickToPay.value()
}
