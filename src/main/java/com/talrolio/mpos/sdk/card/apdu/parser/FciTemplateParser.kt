/*
 * Parses an FCI template's bytes into a container holding the DF name TLV and the child parser's
 * result for the proprietary template. Only these two tags are looked up, and parse simply
 * forwards to parseFci.
 */
package com.talrolio.mpos.sdk.card.apdu.parser

import com.talrolio.mpos.sdk.card.apdu.model.ApduResponseContainer
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.DEDICATED_FILE_DF_NAME
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE
import com.talrolio.mpos.sdk.core.extensions.tlv.getFilteredTlvs

class FciTemplateParser<FciTemplateData : Clearable>(
    child: ParseContext<FciTemplateData>
) : ChainedParser<ApduResponseContainer<FciTemplateData>, FciTemplateData>(child) {

    override fun parse(bytes: ByteArray): ApduResponseContainer<FciTemplateData> =
        parseFci(bytes)

    fun parseFci(bytes: ByteArray): ApduResponseContainer<FciTemplateData> {
        val filteredTlvs = bytes.getFilteredTlvs(
            DEDICATED_FILE_DF_NAME.tag,
            FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.tag
        )
        // The DF name always gets a Tlv, because findTlv supplies Tlv(id) when the tag is missing,
        // whereas containedChild stays null when the proprietary template is absent or its content
        // is null.
        return ApduResponseContainer(
            filteredTlvs.findTlv(DEDICATED_FILE_DF_NAME.tag),
            containedChild =
            filteredTlvs
                .find { it.tag == FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.tag }
                ?.content
                ?.let {
                    parseChild(it)
                }
        )
    }
}
