/*
 * Retrofit service that posts a raw request body to the softphone payment completion endpoint and
 * reads the reply as a String.
 */
package unnamed

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SoftphonePaymentApi {
    @POST("biz/api/v1/payment/softphone/complete")
    fun completePayment(@Body paymentRequest: RequestBody): Call<String>
}
