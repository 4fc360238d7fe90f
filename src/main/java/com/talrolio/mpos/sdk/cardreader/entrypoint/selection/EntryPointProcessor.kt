/*
 * On each onStep, builds a chain of combination rules and starts a child flow whose starting data
 * comes from the collector. In the chain's result callback it stores the child's data on the
 * parent's transaction context and then advances the parent.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.selection

import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ApplyQualifierFlagsRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ContactlessAllowedRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ContactlessTransactionLimitRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.CvmLimitRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.FloorLimitRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.InitializeCombinationsRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ResetQualifiersRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.StatusCheckRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ZeroAmountRule
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData

internal class EntryPointProcessor private constructor(
        private val processingFactory: DataSource2<CombinationProcessingData>
) : FlowListener {
    /**
     * Wires in CombinationCollector; the private constructor lets another data source be passed
     * from inside the class.
     */
    constructor() : this(CombinationCollector())

    override fun onStep(flow: TransactionFlow) {
        // Rules are added in the listed order, and a fresh chain with fresh rule instances is made
        // on every onStep.
        val chain = ChainBuilder()
                .then(InitializeCombinationsRule())
                .then(ResetQualifiersRule())
                .then(StatusCheckRule())
                .then(ZeroAmountRule())
                .then(ContactlessTransactionLimitRule())
                .then(FloorLimitRule())
                .then(CvmLimitRule())
                .then(ApplyQualifierFlagsRule())
                .then(ContactlessAllowedRule())
                .onResult { child: TransactionFlow ->
                    flow.transactionContext.processingData = child.data as CombinationProcessingData
                    // Runs after the data is stored, so the next step sees the combination data;
                    // the cast above throws if the child's data has another type.
                    child.advanceStep()
                }
                .build()

        // processingFactory supplies the child's starting data from this flow.
        flow.startChild(processingFactory, chain)
    }
}
