/*
 * When the server answers with HTTP 499 and includes a positive coolDownTime in its JSON body,
 * this pauses the thread running the call and then returns that same response unchanged. The body
 * is buffered and read from a clone, and it is decompressed first when Content-Encoding is gzip,
 * so downstream code can still consume the original body. Any failure while reading or parsing is
 * logged, and the response passes through as it is.
 */
package com.norvitix.android.network.services.module

import com.google.gson.Gson
import com.norvitix.android.network.models.Http499ErrorResponse
import com.belritec.util.Log
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource
import java.nio.charset.Charset

class Http499PolicyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()
        val response = chain.proceed(request)
        if (response.code == 499) {
            try {
                val headers = response.headers
                val responseBody: ResponseBody? = response.body
                val len: Long = responseBody?.contentLength() ?: 0
                val source: BufferedSource? = responseBody?.source()
                val contentType: MediaType? = responseBody?.contentType()
                source?.request(Long.MAX_VALUE) // Buffer the entire body.
                var buffer: Buffer? = source?.buffer

                if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                    var gzippedResponseBody: GzipSource? = null
                    try {
                        gzippedResponseBody = if (buffer != null) {
                            GzipSource(buffer.clone())
                        } else {
                            null
                        }
                        buffer = Buffer()
                        gzippedResponseBody?.let {buffer.writeAll(it)}
                    } catch (e: Exception) {
                        Log.e("Error on un gzip", e)
                    } finally {
                        gzippedResponseBody?.close()
                    }
                }
                var charset: Charset? = contentType?.charset(UTF8)
                if (charset == null) charset = UTF8
                // contentLength is -1 when the length is unknown, so only a body declared as empty
                // is skipped; a body of unknown length is still parsed.
                if (len != 0L) {
                    val body: String? = buffer?.clone()?.readString(charset)
                    val progressDO: Http499ErrorResponse = Gson().fromJson(body, Http499ErrorResponse::class.java)
                    progressDO.coolDownTime?.takeIf { it > 0 }?.let {
                        Log.i("499 delay: $it")
                        // coolDownTime goes straight to Thread.sleep, so it is taken as
                        // milliseconds and blocks this OkHttp thread. For example, 2000 waits two
                        // seconds before the 499 is returned.
                        Thread.sleep(it)
                        return response
                    }
                    Log.i("Got 499 but no delay time")
                }
            } catch (e: Exception) {
                Log.e("Error on get 499 delay", e)
            }
        }
        return response
    }

    companion object {
        private val UTF8: Charset = Charset.forName("UTF-8")
    }
}
