/*
 * Formats the tips amount for display, or returns null when there is none.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse

internal data object TipsAmountText : (ORPaymentResponse?) -> String? {
    /**
     * A null or empty tipsAmount gives null; otherwise a literal "$" goes before the raw value, so
     * "2.50" becomes "$2.50".
     */
    override fun invoke(payment: ORPaymentResponse?): String? =
        if (!payment?.billing?.tipsAmount.isNullOrEmpty()) {
            "$${payment?.billing?.tipsAmount}"
        } else {
            null
        }
}
