/*
 * Sends one HTTP request for a mini app and reports the outcome through callbacks. The subclass
 * supplies the method, URL, headers, body map and multipart parts. execute switches to
 * Dispatchers.IO and builds a new OkHttp client with the configured timeout and hostname verifier.
 * It then shapes the request for its method through withQuery or toJson and hands the response
 * body, or any failure, to onSuccess or onFailure on that IO thread.
 */
package com.norvitix.mpsdk.reactmodule

import com.facebook.react.bridge.ReadableMap
import com.norvitix.mpsdk.network.NorvitixHostnameVerifier
import com.norvitix.mpsdk.utils.ReactNativeUtil
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * One HTTP call a mini app asks for: the subclass gives method, URL, headers and body (sent as
 * query parameters for GET and DELETE, as JSON for POST and PUT, as multipart parts for uploads)
 * and receives the body of a 2xx answer, or the failure. timeout is in milliseconds.
 */
abstract class APIAction(private val timeout: Double = 30000.0) {
    abstract fun getMethod(): APIMethod

    abstract fun getHttpHeader(): HashMap<String, String?>?

    abstract fun getUrl(): String

    abstract fun getBody(): ReadableMap?

    abstract fun onSuccess(response: ResponseBody)

    abstract fun onFailure(throwable: Throwable)

    abstract fun getRequestBodyMap(): HashMap<String, RequestBody>?

    suspend fun execute() = withContext(Dispatchers.IO) {
        try {
            // callTimeout bounds the whole call, from connecting through reading the body; the
            // Double is truncated, so 1500.9 becomes 1500 ms.
            val client = OkHttpClient.Builder()
                .callTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .hostnameVerifier(NorvitixHostnameVerifier.getInstance())
                .build()
            val params = ReactNativeUtil.getInstance().readableMapToHashMap(getBody())
            val builder = Request.Builder()
            // Null header values are dropped, and header() replaces an earlier value of the same
            // name.
            getHttpHeader()?.forEach { (name, value) -> if (value != null) builder.header(name, value) }
            when (getMethod()) {
                APIMethod.APIMethodGet -> builder.url(withQuery(params)).get()
                APIMethod.APIMethodDelete -> builder.url(withQuery(params)).delete()
                APIMethod.APIMethodPost -> builder.url(getUrl()).post(toJson(params))
                APIMethod.APIMethodPut -> builder.url(getUrl()).put(toJson(params))
                APIMethod.APIMethodUpload -> {
                    val parts = MultipartBody.Builder().setType(MultipartBody.FORM)
                    // Each part carries only a form-data name and no filename; its content type
                    // comes from the RequestBody.
                    getRequestBodyMap()?.forEach { (name, body) ->
                        parts.addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"$name\""), body)
                    }
                    // With no parts, MultipartBody.Builder.build throws IllegalStateException,
                    // which the catch below turns into onFailure.
                    builder.url(getUrl()).post(parts.build())
                }
            }
            // use closes the response when the block ends, so onSuccess has to read the body
            // before it returns.
            client.newCall(builder.build()).execute().use { response ->
                val body = response.body
                if (response.isSuccessful && body != null) {
                    onSuccess(body)
                } else {
                    // A non-2xx answer becomes an IOException naming the code, for example "HTTP
                    // 404", and the body is not passed on.
                    onFailure(IOException("HTTP " + response.code))
                }
            }
        } catch (throwable: Throwable) {
            // Also reached by a malformed URL, a network error, a timeout, or an exception thrown
            // inside onSuccess.
            onFailure(throwable)
        }
    }

    private fun withQuery(params: HashMap<String, Any?>): String {
        val url = getUrl().toHttpUrl().newBuilder()
        params.forEach { (name, value) ->
            if (value is Collection<*>) {
                // A list value repeats the parameter: {id: [1, 2]} appends id=1&id=2, and a null
                // element adds the bare name id.
                value.forEach { url.addQueryParameter(name, it?.toString()) }
            } else if (value != null) {
                // Null scalar values are skipped, and query parameters already in the URL stay
                // ahead of the appended ones.
                url.addQueryParameter(name, value.toString())
            }
        }
        return url.build().toString()
    }

    /**
     * Gson leaves out null-valued entries by default, so {a: null, b: 1} is sent as {"b":1}.
     */
    private fun toJson(params: HashMap<String, Any?>): RequestBody =
        Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}
