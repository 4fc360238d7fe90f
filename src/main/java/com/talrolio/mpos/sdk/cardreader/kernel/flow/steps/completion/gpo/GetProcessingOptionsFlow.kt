/*
 * Runs the checks that follow a GET PROCESSING OPTIONS response stored in the transaction data, as
 * a child flow over that response. The child chain first checks the response status. It then
 * requires five tags in turn (AIP, ATC, issuer application data, CID and CPR), four of them with a
 * fixed length, and ends with the floor limit step. The order of the add calls is the order in
 * which the checks run, and a check that fails ends the flow through abort, tryAgain or
 * finishTransaction before later steps are reached.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processing.pair.ProcessingPairFactory
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.floorlimit.FloorLimitStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.mandatory.MandatoryTagValidationFlow
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.response.GetProcessingOptionsResponseStep
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.observable.Callback
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class GetProcessingOptionsFlow : FlowListener {

    override fun onStep(
        flow: TransactionFlow
    ) {
        val aid = flow.transactionData().gpoResponse
        // Without a stored response there is nothing to validate, so the flow is terminated before
        // any child is started.
        if (aid == null) {
            flow.terminate()
            return
        }

        val stepSequence: Callback = ChainBuilder()
            .add(
                nextStep = GetProcessingOptionsResponseStep()
            )
            .add(
                nextStep = MandatoryTagValidationFlow(
                    tag = Tag.APPLICATION_INTERCHANGE_PROFILE,
                    validLengthRange = IntRange(aipLength, aipLength)
                )
            )
            .add(
                nextStep = MandatoryTagValidationFlow(
                    tag = Tag.APPLICATION_TRANSACTION_COUNTER_ATC,
                    validLengthRange = IntRange(atcLength, atcLength)
                )
            )
            .add(
                nextStep = MandatoryTagValidationFlow(
                    tag = Tag.ISSUER_APPLICATION_DATA
                )
            )
            .add(
                nextStep = MandatoryTagValidationFlow(
                    tag = Tag.CRYPTOGRAM_INFORMATION_DATA,
                    validLengthRange = IntRange(cidLength, cidLength)
                )
            )
            .add(
                nextStep = MandatoryTagValidationFlow(
                    tag = Tag.CARD_PROCESSING_REQUIREMENTS_CPR,
                    validLengthRange = IntRange(cprLength, cprLength)
                )
            )
            .add(
                nextStep = FloorLimitStep()
            )

        // ProcessingPairFactory wraps the stored response, and each child step reads it back by
        // casting flow.data() to ApduProcessingPair.
        flow.startChild(
            provider = ProcessingPairFactory(
                apdu = aid
            ),
            listener = stepSequence
        )
    }

    companion object {
        /**
         * These are the expected value lengths, each used as a single-value range; for example,
         * cidLength = 1 gives IntRange(1, 1).
         */
        private const val aipLength = 2
        private const val atcLength = 2
        private const val cidLength = 1
        private const val cprLength = 2
    }
}
