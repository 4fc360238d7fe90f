/*
 * For a TC cryptogram where offline data authentication was not performed or CDA failed, picks a
 * fallback from kernel configuration: switch interface first, otherwise go online.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.rule

import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.model.TerminalActionAnalysisData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class TacOnlineRule : FlowListener {

    override fun onStep(flow: TransactionFlow) {

        with(flow.data<TerminalActionAnalysisData>()) {
            if (isTc) {
                // Either failure flag triggers the fallback; with both false, the TC passes on
                // unchanged.
                if (offlineDataAuthenticationWasNotPerformed || cdaFailed) {
                    // Switching interface has priority: with both the switch and online flags set,
                    // goOnline is never reached.
                    if (switchOtherInterfaceIfOdaFailed) {
                        flow.switchInterface()
                    } else {
                        if (processOnlineIfCdaFailed) {
                            flow.goOnline()
                        } else {
                            // Failure with no fallback configured: the flow continues to
                            // ServiceOrExceptionRule.
                            flow.advanceStep()
                        }
                    }
                } else {
                    flow.advanceStep()
                }
            } else {
                flow.advanceStep()
            }
        }
    }
}
