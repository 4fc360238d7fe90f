/*
 * Fetches a loyalty preview for one of seven ordering services and passes the outcome to an
 * optional callback. Each call cancels the job held in the shared job field, then launches a new
 * coroutine. On the IO dispatcher it builds the API service, wraps the JSON string as a request
 * body and calls the endpoint that the enum selects. Back on the main dispatcher, the listener
 * gets onSuccess or onFailure.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.RewardService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object LoyaltyPreviewManager {

    /**
     * This field is shared by every caller and holds only the newest request, so the next call can
     * cancel it.
     */
    private var job: Job? = null

    fun getLoyaltyPreview(
        context: Context?,
        service: Service,
        jsonString: String,
        listener: IResponseHandler<RewardListRewardResponse>? = null
    ) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            var ex: Exception? = null
            val response = withContext(Dispatchers.IO) {
                val retrofitModule = RetrofitModule()
                val rewardService = retrofitModule.createApiService(context, RewardService::class.java)
                val requestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                return@withContext try {
                    when (service) {
                        Service.Voucher -> rewardService?.getVoucherLoyaltyPreview(requestBody)
                        Service.TakeAway -> rewardService?.getTakeawayLoyaltyPreview(requestBody)
                        Service.PartyFood -> rewardService?.getTakeawayPartyFoodLoyaltyPreview(requestBody)
                        Service.Delivery -> rewardService?.getDeliveryLoyaltyPreview(requestBody)
                        Service.DineIn -> rewardService?.getDineInLoyaltyPreview(requestBody)
                        Service.OrPay -> rewardService?.getOrPayLoyaltyPreview(requestBody)
                        Service.BookingMenu -> rewardService?.getBookingMenuLoyaltyPreview(requestBody)
                    }
                } catch (e: Exception) {
                    // The exception is kept for onFailure, and returning null sends control to the
                    // failure branch.
                    ex = e
                    null
                }
            }
            // A null response reports code -1, whether it comes from an exception or a null
            // rewardService. An HTTP 404 reports 404 with a null exception.
            if (response?.isSuccessful == true) {
                listener?.onSuccess(response.code(), 0, null, response.body())
            } else listener?.onFailure(response?.code() ?: -1, 0, ex, null)
        }
    }

    enum class Service {
        Voucher, TakeAway, Delivery, DineIn, OrPay, BookingMenu, PartyFood
    }

}
