/*
 * Sets isOnlineCryptogramRequired on the flow's qualifiers when the candidate supports deferred
 * authorization, then always advances.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.state.CardResponseState
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/**
 * 6. Determine flag for Online Authorization
 */
class OnlineCryptogramStep: FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val cardState: CardResponseState = flow.data as CardResponseState
        // The flag is only ever raised here and ResetProcessingFlags does not clear it, so an
        // unsupported case keeps its prior value.
        cardState.deferredAuthorizationSupported.takeIf { it }?.let {
            flow.processingData.qualifiers.isOnlineCryptogramRequired = true
        }
        flow.advanceStep()
    }
}
