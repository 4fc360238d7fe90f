/*
 * Builds the completion stage of the kernel flow as a child chain that runs over kernel state from
 * KernelStateHolderFactory. Tag values are checked first. Data storage checks and writes follow
 * only for VSDC processing. The kernel output holders are reset last.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.completion

import com.talrolio.mpos.sdk.cardreader.kernel.flow.completion.steps.CheckAvailableStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.completion.steps.ResetProcessingStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.completion.steps.TagValidationStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.completion.steps.WriteDataStorageStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.data.KernelState
import com.talrolio.mpos.sdk.cardreader.kernel.flow.data.KernelStateHolderFactory
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.DataSource
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class KernelFlowSteps private constructor(
    private val stateSource: DataSource<KernelState>
) : FlowListener {

    /**
     * The public constructor always supplies a new factory, so callers cannot pass in another
     * state source.
     */
    constructor() : this(KernelStateHolderFactory())

    override fun onStep(transaction: TransactionFlow) {
        transaction.startChild(
            stateSource,
            ChainBuilder().apply {
                add(TagValidationStep())
                // Data storage steps only run when the flag is set on the processing data
                if (transaction.processingData().isVSDC) {
                    add(CheckAvailableStep())
                    add(WriteDataStorageStep())
                }
                // Reset is added after the data storage steps, so it runs whether or not they were
                // added.
                add(ResetProcessingStep())
            }
        )
    }
}
