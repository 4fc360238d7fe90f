/*
 * Declares the suspend Retrofit calls for rewards and promo codes. They list codes per checkout
 * flow (payment session, booking, takeaway, dine-in, voucher, user), fetch single offers and
 * partner promotions, pick up an offer, preview payment totals with and without loyalty, and page
 * the user's reward list. Each call returns a Retrofit Response, so a non-2xx status comes back as
 * a value to inspect, while network or conversion failures still throw from the suspend call. The
 * interface holds no state; the Retrofit instance supplies the base URL and converters.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.manager.PartnerPromotionModelData
import com.norvitix.android.network.models.CampaignOfferModel
import com.norvitix.android.network.models.MyRewardListResponse
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.repository.BookingRewardOfferDataSource
import com.norvitix.android.network.models.repository.DeliveryRewardOfferDataSource
import com.norvitix.android.network.models.repository.DineInRewardOfferDataSource
import com.norvitix.android.network.models.repository.OrpayRewardOfferDataSource
import com.norvitix.android.network.models.repository.TakeawayRewardOfferDataSource
import com.norvitix.android.network.models.repository.VoucherRewardOfferDataSource
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

interface RewardService {
    @GET("biz/api/v1/payment/session/promocode/list")
    suspend fun getPromoCodeListForPayment(
        @Query("regionId") regionId: Int,
        @Query("paymentSessionId") paymentSessionId: String
    ): Response<RewardListRewardResponse>

    /**
     * Retrofit leaves bookingId out of the URL when it is null; every other argument is non-null
     * and always sent.
     */
    @GET("biz/api/v1/booking/promocode/list")
    suspend fun getPromoCodeListForBooking(
        @Query("regionId") regionId: Int,
        @Query("timeSlotId") timeSlotId: Int,
        @Query("bookingDate") bookingDate: String,
        @Query("poiId") poiId: Int,
        @Query("bookingId") bookingId: Int?,
        @Query("promoCode") promoCode: String,
        @Query("bookingMenu") bookingMenu: String
    ): Response<RewardListRewardResponse>

    @GET("biz/api/v1/takeaway/promocode/list")
    suspend fun getPromoCodeListForTakeaway(
        @Query("regionId") regionId: Int
    ): Response<RewardListRewardResponse>

    @GET("biz/api/v1/dinein/promocode/list")
    suspend fun getPromoCodeListForDineIn(
        @Query("regionId") regionId: Int
    ): Response<RewardListRewardResponse>

    @GET("biz/api/v1/user/promocode/list")
    suspend fun getPromoCodeListForUser(
        @Query("regionId") regionId: Int
    ): Response<RewardListRewardResponse>

    /**
     * Query keys differ from parameter names: promoCode is sent as offerId and displayPromoCode as
     * promoCode. Each optional argument defaults to null and is then omitted, so passing only
     * offerId 12 and regionId 3 requests biz/api/v1/offer/12?regionId=3.
     */
    @GET("biz/api/v1/offer/{offerId}")
    suspend fun getPromoCodeOfferSr2(
        @Path("offerId") offerId: Int,
        @Query("offerId") promoCode: Int? = null,
        @Query("regionId") regionId: Int,
        @Query("entityId") entityId: String? = null,
        @Query("promoCode") displayPromoCode: String? = null,
        @Query("bookingId") bookingId: String? = null
    ): Response<CampaignOfferModel>

    /**
     * Same endpoint as the overload above, but every query pair comes from the map, so keys are
     * chosen at run time; Retrofit rejects a null key or value.
     */
    @GET("biz/api/v1/offer/{offerId}")
    suspend fun getPromoCodeOfferSr2(
        @Path("offerId") offerId: Int,
        @QueryMap params: HashMap<String, String>
    ): Response<CampaignOfferModel>

    @GET("biz/api/v1/offer/campaign/{offerId}")
    suspend fun getCampaignOfferSr2(
        @Path("offerId") offerId: Int,
        @Query("regionId") regionId: Int,
        @Query("bookingId") bookingId: String? = null
    ): Response<CampaignOfferModel>

    /**
     * The service argument is placed in the path and selects the promotion route; the body type is
     * declared nullable, so a successful response may carry no data.
     */
    @GET("biz/api/v1/promotion/{service}/promotion")
    suspend fun getPartnerPromotion(
        @Path("service") service: String,
        @Query("itemId") itemId: String,
        @Query("regionId") regionId: Int
    ): Response<PartnerPromotionModelData?>

    /**
     * A POST with all data in the path and query and no request body; the reply body is read as a
     * String.
     */
    @POST("biz/api/v1/offer/pickup/{offerId}")
    suspend fun pickuoRevisitOffer(
        @Path("offerId") offerId: Int,
        @Query("itemId") itemId: String,
        @Query("itemType") itemType: Int,
        @Query("regionId") regionId: Int
    ): Response<String>

    /**
     * Loyalty previews take a raw RequestBody, so the caller builds the bytes and content type;
     * paths without a leading slash, like this one, are resolved relative to the base URL's path.
     */
    @POST("biz/api/v1/payment/session/paymentoptions/preview/loyalty")
    suspend fun getOrPayLoyaltyPreview(@Body body: RequestBody): Response<RewardListRewardResponse>

    /**
     * Payment previews take a typed data source that the configured converter serializes; the
     * leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL.
     */
    @POST("/biz/api/v1/payment/session/paymentoptions/preview")
    suspend fun getORPayPaymentPreview(@Body body: OrpayRewardOfferDataSource): Response<RewardListRewardResponse>

    @POST("/biz/api/v1/booking/payment/preview")
    suspend fun getBookingMenuPaymentPreview(@Body requestBody: BookingRewardOfferDataSource): Response<RewardListRewardResponse>

    @POST("biz/api/v1/booking/payment/preview/loyalty")
    suspend fun getBookingMenuLoyaltyPreview(@Body body: RequestBody): Response<RewardListRewardResponse>

    @POST("/biz/api/v1/takeaway/checkout/payment/preview")
    suspend fun getTakeawayPaymentPreview(@Body requestBody: TakeawayRewardOfferDataSource): Response<RewardListRewardResponse>

    /**
     * Party-food and plain takeaway share TakeawayRewardOfferDataSource for payment previews but
     * use separate loyalty and payment paths.
     */
    @POST("biz/api/v1/takeaway/partyfood/checkout/payment/preview/loyalty")
    suspend fun getTakeawayPartyFoodLoyaltyPreview(@Body body: RequestBody): Response<RewardListRewardResponse>

    @POST("biz/api/v1/takeaway/checkout/payment/preview/loyalty")
    suspend fun getTakeawayLoyaltyPreview(@Body body: RequestBody): Response<RewardListRewardResponse>

    @POST("/biz/api/v1/takeaway/partyfood/checkout/payment/preview")
    suspend fun getTakeawayPartyFoodPaymentPreview(@Body requestBody: TakeawayRewardOfferDataSource): Response<RewardListRewardResponse>

    @POST("biz/api/v1/dineIn/checkout/payment/preview/loyalty")
    suspend fun getDineInLoyaltyPreview(@Body body: RequestBody): Response<RewardListRewardResponse>

    @POST("/biz/api/v1/dinein/checkout/payment/preview")
    suspend fun getDineInPaymentPreview(@Body requestBody: DineInRewardOfferDataSource): Response<RewardListRewardResponse>

    @POST("biz/api/v1/delivery/checkout/payment/preview/loyalty")
    suspend fun getDeliveryLoyaltyPreview(@Body body: RequestBody): Response<RewardListRewardResponse>

    @POST("/biz/api/v1/delivery/checkout/payment/preview")
    suspend fun getDeliveryPaymentPreview(@Body requestBody: DeliveryRewardOfferDataSource): Response<RewardListRewardResponse>

    @POST("biz/api/v1/voucher/order/payment/preview/loyalty")
    suspend fun getVoucherLoyaltyPreview(@Body body: RequestBody): Response<RewardListRewardResponse>

    @POST("/biz/api/v1/voucher/order/payment/preview")
    suspend fun getVoucherPaymentPreview(@Body requestBody: VoucherRewardOfferDataSource): Response<RewardListRewardResponse>

    /**
     * section fills the path, next is omitted when null, and rows is 20 unless the caller passes
     * another value.
     */
    @GET("biz/api/v1/user/myreward/list/{section}")
    suspend fun getMyRewardListForUser(
        @Path("section") section: String,
        @Query("next") next: String?,
        @Query("rows") row: Int = 20
    ): Response<MyRewardListResponse>

    @GET("biz/api/v1/voucher/promocode/list")
    suspend fun getPromoCodeListForVoucher(
        @Query("regionId") regionId: Int,
        @Query("couponId") couponId: Int
    ): Response<RewardListRewardResponse>
}
