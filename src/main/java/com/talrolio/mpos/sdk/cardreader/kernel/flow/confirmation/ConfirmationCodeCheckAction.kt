/*
 * Decides the confirmation-code outcome from a CdCvmMobileOnlyData snapshot. If fallback to no CVM
 * is allowed, no CVM is required and CVM is not required, it records a confirmation-code-verified
 * outcome and cancels the step. Otherwise it marks the TLV bit set and reports failure to the
 * chain.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.confirmation

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvmdata.CdCvmMobileOnlyData
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.transaction.flow.ChainControl
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.FlowResult
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters

class ConfirmationCodeCheckAction : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        // The step's data must be a CdCvmMobileOnlyData; any other type makes this cast throw
        // ClassCastException.
        val data = flow.data as CdCvmMobileOnlyData

        val cvmFallbackToNoCvmAllowed: Boolean = data.isCvmFallbackToNoCvmAllowed
        val noCvmRequired: Boolean = data.isNoCvmRequired
        val cvmRequired: Boolean = data.isCvmRequired

        // All three conditions must hold. For example, fallback allowed and no CVM required but
        // CVM required still takes the failure branch.
        if (cvmFallbackToNoCvmAllowed && noCvmRequired && !cvmRequired) {
            flow.processingData.outcomeParameters = OutcomeParameters(
                cvmResults = CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED
            )
            flow.cancelStep()
        } else {
            // The bit is set before FAILED is reported, so it is already in place when the chain
            // reacts. The flow must also implement ChainControl or the cast throws.
            flow.processingData.tlvData.bitSet.setBitValue(ByteInfo.BitIndex.EIGHTH, true)
            (flow as ChainControl).proceedWith(FlowResult.FAILED)
        }
    }
}
