/*
 * Returns a payment response's point-of-interest address, callable statically or as a function
 * value.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse

object PoiAddressGetter : Function1<ORPaymentResponse?, String?> {
    @JvmStatic
    fun getPoiAddress(response: ORPaymentResponse?): String? {
        val address = response?.poi?.address
        // A null response, POI or address and an empty address all give null, so callers never
        // receive an empty string.
        return when {
            address == null -> null
            address.isEmpty() -> null
            else -> address
        }
    }

    override fun invoke(p1: ORPaymentResponse?): String? {
        return getPoiAddress(p1)
    }
}
