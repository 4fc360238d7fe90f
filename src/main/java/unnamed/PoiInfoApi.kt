/*
 * Declares Retrofit suspend endpoints to search offers, related offers and popular offers, and to
 * set or clear coupon bookmarks. Each returns a Response, so HTTP error codes come back to the
 * caller to check rather than as exceptions.
 */
package unnamed

import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferSr1Model
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferSr1RelatedOffersModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PoiInfoApi {

    /**
     * Paging uses startat and rows. Retrofit drops any query parameter whose value is null, so the
     * three nullable ones are optional.
     */
    @GET("/api/v7/search/offer")
    suspend fun searchOffers(
        @QueryMap items: Map<String, String>,
        @Query("startat") startat: Int,
        @Query("rows") rows: Int,
        @Query("pageToken") pageToken: String?,
        @Query("apiEntryPoint") apiEntryPoint: Int?,
        @Query("excludedId") excludedId: String?
    ): Response<OfferSr1Model>

    @GET("/api/v7/search/relatedOffer")
    suspend fun searchRelatedOffers(
        @QueryMap items: Map<String, String>,
        @Query("startat") startat: Int,
        @Query("rows") rows: Int
    ): Response<OfferSr1RelatedOffersModel>

    @POST("/api/v7/search/offer/popular")
    suspend fun searchPopularOffers(
        @Body features: RequestBody
    ): Response<OfferSr1Model>

    /**
     * Uses the same path as searchOffers, without the entry point or excluded id.
     */
    @GET("/api/v7/search/offer")
    suspend fun searchOffersByToken(
        @QueryMap items: Map<String, String>,
        @Query("startat") startat: Int,
        @Query("rows") rows: Int,
        @Query("pageToken") pageToken: String?
    ): Response<OfferSr1Model>

    /**
     * couponId fills the path segment and regionId goes in the query. The DELETE below uses the
     * same path.
     */
    @PUT("/api/v3/coupon/{couponId}/bookmark")
    suspend fun putCouponBookmark(
        @Path("couponId") couponId: Int,
        @Query("regionId") regionId: Int
    ): Response<PoiBookmarkCategoryRootModel>

    @DELETE("/api/v3/coupon/{couponId}/bookmark")
    suspend fun deleteCouponBookmark(
        @Path("couponId") couponId: Int,
        @Query("regionId") regionId: Int
    ): Response<PoiBookmarkCategoryRootModel>

}
