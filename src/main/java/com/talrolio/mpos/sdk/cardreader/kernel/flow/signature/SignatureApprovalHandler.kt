/*
 * Chain step that asks for a signature when the card data allows falling back to signature and
 * signature is supported. In that case it records a SIGNATURE outcome with an approved-please-sign
 * message and cancels the step. Otherwise it advances to the next step in the chain.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.signature

import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature2.SignatureAndNoCvmData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

internal class SignatureApprovalHandler : FlowListener {

    /**
     * The initial entry point into this flow.
     *
     * @param flow the flow
     */
    override fun onStep(flow: TransactionFlow) {
        val state = (flow.data as SignatureAndNoCvmData)
        val cdCvmFallback = state.isCvmFallbackToSignatureAllowed
        val signatureSupported = state.isSignatureSupported

        // Both flags must be true. For example, fallback allowed but signature unsupported
        // advances and leaves outcomeParameters as they were.
        if ((cdCvmFallback) && (signatureSupported)) {
            // This overwrites any outcome already stored on the processing data.
            flow.processingData().outcomeParameters = OutcomeParameters(
                cvmResults = CardholderVerificationMethod.SIGNATURE,
                uiRequest = UiRequest(messageIdentifier = UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN)
            )
            // The step cancels instead of advancing, after the signature outcome is stored.
            flow.cancelStep()
        } else {
            flow.advanceStep()
        }
    }
}
