/*
 * A flow step that checks the offline balance tag in the TVR validation context. An absent value,
 * or one of length 6, lets the flow advance; any other length finishes the flow as COMPLETE, so a
 * length of 4 ends it. The flow's data must be a TvrValidationContext, or the cast throws.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps2

import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context.TvrValidationContext
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input.KernelFlowInput
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.FlowResult
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class OfflineBalanceCheck : FlowListener {

    private val expectedLength = 6

    override fun onStep(flow: TransactionFlow) {
        val tvrContext = flow.data as TvrValidationContext
        val offlineBalance = tvrContext.findTlv(Tag.OFFLINE_BALANCE_FOR_D_PAS.tag)
        val tagIsNull = offlineBalance.content == null
        val lengthMismatch = offlineBalance.length != expectedLength
        Tag.OFFLINE_BALANCE_FOR_D_PAS.tag
        offlineBalance.length
        // an absent tag is accepted; a present one must have the expected length
        if (!tagIsNull && lengthMismatch) {
            flow.finish(FlowResult.COMPLETE)
        } else flow.advanceStep()
    }
}
