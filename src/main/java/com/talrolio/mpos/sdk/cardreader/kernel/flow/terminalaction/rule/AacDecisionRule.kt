/*
 * Is the first rule of terminal action analysis: an AAC cryptogram ends the chain with a decline,
 * and no later rule runs.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.rule

import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.model.TerminalActionAnalysisData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class AacDecisionRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        with(flow.data<TerminalActionAnalysisData>()) {
            if (isAAC) {
                // The PID limit decline is chosen only when ODA was performed and CDA did not
                // fail. For example, pidLimitReached true with cdaFailed true gives a plain
                // offline decline.
                if (
                    pidLimitReached &&
                    offlineDataAuthenticationWasNotPerformed.not() &&
                    cdaFailed.not()
                ) {
                    flow.declinePidLimitReached()
                } else {
                    flow.declineOffline()
                }
            } else {
                // Not an AAC: hand over to TacOnlineRule.
                flow.advanceStep()
            }
        }
    }
}
