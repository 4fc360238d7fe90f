/*
 * Decides the outcome for a GPO response that the success step did not accept, based on the
 * response's error.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.response.status

import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType

internal class ProcessingOptionsErrorStep : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        when (val error = (flow.data() as ApduResponseImpl).error) {
            // There is no error object even though the response was not successful, so the
            // transaction is finished rather than aborted.
            null -> {
                flow.finishTransaction()
            }
            else -> {
                when {
                    // Both command-not-allowed variants, with or without a display present, lead
                    // to the same retry.
                    error.isErrorCommandNotAllowedDisplayNotPresent() || error.isErrorCommandNotAllowedDisplayPresent() -> {
                        // The status word is read but not used
                        error.statusWord
                        // Command not allowed: ask for a retry with consumer device CVM
                        flow.tryAgain(TryAgainOutcomeType.CD_CVM)
                    }
                    else -> {
                        error.statusWord
                        // Any other error aborts the flow.
                        flow.abort()
                    }
                }
            }
        }
    }
}
