/*
 * Processor that hands the response bytes to CommandFactory and reports failures as a generic
 * ApduError.
 */
package com.talrolio.mpos.sdk.card.apdu.parser.raw

import com.talrolio.mpos.sdk.card.apdu.command.CommandFactory
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor

class RawFactory : ApduProcessor {
    override fun parse(bytes: ByteArray) = CommandFactory(bytes)
    override fun createError(bytes: ByteArray) = ApduError(bytes)
}
