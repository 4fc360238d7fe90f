/*
 * Picks which child chain handles the no-CVM fallback. When consumer device CVM is both supported
 * and performed, it starts a CdCvmHandler chain whose data comes from a new
 * ProcessingContextFactory. Otherwise it starts a NoCvmHandler chain, passing the current
 * SignatureAndNoCvmData to it through FlowStepSequence.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.nocvm

import com.talrolio.mpos.sdk.cardreader.kernel.flow.context.ProcessingContext
import com.talrolio.mpos.sdk.cardreader.kernel.flow.context.ProcessingContextFactory
import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature2.SignatureAndNoCvmData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.required.onlinepin.signature.fallback.nocvm.NoCvmHandler
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.required.onlinepin.signature.fallback.nocvm.cdcvm.CdCvmHandler
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.FlowStepSequence
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class NoCvmFallbackAction : FlowListener {

    /**
     * The initial entry point into this flow.
     *
     * @param flow the flow
     */
    override fun onStep(flow: TransactionFlow) {
        // The flow data must be a SignatureAndNoCvmData, or this cast throws.
        val state = (flow.data as SignatureAndNoCvmData)
        val cdCvmSupported = state.isCdCvmSupported
        val cdCvmPerformed = state.isCdCvmPerformed

        // Supported but not performed, or performed but not supported, falls to the NoCvmHandler
        // branch.
        if ((cdCvmSupported) && (cdCvmPerformed)) {
            val chain: ChainBuilder = ChainBuilder()
                .then(CdCvmHandler())
            // This branch does not pass the current state to the child.
            flow.startChild(chain = chain, dataSource = ProcessingContextFactory())
        } else {
            val chain: ChainBuilder = ChainBuilder()
                .then(NoCvmHandler())
            // Only this branch hands the existing state object to the child.
            flow.startChild(chain = chain, dataSource = FlowStepSequence(state))
        }
    }
}
