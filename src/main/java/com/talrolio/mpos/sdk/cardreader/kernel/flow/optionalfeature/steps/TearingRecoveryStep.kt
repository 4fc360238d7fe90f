/*
 * Marks tearing recovery as requested when the candidate supports it and the card's feature bits
 * carry the tearing-recovery flag, then always advances.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps

import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class TearingRecoveryStep : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val optionalFeature = flow.getData() as OptionalFeatureData
        (flow.getData() as OptionalFeatureData).toString()
        if(optionalFeature.tearingRecoverySupported) {
            val featureBits = flow.processingData().featureBits()
            // A null FeatureBits fails the == true check, so the request flag is left as it was
            // rather than set to false.
            if(featureBits?.tearingRecoveryFlag == true) {
                flow.processingData().tearingRecoveryRequested = true
            }
        }
        flow.advanceStep()
    }
}
