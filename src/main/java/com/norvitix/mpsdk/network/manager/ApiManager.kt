/*
 * Turns request calls from the React Native bridge or from native code into Retrofit calls,
 * choosing the HTTP verb from an integer method code. The ReadableMap overload converts body and
 * headers to HashMaps, may add an SDK user-agent header, and passes them to the HashMap overload.
 * That overload removes the "version" header, picks the matching ApiService call and builds a
 * fresh Retrofit client for that call. The client pins certificates outside staging, reuses one
 * disk cache held by this instance, and applies the given timeout.
 */
package com.norvitix.mpsdk.network.manager

import android.content.Context
import com.facebook.react.bridge.ReadableMap
import com.norvitix.mpsdk.MPSDK
import com.norvitix.mpsdk.R
import com.norvitix.mpsdk.enums.EnvironmentEnum
import com.norvitix.mpsdk.network.ApiConstants
import com.norvitix.mpsdk.network.NorvitixHostnameVerifier
import com.norvitix.mpsdk.reactmodule.APIMethod
import com.norvitix.mpsdk.utils.ReactNativeUtil
import com.norvitix.mpsdk.utils.retrofit.ProxyRetrofitQueryMap
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The private constructor means callers must go through getInstance.
 */
class ApiManager private constructor() {
    // Lazily created singleton
    companion object {
        private var instance: ApiManager? = null
        @JvmStatic
        fun getInstance(): ApiManager = instance ?: synchronized(ApiManager::class.java) {
            instance ?: ApiManager().also { instance = it }
        }
    }

    suspend fun request(context: Context,
                        url: String,
                        method: Int,
                        body: ReadableMap?,
                        headers: ReadableMap?,
                        timeout: Long = 30000,
                        requestBodyMap: HashMap<String, RequestBody>? = null
    ): Response<ResponseBody> {
        // Both maps are converted before the version check so the added header lands in the
        // converted map, not the ReadableMap.
        val params = ReactNativeUtil.getInstance().readableMapToHashMap(body)
        val headerHashMap = ReactNativeUtil.getInstance().readableMapToHashMap(headers)

        // Get Native module version name from headers
        val mpSdkVersion = headers?.getString("mpSdkVersion")
        // Added only when mpSdkVersion is set and non-empty. For example, "1.2.3" gives
        // "NorviTix_Android_MPSDK/1.2.3", overwriting any header already under that key.
        if (!mpSdkVersion.isNullOrEmpty()) {
            headerHashMap["X-OR-SDK-User-Agent"] = "NorviTix_Android_MPSDK/$mpSdkVersion"
        }

        // The casts are unchecked and only restate the generic type for the HashMap overload.
        return request(context, url, method, params as HashMap<String, Any>, headerHashMap as HashMap<String, Any>, timeout, requestBodyMap)
    }

    suspend fun request(context: Context,
                        url: String,
                        method: Int,
                        body: HashMap<String, Any>,
                        headers: HashMap<String, Any>,
                        timeout: Long = 30000,
                        requestBodyMap: HashMap<String, RequestBody>? = null
    ): Response<ResponseBody> {

        // The caller's map is changed in place, so a map passed here loses its "version" key after
        // the call.
        headers.remove("version")

        // Any code outside the five APIMethod values throws an Error rather than returning a
        // response.
        return when (method) {
            // get
            APIMethod.APIMethodGet.code -> {
                val api = createService(context, timeout)
                // For GET and DELETE the body is sent as query parameters, not as a request body.
                api.get(url, ProxyRetrofitQueryMap(body), headers)
            }
            // post
            APIMethod.APIMethodPost.code -> {

                // The header name is matched ignoring case and the first match wins. A missing
                // header gives "", which sends the request through api.post. A non-String value
                // throws ClassCastException.
                val contentType = run {
                    headers.forEach {
                        if (it.key.equals("Content-Type", true)) {
                            return@run it.value as String
                        }
                    }

                    ""
                }

                // A substring test, so "application/x-www-form-urlencoded; charset=UTF-8" still
                // takes the form path.
                if (contentType.contains("application/x-www-form-urlencoded", true)) {
                    val api = createService(context, timeout)
                    api.postWithFormUrlEncoded(url, body, headers)
                } else {
                    val api = createService(context, timeout)
                    api.post(url, body, headers)
                }
            }
            // put
            APIMethod.APIMethodPut.code -> {
                val api = createService(context, timeout)
                api.put(url, body, headers)
            }
            // delete
            APIMethod.APIMethodDelete.code -> {
                val api = createService(context, timeout)
                api.delete(url, ProxyRetrofitQueryMap(body), headers)
            }
            // upload
            APIMethod.APIMethodUpload.code -> {
                // Upload needs the multipart parts. An Error is thrown otherwise, which handlers
                // catching only Exception will not intercept.
                if (requestBodyMap != null) {
                    val api = createService(context, timeout)
                    api.upload(url, requestBodyMap, headers)
                } else {
                    throw Error("request body null")
                }
            }
            else -> throw Error("unsupported method: $method")
        }
    }

    /**
     * Each request builds a new OkHttpClient and Retrofit, so the timeout can differ per call.
     * Only the cache is shared.
     */
    private fun createService(context: Context, timeout: Long): ApiService {
        return createRetrofit(context, timeout).create(ApiService::class.java)
    }

    private fun createRetrofit(context: Context, timeout: Long): Retrofit {
        val httpClientBuilder = OkHttpClient.Builder()
        val envEnum = MPSDK.getInstance().getEnvironment()

        // Certificate Pinning except for staging
        if (envEnum != EnvironmentEnum.Staging) {
            // The map is keyed by hostname. Every hash in a host's list is added for that host,
            // and an empty map leaves pinning off.
            val certPins = ApiConstants.OR_CERT_PINS
            if (certPins.isNotEmpty()) {
                val certificatePinner: CertificatePinner
                val builder = CertificatePinner.Builder()

                // Produce the builder
                for ((key, value) in certPins) {
                    for (theSha in value) {
                        builder.add(key, theSha)
                    }
                }
                certificatePinner = builder.build()
                httpClientBuilder.certificatePinner(certificatePinner)
            }
        }

        val cacheSize = (30 * 1024 * 1024).toLong() // 30 MiB
        // Locking on this makes concurrent first requests create a single Cache, so two Cache
        // objects never use the same cacheDir.
        val cache = synchronized(this) {
            sharedCache ?: Cache(context.cacheDir, cacheSize).also { sharedCache = it }
        }

        // Establish the connection and set the Host Name Verifier
        httpClientBuilder.cache(cache)
                .connectionSpecs(arrayListOf(ConnectionSpec.MODERN_TLS))
                .followRedirects(false)
                .retryOnConnectionFailure(false)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .hostnameVerifier(NorvitixHostnameVerifier.getInstance())
                .addInterceptor(ApiManagerInterceptor(context))

        // The base URL comes from a string resource, so it is fixed per build and not chosen by
        // envEnum.
        return Retrofit.Builder()
                .baseUrl(context.getString(R.string.norvitix_api_domain))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build()
    }

    /**
     * Holds the cache after the first createRetrofit call. It stays null until then.
     */
    private var sharedCache: Cache? = null

    fun fail() {}
}
