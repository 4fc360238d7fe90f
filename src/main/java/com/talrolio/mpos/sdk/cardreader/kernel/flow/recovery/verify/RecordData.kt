/*
 * Splits recovered bytes into consecutive fields. Each property initializer reads the next bytes
 * from one shared offset, so the declaration order of the properties fixes the record layout.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.verify

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.KernelRecoveryService
import com.talrolio.mpos.sdk.core.data.SafeIndexBasedExtractor
import com.talrolio.mpos.sdk.core.extensions.toHexString
import java.util.concurrent.atomic.AtomicInteger

class RecordData(
    private val recoveredData: ByteArray,
    private val safeDataExtractor: SafeIndexBasedExtractor,
    dataStorageEnabled: Boolean
) : KernelRecoveryService {

    private val readOffset = AtomicInteger(0)

    // hash (20 bytes) plus trailer (1 byte)
    private val headerLength = 21

    private val recordType = readBytes(1)

    private val controlByte = readBytes(1)

    val flagByte = readBytes(1)

    val lengthByte = readBytes(1)

    /**
     * The length byte is read unsigned, so 0x90 gives a 144-byte data spec rather than a negative
     * count.
     */
    val dataSpec = DataSpec(readBytes(lengthByte.first().toInt() and 0xFF), dataStorageEnabled, safeDataExtractor)

    /**
     * The payload takes all bytes between the data spec and the last 21 bytes; for example, a
     * 100-byte record with offset 14 at this point yields 65 payload bytes.
     */
    val payload: ByteArray = readBytes(recoveredData.size - (readOffset.get() + headerLength))

    val hash: ByteArray = readBytes(20)

    private val trailer = readBytes(1)

    override val signatureFormat get() = recordType

    override val certificateFormat get() = controlByte

    override val endTag get() = trailer

    private fun readBytes(readByteCount: Int): ByteArray {
        // getAndAdd returns the old offset as the start, and get then reads the advanced offset as
        // the end.
        return safeDataExtractor.extractDataSafely(recoveredData,
            readOffset.getAndAdd(readByteCount),
            readOffset.get())
    }

    override fun toString(): String {
        return recoveredData.toHexString()
    }
}
