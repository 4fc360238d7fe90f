/*
 * Reads the billing remark from a payment response, callable statically or as a function value.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse

object BillingRemarkGetter : Function1<ORPaymentResponse?, String?> {
    @JvmStatic
    fun getBillingRemark(response: ORPaymentResponse?): String? {
        val billing = response?.billing
        val remark = billing?.remark
        // A null or empty remark gives null, which also covers a null response; otherwise the
        // remark is read again from the response.
        return when {
            remark.isNullOrEmpty() -> null
            response == null -> null
            else -> response.billing?.remark
        }
    }

    override fun invoke(p1: ORPaymentResponse?): String? {
        return getBillingRemark(p1)
    }
}
