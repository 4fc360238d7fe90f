/*
 * Settles the fallback to No CVM: only when the data both allows that fallback and requires no CVM
 * does it set No CVM as the CVM result and cancel the step. Every other case completes the step
 * and leaves the outcome parameters as they were.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.required.onlinepin.signature.fallback.nocvm

import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature2.SignatureAndNoCvmData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters

class NoCvmHandler : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        // The cast throws if the flow's data is not SignatureAndNoCvmData, so this step only
        // belongs in flows that carry it.
        val data = flow.data as SignatureAndNoCvmData

        val cvmFallbackToNoCvmAllowed: Boolean = data.isCvmFallbackToNoCvmAllowed
        val noCvmRequired: Boolean = data.isNoCvmRequired

        if (!cvmFallbackToNoCvmAllowed || !noCvmRequired) {
            flow.completeStep()
        } else {
            flow.processingData.outcomeParameters = OutcomeParameters(
                cvmResults = CardholderVerificationMethod.NO_CVM
            )
            flow.cancelStep()
        }
    }
}
