/*
 * Runs the online decision as a child flow. The state source builds one OnlineState, and the
 * outcome, approval and referral checks run over it in that order. Between them they can finish,
 * advance, retry or skip the current step.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online3

import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check.ApprovalCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check.OnlineOutcomeCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check.ReferralCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check.state.OnlineState
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check.state.OnlineStateFactory
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/**
 * Only the no-argument constructor is public, so outside this class the state source is always
 * OnlineStateFactory.
 */
internal class OnlineDecisionFlow private constructor(
    private val stateSource: DataSource2<OnlineState>
) : FlowListener {

    constructor() : this(
        OnlineStateFactory()
    )

    override fun onStep(flow: TransactionFlow) = flow.startChild(
        stateSource,
        ChainBuilder()
            .add(OnlineOutcomeCheck())
            .add(ApprovalCheck())
            .add(ReferralCheck())
    )
}
