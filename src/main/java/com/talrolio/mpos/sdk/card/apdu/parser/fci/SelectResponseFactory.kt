/*
 * Turns a SELECT response into SelectApplicationResponseContent by taking the FCI template's data
 * region and running it through the supplied FciTemplateParser. Errors are reported as
 * SelectApduError.
 */
package com.talrolio.mpos.sdk.card.apdu.parser.fci

import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.talrolio.mpos.sdk.card.apdu.parsed.ApduResponse3
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.parser.FciTemplateParser
import com.talrolio.mpos.sdk.card.apdu.selectapplication.SelectApplicationResponseContent
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.FILE_CONTROL_INFORMATION_FCI_TEMPLATE
import com.talrolio.mpos.sdk.core.extensions.tlv.dataRegion

class SelectResponseFactory(private val parser: FciTemplateParser<ApduResponse3>) : ApduProcessor {

    override fun parse(bytes: ByteArray) = parseSelect(bytes)

    override fun createError(bytes: ByteArray) = SelectApduError(bytes)

    fun parseSelect(bytes: ByteArray): SelectApplicationResponseContent {
        val dataRegion = bytes.dataRegion(FILE_CONTROL_INFORMATION_FCI_TEMPLATE.tag)
        // When no data region is found for the FCI template tag, the parser is not called and the
        // content is null.
        val content = dataRegion?.let { parser.parseFci(it) }
        return SelectApplicationResponseContent(content)
    }
}
