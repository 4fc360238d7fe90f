/*
 * A flow step that checks the payment account reference tag in the TVR validation context. An
 * absent value, or one of length 29, lets the flow advance; any other length finishes the flow as
 * COMPLETE, so a length of 20 ends it. The flow's data must be a TvrValidationContext, or the cast
 * throws.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps2

import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context.TvrValidationContext
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input.KernelFlowInput
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.FlowResult
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class PaymentAccountReferenceCheck : FlowListener {

    private val expectedLength = 29

    override fun onStep(flow: TransactionFlow) {
        val tvrContext = flow.data as TvrValidationContext
        val paymentAccountReference = tvrContext.findTlv(Tag.PAYMENT_ACCOUNT_REFERENCE.tag)
        val tagIsNull = paymentAccountReference.content == null
        val lengthMismatch = paymentAccountReference.length != expectedLength
        Tag.PAYMENT_ACCOUNT_REFERENCE.tag
        paymentAccountReference.length
        // an absent tag is accepted; a present one must have the expected length
        if (!tagIsNull && lengthMismatch) {
            flow.finish(FlowResult.COMPLETE)
        } else flow.advanceStep()
    }
}
