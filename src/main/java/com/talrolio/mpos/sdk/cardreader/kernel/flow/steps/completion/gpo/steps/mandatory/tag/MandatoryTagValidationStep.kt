/*
 * Checks one tag from a card response and hands the length check to the CardReaderKernelStep base,
 * which is given the range.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.mandatory.tag

import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.cardreader.kernel.CardReaderKernelStep
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class MandatoryTagValidationStep(
    private val tag: Tag,
    tagLengthRange: IntRange?
) : CardReaderKernelStep<ApduResponseImpl>(
    tagLengthRange = tagLengthRange
) {
    /**
     * Takes the first TLV whose tag matches. If none matches, it returns a Tlv holding only the
     * tag, so a missing tag is passed to the base class for judging instead of yielding null.
     */
    override fun selectTlv(g: TransactionFlow): Tlv = g.data<ApduResponseImpl>().requireContent().tlvs.find { it.tag == tag.tag } ?: Tlv(tag = tag.tag)

    override fun onSuccess(tlv: Tlv?, g: TransactionFlow) {
        g.complete()
    }

    override fun onFailure(tlv: Tlv, g: TransactionFlow) {
        // Failure proceeds past the only step in the chain, which ends the chain and runs its
        // abort handler.
        g.proceed()
    }

    override fun stepName(): String = "MandatoryCheckTagValidationStep[${tag.tag}]"
}
