package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda

/**
 * Data recovered from a certificate or signature with a public key (EMV Book 2, 5.3 and 6.3):
 * it starts with the header (6A) and the format byte and ends with the trailer (BC).
 */
interface KernelRecoveryService {
    val signatureFormat: ByteArray
    val certificateFormat: ByteArray
    val endTag: ByteArray
}
