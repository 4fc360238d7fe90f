/*
 * Reads application-level TLVs from a byte array into an ApduResponse3 and hands the issuer
 * discretionary data's content to the child parser, which produces a TerminalContext. Every field
 * except terminalContext is filled through findTlv, so a missing tag gives the placeholder Tlv(id)
 * rather than null.
 */
package com.talrolio.mpos.sdk.card.apdu.parser.fci

import com.talrolio.mpos.sdk.card.apdu.parsed.ApduResponse3
import com.talrolio.mpos.sdk.card.apdu.model.ApplicationInfo2
import com.talrolio.mpos.sdk.card.apdu.parsed.TerminalContext
import com.talrolio.mpos.sdk.card.apdu.parser.ChainedParser
import com.talrolio.mpos.sdk.card.apdu.parser.ParseContext
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.APPLICATION_LABEL
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.APPLICATION_PREFERRED_NAME
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.APPLICATION_PRIORITY_INDICATOR
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.ISSUER_CODE_TABLE_INDEX
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.LANGUAGE_PREFERENCE
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL
import com.talrolio.mpos.sdk.core.extensions.tlv.getFilteredTlvs

class ApplicationParser(
    child: ParseContext<TerminalContext>
) : ChainedParser<ApduResponse3, TerminalContext>(child) {

    override fun parse(bytes: ByteArray): ApduResponse3 {
        // findTlv below only searches the list returned here, so any tag read further down must
        // also be named in this call.
        val filteredTlvs = bytes.getFilteredTlvs(
            APPLICATION_LABEL.tag,
            APPLICATION_PRIORITY_INDICATOR.tag,
            PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.tag,
            LANGUAGE_PREFERENCE.tag,
            ISSUER_CODE_TABLE_INDEX.tag,
            APPLICATION_PREFERRED_NAME.tag,
            FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.tag
        )
        // The application label and priority indicator are grouped into ApplicationInfo2, while
        // the other TLVs sit directly on the response.
        return ApduResponse3(
            applicationInfo = ApplicationInfo2(
                applicationLabel = filteredTlvs.findTlv(APPLICATION_LABEL.tag),
                applicationPriorityIndicator = filteredTlvs.findTlv(
                    APPLICATION_PRIORITY_INDICATOR.tag
                )
            ),
            pdol = filteredTlvs.findTlv(PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.tag),
            languagePreference = filteredTlvs.findTlv(
                LANGUAGE_PREFERENCE.tag
            ),
            issuerCodeTableIndex = filteredTlvs.findTlv(
                ISSUER_CODE_TABLE_INDEX.tag
            ),
            applicationPreferredName = filteredTlvs.findTlv(
                APPLICATION_PREFERRED_NAME.tag
            ),
            terminalContext =
            filteredTlvs.findTlv(FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.tag)
                .content
                ?.let {
                    parseChild(it)
                }
        )
    }
}
