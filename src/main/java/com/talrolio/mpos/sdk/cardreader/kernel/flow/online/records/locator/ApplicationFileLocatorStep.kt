/*
 * Validates the data objects reached through the Application File Locator, once the AFL is
 * selected from the TvrValidationContext. On success it starts a child flow over the same input.
 * That flow checks track 2 equivalent data, PAN sequence number, effective date and card
 * application version number, each against its own length range. When that child chain completes,
 * this step cancels itself instead of advancing.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.locator

import com.talrolio.mpos.sdk.cardreader.kernel.CardReaderKernelStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context.TvrValidationContext
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.steps.TvrValidationStep
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowStepSequence
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ApplicationFileLocatorStep : CardReaderKernelStep<TvrValidationContext>() {

    // Allowed lengths of the data objects checked once the AFL is present
    private val track2Length = 0..19
    /**
     * These are single-value ranges: the PAN sequence number must be 1, the effective date 3 and
     * the version number 2, while track 2 data admits anything from 0 through 19 inclusive.
     */
    private val panSequenceLength = 1..1
    private val effectiveDateLength = 3..3
    private val versionNumberLength = 2..2

    override fun onSuccess(tlv: Tlv?, transactionFlow: TransactionFlow) =
        transactionFlow.startChild(
            FlowStepSequence(transactionFlow.input()),
            ChainBuilder()
                .add(TvrValidationStep(Tag.TRACK_2_EQUIVALENT_DATA, track2Length))
                .add(
                    TvrValidationStep(
                        Tag.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER,
                        panSequenceLength
                    )
                )
                .add(TvrValidationStep(Tag.APPLICATION_EFFECTIVE_DATE, effectiveDateLength))
                .add(TvrValidationStep(Tag.APPLICATION_VERSION_NUMBER_CARD, versionNumberLength))
                .onComplete { transactionFlow.cancelStep() }
                .build()
        )

    override fun selectTlv(transactionFlow: TransactionFlow): Tlv? =
        (transactionFlow.input() as TvrValidationContext).findTlv(Tag.APPLICATION_FILE_LOCATOR_AFL.tag)

    override fun stepName(): String = "ApplicationFileLocatorStep"
}
