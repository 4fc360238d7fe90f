/*
 * Builds a TerminalContext from issuer discretionary data, made of the log entry TLV, the form
 * factor identifier TLV and the TLVs that follow them. It passes no child to ChainedParser, so it
 * ends a parser chain.
 */
package com.talrolio.mpos.sdk.card.apdu.parser.fci

import com.talrolio.mpos.sdk.card.apdu.parsed.TerminalContext
import com.talrolio.mpos.sdk.card.apdu.parser.ChainedParser
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.FORM_FACTOR_IDENTIFIER
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.LOG_ENTRY
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.tlv.getFilteredTlvs

class LogEntryParser : ChainedParser<TerminalContext, Any?>() {

    override fun parse(bytes: ByteArray): TerminalContext {

        // Each of the two tags gets its own filtered pass over the full input, and an absent tag
        // yields the findTlv placeholder.
        val logEntry = bytes.getFilteredTlvs(
            LOG_ENTRY.tag
        ).findTlv(LOG_ENTRY.tag)

        val formFactorIdentifier = bytes.getFilteredTlvs(
            FORM_FACTOR_IDENTIFIER.tag
        ).findTlv(FORM_FACTOR_IDENTIFIER.tag)

        // Remaining TLVs start after the form factor identifier, or after the log entry if it is absent
        val numericContentBytes = bytes.copyOfRange(
            if (formFactorIdentifier.length == 0) logEntry.offsetOf()
            else formFactorIdentifier.offsetOf(),
            bytes.size
        )
        val tlvs = numericContentBytes.getFilteredTlvs()

        return TerminalContext(logEntry, formFactorIdentifier, tlvs)
    }

    companion object {
        /**
         * Returns lastByteIndex for a non-empty TLV and zero for an empty one, so with both TLVs
         * absent the remainder is read from index 0. With no form factor identifier and a log
         * entry whose lastByteIndex is 5, the copy runs from index 5 to the end.
         */
        private fun Tlv.offsetOf() =
            if (length != 0) lastByteIndex else length
    }
}
