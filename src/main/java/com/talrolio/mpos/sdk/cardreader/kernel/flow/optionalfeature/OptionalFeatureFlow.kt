/*
 * Drives the optional-feature stage as nested chains of flow listeners. The outer onStep chains
 * the setup listener and then the data listener. The setup listener opens a child flow fed by
 * OptionalFeatureDataFactory, whose steps first decide whether to go on and then set the
 * data-storage, logging and tearing-recovery requested flags in the flow's processing data.
 * FormFactorFlow wraps FormFactorStep in a chain of its own.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature

import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureDataFactory
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps.DataStorageStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps.FormFactorStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps.LoggingStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps.OptionalFeatureCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps.TagMatchCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps.TearingRecoveryStep
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class OptionalFeatureFlow : FlowListener {

    // step #1 - setup
    private val featureSetup = FeatureSetupFlow()
    private val dataFlow = FeatureCheckFlow()
    private val formFactorFlow = FormFactorFlow()
    class FeatureSetupFlow : FlowListener {
        override fun onStep(flow: TransactionFlow) {
            // The child gets OptionalFeatureDataFactory as its data source because each step in
            // this chain casts flow.getData() to OptionalFeatureData. Order matters:
            // OptionalFeatureCheck and TagMatchCheck may cancel, so the three flag-setting steps
            // run only when both checks advance.
            flow.startChild(OptionalFeatureDataFactory(), with(ChainBuilder()) {
                add(OptionalFeatureCheck())
                add(TagMatchCheck())
                add(DataStorageStep())
                add(LoggingStep())
                add(TearingRecoveryStep())

            })
        }
    }

    class FormFactorFlow : FlowListener {
        override fun onStep(flow: TransactionFlow) {
            // No data source is passed here, and FormFactorStep reads only processing data, never
            // flow.getData().
            flow.start(with(ChainBuilder()) {
                add(FormFactorStep())
            })
        }
    }
    // step #2 - data flow
    class FeatureCheckFlow : FlowListener {
        override fun onStep(flow: TransactionFlow) {
            val dStorageRequested =
                    flow.processingData().dataStorageRequested
            val loggingRequested =
                    flow.processingData().loggingRequested
            val tReqcoveryRequested =
                    flow.processingData().tearingRecoveryRequested
            flow.advanceStep()
        }
    }

    /**
     * featureSetup is placed before dataFlow, so the data listener comes after the flag-setting
     * child chain.
     */
    override fun onStep(flow: TransactionFlow) {
        flow.start(with(ChainBuilder()){
            add(featureSetup)
            add(dataFlow)
        })
    }
}
