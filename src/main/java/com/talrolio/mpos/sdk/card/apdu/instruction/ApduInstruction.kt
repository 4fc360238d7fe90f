package com.talrolio.mpos.sdk.card.apdu.instruction

/**
 * The commands the kernel sends (EMV Book 1 and 3, ISO 7816-4), as class and instruction byte.
 * toHeader adds P1 and P2; for READ RECORD its two arguments are the SFI and the record number,
 * which go into P2 ((SFI << 3) | 4) and P1.
 */
enum class ApduInstruction(private val cla: Int, private val ins: Int) {
    SELECT(0x00, 0xA4),
    GET_PROCESSING_OPTIONS(0x80, 0xA8),
    RESUME_GET_PROCESSING_OPTIONS(0x80, 0xA8),
    DATA_GET_PROCESSING_OPTIONS(0x80, 0xA8),
    READ_RECORD(0x00, 0xB2) {
        override fun toHeader(p1: Int, p2: Int): ByteArray = header(p2, (p1 shl 3) or 0x04)
    },
    GET_DATA(0x80, 0xCA),
    PUT_DATA(0x80, 0xDA);

    open fun toHeader(p1: Int = 0, p2: Int = 0): ByteArray = header(p1, p2)

    protected fun header(p1: Int, p2: Int): ByteArray =
        byteArrayOf(cla.toByte(), ins.toByte(), p1.toByte(), p2.toByte())
}
