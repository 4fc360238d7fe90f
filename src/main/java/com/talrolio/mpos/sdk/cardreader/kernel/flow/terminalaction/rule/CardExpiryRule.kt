/*
 * Handles an expired application with two configuration flags, where declining takes priority over
 * going online.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.rule

import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.model.TerminalActionAnalysisData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class CardExpiryRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        with(flow.data<TerminalActionAnalysisData>()) {
            if (expiredApplication) {
                // With both flags set, the decline wins and goOnline is never tried.
                if (declineIfCardExpired) {
                    flow.declineOffline()
                } else {
                    if (processOnlineIfCardExpired) {
                        flow.goOnline()
                    } else {
                        // Expired but neither flag set: expiry alone does not stop the chain, and
                        // NotEffectiveYetRule runs next.
                        flow.advanceStep()
                    }
                }
            } else {
                flow.advanceStep()
            }
        }
    }
}
