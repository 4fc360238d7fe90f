/*
 * Ends the flow when the online state shows that a status check was requested or that the limit
 * was exceeded; in every other case it advances to the next step.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check

import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check.state.OnlineState
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ApprovalCheck : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        when {
            (flow.data as OnlineState).statusCheckRequested -> flow.finishFlow()
            (flow.data as OnlineState).limitExceeded -> flow.finishFlow()
            else -> flow.advanceStep()
        }
    }
}
