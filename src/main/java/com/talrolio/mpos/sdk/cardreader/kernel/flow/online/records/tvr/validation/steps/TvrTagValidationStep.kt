/*
 * Checks one tag's TLV, taken from the TvrValidationContext, against the length range given to the
 * base step, and steers the enclosing chain. A failed check advances to the next step, and a
 * passing check cancels.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.steps

import com.talrolio.mpos.sdk.cardreader.kernel.CardReaderKernelStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context.TvrValidationContext
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class TvrTagValidationStep(private val tag: Tag,
                                    validLengthRange: IntRange?) : CardReaderKernelStep<TvrValidationContext>(validLengthRange) {

    override fun onFailure(tlv: Tlv, flow: TransactionFlow) {
        flow.advanceStep()
    }

    override fun onSuccess(tlv: Tlv?, flow: TransactionFlow) {
        flow.cancelStep()
    }

    override fun selectTlv(flow: TransactionFlow): Tlv {
        // Never null, because a tag missing from the response yields an empty TLV.
        return (flow.data as TvrValidationContext).findTlv(tag.tag)
    }

    override fun stepName(): String = "TVRFlowValidationTagStep"
}
