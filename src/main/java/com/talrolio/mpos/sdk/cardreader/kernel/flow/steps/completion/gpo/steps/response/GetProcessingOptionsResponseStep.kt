/*
 * Checks the status of the GPO response by starting a child flow over the response APDU, with two
 * status steps in order. ProcessingOptionsSuccessStep completes when the response is successful;
 * otherwise it proceeds. ProcessingOptionsErrorStep then picks the outcome: finish, retry or
 * abort. Swapping the two add calls would run the error handling before the success test.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.response

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processing.pair.ApduProcessingPair
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.response.status.ProcessingOptionsErrorStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.response.status.ProcessingOptionsSuccessStep
import com.talrolio.mpos.sdk.observable.Callback
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.FlowStepSequence
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class GetProcessingOptionsResponseStep : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        // The parent flow supplies an ApduProcessingPair. Its apdu is handed down so that both
        // status steps can cast flow.data() to ApduResponseImpl.
        val pair = (flow.data() as ApduProcessingPair)
        val apduResponse = pair.apdu

        // The success step is added before the error step. It calls complete on a successful
        // response and proceed to the error step otherwise.
        val stepSequence: Callback = ChainBuilder()
            .add(
                nextStep = ProcessingOptionsSuccessStep()
            )
            .add(
                nextStep = ProcessingOptionsErrorStep()
            )

        flow.startChild(
            provider = FlowStepSequence(
                data = apduResponse
            ),
            listener = stepSequence
        )
    }
}
