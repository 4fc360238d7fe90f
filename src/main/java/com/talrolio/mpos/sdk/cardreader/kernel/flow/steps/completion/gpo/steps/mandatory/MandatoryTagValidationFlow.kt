/*
 * Checks one mandatory tag in a card response by starting a child flow that runs a single
 * MandatoryTagValidationStep over the response APDU. The tag step completes on success and
 * proceeds on failure. Because the chain has only one step, proceeding reaches the onEnd handler,
 * which aborts the outer flow. A missing or badly sized tag therefore stops the transaction, while
 * a valid one lets the parent chain go on.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.mandatory

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processing.pair.ApduProcessingPair
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.mandatory.tag.MandatoryTagValidationStep
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.observable.Callback
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.FlowStepSequence
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class MandatoryTagValidationFlow(
    private val tag: Tag,
    private val validLengthRange: IntRange? = null
) : FlowListener {

    override fun onStep(
        flow: TransactionFlow
    ) {
        val pair = (flow.data() as ApduProcessingPair)

        val stepSequence: Callback = ChainBuilder()
            .add(
                nextStep = MandatoryTagValidationStep(
                    tag = tag,
                    tagLengthRange = validLengthRange
                )
            )
            .onEnd {
                // Reached when the tag step proceeds instead of completing, so a failed check
                // aborts the parent flow and not just the child.
                flow.abort()
            }
            .build()

        // The child works on pair.apdu, the response itself, so its step can read flow.data() as
        // ApduResponseImpl.
        val flowSequence = FlowStepSequence(
            data = pair.apdu
        )

        flow.startChild(
            provider = flowSequence,
            listener = stepSequence
        )
    }
}
