/*
 * Records a confirmation-code-verified outcome and cancels the step when the confirmation code was
 * performed without failing. In every other case it advances to the next step, including when the
 * code was never performed. The flow data must be a CdCvmMobileOnlyData.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.confirmation

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvmdata.CdCvmMobileOnlyData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters

class ConfirmationCodeFallbackAction : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val data = flow.data as CdCvmMobileOnlyData

        val ccvPerformed: Boolean = data.isCcvPerformed
        val ccvPerformedAndFailed: Boolean = data.isCcvPerformedAndFailed

        // Performed=true with failed=true advances, and so does performed=false whatever the
        // failed flag says.
        if (ccvPerformed && !ccvPerformedAndFailed) {
            flow.processingData.outcomeParameters = OutcomeParameters(
                cvmResults = CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED
            )
            flow.cancelStep()
        } else {
            flow.advanceStep()
        }
    }
}
