/*
 * Turns a SELECT response into SelectPPSEResponseContent by locating the FCI template region and
 * delegating its parsing to the injected FciTemplateParser. A response without that region yields
 * content with null FCI data rather than an error. Failed responses are wrapped as SelectApduError
 * carrying the raw bytes.
 */
package com.talrolio.mpos.sdk.card.apdu.parser.response

import com.talrolio.mpos.sdk.card.apdu.model.FciIssuerData
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.parser.FciTemplateParser
import com.talrolio.mpos.sdk.card.apdu.selectppse.SelectPPSEResponseContent
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.*
import com.talrolio.mpos.sdk.core.extensions.tlv.dataRegion

internal class SelectResponseParser constructor(private val resultHandler: FciTemplateParser<FciIssuerData>) : ApduProcessor {
    override fun parse(bs: ByteArray): Any {
        val fciTemplate = bs.dataRegion(FILE_CONTROL_INFORMATION_FCI_TEMPLATE.tag)
        val fciData = fciTemplate?.let(resultHandler::parseFci)
        return SelectPPSEResponseContent(fciData)
    }

    /**
     * Keeps the unparsed response bytes inside the error.
     */
    override fun createError(bs: ByteArray): ApduError = SelectApduError(bs)

}
