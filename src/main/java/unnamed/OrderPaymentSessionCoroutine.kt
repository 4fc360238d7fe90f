/*
 * Wraps one suspend call that asks the payment service to update a payment session for a booking
 * order. The Retrofit service is built from the router's activity on every call.
 */
package unnamed

import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.OrderType
import com.norvitix.android.network.models.UpdateORPaymentSessionRequest
import com.norvitix.android.network.services.ORPaymentService
import com.norvitix.android.network.services.module.RetrofitModule

import retrofit2.Response

internal class OrderPaymentSessionCoroutine(
    private val volume: DeepLinkRouter,
    private val sessionId: String,
    private val orderId: String,
) {
    suspend operator fun invoke(): Response<ApiErrorModel>? {
        // Returns null instead of throwing when the service cannot be created, so callers must
        // handle null separately from an error response.
        val service = RetrofitModule()
            .createApiService(
                volume.activity,
                ORPaymentService::class.java
            ) ?: return null
        return service.updatePaymentSession(
            sessionId,
            UpdateORPaymentSessionRequest(OrderType.Booking, orderId)
        )
    }
}
