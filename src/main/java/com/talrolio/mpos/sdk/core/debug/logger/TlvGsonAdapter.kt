/*
 * Lets Gson write a Tlv as a one-field object whose "tlv" value is the Tlv's string form. A null
 * Tlv is written with the text "null", because the string template renders null that way.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class TlvGsonAdapter : TypeAdapter<Tlv?>() {

    override fun read(reader: JsonReader): Tlv {
        return Tlv("")
    }

    override fun write(writer: JsonWriter, tlv: Tlv?) {
        writer.apply {
            beginObject()
            name("tlv")
            value("$tlv")
            endObject()
        }
    }
}
