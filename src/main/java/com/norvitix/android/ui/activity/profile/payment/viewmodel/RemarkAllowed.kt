/*
 * Tells whether a payment has a remark to show.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse
import unnamed.StringUtils

internal data object RemarkAllowed : (ORPaymentResponse?) -> Boolean {
    /**
     * A null payment or remark falls back to "", so the result is false.
     */
    override fun invoke(payment: ORPaymentResponse?): Boolean =
        !StringUtils.isEmpty(payment?.remark ?: "")
}
