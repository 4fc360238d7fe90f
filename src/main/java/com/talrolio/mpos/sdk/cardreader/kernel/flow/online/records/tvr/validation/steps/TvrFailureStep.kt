/*
 * Ends a TVR validation chain as failed: it marks the kernel input as failed and then finishes the
 * flow with FAILED.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.steps

import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context.TvrValidationContext
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.FlowResult
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class TvrFailureStep : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        // The flow data must be a TvrValidationContext; any other type throws here.
        val data = flow.data as TvrValidationContext
        data.kernelInput.markFailed()
        flow.finish(FlowResult.FAILED)
    }

}
