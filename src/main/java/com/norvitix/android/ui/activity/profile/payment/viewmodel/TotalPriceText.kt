/*
 * Formats the total price as currency symbol plus formatted amount; when no symbol is given it
 * defaults to "$".
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse
import unnamed.FormatUtils

internal data object TotalPriceText : (ORPaymentResponse?) -> String {
    override fun invoke(payment: ORPaymentResponse?): String =
        "${payment?.billing?.currencySymbol ?: "$"}${payment?.billing?.let { FormatUtils.formatDecimalAuto(it.totalPrice) }}"
}
