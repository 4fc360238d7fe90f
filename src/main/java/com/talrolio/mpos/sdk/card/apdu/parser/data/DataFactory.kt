/*
 * Processor that wraps response bytes unparsed in RawDataContent and wraps error bytes in a
 * generic ApduError.
 */
package com.talrolio.mpos.sdk.card.apdu.parser.data

import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.response2.RawDataContent

class DataFactory : ApduProcessor {
    override fun parse(bytes: ByteArray): Any = RawDataContent(bytes)

    override fun createError(bytes: ByteArray) = ApduError(bytes)
}
