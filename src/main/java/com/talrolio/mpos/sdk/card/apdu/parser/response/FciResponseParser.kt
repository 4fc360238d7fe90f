/*
 * Extracts the FCI issuer discretionary data from a response and hands its content to the child
 * parser in the chain to build the application list. If that tag has no content, the child is not
 * called and the result holds a null list.
 */
package com.talrolio.mpos.sdk.card.apdu.parser.response

import com.talrolio.mpos.sdk.card.apdu.model.ApplicationList
import com.talrolio.mpos.sdk.card.apdu.model.FciIssuerData
import com.talrolio.mpos.sdk.card.apdu.parser.ChainedParser
import com.talrolio.mpos.sdk.card.apdu.parser.ParseContext
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.*
import com.talrolio.mpos.sdk.core.extensions.tlv.getFilteredTlvs

internal class FciResponseParser(parseContext: ParseContext<Any?>) : ChainedParser<FciIssuerData, Any?>(parseContext) {
    override fun parse(bs: ByteArray): FciIssuerData {
        val filteredTlvList = bs.getFilteredTlvs(
            FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.tag)

        val fciIssuerDiscretionaryDataContent = filteredTlvList
            .findTlv(FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.tag)
            .content
        val applicationList = fciIssuerDiscretionaryDataContent?.let {
            // The child must return an ApplicationList or null, otherwise this cast throws
            // ClassCastException.
            parseChild(it) as ApplicationList?
        }
        return FciIssuerData(applicationList)
    }
}
