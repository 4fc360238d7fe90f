/*
 * Configures a kernel by building a fixed sequence of fifteen flow steps with ChainBuilder and
 * storing the result as the transaction context's chain. Each call to configure creates new step
 * instances and replaces any chain the context already held, so no step objects are shared between
 * contexts configured this way.
 */
package com.talrolio.mpos.sdk.cardreader.kernel

import com.talrolio.mpos.sdk.cardreader.kernel.flow.KernelFlow
import com.talrolio.mpos.sdk.cardreader.kernel.flow.afl.AflStepRunner
import com.talrolio.mpos.sdk.cardreader.kernel.flow.authentication.AuthenticationStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.CvmDispatcher
import com.talrolio.mpos.sdk.cardreader.kernel.flow.initiation.InitiationStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.completion.KernelFlowSteps
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online3.OnlineDecisionFlow
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online2.OnlineRequestStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.OptionalFeatureFlow
import com.talrolio.mpos.sdk.cardreader.kernel.flow.preprocessing.PreProcessingStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.DataStorageFlow
import com.talrolio.mpos.sdk.cardreader.kernel.flow.riskmanagement.RiskManagementStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.CardReadFlow
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps2.ProcessingFlow
import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.TerminalActionAnalysisStep
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder

class DPasClKernel : KernelHandler {
    override fun configure(context: TransactionContext) {
        // Steps are handed to ChainBuilder in this order, starting with KernelFlow and ending with
        // OnlineDecisionFlow, so inserting or moving a step changes its position in the built
        // chain.
        context.chain = ChainBuilder()
            .addStep(KernelFlow())
            .addStep(CardReadFlow())
            .addStep(PreProcessingStep())
            .addStep(InitiationStep())
            .addStep(KernelFlowSteps())
            .addStep(OptionalFeatureFlow())
            .addStep(OnlineRequestStep())
            .addStep(DataStorageFlow())
            .addStep(ProcessingFlow())
            .addStep(AflStepRunner())
            .addStep(AuthenticationStep())
            .addStep(CvmDispatcher())
            .addStep(RiskManagementStep())
            .addStep(TerminalActionAnalysisStep())
            .addStep(OnlineDecisionFlow())
    }

    /**
     * Returns a fixed name instead of the default class-and-hash string, so every instance prints
     * the same.
     */
    override fun toString() = "DPasClKernel"
}
