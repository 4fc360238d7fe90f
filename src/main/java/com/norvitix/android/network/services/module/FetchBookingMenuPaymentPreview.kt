/*
 * Builds a booking-menu payment preview request and sends it through RewardService, returning the
 * Retrofit response unchanged. The arguments are passed by position into
 * BookingRewardOfferDataSource, so their order must match that constructor. If no service can be
 * created, the function returns null and sends nothing.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.repository.BookingRewardOfferDataSource
import com.norvitix.android.network.services.RewardService
import retrofit2.Response

/**
 * There is no try/catch here, so an exception from creating the service or making the call goes to
 * the caller; the loader catches it and logs it.
 */
internal suspend fun fetchBookingMenuPaymentPreview(
    context: Context?,
    regionId: Int,
    bookingId: String?,
    promoCode: String?,
    cashVouchers: List<RewardListRewardResponse.RewardModelRequestModel>?,
    offerIds: IntArray?,
    reload: Boolean,
    gatewayAppInstalled: List<String>?,
    quantity: Int?,
    couponId: Int?,
    tipsPercent: Double?,
    tipsAmount: Double?,
    amlToggleIsEnabled: Boolean?,
    poiId: Int?,
    bizService: String,
    loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    orderSearchId: String?,
    clientOrderId: String?,
): Response<RewardListRewardResponse>? {
    val service = RetrofitModule().createApiService(context, RewardService::class.java) ?: return null
    // The arguments are positional, so swapping two of the same type, such as tipsPercent and
    // tipsAmount or orderSearchId and clientOrderId, still compiles but sends the wrong values.
    val dataSource =
        BookingRewardOfferDataSource(
            regionId,
            bookingId,
            promoCode,
            cashVouchers,
            offerIds,
            reload,
            gatewayAppInstalled,
            quantity,
            couponId,
            tipsPercent,
            tipsAmount,
            amlToggleIsEnabled,
            poiId,
            bizService,
            loyaltyPointRedeem,
            orderSearchId,
            clientOrderId,
        )
    // A successful or failed HTTP response is returned as is; null comes only from the service
    // check above.
    return service.getBookingMenuPaymentPreview(dataSource)
}
