/*
 * Logs failed HTTP calls made through OkHttp. intercept forwards the request unchanged, then
 * passes the response and the start time to logEntries, which asks getLogItem for an entry.
 * getLogItem fills a LogItem only when a response body is present and the status is unsuccessful,
 * packing the code, body and headers into a VolleyError. The entry is written only when LoggerUtil
 * enables logging for its URL, and the original response is returned to the caller.
 */
package com.norvitix.android.network.services.module

import com.android.volley.Request.Method as VolleyMethod
import com.android.volley.VolleyError
import com.norvitix.android.network.LogItem
import com.norvitix.android.network.LoggerUtil
import com.norvitix.android.network.manager.HomeManager
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import com.android.volley.NetworkResponse

class ORLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val logItem = LogItem()
        // The start time is taken before proceed, so the logged duration covers the network call
        // and the reading of the body.
        logItem.requestTime = System.currentTimeMillis()

        val request = chain.request()
        val response = chain.proceed(request)

        logEntries(response, logItem.requestTime)

        return response
    }

    /**
     * Builds a log item from the request (header, body) and the response body.
     * Returns null unless the response was not successful.
     * @param request
     * @param response
     * @param requestTime time the request was started, used for the duration
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun getLogItem(request: Request, response: Response, requestTime: Long): LogItem? {
        val logItem = LogItem()
        logItem.requestTime = requestTime

        logItem.headers = request.headers.toMap()
        // Methods other than the four listed, such as PATCH or HEAD, are recorded as GET.
        logItem.method = when (request.method) {
            "GET" -> VolleyMethod.GET
            "POST" -> VolleyMethod.POST
            "PUT" -> VolleyMethod.PUT
            "DELETE" -> VolleyMethod.DELETE
            else -> VolleyMethod.GET
        }
        logItem.url = request.url.toString();

        val requestBody = request.body
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)

            val charset = Charset.forName("UTF-8")
            val requestBodyString = buffer.readString(charset)
            logItem.jsonBody = requestBodyString;
        }

        val responseBody = response.body
        if (responseBody != null) {
            val source = responseBody.source()
            // Buffers the whole body. Reading from a clone leaves the original buffer unread, so
            // the caller can still consume the body.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer

            val charset = Charset.forName("UTF-8")
            val responseBodyString = buffer.clone().readString(charset)
            logItem.duration = System.currentTimeMillis() - logItem.requestTime
            if (!response.isSuccessful) {
                logItem.setError(VolleyError(NetworkResponse(response.code, responseBodyString.toByteArray(Charsets.UTF_8), response.headers.toMap(), false)))
                logItem.errorText = response.message
                return logItem
            }
        }

        return null
    }

    /**
     * log entries
     * 1. request header, post body
     * 2. response body
     * @param response
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun logEntries(response: Response, requestTime: Long) {
        // The request is taken from the response, so it is the one actually sent after any later
        // interceptors.
        val logItem = getLogItem(response.request, response, requestTime)
        if (logItem == null) {
            return
        }
        if (!LoggerUtil.isLogEnabled(logItem.url))
            return
        val retrievePath: String =
                HomeManager.HomePageApiMethod.RetrieveRegistration.path
        // Passes true only when the URL contains the registration-retrieval path.
        LoggerUtil.log(logItem.getRequestLog(logItem.url.contains(retrievePath)))

    }
}
