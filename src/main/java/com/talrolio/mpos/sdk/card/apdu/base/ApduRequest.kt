package com.talrolio.mpos.sdk.card.apdu.base

/**
 * A command APDU (ISO 7816-4): the four header bytes CLA INS P1 P2, the data field if any (sent
 * after its length Lc) and the expected answer length Le if any (0 for up to 256 bytes).
 */
class ApduRequest<T : RequestData>(
    val header: ByteArray,
    val commandData: T? = null,
    val ne: Int? = null
) {
    fun toByteArray(): ByteArray {
        val data = commandData?.toByteArray()
        var bytes = header.copyOf()
        if (data != null) {
            bytes += data.size.toByte()
            bytes += data
        }
        if (ne != null) {
            bytes += ne.toByte()
        }
        return bytes
    }
}
