/*
 * Ends the flow when the online state shows a referral was requested and otherwise skips the step,
 * so an unflagged state never ends the flow here.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check

import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check.state.OnlineState
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ReferralCheck : FlowListener {

    override fun onStep(flow: TransactionFlow) = when {
        (flow.data as OnlineState).referralRequested -> flow.finishFlow()
        else -> flow.skipStep()
    }
}
