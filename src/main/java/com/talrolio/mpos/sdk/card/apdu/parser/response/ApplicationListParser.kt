/*
 * Turns a run of application templates into an ApplicationList, one entry per template, numbered
 * from 0 in the order found. The public parse method starts a recursive walk: each step takes the
 * first application template region, pulls the ADF name, label, priority indicator, kernel ID and
 * extended selection TLVs from it, and appends one ApduResponse2. It then recurses on the bytes
 * after that region. A missing priority indicator is replaced by a fixed default TLV, so every
 * entry carries a priority.
 */
package com.talrolio.mpos.sdk.card.apdu.parser.response

import com.talrolio.mpos.sdk.card.apdu.model.ApduResponse2
import com.talrolio.mpos.sdk.card.apdu.model.ApplicationInfo2
import com.talrolio.mpos.sdk.card.apdu.model.ApplicationList
import com.talrolio.mpos.sdk.card.apdu.parser.ChainedParser
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.*
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.tlv.dataRegion
import com.talrolio.mpos.sdk.core.extensions.tlv.getFilteredTlvs

internal class ApplicationListParser : ChainedParser<Any, Any?>() {
    private val priorityIndicatorHex = "0F"
    /**
     * Number of bytes skipped past the end of a template region before the next template is
     * searched for.
     */
    private val skipLength: Int = 1
    // Used when the card does not supply an application priority indicator
    private val defaultPriorityTlv = Tlv(APPLICATION_PRIORITY_INDICATOR.tag,priorityIndicatorHex.hexToByteArray())

    /**
     * Returns an ApplicationList that is empty if no application template is found at the start of
     * the walk.
     */
    override fun parse(bs: ByteArray): Any {
        val result = mutableListOf<ApduResponse2>()
        collectApplications(bs, result, 0)
        return ApplicationList(result)
    }

    /**
     * Appends one entry per recursion level into the shared accumulator; stops once no template
     * region is found or no bytes remain after the skip.
     */
    private fun collectApplications(data: ByteArray, accumulator: MutableList<ApduResponse2>, applicationIndex: Int) {
        data.dataRegion(APPLICATION_TEMPLATE.tag)?.let { appTemplateRegion ->
            val appInfo = appTemplateRegion.getFilteredTlvs(APPLICATION_DEDICATED_FILE_ADF_NAME.tag,
                APPLICATION_LABEL.tag,
                APPLICATION_PRIORITY_INDICATOR.tag,
                KERNEL_ID.tag,
                EXTENDED_SELECTION.tag)
            val adfName = appInfo.findTlv(APPLICATION_DEDICATED_FILE_ADF_NAME.tag)
            val label = appInfo.findTlv(APPLICATION_LABEL.tag)
            // Only the content is checked: a priority TLV with null content is swapped for
            // defaultPriorityTlv.
            val priority = appInfo.findTlv(APPLICATION_PRIORITY_INDICATOR.tag).let {
                if (it.content != null){
                    it
                }else defaultPriorityTlv
            }
            val appicationInfo = ApplicationInfo2(label,priority)
            val kernelId = appInfo.findTlv(KERNEL_ID.tag)
            val extendedSelection = appInfo.findTlv(EXTENDED_SELECTION.tag)
            accumulator += ApduResponse2(adfName, appicationInfo, kernelId, extendedSelection,applicationIndex)
            // More data left: continue with the following application template
            if(data.size > appTemplateRegion.size + skipLength) {
                // The next slice starts region size plus skipLength bytes in; for example, 40
                // bytes of data with an 18-byte region continue with the 21 bytes at offsets 19 to
                // 39, while 19 bytes of data would stop here.
                collectApplications(data.copyOfRange(appTemplateRegion.size + skipLength, data.size), accumulator, applicationIndex +1)
            }
        }

    }


}
