/*
 * Builds the final price text as optional minus sign, currency symbol (defaulting to "$") and
 * formatted amount.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse
import kotlin.math.abs
import unnamed.FormatUtils

internal data object FinalPriceText : (ORPaymentResponse?) -> String {
    override fun invoke(payment: ORPaymentResponse?): String {
        val finalPrice = payment?.billing?.finalPrice ?: (0).toDouble()
        // A missing final price counts as 0, so there is no sign; for -12.5 the text is "-", the
        // symbol, then the formatted abs value 12.5.
        val prefix = if (finalPrice >= 0) "" else "-"
        return "$prefix${payment?.billing?.currencySymbol ?: "$"}${payment?.billing?.finalPrice.let { if (finalPrice >= 0) it?.let { price -> FormatUtils.formatDecimalAuto(price) } else FormatUtils.formatDecimalAuto(abs(it ?: finalPrice)) }}"
    }
}
