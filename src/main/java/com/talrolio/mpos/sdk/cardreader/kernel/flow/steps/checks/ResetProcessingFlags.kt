/*
 * First step of the read chain: it clears cardDataRead, onlineRequested and authorizationStarted
 * on processingData and always advances, so these flags are false even when a later check stops
 * the chain.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/**
 * 1. reset processing flags
 */
class ResetProcessingFlags: FlowListener {
    override fun onStep(flow: TransactionFlow) {

        flow.processingData.run {
            cardDataRead = false
            onlineRequested = false
            authorizationStarted = false
        }
        flow.advanceStep()
    }
}
