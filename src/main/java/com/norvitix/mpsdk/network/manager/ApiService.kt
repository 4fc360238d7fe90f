/*
 * Declares Retrofit endpoints that take a full URL for each call instead of fixed paths. Each
 * method is a suspend function that returns the raw Response<ResponseBody>, leaving status checks
 * and body parsing to callers, and each takes per-call headers through HeaderMap. The methods
 * differ in where params go: the query string for get and delete, a serialized request body for
 * post and put, form fields for postWithFormUrlEncoded, and multipart parts for upload.
 */
package com.norvitix.mpsdk.network.manager

import com.norvitix.mpsdk.utils.retrofit.ProxyRetrofitQueryMap

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun get(
            @Url url: String,
            @QueryMap params: ProxyRetrofitQueryMap,
            @HeaderMap headers: HashMap<String, Any>
    ): Response<ResponseBody>

    @POST
    suspend fun post(
            @Url url: String,
            @Body params: HashMap<String, Any>,
            @HeaderMap headers: HashMap<String, Any>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST
    suspend fun postWithFormUrlEncoded(
            @Url url: String,
            @FieldMap params: HashMap<String, Any>,
            @HeaderMap headers: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * Each map entry becomes one named part, so every value must already be a RequestBody.
     */
    @Multipart
    @POST
    suspend fun upload(
            @Url url: String,
            @PartMap params: HashMap<String, RequestBody>,
            @HeaderMap headers: HashMap<String, Any>
    ): Response<ResponseBody>

    @PUT
    suspend fun put(
            @Url url: String,
            @Body params: HashMap<String, Any>,
            @HeaderMap headers: HashMap<String, Any>): Response<ResponseBody>

    @DELETE
    suspend fun delete(
            @Url url: String,
            @QueryMap params: ProxyRetrofitQueryMap,
            @HeaderMap headers: HashMap<String, Any>
    ): Response<ResponseBody>
}
