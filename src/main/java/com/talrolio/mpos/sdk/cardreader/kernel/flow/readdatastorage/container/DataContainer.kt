/*
 * Splits a byte buffer into an 8-byte header and fixed 10-byte DataRecord entries, each part
 * parsed lazily on first access and then cached. Record slices come from each record's own header
 * slice. clear wipes the buffer, its hash and all derived parts, while toByteArray and copyContent
 * return copies.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.container

import com.talrolio.mpos.sdk.core.data.SafeIndexBasedExtractor
import com.talrolio.mpos.sdk.core.emv.ClearableEmvData
import com.talrolio.mpos.sdk.core.extensions.tlv.clear
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

class DataContainer(
    val content: ByteArray,
    val contentHash: ByteArray,
    val safeIndexBasedExtractor: SafeIndexBasedExtractor
) : ClearableEmvData {

    internal val dataOffset = 8
    internal val recordSize = 10

    @get:JvmName("headerValue")
    private val header by unsafeLazy {
        // Empty content skips the extractor and yields an empty header.
        if (content.isNotEmpty()) {
            safeIndexBasedExtractor.extractDataSafely(
                source = content,
                startIndex = 0,
                endIndex = dataOffset
            )
        } else {
            byteArrayOf()
        }
    }

    @get:JvmName("recordsValue")
    private val records by unsafeLazy {
        val list = mutableListOf<DataRecord>()
        if (content.isNotEmpty()) {
            val recordsBytes = safeIndexBasedExtractor.extractDataSafely(
                source = content,
                startIndex = dataOffset,
                endIndex = content.size
            )
            // Only whole records are read. For 30 bytes of content, 22 record bytes give i = 0 and
            // 10, so two records are made and the 2 leftover bytes are dropped; fewer than 10
            // bytes leave the range empty.
            for (i in 0..(recordsBytes.size - recordSize) step recordSize) {
                val recordContent =
                    recordsBytes.copyOfRange(fromIndex = i, toIndex = i + recordSize)
                val record = DataRecord(content = recordContent)
                list.add(record)
            }
        }
        list
    }

    @get:JvmName("recordSlicesValue")
    private val recordSlices by unsafeLazy {
        getRecords().map { record -> record.getHeaderSlice() }
    }

    override fun clear() {
        content.clear()
        contentHash.clear()
        getHeader().clear()
        getRecords().forEach { it.clear() }
        getRecordSlices().forEach { it.clear() }
    }

    override fun toByteArray() = content.copyOf()

    fun copyContent() = content.copyOf()

    fun getHeader(): ByteArray = header

    fun getRecords(): List<DataRecord> = records

    fun getRecordSlices(): List<ByteArray> = recordSlices
}
