/*
 * Lets a successful GPO response pass: complete ends the status check, while proceed hands the
 * response to the error step that follows in the chain.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.response.status

import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ProcessingOptionsSuccessStep : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        with(flow.data() as ApduResponseImpl) {
            when {
                isSuccessful -> {
                    flow.complete()
                }
                else -> {
                    // Unsuccessful responses are not judged here; proceed moves on to
                    // ProcessingOptionsErrorStep.
                    flow.proceed()
                }
            }
        }
    }
}
