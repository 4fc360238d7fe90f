/*
 * Supplies a payment's remark text, or an empty string when the payment or its remark is missing.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse

internal data object RemarkText : (ORPaymentResponse?) -> String {
    override fun invoke(payment: ORPaymentResponse?): String = payment?.remark ?: ""
}
