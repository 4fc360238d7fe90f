package com.talrolio.mpos.sdk.cardreader.kernel.flow.processing.pair

import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.transaction.processing.CombinationStatus

/**
 * Pairs an APDU command response with the combination status of the processing data.
 *
 * @param apdu APDU command response
 * @param processingData combination status taken from the processing data
 */
internal class ApduProcessingPair(@JvmField val apdu: ApduResponseImpl, @JvmField val processingData: CombinationStatus) {
    /**
     * Renders the pair through the shared toJSONString extension rather than a field list.
     */
    override fun toString(): String = toJSONString()
    /**
     * Mixes both fields with the usual 31 multiplier, so pairs that are equal always share a hash
     * code.
     */
    override fun hashCode(): Int = (31 * apdu.hashCode()) + processingData.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ApduProcessingPair) {
            // Both the APDU response and the combination status must match.
            if (this.apdu == other.apdu && this.processingData == other.processingData) return true
        }
        return false
    }
}
