/*
 * Parses record responses. Bytes that start with the template tag byte become
 * ReadRecordResponseContent, and anything else becomes ReadDataResponseContent with the two-byte
 * trailer removed.
 */
package com.talrolio.mpos.sdk.card.apdu.parser.record

import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.readrecord.ReadDataResponseContent
import com.talrolio.mpos.sdk.card.apdu.readrecord.ReadRecordResponseContent
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE
import com.talrolio.mpos.sdk.core.extensions.tlv.dataRegion

class RecordFactory : ApduProcessor {

    private val trailerLength = 2
    private val templateTag: Byte = 0x70

    override fun parse(bytes: ByteArray) =
            if (bytes.isNotEmpty() && bytes.first() == templateTag) {
                // A missing data region becomes an empty array, so the content is never null.
                val content = bytes.dataRegion(READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.tag) ?: byteArrayOf()
                ReadRecordResponseContent(content)
            } else {
                // Inputs of two bytes or fewer are kept whole, so 5 bytes yield the first 3 while
                // 2 bytes stay as they are.
                val content = if (bytes.size > trailerLength) {
                    bytes.copyOfRange(0, bytes.size - trailerLength)
                } else bytes
                ReadDataResponseContent(content)
            }

    override fun createError(bytes: ByteArray) = ReadRecordError(bytes)
}
