/*
 * Runs the processing stage as a child flow, chaining CompleteStep, CommandSelector,
 * GetProcessingOptionsFlow and OnlineAuthorisationStep in that order, with a KernelFlowInputStep
 * as the child's data source.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps2

import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.CompleteStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.apdu.CommandSelector
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.GetProcessingOptionsFlow
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.authorisation.OnlineAuthorisationStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input.KernelFlowInput
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input.KernelFlowInputStep
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ProcessingFlow
private constructor(
    private val flowContext: KernelFlowInputStep
) : FlowListener {

    // Each ProcessingFlow gets its own KernelFlowInputStep, which is reused as the data source on
    // every onStep call of that instance.
    constructor() : this(flowContext = KernelFlowInputStep())

    override fun onStep(flow: TransactionFlow) {
        // A fresh chain of new step objects is built on each call.
        flow.startChild(
            dataSource = flowContext,
            chain = ChainBuilder()
                .then(CompleteStep())
                .then(CommandSelector())
                .then(GetProcessingOptionsFlow())
                .then(OnlineAuthorisationStep())
        )
    }
}
