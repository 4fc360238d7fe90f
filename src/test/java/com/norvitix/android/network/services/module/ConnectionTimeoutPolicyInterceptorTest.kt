/*
 * Runs a request through an OkHttp client that holds ConnectionTimeoutPolicyInterceptor followed
 * by a recording interceptor. The recording interceptor reads the connect, read and write timeouts
 * on its chain and answers 200 without a network. The test checks that header values replace the
 * client's timeouts and that a POST with no headers gets its own fixed set.
 */
package com.norvitix.android.network.services.module

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The timeouts a request asks for, by header or by the POST default, are the ones its call runs with. */
@RunWith(RobolectricTestRunner::class)
class ConnectionTimeoutPolicyInterceptorTest {

    /** Connect, read and write timeouts that the step after the interceptor sees, as RetrofitModule's client sets it up. */
    private fun timeoutsFor(request: Request): List<Int> {
        var seen = emptyList<Int>()
        // The client's 20000 ms connect and read timeouts are the base the interceptor starts
        // from. The write timeout is left at OkHttp's default.
        val client = OkHttpClient.Builder()
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .addInterceptor(ConnectionTimeoutPolicyInterceptor())
            .addInterceptor { chain ->
                seen = listOf(chain.connectTimeoutMillis(), chain.readTimeoutMillis(), chain.writeTimeoutMillis())
                // Answering here without proceeding keeps the call off the network while the
                // chain's timeouts are still readable.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }
            .build()
        // execute runs both interceptors on this thread, so seen is filled when it returns. close
        // releases the empty response.
        client.newCall(request).execute().close()
        return seen
    }

    @Test
    fun headerTimeoutsAndThePostDefaultReachTheCall() {
        val withHeaders = Request.Builder().url("http://localhost/")
            .header(ConnectionTimeoutPolicyInterceptor.CONNECT_TIMEOUT_MS, "150")
            .header(ConnectionTimeoutPolicyInterceptor.READ_TIMEOUT_MS, "1000")
            .header(ConnectionTimeoutPolicyInterceptor.WRITE_TIMEOUT_MS, "500")
            .build()
        // Header values in milliseconds reach the call unchanged: 150 connect, 1000 read, 500
        // write.
        assertEquals(listOf(150, 1000, 500), timeoutsFor(withHeaders))

        val post = Request.Builder().url("http://localhost/").post("{}".toRequestBody()).build()
        // With no headers, a POST keeps the 20000 connect timeout but gets 30000 for read and
        // 10000 for write. The read value differs from the client's own 20000.
        assertEquals(listOf(20000, 30000, 10000), timeoutsFor(post))
    }
}
