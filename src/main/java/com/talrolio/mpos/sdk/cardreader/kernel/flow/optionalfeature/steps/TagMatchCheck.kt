/*
 * Lets the optional-feature chain continue only when the processing-data TLV holds exactly the
 * single byte 0x02 and the card's feature bits have more than three bytes. Otherwise it clears
 * flagsHolder and cancels.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class TagMatchCheck : FlowListener {

    private val expectedTag : Byte = 0x02

    override fun onStep(flow: TransactionFlow) {
        val tlv = flow.processingData().tlv()
        val featureBits = flow.processingData().featureBits()

        val tagContent = tlv?.content
        // Continue only when the content matches and the feature bits are present
        if(tlv != null && tlv.content?.contentEquals(byteArrayOf(expectedTag)) == true && featureBits?.hasFeatureBits == true)
            flow.advanceStep() else {
                flow.processingData().flagsHolder = null
                flow.cancelStep()
            }

    }
}
