/*
 * Runs the AFL stage of a transaction flow. On its step it starts a child flow whose data comes
 * from AflDataFetcher and whose chain is read, then verify, then record. run only delegates to the
 * FlowListener default.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.afl

import com.talrolio.mpos.sdk.cardreader.kernel.flow.afl.steps.AflReadStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.afl.steps.AflRecordStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.afl.steps.AflVerifyStep
import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class AflStepRunner private constructor(
    private val aflDataFetcher: AflDataFetcher
) : FlowListener {

    /**
     * The public no-argument constructor hands a new AflDataFetcher to the private one.
     */
    constructor() : this(AflDataFetcher())

    override fun run(
        callback: Callback2<TransactionFlow>,
        flow: TransactionFlow
    ) = super.run(callback, flow)

    override fun onStep(flow: TransactionFlow) {
        flow.startChild(
            aflDataFetcher,
            ChainBuilder()
                .then(AflReadStep())
                .then(AflVerifyStep())
                .then(AflRecordStep())
        )
    }
}
