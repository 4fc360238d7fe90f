/*
 * Declines offline when any of three terminal verification result flags is set. It runs after
 * TacOnlineRule, so a TC with failed ODA that was switched or sent online never reaches it.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.rule

import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.model.TerminalActionAnalysisData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ServiceOrExceptionRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        with(flow.data<TerminalActionAnalysisData>()) {
            // One flag alone is enough; for example, only iccDataMissing true still declines.
            if (
                requestedServiceNotAllowedForCardProduct ||
                cardAppearsOnTerminalExceptionFile ||
                iccDataMissing
            ) {
                flow.declineOffline()
            } else {
                flow.advanceStep()
            }
        }
    }
}
