/*
 * Loads a promo-code offer on top of RewardDetailViewModel. Construction starts fetchData, which
 * calls the request on the IO dispatcher. The request builds a parameter map from constructor
 * values and parsed extra data. It then posts the body to offer, or the status code to errorCode,
 * on the main thread.
 */
package com.norvitix.android.ui.activity.emenu.viewModel

import android.app.Activity
import android.app.Application
import com.norvitix.android.ui.activity.member.payment.EditCreditCardListActivity
import kotlin.reflect.KClass
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PromoCodeDetailViewModel(
    app: Application,
    private val regionId: Int,
    offerId: Int,
    private val entityId: String?,
    private val promoCode: String?,
    isSelected: Boolean?,
    isGroupForbid: Boolean,
    isMyReward: Boolean? = false,
    couponId: Int? = DEFAULT_COUPON_ID,
    isPayment: Boolean?,
    bookingId: String?,
    deeplinkExtraData: String?,
    totalPrice: Double
) : RewardDetailViewModel(
    app,
    bookingId,
    isSelected,
    isGroupForbid,
    isMyReward,
    offerId,
    couponId,
    isPayment,
    deeplinkExtraData,
    totalPrice
) {
    /**
     * Runs during construction, so the request starts as soon as the view model is created, with
     * no call needed from the screen.
     */
    init {
        fetchData()
    }


    override val bindCardTarget: KClass<out Activity> get() = EditCreditCardListActivity::class

    private fun decodeUrl(str: String): String {
        return URLDecoder.decode(str, "UTF-8")
    }

    /**
     * Any exception thrown by the request, including one on the IO thread, lands here and is
     * reported as errorCode -1.
     */
    override fun fetchData() {
        viewModelCoroutineScope.launch {
            try {

                withContext(Dispatchers.IO) {
                    requestPromoCodeOffer()
                }
            } catch (e: java.lang.Exception) {
                Log.e("fetchData failed: -1", e)
                errorCode.value = -1
            }
        }
    }

    private suspend fun requestPromoCodeOffer() {
        val params = hashMapOf(
            "offerId" to this.offerId.toString(),
            "regionId" to this.regionId.toString(),
        )
        // fromPayment is sent only when isPayment is true; false and null both leave it out.
        if (isPayment == true) {
            params["fromPayment"] = true.toString()
        }

        bookingId?.let { params["bookingId"] = it }
        entityId?.let {
            params["entityId"] = it
        }
        promoCode?.let {
            params["promoCode"] = it
        }

        // The extra data is split on "="; a key is paired with the next non-empty part
        val iterator = extraData?.removePrefix("extraData=")?.split("=")?.iterator()
        if (iterator != null) {
            var key: String? = null
            var value: String? = null
            // For example, "a==b=c=d" splits into a, "", b, c and d. The empty part is skipped,
            // giving a=b and c=d. A trailing key with no value is dropped.
            while (iterator.hasNext()) {
                if (key == null) key = iterator.next() else value = iterator.next()
                if (!value.isNullOrEmpty()) {
                    params[key] = value
                    key = null
                    value = null
                }
            }
        }

        // If no service or response can be obtained, the method returns without setting offer or
        // errorCode.
        val service = RetrofitModule().createApiService(
            getApplication<Application>().applicationContext,
            RewardService::class.java
        ) ?: return
        val response = service.getPromoCodeOfferSr2(this.offerId, params) ?: return
        // LiveData.value must be set on the main thread, so both results are posted from
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                offer.value = response.body()
            } else {
                Log.d("fetchData failed: ${response.code()}")
                errorCode.value = response.code()
            }
        }
    }


    companion object {
        /**
         * Used as the default couponId when a caller does not pass one.
         */
        const val DEFAULT_COUPON_ID = 0
    }
}
