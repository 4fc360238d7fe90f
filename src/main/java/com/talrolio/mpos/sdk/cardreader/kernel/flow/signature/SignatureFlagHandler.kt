/*
 * In OnlinePinHandler's chain, this step runs when online PIN is required but not supported. It
 * records a SIGNATURE outcome with an approved-please-sign message and cancels the step; if either
 * flag is false, it advances to the next step in the chain.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.signature

import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature2.SignatureAndNoCvmData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * Checks whether a signature is required and supported; if so, requests a signature.
 */
internal class SignatureFlagHandler : FlowListener {

    /**
     * The initial entry point into this flow.
     *
     * @param flow the flow
     */
    override fun onStep(flow: TransactionFlow) {
        val state = (flow.data as SignatureAndNoCvmData)
        val signatureRequired = state.isSignatureRequired
        val signatureSupported = state.isSignatureSupported

        // Both flags must be true. For example, required true and supported false advances with
        // outcomeParameters unchanged.
        if ((signatureRequired) && (signatureSupported)) {
            // This matches SignatureApprovalHandler except that it tests isSignatureRequired
            // instead of the fallback flag; it overwrites any earlier outcome.
            flow.processingData().outcomeParameters = OutcomeParameters(
                cvmResults = CardholderVerificationMethod.SIGNATURE,
                uiRequest = UiRequest(messageIdentifier = UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN)
            )
            flow.cancelStep()
        } else {
            flow.advanceStep()
        }
    }
}
