/*
 * Payment predicate that ignores its input and returns true, even for null.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse

internal data object AlwaysTrue : (ORPaymentResponse?) -> Boolean {
    override fun invoke(payment: ORPaymentResponse?) = true
}
