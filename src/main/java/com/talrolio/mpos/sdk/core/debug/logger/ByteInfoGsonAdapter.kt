/*
 * Lets Gson write a ByteInfo as a one-field JSON object holding the ByteInfo's own toString text
 * under the key "byteInfo". The pretty printer therefore shows that string form instead of
 * reflected fields.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class ByteInfoGsonAdapter : TypeAdapter<ByteInfo>() {
    private val byteInfoFieldName = "byteInfo"

    override fun read(reader: JsonReader): ByteInfo {
        return ByteInfo(booleanArrayOf())
    }

    override fun write(writer: JsonWriter, byteInfo: ByteInfo) {
        writer.apply {
            beginObject()
            name(byteInfoFieldName)
            value(byteInfo.toString())
            endObject()
        }
    }
}
