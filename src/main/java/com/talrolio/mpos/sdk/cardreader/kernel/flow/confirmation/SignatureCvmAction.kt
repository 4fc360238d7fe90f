/*
 * Sets a signature CVM outcome and cancels the step when fallback to signature is allowed and
 * signature is supported. Otherwise it advances so the next step can try another method.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.confirmation

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvmdata.CdCvmMobileOnlyData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters

class SignatureCvmAction : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        val data = flow.data as CdCvmMobileOnlyData
        val cvmFallbackToSignatureAllowed: Boolean = data.isCvmFallbackToSignatureAllowed
        val signatureSupported: Boolean = data.isSignatureSupported

        // Both flags are needed. If fallback is allowed but signature is unsupported, or the
        // reverse, the step advances without setting any outcome.
        if (cvmFallbackToSignatureAllowed && signatureSupported) {
            // Set the CVM Outcome to “Signature”
            flow.processingData.outcomeParameters = OutcomeParameters(
                cvmResults = CardholderVerificationMethod.SIGNATURE
            )
            flow.cancelStep()
        } else {
            flow.advanceStep()
        }
    }
}
