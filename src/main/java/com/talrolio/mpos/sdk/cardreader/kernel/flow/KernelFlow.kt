/*
 * Flow step that reads the flow data as a TransactionContext, reads its select-application
 * response and then advances to the next step.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow

import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class KernelFlow : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        // The cast throws ClassCastException if the flow carries data of another type.
        val context = flow.data as TransactionContext
        val selectOption =
            context.transactionData().selectApplicationResponse

        flow.advanceStep()

    }

}
