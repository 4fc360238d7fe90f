/*
 * Marks extended logging as requested when the candidate supports it and the card's feature bits
 * carry the extended-logging flag, then always advances. A missing FeatureBits leaves the flag
 * unset.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps

import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class LoggingStep : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val dataFactory =
                flow.getData() as OptionalFeatureData
        if (dataFactory.extendedLoggingSupported) {
            val featureBits = flow.processingData().featureBits()
            if (featureBits?.extendedLoggingFlag == true) {
                flow.processingData().loggingRequested = true
            }
        }
        flow.advanceStep()
    }
}
