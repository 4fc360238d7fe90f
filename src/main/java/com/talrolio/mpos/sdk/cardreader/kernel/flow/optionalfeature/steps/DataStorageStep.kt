/*
 * Marks data storage as requested only when both the candidate and the card's feature bits support
 * it, then always advances.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps

import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class DataStorageStep : FlowListener {
    override fun onStep(flow: TransactionFlow) {

        // The cast throws if the flow's data is not OptionalFeatureData, so this step must run in
        // the child flow that OptionalFeatureDataFactory feeds.
        val dataFactory =
                flow.getData() as OptionalFeatureData
        if (dataFactory.dataStorageSupported) {
            val featureBits = flow.processingData().featureBits()
            // A null FeatureBits counts as unsupported, and the flag is never reset to false here.
            if (featureBits?.dataStorageSupported == true) {
                flow.processingData().dataStorageRequested = true
                val dsLength = flow.processingData().featureBits()?.dataStorageLength
            }
        }
        flow.advanceStep()
    }
}
