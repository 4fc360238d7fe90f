/*
 * Declares the booking endpoints as Retrofit suspend functions. They cover availability and
 * standing lookups, appeal status and dismissal, premium menu and search listings, double-booking
 * lists, failure reporting and reward dismissal. Every method returns a Response wrapper, so
 * callers must check the HTTP status themselves rather than expect an exception for non-2xx
 * replies.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.BookingAvailabilityModel
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.BookingStanding
import com.norvitix.android.network.models.DismissBookingRewardRequestModel
import com.norvitix.android.network.models.DoubleBookingListingResponse
import com.norvitix.android.network.models.SimpleResponseModel
import com.norvitix.android.network.models.Sr1ListPoiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BookingService {

    /**
     * Nullable query parameters passed as null are left out of the URL. For example, seat = 2 with
     * every other argument null yields only ?seat=2.
     */
    @GET("biz/api/v1/booking/availability")
    suspend fun getBookingAvailability(
        @Query("seat") seat: Int?,
        @Query("timeSlot") timeSlot: String?,
        @Query("bookingDate") bookingDate: String?,
        @Query("poiId") poiId: Int?,
        @Query("regionId") regionId: Int?,
        @Query("adult") adult: Int?,
        @Query("child") child: Int?
    ): Response<BookingAvailabilityModel>

    @GET("biz/api/v1/booking/appeal/status/{bookingId}")
    suspend fun getBookingAppealData(
        @Path("bookingId") bookingId: String
    ): Response<BookingModel>

    /**
     * The leading slash resolves this path from the host root, ignoring any path in the base URL.
     * menuId must not be null, because Retrofit rejects null path values.
     */
    @GET("/biz/api/v1/booking/menu/{menuId}")
    suspend fun getPremiumMenuDetail(
        @Path("menuId") menuId: Int?,
        @Query("regionId") regionId: Int?
    ): Response<BookingMenuModel>

    /**
     * Each apiParams entry is added as its own query parameter alongside startAt and rows.
     */
    @GET("api/v7/search")
    suspend fun getPremiumSr1List(
        @Query("startAt") startAt: Int?,
        @Query("rows") rows: Int?,
        @QueryMap apiParams: Map<String, String>
    ): Response<Sr1ListPoiModel>

    @GET("biz/api/v1/booking/updateBookingFailToCS")
    suspend fun updateBookingFailToCS(
        @Query("bookingId") bookingId: String,
        @Query("replyPara") replyPara: String
    ): Response<SimpleResponseModel>

    @GET("biz/api/v1/booking/standing")
    suspend fun getBookingStanding(
        @Query("countryId") countryId: Int?
    ): Response<BookingStanding>

    @GET("biz/api/v1/Booking/list/doubleBooking")
    suspend fun getDoubleBookingListing(
        @Query("bookingId") bookingId: String,
        @Query("regionId") regionId: Int?
    ): Response<DoubleBookingListingResponse>

    @GET("biz/api/v1/appeal/dismiss")
    suspend fun dismissBookingAppeal(
        @Query("bookingId") bookingId: String?,
        @Query("regionId") regionId: Int?
    ): Response<Any>

    /**
     * The whole list goes out as one request body, so several rewards are dismissed in a single
     * call.
     */
    @POST("biz/api/v1/booking/reward/dismiss")
    suspend fun dismissBookingReward(
        @Body requestModel: List<DismissBookingRewardRequestModel>
    ): Response<Any>
}
