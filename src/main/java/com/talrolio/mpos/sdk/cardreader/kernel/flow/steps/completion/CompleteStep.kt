/*
 * A flow step that fetches the processing data's TLV and then always advances the flow, so it
 * never finishes or fails the flow on its own.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion

import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input.KernelFlowInput
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class CompleteStep : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        flow.processingData().getTlv()
        flow.advanceStep()
    }
}
