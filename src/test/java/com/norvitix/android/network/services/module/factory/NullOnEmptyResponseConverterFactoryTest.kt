package com.norvitix.android.network.services.module.factory

import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Answers read as RetrofitModule's services read them: empty bodies give null, others are parsed. */
class NullOnEmptyResponseConverterFactoryTest {

    private val converter = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(NullOnEmptyResponseConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .responseBodyConverter<Any>(Map::class.java, arrayOf())

    /** A body whose length is not known ahead, as a chunked or gzip-compressed answer has. */
    private fun unknownLength(text: String) = Buffer().writeUtf8(text).asResponseBody(null, -1L)

    @Test
    fun bodyOfUnknownLengthIsParsedAndEmptyBodiesAreNull() {
        assertEquals(mapOf("name" to "home"), converter.convert(unknownLength("{\"name\":\"home\"}")))
        assertNull(converter.convert(unknownLength("")))
        assertNull(converter.convert("".toResponseBody()))
    }
}
