/*
 * Decides the online outcome from the shared OnlineState. When an online cryptogram is required
 * and online is available, the flow ends. A required cryptogram without online access, or an
 * online request, goes to the fallback below. Any other state advances.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check

import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check.state.OnlineState
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class OnlineOutcomeCheck : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        when {
            (flow.data as OnlineState).onlineCryptogramRequired -> when {
                (flow.data as OnlineState).onlineAvailable -> flow.finishFlow()
                else -> finishOrRetry(flow)
            }
            (flow.data as OnlineState).onlineRequested -> finishOrRetry(flow)
            else -> flow.advanceStep()
        }
    }

    /**
     * Advances when deferred authorization is supported and otherwise retries the current step;
     * neither branch ends the flow.
     */
    private fun finishOrRetry(flow: TransactionFlow) = when {
        (flow.data as OnlineState).deferredAuthorizationSupported -> flow.advanceStep()
        else -> flow.retryStep()
    }
}
