/*
 * Builds a Retrofit DeliveryService over an OkHttp client, so no network is touched: the client's
 * only interceptor records the outgoing request and answers 200 with an empty body. The test calls
 * deleteUserDeliveryAddress with an empty request model, then checks the recorded request's
 * method, full URL and serialised body.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.DeleteUserDeliveryAddressRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Deleting a delivery address sends the request body on a DELETE, as the server expects. */
class DeliveryServiceTest {

    @Test
    fun deleteAddressSendsItsBody() {
        var sent: Request? = null
        // The lambda keeps the request in sent and builds its own response instead of calling
        // chain.proceed, so the call never leaves the process.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build()
        val service = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(DeliveryService::class.java)

        // runBlocking returns only after the suspend call ends, so sent has been set by the time
        // the asserts run.
        runBlocking { service.deleteUserDeliveryAddress(DeleteUserDeliveryAddressRequest()) }

        assertEquals("DELETE", sent!!.method)
        assertEquals("http://localhost/api/v3/user/delivery/address", sent!!.url.toString())
        // writeTo copies the request body into an okio Buffer. Gson leaves out null fields by
        // default, so a model with nothing set is expected to give {}.
        assertEquals("{}", Buffer().also { sent!!.body!!.writeTo(it) }.readUtf8())
    }
}
