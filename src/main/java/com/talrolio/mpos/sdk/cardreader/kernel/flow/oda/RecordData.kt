/*
 * Parses a recovered certificate byte array into fields in declaration order. Every property
 * initializer advances one shared offset, so reordering the declarations would shift the bytes
 * each field gets. All sizes are fixed except the PAN, which is set by panSize, and the remainder.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda

import com.talrolio.mpos.sdk.core.data.SafeIndexBasedExtractor
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.core.extensions.toUnsignedInt
import java.util.concurrent.atomic.AtomicInteger

class RecordData(
    private val byteArray: ByteArray,
    private val safeDataExtractor: SafeIndexBasedExtractor,
    panSize: Int
) : KernelRecoveryService {

    private val offset = AtomicInteger(0)

    /**
     * Reads count bytes starting at the current offset and leaves the offset just after them.
     */
    private fun extractBytes(count: Int) =
        safeDataExtractor.extractDataSafely(
            byteArray,
            offset.getAndAdd(count),
            offset.get()
        )

    override val signatureFormat: ByteArray = extractBytes(1)

    override val certificateFormat: ByteArray = extractBytes(1)

    val panData: ByteArray = extractBytes(panSize)

    val panSequenceNumber: ByteArray = extractBytes(2)

    val expiryDate: ByteArray = extractBytes(3)

    val certificateInfo: ByteArray = extractBytes(1)

    val hashAlgorithm: ByteArray = extractBytes(1)

    val dataLength: ByteArray = extractBytes(1)

    val issuerPKAlgorithm: ByteArray = extractBytes(1)

    // Everything left before the trailing hash (20 bytes) and end tag (1 byte)
    val remainder: ByteArray = extractBytes(byteArray.size - (offset.get() + 21))

    /**
     * The dataLength byte, read unsigned, caps the remainder: 0x30 keeps 48 of 64 bytes, while 64
     * or more keeps it whole.
     */
    val truncatedRemainder = dataLength.first().toUnsignedInt()
        .takeIf { remainder.size > it }?.let {
            remainder.copyOfRange(0, it)
        } ?: remainder

    val hash: ByteArray = extractBytes(20)

    override val endTag: ByteArray = extractBytes(1)

    override fun toString(): String {
        return byteArray.toHexString()
    }

}
