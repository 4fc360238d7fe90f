/*
 * Loads the partner promotion for one payment through RewardService and writes the result into the
 * given PaymentDetailViewModel. fetch only delegates to fetchData, and the network call runs in
 * the caller's coroutine context. After it returns, the work switches to Dispatchers.Main before
 * any view-model field is set. If there are revisit offers, the code queues a navigation to
 * RevisitOfferActivity. Otherwise, a non-empty URL sets isSubmitting instead. It returns null when
 * the service, the response or the first data item is missing.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.voucher.detail.RevisitOfferActivity
import com.belritec.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.NavigationEvent

internal class PromotionFetcher(
    private val viewModel: PaymentDetailViewModel,
    private val uuid: String,
    private val paymentCode: String,
) {
    private suspend fun fetchData(): Any? {
        val rewardService =
            RetrofitModule().createApiService(
                viewModel.getApplication<Application>().applicationContext,
                RewardService::class.java,
            ) ?: return null
        // regionId is passed as the page argument and falls back to 0 when unset.
        val page = viewModel.regionId.value ?: 0
        val response = rewardService.getPartnerPromotion(uuid, paymentCode, page) ?: return null

        // Each view-model field is assigned inside this main-dispatcher block.
        return withContext(Dispatchers.Main) {
            if (!response.isSuccessful) {
                return@withContext Log.e("fetchData failed: ${response.code()}")
            }

            val data = response.body()?.data?.firstOrNull() ?: return@withContext null
            viewModel.resultText.value = data

            // Navigation is only queued when offers exist, no navigation event is already pending,
            // and the screen was opened from a payment result.
            if (!data.revisitOffers.isNullOrEmpty() && viewModel.navigationEvent.value == null &&
                viewModel.isFromPaymentResult.value == true
            ) {
                val bundle =
                    Bundle().apply {
                        putParcelableArrayList(
                            "revisitOffers",
                            data.revisitOffers as ArrayList<out Parcelable>,
                        )
                        putString("itemId", data.itemId)
                        putInt("itemType", data.itemType)
                    }
                viewModel.navigationEvent.value =
                    NavigationEvent(2, RevisitOfferActivity::class, bundle)
            } else if (!TextUtils.isEmpty(data.url)) {
                // This is reached when the offers branch was not taken and the promotion carries a
                // non-empty URL.
                viewModel.isSubmitting.value = true
            }

            return@withContext Unit
        }
    }

    suspend fun fetch() = fetchData()
}
