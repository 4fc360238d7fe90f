package com.talrolio.mpos.sdk.card.apdu.base

import com.talrolio.mpos.sdk.core.extensions.hexToByteArray

/** The data field of a command APDU. */
interface RequestData {
    fun toByteArray(): ByteArray
}

class ByteCommandData(private val data: ByteArray) : RequestData {
    override fun toByteArray(): ByteArray = data.copyOf()
}

/** Data given as hex, such as an AID. */
class HexStringCommandData(private val hex: String) : RequestData {
    override fun toByteArray(): ByteArray = hex.hexToByteArray()
}

/** Data given as text, such as the PPSE name "2PAY.SYS.DDF01". */
class StringCommandData(private val string: String) : RequestData {
    override fun toByteArray(): ByteArray = string.toByteArray(Charsets.US_ASCII)
}
