/*
 * Continues the read chain only when the card state carries an APDU response, and stops it
 * otherwise.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.state.CardResponseState
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/**
 * 3. check for APDU response
 */
class ApduResponseCheck: FlowListener {
    override fun onStep(flow: TransactionFlow) {
        // Throws ClassCastException if the flow's data is not a CardResponseState.
        val cardState: CardResponseState = flow.data as CardResponseState
        cardState.apduResponse
            ?.let { flow.advanceStep() }
        ?: flow.stopChain()
    }
}
