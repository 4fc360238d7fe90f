/*
 * Lets Gson write a byte array as a single hex string rather than a JSON array of numbers. A null
 * array is written as JSON null, and a null writer writes nothing.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class ByteArrayGsonAdapter : TypeAdapter<ByteArray?>() {
    override fun write(out: JsonWriter?, value: ByteArray?) {
        out?.value(value?.toHexString())
    }

    override fun read(reader: JsonReader): ByteArray {
        return ByteArray(0)
    }
}
