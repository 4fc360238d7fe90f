/*
 * Picks which validation chain a transaction runs for online authorisation. When the tip or pid
 * limit is reached, only DataAuthenticationStep runs as a child flow over the processing data. The
 * same happens when ODA for online authorisation is configured, pid is enabled and no cryptogram
 * exists yet. In both cases the flow stops instead if there is no card response. Otherwise a child
 * flow starts at TvrValidationInputStep and runs a fixed chain: cryptogram length, signed dynamic
 * data, offline balance, account reference, AFL records and AFL length.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.authorisation

import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps2.OfflineBalanceCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps2.PaymentAccountReferenceCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.input.TvrValidationInputStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.ApplicationFileLocatorLengthCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.cryptogram.DataAuthenticationStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.cryptogram.SignedDynamicApplicationDataCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.locator.ApplicationFileLocatorStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.steps.TvrValidationStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input.KernelFlowInput
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.FlowStepSequence
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class OnlineAuthorisationStep : FlowListener {

    /**
     * Passed to TvrValidationStep as the allowed application cryptogram length. The inclusive
     * range 8..8 admits only the value 8, so 7 or 9 falls outside it.
     */
    private val cryptogramLength = 8..8

    override fun onStep(transactionFlow: TransactionFlow) {
        with(transactionFlow.processingData()) {
            val tipLimitReached = this.status().tipLimitReached
            // The unchecked cast requires the flow input to be a KernelFlowInput; any other input
            // throws ClassCastException here.
            val pidLimitReached = (transactionFlow.input() as KernelFlowInput).pidLimitReached
            if (tipLimitReached || pidLimitReached) {
                // Without a card response the flow stops, otherwise only data authentication runs
                if (transactionFlow.processingData().cardResponse == null) transactionFlow.stop()
                else transactionFlow.startChild(
                    FlowStepSequence(transactionFlow.processingData()),
                    ChainBuilder().add(DataAuthenticationStep())
                )
                // Returning keeps the full TVR chain below from also being started for the same
                // transaction.
                return
            }
            val isEmvRev = (transactionFlow.input() as KernelFlowInput).configuration.isOdaForOnlineAuthorisationSupported()
            val pidEnabled = transactionFlow.processingData().status().pidEnabled
            val cryptogram = transactionFlow.processingData().cryptogram()
            // All three conditions must hold. ODA for online authorisation off, pid disabled or a
            // cryptogram already present each fall through to the full chain.
            if (isEmvRev && pidEnabled && cryptogram == null) {
                if (transactionFlow.processingData().cardResponse == null) transactionFlow.stop()
                else transactionFlow.startChild(
                    FlowStepSequence(transactionFlow.processingData()),
                    ChainBuilder().add(DataAuthenticationStep())
                )
                return
            }

            transactionFlow.startChild(
                TvrValidationInputStep(),
                ChainBuilder()
                    .add(
                        TvrValidationStep(
                            Tag.APPLICATION_CRYPTOGRAM,
                            cryptogramLength
                        )
                    )
                    .add(SignedDynamicApplicationDataCheck())
                    .add(OfflineBalanceCheck())
                    .add(PaymentAccountReferenceCheck())
                    .add(ApplicationFileLocatorStep())
                    .add(ApplicationFileLocatorLengthCheck())
            )
        }
    }
}
