/*
 * Is the last rule in the chain: an application that is not yet effective sends the transaction
 * online; otherwise it calls advanceStep.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.rule

import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.model.TerminalActionAnalysisData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class NotEffectiveYetRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        if (flow.data<TerminalActionAnalysisData>().applicationNotEffectiveYet) {
            flow.goOnline()
        } else {
            flow.advanceStep()
        }
    }
}
