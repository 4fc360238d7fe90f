package com.norvitix.android.network.services.module

import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * @className SocketTimeoutInterceptor
 *
 * @description Socket timeout interceptor for controlling common issues around time outs and handling
 * in building response object.
 *
 */
class SocketTimeoutInterceptor : Interceptor {

    companion object {
        const val HTTP_REQUEST_TIMEOUT = 408
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request: Request = chain.request()
        return try {
            val response: okhttp3.Response = chain.proceed(request)
            // bytes() reads the whole body into memory and consumes it, so a new body is built
            // from the bytes for later readers.
            val strBody = response.body?.bytes()
            response.newBuilder()
                .body(strBody?.let { it.toResponseBody(response.body?.contentType()) })
                .build()
        } catch (exception: SocketTimeoutException) {
            // Only a socket timeout becomes a synthetic 408 response, which callers see as
            // unsuccessful. Other IOExceptions still propagate.
            okhttp3.Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(HTTP_REQUEST_TIMEOUT) // you could add your own in the right range
                .message(exception.message?.let { it } ?: "Unable to reach server")
                .body("{$exception}".toResponseBody(null))
                .build()
        }
    }
}
