/*
 * Continues the read chain only when the response TLV has non-null content; unlike the label and
 * file name checks, its tag is not compared.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.state.CardResponseState
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/**
 * 5. check for TLV content
 */
class TlvContentCheck: FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val cardState: CardResponseState = flow.data as CardResponseState
        cardState.responseTlv
            ?.content
            ?.let { flow.advanceStep() }
        ?: flow.stopChain()
    }
}
