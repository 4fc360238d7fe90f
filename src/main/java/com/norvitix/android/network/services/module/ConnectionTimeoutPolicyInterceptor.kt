/*
 * Lets a single request override OkHttp's connect, read and write timeouts by carrying marker
 * headers whose values are milliseconds. The interceptor reads each header and builds an adjusted
 * chain. It then strips the markers so they never reach the server, and proceeds. POST requests
 * without a usable read-timeout header get a 30-second read timeout.
 */
package com.norvitix.android.network.services.module

import com.belritec.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class ConnectionTimeoutPolicyInterceptor : Interceptor {

    /**
     * Custom timeout header strings
     * > usage: Add header to Request.Builder:
     * ```
     * // set connectTimeout 150ms, withReadTimeout 1000ms, withWriteTimeout 500ms
     *   request[CONNECT_TIMEOUT_MS] = "150"
     *   request[READ_TIMEOUT_MS] = "1000"
     *   request[WRITE_TIMEOUT_MS] = "500"
     * // Chain<RealIntrceptorChain> has implemented [withConnectTimeout] [withReadTimeout] [withWriteTimeout] method
     *
     * ```
     */
    companion object {
        /**
         * Fallback read timeout in milliseconds, applied only to POST requests that lack a usable
         * READ_TIMEOUT_MS header.
         */
        private const val READ_TIMEOUT_MS_POST = 30 * 1000 //30s

        const val CONNECT_TIMEOUT_MS = "CONNECT_TIMEOUT_MS"
        const val READ_TIMEOUT_MS = "READ_TIMEOUT_MS"
        const val WRITE_TIMEOUT_MS = "WRITE_TIMEOUT_MS"
    }

    /**
     * Each withXTimeout call returns a new chain, so timedChain is reassigned every time and the
     * last chain built is the one that proceeds. A header value that is not an integer, such as
     * "1.5s", is ignored as if it were absent. For a POST, READ_TIMEOUT_MS "abc" therefore falls
     * back to 30000.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var timedChain = chain
        // connectTimeout
        request.header(CONNECT_TIMEOUT_MS)?.toIntOrNull()?.let { newTimeout ->
            Log.d("Set connectTimeout: $newTimeout")
            timedChain = timedChain.withConnectTimeout(newTimeout, TimeUnit.MILLISECONDS)
        }

        // readTimeout
        (request.header(READ_TIMEOUT_MS)?.toIntOrNull()
            // If not set, provide default timeout
            ?: if (request.method.equals("POST", ignoreCase = true)) READ_TIMEOUT_MS_POST else null
            )?.let { newTimeout ->
                Log.d("Set readTimeout: $newTimeout")
                timedChain = timedChain.withReadTimeout(newTimeout, TimeUnit.MILLISECONDS)
            }

        // writeTimeout
        request.header(WRITE_TIMEOUT_MS)?.toIntOrNull()?.let { newTimeout ->
            Log.d("Set writeTimeout: $newTimeout")
            timedChain = timedChain.withWriteTimeout(newTimeout, TimeUnit.MILLISECONDS)
        }

        // Remove custom header
        val cleaned = request.newBuilder()
            .removeHeader(CONNECT_TIMEOUT_MS)
            .removeHeader(READ_TIMEOUT_MS)
            .removeHeader(WRITE_TIMEOUT_MS)
            .build()
        return timedChain.proceed(cleaned)
    }
}
