/*
 * For one tag, starts a child sequence on the same flow data: the length check of
 * TvrTagValidationStep first, then TvrFailureStep. Because the failure step comes second, it is
 * the step that a failing check advances to.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.steps

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.FlowStepSequence
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class TvrValidationStep(private val tag: Tag,
                                 private val validLengthRange: IntRange?) : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        flow.startChild(FlowStepSequence(flow.data),
            ChainBuilder()
                    .then(TvrTagValidationStep(tag, validLengthRange))
                    .then(TvrFailureStep())
        )
    }

}
