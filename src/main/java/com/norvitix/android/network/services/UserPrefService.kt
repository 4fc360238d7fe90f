/*
 * Declares suspend Retrofit calls for user profile data, privacy settings, the user's photo and
 * video media, social-account verification during password recovery and password change. The calls
 * share no state; the caller supplies ids, paging offsets and request models, and checks each
 * Response before reading its body.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.ChangePasswordRequestModel
import com.norvitix.android.network.models.MediaListResponse
import com.norvitix.android.network.models.PoiRootModel
import com.norvitix.android.network.models.ShareSettingListModel
import com.norvitix.android.network.models.UserPhotoCountResponse
import com.norvitix.android.network.models.UserPrefRequest
import com.norvitix.android.network.models.UserProfileModel
import com.norvitix.android.network.models.UserVideoCountResponse
import com.norvitix.android.network.models.VerifyResponse
import com.norvitix.android.network.models.VerifySNSData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

interface UserPrefService {

    /**
     * The body is decoded into a flat map of string keys to string values; a null geo is omitted.
     */
    @GET("/api/v3/user/userprofile")
    suspend fun getUserProfileForDFP(
        @Query("geo") geo: String?
    ): Response<HashMap<String, String>>

    @GET("/api/v3/user/ssoUserId/{ssoUserId}")
    suspend fun getUserInfo(@Path("ssoUserId") ssoUserId: String): Response<UserProfileModel>

    @GET("api/v3/user/UserPref/ListPersonalSetting")
    suspend fun getPrivacySetting(): Response<List<ShareSettingListModel>>

    /**
     * Response<Void> carries no body, so success can only be read from the status, for example
     * isSuccessful.
     */
    @POST("api/v3/User/UserPref/Save")
    suspend fun postUserPrefSetting(
        @Body request: UserPrefRequest
    ): Response<Void>

    @POST("api/v3/user/ConfirmPrivacyPolicyUpdate")
    suspend fun postConfirmUpdateDialog(): Response<Void>

    /**
     * startAt and rows set the page offset and size; poiId is dropped from the query when null.
     */
    @GET("/api/v3/media/photo")
    suspend fun getUserPhotoList(
        @Query("entryPoint") entryPoint: String,
        @Query("ssoUserId") ssoUserId: String,
        @Query("poiId") poiId: String?,
        @Query("startAt") startAt: Int,
        @Query("rows") rows: Int
    ): Response<MediaListResponse>

    @GET("/api/v3/media/user/photo/count")
    suspend fun getUserPhotoCount(@Query("ssoUserId") ssoUserId: String): Response<UserPhotoCountResponse>

    /**
     * The video count and list sit under /v6/api while the photo calls use /api/v3; both start
     * with a slash and so ignore any path in the base URL.
     */
    @GET("/v6/api/media/user/video/count")
    suspend fun getUserVideoCount(@Query("ssoUserId") ssoUserId: String): Response<UserVideoCountResponse>

    @GET("/v6/api/media/user/video")
    suspend fun getUserVideoList(
        @Query("entryPoint") entryPoint: String,
        @Query("ssoUserId") ssoUserId: String,
        @Query("startAt") startAt: Int,
        @Query("rows") rows: Int
    ): Response<MediaListResponse>

    /**
     * Unlike the photo list, entryPoint may be null here and is then omitted.
     */
    @GET("/api/v3/media/photogroupbypoi")
    suspend fun getUserRestaurantPhotoList(
        @Query("entryPoint") entryPoint: String?,
        @Query("ssoUserId") ssoUserId: String,
        @Query("startAt") startAt: Int,
        @Query("rows") rows: Int
    ): Response<PoiRootModel>

    /**
     * The same VerifySNSData body goes by PUT to the setforgetpassword paths and by POST to the
     * validate paths, with separate facebook and google routes.
     */
    @PUT("/api/v3/user/setforgetpassword/facebook")
    suspend fun verifyFacebook(@Body verifySNSData: VerifySNSData): Response<VerifyResponse>

    @PUT("/api/v3/user/setforgetpassword/google")
    suspend fun verifyGoogle(@Body verifySNSData: VerifySNSData): Response<VerifyResponse>

    @POST("/api/v3/user/forgetpassword/validate/facebook")
    suspend fun validateFacebookStatus(@Body verifySNSData: VerifySNSData): Response<VerifyResponse>

    @POST("/api/v3/user/forgetpassword/validate/google")
    suspend fun validateGoogleStatus(@Body verifySNSData: VerifySNSData): Response<VerifyResponse>

    /**
     * The reply body is decoded as a Boolean.
     */
    @POST("/api/v3/user/phone/changepassword")
    suspend fun resetWeakPassword(@Body changePasswordRequestModel: ChangePasswordRequestModel): Response<Boolean>
}
