/*
 * Sends a cancel request for one transaction id through an ORPaymentService built from the
 * fragment's context, and returns the raw Retrofit response, or null when no service could be
 * created.
 */
package com.norvitix.android.ui.activity.payattable

import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.services.ORPaymentService
import com.norvitix.android.network.services.module.RetrofitModule
import retrofit2.Response

internal class CancelTransactionRunner(
    private val fragment: ORPaymentMethodsFragment,
    private val transId: String
) {
    suspend fun execute(): Response<ORPaymentResponse>? {
        val service: ORPaymentService = RetrofitModule().createApiService(
            fragment.context,
            ORPaymentService::class.java
        ) ?: return null
        return service.cancelTransaction(transId)
    }
}
