/*
 * Starts the cardholder verification stage. If the processing data has no CVM data, the whole flow
 * completes at once. Otherwise it starts a child flow over a ProcessingContext from the data
 * source. That child flow runs CvmRequiredHandler and then OnlinePinHandler, in the order they are
 * added to the chain.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm

import com.talrolio.mpos.sdk.cardreader.kernel.flow.context.ProcessingContext
import com.talrolio.mpos.sdk.cardreader.kernel.flow.context.ProcessingContextFactory
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvmrequired.CvmRequiredHandler
import com.talrolio.mpos.sdk.cardreader.kernel.flow.onlinepin.OnlinePinHandler
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class CvmDispatcher private constructor(private val dataSource: DataSource2<ProcessingContext>) : FlowListener {

    /**
     * The default constructor uses a ProcessingContextFactory as the child flow's data source.
     */
    constructor() : this(ProcessingContextFactory())

    /**
     * The initial entry point into this flow.
     *
     * @param flow the flow
     */
    override fun onStep(flow: TransactionFlow) {
        val cvmString =
            flow.processingData().cvmData

        // Null CVM data ends the flow with complete() instead of advancing, so neither handler
        // runs.
        if (cvmString == null) {
            flow.complete()
            return
        }

        val chain: ChainBuilder = ChainBuilder()
            .then(CvmRequiredHandler())
            .then(OnlinePinHandler())

        // The handlers read the ProcessingContext as flow.data, so it has to come from this data
        // source.
        flow.startChild(dataSource, chain)
    }
}
