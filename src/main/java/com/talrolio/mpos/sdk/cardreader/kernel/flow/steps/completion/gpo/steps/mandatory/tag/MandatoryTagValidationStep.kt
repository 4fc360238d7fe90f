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
     * A missing tag yields a Tlv with only the tag set, so this never returns null.
     */
    override fun findTlv(g: TransactionFlow): Tlv = g.data().responseData().tlvs.find { it.tag == tag.tag } ?: Tlv(tag = tag.tag)

    /**
     * An invalid tag ends the child chain through complete, and a valid one moves on through
     * proceed.
     */
    override fun onInvalid(tlv: Tlv?, g: TransactionFlow) {
        g.complete()
    }

    override fun onValid(tlv: Tlv, g: TransactionFlow) {
        g.proceed()
    }

    override fun describe(): String = "MandatoryCheckTagValidationStep[${tag.tag}]"
}
