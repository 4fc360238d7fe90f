package com.norvitix.mpsdk.network.manager

import com.norvitix.mpsdk.network.ApiConstants
import com.norvitix.mpsdk.network.NorvitixHostnameVerifier
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

private interface TokenService {
    @FormUrlEncoded
    @POST
    suspend fun token(@Url url: String, @FieldMap fields: Map<String, String>): Response<ResponseBody>
}

private val tokenService: TokenService by lazy {
    Retrofit.Builder()
        .baseUrl(ApiConstants.getNorviTixHttpsApiEndpoint(null) + "/")
        .client(OkHttpClient.Builder().hostnameVerifier(NorvitixHostnameVerifier.getInstance()).build())
        .build()
        .create(TokenService::class.java)
}

/**
 * AccountManager's token request: the fields are posted form-encoded to the token URL (absent
 * values are left out) and the raw response comes back for AccountManager to read.
 */
internal suspend fun AccountManagerRequest(url: String, params: HashMap<String, Any?>): Response<ResponseBody> {
    val fields = LinkedHashMap<String, String>()
    params.forEach { (name, value) -> if (value != null) fields[name] = value.toString() }
    return tokenService.token(url, fields)
}
