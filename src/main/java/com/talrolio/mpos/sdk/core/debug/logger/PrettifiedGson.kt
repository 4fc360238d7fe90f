/*
 * Holds one shared, lazily built Gson that pretty-prints, leaves HTML characters unescaped and
 * uses the custom adapters for ByteArray, Tlv and ByteInfo. Extra adapters are added to the shared
 * builder. The Gson itself is built on the first gsonInstance call and then cached.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import java.lang.reflect.Type

object PrettifiedGson {

    private val gsonBuilderInstance: GsonBuilder = GsonBuilder()
        .disableHtmlEscaping()
        .registerTypeAdapter(ByteInfo::class.java, ByteInfoGsonAdapter())
        .registerTypeAdapter(Tlv::class.java, TlvGsonAdapter())
        .registerTypeAdapter(ByteArray::class.java, ByteArrayGsonAdapter())
        .setPrettyPrinting()

    /**
     * Call this before the first gsonInstance call, because the cached Gson does not pick up
     * adapters registered later.
     */
    fun <T> registerTypeAdapter(type: Type, typeAdapter: TypeAdapter<T>) {
        gsonBuilderInstance.registerTypeAdapter(type, typeAdapter)
    }

    private var gson: Gson? = null

    fun gsonInstance(): Gson {
        return gson ?: gsonBuilderInstance.create().also {
            gson = it
        }
    }
}
