/*
 * Carries the processing data and the filtered card TLVs through the TVR validation steps. Those
 * steps read single tags through findTlv and reach the processing options through kernelInput.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

class TvrValidationContext(private val processingData: ProcessingData,
                           private val tlvs: List<Tlv>) {

    /**
     * Read once when the context is built, and left out of equals and hashCode.
     */
    internal val kernelInput = processingData.processingOptions()

    override fun toString() = toJSONString()

    // Falls back to an empty TLV when the tag was not returned by the card
    fun findTlv(tag: String) = tlvs.firstOrNull { it.tag == tag } ?: Tlv(tag = tag)

    override fun hashCode(): Int {
        var result = processingData.hashCode()
        result = 31 * result + tlvs.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TvrValidationContext) return false

        if (processingData != other.processingData) return false
        if (tlvs != other.tlvs) return false
        return true
    }
}
